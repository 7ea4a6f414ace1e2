/*
 * Shows one native ad from either Google or Facebook inside a FrameLayout, picking the network
 * order from an ad-code string. loadAdByCode parses that code and then calls loadGoogleAd or
 * loadFacebookAd, or builds a Google loader itself for the google-facebook case. In that case the
 * listener it attaches also gets the Facebook id. populateNativeAdView draws whatever Google ad is
 * held in the companion nativeAd. loadFacebookAd renders through renderFacebookAd once its ad
 * loads. The two failure counters live on the instance and persist between calls, and loadAdByCode
 * stops picking a network once its counter reaches 3.
 */
package ads

import a5.b3_2
import a5.c3_2
import a5.g0_2
import a5.j_2
import a5.p_2
import a5.t3_2
import android.app.Activity
import android.content.Context
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.apps.roblox.skins.R
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd as GoogleNativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import d6.a20
import d6.qv
import d6.ws
import java.util.Locale
import com.google.android.gms.common.internal.Preconditions

/**
 * Reuse one instance across loads, because its two counters are what throttle loadAdByCode.
 */
class NativeAdLoader {

    /**
     * Raised by the AdListener in loadGoogleAd on each failed load. loadAdByCode skips Google
     * loads once this is 3 or more.
     */
    @JvmField
    var googleFailureCount = 0
    /**
     * Raised by onError in loadFacebookAd. loadAdByCode skips Facebook loads once this is 3 or
     * more.
     */
    @JvmField
    var facebookFailureCount = 0

    companion object {
        /**
         * Static, so every loader instance shares it. It must hold an ad before
         * populateNativeAdView runs, or the ad!! there throws.
         */
        @JvmField
        var nativeAd: GoogleNativeAd? = null
    }

