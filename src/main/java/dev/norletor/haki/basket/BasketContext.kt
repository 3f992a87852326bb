/*
 * Captures the application context when androidx.startup runs this initializer, with no
 * dependencies, so code without a Context passed in can reach one.
 */
package dev.norletor.haki.basket

import android.content.Context
import android.util.Log
import androidx.startup.Initializer

class BasketContext : Initializer<Unit> {

    override fun create(context: Context) {
        Log.i("Init", "Init Application BasketContext")

        appContext = context.applicationContext.applicationContext
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    companion object {
        // Stays null until create runs.
        @JvmField
        var appContext: Context? = null

    }
}
