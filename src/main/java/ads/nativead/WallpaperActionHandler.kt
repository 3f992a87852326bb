/*
 * Dispatches one of many callback actions from a single function object, chosen by the branch
 * number fixed at construction; each branch casts the two stored values, and sometimes the
 * invocation argument, to the types it expects. The branches release native ads, forward ad and
 * consent results, navigate between wallpaper, collection, language, preview and success screens,
 * fill Epoxy controllers with list models, and post a lock-screen preview update. Each numbered
 * branch returns Unit, and only the fallback branch returns a computed value. Callers must pair a
 * branch number with values of the matching types, or the casts throw ClassCastException.
 */
package ads.nativead

import actions.ActionRunnable
import app.wallpaper.listeners.AdLoadListener
import app.wallpaper.listeners.AdRequestConfig
import app.wallpaper.listeners.AdSession
import adcore.AdUnit
import app.ads.tracking.AdDecorator
import adlog.AdLogger
import adsdebug.AdsDebug
import app.ads.DebugConfigHandler
import adshow.showAd
import android.content.DialogInterface
import android.os.Bundle
import android.widget.Toast
import app.ui.base.BaseViewBindingFragment
import callbacks.FragmentCallback
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.android.haki.ads.base.HakiAdView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.wp3.MainActivity
import com.wp3.base.epoxy.Margin
import com.wp3.base.epoxy.PaddingConfiguration
import com.wp3.base.epoxy.addAll
import com.wp3.databinding.FragmentLanguageBinding
import com.wp3.databinding.FragmentZoomWallpaperBinding
import com.wp3.design.PaddingView
import com.wp3.features.categories.Category
import com.wp3.features.collections.Collection
import com.wp3.features.tags.Tag
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.features.wallpaper.WallpaperViewItem
import com.wp3.screens.doublewallpaper.DoubleWallpaperFragment
import com.wp3.screens.home.HomeWallpaperFragment
import com.wp3.screens.home.collections.CollectionWallpaperFragment
import com.wp3.screens.introduce_wallpaper.IntroduceWallpaperFragment
import com.wp3.screens.language.LanguageFragment
import com.wp3.screens.language.LanguageItemModel
import com.wp3.screens.preview.PreviewWallpaperListFragment
import com.wp3.screens.success.SuccessFragment
import com.wp3.screens.wallpaper.WallpaperListFragment
import com.wp3.utils.LanguageUtils.LanguageModel
import consent.AdManager
import consent.ConsentResult
import core.AppContextHolder
import dialogs.DialogClickHandler
import dimens.dpToPx
import epoxyitems.CategoryHeaderCallback
import epoxyitems.CollectionClickCallback
import epoxyitems.CollectionItemCallback
import epoxyitems.EmptyItemCallback
import epoxyitems.EpoxyClickCallback
import ui.binding.HomeItemEvent
import language.LanguageClickCallback
import language.LanguageViewModel
import nativeads.CompactAdLayout
import nativeads.GridAdLayout
import nativeads.SpacerModel
import plugin.PluginAction
import pluginapi.PluginEvent
import app.home.WallpaperPreviewActions
import app.wallpaper.work.SetWallpaperSelectedJob
import spans.SpanSizeLambda
import state.ViewHolderState
import success.SeeAllModel
import success.SuccessHeaderCallback
import timber.log.Timber
import zoom.LiveWallpaperPreview
import zoom.PostRunnable

/**
 * Shared callback for several screens; [branch] selects the action, [target] and [payload]
 * are the values the action works on.
 */
