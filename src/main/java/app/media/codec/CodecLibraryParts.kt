/*
 * Gathers media and UI helpers behind several interfaces: codec creation and startup for playback,
 * building track selections, a pass-through time mapper, a seeker that reads nothing, a SQLite
 * open-helper factory and card view shadow padding. The companion methods serve the instance
 * methods, createCodecAdapter going through createCodec and updateElevation through
 * getCardDrawable. The class has no fields; the only state it changes belongs to the card drawable
 * and host passed in.
 */
package app.media.codec

import android.media.MediaCodec
import android.os.Trace
import androidx.cardview.widget.CardView
import cardshape.RoundedCardDrawable
import cardshape.ShadowPadding
import collect.FrozenList
import coroutines.ContextMarker
import extractor.InputSource
import extractor.SeekIndex
import extractor.UnseekableIndex
import helpers.CardViewHost
import mediacodec.BaseCodecAdapter
import mediacodec.CodecAdapter
import mediacodec.CodecAdapterFactory
import mediacodec.CodecInfo
import ogg.PageSeeker
import platformsqlite.PlatformOpenHelper
import selection.AdaptiveTrackChoice
import selection.BaseTrackChoice
import selection.FixedTrackChoice
import selection.TrackChoice
import selection.TrackChoiceFactory
import selection.TrackDefinition
import source.SourceHooks
import app.database.OpenHelper
import sqlite.OpenHelperConfig
import app.database.OpenHelperFactory
import timing.TimeMapper
import upstream.TransferHooks
import java.io.IOException

/**
 * The library half of the R8-merged CodecUtils (media3 codec adapter, track selection and ogg seeker, androidx.sqlite
 * open-helper factory, cardview padding), split off the app's file downloader. Nothing calls it; it stays out of the
 * build (README, "Files kept out of the build").
 */
open class CodecLibraryParts : CodecAdapterFactory, TimeMapper, SourceHooks, TransferHooks, ContextMarker,
    OpenHelperFactory, PageSeeker, TrackChoiceFactory {

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(info: CodecInfo): MediaCodec {
            // The trace section is named after the codec, so a codec named c2.x.decoder traces as
            // createCodec:c2.x.decoder, and it is closed once the codec exists.
            val codecName = info.codecDetails.name
            val sectionName = "createCodec:$codecName"
            Trace.beginSection(sectionName)
            val codec = MediaCodec.createByCodecName(codecName)
            Trace.endSection()
            return codec
        }

        @JvmStatic
        fun getCardDrawable(host: CardViewHost): RoundedCardDrawable {
            // The cast requires the host's background to be a RoundedCardDrawable; any other
            // drawable throws ClassCastException.
            return host.cardBackground as RoundedCardDrawable
        }

    }

    /**
     * Identity mapping: a time in microseconds comes back unchanged.
     */
    override fun adjustTime(timeUs: Long): Long {
        return timeUs
    }

    override fun reset() {
    }

    override fun createSeekIndex(): SeekIndex {
        return UnseekableIndex(-9223372036854775807L)
    }

    override fun seekTo(positionMs: Long) {
    }

    /**
     * Reports -1 for every input without reading from it.
     */
    override fun read(input: InputSource): Long {
        return -1L
    }

    /**
     * Passes the configuration's fields to PlatformOpenHelper in its constructor order: context,
     * name, callback, then the no-backup and multi-instance flags.
     */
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
        // Declared nullable outside the try so both catch blocks can release a codec created
        // before configure or start failed; if creation itself failed there is nothing to release.
        var codec: MediaCodec? = null
        try {
            codec = createCodec(configuration)
            Trace.beginSection("configureCodec")
            // Flags 0 configures the codec as a decoder, and MediaCodec requires configure to come
            // before start.
            codec.configure(configuration.mediaFormat, configuration.surface, configuration.crypto, 0)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            return CodecAdapter(codec)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    /**
     * Builds one selection per definition, index for index: a null definition or one with no
     * tracks leaves null, one track gives a FixedTrackChoice, more give an AdaptiveTrackChoice.
     * For [null, 1 track, 3 tracks] the result is [null, fixed, adaptive].
     */
    fun createTrackSelections(definitions: Array<TrackDefinition?>): Array<TrackChoice?> {
        // Checkpoints are computed once for the whole array and read back by the same index for
        // adaptive entries.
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

    fun updateElevation(host: CardViewHost, elevation: Float) {
        val drawable = getCardDrawable(host)
        val useCompatPadding = (host.cardView as CardView).useCompatPadding
        val preventOverlap = host.preventsCornerOverlap()
        // The drawable is changed and invalidated only when elevation, compat padding or corner
        // overlap differ from what it already holds, so a repeated call with the same values
        // redraws nothing.
        if (elevation != drawable.padding || drawable.usesCompatPadding != useCompatPadding || drawable.preventsCornerOverlap != preventOverlap) {
            drawable.padding = elevation
            drawable.usesCompatPadding = useCompatPadding
            drawable.preventsCornerOverlap = preventOverlap
            drawable.updateBounds(null)
            drawable.invalidateSelf()
        }
        // Without compat padding the card reserves no shadow space; with it, left and right get
        // the horizontal inset and top and bottom the vertical one, each rounded up, so an inset
        // of 3.2 becomes 4.
        if (!(host.cardView as CardView).useCompatPadding) {
            host.setShadowPadding(0, 0, 0, 0)
        } else {
            val background = host.cardBackground as RoundedCardDrawable
            val padding = background.padding
            val radius = background.radius
            val horizontal = Math.ceil(ShadowPadding.horizontal(padding, radius, host.preventsCornerOverlap()).toDouble()).toInt()
            val vertical = Math.ceil(ShadowPadding.vertical(padding, radius, host.preventsCornerOverlap()).toDouble()).toInt()
            host.setShadowPadding(horizontal, vertical, horizontal, vertical)
        }
    }
}
