/*
 * Gathers unrelated static and instance helpers in one class that also acts as a metadata decoder
 * factory and a menu presenter callback. On the metadata side, supportsFormat and createDecoder
 * both key on the track's sample MIME type, and createDecoder throws for any type that
 * supportsFormat rejects. The companion holds stateless helpers for XML attribute type checks,
 * lifecycle dispatch, trigger names and deleting text around a caret in an editor. The two
 * download overloads fetch a URL with a Ktor GET into a file and skip the request when the file
 * already exists. The first overload owns its client and reports errors through a callback, while
 * the second uses the caller's client and rethrows.
 */
package app.media.codec

import android.app.Activity
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.util.TypedValue
import android.view.inputmethod.InputConnection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment
import androidx.media3.extractor.metadata.dvbsi.AppInfoTableDecoder
import androidx.media3.extractor.metadata.emsg.EventMessageDecoder
import downloads.ProgressForwarder
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpMethod
import io.ktor.http.encodeURLPath
import io.ktor.utils.io.copyTo
import androidx.media3.extractor.metadata.icy.IcyDecoder as IcyStreamDecoder
import androidx.media3.extractor.metadata.id3.Id3Decoder as Id3TagDecoder
import io.ktor.client.HttpClient as WebClient
import io.ktor.http.HttpStatusCode as StatusCode
import java.io.File
import java.io.FileNotFoundException
import androidx.media3.common.Format as TrackFormat
import androidx.appcompat.view.menu.MenuPresenter.Callback as MenuCallback
import androidx.appcompat.view.menu.MenuBuilder as MenuData
import androidx.media3.extractor.metadata.MetadataDecoder as TagDecoder
import androidx.media3.exoplayer.metadata.MetadataDecoderFactory as TagDecoderFactory
import org.xmlpull.v1.XmlPullParserException
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import androidx.navigation.NavType as AttributeType
import androidx.navigation.NavType as AttributeTypeVariant
import androidx.media3.extractor.metadata.scte35.SpliceInfoDecoder as SpliceDecoder
import androidx.emoji2.text.EmojiSpan as HighlightSpan
import io.ktor.client.statement.HttpStatement as RequestStatement
import io.ktor.client.statement.HttpResponse as WebResponse

/**
 * Collection of media codec, metadata, track selection, lifecycle,
 * text editing, card view and file download helpers.
 */
open class CodecUtils : MenuCallback, TagDecoderFactory {

    companion object {
        /**
         * installLifecycleDispatcher looks up and adds its ReportFragment under this tag, so a
         * second call finds the existing fragment and adds nothing.
         */
        private const val REPORT_FRAGMENT_TAG = "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag"

        /**
         * Resolves the type for a typed XML value. With no expected type it returns actual, which
         * may be null. Otherwise expected must be the very same instance as actual, compared by
         * identity, or an XmlPullParserException naming both types and the raw data is thrown. For
         * example, expected null and actual an integer type gives the integer type.
         */
        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun checkTypeMatch(value: TypedValue, expected: AttributeType<*>?, actual: AttributeTypeVariant<*>?, expectedName: String, actualName: String): AttributeType<*>? {
            return if (expected != null && expected !== actual) {
                throw XmlPullParserException("Type is $expectedName but found $actualName: ${value.data}")
            } else {
                // At this point expected is either null or identical to actual, so this yields
                // whichever one is non-null.
                expected ?: actual
            }
        }

        /**
         * The event is forwarded only when the activity's lifecycle is a LifecycleRegistry; plain
         * activities and other lifecycle implementations are silently left alone.
         */
        @JvmStatic
        fun dispatchLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
            if (activity is LifecycleOwner) {
                val lifecycle = activity.lifecycle
                if (lifecycle is LifecycleRegistry) {
                    lifecycle.handleLifecycleEvent(event)
                }
            }
        }

