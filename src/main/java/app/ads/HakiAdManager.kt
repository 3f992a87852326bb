/*
 * Builds ready-to-use ad objects for named placements. createAd starts a PlacementRequest from the
 * caller's arguments. It merges in settings from the bundled placement list, the remote primary
 * placement list and a remote value stored under the placement id. It then applies three enable
 * gates in turn, and the first gate that fails returns an EmptyAd variant. A request that passes
 * every gate gets a network adapter and an ad wrapped from either a unit-id-built ad or the
 * adapter's default, layered under six decorators. The ads manager must be assigned before
 * createAd is called, because its enable flag, ad factory and logger drive each step.
 */
package app.ads

import app.wallpaper.listeners.Ad
import app.wallpaper.listeners.AppOpenAd as AppOpen
import app.wallpaper.listeners.BannerAd as Banner
import app.wallpaper.listeners.BannerAdaptive
import app.wallpaper.listeners.BannerAdaptiveRectangleAd as BannerAdaptiveRectangle
import app.wallpaper.listeners.BannerCollapsibleAd as BannerCollapsible
import app.wallpaper.listeners.AdListener as FullscreenAd
import app.wallpaper.listeners.Interstitial
import app.wallpaper.listeners.NativeAd2 as Native
import app.wallpaper.listeners.Rewarded
import app.wallpaper.listeners.Banner as ViewAd

import app.ads2.AdsManager
import ads.mediation.AdFactory
import ads.mediation.AppOpenAdWrapper
import ads.mediation.BannerAdWrapper
import ads.mediation.BannerAdaptiveAdWrapper
import ads.mediation.BannerAdaptiveRectangleAdWrapper
import ads.mediation.BannerCollapsibleAdWrapper
import ads.mediation.InterstitialAdWrapper
import ads.mediation.NativeAdWrapper
import ads.mediation.RewardedAdWrapper
import app.ads.tracking.AdDecoratorFifth
import app.ads.tracking.AdDecoratorFourth
import app.ads.tracking.AdDecoratorPrimary
import app.ads.tracking.AdDecoratorSecond
import app.ads.tracking.AdDecoratorThird
import app.ads.tracking.AdDecorator
import app.ads.placement.PlacementRequest
import app.remoteconfig.ObjectPref
import app.analytics.Logger
import app.analytics.LogExtensions.logDebug
import app.analytics.LogExtensions.logInfo
import app.analytics.HakiLog.logWarn
import haki.config.HakiConfig
import haki.config.HakiEnvironment
import app.ads.toStringSafe
import app.ads.AppContextHolder.defaultNetwork

import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.EmptyAd
import com.android.haki.ads.base.Network
import com.android.haki.ads.config.PlacementConfig

object HakiAdManager {

	var isInitialized = false

	/**
	 * Must be assigned before createAd runs; because it is lateinit, reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var ads: AdsManager

	/** The analytics event sender. */
	val analytics get() = app.analytics.LogRegistry

	/**
	 * Forwards straight to LogRegistry, passing the second argument through unchanged.
	 */
	fun logEvent(name: String, unused: Any?, params: android.os.Bundle) = analytics.logEvent(name, unused, params)

	private val logger = Logger("Haki")
	val log by logger

	/**
	 * Reads the HakiEnvironment flag on every access instead of caching it.
	 */
	val isAdsEnabled get() = HakiEnvironment.initialized.get()

