/*
 * Implements many unrelated callback interfaces in one class, and most of its overrides are empty,
 * return fixed values or throw UnsupportedOperationException. The companion holds static helpers:
 * building an instance from a style resource, creating back-stack entries and SavedStateHandles,
 * naming resource ids, and wrapping the current time. The instance methods that do real work pick
 * a metadata decoder by MIME type, build a track selection for each definition, load a time offset
 * into TimeSync under locks, and parse a date-time from a stream. The only state they share is the
 * static fields of TimeSync, which refreshTimestamp updates.
 */
package app.media

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.p_2

import binary.BinaryMetadataDecoder

import collect.ReadOnlyList

import com.google.android.gms.internal.ads.d_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar

import common.Clocks
import common.Util

import components.ComponentContainer

import datasource.DataSourceInputStream

import decoding.DecoderFactory

import events.EventCallback

import extractor.ExtractorInput
import extractor.SeekMap
import extractor.UnseekableSeekMap

import formats.Format

import icy.IcyDecoder

import id3.Id3Decoder

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.AbstractList
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.UUID

import kotlin.jvm.internal.i_2

import lists.ListPair

import loading.ResponseParser

import messaging.MessageTarget

import metadata.MetadataDecoder

import navigation.BackStackEntry
import navigation.Destination
import navigation.EntryStateProvider

import output.ExtractorOutput
import output.PositionMap
import output.TrackOutput

import scte35.Scte35Decoder

import seeking.Seeker

import selection.AdaptiveSelection
import selection.BaseSelection
import selection.FixedSelection
import selection.SelectionDefinition
import selection.SelectionFactory
import selection.TrackSelection

import shape.FixedCornerSize
import shape.ShapeModel

import styles.Styleable

import timesync.TimeSync

import upstream.BandwidthMeter
import upstream.ErrorThrower
import upstream.Loadable

import util.Helpers

