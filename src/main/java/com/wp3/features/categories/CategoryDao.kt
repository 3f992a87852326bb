/*
 * Declares one suspending category lookup whose optional argument defaults to null.
 */
package com.wp3.features.categories

interface CategoryDao {

    suspend fun getCategory(category: Category? = null): List<Category>

}
