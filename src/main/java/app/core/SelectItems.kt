package app.core

/** Up to [count] items of [items], picked at random. */
fun <T> selectItems(count: Int, items: List<T>): List<T> = items.shuffled().take(count)