class MediaFactory : Loadable, ErrorThrower, ResponseParser, Seeker, SelectionFactory, MessageTarget,
    ExtractorOutput, DecoderFactory, EventCallback {

    constructor(
        rimColor: ColorStateList?,
        segmentColor: ColorStateList?,
        strokeColor: ColorStateList?,
        strokeWidth: Int,
        shapeAppearanceModel: ShapeModel,
        bounds: Rect
    ) {
        i_2.c(bounds.left)
        i_2.c(bounds.top)
        i_2.c(bounds.right)
        i_2.c(bounds.bottom)
    }

    constructor()

    override fun onSeek(l: Long) {

    }

    override fun release() {

    }

    override fun getDurationUs(input: ExtractorInput): Long {
        return -1
    }

    /**
     * Calling this always throws UnsupportedOperationException, as createTrackOutput and
     * setListener do.
     */
    override fun notSupported() {
        throw java.lang.UnsupportedOperationException()
    }

    override fun combine() {

    }

    /**
     * Each call returns a new UnseekableSeekMap built with the same fixed constant.
     */
    override fun getSeekMap(): SeekMap {
        return UnseekableSeekMap(-9223372036854775807L)
    }

    // Loads the time offset once; later calls return as soon as it is initialized.
    @Throws(IOException::class)
    override fun refreshTimestamp() {
        // loadLock lets only one thread run a load at a time, and valueLock guards the offset and
        // the flag. queryOffset runs while only loadLock is held, so valueLock stays free during
        // that IO call. If queryOffset throws, isInitialized stays false and the next call tries
        // again.
        synchronized(TimeSync.loadLock) {
            val valueLock = TimeSync.valueLock
            synchronized(valueLock) {
                // A second caller that was waiting on loadLock sees the flag set by the first
                // caller and returns without querying.
                if (TimeSync.isInitialized) {
                    return
                }
            }
            val offset = TimeSync.queryOffset()
            synchronized(valueLock) {
                // The offset and the flag are written together under valueLock, so the flag is
                // never seen true before the offset is stored.
                TimeSync.offsetMs = offset
                TimeSync.isInitialized = true
            }
        }
    }

    override fun getComponents(container: ComponentContainer): Any {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    @Throws(IOException::class)
    override fun readFromStream(uri: Uri?, inputStream: DataSourceInputStream): Any? {
        // Only the first line is read. An empty stream makes readLine return null, and that null
        // is passed on to Util.parseDateTime.
        val line = BufferedReader(InputStreamReader(inputStream)).readLine()

        return Util.parseDateTime(line)
    }



    override fun createTrackOutput(id: Int, trackType: Int): TrackOutput {
        throw java.lang.UnsupportedOperationException()
    }

    companion object {
        @JvmField
        var instance: MediaFactory? = null


        @JvmField
        var sharedInstance: MediaFactory? = null

        @JvmStatic
        fun pair(first: ArrayList<*>, expireTime: AbstractList<*>): ListPair {
            return ListPair(first, expireTime)
        }

        @JvmStatic
        fun fromStyleResource(context: Context, styleResId: Int): MediaFactory {
            i_2.b(
                styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0"
            )
            val styledAttributes =
                context.obtainStyledAttributes(styleResId, Styleable.calendarItem)
            // Indexes into Styleable.calendarItem are read out of order: index 2 is top and index
            // 1 is right, so the Rect is built from indexes 0, 2, 1 and 3. A missing dimension
            // defaults to 0. The colors come from indexes 4, 9 and 7, and the stroke width comes
            // from index 8.
            val left = styledAttributes.getDimensionPixelOffset(0, 0)

            val top = styledAttributes.getDimensionPixelOffset(2, 0)
            val right = styledAttributes.getDimensionPixelOffset(1, 0)
            val bottom = styledAttributes.getDimensionPixelOffset(3, 0)
            var bounds = Rect(left, top, right, bottom)
            val rimColor = Helpers.getColorStateList(
                context, styledAttributes,
                4
            )

            val segmentColor = Helpers.getColorStateList(
                context, styledAttributes,
                9
            )

            val strokeColor = Helpers.getColorStateList(
                context, styledAttributes,
                7
            )

            val strokeWidth =
                styledAttributes.getDimensionPixelSize(8, 0)
            val shapeAppearanceModel: ShapeModel = ShapeModel.builder(
                context,
                styledAttributes.getResourceId(5, 0),
                styledAttributes.getResourceId(6, 0),
                FixedCornerSize(0)
            ).build()
            // recycle comes only after the last read, including the shape resource ids at indexes
            // 5 and 6, because a recycled TypedArray must not be read again.
            styledAttributes.recycle()
            return MediaFactory(
                rimColor,
                segmentColor,
                strokeColor,
                strokeWidth,
                shapeAppearanceModel,
                bounds
            )
        }

        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: Destination?,
            arguments: Bundle?,
            hostLifecycleState: p_2,
            stateProvider: EntryStateProvider?
        ): BackStackEntry {
            // Each entry gets a fresh random UUID string as its id, so two entries with the same
            // destination and arguments still differ.
            val randomUUID = UUID.randomUUID().toString()
            return BackStackEntry(context, destination, arguments, hostLifecycleState, stateProvider, randomUUID, null)
        }

        @JvmStatic
        fun createSavedStateHandle(stateBundle: Bundle?, restoredState: Bundle?): SavedStateHandle {
            // With no stateBundle, the keys of restoredState are copied into a HashMap, and if
            // both bundles are null the handle is empty. When stateBundle is present,
            // restoredState is not read at all.
            if (stateBundle == null) {
                return if (restoredState == null) {
                    SavedStateHandle()
                } else {
                    val backingMap = HashMap<String, Any?>()
                    for (key in restoredState.keySet()) {
                        backingMap[key] = restoredState[key]
                    }
                    SavedStateHandle(backingMap)
                }
            }
            val classLoader = SavedStateHandle::class.java.classLoader!!
            // The class loader is set before the lists are read, so their Parcelable items
            // unmarshal with the loader of SavedStateHandle.
            stateBundle.classLoader = classLoader
            val keys = stateBundle.getParcelableArrayList<Parcelable>("keys")
            val values = stateBundle.getParcelableArrayList<Parcelable>("values")
            // The "keys" and "values" lists are parallel, so key i maps to value i in a
            // LinkedHashMap that keeps that order. For example, keys [a, b] and values [1, 2] give
            // {a=1, b=2}. Lists of sizes 2 and 3 throw IllegalStateException.
            if (keys == null || values == null || keys.size != values.size) {
                throw IllegalStateException("Invalid bundle passed as restored state")
            }
            val backingMap = LinkedHashMap<String, Any?>()
            for (i in keys.indices) {
                val value = values[i]
                // Each key is cast to String, and a key that is not a String throws
                // ClassCastException.
                backingMap[keys[i] as String] = value
            }
            return SavedStateHandle(backingMap)
        }

        @JvmStatic
        fun currentTimeMillis(): Long {
            return System.currentTimeMillis()
        }
        @JvmStatic
        fun getResourceIdName(context: Context, resId: Int): String {
            // Ids at or below 16777215 are returned as decimal text without a lookup, so 5 gives
            // "5". Larger ids are resolved to a full resource name, and an id the resources do not
            // know also falls back to decimal text.
            if (resId <= 16777215) {
                return resId.toString()
            }
            try {
                val resourceName = context.resources.getResourceName(resId)
                return resourceName
            } catch (ignore: Resources.NotFoundException) {
                return resId.toString()
            }
        }
    }

    /**
     * Five MIME types map to decoders, and the AIT and emsg types share BinaryMetadataDecoder,
     * told apart by the argument 0 or 1. Any other type, or a null type, throws
     * IllegalArgumentException with the same message. isMetadataFormat accepts exactly these five
     * types, so checking it first avoids the throw.
     */
    fun createMetadataDecoder(format: Format): MetadataDecoder {
        val mimeType = format.mimeType

        if (mimeType != null) {
            return when (mimeType) {
                "application/vnd.dvb.ait" -> {
                    BinaryMetadataDecoder(0)
                }
                "application/x-icy" -> {
                    IcyDecoder()
                }
                "application/id3" -> {
                    Id3Decoder(null)
                }
                "application/x-emsg" -> {
                    BinaryMetadataDecoder(1)
                }
                "application/x-scte35" -> {
                    Scte35Decoder()
                }
                else -> throw IllegalArgumentException(
                    d_2.j("Attempted to create decoder for unsupported MIME type: ", mimeType)
                )
            }
        }
        throw IllegalArgumentException(d_2.j("Attempted to create decoder for unsupported MIME type: ", mimeType))
    }

    override fun setListener(positionMap: PositionMap) {
        throw java.lang.UnsupportedOperationException()
    }

    fun createTrackSelections(
        definitions: Array<SelectionDefinition?>,
        bandwidth: BandwidthMeter?
    ): Array<TrackSelection?> {
        // The checkpoints are computed once for the whole array and indexed by the same i as
        // definitions. The result is aligned with definitions: slot i stays null when definition i
        // is null or has no tracks, holds a FixedSelection for one track, and holds an
        // AdaptiveSelection otherwise. For example, [null, one track, three tracks] gives [null,
        // Fixed, Adaptive].
        val checkpoints = AdaptiveSelection.checkpointsFor(definitions)
        val selections = arrayOfNulls<TrackSelection>(definitions.size)
        for (i in definitions.indices) {
            val definition = definitions[i]
            if (definition != null) {
                val tracks = definition.tracks
                if (tracks.isNotEmpty()) {
                    val adaptiveSelection: BaseSelection
                    if (tracks.size == 1) {
                        adaptiveSelection = FixedSelection(
                            tracks[0],
                            definition.type,
                            definition.group
                        )
                    } else {
                        // Only definitions with more than one track read their checkpoint entry,
                        // which must be a ReadOnlyList or the cast throws.
                        val trackCheckpoints = checkpoints[i] as ReadOnlyList<*>
                        adaptiveSelection = AdaptiveSelection(
                            definition.group,
                            tracks, definition.type,
                            bandwidth,
                            10000,
                            25000,
                            25000,
                            1279,
                            719,
                            0.7f,
                            0.75f,
                            trackCheckpoints,
                            Clocks.DEFAULT
                        )
                    }
                    selections[i] = adaptiveSelection
                }
            }
        }
        return selections
    }

    fun isMetadataFormat(format: Format): Boolean {
        val str = format.mimeType
        // Accepts the same five MIME types that createMetadataDecoder handles, and a null mimeType
        // gives false.
        return "application/id3" == str || "application/x-emsg" == str || "application/x-scte35" == str || "application/x-icy" == str || "application/vnd.dvb.ait" == str
    }

    override fun onMessage(messageType: Int, payload: Any?) {
    }
}
