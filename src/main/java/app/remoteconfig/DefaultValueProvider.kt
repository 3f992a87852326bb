package app.remoteconfig

/**
 * R8 lambda group of value providers, picked by [kind]: 4 is the content server's URL and 2 its
 * key. They come from the settings "content.url" (else http://127.0.0.1:<"content.port", 54321>)
 * and "content.key", so the app talks to the content server on this machine.
 */
class DefaultValueProvider(private val kind: Int) : () -> Any? {
    /**
     * The settings are read on every call, so a changed property applies on the next call. Every
     * other kind returns Unit.
     */
    override fun invoke(): Any? = when (kind) {
        2 -> System.getProperty("content.key") ?: "local-anon-key"
        4 -> System.getProperty("content.url") ?: "http://127.0.0.1:" + (System.getProperty("content.port") ?: "54321")
        else -> Unit
    }
}
