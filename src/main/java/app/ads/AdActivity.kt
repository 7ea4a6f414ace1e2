/*
 * Parses an ad code string and, when its enabled flag is set, shows the cached app-open ad from
 * BaseApplication's OpenAds holder or starts loading a new one. showAd stores the code in
 * lastAdCode, and onPause parses that code again to preload the next ad, so showAd has to run
 * before onPause can do anything. showScreenAd gates an interstitial on stored preferences and on
 * the purchase state.
 */
package app.ads

import android.app.Activity
import android.content.Context
import com.lib.master.ads.OpenAds
import ads.OpenAdCallback2
import ads.OpenAdLoadCallback
import base.BaseActivity
import ads.InterstitialAdManager
import com.apps.roblox.skins.activity.SplashActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

open class AdActivity : BaseActivity() {

    /**
     * Null until showAd runs; until then onPause's parse throws, and its catch only prints the
     * trace.
     */
    var lastAdCode: String? = null

    fun showAd(context: Context?, adCode: String) {
        lastAdCode = adCode
        // adCode looks like "...#<adUnitId>#<enabled>@..."; only the part before the first "@" is used
        val adPart = adCode.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        val parsed = adPart.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val adUnitIdOpen = parsed[1]
        // toBoolean returns true only for "true" in any letter case, so any other text turns the
        // ad off.
        val adEnabledOpen = parsed[2].toBoolean()

        if (adEnabledOpen) {
            val application = application as BaseApplication
            // A context that is not an Activity throws here, because show needs an Activity.
            val activity: Activity = context as Activity
            val openAds = BaseApplication.openAds

            // Show the cached open ad if one is ready, otherwise request a new one
            if (!OpenAds.isAdShowing && openAds.isAdAvailable()) {
                openAds.appOpenAd!!.setFullScreenContentCallback(OpenAdCallback2(openAds, adUnitIdOpen))
                openAds.appOpenAd!!.show(activity)
            } else {
                openAds.loadCallback = OpenAdLoadCallback(openAds, adUnitIdOpen)
                val request = AdRequest(AdRequest.Builder())
                AppOpenAd.load(openAds.application!!, adUnitIdOpen, request, openAds.loadCallback!!)
            }
        }
    }

    /** Shows the interstitial on a screen's opening where the stored config wants screen ads. */
    fun showScreenAd(callback: InterstitialAdManager.Callback) {
        val prefs = SplashActivity.appPreferences
        // isScreenAds defaults to false, so screen ads stay off until that key is written.
        if (prefs.isAppAds && prefs.prefs.getBoolean("isScreenAds", false) && !SplashActivity.subscriptionStore.isPurchasing()) {
            SplashActivity.interstitialAds.showProgressDialog(this, callback)
        }
    }

    public final override fun onPause() {
        super.onPause()
        try {
            val adPart = lastAdCode!!.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            val parsed = adPart.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val adUnitIdOpen = parsed[1]
            val adEnabledOpen = parsed[2].toBoolean()

            if (adEnabledOpen) {
                val application = application as BaseApplication
                val openAds = BaseApplication.openAds
                // Preloads only when the cached ad is in use or missing, so an ad that is ready to
                // show is not replaced.
                if (OpenAds.isAdShowing || !openAds.isAdAvailable()) {
                    openAds.loadAd(adUnitIdOpen)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
