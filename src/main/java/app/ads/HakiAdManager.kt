package app.ads

import base.Ad
import base.AppOpen
import base.Banner
import base.BannerAdaptive
import base.BannerAdaptiveRectangle
import base.BannerCollapsible
import base.FullscreenAd
import base.Interstitial
import base.Native
import base.Rewarded
import base.ViewAd

import core.AdsManager
import factory.AdFactory
import factory.AppOpenAdWrapper
import factory.BannerAdWrapper
import factory.BannerAdaptiveAdWrapper
import factory.BannerAdaptiveRectangleAdWrapper
import factory.BannerCollapsibleAdWrapper
import factory.InterstitialAdWrapper
import factory.NativeAdWrapper
import factory.RewardedAdWrapper
import app.ads.tracking.AdDecoratorFifth
import app.ads.tracking.AdDecoratorFourth
import app.ads.tracking.AdDecoratorPrimary
import app.ads.tracking.AdDecoratorSecond
import app.ads.tracking.AdDecoratorThird
import app.ads.tracking.AdDecorator
import placement.PlacementRequest
import app.remoteconfig.ObjectPref
import logging.Logger
import logging.logDebug
import logging.logInfo
import logging.logWarn
import haki.config.HakiConfig
import haki.config.HakiEnvironment
import json.toStringSafe
import defaults.defaultNetwork

import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.EmptyAd
import com.android.haki.ads.base.Network
import com.android.haki.ads.config.PlacementConfig

object HakiAdManager {

	var initialized = false

	lateinit var ads: AdsManager

	private val logger = Logger("Haki")
	val log by logger

