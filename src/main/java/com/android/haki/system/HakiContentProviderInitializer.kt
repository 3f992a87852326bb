/*
 * Uses the content provider start-up hook to run HakiInitializer when the process starts, and
 * serves no data. onCreate returns true only after HakiInitializer().create has run with a context
 * whose applicationContext is non-null. Every query, getType, insert, delete and update call
 * throws IllegalStateException.
 */
package com.android.haki.system

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

import app.analytics.Logger

internal class HakiContentProviderInitializer : ContentProvider() {
    private val log by Logger("HakiContentProviderInitializer")

    override fun onCreate(): Boolean {
        log.i("Init HakiApplication")
        context?.let { context ->
            if (context.applicationContext == null) {
                log.e("Context is null, cannot proceed with initialization.")
                return false
            }
            HakiInitializer().create(context)
            return true
        } ?: log.e("Context is null, cannot proceed with initialization.")
        return false
    }

    override fun query(uri: Uri, projection: Array<String?>?, selection: String?, selectionArgs: Array<String?>?, sortOrder: String?): Cursor? {
        throw IllegalStateException("Not allowed.")
    }

    override fun getType(uri: Uri): String? {
        throw IllegalStateException("Not allowed.")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw IllegalStateException("Not allowed.")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String?>?): Int {
        throw IllegalStateException("Not allowed.")
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String?>?): Int {
        throw IllegalStateException("Not allowed.")
    }
}
