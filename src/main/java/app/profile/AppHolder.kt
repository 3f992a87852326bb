/*
 * Holds one untyped payload plus an integer kind, and implements many unrelated callback
 * interfaces, each of which casts payload to the single type it expects. The secondary
 * constructors choose the pair, for example a ContentInfo with kind 8 or a Config with kind 0, so
 * a member only works on an instance built with the matching payload; otherwise its cast throws
 * ClassCastException. The companion object holds process-wide startup state: install wraps a
 * Context in a Config-backed instance and hands it to start, which records it and initializes
 * AppState. reset clears that state and releases the database worker and the registry, and all
 * three are synchronized on the companion.
 */
package app.profile

import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.media.AudioAttributes
import android.os.Build
import android.os.Process
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.viewpager2.widget.ViewPager2
import audio.AudioAttributesApi29
import audio.AudioAttributesApi32
import audio.AudioConfig
import audio.Tag
import ba.u_2
import binding.ModelBinder
import buffer.Buffer
import cache.Cache
import callback.Callback
import com.airbnb.epoxy.G_2
import com.airbnb.epoxy.H_2
import com.airbnb.epoxy.M_2
import com.airbnb.epoxy.O_2
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zze
import config.Config
import coordinator.ChildParams
import crash.CrashHandler
import db.DbWorker
import media.extractor.ExtractorInput
import holder.Holder
import installer.InstallCallback
import io.Sink
import io.Source
import items.ItemSource
import measure.Measurable
import media.ParsableBytes
import media.Util
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import pager.PagerHolder
import paging.PageCallback
import params.SessionParams
import parser.Parser
import proxy.Proxies
import result.ResultCallback
import result.ResultData
import session.Key
import session.SessionData
import settings.Settings
import setup.Options
import state.ModelState
import text.TextHolder
import viewcompat.ConsentHelper
import viewcompat.ContentCompat
import viewcompat.InsetsCompat
import viewcompat.InsetsImpl
import viewcompat.InsetsImpl29
import viewcompat.InsetsImpl30
import viewcompat.InsetsListener
import wrap.Wrapper
import java.io.EOFException
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationHandler
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