    /**
     * Inflates layoutId, whose root must be a NativeAdView holding every R.id.ad_* view used
     * below. The context must be an Activity or the cast throws. The frame's old children are
     * replaced, each asset view is bound, and then each is filled from nativeAd.
     */
    fun populateNativeAdView(context: Context, frameLayout: FrameLayout, layoutId: Int) {
        val ad = nativeAd
        val adView = (context as Activity).layoutInflater
            .inflate(layoutId, null) as NativeAdView
        frameLayout.removeAllViews()
        frameLayout.addView(adView)
        val mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        adView.mediaView = mediaView
        val headline = adView.findViewById<TextView>(R.id.ad_headline)
        headline.isSelected = true
        adView.headlineView = headline
        val body = adView.findViewById<TextView>(R.id.ad_body)
        body.isSelected = true
        adView.bodyView = body
        adView.callToActionView =
            adView.findViewById<Button>(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        val price = adView.findViewById<TextView>(R.id.ad_price)
        price.isSelected = true
        adView.priceView = price
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        val store = adView.findViewById<TextView>(R.id.ad_store)
        store.isSelected = true
        adView.storeView = store
        val advertiser = adView.findViewById<TextView>(R.id.ad_advertiser)
        advertiser.isSelected = true
        adView.advertiserView = advertiser
        (adView.headlineView as TextView?)!!.text = ad!!.headline
        adView.mediaView!!.setMediaContent(ad.mediaContent)
        // Missing text assets use INVISIBLE, which keeps their space in the layout, while a
        // missing icon uses GONE so its space collapses.
        if (ad.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView?)!!.text = ad.body
        }
        if (ad.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            // Capitalises the first letter and lowercases the rest, so INSTALL NOW becomes Install
            // now.
            val cta = "${ad.callToAction.substring(0, 1).uppercase(Locale.getDefault())}${
                ad.callToAction.substring(1).lowercase(Locale.getDefault())
            }"
            (adView.callToActionView as Button?)!!.text = cta
        }
        if (ad.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView?)!!.setImageDrawable(ad.icon!!.drawable)
            adView.iconView!!.visibility = View.VISIBLE
        }
        if (ad.price == null) {
            adView.priceView!!.visibility = View.INVISIBLE
        } else {
            adView.priceView!!.visibility = View.VISIBLE
            (adView.priceView as TextView?)!!.text = ad.price
        }
        if (ad.store == null) {
            adView.storeView!!.visibility = View.INVISIBLE
        } else {
            adView.storeView!!.visibility = View.VISIBLE
            (adView.storeView as TextView?)!!.text = ad.store
        }
        // starRating is a Double, and RatingBar takes a Float.
        if (ad.starRating == null) {
            adView.starRatingView!!.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar?)!!.rating =
                ad.starRating?.toFloat()!!
            adView.starRatingView!!.visibility = View.VISIBLE
        }
        // Called after every asset view is assigned and filled, so the ad is registered against
        // the complete view.
        adView.setNativeAd(ad)
    }

    /**
     * Requests one Google native ad for adUnitId, with a callback built from the layout and frame
     * plus a logging AdListener. Unlike loadAdByCode, it checks no failure counter.
     */
    fun loadGoogleAd(context: Context, adUnitId: String, frameLayout: FrameLayout,layoutId: Int) {
        Preconditions.checkNotNull(context, "context cannot be null")
        val client = p_2.f.b
        val builder =
            j_2(client, context, adUnitId, ws()).d(context, false) as g0_2
        val googleNativeCallback = FacebookNativeLoadCallback(this,context,frameLayout,layoutId)

        // Each builder step has its own try, so a RemoteException in one step only logs and the
        // later steps still run.
        try {
            builder.S3(qv(googleNativeCallback))
        } catch (e: RemoteException) {
            a20.h("Failed to add google native ad listener", e)
        }

        val googleListener = object : AdListener(){
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // A failure is the only event here that changes state; clicks and impressions just
                // log.
                googleFailureCount++
                Log.e("AdsTAG-Native-Google", adError.message)
            }

            override fun onAdClicked() {
                Log.e("AdsTAG-Native-Google", "Native ad clicked!")
            }
            override fun onAdImpression() {
                Log.e("AdsTAG-Native-Google", "Native ad impression logged!")
            }
        }

        try {
            builder.I1(t3_2(googleListener))
        } catch (e: RemoteException) {
            a20.h("Failed to set AdListener.", e)
        }

        // The catch still yields an AdLoader, so loadAd below runs in both cases.
        val adLoader = try {
            AdLoader(context, builder.c())
        } catch (e: RemoteException) {
            a20.e("Failed to build AdLoader.", e)
            AdLoader(context, b3_2(c3_2()))
        }
        val adRequest = AdRequest(AdRequest.Builder())
        adLoader.loadAd(adRequest)

    }


    // adCode holds two "#"-separated configurations joined by "@"
    fun loadAdByCode(
        context: Context,
        adCode: String,
        frameLayout: FrameLayout,
        nativeClicked: FrameLayout
    ) {
        // Example: google#id1#true#false@facebook#id2 gives google = [google, id1, true, false]
        // and facebook = [facebook, id2], so adCombination is google-facebook. Fewer groups or
        // fields throw ArrayIndexOutOfBoundsException.
        val parts = adCode.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val google = parts[0].split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val facebook = parts[1].split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val googleFormat = google[0]
        val googleAdId = google[1]
        // parseBoolean gives true only for true in any letter case, and false for anything else,
        // including typos.
        val googleIsActive = java.lang.Boolean.parseBoolean(google[2])
        val hasCallToAction = java.lang.Boolean.parseBoolean(google[3])
        val facebookFormat = facebook[0]
        val facebookAdId = facebook[1]
        val adCombination = "$googleFormat-$facebookFormat"
        // An inactive code leaves the frame as it was and loads nothing.
        if (googleIsActive) {
            frameLayout.visibility = View.VISIBLE
        }
        // nativeClicked is only ever made visible here, so it stays shown after a later code sets
        // the flag to true.
        if (!hasCallToAction) {
            nativeClicked.visibility = View.VISIBLE
        }
        if (googleIsActive) {

            // trim with it <= ' ' strips spaces and control characters, and ignoreCase lets
            // GOOGLE-Google match.
            if (adCombination.trim { it <= ' ' }.equals("google-google", ignoreCase = true)) {


                if (googleFailureCount < 3) {

                    loadGoogleAd(context,googleAdId,frameLayout,R.layout.container_google_native)

                } else {
                    Log.e("AdsTAG-Native-Google", "Native ads are frequently loaded.")
                }

            } else if (adCombination.trim { it <= ' ' }.equals("facebook-facebook", ignoreCase = true)) {


                if (facebookFailureCount < 3) {

                    // Passes the id from the first group.
                    this.loadFacebookAd(context,googleAdId,frameLayout,R.layout.container_facebook_native)

                } else {
                    Log.e("AdsTAG-Native-Facebook", "Native ads are frequently loaded.")
                }

            } else {

                // Google is tried first, and GoogleNativeListener receives facebookAdId. Once
                // Google has failed 3 times, Facebook is requested directly.
                if (adCombination.trim { it <= ' ' }.equals("google-facebook", ignoreCase = true)) {

                    if (googleFailureCount < 3) {

                        val client = p_2.f.b
                        val builder =
                            j_2(client, context, googleAdId, ws()).d(context, false) as g0_2
                        // Unlike loadGoogleAd, this callback gets no layout id.
                        val googleNativeCallback = GoogleNativeLoadCallback(this,context,frameLayout)

                        try {
                            builder.S3(qv(googleNativeCallback))
                        } catch (e: RemoteException) {
                            a20.h("Failed to add google native ad listener", e)
                        }

                        val googleListener = GoogleNativeListener(this,context,facebookAdId,frameLayout)

                        try {
                            builder.I1(t3_2(googleListener))
                        } catch (e: RemoteException) {
                            a20.h("Failed to set AdListener.", e)
                        }

                        val adLoader = try {
                            AdLoader(context, builder.c())
                        } catch (e: RemoteException) {
                            a20.e("Failed to build AdLoader.", e)
                            AdLoader(context, b3_2(c3_2()))
                        }
                        val adRequest = AdRequest(AdRequest.Builder())
                        adLoader.loadAd(adRequest)




                    } else if (facebookFailureCount < 3) {

                        this.loadFacebookAd(context,facebookAdId,frameLayout,R.layout.container_facebook_native)

                    } else {
                        Log.e("AdsTAG-Native-Both", "Native ads are frequently loaded.")
                    }

                } else {


                    // Every other combination lands here, such as facebook-google or an unknown
                    // format like admob-facebook. Facebook is tried first, and Google only once
                    // Facebook has failed 3 times.
                    if (facebookFailureCount < 3) {

                        // The Facebook ad is built with the first group's id, while its listener
                        // gets facebookAdId.
                        val nativeAd = NativeAd(context, googleAdId)
                        val facebookListener = FacebookNativeListener(this,context,facebookAdId,frameLayout,nativeAd)
                        nativeAd.loadAd(
                            nativeAd.buildLoadAdConfig()
                                .withAdListener(facebookListener)
                                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                                .build()
                        )



                    } else if (googleFailureCount < 3) {

                        // Passes the second group's id to the Google loader.
                        loadGoogleAd(context,facebookAdId,frameLayout,R.layout.container_google_native)

                    } else {
                        Log.e("AdsTAG-Native-Both", "Native ads are frequently loaded.")
                    }

                }

            }

        }


    }

    /**
     * Requests one Facebook native ad with all media cached, and hands it to renderFacebookAd with
     * layoutId when it loads.
     */
    fun loadFacebookAd(context: Context,adUnitId: String,frameLayout: FrameLayout,layoutId:Int) {
        val nativeAd = NativeAd(context, adUnitId)
        // Create a listener for the native Facebook Ad
        val facebookListener: NativeAdListener = object : NativeAdListener {
            override fun onMediaDownloaded(ad: Ad) {
                // Native ad finished downloading all assets
                Log.e("AdsTAG-Native-Facebook", "Native ad finished downloading all assets.")
            }

            override fun onError(ad: Ad, adError: AdError) {
                // This is the counter that loadAdByCode compares with 3.
                facebookFailureCount++
                Log.e(
                    "AdsTAG-Native-Facebook",
                    "Native ad failed to load: " + adError.errorMessage
                )
            }

            override fun onAdLoaded(ad: Ad) {
                // Native ad is loaded and ready to be displayed
                Log.e("AdsTAG-Native-Facebook", "Native ad is loaded and ready to be displayed!")
                // Renders only when the callback is for the ad this call created, compared by
                // identity.
                if (nativeAd == null || nativeAd !== ad) {
                    return
                }
                renderFacebookAd(context,nativeAd!!,frameLayout,layoutId)
            }

            override fun onAdClicked(ad: Ad) {
                // Native ad clicked
                Log.e("AdsTAG-Native-Facebook", "Native ad clicked!")
            }

            override fun onLoggingImpression(ad: Ad) {
                // Native ad impression
                Log.e("AdsTAG-Native-Facebook", "Native ad impression logged!")
            }
        }

        // Request an ad
        nativeAd.loadAd(
            nativeAd.buildLoadAdConfig()
                .withAdListener(facebookListener)
                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                .build()
        )
    }

    /**
     * Appends the inflated layout to frameLayout without clearing it, unlike populateNativeAdView,
     * so repeated calls stack ad views. The root of layoutId must be a LinearLayout.
     */
    fun renderFacebookAd(context: Context,nativeAd: NativeAd, frameLayout: FrameLayout, layoutId: Int) {
        // Unregister last ad
        nativeAd.unregisterView()
        // Inflating with the parent but attachToRoot false gives the view FrameLayout layout
        // params before addView attaches it.
        val adView: LinearLayout = LayoutInflater.from(context).inflate(layoutId, frameLayout, false) as LinearLayout
        frameLayout.addView(adView)
        val adChoicesContainer =
            adView.findViewById<LinearLayout>(R.id.ad_choices_container)
        adChoicesContainer.removeAllViews()

        // Create native UI using the ad metadata.
        val nativeAdIcon =
            adView.findViewById<com.facebook.ads.MediaView>(R.id.native_ad_icon)
        val nativeAdTitle = adView.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdMedia = adView.findViewById<com.facebook.ads.MediaView>(R.id.native_ad_media)
        val nativeAdSocialContext = adView.findViewById<TextView>(R.id.native_ad_social_context)
        val nativeAdBody = adView.findViewById<TextView>(R.id.native_ad_body)
        val sponsoredLabel = adView.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction = adView.findViewById<Button>(R.id.native_ad_call_to_action)

        // Set the Text.
        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        nativeAdSocialContext.text = nativeAd.adSocialContext
        nativeAdCallToAction.visibility =
            if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        // Same casing rule as the Google button, so BOOK NOW becomes Book now.
        nativeAdCallToAction.text =
            nativeAd.adCallToAction.substring(0, 1)
                .uppercase(Locale.getDefault()) + nativeAd.adCallToAction
                .substring(1).lowercase(
                    Locale.getDefault()
                )
        sponsoredLabel.text = nativeAd.sponsoredTranslation

        // Create a list of clickable views
        val clickableViews: MutableList<View> = ArrayList()
        // Only the title and button take clicks; media and icon are passed to the registration
        // call separately.
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
            adView,
            nativeAdMedia,
            nativeAdIcon,
            clickableViews
        )


    }

}