class WallpaperActionHandler(
    val branch: Int,
    val target: Any?,
    val payload: Any?,
) : (Any?) -> Any? {

    /**
     * The argument is read only by branches 5, 7, 8, 9, 14, 19, 21 and the fallback; the other
     * branches ignore it.
     */
    override fun invoke(value: Any?): Any? {
        when (branch) {
            // Destroys a native ad; any throwable from destroy is reported here and not rethrown,
            // so the caller always gets Unit.
            0 -> {
                val holder = target as NativeAdHolder
                val ad = payload as NativeAd
                try {
                    ad.destroy()
                } catch (e1: Throwable) {
                    // The toast with the exception message appears only when AdsDebug reports a
                    // debug build.
                    if (AdsDebug.isDebug()) {
                        Toast.makeText(
                            AppContextHolder.get(),
                            e1.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // The same text, which includes the holder's string form, is used both as the
                    // logged error message and as the text passed to describe and to the
                    // listeners.
                    val s = "runFaulty $holder"
                    val bundle = Bundle()
                    // The bundle starts empty and is handed both to describe and to every listener
                    // below, so all of them see the same object.
                    val s1 = AdLogger.describe(bundle, s)
                    G5.d_2.a().b(s1)
                    Timber.Forest.v(s1)
                    Timber.Forest.e(e1, s)
                    G5.d_2.a().c(e1)
                    // Each registered listener receives the message, the throwable and the shared
                    // bundle, in the order the listeners collection iterates.
                    for (listener in AdLogger.listeners) {
                        listener.onFaultyRun(s, e1, bundle)
                    }
                }
                return Unit
            }
            // Passes the session to the listener unchanged.
            1 -> {
                val adLoadListener = target as AdLoadListener
                val session = payload as AdSession
                adLoadListener.onResult(session)
                return Unit
            }
            // Releases the given MaxAd through the loader that produced it.
            2 -> {
                val loader = target as MaxNativeAdLoader
                val ad = payload as MaxAd
                loader.destroy(ad)
                return Unit
            }
            3 -> {
                val adUnit = target as AdUnit
                val adManager = payload as AdManager
                // The !! throws NullPointerException when the manager has no current activity, so
                // this branch must only run while one is attached.
                val activity = adManager.currentActivity()!!
                val config = AdRequestConfig()
                // onRequest is called before showAd so the manager can fill the fresh config
                // before it is used for the request.
                adManager.onRequest.invoke(config)
                showAd(adUnit, activity, config, DebugConfigHandler(7))
                return Unit
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as (Any?) -> Any?
                val consent = payload as ConsentResult
                val granted = consent.granted
                val error = consent.error
                callback.invoke(ConsentResult(granted, error))
                return Unit
            }
            // The callback receives the session before the cooldown and error logging run.
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as (Any?) -> Any?
                val adDecorator = payload as AdDecorator
                val adEvent = value as AdSession
                callback.invoke(adEvent)
                // Fullscreen or blocking ads start a 5000 ms cooldown on the decorator; other ad
                // types start none.
                if (adDecorator.config.type().isFullscreen || adDecorator.isBlocking()) {
                    adDecorator.cooldown.start(5000L)
                }
                // A session with an error is logged both as an "hk_ad_error" event on the
                // decorator and through AdLogger.
                if (adEvent.error != null) {
                    AdDecorator.logEvent(adDecorator, "hk_ad_error")
                    AdLogger.logError(adEvent.error!!)
                }
                return Unit
            }
            // Opens the wallpaper list with the activity's nav controller, passing the view holder
            // state along.
            6 -> {
                val activity = target as MainActivity
                val state = payload as ViewHolderState
                WallpaperListFragment.navigate(activity.navController(), state)
                return Unit
            }
            7 -> {
                // All of the work is delegated to DialogClickHandler with the dialog and the
                // finished session.
                DialogClickHandler.onAdFinished(target as DialogClickHandler, payload as DialogInterface, value as AdSession)
                return Unit
            }
            8 -> {
                val fragment = target as DoubleWallpaperFragment
                val wallpaper = payload as Wallpaper
                // Only a session carrying a reward unlocks anything; without one the branch does
                // nothing.
                if ((value as AdSession).reward != null) {
                    val vm = fragment.viewModel()
                    val preferences = vm.preferences
                    // The wallpaper id, turned into a string, is added to the stored unlocked ids
                    // and the result is written back to preferences.
                    preferences.setUnlockedIds(
                        preferences.unlockedIds() + wallpaper.id.toString()
                    )
                    val selectionModel = fragment.viewModel()
                    // A SetWallpaperSelectedJob for this wallpaper is then passed to T3.y_2.c0
                    // together with a value derived from the view model, so it runs only after the
                    // unlock is saved.
                    T3.y_2.c0(
                        androidx.lifecycle.h0_2.f(selectionModel),
                        lb.P_2.c,
                        null,
                        SetWallpaperSelectedJob(
                            selectionModel,
                            wallpaper,
                            false,
                            null
                        ),
                        2
                    )
                }
                return Unit
            }
            9 -> {
                val f = target as BaseViewBindingFragment<*>
                val a = payload as WallpaperPreviewActions
                val wallpaper = value as Wallpaper
                val activity = f.mainActivity()
                // When the fragment has no main activity the action is dropped silently.
                if (activity != null) {
                    activity.runAction(
                        ActionRunnable(
                            a,
                            f,
                            wallpaper,
                            2
                        )
                    )
                }
                return Unit
            }
            10 -> {
                val type = target as HomeItemEvent
                val f = payload as HomeWallpaperFragment
                // DOUBLE_WALLPAPER and AUTOCHANGER_WALLPAPER navigate to their screens; CLOCK_WALLPAPER
                // goes through the activity instead. Each case does nothing when its controller or
                // activity is null.
                when (type) {
                    HomeItemEvent.DOUBLE_WALLPAPER -> {
                        val v = f.navController()
                        if (v != null) {
                            v.m(2131362058, null, null)
                        }
                    }
                    HomeItemEvent.AUTOCHANGER_WALLPAPER -> {
                        val v = f.navController()
                        if (v != null) {
                            v.m(2131361924, null, null)
                        }
                    }
                    HomeItemEvent.CLOCK_WALLPAPER -> {
                        val activity = f.mainActivity()
                        if (activity != null) {
                            activity.showSearch()
                        }
                    }
                }
                // A type outside the three handled events falls through the when and still returns
                // Unit.
                return Unit
            }
            11 -> {
                val f = target as HomeWallpaperFragment
                val tag = payload as Tag
                val v = f.navController()
                if (v != null) {
                    // The tag goes into the bundle under the "tag" key, and navigation is skipped
                    // when there is no nav controller.
                    val bundle = Bundle()
                    bundle.putSerializable("tag", tag)
                    v.m(2131362504, bundle, null)
                }
                return Unit
            }
            12 -> {
                val f = target as HomeWallpaperFragment
                val wallpaper = payload as Wallpaper
                val v = f.navController()
                if (v != null) {
                    // The destination is the wallpaper's own previewPath, with arguments built by
                    // PreviewWallpaperListFragment.createArgs and a v1.L_2 built from fixed
                    // values.
                    v.m(
                        wallpaper.previewPath, PreviewWallpaperListFragment.createArgs(wallpaper), v1.L_2(
                            true,
                            false,
                            -1,
                            false,
                            false,
                            -1,
                            -1,
                            -1,
                            -1
                        )
                    )
                }
                return Unit
            }
            13 -> {
                val f = target as HomeWallpaperFragment
                val category = payload as Category
                val v = f.navController()
                if (v != null) {
                    val bundle = Bundle()
                    // The category is stored under "category"; branches 15 and 17 navigate to the
                    // same destination id with their own bundles.
                    bundle.putSerializable("category", category)
                    v.m(2131361974, bundle, v1.L_2(true, false, -1, false, false, -1, -1, -1, -1))
                }
                return Unit
            }
            14 -> {
                val categories = target as List<*>
                val fragment = payload as CollectionWallpaperFragment
                val x = value as EpoxyController
                // Model order is: 15 dp padding, the "doubleWallpaper" header, the collections
                // with inline ads, placeholders when the list is empty, then the "upload" footer.
                val t0 = dpToPx(15.0f)
                // The padding is computed once from 15 dp and added first, so it sits above the
                // header.
                PaddingView(t0).id("padding").addTo(x)
                val p = com.airbnb.epoxy.P_2()
                p.i("doubleWallpaper")
                p.j()
                val c = CategoryHeaderCallback(fragment, 0)
                // Header and footer use the same callback types, with 0 for this header and 1 for
                // the upload footer.
                p.d(EpoxyClickCallback(0, c))
                x.add(p)
                categories.forEachIndexed { i3, o ->
                    val collection = o as Collection
                    val p4 = com.airbnb.epoxy.P_2()
                    p4.h(collection.id)
                    p4.j()
                    val d = CollectionClickCallback(fragment, collection, 0)
                    // Each collection model gets a click callback bound to that collection, so a
                    // tap knows which one to open.
                    p4.d(CollectionItemCallback(collection, d))
                    x.add(p4)
                    // an inline ad after every eighth collection, starting with the first
                    if (i3 % 8 == 0) {
                        val b2 = CompactAdLayout
                        // The three margin values all come from 15 dp rounded down to whole
                        // pixels.
                        val i5 = dpToPx(15.0f).toInt()
                        val i6 = dpToPx(15.0f).toInt()
                        val i7 = dpToPx(15.0f).toInt()
                        val margin = Margin(i6, right = i7, bottom = i5)
                        // The index is passed into the spacer, so with 10 collections ads follow
                        // indices 0 and 8, giving two ads.
                        x.add(SpacerModel("scCategory_INLINE_ItemList", i3, b2, true, margin))
                    }
                }
                // The five placeholders are added only for an empty list, and the upload footer
                // follows them either way.
                if (categories.isEmpty()) {
                    // placeholders while no collections are loaded
                    for (i4 in 0 until 5) {
                        val p4 = com.airbnb.epoxy.P_2()
                        p4.i("fake_collection_$i4")
                        p4.j()
                        p4.d(EmptyItemCallback(0))
                        x.add(p4)
                    }
                }
                val p4 = com.airbnb.epoxy.P_2()
                p4.i("upload")
                p4.j()
                val c1 = CategoryHeaderCallback(fragment, 1)
                p4.d(EpoxyClickCallback(1, c1))
                x.add(p4)
                return Unit
            }
            15 -> {
                val f = target as CollectionWallpaperFragment
                val collection = payload as Collection
                val v = f.navController() as v1.I_2?
                if (v != null) {
                    val bundle = Bundle()
                    bundle.putSerializable("collection", collection)
                    // Unlike branch 13, no navigation options are passed here, only the bundle
                    // with the collection under "collection".
                    v.m(2131361974, bundle, null)
                }
                return Unit
            }
            16 -> {
                val fragment = target as IntroduceWallpaperFragment
                val wallpaper = payload as Wallpaper
                val v = fragment.navController()
                if (v != null) {
                    v.m(
                        wallpaper.previewPath,
                        PreviewWallpaperListFragment.createArgs(wallpaper),
                        null
                    )
                }
                // hasNavigated is set even when the nav controller is null and no navigation took
                // place.
                fragment.hasNavigated = true
                return Unit
            }
            17 -> {
                val fragment = target as IntroduceWallpaperFragment
                val category = payload as Category
                val v = fragment.navController()
                if (v != null) {
                    val bundle = Bundle()
                    bundle.putSerializable("category", category)
                    v.m(2131361974, bundle, null)
                }
                // As in branch 16, the flag is set whether or not navigation happened.
                fragment.hasNavigated = true
                return Unit
            }
            18 -> {
                val fragment = target as LanguageFragment
                val model = payload as LanguageModel
                val vm = fragment.viewModelLazy.value as LanguageViewModel
                // The chosen locale is stored first, then the list is rebuilt so that only entries
                // whose nameLocale equals the chosen one are marked selected.
                vm.selectedLocale = model.language.locale
                val b2 = vm.languages
                val current = b2.value as Iterable<*>
                val list = current.map { item ->
                    val model1 = item as LanguageModel
                    model1.copy(isSelected = model1.language.nameLocale == model.language.nameLocale)
                }
                // The new list replaces the current value of languages; entries are copies, so the
                // old items are left unchanged.
                b2.i(list)
                // reload the bottom ad only for the first two selections
                if (fragment.adReloadCount++ < 2) {
                    val b3 = fragment.bindingOrNull as FragmentLanguageBinding?
                    if (b3 != null) {
                        val adsContainerBottom = b3.adsContainerBottom
                        if (adsContainerBottom != null) {
                            HakiAdView.reload(adsContainerBottom)
                        }
                    }
                }
                return Unit
            }
            19 -> {
                val iterable = target as List<*>
                val fragment = payload as LanguageFragment
                val x = value as EpoxyController
                // Each language model is wrapped with its own LanguageClickCallback for the
                // fragment, and the whole list is added in the same order.
                val list = iterable.map { model ->
                    val b = LanguageClickCallback(fragment, 3)
                    LanguageItemModel(model as LanguageModel, b)
                }
                x.addAll(list)
                return Unit
            }
            20 -> {
                val wallpaper = target as Wallpaper
                val f = payload as PreviewWallpaperListFragment
                // Live wallpapers go to one destination id and static wallpapers to another, but
                // both receive arguments from LiveWallpaperPreview.createArgs.
                val i3 = if (wallpaper.isLive) 2131362745 else 2131362744
                val v = f.navController()
                if (v != null) {
                    v.m(
                        i3,
                        LiveWallpaperPreview.createArgs(wallpaper),
                        null
                    )
                }
                return Unit
            }
            21 -> {
                val list = target as List<*>
                val fragment = payload as SuccessFragment
                val x = value as EpoxyController
                // The header and "see all" models each get their own SpanSizeLambda override, set
                // after the model is added.
                val b = SuccessHeaderCallback(fragment, 0)
                val g: EpoxyModel<*> = EpoxyClickCallback(b)
                g.id("header")
                g.addTo(x)
                g.spanSizeOverride(SpanSizeLambda(25))
                list.forEachIndexed { i1, o1 ->
                    val wallpaper = o1 as Wallpaper
                    // Every wallpaper tile gets the same frame: a 1 dp stroke, 8 dp corners and
                    // the fixed stroke colour.
                    val bVar = PaddingConfiguration.create(
                        strokeWidth = dpToPx(1.0f).toInt(),
                        strokeColor = -218103808,
                        cornerRadius = dpToPx(8.0f).toInt()
                    )
                    // The source passed to each tile is the SuccessFragment class name, and taps
                    // go to fragment.onClick.
                    val name = SuccessFragment::class.java.name
                    x.add(
                        WallpaperViewItem(
                            wallpaper, bVar,
                            source = name,
                            onClick = fragment::onClick
                        )
                    )
                    // One grid ad is placed after the sixth wallpaper (index 5), so lists with
                    // fewer than six wallpapers show no ad.
                    if (i1 == 5) {
                        val b2 = GridAdLayout
                        x.add(SpacerModel("scSuccess_INLINE_ListItem", i1, b2, true, null))
                    }
                }
                // The "see all" footer appears only when there is at least one wallpaper.
                if (list.isNotEmpty()) {
                    val b1 = FragmentCallback(fragment, 14)
                    val g4: EpoxyModel<*> = SeeAllModel(b1)
                    g4.id("seeAll")
                    g4.addTo(x)
                    g4.spanSizeOverride(SpanSizeLambda(26))
                }
                return Unit
            }
            22 -> {
                val f = target as SuccessFragment
                val wallpaper = payload as Wallpaper
                val v = f.navController()
                if (v != null) {
                    // This is the same previewPath navigation as branch 12, but the v1.L_2 options
                    // carry 2131362567 and true in its third and fourth arguments.
                    v.m(
                        wallpaper.previewPath, PreviewWallpaperListFragment.createArgs(wallpaper), v1.L_2(
                            true, false,
                            2131362567, true, false, -1, -1, -1, -1
                        )
                    )
                }
                return Unit
            }
            23 -> {
                val binding = target as FragmentZoomWallpaperBinding
                val liveWallpaperPreview = payload as LiveWallpaperPreview
                // View.post defers the update to a later pass of the UI thread's message queue
                // instead of running it inside this call.
                binding.clLockScreen.post(
                    PostRunnable(
                        0,
                        liveWallpaperPreview,
                        binding
                    )
                )
                return Unit
            }
            else -> {
                // Any branch number not matched above, negative ones included, goes to the plugin
                // action, and its result is the only value this function returns.
                val action = target as PluginAction
                val event = value as PluginEvent
                return action.handle(event, payload)
            }
        }
    }
}
