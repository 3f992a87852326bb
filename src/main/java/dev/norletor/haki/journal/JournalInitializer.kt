/*
 * Runs at process start as a content provider whose only real work happens in onCreate. It stores
 * the application context in JournalContext and BasketContext and starts Firebase for it. All five
 * data operations throw IllegalStateException, so the provider serves no data.
 */
package dev.norletor.haki.journal

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.Log

import com.google.firebase.FirebaseApp

import dev.norletor.haki.basket.BasketContext

import ii.JournalContext

internal class JournalInitializer : ContentProvider() {

    override fun onCreate(): Boolean {

        Log.i("Init", "Init Application Journal")

        // The provider's context can still be null here; returning false then skips every setup
        // step below.
        val context = context
        if (context == null) {
            Log.e("JournalCrashHandler", "Context is null, cannot proceed with initialization.")
            return false
        }

        // A null application context is treated like a null context, with the same log message and
        // result.
        val appContextOfApp = context.applicationContext
        if (appContextOfApp == null) {
            Log.e("JournalCrashHandler", "Context is null, cannot proceed with initialization.")
            return false
        }

        val applicationContext: Context = appContextOfApp.applicationContext
        JournalContext.context = applicationContext.applicationContext

        FirebaseApp.initializeApp(appContextOfApp)
        BasketContext.context = appContextOfApp.applicationContext

        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String?>?,
        selection: String?,
        selectionArgs: Array<out String?>?,
        sortOrder: String?
    ): Cursor? {
        // Any query through this provider fails loudly instead of returning an empty or null
        // cursor.
        throw IllegalStateException("Not allowed.")
    }

    override fun getType(uri: Uri): String? {
        throw IllegalStateException("Not allowed.")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw IllegalStateException("Not allowed.")
    }

    override fun delete(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<out String?>?
    ): Int {
        throw IllegalStateException("Not allowed.")
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String?>?
    ): Int {
        throw IllegalStateException("Not allowed.")
    }

}
