/*
 * Runs one of several unrelated callbacks, chosen by kind. arg1 to arg3 hold the values captured
 * for that callback, and p is the value it is invoked with. The branches cover wiring ad loading,
 * the consent form flow, ad debug labels with error reporting, building Epoxy models for the home,
 * introduce and list screens, opening a wallpaper preview after an ad, and adding a bearer
 * Authorization header to a request. Each branch casts its arguments to fixed types, so the kind
 * and the argument order chosen at construction must agree or the casts throw. The handler itself
 * keeps nothing between calls beyond its four constructor values.
 */
package app.wallpaper.listeners

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.Toast

import androidx.viewbinding.ViewBinding

import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.android.haki.ads.base.EmptyAd
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.wp3.base.epoxy.PaddingConfiguration
import com.wp3.base.epoxy.addAll
import com.wp3.design.PaddingView
import com.wp3.features.categories.Category
import com.wp3.features.remote.HomeSortData
import com.wp3.features.tags.Tag
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.features.wallpaper.toViewItem
import com.wp3.screens.home.HomeWallpaperFragment
import com.wp3.screens.home.LiveWallpaperFragment
import com.wp3.screens.home.UltraHDWallpaperFragment
import com.wp3.screens.home.VipWallpaperFragment
import com.wp3.screens.home.item.HomeHashtagItem
import com.wp3.screens.introduce_wallpaper.IntroduceWallpaperFragment
import com.wp3.screens.search.SearchFragment
import com.wp3.screens.wallpaper.CategoryWallpaperFragment
import com.wp3.screens.wallpaper.WallpaperListFragment

import app.scheduler.ActionCallback
import app.scheduler.WallpaperSource
import app.home.HomeEventHandler
import app.home.IndexComparator
import app.home.UiState
import app.home.WallpaperClickHandler
import app.home.WallpaperPreviewActions
import app.ui.span.SpanSizeLambda
import app.navigation.CategoryNavigator
import app.state.HomeStateSource
import app.header.SectionHeader
import app.categories.CategoryItemCallback
import app.categories.EmptyItemCallback
import app.core.WallpaperPreferences
import app.core.ResultUtil
import app.util.CollectionsUtil
import app.context.AppContextHolder
import app.logging.LogRegistry
import app.crash.CrashReporter
import app.errors.ErrorListener
import app.consent.ConsentResult
import app.consent.ConsentConfig
import app.consent.ConsentManager
import app.consent.ConsentFormListener
import app.consent.WallpaperActionHandlerTag
import app.ads.AdDebugConfig
import app.ads.tracking.AdDecoratorFifth
import ads.nativead.WallpaperActionHandler
import app.ui.base.BaseViewBindingFragment
import app.ui.list.ViewCallback
import app.introduce.IntroduceCallback
import app.introduce.IntroduceRow
import app.introduce.IntroduceFooterModel
import app.scheduler.ActionRunner
import app.footer.FooterCallback
import app.network.AuthClient
import app.http.RequestBuilder
import app.headers.EmptyHeaders

import java.util.ArrayList
import java.util.stream.IntStream

import timber.log.Timber

/**
 * The three args are typed Any? because their meaning changes with kind. A construction with the
 * wrong kind or argument order compiles, but it fails only when invoke runs the mismatched branch.
 */