        /**
         * Builds a backquoted identifier, so table "users" and type "INSERT" give
         * `room_table_modification_trigger_users_INSERT`, which SQL can use as a quoted name.
         */
        @JvmStatic
        fun getTriggerName(tableName: String, triggerType: String): String {
            return "`room_table_modification_trigger_${tableName}_$triggerType`"
        }

        /**
         * Deletes up to bufferBefore units before and bufferAfter units after a collapsed caret,
         * counting either code points or UTF-16 chars. It deletes only when the range intersects
         * at least one emoji span, and it first widens the range to cover each such span whole. It
         * returns true only after deleting inside a batch edit; false leaves the text untouched.
         */
        @JvmStatic
        fun deleteSurroundingText(connection: InputConnection?, editable: Editable?, bufferBefore: Int, bufferAfter: Int, inCodePoints: Boolean): Boolean {
            // Missing editor objects and negative counts are rejected before any walk.
            if (editable == null || connection == null || bufferBefore < 0 || bufferAfter < 0) {
                return false
            }
            val selStart = Selection.getSelectionStart(editable)
            val selEnd = Selection.getSelectionEnd(editable)

            // A selection that is absent or not collapsed (start differs from end) is not handled
            // here.
            if (selStart == -1 || selEnd == -1 || selStart != selEnd) {
                return false
            }

            var effectiveStart: Int
            var effectiveEnd: Int
            if (inCodePoints) {
                // Walk backwards by code points; an unpaired surrogate invalidates the range
                effectiveStart = selStart
                var remainingBefore = Math.max(bufferBefore, 0)
                val textLength = editable.length
                // The findStart block ends either by returning with effectiveStart at the new
                // start, or by breaking out of the loop to the -1 marker below.
                run findStart@{
                    if (effectiveStart >= 0 && textLength >= effectiveStart && remainingBefore >= 0) {
                        var waitingForHighSurrogate = false
                        while (true) {
                            // Each code point decrements the count once, even a surrogate pair.
                            // For example, selStart 5 and bufferBefore 1 with a pair at 3..4 moves
                            // effectiveStart to 3.
                            if (remainingBefore == 0) {
                                return@findStart
                            }
                            effectiveStart--
                            if (effectiveStart < 0) {
                                if (waitingForHighSurrogate) {
                                    break
                                }
                                effectiveStart = 0
                                return@findStart
                            }
                            val charAt = editable[effectiveStart]
                            if (waitingForHighSurrogate) {
                                if (!Character.isHighSurrogate(charAt)) {
                                    break
                                }
                                remainingBefore--
                                waitingForHighSurrogate = false
                                continue
                            }
                            if (!Character.isSurrogate(charAt)) {
                                remainingBefore--
                                continue
                            }
                            // When walking backwards, a high surrogate met here was not preceded
                            // in the walk by its low half, so it is unpaired.
                            if (Character.isHighSurrogate(charAt)) {
                                break
                            }
                            waitingForHighSurrogate = true
                        }
                    }
                    // Reached when the walk breaks on an unpaired surrogate or the entry check
                    // fails; -1 makes the method return false.
                    effectiveStart = -1
                }

                // Walk forwards by code points; an unpaired surrogate invalidates the range
                var cursor = selEnd
                var remainingAfter = Math.max(bufferAfter, 0)
                effectiveEnd = editable.length
                run findEnd@{
                    // effectiveEnd starts as the text length and serves as the walk's bound. It is
                    // replaced by cursor once the count is used up, so selEnd 2 and bufferAfter 1
                    // with a pair at 2..3 give effectiveEnd 4.
                    if (cursor >= 0 && effectiveEnd >= cursor && remainingAfter >= 0) {
                        var waitingForLowSurrogate = false
                        while (true) {
                            if (remainingAfter == 0) {
                                effectiveEnd = cursor
                                return@findEnd
                            }
                            // Hitting the end of the text keeps effectiveEnd at the length, unless
                            // a high surrogate at the end still lacks its low half.
                            if (cursor >= effectiveEnd) {
                                if (waitingForLowSurrogate) {
                                    break
                                }
                                return@findEnd
                            }
                            val charAt = editable[cursor]
                            if (waitingForLowSurrogate) {
                                if (!Character.isLowSurrogate(charAt)) {
                                    break
                                }
                                remainingAfter--
                                cursor++
                                waitingForLowSurrogate = false
                                continue
                            }
                            if (!Character.isSurrogate(charAt)) {
                                remainingAfter--
                                cursor++
                                continue
                            }
                            // A low surrogate found with no high half just before it is unpaired.
                            if (Character.isLowSurrogate(charAt)) {
                                break
                            }
                            cursor++
                            waitingForLowSurrogate = true
                        }
                    }
                    effectiveEnd = -1
                }
                // Either marker fails the whole call, and nothing is deleted.
                if (effectiveStart == -1 || effectiveEnd == -1) {
                    return false
                }
            } else {
                // Char mode only clamps to the text bounds: on 10 chars, caret 3 with bufferBefore
                // 5 gives start 0.
                effectiveStart = Math.max(0, selStart - bufferBefore)
                effectiveEnd = Math.min(editable.length, selEnd + bufferAfter)
            }

            // Only emoji spans inside the range decide whether anything is deleted. With none
            // found, the method returns false even when the range itself is non-empty.
            val spans = editable.getSpans(effectiveStart, effectiveEnd, HighlightSpan::class.java)

            if (spans != null && spans.size > 0) {
                spans.forEach { span ->
                    val start = editable.getSpanStart(span)
                    val end = editable.getSpanEnd(span)
                    // The range grows to each span's full extent so an emoji is never cut apart;
                    // for example, range 4..5 over a span at 2..6 becomes 2..6.
                    effectiveStart = Math.min(start, effectiveStart)
                    effectiveEnd = Math.max(end, effectiveEnd)
                }

                // The range is clamped to the text bounds again before deleting.
                val finalStart = Math.max(0, effectiveStart)
                val finalEnd = Math.min(editable.length, effectiveEnd)

                // The deletion is wrapped in a batch edit on the connection so the editor is told
                // of it as one change.
                connection.beginBatchEdit()
                editable.delete(finalStart, finalEnd)
                connection.endBatchEdit()
                return true
            }
            return false
        }

