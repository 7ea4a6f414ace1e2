/*
 * Shows a typed-out splash message while fetching the app's remote configuration, saves that
 * configuration to preferences, then sets up billing, an optional update dialog and ads before
 * moving on to StartActivity. onCreate starts a once-per-second counter task on a single-thread
 * scheduler, creates the companion-held helpers, and queues a Volley request whose listener and
 * forwarder both wrap a response handler built around this activity. parseAppData turns the JSON
 * reply into preference entries and, only if every key parsed, calls setupBillingAndAds, which
 * reads some of those entries back. goOn navigates only when both the companion flag
 * isSplashFinished and the private isTimerComplete flag are true. The companion object shares the
 * stores, ad helpers, counters and scheduler with other classes.
 */
package com.apps.roblox.skins.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import app.ads.AdActivity
import app.ads.BaseApplication
import app.ads.UpdateLinkListener
import app.skins.AppInfoRequest
import app.skins.CallbackHandler
import app.skins.DeviceTokenRequest
import com.apps.roblox.skins.utils.MasterClass
import com.google.firebase.messaging.FirebaseMessaging
import app.skins.PrefsStore
import app.skins.ResponseForwarder
import app.skins.SkinApi
import app.skins.SubscriptionStore
import app.ui.LongCursorMapper
import app.ui.SharedCallbacks
import app.ui.SplashCounterPoster
import app.ui.SplashResponseHandler
import model.BannerItem
import model.SubscriptionItem
import ads.InterstitialAdManager
import ads.NativeAdLoader
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.QueryPurchasesParams
import com.apps.roblox.skins.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.lib.master.ads.OpenAds
import com.google.gson.Gson as JsonConverter
import com.android.volley.DefaultRetryPolicy
import com.android.volley.toolbox.Volley
import loader.AdLoader
import databinding.SplashBinding
import java.util.Random
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

/**
 * Instance state is limited to the binding, the parsed banner and subscription lists, the billing
 * client and the timer flag. Every helper that other classes read lives in the companion, so each
 * new instance overwrites those shared objects in onCreate.
 */
open class SplashActivity : AdActivity() {

    /**
     * Only the 3-second delayed runnable in setupBillingAndAds sets this. In the update-dialog
     * branch it stays false, so goOn never navigates.
     */
    private var isTimerComplete = false

    lateinit var ai: SplashBinding

    /**
     * Filled by parseAppData and never cleared, so a second parse on the same instance appends
     * duplicates before they are saved.
     */
    val subList = ArrayList<SubscriptionItem>()

    val bannerList = ArrayList<BannerItem>()

    /**
     * Stays null until setupBillingAndAds runs. Every use goes through ?., so earlier calls do
     * nothing.
     */
    var billingClient: com.android.billingclient.api.a_2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before the writer below is touched.
        ai = SplashBinding.inflate(layoutInflater)
        setContentView(ai.getRoot())

        // Each character waits 100 ms before it is typed.
        ai.writer.setCharacterDelay(100L)
        // Start typing the text from its first character
        val writer = ai.writer
        // The full text is set first, then position 0 and an empty display restart the typing from
        // the beginning.
        writer.text = getString(R.string.app_initialize)
        writer.position = 0
        writer.setText("")
        // Removing any pending typing runnable before posting keeps a repeated onCreate from
        // running two typing loops on the same handler.
        writer.handler.removeCallbacks(writer.typeRunnable)
        writer.handler.postDelayed(writer.typeRunnable, writer.characterDelay)
        // nextInt(6) returns 0 to 5, so the counter target passed to SplashCounterPoster is 20 to
        // 25; a draw of 3 gives 23.
        val firser = 20 + Random().nextInt(6)

        try {
            // The scheduler is a static field, so one left by an earlier instance is shut down
            // before it is replaced. Shutdown stops its periodic task from firing again.
            val sched = scheduler
            sched?.shutdown()
            scheduler = Executors.newSingleThreadScheduledExecutor()
            // The first run comes after 1 second, and each later run starts 1 second after the
            // previous one ends (fixed delay, not fixed rate).
            scheduler?.scheduleWithFixedDelay(
                SplashCounterPoster(this, firser), 1, 1, TimeUnit.SECONDS
            )
        } catch (e: Exception) {
            // A failure is only logged. The splash then gets no counter ticks.
            Log.e("SplashActivity", "Scheduler: ${e.message}")
        }