open class AppHolder(var payload: Any?, var kind: Int) : Source, Sink, InsetsListener, ModelBinder, ContentCompat,
    ItemSource, PageCallback, Measurable, H_2, ResultCallback, InstallCallback {
    /**
     * The payload comes from createPayload, so modes 18, 19 and 27 give a Buffer, a ParsableBytes
     * or an empty WeakReference, and any other mode gives an insets implementation picked by SDK
     * level.
     */
    constructor(mode: Int) : this(createPayload(mode), mode)
    constructor(settings: Settings) : this(settings, 16)
    constructor(appInfo: Config) : this(appInfo, 0)
    constructor(config: AudioConfig, mode: Int) : this(config)
    /**
     * The stored payload is the built AudioAttributes, not the AudioConfig itself, with kind 14.
     */
    constructor(config: AudioConfig) : this(buildAudioAttributes(config), 14)
    constructor(handler: Holder) : this(handler, 15)
    constructor() : this(AtomicBoolean(false), 11)
    /**
     * Wraps the handler in a proxy implementing WebMessagePortBoundaryInterface, so calls on that
     * interface reach the handler; kind 22.
     */
    constructor(handler: InvocationHandler) : this(Proxies.create(
        WebMessagePortBoundaryInterface::class.java,
        handler
    ) as WebMessagePortBoundaryInterface, 22)
    constructor(view: TextView?) : this(
        TextHolder(view.also { kotlin.jvm.internal.i_2.e(it, "textView cannot be null") }),
        13
    )
    constructor(contentInfoCompat: ContentInfo) : this(contentInfoCompat, 8)

    /**
     * Both parts come from the same Wrapper payload: its key becomes the Key and its state the
     * SessionParams.
     */
    final override val adapterData: Any
        get() = SessionData((payload as Wrapper).key as Key, (payload as Wrapper).state as SessionParams)

    final override val source2: Int
        get() = ((payload as ContentInfo).source)

    final override val clip2: ClipData
        get() = ((payload as ContentInfo).clip)

    /**
     * Always returns true, even when the page is not advanced.
     */
    final override fun advancePage(view: View): Boolean {
        val viewPager2 = view as ViewPager2
        val pagerHolder = payload as PagerHolder

        val nextItem = viewPager2.currentItem + 1
        // The next item is requested only while the holder's pager reports r; otherwise nothing
        // moves.
        if (pagerHolder.viewPager.r) {
            pagerHolder.viewPager.d(nextItem, true)
        }
        return true
    }


    /**
     * Needs a ProxyBillingActivityV2 payload and a ResultData result.
     */
    final override fun handleBillingResult(result: Any?) {
        val proxyBillingActivityV2 = payload as ProxyBillingActivityV2
        val activityResult = result as ResultData

        val intent = activityResult.data
        val responseCode = zze.zzf(intent, "ProxyBillingActivityV2").a

        // The response code goes to c only when c is set, with the intent's extras or null when
        // there is no intent.
        if (proxyBillingActivityV2.c != null) {
            proxyBillingActivityV2.c!!.send(responseCode, intent?.extras)
        }
        val resultCode = activityResult.resultCode

        // A log line is written when either the activity result or the billing response code is
        // not OK; in both cases the activity is then finished.
        if (resultCode != Activity.RESULT_OK || responseCode != BillingResponseCode.OK) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode " + resultCode
                        + " and billing's responseCode: " + responseCode
            )
        }
        proxyBillingActivityV2.finish()

    }

    final override val flags2: Int
        get() = ((payload as ContentInfo).flags)

    override fun onEvent(event: Int) {
    }

    override fun onProgress(position: Int, offset: Float) {
    }

    override fun onStateChanged(state: Int) {
    }

    /**
     * Returns null once the referenced object has been collected, and for the WeakReference(null)
     * that mode 27 creates.
     */
    fun getValue(property: u_2<*>): Any? {
        return (payload as WeakReference<*>).get()
    }

    /**
     * Reads the count from the argument, not from payload, so this works whatever the instance was
     * built with.
     */
    final override fun getCount(serverState: Any) : Int {
        return (serverState as ModelState).count
    }

    final override fun m(index: Int, diffable: G_2, boundModel: M_2) {
        O_2.c(boundModel, diffable)
        boundModel.c(diffable, null, Collections.emptyList(), index)
    }

    final override fun isDirty(serverState: Any) : Boolean {
       return (serverState as ModelState).dirty
    }

    final override fun unwrap(): ContentInfo {

        return (payload as ContentInfo)
    }

    /**
     * Does nothing when the insets equal those already stored in n, and then returns them
     * unchanged.
     */
    final override fun onApplyWindowInsets(v: View, insets: InsetsCompat): InsetsCompat {

        val coordinatorLayout = payload as CoordinatorLayout

        var applied = insets
        if (coordinatorLayout.n != insets) {
            coordinatorLayout.n = insets
            // The layout is left in will-not-draw mode only when there is no top inset and no
            // background.
            coordinatorLayout.o = insets.topInset() > 0
            coordinatorLayout.setWillNotDraw(!coordinatorLayout.o && coordinatorLayout.background == null)

            val i = insets.impl
            // Children see the insets only if nothing has consumed them yet.
            if (!i.isConsumed()) {
                var j = 0
                val z = coordinatorLayout.childCount
                // Children are visited in index order, each receiving the insets returned by the
                // previous behavior, and the loop stops at the first behavior whose result is
                // consumed, so later children are skipped.
                while (j < z) {
                    val child = coordinatorLayout.getChildAt(j)
                    // Only children that fit system windows and carry a behavior in their
                    // ChildParams take part.
                    if (child.fitsSystemWindows && (child.layoutParams as ChildParams).behavior != null) {
                        applied = (child.layoutParams as ChildParams).behavior!!.onApplyWindowInsets(coordinatorLayout, child, applied)
                        val b = applied.impl.isConsumed()
                        if (b) {
                            break
                        }
                    }
                    j++
                }
            }

            // A new layout is requested only when the stored insets changed.
            coordinatorLayout.requestLayout()
        }

        return applied
    }




    // Skips the ID3 tags at the start of the input; only the first one is parsed.
    fun readProfile(input: ExtractorInput, consentHelper: ConsentHelper): Tag? {
        // The payload must be the 10-byte ParsableBytes made by mode 19, since each header is read
        // straight into its array.
        val data = payload as ParsableBytes
        var metadata: Tag? = null
        var totalFrameSize = 0

        while (true) {
            try {
                // Running out of input before a full 10-byte header ends the scan, as does a
                // header that does not start with the tag id.
                input.read(0, ID3_HEADER_LENGTH, data.bytes)
            } catch (e: EOFException) {
                break
            }

            data.setPosition(0)
            val id = data.readInt24()
            if (id != ID3_TAG) {
                break
            }

            // Skips the three bytes between the three-byte identifier and the four-byte size
            // field.
            data.skip(3)
            val framesSize = data.readSize()
            // For example, a size of 1000 gives a tag of 1010 bytes including the header.
            val tagLength = ID3_HEADER_LENGTH + framesSize

            if (metadata == null) {
                val id3Data = ByteArray(tagLength)
                System.arraycopy(data.bytes, 0, id3Data, 0, ID3_HEADER_LENGTH)
                input.read(ID3_HEADER_LENGTH, framesSize, id3Data)
                metadata = Parser(consentHelper).parse(tagLength, id3Data)
            } else {
                input.skip(framesSize)
            }
            // The running total counts header and frames for every tag seen, parsed or skipped.
            totalFrameSize += tagLength
        }

        // After rewinding, skipping the total leaves the input just past the last tag; for tags of
        // 1010 and 510 bytes it skips 1520.
        input.reset()
        input.skip(totalFrameSize)

        return metadata
    }

    /**
     * Replaces the payload with a new weak reference, so the value can be collected unless it is
     * held elsewhere.
     */
    fun setValue(value: Any?, property: u_2<*>) {
        payload = WeakReference(value)
    }


    /**
     * Only kind 8 carries a ContentInfo, so only that kind prints its payload.
     */
    final override fun toString() = if (kind != 8) {
        super.toString()
    } else {
        "ContentInfoCompat{${payload as ContentInfo}}"
    }

    final override fun logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    final override fun onResult(code: Int, data: Any?) {
        // Codes 9 and any other unlisted code produce an empty message.
        val msg = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 log as errors with data taken as the Throwable, which may be null; all
        // others log at debug level.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", msg, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", msg)
        }
        (payload as ProfileInstallReceiver).setResultCode(code)
    }

    companion object {
        private const val ID3_HEADER_LENGTH = 10

        // "ID3" read as a 24-bit integer
        private const val ID3_TAG = 4801587

        /**
         * Set together by start and partly cleared by reset; they are process-wide and read
         * without locking.
         */
        var sInitialized: Boolean = false
        var sStarted: Boolean = false
        var sCache: Cache? = null
        var sInstance: AppHolder? = null
        private fun buildAudioAttributes(src: AudioConfig): AudioAttributes {
            val builder = AudioAttributes.Builder()
                .setContentType(src.contentType)
                .setFlags(src.flags)
                .setUsage(src.usage)
            // On SDK levels below 29 the capture policy from the config is not applied, and below
            // 32 the spatialization behavior is not applied.
            if (Util.sdkInt >= 29) {
                AudioAttributesApi29.setAllowedCapturePolicy(builder, src.capturePolicy)
            }
            if (Util.sdkInt >= 32) {
                AudioAttributesApi32.setSpatializationBehavior(builder, src.spatializationBehavior)
            }
            return builder.build()
        }

        /**
         * Example: mode 5 on SDK 31 gives InsetsImpl30, on SDK 29 InsetsImpl29, and on SDK 28 the
         * plain InsetsImpl.
         */
        private fun createPayload(mode: Int): Any = when (mode) {
            18 -> Buffer(0)
            19 -> ParsableBytes(10)
            27 -> WeakReference<Any?>(null)
            else -> if (Build.VERSION.SDK_INT >= 30) {
                InsetsImpl30()
            } else if (Build.VERSION.SDK_INT >= 29) {
                InsetsImpl29()
            } else {
                InsetsImpl()
            }
        }

        @Synchronized
        fun install(context: Context) {
            // Builds a kind-0 holder around a Config, which is the only payload start accepts.
            start(AppHolder(Config(context)))
        }

        @Synchronized
        fun start(context: AppHolder){
            // Throws ClassCastException if the holder was not built with a Config payload.
            val storageFile: Config = context.payload as Config

            // Secondary processes return before any static state is touched.
            if (isSecondaryProcess(storageFile.context)) {
                return
            }

            sInstance = context
            sInitialized = true
            sStarted = true

            if (!sInitialized) {
                reset()
                return
            }

            // When AppState is already started, the instance and flags are still recorded, but the
            // crash handler and initialization are skipped.
            if (AppState.isStarted()) {
                return
            }

            val appInfo: Config = (context.payload as Config)
            // Replaces the process-wide default uncaught exception handler before AppState is
            // initialized.
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler())

            val settings = Options(true, true)

            // Double-checked creation under the AppState class lock, so concurrent callers end up
            // with the same instance.
            val appState = AppState.instance ?: synchronized(AppState::class.java) {
                AppState.instance ?: AppState().also { AppState.instance = it }
            }
            appState.initialize(
                appInfo.context,
                settings,
                appInfo.params,
                Callback(appInfo, context, 0)
            )
        }

        /**
         * If no running process matches this pid, the name is empty and differs from the package
         * name, so the result is true; a non-ActivityManager service gives false.
         */
        fun isSecondaryProcess(context: Context): Boolean {
            val myPid = Process.myPid()
            val systemService: Any? = context.getSystemService("activity")

            if (systemService is ActivityManager) {
                val processName = systemService
                    .runningAppProcesses
                    .find { it.pid == myPid }
                    ?.processName
                    .orEmpty()
                return processName != context.packageName
            }

            return false
        }

        @Synchronized
        fun reset() {
            sInitialized = false
            sCache = null
            sInstance = null

            // AppState is stopped before the database worker and the registry are released.
            AppState.stop()

            val dbWorker = DbWorker.instance
            if (dbWorker != null) {
                // The worker thread is told to quit before its database is closed, and the
                // database is closed only if it exists and is still open.
                dbWorker.thread.quit()
                val database: SQLiteDatabase? = dbWorker.database
                if (database != null && database.isOpen) {
                    database.close()
                }
                DbWorker.instance = null
            }

            val registry = Registry.instance
            if (registry != null) {
                Registry.release(registry.handle)
            }
            // Cleared even when no registry instance existed.
            Registry.instance = null
        }
    }
}
