package app.media.codec

import android.app.Activity
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.media.MediaCodec
import android.os.Build
import android.os.Trace
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.util.TypedValue
import android.view.inputmethod.InputConnection
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment
import binarymetadata.BinaryTagDecoder
import cardshape.RoundedCardDrawable
import cardshape.ShadowPadding
import channels.ChannelHelpers
import client.ClientEngines
import client.WebClient
import client.WebClients
import collect.FrozenList
import coroutines.ContextMarker
import downloads.ProgressCallback
import downloads.ProgressForwarder
import extractor.InputSource
import extractor.SeekIndex
import extractor.UnseekableIndex
import files.FileChannels
import functions.Action
import functions.MessageHandler
import helpers.CardViewHost
import helpers.RequestUrls
import http.RequestMethod
import http.StatusCode
import http.UrlEscaper
import icy.IcyStreamDecoder
import id3.Id3TagDecoder
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import listeners.DownloadListener
import media.TrackFormat
import mediacodec.BaseCodecAdapter
import mediacodec.CodecAdapter
import mediacodec.CodecAdapterFactory
import mediacodec.CodecInfo
import menu.MenuCallback
import menu.MenuData
import metadata.TagDecoder
import metadatafactory.TagDecoderFactory
import ogg.PageSeeker
import org.xmlpull.v1.XmlPullParserException
import platformsqlite.PlatformOpenHelper
import progress.ProgressAttributes
import requests.RequestBuilder
import resources.AttributeType
import resources.AttributeTypeVariant
import scte35.SpliceDecoder
import selection.AdaptiveTrackChoice
import selection.BaseTrackChoice
import selection.FixedTrackChoice
import selection.TrackChoice
import selection.TrackChoiceFactory
import selection.TrackDefinition
import source.SourceHooks
import spans.HighlightSpan
import app.database.OpenHelper
import sqlite.OpenHelperConfig
import app.database.OpenHelperFactory
import statements.RequestStatement
import statements.ResponseCapture
import statements.WebResponse
import timing.TimeMapper
import upstream.TransferHooks

/**
 * Collection of media codec, metadata, track selection, lifecycle,
 * text editing, card view and file download helpers.
 */