        // These companion lateinit properties are first assigned here, so reading them before any
        // SplashActivity has been created throws UninitializedPropertyAccessException.
        interstitialAds = InterstitialAdManager()
        adTracker = NativeAdLoader()
        appPreferences = PrefsStore(this)
        serverConfig = SkinApi()
        subscriptionStore = SubscriptionStore(this)
        adLoader = AdLoader(this)


        // One handler receives both the success callback and the forwarded error.
        val handler = SplashResponseHandler(this)
        val queue = Volley.newRequestQueue(this)
        // The config endpoint is bootstrapUrl followed by "/apps".
        val target = serverConfig.bootstrapUrl + "/apps"
        val forwarder = ResponseForwarder(handler)
        val callback = CallbackHandler(handler)
        val request =  AppInfoRequest(serverConfig, target, callback as com.android.volley.Response.Listener<String>, forwarder)
        // Zero retries with a backoff multiplier of 1 means a single attempt with the default
        // timeout, and any failure goes straight to the error path.
        request.retryPolicy = DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 0, 1f) // Set a retry policy
        queue.add(request)
        // Added to the same queue right after the config request, so both run through one Volley
        // queue.
        registerDevice(queue)
    }

    /** Registers this device and its messaging token with the server, once per install. */
    private fun registerDevice(queue: com.android.volley.RequestQueue) {
        // The flag is written before the request is queued and whatever its outcome, so a failed
        // registration is never sent again on later launches.
        if (appPreferences.prefs.getBoolean("deviceRegistered", false)) return
        appPreferences.prefs.edit().putBoolean("deviceRegistered", true).apply()
        // Success and error both go to a no-op handler, so the server's reply is dropped.
        val ignored = CallbackHandler(app.ui.NoOpResponseHandler())
        // Posts to baseUrl plus "/device-token". The same callback object is cast to a Listener
        // and also passed as the last argument.
        queue.add(DeviceTokenRequest(serverConfig, MasterClass.getInstance().androidId, FirebaseMessaging.getInstance().token, serverConfig.baseUrl + "/device-token", ignored as com.android.volley.Response.Listener<String>, ignored))
    }

    /**
     * Called on each counter tick: once the counter has finished and the 3-second timer has run,
     * the splash goes on to the start screen.
     */
    fun goOn() {
        if (isSplashFinished && isTimerComplete) {
            // The scheduler is shut down before leaving so no further tick calls goOn after
            // finish. Finishing removes the splash from the back stack.
            scheduler?.shutdown()
            startActivity(Intent(this, StartActivity::class.java))
            finish()
        }
    }

    fun setupBillingAndAds() {

        // The client is created with this activity and the shared LongCursorMapper.first value.
        billingClient = com.android.billingclient.api.a_2(this@SplashActivity, LongCursorMapper.first)
        billingClient?.w(object : BillingClientStateListener {
            // A disconnect is ignored and nothing reconnects.
            override fun onServiceDisconnected() {}
            override fun onSetupFinished(billingResult: com.android.billingclient.api.BillingResult) {
                // Response code 0 is the Play Billing OK code. Only then are "subs" query params
                // and the shared purchase listener handed to the client.
                if (billingResult.responseCode == 0) {
                    billingClient?.C(QueryPurchasesParams.Builder().run {
                        productType = "subs"; build()
                    }, SharedCallbacks.purchaseListener)
                }
            }
        })


        // parseAppData writes this flag just before calling this method. Earlier values left from
        // a previous launch are used otherwise.
        val isAppUpdate = appPreferences.prefs.getBoolean("isAppUpdate", false)
        if (isAppUpdate) {

            // If a key is absent, the literal default string shown here appears in the dialog
            // instead.
            val updateUrl = appPreferences.prefs.getString("appUpdateUrl", "AppUpdateUrl")
            val updateTitle = appPreferences.prefs.getString("appUpdateTitle", "AppUpdateTitle")
            val updateDescription = appPreferences.prefs.getString("appUpdateDescription", "AppUpdateDescription")
            val updateButton = appPreferences.prefs.getString("appUpdateButton", "AppUpdateButton")

            val dialog = Dialog(this@SplashActivity)
            // The window is asserted non-null, and a transparent background lets the layout's own
            // shape show.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dailog_update)
            // The dialog cannot be cancelled, and this branch never sets isTimerComplete, so the
            // user stays on it unless the update button's listener leaves.
            dialog.setCancelable(false)

            val img = dialog.findViewById<ShapeableImageView>(R.id.dialogImage)
            val textTitle = dialog.findViewById<MaterialTextView>(R.id.dialogTitle)
            val textSub = dialog.findViewById<MaterialTextView>(R.id.dialogDescription)
            val buttonPositive = dialog.findViewById<MaterialTextView>(R.id.updateNow)

            img.setBackgroundResource(R.drawable.icon_update)
            textTitle.text = updateTitle
            textSub.text = updateDescription
            buttonPositive.text = updateButton
            // The click listener receives the stored update URL.
            buttonPositive.setOnClickListener(UpdateLinkListener(this@SplashActivity, updateUrl))
            dialog.show()

        } else {
            // Ads are considered only when the remote ads flag is on and the subscription store
            // reports no purchase.
            if (appPreferences.isAppAds && !subscriptionStore.isPurchasing()) {

                if (appPreferences.isAppOpen) {
                    val storedAdData = appPreferences.openAdsOne
                    lastAdCode = storedAdData
                    // The stored value is split on "@", and its first segment on "#". For
                    // "x#net#true@y", segments[0] is "x#net#true", which gives network "net" and
                    // type "true". dropLastWhile removes trailing empty parts, so the first
                    // segment needs at least three "#"-separated parts to index [2].
                    val pieces = storedAdData.split("@".toRegex()).dropLastWhile { it.isEmpty() }
                    val segments = pieces.toTypedArray()
                    val openAdNetwork = segments[0].split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                    val openAdType = segments[0].split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[2]
                    // toBoolean is true only for "true", ignoring case. Any other text skips the
                    // open-ad load.
                    if (openAdType.toBoolean()) {
                        val app = application
                        // This static flag is cleared before the open ad is loaded.
                        BaseApplication.splashActivityIsActive = false
                        // The cast only checks the type. It throws ClassCastException if the
                        // application is not a BaseApplication.
                        app as BaseApplication
                        val openAds = BaseApplication.openAds
                        // A new open ad is loaded only when one is already showing or none is
                        // available.
                        if (OpenAds.isAdShowing || !openAds.isAdAvailable) {
                            openAds.loadAd(openAdNetwork)
                        }
                    }
                }

                // The interstitial key comes from preferences. Its default is the literal key name
                // shown here.
                interstitialAds.showInterstitial(
                    this@SplashActivity, appPreferences.prefs.getString(
                        "interstitialAdsOne",
                        "interstitialAdsOne"
                    )
                )
            }
            // The no-arg Handler binds to the current thread's looper, the main thread here. After
            // 3000 ms it sets the flag goOn checks.
            Handler().postDelayed(Runnable {
                isTimerComplete = true
            }, 3000)
        }
    }

    /**
     * Every key read below must exist with the right type. The first missing one throws
     * JSONException, so later values are neither stored nor applied, and setupBillingAndAds is not
     * called, which leaves isTimerComplete false.
     */
    fun parseAppData(response: String) {
        try {
            // All five top-level sections are required, and banner and subscription must be
            // arrays.
            val mainObject = JSONObject(response)
            val appDetails = mainObject.getJSONObject("apps")
            val settings = mainObject.getJSONObject("version")
            val adSettings = mainObject.getJSONObject("ads")
            val bannerArray = mainObject.getJSONArray("banner")
            val subArray = mainObject.getJSONArray("subscription")

            val appPackageName = appDetails.getString("app_package")

            val supportEmail = appDetails.getString("app_email")

            val storeLink = appDetails.getString("app_store")

            val privacyLink = appDetails.getString("app_privacy")

            val termsLink = appDetails.getString("app_terms")


            val isAdsActive = settings.getString("app_ads")

            val isBannerActive = settings.getString("app_banner")

            val isOpenActive = settings.getString("app_open")

            val isSubActive = settings.getString("app_subscription")

            val isSplashAdsActive = settings.getString("splash_ads")

            val isScreenAdsActive = settings.getString("screen_ads")

            val isRewardActive = settings.getString("is_rewarded")

            val isReviewActive = settings.getString("app_review")

            // The counters go into the shared companion statics first and are copied to
            // preferences further down.
            adsCountOne = settings.getInt("ads_count_one")
            adsCountTwo = settings.getInt("ads_count_two")
            adsCountThree = settings.getInt("ads_count_three")
            adsCountFour = settings.getInt("ads_count_four")
            reviewCount = settings.getInt("review_count")

            // These two values are read and discarded. Their only effect is that a missing key
            // raises JSONException.
            settings.getString("is_vpn")

            settings.getString("is_crawler")

            val isUpdateActive = settings.getString("app_update")

            val updateTitle = settings.getString("update_title")

            val updateSubtitle = settings.getString("update_description")

            val updatePositive = settings.getString("update_button")

            val updateUrl = settings.getString("update_url")


            val bannerAdsOne = adSettings.getString("banner_ads_one")

            val bannerAdsTwo = adSettings.getString("banner_ads_two")

            val bannerAdsThree = adSettings.getString("banner_ads_three")

            val bannerAdsFour = adSettings.getString("banner_ads_four")

            val bannerAdsFive = adSettings.getString("banner_ads_five")


            val nativeAdsOne = adSettings.getString("native_ads_one")

            val nativeAdsTwo = adSettings.getString("native_ads_two")

            val nativeAdsThree = adSettings.getString("native_ads_three")

            val nativeAdsFour = adSettings.getString("native_ads_four")

            val nativeAdsFive = adSettings.getString("native_ads_five")

            val nativeAdsSix = adSettings.getString("native_ads_six")

            val nativeAdsSeven = adSettings.getString("native_ads_seven")

            val nativeAdsEight = adSettings.getString("native_ads_eight")

            val nativeAdsNine = adSettings.getString("native_ads_nine")

            val nativeAdsTen = adSettings.getString("native_ads_ten")


            val interstitialAdsOne = adSettings.getString("interstitial_ads_one")

            val interstitialAdsTwo = adSettings.getString("interstitial_ads_two")

            val interstitialAdsThree = adSettings.getString("interstitial_ads_three")

            val interstitialAdsFour = adSettings.getString("interstitial_ads_four")

            val interstitialAdsFive = adSettings.getString("interstitial_ads_five")

            val interstitialAdsSix = adSettings.getString("interstitial_ads_six")

            val interstitialAdsSeven = adSettings.getString("interstitial_ads_seven")

            val interstitialAdsEight = adSettings.getString("interstitial_ads_eight")

            val interstitialAdsNine = adSettings.getString("interstitial_ads_nine")

            val interstitialAdsTen = adSettings.getString("interstitial_ads_ten")

            val openAdsOne = adSettings.getString("open_ads_one")

            val rewardsAdsOne = adSettings.getString("rewards_ads_one")




            // Each banner must carry all five fields, but only image and URL are kept, in that
            // order, in a BannerItem.
            for (i in 0 until bannerArray.length()) {
                val item = bannerArray.getJSONObject(i)
                item.getInt("banner_id")
                item.getString("banner_title")
                val bAppId = item.getString("banner_image")
                val bAdsType = item.getString("banner_url")
                item.getString("banner_status")
                bannerList.add(BannerItem(bAppId, bAdsType))
            }

            var editor = subscriptionStore.prefs.edit()
            // Gson serialises the whole banner list as one JSON string under "appBanner" in the
            // subscription store's preferences.
            editor.putString("appBanner", JsonConverter().toJson(bannerList))
            editor.apply()

            if (subArray != null) {
                // Each subscription must carry all eight fields. The code and four titles form the
                // SubscriptionItem.
                for (i in 0 until subArray.length()) {
                    val item = subArray.getJSONObject(i)
                    item.getInt("subscription_id")
                    item.getString("app_id")
                    val s1 = item.getString("subscription_code")
                    val s2 = item.getString("subscription_title_one")
                    val s3 = item.getString("subscription_title_two")
                    val s4 = item.getString("subscription_title_three")
                    val s5 = item.getString("subscription_title_four")
                    item.getString("subscription_primary")
                    item.getString("subscription_status")
                    subList.add(SubscriptionItem(s1, s2, s3, s4, s5))
                }
            }

            // The whole accumulated list is handed to the store in one call.
            subscriptionStore.saveSubscriptions(subList)


            // Counters go to the subscription store's preferences, while app info and flags below
            // go to appPreferences. Each apply updates memory at once and writes to disk
            // asynchronously.
            editor = subscriptionStore.prefs.edit()
            editor.putInt("universalCounterOne", adsCountOne)
            editor.apply()
            editor = subscriptionStore.prefs.edit()
            editor.putInt("universalCounterTwo", adsCountTwo)
            editor.apply()
            editor = subscriptionStore.prefs.edit()
            editor.putInt("universalCounterThree", adsCountThree)
            editor.apply()
            editor = subscriptionStore.prefs.edit()
            editor.putInt("universalCounterFour", adsCountFour)
            editor.apply()
            editor = subscriptionStore.prefs.edit()
            editor.putInt("reviewCounter", reviewCount)
            editor.apply()

            editor = appPreferences.prefs.edit()
            editor.putString("appPackage", appPackageName)
            editor.apply()
            editor = appPreferences.prefs.edit()
            editor.putString("appStore", storeLink)
            editor.apply()
            editor = appPreferences.prefs.edit()
            editor.putString("AppEmail", supportEmail)
            editor.apply()
            editor = appPreferences.prefs.edit()
            editor.putString("appPrivacy", privacyLink)
            editor.apply()
            editor = appPreferences.prefs.edit()
            editor.putString("appTerms", termsLink)
            editor.apply()


            var isEnabled: Boolean
            // Remote flags arrive as strings and go through toBoolean, so "True" gives true while
            // "1" or "yes" gives false.
            val isAds = isAdsActive.toBoolean()
            isEnabled = isAds

            editor = appPreferences.prefs.edit()
            editor.putBoolean("isAppAds", isEnabled)
            editor.apply()

            val isSplashAds = isSplashAdsActive.toBoolean()
            isEnabled = isSplashAds

            editor = appPreferences.prefs.edit()
            editor.putBoolean("isSplashAds", isEnabled)
            editor.apply()


            val isScreenAds = isScreenAdsActive.toBoolean()
            isEnabled = isScreenAds

            editor = appPreferences.prefs.edit()
            editor.putBoolean("isScreenAds", isEnabled)
            editor.apply()


            val isReward = isRewardActive.toBoolean()
            isEnabled = isReward

            editor = appPreferences.prefs.edit()
            editor.putBoolean("isRewardAds", isEnabled)
            editor.apply()


            val isBanner = isBannerActive.toBoolean()
            isEnabled = isBanner

            editor = appPreferences.prefs.edit()
            editor.putBoolean("isAppBanner", isEnabled)
            editor.apply()


            val isOpen = isOpenActive.toBoolean()
            isEnabled = isOpen

            editor = appPreferences.prefs.edit()
            editor.putBoolean("isAppOpen", isEnabled)
            editor.apply()


            val isSub = isSubActive.toBoolean()
            isEnabled = isSub

            editor = appPreferences.prefs.edit()
            editor.putBoolean("isAppSubscription", isEnabled)
            editor.apply()

            val isReview = isReviewActive.toBoolean()
            isEnabled = isReview

            editor = appPreferences.prefs.edit()
            editor.putBoolean("isAppReview", isEnabled)
            editor.apply()


            // Uses the same source string as isAppReview, so both keys always hold the same value.
            val isActiveReview = isReviewActive.toBoolean()
            isEnabled = isActiveReview

            editor = appPreferences.prefs.edit()
            editor.putBoolean("isActiveReview", isEnabled)
            editor.apply()


            // Unlike the other flags, this uses exact comparison. "True" gives false here, where
            // toBoolean would give true.
            val isUpdate = isUpdateActive == "true"
            isEnabled = isUpdate

            editor = appPreferences.prefs.edit()
            editor.putBoolean("isAppUpdate", isEnabled)
            editor.apply()


            editor = appPreferences.prefs.edit()
            editor.putString("appUpdateTitle", updateTitle)
            editor.apply()

            editor = appPreferences.prefs.edit()
            editor.putString("appUpdateDescription", updateSubtitle)
            editor.apply()

            editor = appPreferences.prefs.edit()
            editor.putString("appUpdateButton", updatePositive)
            editor.apply()

            editor = appPreferences.prefs.edit()
            editor.putString("appUpdateUrl", updateUrl)
            editor.apply()

            editor = appPreferences.prefs.edit()
            editor.putString("bannerAdsOne", bannerAdsOne)
            editor.apply()
            editor = appPreferences.prefs.edit()
            editor.putString("bannerAdsTwo", bannerAdsTwo)
            editor.apply()
            editor = appPreferences.prefs.edit()
            editor.putString("bannerAdsThree", bannerAdsThree)
            editor.apply()
            editor = appPreferences.prefs.edit()
            editor.putString("bannerAdsFour", bannerAdsFour)
            editor.apply()
            editor = appPreferences.prefs.edit()
            editor.putString("bannerAdsFive", bannerAdsFive)
            editor.apply()
            editor = appPreferences.prefs.edit()
            editor.putString("nativeAdsOne", nativeAdsOne)
            editor.apply()
            editor = appPreferences.prefs.edit()
            editor.putString("nativeAdsTwo", nativeAdsTwo)
            editor.apply()
            editor = appPreferences.prefs.edit()
            editor.putString("nativeAdsThree", nativeAdsThree)
            editor.apply()
            editor = appPreferences.prefs.edit()
            editor.putString("nativeAdsFour", nativeAdsFour)
            editor.apply()
            editor = appPreferences.prefs.edit()
            editor.putString("nativeAdsFive", nativeAdsFive)
            editor.apply()
            editor = appPreferences.prefs.edit()
            editor.putString("nativeAdsSix", nativeAdsSix)
            editor.apply()
            editor = appPreferences.prefs.edit()
            editor.putString("nativeAdsSeven", nativeAdsSeven)
            editor.apply()
            editor = appPreferences.prefs.edit()
            editor.putString("nativeAdsEight", nativeAdsEight)
            editor.apply()
            editor = appPreferences.prefs.edit()
            editor.putString("nativeAdsNine", nativeAdsNine)
            editor.apply()
            editor = appPreferences.prefs.edit()
            editor.putString("nativeAdsTen", nativeAdsTen)
            editor.apply()
            editor = appPreferences.prefs.edit()
            editor.putString("interstitialAdsOne", interstitialAdsOne)
            editor.apply()
            editor = appPreferences.prefs.edit()
            editor.putString("interstitialAdsTwo", interstitialAdsTwo)
            editor.apply()
            editor = appPreferences.prefs.edit()
            editor.putString("interstitialAdsThree", interstitialAdsThree)
            editor.apply()
            editor = appPreferences.prefs.edit()
            editor.putString("interstitialAdsFour", interstitialAdsFour)
            editor.apply()
            editor = appPreferences.prefs.edit()
            editor.putString("interstitialAdsFive", interstitialAdsFive)
            editor.apply()
            editor = appPreferences.prefs.edit()
            editor.putString("interstitialAdsSix", interstitialAdsSix)
            editor.apply()
            editor = appPreferences.prefs.edit()
            editor.putString("interstitialAdsSeven", interstitialAdsSeven)
            editor.apply()
            editor = appPreferences.prefs.edit()
            editor.putString("interstitialAdsEight", interstitialAdsEight)
            editor.apply()
            editor = appPreferences.prefs.edit()
            editor.putString("interstitialAdsNine", interstitialAdsNine)
            editor.apply()
            editor = appPreferences.prefs.edit()
            editor.putString("interstitialAdsTen", interstitialAdsTen)
            editor.apply()
            editor = appPreferences.prefs.edit()
            // setupBillingAndAds later reads this string back and splits it on "@" and "#".
            editor.putString("openAdsOne", openAdsOne)
            editor.apply()
            editor = appPreferences.prefs.edit()
            editor.putString("rewardsAdsOne", rewardsAdsOne)
            editor.apply()

            // Runs after all applies, and SharedPreferences apply updates the in-memory values
            // immediately, so the reads in setupBillingAndAds see the new configuration.
            setupBillingAndAds()
        } catch (e: JSONException) {
            // The failure is logged with its stack trace. Nothing retries or advances the splash.
            Log.e("SplashActivity", "setData: " + e.message)
            e.printStackTrace()
        }
    }




    /**
     * Static state shared by every instance and by other classes. Each onCreate reassigns the
     * helpers and the scheduler.
     */
    companion object {

        lateinit var serverConfig: SkinApi

        lateinit var appPreferences: PrefsStore

        lateinit var subscriptionStore: SubscriptionStore

        var adsCountOne = 0

        var adsCountTwo = 0

        var adsCountThree = 0

        var adsCountFour = 0

        var reviewCount = 0

        lateinit var adLoader: AdLoader

        lateinit var interstitialAds: InterstitialAdManager

        lateinit var adTracker: NativeAdLoader

        @JvmField
        var loadAttempts = 0

        /**
         * goOn reads this as one of its two conditions. This class never sets it.
         */
        @JvmField
        var isSplashFinished = false

        /**
         * Replaced on each onCreate and shut down in goOn or by the next onCreate.
         */
        var scheduler: ScheduledExecutorService? = null
    }
}