	/**
	 * Create Ad
	 */
	fun createAd(
		placementId: String,
		adType: AdType,
		enable: Boolean = true,
		network: Network? = null,
		unitId: String? = null,
		frequency: Long? = null
	): Ad {

		// These caller arguments are the starting values; the update calls below combine them with
		// the three config sources.
		val placementRequest = PlacementRequest(placementId)
		placementRequest.enableField.init(enable)
		placementRequest.typeField.init(adType)
		placementRequest.networkField.init(network)
		placementRequest.unitIdField.init(unitId)
		placementRequest.frequencyField.init(frequency)

		// Read once, so every gate and the factory branch below use the same manager; an
		// unassigned ads throws at this point.
		val adsManager = ads

		// Kiểm tra placement
		run {
			// A missing bundled entry yields null, so every ?. in the update calls passes null for
			// this source.
			val localPlacement = HakiConfig.primaryPlacements.placements.firstOrNull { it.id == placementRequest.id }.let {
				logInfo("Lấy thông tin placement từ local: $it", placementRequest.log)
				it
			}

			// Lấy thông tin placement từ remote
			val primaryPlacement = HakiConfig.haki_primary_placements.placements.firstOrNull { it.id == placementRequest.id }.let {
				logInfo("Lấy thông tin placement từ remote 'primary_placements' : $it", placementRequest.log)
				it
			}

			// Remote value stored under the placement id, falling back to the primary placement
			val remotePlacement: PlacementConfig? by ObjectPref(placementRequest.id, primaryPlacement)
			// Each read of remotePlacement goes through the ObjectPref delegate, so this log and
			// the five update calls below each fetch it separately.
			logInfo("Lấy thông tin placement từ remote key '${placementRequest.id}' : $remotePlacement", placementRequest.log)


			// Enable config
			placementRequest.enableField.update(localPlacement?.enable, primaryPlacement?.enable, remotePlacement?.enable)
			// AdType config
			placementRequest.typeField.update(localPlacement?.adType, primaryPlacement?.adType, remotePlacement?.adType)
			// Network config
			placementRequest.networkField.update(localPlacement?.network, primaryPlacement?.network, remotePlacement?.network)
			// UnitId config
			placementRequest.unitIdField.update(localPlacement?.unitId, primaryPlacement?.unitId, remotePlacement?.unitId)
			// Frequency config
			placementRequest.frequencyField.update(localPlacement?.frequency, primaryPlacement?.frequency, remotePlacement?.frequency)

			// By now every field has been updated from the three sources, passed in the order
			// bundled, remote primary list, then per-id remote value.
			logInfo("Placement ${placementRequest.id} sau khi update remote config: $placementRequest", placementRequest.log)
		}

		// Kiểm tra ads enabler
		logInfo("Kiểm tra placement trước khi request ad", adsManager.log)
		// Gates are checked top to bottom and the first match decides the result. For example,
		// with the manager disabled, a BANNER placement returns LocalDisabled even if
		// haki_enable.BANNER is also false.
		return when {
			!adsManager.isEnabled -> {
				logWarn("HakiAdManager is disabled by HakiAdManager.enable.value=FALSE", adsManager.log)
				EmptyAd.LocalDisabled("HakiAdManager is disabled by HakiAdManager.enable.value")
			}

			/**
			 * Ad type config
			 */
			!run {
				// Looks up the remote on/off switch for the merged ad type. EMPTY is always let
				// through, so an EMPTY placement goes on to the enable check and the factory
				// branch.
				val remoteAdTypeConfig = HakiConfig.haki_enable
				when (placementRequest.typeField.value) {
					AdType.EMPTY -> true
					AdType.REWARDED -> remoteAdTypeConfig.REWARDED
					AdType.APP_OPEN -> remoteAdTypeConfig.APP_OPEN
					AdType.INTERSTITIAL -> remoteAdTypeConfig.INTERSTITIAL
					AdType.NATIVE -> remoteAdTypeConfig.NATIVE
					AdType.BANNER -> remoteAdTypeConfig.BANNER
					AdType.BANNER_ADAPTIVE -> remoteAdTypeConfig.BANNER_ADAPTIVE
					AdType.BANNER_ADAPTIVE_RECTANGLE -> remoteAdTypeConfig.BANNER_ADAPTIVE_RECTANGLE
					AdType.BANNER_COLLAPSIBLE_TOP -> remoteAdTypeConfig.BANNER_COLLAPSIBLE_TOP
					AdType.BANNER_COLLAPSIBLE_BOTTOM -> remoteAdTypeConfig.BANNER_COLLAPSIBLE_BOTTOM
				}
			} -> {
				logWarn(
					"${placementRequest.id} is deactivated by remote config haki_enable: ${HakiConfig.haki_enable.toStringSafe()}",
					adsManager.log
				)
				EmptyAd.RemoteDisabled("Placement is deactivated by remote config // by adType")
			}

			/**
			 * Placement config
			 */
			placementRequest.enableField.value != true -> {
				// Reached when enable is false or null, since only an exact true passes the check
				// above.
				logWarn("${placementRequest.id} is deactivated by placement.enable.get()", adsManager.log)
				EmptyAd.PlacementDisabled("Placement is deactivated by placement.enable.get()")
			}

			/**
			 * Request Ad
			 */
			else -> {
				val adFactory = adsManager.adFactory
				val selectedNetwork = placementRequest.networkField.value
				val selectedUnitId = placementRequest.unitIdField.value
				val selectedType = placementRequest.typeField.value

				// Ad built from the configured unit id, if any
				val createdAd: Ad? = if (selectedUnitId.isBlank()) {
					// A blank unit id such as "" or "  " builds no custom ad, so each branch below
					// falls back to the adapter's own default instance.
					null
				} else {
					// Built for the merged network and type. Each branch below casts the result to
					// that type's interface, so the factory must return the matching kind.
					AdFactory.createAd(selectedNetwork, selectedType, selectedUnitId)
				}

				// Adapter of the selected network, else of the default network, else the first one
				val adapters = adFactory.mediations
				// The final first() throws NoSuchElementException when the factory has no
				// mediations at all.
				val adapter = adapters.firstOrNull { it.network == selectedNetwork }
					?: adapters.firstOrNull { it.network == defaultNetwork() }
					?: adapters.first()

				/**
				 * Tạo ad
				 */
				var ad: Ad = when (selectedType) {
					// Each branch uses the custom ad if one was built, else the adapter's .first,
					// and passes the adapter's .second as the wrapper's second argument.
					// Fullscreen types cast that second part to FullscreenAd and the view-based
					// types cast it to ViewAd.
					AdType.REWARDED -> {
						val rewarded = (createdAd ?: adapter.rewarded.first) as Rewarded
						RewardedAdWrapper(rewarded, adapter.rewarded.second as FullscreenAd)
					}

					AdType.APP_OPEN -> {
						val appOpen = (createdAd ?: adapter.appOpen.first) as AppOpen
						AppOpenAdWrapper(appOpen, adapter.appOpen.second as FullscreenAd)
					}

					AdType.INTERSTITIAL -> {
						val interstitial = (createdAd ?: adapter.interstitial.first) as Interstitial
						InterstitialAdWrapper(interstitial, adapter.interstitial.second as FullscreenAd)
					}

					AdType.BANNER_ADAPTIVE_RECTANGLE -> {
						val bannerAdaptiveRectangle = (createdAd ?: adapter.bannerAdaptiveRectangle.first) as BannerAdaptiveRectangle
						BannerAdaptiveRectangleAdWrapper(bannerAdaptiveRectangle, adapter.bannerAdaptiveRectangle.second as ViewAd)
					}

					AdType.BANNER_COLLAPSIBLE_BOTTOM -> {
						val bannerCollapsible = (createdAd ?: adapter.bannerCollapsibleBottom.first) as BannerCollapsible
						BannerCollapsibleAdWrapper(bannerCollapsible, adapter.bannerCollapsibleBottom.second as ViewAd)
					}

					AdType.BANNER_COLLAPSIBLE_TOP -> {
						val bannerCollapsible = (createdAd ?: adapter.bannerCollapsibleTop.first) as BannerCollapsible
						BannerCollapsibleAdWrapper(bannerCollapsible, adapter.bannerCollapsibleTop.second as ViewAd)
					}

					AdType.BANNER_ADAPTIVE -> {
						val bannerAdaptive = (createdAd ?: adapter.bannerAdaptive.first) as BannerAdaptive
						BannerAdaptiveAdWrapper(bannerAdaptive, adapter.bannerAdaptive.second as ViewAd)
					}

					AdType.BANNER -> {
						val banner = (createdAd ?: adapter.banner.first) as Banner
						// Unlike the other banner kinds, the plain banner's second part is cast to
						// Banner rather than ViewAd.
						BannerAdWrapper(banner, adapter.banner.second as Banner)
					}

					AdType.NATIVE -> {
						val nativeAd = (createdAd ?: adapter.nativeAd.first) as Native
						NativeAdWrapper(nativeAd, adapter.nativeAd.second as ViewAd)
					}

					// Ignores both createdAd and the adapter and uses the type's own empty ad,
					// which still goes through all the decorators below.
					AdType.EMPTY -> AdType.EMPTY.emptyAd()
				}


				/**
				 * Chuyển qua các decorator
				 */
				ad = AdDecoratorPrimary(placement = placementRequest, ad = ad)
				// The decorators nest in the written order, so AdDecoratorPrimary wraps the raw
				// wrapper directly and AdDecoratorFifth ends up outermost; reordering these lines
				// changes the nesting.
				ad = AdDecoratorSecond(placement = placementRequest, ad = ad)
				ad = AdDecorator(placement = placementRequest, ad = ad)
				ad = AdDecoratorThird(placement = placementRequest, ad = ad)
				ad = AdDecoratorFourth(placement = placementRequest, ad = ad)
				val decorated = AdDecoratorFifth(placement = placementRequest, ad = ad)


				// decorated.ad is the layer that AdDecoratorFifth wraps, so type() and
				// getNetwork() are read from the AdDecoratorFourth instance.
				decorated.ad.apply {
					logInfo("Tạo Ad thành công: ${placementRequest.id} ${type()} ${getNetwork()}", adsManager.log)
					logDebug("Tạo Ad thành công: ${placementRequest.id} ${type()} ${getNetwork()} $decorated", adsManager.log)
				}
				// The outermost decorator is the Ad handed back to the caller.
				decorated
			}
		}
	}
}