        /**
         * Makes sure the activity carries a ReportFragment under REPORT_FRAGMENT_TAG, adding one
         * only when the tag lookup finds none.
         */
        @JvmStatic
        fun installLifecycleDispatcher(activity: Activity) {
            // From Q on, lifecycle events also arrive through activity callbacks, in addition to
            // the fragment (the callbacks class is internal to the library: its own injector
            // registers them, and adds the fragment under the same tag).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ReportFragment.injectIfNeededIn(activity)
            }
            val fragmentManager = activity.fragmentManager
            if (fragmentManager.findFragmentByTag(REPORT_FRAGMENT_TAG) == null) {
                fragmentManager.beginTransaction().add(ReportFragment(), REPORT_FRAGMENT_TAG).commit()
                // The pending add runs at once, so the fragment exists before this method returns
                // and a later lookup by tag finds it.
                @Suppress("DEPRECATION")
                fragmentManager.executePendingTransactions()
            }
        }
    }

    fun clear() {
    }

    /**
     * Accepts exactly the five MIME types that createDecoder maps to a decoder; a null sample MIME
     * type compares unequal to all of them and is rejected.
     */
    override fun supportsFormat(format: TrackFormat): Boolean {
        val mimeType = format.sampleMimeType
        return "application/id3" == mimeType || "application/x-emsg" == mimeType || "application/x-scte35" == mimeType ||
            "application/x-icy" == mimeType || "application/vnd.dvb.ait" == mimeType
    }

    override fun onCloseMenu(menu: MenuData, allMenusAreClosing: Boolean) {
    }

    /**
     * Returning false reports that the sub-menu opening was not handled by this callback.
     */
    override fun onOpenSubMenu(menu: MenuData): Boolean {
        return false
    }

    /**
     * Returns a new decoder instance on each call, chosen by MIME type. A null or unlisted type
     * falls through to the exception, and supportsFormat returns true for exactly the types listed
     * here.
     */
    override fun createDecoder(format: TrackFormat): TagDecoder {
        val mimeType = format.sampleMimeType
        if (mimeType != null) {
            when (mimeType) {
                "application/vnd.dvb.ait" -> return AppInfoTableDecoder()
                "application/x-icy" -> return IcyStreamDecoder()
                "application/id3" -> return Id3TagDecoder(null)
                "application/x-emsg" -> return EventMessageDecoder()
                "application/x-scte35" -> return SpliceDecoder()
            }
        }
        throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: $mimeType")
    }

    /**
     * Creates its own OkHttp-backed client and closes it in finally, also on the early return for
     * an existing file. The download hook gets a ProgressForwarder built from listener. Any
     * exception, including a non-OK status, becomes an onError message, either the exception's
     * message or a default naming the URL.
     */
    suspend fun download(url: String, path: String, onComplete: () -> Unit, listener: (Int) -> Unit, onError: (String) -> Unit) {
        val client = HttpClient(OkHttp)
        val file = File(path)
        try {
            if (file.exists()) {
                onComplete()
                return
            }
            val builder = RequestBuilder()
            // The URL is path-encoded before the request, in the same form the status error
            // message shows.
            builder.url(url.encodeURLPath(false))
            builder.onDownload(ProgressForwarder(0, listener))
            builder.method = HttpMethod.Get
            val response: WebResponse = RequestStatement(builder, client).execute()
            // Any status other than 200 OK, including other 2xx codes, is treated as a missing
            // file.
            if (response.status != StatusCode.OK) {
                throw FileNotFoundException("Failed to download file: " + url.encodeURLPath(false))
            }
            val channel = response.bodyAsChannel()
            // Written through a file channel closed here, so the file is whole before completion is
            // told (a Ktor file write channel is written by a coroutine of its own, later).
            file.outputStream().use { channel.copyTo(it.channel, Long.MAX_VALUE) }
            onComplete()
        } catch (e: Exception) {
            val message = e.message
            onError.invoke(message ?: "Failed to download file: $url")
            // The delete runs after onError, so the callback still sees any partial file on disk.
            file.delete()
        } finally {
            client.close()
        }
    }

    /**
     * Uses a caller-supplied client, which it does not close, and lets failures propagate instead
     * of reporting them. Progress ends with 1.0 on both the existing-file and downloaded paths. A
     * non-OK status throws FileNotFoundException before the file is opened for writing.
     */
    @Throws(FileNotFoundException::class)
    suspend fun download(client: WebClient, url: String, path: String, onProgress: suspend (Float) -> Unit) {
        val file = File(path)
        if (file.exists()) {
            onProgress.invoke(1.0f)
            return
        }
        val builder = RequestBuilder()
        builder.url(url.encodeURLPath(false))
        builder.onDownload(ProgressForwarder(1, onProgress))
        builder.method = HttpMethod.Get
        val response: WebResponse = RequestStatement(builder, client).execute()
        if (response.status != StatusCode.OK) {
            throw FileNotFoundException("Failed to download file: " + url.encodeURLPath(false))
        }
        val channel = response.bodyAsChannel()
        try {
            file.outputStream().use { channel.copyTo(it.channel, Long.MAX_VALUE) }
        } catch (e: Throwable) {
            // A partial file is removed so the exists check does not take it as complete.
            file.delete()
            throw e
        }
        onProgress.invoke(1.0f)
    }

    /**
     * Reads the signatures field of the package info fetched with the given flag value;
     * getPackageInfo throws NameNotFoundException when no package with that name is installed.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        return manager.getPackageInfo(packageName, 64).signatures
    }

    fun isHdrCapable(): Boolean = false

    fun isHandled(spannable: Spannable): Boolean = false

    fun setActive(active: Boolean) {
    }

    fun setEnabled(enabled: Boolean) {
    }

}
