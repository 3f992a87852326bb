package app.wallpaper.listeners

import app.analytics.LogExtensions.logDebug
import app.analytics.LogExtensions.logDebugOn
import app.analytics.LogExtensions.logInfo
import app.analytics.LogExtensions.logVerbose
import android.os.Bundle
import app.analytics.HakiLog
import haki.config.HakiConfig
import com.android.haki.ads.base.AdType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.time.Duration

/**
 * - lưu trữ theo dạng [ConcurrentLinkedQueue]
 */
abstract class AdSlotPool(@JvmField protected val unitId: String) : AdSource {
    // số lượng ad slot cần giữ, âm thì lấy theo config của loại ad
    private val poolSizeOverride = -1L

    // ad pool: hàng đợi các ad đang chờ ở đầu ra
    private val slotPool = ConcurrentLinkedQueue<AdSlot>()

    private val failureLimit = 2L

    private var failureCount = 0L

    /**
     * Wall-clock millis. While the current time is before this, refillAdPool returns early and
     * adds nothing.
     */
    private var disabledUntil = 0L

    private val disableDurationMs = 60_000L

    abstract val log: Timber.Tree

    override fun getId() = unitId

    /** đảm bảo pool size luôn đủ n phần tử */
    final override fun refillAdPool() {
        if (System.currentTimeMillis() < disabledUntil) {
            logInfo("refillAdPool(): Disabled do consecutive failures. Will re-enable at $disabledUntil", log)
            return
        }
        val slots = slotPool
        logVerbose("refillAdPool(): pool size ${slots.size}", log)
        // Unavailable slots are dropped first, so the size compared below counts only usable ones.
        purgeAdPool()
        // A non-negative override takes priority over the per-type config. For example, override
        // -1 with NATIVE uses HakiConfig.poolSizeNative. Banner types never keep a pool.
        val poolSize = (poolSizeOverride.takeIf { it >= 0 } ?: when (type()) {
            AdType.EMPTY, AdType.BANNER, AdType.BANNER_ADAPTIVE, AdType.BANNER_ADAPTIVE_RECTANGLE, AdType.BANNER_COLLAPSIBLE_TOP, AdType.BANNER_COLLAPSIBLE_BOTTOM -> 0L

            AdType.NATIVE -> HakiConfig.haki_pool_size_native

            AdType.INTERSTITIAL, AdType.APP_OPEN, AdType.REWARDED -> HakiConfig.haki_pool_size_fullscreen
        }).let {
            // SizedPool subclasses always get a target of 0, so this method never adds slots for
            // them.
            if (this is SizedPool) 0L
            else it
        }
        // nạp pool, lazy load
        if (slots.size < poolSize) {
            // This adds poolSize minus size slots. For example, size 1 and target 3 adds two.
            for (i in slots.size.toLong()..<poolSize) {
                slots.add(AdSlot(this, AdRequestConfig(null, 0L, null, null, 23)))
            }
            logVerbose("refillAdPool(): pool thiếu ${poolSize - slots.size}, load thêm, slots: $slots", log)
        } else {
            logVerbose("refillAdPool(): pool đủ $poolSize, không cần load thêm, size: ${slots.size}, slots: $slots", log)
        }
    }

    abstract fun loadAd(request: AdRequestConfig, callback: AdLoadCallback)

    /**
     * - rút slot cũ hay lâu, nếu có trả nó
     * - kể cả null phải nhận về
     * - ko gọi hàm loader, trách nhiệm client
     * @return hoặc [AdSlot], hoặc null
     */
    fun pollAdSlot(): AdSlot? {
        // Purging first means poll only returns a slot that was available at purge time, taking
        // the oldest from the queue head.
        purgeAdPool()
        val slots = slotPool
        val slot = slots.poll()
        logVerbose("pollAdSlot(): lấy ra slot ad - slot: $slot, pool: $slots", log)
        return slot
    }

    fun purgeAdPool() {
        val slots = slotPool

        logVerbose("purgeAdPool(): trước khi clear, số lượng: ${slots.size}, thành phần: $slots", log)
        slots.removeIf { !it.isAvailable }
        logVerbose("purgeAdPool(): Sau khi clear, số lượng: ${slots.size}, thành phần: $slots", log)
    }

    /**
     * thu slot ko dùng về pool
     */
    fun putAdSlot(slot: AdSlot) {
        val slots = slotPool
        // The pool has no cap here, so returned slots can push it past the target size.
        // refillAdPool never trims it.
        slots.add(slot)
        HakiLog.logEvent("hk_ad_collected", null, Bundle())

        // ko truyền slot trong debug log
        logDebug("putAdSlot(): thu hồi slot chưa dùng về loader, tăng kích thước pool lên ${slots.size}", log)
    }

    /**
     * lên lịch sau [after] thu slot về lại pool,
     * [after] bằng 0 thì thu về ngay
     */
    fun releaseSlot(
        slot: AdSlot,
        after: Duration,
    ) = if (after.inWholeMilliseconds == 0L) {
        // A new active Job keeps both branches returning Job. The slot is already back in the
        // pool.
        putAdSlot(slot)
        Job()
    } else run {
        // This scope is not tied to any lifecycle. Cancelling the returned Job is the only way to
        // stop the delayed return.
        CoroutineScope(Dispatchers.Default).launch {
            delay(after)
            putAdSlot(slot)
        }
    }

    /** Drops the preloaded slots. */
    open fun destroy() {
        slotPool.clear()
    }

    override fun toString() = "${this::class.simpleName}($unitId)"
}