class UiActionHandler(
                val arg1: Any?,
                val arg2: Any?,
                val arg3: Any?,
                val kind: Int
) : ActionCallback<Any?> {

                // Several unrelated callbacks share this class; kind selects which one runs.
                override fun invoke(p: Any?) {
                        // Kinds 5, 6, 7, 9, 10 and 12 do the same work apart from the fragment
                        // class that arg1 is cast to. Every kind outside 0 to 12, including
                        // negative values, falls to the header branch at the end.
                        when (kind) {
                                        0 -> {
                                                // Kind 0 does no loading itself. It attaches a
                                                // ModelVisitor in mode 0, built from the captured
                                                // loader, request and config, as the builder's
                                                // callback, replacing any callback set before.
                                                val manager = arg1 as AdLoader
                                                val callback = arg2 as AdRequest
                                                val scale = arg3 as AdRequestConfig
                                                val wallpaper = p as ModelBuilder
                                                val visitor = ModelVisitor(wallpaper, manager, callback, scale, 0)
                                                wallpaper.callback = visitor
                                        }
                                        1 -> {
                                                // Kind 1 reacts to the outcome of the consent info
                                                // request. A non-null FormError in p ends the flow
                                                // at once with ConsentResult(false, error); a null
                                                // error moves on toward showing the form.
                                                val manager = arg1 as ConsentManager
                                                val callback = arg2 as ActionCallback<ConsentResult>
                                                val activity = arg3 as Activity
                                                val error = p as FormError?
                                                if (error != null) {
                                                    // The logger is read through its property delegate,
                                                    // using the first entry of the delegated-property
                                                    // metadata, on every log call.
                                                    manager.logger.getValue(manager, ConsentManager.delegatedProperties[0]).i("Hiện tại không thể hiển thị form")
                                                    callback.invoke(ConsentResult(false, error))
                                                } else {
                                                    manager.logger.getValue(manager, ConsentManager.delegatedProperties[0]).i("Chuẩn bị hiển thị form")
                                                    // isFormShowing stops a second overlapping form. A
                                                    // duplicate call is answered with
                                                    // ConsentResult(false, null), which is a failure
                                                    // that carries no error.
                                                    if (manager.isFormShowing) {
                                                        manager.logger.getValue(manager, ConsentManager.delegatedProperties[0]).i("Form đang được hiển thị, không hiển thị lại")
                                                        callback.invoke(ConsentResult(false, null))
                                                    } else {
                                                        // The flag is set before the asynchronous load
                                                        // starts. A call that arrives while the form is
                                                        // loading or visible therefore takes the branch
                                                        // above.
                                                        manager.isFormShowing = true
                                                        // UMP shows the form only when it reports that
                                                        // consent is required. The listener receives the
                                                        // outcome together with the manager, the callback
                                                        // and the activity.
                                                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                                                            activity,
                                                            ConsentFormListener(manager, callback, activity)
                                                        )
                                                    }
                                                }
                                        }
                                        2 -> {
                                                // Kind 2 continues after a consent result. It wraps
                                                // the caller's callback and that result in a
                                                // WallpaperActionHandler in mode 4 and hands it to
                                                // ConsentConfig.proceed with the activity, so the
                                                // result is not passed to the callback directly
                                                // here.
                                                val manager = arg1 as ConsentConfig
                                                val activity = arg2 as Activity
                                                val callback = arg3 as ActionCallback<ConsentResult>
                                                val consent = p as ConsentResult
                                                manager.logger().d("Consent requested")
                                                val handler = WallpaperActionHandler(4, callback, consent)
                                                manager.proceed(activity, handler)
                                        }
                                        3 -> {
                                                // Kind 3 handles a finished ad load. context may be
                                                // null; then toasts are skipped, but the callback
                                                // still receives the session.
                                                val context = arg1 as Context?
                                                val callback = arg2 as ActionCallback<AdSession>
                                                val registry = arg3 as AdDecoratorFifth
                                                val ad = p as AdSession
                                                // A status toast appears only when both a status and
                                                // a context exist. Its text is the status, then " -
                                                // ", then the detail.
                                                if (ad.status != null && context != null) {
                                                    CollectionsUtil.showToast(context, ad.status.toString() + " - " + ad.detail)
                                                }
                                                // The callback runs before any debug handling, so
                                                // nothing in the try block below can stop the
                                                // session from being delivered.
                                                callback.invoke(ad)
                                                val view = ad.view
                                                // view is the ad's rendered view and may be null.
                                                // registry.ad decides which disabled-ad labels
                                                // apply.
                                                val wallpaper = registry.ad
                                                try {
                                                    // With debug off, this branch logs, passes an
                                                    // exception to ResultUtil.report and returns from
                                                    // invoke, so none of the labels or toasts below are
                                                    // shown.
                                                    if (!AdDebugConfig.isDebugEnabled()) {
                                                        Timber.i("Debug mode is disabled")
                                                        ResultUtil.report(Exception("Debug mode is disabled"))
                                                        return
                                                    }
                                                    // Any EmptyAd, whatever its subtype, gets a label
                                                    // with the placement, ad unit id and ad type when a
                                                    // view exists. The three subtype checks below then
                                                    // call showDebugLabel again with a suffix for that
                                                    // subtype or, without a view, show a toast.
                                                    val request = wallpaper is EmptyAd
                                                    val scale = registry.config
                                                    if (request && view != null) {
                                                        registry.showDebugLabel(view, scale.placementName + " - " + scale.adUnitId + " - " + scale.adType)
                                                    }
                                                    // Each subtype check falls back to a toast only when
                                                    // there is no view. It does nothing when both the
                                                    // view and the context are null.
                                                    if (wallpaper is EmptyAd.LocalDisabled) {
                                                        if (view != null) {
                                                            registry.showDebugLabel(view, scale.placementName + " - " + scale.adUnitId + " - HakiOS enable: false")
                                                        } else if (context != null) {
                                                            CollectionsUtil.showToast(context, "Dev đã tắt Ad!")
                                                        }
                                                    }
                                                    if (wallpaper is EmptyAd.RemoteDisabled) {
                                                        if (view != null) {
                                                            registry.showDebugLabel(view, scale.placementName + " - " + scale.adUnitId + " - Haki_ads_activate: false")
                                                        } else if (context != null) {
                                                            CollectionsUtil.showToast(context, "haki_ads_activate đang tắt phiên bản này")
                                                        }
                                                    }
                                                    if (wallpaper is EmptyAd.PlacementDisabled) {
                                                        if (view != null) {
                                                            registry.showDebugLabel(view, scale.placementName + " - " + scale.adUnitId + " - enable: false")
                                                        } else if (context != null) {
                                                            CollectionsUtil.showToast(context, "Placement disabled!")
                                                        }
                                                    }
                                                } catch (t: Throwable) {
                                                    if (AdDebugConfig.isDebugEnabled()) {
                                                        // Duration 0 is Toast.LENGTH_SHORT. The toast uses
                                                        // the application context from AppContextHolder, not
                                                        // the context captured for this branch.
                                                        Toast.makeText(AppContextHolder.get(), t.message, 0).show()
                                                    }
                                                    val filtered = LogRegistry.listeners
                                                    // The tag includes the registry's toString. One
                                                    // empty Bundle is shared by the log record and by
                                                    // every listener call, so any data
                                                    // LogRegistry.record puts into it also reaches the
                                                    // listeners.
                                                    val tag = "runFaulty $registry"
                                                    val copy = Bundle()
                                                    val crash = LogRegistry.record(copy, tag)
                                                    CrashReporter.instance.log(crash)
                                                    Timber.v(crash)
                                                    Timber.e(t, tag)
                                                    CrashReporter.instance.recordException(t)
                                                    for (listener in LogRegistry.listeners) {
                                                        // Every entry in LogRegistry.listeners must be an
                                                        // ErrorListener; an entry of any other type makes
                                                        // this cast throw out of the catch block.
                                                        val fromParent = listener as ErrorListener
                                                        fromParent.onError(tag, t, copy)
                                                    }
                                                    ResultUtil.report(t)
                                                }
                                        }
                                        4 -> {
                                                // Kind 4 adds the home screen's models to controller
                                                // p in this order: banner carousel, spacer, hashtag
                                                // carousel, first section header, categories
                                                // carousel, second section header, then the
                                                // wallpaper grid items if there are any wallpapers.
                                                val wallpaperFragment = arg1 as EpoxyRecyclerView
                                                val fragment = arg2 as HomeWallpaperFragment
                                                val promotionFragment = arg3 as UiState
                                                val homeFragment = p as EpoxyController
                                                val it = CarouselModel_()
                                                it.id("bannerItem")
                                                it.spanSizeOverride(SpanSizeLambda(20))
                                                // With 1.1 views on screen, Epoxy sizes each banner
                                                // so that one fills most of the width and the next
                                                // one peeks in.
                                                it.numViewsToShowOnScreen(1.1f)
                                                // The banner models come from CategoryNavigator,
                                                // with a HomeEventHandler in mode 0 on this fragment
                                                // as their event target.
                                                val recyclerView = CategoryNavigator.buildItems(0, HomeEventHandler(fragment, 0))
                                                val retrofit = WallpaperPreferences.homeSortPref
                                                val clientConfig = WallpaperPreferences.delegatedProperties[20]
                                                // The home sort preference is read through its
                                                // delegate using delegated-property metadata entry
                                                // 20. Its banner list sets the banner order.
                                                val i = retrofit.getValue(WallpaperPreferences, clientConfig) as HomeSortData
                                                val component = i.banner
                                                // An empty banner list keeps the builder's order.
                                                // Otherwise IndexComparator in mode 0 sorts the
                                                // models against that list.
                                                val endpoint = if (!component.isEmpty()) recyclerView.sortedWith(
                                                        IndexComparator(component, 0)
                                                ) else recyclerView
                                                it.models(endpoint)
                                                // HomeStateSource in mode 4 is set as the carousel's
                                                // bind callback, so it runs each time Epoxy binds
                                                // this carousel.
                                                val vm = HomeStateSource(fragment, 4)
                                                it.onBind(vm)
                                                homeFragment.add(it)
                                                // The spacer height is 12 dp converted to pixels, so
                                                // the gap follows screen density.
                                                val height = CollectionsUtil.dpToPx(12.0F)
                                                val weight = PaddingView(height)
                                                homeFragment.add(weight)
                                                val iterator = CarouselModel_()
                                                iterator.id("hashtag")
                                                iterator.spanSizeOverride(SpanSizeLambda(21))
                                                // Each tag becomes a HomeHashtagItem whose click
                                                // goes to a WallpaperActionHandlerTag in mode 1 on
                                                // this fragment. An empty tag list still adds an
                                                // empty hashtag carousel.
                                                val hint = promotionFragment.tags as List<Tag>
                                                val item = ArrayList<HomeHashtagItem>()
                                                val next = hint.iterator()
                                                while (next.hasNext()) {
                                                    val tag = next.next() as Tag
                                                    val group = WallpaperActionHandlerTag(fragment, 1)
                                                    val categoryTile = HomeHashtagItem(tag, onClick = group)
                                                    item.add(categoryTile)
                                                }
                                                iterator.models(item)
                                                homeFragment.add(iterator)
                                                // Header titles come from string resources through
                                                // the recycler view's context. If the view has no
                                                // context, the title is an empty string instead of
                                                // null.
                                                val page = wallpaperFragment.getContext()
                                                val api = if (page != null) {
                                                    page.getString(2132017238)
                                                } else {
                                                    null
                                                }
                                                val selected = api ?: ""
                                                val margin = 2131231168
                                                val header = SectionHeader(selected, margin)
                                                homeFragment.add(header)
                                                val pin = CarouselModel_()
                                                val alpha = -218103808
                                                // Two views on screen makes Epoxy size each category
                                                // tile to half the carousel width.
                                                pin.numViewsToShowOnScreen(2.0F)
                                                pin.id("categories")
                                                val thumbSize = WallpaperPreferences.homeSortPref
                                                val trackTint = WallpaperPreferences.delegatedProperties[20]
                                                val thumbTint = thumbSize.getValue(WallpaperPreferences, trackTint) as HomeSortData
                                                // Categories whose id is in the preference's
                                                // category list are taken out, sorted with
                                                // IndexComparator in mode 1 and appended after the
                                                // rest, which keep their original order. For
                                                // example, ids 1, 2, 3, 4 with a list holding 3 and
                                                // 1 give 2, 4, then 3 and 1 in comparator order.
                                                val height2 = thumbTint.category
                                                val color = promotionFragment.categories
                                                var duration = color
                                                if (!height2.isEmpty()) {
                                                    val scrollView = color.filter { very ->
                                                        height2.contains((very as Category).id)
                                                    }.sortedWith(IndexComparator(height2, 1))
                                                    duration = color.filter { very ->
                                                        !height2.contains((very as Category).id)
                                                    } + scrollView
                                                }
                                                // When no categories remain, the carousel gets six
                                                // EmptyItemCallback placeholders in mode 1 instead
                                                // of staying empty.
                                                val categoryList = if (!duration.isEmpty()) duration as Iterable<Category> else null
                                                val callback = if (categoryList != null) {
                                                    categoryList.map { very ->
                                                        val decorator = HomeEventHandler(fragment, 1)
                                                        CategoryItemCallback(very, decorator)
                                                    }
                                                } else {
                                                    val template = 6
                                                    val filter = IntStream.range(0, template)
                                                    val visitor = filter.toArray()
                                                    val view = visitor.map { very -> EmptyItemCallback(1) }
                                                    view
                                                }
                                                pin.models(callback)
                                                homeFragment.add(pin)
                                                val kind = wallpaperFragment.getContext()
                                                val passive = if (kind != null) {
                                                    kind.getString(2132017584)
                                                } else {
                                                    null
                                                }
                                                val login = passive ?: ""
                                                val value = SectionHeader(login, 2131231169)
                                                homeFragment.add(value)
                                                // The grid padding uses 1 dp and 8 dp converted to
                                                // pixels. toInt drops any fraction of each converted
                                                // value.
                                                val factory = CollectionsUtil.dpToPx(1.0F).toInt()
                                                val display = CollectionsUtil.dpToPx(8.0F).toInt()
                                                val demo = PaddingConfiguration.Companion
                                                        .create(null, factory, alpha, display)
                                                val previous = promotionFragment.wallpapers
                                                // With no wallpapers, the grid is skipped entirely
                                                // and the controller ends with the second header.
                                                if (!previous.isEmpty()) {
                                                    val fold = WallpaperPreferences
                                                    var decimal: List<Long>
                                                    // The trending preference is a comma-separated
                                                    // string of ids, read through metadata entry 17. An
                                                    // empty string means no trending ids. "12,5" gives
                                                    // [12, 5], while a piece such as " 5" or "x" makes
                                                    // toLong throw a NumberFormatException out of this
                                                    // callback.
                                                    if (
                                                    (
                                                        fold.wallpaperTrendingIdPref.getValue(
                                                                WallpaperPreferences,
                                                                WallpaperPreferences.delegatedProperties[17]
                                                        ) as String
                                                    ).length == 0
                                                    ) {
                                                        decimal = emptyList()
                                                    } else {
                                                        val dim = WallpaperPreferences
                                                        val stack = (
                                                            dim.wallpaperTrendingIdPref.getValue(
                                                                    dim,
                                                                    WallpaperPreferences.delegatedProperties[17]
                                                            ) as String
                                                        )
                                                                .split(",")
                                                                .map { too ->
                                                                    too.toLong()
                                                                }
                                                                .toList()
                                                        decimal = stack
                                                    }
                                                    // Trending wallpapers move to the end, as the
                                                    // categories did. For example, wallpapers 7, 12, 9,
                                                    // 5 with ids "12,5" give 7, 9, then 12 and 5 ordered
                                                    // by IndexComparator in mode 2.
                                                    val submitButton = previous.filter { very ->
                                                        decimal.contains((very as Wallpaper).id)
                                                    }
                                                    val sortButton = submitButton.sortedWith(
                                                            IndexComparator(decimal, 2)
                                                    )
                                                    val contextualField = previous.filter { very ->
                                                        !decimal.contains((very as Wallpaper).id)
                                                    }
                                                    val element = contextualField + sortButton
                                                    // toViewItem turns the reordered list into grid
                                                    // models using the padding configuration. Clicks go
                                                    // through a WallpaperClickHandler bound to
                                                    // HomeWallpaperFragment.onClick(Wallpaper) on this
                                                    // fragment.
                                                    val previewFragment = element
                                                            .toViewItem(
                                                                    demo,
                                                                    null,
                                                                    false,
                                                                    WallpaperClickHandler(
                                                                            1,
                                                                            fragment,
                                                                            HomeWallpaperFragment::class.java,
                                                                            "onClick",
                                                                            "onClick(Lcom/wp3/features/wallpaper/Wallpaper;)V",
                                                                            0
                                                                    )
                                                    )
                                                    homeFragment.addAll(previewFragment)
                                                }
                                        }
                                        5 -> {
                                                // Kinds 5, 6, 7, 9, 10 and 12 run after an ad
                                                // session ends. The fragment in arg1 and the session
                                                // in p are only cast, and the preview opens for the
                                                // wallpaper whatever status the session has. The
                                                // casts still throw if the captured values have
                                                // other types.
                                                val wallpaperFragment = arg1 as LiveWallpaperFragment
                                                val homeFragment = arg2 as BaseViewBindingFragment
                                                val promotionFragment = arg3 as Wallpaper
                                                val previewFragment = p as AdSession
                                                WallpaperPreviewActions.showPreview(homeFragment, promotionFragment)
                                        }
                                        6 -> {
                                                // Same as kind 5, with arg1 cast to
                                                // UltraHDWallpaperFragment.
                                                val wallpaperFragment = arg1 as UltraHDWallpaperFragment
                                                val homeFragment = arg2 as BaseViewBindingFragment
                                                val promotionFragment = arg3 as Wallpaper
                                                val previewFragment = p as AdSession
                                                WallpaperPreviewActions.showPreview(homeFragment, promotionFragment)
                                        }
                                        7 -> {
                                                // Same as kind 5, with arg1 cast to
                                                // VipWallpaperFragment.
                                                val wallpaperFragment = arg1 as VipWallpaperFragment
                                                val homeFragment = arg2 as BaseViewBindingFragment
                                                val promotionFragment = arg3 as Wallpaper
                                                val previewFragment = p as AdSession
                                                WallpaperPreviewActions.showPreview(homeFragment, promotionFragment)
                                        }
                                        8 -> {
                                                // Kind 8 fills the introduce screen. For each
                                                // category in list order, it collects the wallpapers
                                                // whose category id matches and keeps at most four
                                                // of them; a category with no match gets no row.
                                                val fragment = arg1 as List<Category>
                                                val display = arg2 as List<Wallpaper>
                                                val promocodeField = arg3 as IntroduceWallpaperFragment
                                                val model = p as EpoxyController
                                                // show is the category's index in the full list.
                                                // Skipped categories leave gaps in the indexes
                                                // passed to IntroduceRow; for example, the rows get
                                                // 0 and 2 when category 1 has no wallpapers.
                                                fragment.forEachIndexed { show, enumIndex ->
                                                    val response = enumIndex as Category
                                                    val tier = ArrayList<Wallpaper>()
                                                    // The whole wallpaper list is scanned once per
                                                    // category, so the work grows with categories times
                                                    // wallpapers.
                                                    val checkout = display.iterator()
                                                    while (checkout.hasNext()) {
                                                        val item = checkout.next() as Wallpaper
                                                        if (item.category?.id == response.id) {
                                                            tier.add(item)
                                                        }
                                                    }
                                                    // take(4) keeps list order, so a row shows the first
                                                    // four matching wallpapers as they appear in the
                                                    // given list.
                                                    val page5 = tier.take(4)
                                                    if (!page5.isEmpty()) {
                                                        // Each row gets two IntroduceCallback instances on
                                                        // this fragment, in modes 0 and 1.
                                                        val packageManager = IntroduceCallback(promocodeField, 0)
                                                        val templateSelection = IntroduceCallback(promocodeField, 1)
                                                        val bookingDetailsParsed = IntroduceRow(response, page5, show, packageManager, templateSelection)
                                                        bookingDetailsParsed.addTo(model)
                                                    }
                                                }
                                                // The footer is added after all rows, even when no
                                                // row was added. It uses an ActionRunner in mode 10
                                                // and a FooterCallback in mode 7.
                                                val adapter = ActionRunner(promocodeField, 10)
                                                val tier2 = FooterCallback(7)
                                        IntroduceFooterModel(adapter, tier2).addTo(model)
                                        }
                                        9 -> {
                                                // Same as kind 5, with arg1 cast to SearchFragment.
                                                val wallpaperFragment = arg1 as SearchFragment
                                                val homeFragment = arg2 as BaseViewBindingFragment
                                                val promotionFragment = arg3 as Wallpaper
                                                val previewFragment = p as AdSession
                                                WallpaperPreviewActions.showPreview(homeFragment, promotionFragment)
                                        }
                                        10 -> {
                                                // Same as kind 5, with arg1 cast to
                                                // CategoryWallpaperFragment.
                                                val wallpaperFragment = arg1 as CategoryWallpaperFragment
                                                val homeFragment = arg2 as BaseViewBindingFragment
                                                val promotionFragment = arg3 as Wallpaper
                                                val previewFragment = p as AdSession
                                                WallpaperPreviewActions.showPreview(homeFragment, promotionFragment)
                                        }
                                        11 -> {
                                                // Kind 11 builds a list screen into controller p in
                                                // a fixed order: header models, then either
                                                // empty-state models or item models, then footer
                                                // models.
                                                val fragment = arg1 as WallpaperSource
                                                val wallpaperFragment = arg2 as ViewCallback
                                                val homeFragment = arg3 as ViewBinding
                                                val promotionFragment = p as EpoxyController
                                                // The source's value is cast to List<*>. An empty
                                                // list selects emptyModels, which receives the view
                                                // callback itself rather than the binding.
                                                val it = fragment.value as List<*>
                                                val display = wallpaperFragment.headerModels(homeFragment)
                                                display.invoke(promotionFragment)
                                                if (it.isEmpty()) {
                                                    val home = wallpaperFragment.emptyModels(wallpaperFragment)
                                                    home.invoke(promotionFragment)
                                                } else {
                                                    // A non-empty list goes through a ModelVisitor in
                                                    // mode 1. The view callback is passed both as owner
                                                    // and as the fourth argument, and null as the third.
                                                    val visitor = ModelVisitor(wallpaperFragment, it, null, wallpaperFragment, 1)
                                                    visitor.invoke(promotionFragment)
                                                }
                                                // The footer models come from the binding, like the
                                                // header, and are added whether or not the list was
                                                // empty.
                                                val successRate = wallpaperFragment.footerModels(homeFragment)
                                                successRate.invoke(promotionFragment)
                                        }
                                        12 -> {
                                                // Same as kind 5, with arg1 cast to
                                                // WallpaperListFragment.
                                                val wallpaperFragment = arg1 as WallpaperListFragment
                                                val homeFragment = arg2 as BaseViewBindingFragment
                                                val promotionFragment = arg3 as Wallpaper
                                                val previewFragment = p as AdSession
                                                WallpaperPreviewActions.showPreview(homeFragment, promotionFragment)
                                        }
                                        else -> {
                                                // Every kind other than 0 to 12 lands here. arg1 is
                                                // the token, and the request builder in p gets an
                                                // Authorization header of "Bearer " followed by it;
                                                // for example, the token abc gives "Bearer abc".
                                                val it = arg1 as String
                                                val handler = arg2 as ActionCallback<Any>
                                                val token = arg3 as AuthClient
                                                val deviceId = p as RequestBuilder
                                                val config = EmptyHeaders.value
                                                ResultUtil.addHeader(deviceId, "Authorization", "Bearer $it")
                                                // handler runs before nextHandler, so both receive
                                                // the same builder with the header already added. A
                                                // null nextHandler is simply skipped.
                                                handler.invoke(deviceId)
                                                val attempt = token.nextHandler
                                                attempt?.invoke(deviceId)
                                        }
                                }
                }
}