open class CodecUtils : MenuCallback, CodecAdapterFactory, TimeMapper, SourceHooks, TransferHooks, ContextMarker,
    OpenHelperFactory, PageSeeker, TagDecoderFactory, TrackChoiceFactory {

    companion object {
        private const val REPORT_FRAGMENT_TAG = "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag"

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun checkTypeMatch(value: TypedValue, expected: AttributeType?, actual: AttributeTypeVariant?, expectedName: String, actualName: String): AttributeType? {
            // Types are compared by identity. A null expected type accepts any actual type, and
            // the actual type is returned.
            return if (expected != null && expected !== actual) {
                throw XmlPullParserException("Type is $expectedName but found $actualName: ${value.data}")
            } else {
                expected ?: actual
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(info: CodecInfo): MediaCodec {
            val codecName = info.codecDetails.name
            // The trace section is named after the codec, so each codec creation is timed on its
            // own.
            val sectionName = "createCodec:$codecName"
            Trace.beginSection(sectionName)
            val codec = MediaCodec.createByCodecName(codecName)
            Trace.endSection()
            return codec
        }

        @JvmStatic
        fun dispatchLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
            if (activity is LifecycleOwner) {
                val lifecycle = activity.lifecycle
                // Only a LifecycleRegistry can be driven from outside. Any other Lifecycle is left
                // alone.
                if (lifecycle is LifecycleRegistry) {
                    lifecycle.handleLifecycleEvent(event)
                }
            }
        }

        @JvmStatic
        fun getCardDrawable(host: CardViewHost): RoundedCardDrawable {
            // Throws ClassCastException if the host's background is not a RoundedCardDrawable.
            return host.cardBackground as RoundedCardDrawable
        }

        @JvmStatic
        fun getTriggerName(tableName: String, triggerType: String): String {
            // Backtick-quoted so the name works as an SQL identifier. Example: ("user", "INSERT")
            // gives `room_table_modification_trigger_user_INSERT`.
            return "`room_table_modification_trigger_${tableName}_$triggerType`"
        }

        @JvmStatic
        fun deleteSurroundingText(connection: InputConnection?, editable: Editable?, bufferBefore: Int, bufferAfter: Int, inCodePoints: Boolean): Boolean {
            if (editable == null || connection == null || bufferBefore < 0 || bufferAfter < 0) {
                return false
            }
            val selStart = Selection.getSelectionStart(editable)
            val selEnd = Selection.getSelectionEnd(editable)

            // Only a collapsed cursor is handled. A missing selection (-1) or a non-empty range
            // returns false and deletes nothing.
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
                run findStart@{
                    if (effectiveStart >= 0 && textLength >= effectiveStart && remainingBefore >= 0) {
                        var waitingForHighSurrogate = false
                        while (true) {
                            if (remainingBefore == 0) {
                                return@findStart
                            }
                            // Example: in "a😀|" with bufferBefore = 1, the start moves from 3 to 2
                            // (low half) and then to 1 (high half), so both chars of the emoji go.
                            effectiveStart--
                            if (effectiveStart < 0) {
                                // The text started with a low surrogate that has no high half
                                // before it.
                                if (waitingForHighSurrogate) {
                                    break
                                }
                                // Fewer code points exist before the cursor than were asked for,
                                // so the range is clamped to the start of the text.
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
                            // Walking backwards, a high surrogate met before any low surrogate has
                            // nothing paired after it.
                            if (Character.isHighSurrogate(charAt)) {
                                break
                            }
                            waitingForHighSurrogate = true
                        }
                    }
                    // Reached only through a break, which marks an unpaired surrogate. -1 makes
                    // the whole call return false.
                    effectiveStart = -1
                }

                // Walk forwards by code points; an unpaired surrogate invalidates the range
                var cursor = selEnd
                var remainingAfter = Math.max(bufferAfter, 0)
                effectiveEnd = editable.length
                run findEnd@{
                    if (cursor >= 0 && effectiveEnd >= cursor && remainingAfter >= 0) {
                        var waitingForLowSurrogate = false
                        while (true) {
                            if (remainingAfter == 0) {
                                effectiveEnd = cursor
                                return@findEnd
                            }
                            // If the text ends without a pending low surrogate, effectiveEnd keeps
                            // editable.length, which clamps the range to the end.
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
                            // Walking forwards, a low surrogate met first has no high half before
                            // it.
                            if (Character.isLowSurrogate(charAt)) {
                                break
                            }
                            cursor++
                            waitingForLowSurrogate = true
                        }
                    }
                    // Reached only through a break on an unpaired surrogate.
                    effectiveEnd = -1
                }
                if (effectiveStart == -1 || effectiveEnd == -1) {
                    return false
                }
            } else {
                // Counts plain chars and clamps to the text. Example: cursor 5, bufferBefore 10
                // gives start 0. A surrogate pair may be split here.
                effectiveStart = Math.max(0, selStart - bufferBefore)
                effectiveEnd = Math.min(editable.length, selEnd + bufferAfter)
            }

            // Any HighlightSpan that overlaps the range widens it to the span's full bounds, so a
            // span is always deleted whole and never split.
            val spans = editable.getSpans(effectiveStart, effectiveEnd, HighlightSpan::class.java)

            if (spans != null && spans.size > 0) {
                spans.forEach { span ->
                    val start = editable.getSpanStart(span)
                    val end = editable.getSpanEnd(span)
                    effectiveStart = Math.min(start, effectiveStart)
                    effectiveEnd = Math.max(end, effectiveEnd)
                }

                // Span bounds can lie outside the text, so they are clamped again before deleting.
                val finalStart = Math.max(0, effectiveStart)
                val finalEnd = Math.min(editable.length, effectiveEnd)

                // The batch edit makes the input method see the deletion as one change.
                connection.beginBatchEdit()
                editable.delete(finalStart, finalEnd)
                connection.endBatchEdit()
                return true
            }
            // Nothing is deleted unless at least one HighlightSpan overlaps the range, even when
            // both buffers are non-zero.
            return false
        }

        @JvmStatic
        fun installLifecycleDispatcher(activity: Activity) {
            // From Q on, lifecycle events also arrive through activity callbacks, in addition to
            // the fragment.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.registerActivityLifecycleCallbacks(ReportFragment.LifecycleCallbacks())
            }
            val fragmentManager = activity.fragmentManager
            // The tag lookup keeps repeated calls from adding a second ReportFragment.
            if (fragmentManager.findFragmentByTag(REPORT_FRAGMENT_TAG) == null) {
                fragmentManager.beginTransaction().add(ReportFragment(), REPORT_FRAGMENT_TAG).commit()
                // Runs the commit now so the fragment is attached before this method returns.
                @Suppress("DEPRECATION")
                fragmentManager.executePendingTransactions()
            }
        }
    }

    fun clear() {
    }

    fun supportsFormat(format: TrackFormat): Boolean {
        // This list must match the MIME types in createDecoder, which throws for any type not
        // listed.
        val mimeType = format.sampleMimeType
        return "application/id3" == mimeType || "application/x-emsg" == mimeType || "application/x-scte35" == mimeType ||
            "application/x-icy" == mimeType || "application/vnd.dvb.ait" == mimeType
    }

    override fun adjustTime(timeUs: Long): Long {
        return timeUs
    }

    override fun reset() {
    }

    override fun onCloseMenu(menu: MenuData, allMenusAreClosing: Boolean) {
    }

    override fun createSeekIndex(): SeekIndex {
        return UnseekableIndex(-9223372036854775807L)
    }

    override fun seekTo(positionMs: Long) {
    }

    override fun read(input: InputSource): Long {
        return -1L
    }

    override fun create(configuration: OpenHelperConfig): OpenHelper {
        val name = configuration.name
        val callback = configuration.callback
        val context = configuration.context
        val useNoBackup = configuration.useNoBackup
        val multiInstance = configuration.multiInstance
        return PlatformOpenHelper(context, name, callback, useNoBackup, multiInstance)
    }

    @Throws(IOException::class)
    override fun createCodecAdapter(configuration: CodecInfo): BaseCodecAdapter {
        // Stays null until creation succeeds, so the catch blocks release only a codec that
        // exists.
        var codec: MediaCodec? = null
        try {
            codec = createCodec(configuration)
            Trace.beginSection("configureCodec")
            codec.configure(configuration.mediaFormat, configuration.surface, configuration.crypto, 0)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            return CodecAdapter(codec)
        } catch (e: IOException) {
            // Releases the codec on any failure during configure or start, then rethrows the
            // original exception.
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    override fun onOpenSubMenu(menu: MenuData): Boolean {
        return false
    }

    fun createDecoder(format: TrackFormat): TagDecoder {
        val mimeType = format.sampleMimeType
        if (mimeType != null) {
            when (mimeType) {
                "application/vnd.dvb.ait" -> return BinaryTagDecoder(0)
                "application/x-icy" -> return IcyStreamDecoder()
                "application/id3" -> return Id3TagDecoder(null)
                "application/x-emsg" -> return BinaryTagDecoder(1)
                "application/x-scte35" -> return SpliceDecoder()
            }
        }
        // Also reached when the MIME type is null.
        throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: $mimeType")
    }

    /**
     * The result has the same length and indices as definitions. A null definition or one with no
     * tracks leaves a null slot.
     */
    fun createTrackSelections(definitions: Array<TrackDefinition?>): Array<TrackChoice?> {
        val checkpoints = AdaptiveTrackChoice.adaptationCheckpoints(definitions)
        val selections = arrayOfNulls<TrackChoice>(definitions.size)
        for (index in definitions.indices) {
            val definition = definitions[index]
            if (definition != null) {
                val tracks = definition.tracks
                if (tracks.size != 0) {
                    val length = tracks.size
                    val group = definition.group
                    val selection: BaseTrackChoice
                    // A single track gets a fixed choice, and anything larger gets an adaptive
                    // one.
                    if (length == 1) {
                        selection = FixedTrackChoice(group, tracks[0], definition.type)
                    } else {
                        val checkpointList = checkpoints[index]
                        selection = AdaptiveTrackChoice(group, tracks)
                        FrozenList.copyOf(checkpointList)
                    }
                    selections[index] = selection
                }
            }
        }
        return selections
    }

    suspend fun downloadFile(url: String, path: String, onComplete: Action, listener: DownloadListener, onError: MessageHandler) {
        val client = WebClients.create(ClientEngines.DEFAULT)
        val file = File(path)
        try {
            // An existing file counts as already downloaded, and no request is made.
            if (file.exists()) {
                onComplete.run()
                return
            }
            val builder = RequestBuilder()
            RequestUrls.setUrl(builder, UrlEscaper.escape(url, false))
            builder.attributes.put(ProgressAttributes.LISTENER_KEY, ProgressForwarder(0, listener, null))
            builder.method = RequestMethod.GET
            val response: WebResponse = RequestStatement(builder, client).execute(ResponseCapture(2, null))
            // Any status other than OK fails, including other 2xx codes.
            if (response.status != StatusCode.OK) {
                throw FileNotFoundException("Failed to download file: " + UrlEscaper.escape(url, false))
            }
            val channel = ChannelHelpers.readBody(response)
            ChannelHelpers.copyTo(channel, FileChannels.openWriteChannel(file), Long.MAX_VALUE)
            onComplete.run()
        } catch (e: Exception) {
            val message = e.message
            // A fallback message is used when the exception carries none.
            onError.invoke(message ?: "Failed to download file: $url")
            // The file is deleted on failure so a partial file is not taken as complete by the
            // exists check on the next call.
            file.delete()
        } finally {
            // This client was created here, so it is closed on every path, including the early
            // return.
            client.close()
        }
    }

    @Throws(FileNotFoundException::class)
    suspend fun downloadWithProgress(client: WebClient, url: String, path: String, onProgress: ProgressCallback) {
        val file = File(path)
        if (file.exists()) {
            // An existing file reports full progress at once without any request.
            onProgress.invoke(1.0f)
            return
        }
        val builder = RequestBuilder()
        RequestUrls.setUrl(builder, UrlEscaper.escape(url, false))
        builder.attributes.put(ProgressAttributes.LISTENER_KEY, ProgressForwarder(1, onProgress, null))
        builder.method = RequestMethod.GET
        val response: WebResponse = RequestStatement(builder, client).execute(ResponseCapture(2, null))
        if (response.status != StatusCode.OK) {
            throw FileNotFoundException("Failed to download file: " + UrlEscaper.escape(url, false))
        }
        val channel = ChannelHelpers.readBody(response)
        ChannelHelpers.copyTo(channel, FileChannels.openWriteChannel(file), Long.MAX_VALUE)
        onProgress.invoke(1.0f)
    }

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

    fun updateElevation(host: CardViewHost, elevation: Float) {
        val drawable = getCardDrawable(host)
        val useCompatPadding = (host.cardView as CardView).useCompatPadding
        val preventOverlap = host.preventsCornerOverlap()
        // The drawable is updated only when padding, compat padding or corner-overlap prevention
        // changed, which avoids recomputing bounds and redrawing.
        if (elevation != drawable.padding || drawable.usesCompatPadding != useCompatPadding || drawable.preventsCornerOverlap != preventOverlap) {
            drawable.padding = elevation
            drawable.usesCompatPadding = useCompatPadding
            drawable.preventsCornerOverlap = preventOverlap
            drawable.updateBounds(null)
            drawable.invalidateSelf()
        }
        // Without compat padding the card draws no inset for its shadow.
        if (!(host.cardView as CardView).useCompatPadding) {
            host.setShadowPadding(0, 0, 0, 0)
        } else {
            val background = host.cardBackground as RoundedCardDrawable
            val padding = background.padding
            val radius = background.radius
            // Rounded up so a fractional shadow size never yields too little padding.
            val horizontal = Math.ceil(ShadowPadding.horizontal(padding, radius, host.preventsCornerOverlap()).toDouble()).toInt()
            val vertical = Math.ceil(ShadowPadding.vertical(padding, radius, host.preventsCornerOverlap()).toDouble()).toInt()
            host.setShadowPadding(horizontal, vertical, horizontal, vertical)
        }
    }
}