	/**
	 * Reflects the environment's initialized flag, which is separate from the initialized property
	 * above.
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

		val placementRequest = PlacementRequest(placementId)
		placementRequest.enableField.init(enable)
		placementRequest.typeField.init(adType)
		placementRequest.networkField.init(network)
		placementRequest.unitIdField.init(unitId)
		placementRequest.frequencyField.init(frequency)

		// ads is lateinit, so calling createAd before it is assigned throws
		// UninitializedPropertyAccessException.
		val adsManager = ads

		// Kiểm tra placement
		run {
			val localPlacement = HakiConfig.primaryPlacements.placements.firstOrNull { it.id == placementRequest.id }.let {
				logInfo("Lấy thông tin placement từ local: $it", placementRequest.log)
				it
			}

			// Lấy thông tin placement từ remote
			val primaryPlacement = HakiConfig.primaryPlacementsConfig.placements.firstOrNull { it.id == placementRequest.id }.let {
				logInfo("Lấy thông tin placement từ remote 'primary_placements' : $it", placementRequest.log)
				it
			}

			// Remote value stored under the placement id, falling back to the primary placement
			val remotePlacement: PlacementConfig? by ObjectPref(placementRequest.id, primaryPlacement)
			logInfo("Lấy thông tin placement từ remote key '${placementRequest.id}' : $remotePlacement", placementRequest.log)


			// Enable config
			placementRequest.enableField.update(localPlacement?.enable, primaryPlacement?.enable, remotePlacement?.enable)
			// AdType config
			placementRequest.typeField.update(localPlacement?.adType, primaryPlacement?.adType, remotePlacement?.adType)
			// Network config
			placementRequest.networkField.update(localPlacement?.network(), primaryPlacement?.network(), remotePlacement?.network())
			// UnitId config
			placementRequest.unitIdField.update(localPlacement?.unitId, primaryPlacement?.unitId, remotePlacement?.unitId)
			// Frequency config
			placementRequest.frequencyField.update(localPlacement?.frequency, primaryPlacement?.frequency, remotePlacement?.frequency)

			logInfo("Placement ${placementRequest.id} sau khi update remote config: $placementRequest", placementRequest.log)
		}

		// Kiểm tra ads enabler
		logInfo("Kiểm tra placement trước khi request ad", adsManager.log)
		// Checks run in a fixed order: the global switch, then the per-type remote switch, then
		// the placement's own enable flag; the first failing check decides which EmptyAd subtype
		// is returned.
		return when {
			!adsManager.enabled -> {
				logWarn("HakiAdManager is disabled by HakiAdManager.enable.value=FALSE", adsManager.log)
				EmptyAd.LocalDisabled("HakiAdManager is disabled by HakiAdManager.enable.value", 0)
			}

			/**
			 * Ad type config
			 */
			!run {
				val remoteAdTypeConfig = HakiConfig.enableConfig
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
					"${placementRequest.id} is deactivated by remote config haki_enable: ${HakiConfig.enableConfig.toStringSafe()}",
					adsManager.log
				)
				EmptyAd.RemoteDisabled("Placement is deactivated by remote config // by adType", 0)
			}

			/**
			 * Placement config
			 */
			placementRequest.enableField.value != true -> {
				logWarn("${placementRequest.id} is deactivated by placement.enable.get()", adsManager.log)
				EmptyAd.PlacementDisabled("Placement is deactivated by placement.enable.get()", 0)
			}

			/**
			 * Request Ad
			 */
			else -> {
				val adFactory = adsManager.factory
				val selectedNetwork = placementRequest.networkField.value
				val selectedUnitId = placementRequest.unitIdField.value
				val selectedType = placementRequest.typeField.value

				// Ad built from the configured unit id, if any
				val createdAd: Ad? = if (selectedUnitId.isBlank()) {
					null
				} else {
					AdFactory.create(selectedNetwork, selectedType, selectedUnitId)
				}

				// Adapter of the selected network, else of the default network, else the first one
				val adapters = adFactory.adapters
				// The adapter is chosen even when a configured unit id produced the ad, because
				// each wrapper still takes the adapter's second element as its companion; with no
				// adapters at all, first() throws NoSuchElementException.
				val adapter = adapters.firstOrNull { it.network == selectedNetwork }
					?: adapters.firstOrNull { it.network == defaultNetwork() }
					?: adapters.first()

				/**
				 * Tạo ad
				 */
				var ad: Ad = when (selectedType) {
					AdType.REWARDED -> {
						// The cast assumes the factory returns an ad matching the placement type;
						// a network or type that disagrees with the unit id fails here with
						// ClassCastException rather than returning an EmptyAd.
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
						// Unlike the other banner types, the companion is cast to Banner rather
						// than ViewAd.
						BannerAdWrapper(banner, adapter.banner.second as Banner)
					}

					AdType.NATIVE -> {
						val nativeAd = (createdAd ?: adapter.nativeAd.first) as Native
						NativeAdWrapper(nativeAd, adapter.nativeAd.second as ViewAd)
					}

					AdType.EMPTY -> AdType.EMPTY.emptyAd()
				}


				/**
				 * Chuyển qua các decorator
				 */
				ad = AdDecoratorPrimary(placementRequest = placementRequest, adRaw = ad)
				ad = AdDecoratorSecond(placementRequest = placementRequest, adRaw = ad)
				ad = AdDecorator(placementRequest = placementRequest, adRaw = ad)
				ad = AdDecoratorThird(placementRequest = placementRequest, adRaw = ad)
				ad = AdDecoratorFourth(placementRequest = placementRequest, adRaw = ad)
				val decorated = AdDecoratorFifth(placementRequest = placementRequest, adRaw = ad)


				// Logging reads from the inner ad held by the outermost decorator, not from the
				// decorated object itself.
				decorated.adRaw.apply {
					logInfo("Tạo Ad thành công: ${placementRequest.id} ${type()} ${network()}", adsManager.log)
					logDebug("Tạo Ad thành công: ${placementRequest.id} ${type()} ${network()} $decorated", adsManager.log)
				}
				decorated
			}
		}
	}
}
