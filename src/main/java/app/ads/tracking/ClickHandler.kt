/*
 * Serves several unrelated click targets from one View.OnClickListener. switchingId picks the
 * case, and the two untyped constructor values are cast to the types that case expects, so a wrong
 * pairing throws ClassCastException only when the view is clicked. The cases copy a placement id
 * to the clipboard, submit a rating dialog, choose a wallpaper target, forward a wallpaper to a
 * callback, step through onboarding, and apply a banner filter.
 */
package app.ads.tracking

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.android.haki.ads.base.AdType
import com.wp3.databinding.DialogRatingBinding
import com.wp3.databinding.FragmentOnboardingV2Binding
import com.wp3.dialog.RatingDialogFragment
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.features.wallpaper.WallpaperType
import com.wp3.screens.onboardingv2.OnboardingV2Fragment
import app.dialog.SetWallpaperBottomSheet
import app.wallpaper.listeners.CallbackDispatcher
import app.wallpaper.listeners.Banner
import app.ads.placement.FilterType

internal class ClickHandler(
    private val switchingId: Int,
    private val handler: Any,
    private val holder: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (switchingId) {
            0 -> {
                val tv = handler as TextView
                val interceptor = holder as AdDecoratorFifth
                val context = tv.context
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the debug decorator's placement id as plain text so it can be pasted
                // elsewhere.
                val clip = ClipData.newPlainText("label", interceptor.placement.id)
                clipboard.setPrimaryClip(clip)
            }
            1 -> {
                val fragment = handler as RatingDialogFragment
                val binding = holder as DialogRatingBinding
                RatingDialogFragment.onSubmitClick(fragment, binding, v)
            }
            2 -> {
                val type = handler as WallpaperType
                val dialog = holder as SetWallpaperBottomSheet
                // Each wallpaper target logs its own event name before the sheet's selection
                // handler runs.
                val event = when (type) {
                    WallpaperType.HOME -> "scbotSetWP_Home_CLICK"
                    WallpaperType.LOCK -> "scbotSetWP_Lock_CLICK"
                    WallpaperType.BOTH -> "scbotSetWP_Lock&Home_CLICK"
                }
                HakiAdManager.analytics.logEvent(event)
                dialog.selectedWallpaperType.onTypeSelected(type)
            }
            3 -> {
                val callback = handler as CallbackDispatcher
                val wallpaper = holder as Wallpaper
                callback.target(wallpaper)
            }
            4 -> {
                val b = handler as FragmentOnboardingV2Binding
                val fragmentViewBindingDialog = holder as OnboardingV2Fragment
                val currentItem = b.vpOnboarding.currentItem
                // Page index 3, the fourth page, logs the start event tied to an interstitial and
                // continues to onViewReady only in the callback. Any other page logs the next
                // event and advances the pager by one.
                if (currentItem == 3) {
                    AppState.logEventPlacement(
                        "scOnboarding_GetStart_CLICK",
                        AdType.INTERSTITIAL
                    ) {
                        fragmentViewBindingDialog.onViewReady()
                    }
                } else {
                    AppState.logEventPlacement("scOnboarding_Next_CLICK") {
                        b.vpOnboarding.currentItem = b.vpOnboarding.currentItem + 1
                    }
                }
            }
            else -> {
                // Any switchingId other than 0 to 4 lands here; the filter is applied before the
                // popup is dismissed.
                val banner = handler as Banner
                val filterType = holder as FilterType
                banner.action(filterType)
                banner.popupWindow.dismiss()
            }
        }
    }
}
