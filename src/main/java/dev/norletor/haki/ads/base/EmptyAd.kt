/*
 * Stands in for an ad that cannot serve. It extends Exception, so it can carry a message, and it
 * implements both the fullscreen and the inline ad contracts. Loading and show-failure report
 * NOT_SUPPORTED to the listener. Showing reports SHOW_IGNORED_BY_EMPTY through the request, and
 * view creation returns a prepared EmptyView that is reported as NOT_SUPPORTED. These methods and
 * network() are final, so subclasses can change only the type, the name or the message.
 */
package dev.norletor.haki.ads.base

import android.app.Activity
import android.view.View

import s9.AdFailure
import s9.AdListener
import s9.AdResult
import s9.AdStatus
import s9.LoadRequest
import s9.ShowRequest

import u9.FullscreenAd

import w9.EmptyView
import w9.InlineAd

open class EmptyAd(message: String? = null) : Exception(message), FullscreenAd, InlineAd {
    final override fun network(): Network = Network.ADMOB

    override fun type(): AdType = AdType.UNDEFINED

    override val adName: String
        get() = "empty"

    final override fun load(activity: Activity?, request: LoadRequest, listener: AdListener) {
        listener.onFailure(AdFailure(this, AdStatus.NOT_SUPPORTED, null, null, null, null))
    }

    /**
     * Reports through request.report rather than the listener, so no listener callback fires here.
     */
    final override fun show(activity: Activity?, request: ShowRequest, listener: AdListener) {
        request.report(AdResult(ad = this, status = AdStatus.SHOW_IGNORED_BY_EMPTY))
    }

    final override fun showFailed(activity: Activity?, request: ShowRequest, listener: AdListener) {
        listener.onFailure(AdFailure(this, AdStatus.NOT_SUPPORTED, null, null, null, null))
    }

    final override fun createView(activity: Activity?, request: LoadRequest, listener: AdListener): View {
        val view = EmptyView(activity)
        view.prepare()
        request.report(AdResult(ad = this, status = AdStatus.NOT_SUPPORTED, adView = view))
        return view
    }

    class RemoteDisabled(message: String? = null) : EmptyAd(message)
    class LocalDisabled(message: String? = null) : EmptyAd(message)
    class PlacementDisabled(message: String? = null) : EmptyAd(message)
}
