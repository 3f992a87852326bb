/*
 * Routes one callback shape to many actions: the integer kind fixed at construction picks a
 * branch, and that branch casts the stored target, and for some kinds the payload, to the type it
 * expects. The branches relayout a view, act on dialogs, navigate or show bottom sheets, advance
 * the onboarding pager, fill analytics event params, parse JSON, and configure a ktor HTTP request
 * from a RestRequest. Most branches return Unit. Kind 1 returns the parsed object, and kind 4
 * returns whatever onStarSelected returns.
 */
package app.wallpaper.listeners

import android.view.View
import androidx.navigation.NavOptions
import app.context.AdSizeUtils
import app.core.WallpaperPreferences
import app.dialog.DialogClickHandler
import app.dialog.HomeBottomSheet
import app.dialog.SetWallpaperBottomSheet
import app.filter.ViewHolderState
import app.home.WallpaperPreviewActions
import app.rest.RestRequest
import app.support.GsonProvider
import app.tracking.EventParams
import app.update.AppUpdateDialog
import app.wallpaper.LiveWallpaperPreview
import com.wp3.databinding.FragmentOnboardingV2Binding
import com.wp3.dialog.RatingDialogFragment
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.features.wallpaper.WallpaperType
import com.wp3.screens.doublewallpaper.DoubleWallpaperFragment
import com.wp3.screens.home.LiveWallpaperFragment
import com.wp3.screens.home.UltraHDWallpaperFragment
import com.wp3.screens.onboardingv2.OnboardingV2Fragment
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.parametersOf

/**
 * Each kind must be paired with the target type its branch casts to; a mismatch is not caught here
 * and fails with ClassCastException only when invoke runs.
 */
internal class CallbackDispatcher(private val target: Any, private val kind: Int) : (Any?) -> Any? {

    /**
     * The payload is ignored by kinds 0, 2, 5–7 and 9–13; it must be a String for 1, EventParams
     * for 3 and 14, an Int for 4, a Wallpaper for 8 and an HttpRequestBuilder for every other
     * kind.
     */
    override fun invoke(payload: Any?): Any? {
        return when (kind) {
            0 -> {
                val view = target as View
                view.rootView?.requestLayout()
                Unit
            }
            // The target is used only for its runtime class; Gson builds and returns a new
            // instance from the JSON and leaves the target untouched.
            1 -> GsonProvider.GSON.fromJson(payload as String, target::class.java)
            2 -> {
                val dialog = target as AppUpdateDialog
                // The callback fires first, and the context is read while the dialog is still
                // shown; only then is the store opened and the dialog dismissed.
                dialog.callback.trigger()
                val context = dialog.context
                AdSizeUtils.openStore(context)
                dialog.dismiss()
                Unit
            }
            3 -> {
                val position = target as ViewHolderState
                (payload as EventParams).put("filter", position.name)
                Unit
            }
            4 -> RatingDialogFragment.onStarSelected(target as RatingDialogFragment, payload as Int)
            5 -> {
                val handler = target as DialogClickHandler
                // Dismissing with state loss allowed avoids an exception when the host has already
                // saved its state; the watch-ads callback runs after the dismiss.
                handler.dismissAllowingStateLoss()
                handler.onWatchAds.trigger()
                Unit
            }
            6 -> {
                val sheet = target as SetWallpaperBottomSheet
                // When no type has been selected the value is null and nothing is called.
                val selected = sheet.selectedWallpaperType.value as WallpaperType?
                if (selected != null) {
                    sheet.onTypeSelected(selected)
                }
                Unit
            }
            7 -> {
                val fragment = target as DoubleWallpaperFragment
                fragment.navigator?.popBackStack()
                Unit
            }
            8 -> {
                val wallpaper = payload as Wallpaper
                (target as WallpaperPreviewActions).onWallpaperChanged(wallpaper)
                Unit
            }
            9 -> {
                val state = target as LiveWallpaperFragment
                val center = HomeBottomSheet()
                state.mainActivity?.showBottomSheet(center)
                Unit
            }
            10 -> {
                val fragment = target as UltraHDWallpaperFragment
                val center = HomeBottomSheet()
                fragment.mainActivity?.showBottomSheet(center)
                Unit
            }
            11 -> {
                val fragment = target as OnboardingV2Fragment
                // Both routes pop up to and including the same destination, so the preference only
                // picks which destination comes next.
                if (WallpaperPreferences.showDiscoveryPref) {
                    fragment.navigator?.navigate(
                        2131362233,
                        null,
                        NavOptions.Builder().setPopUpTo(2131362418, true).build()
                    )
                } else {
                    fragment.navigator?.navigate(
                        2131362203,
                        null,
                        NavOptions.Builder().setPopUpTo(2131362418, true).build()
                    )
                }
                Unit
            }
            12 -> {
                val page = target as FragmentOnboardingV2Binding
                val viewPager2 = page.vpOnboarding
                // Moves one page forward, e.g. from item 2 to item 3.
                val newPosition = viewPager2.currentItem + 1
                viewPager2.currentItem = newPosition
                Unit
            }
            13 -> {
                val state = target as LiveWallpaperPreview
                state.navigator?.popBackStack()
                Unit
            }
            14 -> {
                val placement = target as Wallpaper
                val cachedValues = payload as EventParams
                cachedValues.put("custom_type", "ImageClick")
                cachedValues.put("custom_value_01", placement.id.toString())
                // A missing URL or category is stored as "Empty", so all four keys are always
                // present; for example, id 42 with a null category gives custom_value_01 "42" and
                // custom_value_03 "Empty".
                val placeholder = placement.primaryUrl ?: "Empty"
                cachedValues.put("custom_value_02", placeholder)
                val placeholder2 = placement.category?.name ?: "Empty"
                cachedValues.put("custom_value_03", placeholder2)
                Unit
            }
            else -> {
                // Any kind outside 0–14, negative values included, lands here.
                val requestDetails = target as RestRequest
                val builder = payload as HttpRequestBuilder
                builder.method = requestDetails.method
                builder.contentType(ContentType.Application.Json)
                builder.headers.appendAll(requestDetails.headers)
                // Set after appendAll, so this value replaces any Prefer header copied from the
                // request headers; for example, ["return=representation", "count=exact"] becomes
                // "return=representation,count=exact".
                builder.headers["Prefer"] = requestDetails.prefer.joinToString(",")
                // Each URL parameter is added with exactly one value.
                builder.url.parameters.appendAll(
                    parametersOf(requestDetails.urlParams.mapValues { (_, value) -> listOf(value) })
                )
                requestDetails.body?.let { builder.setBody(it) }
                if (!requestDetails.schema.isBlank()) {
                    // Read requests select the schema through Accept-Profile, writes through Content-Profile
                    val method = builder.method
                    // This reads the method assigned above, so that assignment must come first;
                    // every method other than GET and HEAD counts as a write. A blank schema adds
                    // neither header.
                    if (method != HttpMethod.Get && method != HttpMethod.Head) {
                        builder.header("Content-Profile", requestDetails.schema)
                    } else {
                        builder.header("Accept-Profile", requestDetails.schema)
                    }
                }
                Unit
            }
        }
    }
}
