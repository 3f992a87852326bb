/*
 * Turns a Category into a JSON string and back with Gson. fromCategory parses Gson's output into a
 * JSONObject before returning its text.
 */
package com.wp3.features.wallpaper

import com.google.gson.Gson
import com.wp3.features.categories.Category
import org.json.JSONObject

class CategoryConverter {

    fun fromCategory(category: Category): String {
        return JSONObject(Gson().toJson(category, Category::class.java)).toString()
    }

    fun toCategory(name: String): Category {
        return Gson().fromJson(name, Category::class.java)
    }
}
