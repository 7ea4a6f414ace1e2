/*
 * Coordinates interstitial ads from Google and Facebook. showInterstitial decodes an ad-code
 * string to choose the order of networks and the placement IDs, then starts a load.
 * showProgressDialog opens a blocking dialog and, one second later, runs InterstitialShowTask to
 * show whichever ad is ready. Loaded ads live in static fields shared by all instances, while
 * failure counts belong to each instance; once a network reaches 3 failures it is no longer
 * requested. An ad is shown only if a load finished before the show task runs.
 */
package ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.apps.roblox.skins.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

public final class InterstitialAdManager {

  /**
   * Static so that dismissProgressDialog and the show task reach the dialog from the latest
   * showProgressDialog call; dismissing before any dialog was shown throws NullPointerException.
   */
  public static Dialog progressDialog;

  /**
   * A non-null value means a Google ad is ready; load callbacks set it, and the show task or a
   * failed load clears it.
   */
  public static com.google.android.gms.ads.interstitial.InterstitialAd googleAd;
  public static InterstitialAd facebookAd;
  public static InterstitialAdListener facebookListener;

  /**
   * Compared against 3 in every fallback decision and only ever increased by the code here.
   */
  public int googleFailures;
  public int facebookFailures;

  /**
   * Loads without any fallback: on failure this callback only clears googleAd and counts the
   * failure.
   */
  public final void loadGoogleInterstitial(final Context context, final String placementId) {
    final AdRequest request = new AdRequest(new AdRequest.Builder());
    com.google.android.gms.ads.interstitial.InterstitialAd.load(context, placementId, request, new InterstitialAdLoadCallback() {
      @Override
      public void onAdFailedToLoad(LoadAdError error) {
        Log.e("AdsTAG-Interstitial-Google", "Interstitial Not Loaded: " + error.getMessage());
        googleAd = null;
        googleFailures++;
      }

      @Override
      public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
        googleAd = ad;
        googleAd.setFullScreenContentCallback(new GoogleInterstitialCallback());
      }
    });
  }

  /**
   * Expects adCode shaped like "google#id1#true@facebook#id2": left half mode#firstId#flag, right
   * half mode#secondId. That example gives mode google-facebook, loads Google with id1 and falls
   * back to Facebook with id2. Fewer parts throw ArrayIndexOutOfBoundsException.
   */
  public final void showInterstitial(final Context context, String adCode) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(adCode, "adCode");

    // split on "@" and drop trailing empty parts
    List<String> parts = new kotlin.text.Regex("@").split(adCode, 0);
    Collection trimmedParts = kotlin.collections.CollectionsKt.emptyList();
    if (!parts.isEmpty()) {
      // Walks back to the last non-empty part and keeps everything up to it, so ["a","b","",""]
      // becomes ["a","b"], and a list of only empty parts becomes empty.
      ListIterator<String> listIterator = parts.listIterator(parts.size());
      while (listIterator.hasPrevious()) {
        if (listIterator.previous().length() != 0) {
          trimmedParts = kotlin.collections.CollectionsKt.take(parts, listIterator.nextIndex() + 1);
          break;
        }
      }
    }
    String[] array = (String[]) trimmedParts.toArray(new String[0]);
    // At least two parts must remain after trimming, or this indexing throws.
    String adCodeBothType = array[0];
    String adCodeAdId = array[1];

    List<String> splitStringListBothAd = new kotlin.text.Regex("#").split(adCodeBothType, 0);
    Collection trimmedBothAd = kotlin.collections.CollectionsKt.emptyList();
    if (!splitStringListBothAd.isEmpty()) {
      ListIterator<String> listIterator = splitStringListBothAd.listIterator(splitStringListBothAd.size());
      while (listIterator.hasPrevious()) {
        if (listIterator.previous().length() != 0) {
          trimmedBothAd = kotlin.collections.CollectionsKt.take(splitStringListBothAd, listIterator.nextIndex() + 1);
          break;
        }
      }
    }
    String[] arrayBothAd = (String[]) trimmedBothAd.toArray(new String[0]);
    String bothAdCode = arrayBothAd[0];
    String bothAdID = arrayBothAd[1];
    String isRetry = arrayBothAd[2];
    // parseBoolean is true only for "true" in any letter case; any other flag skips loading
    // entirely, and nothing is logged.
    boolean isDataLoaded = Boolean.parseBoolean(isRetry);


    List<String> splitStringListRight = new kotlin.text.Regex("#").split(adCodeAdId, 0);
    Collection trimmedRight = kotlin.collections.CollectionsKt.emptyList();
    if (!splitStringListRight.isEmpty()) {
      ListIterator<String> listIterator = splitStringListRight.listIterator(splitStringListRight.size());
      while (listIterator.hasPrevious()) {
        if (listIterator.previous().length() != 0) {
          trimmedRight = kotlin.collections.CollectionsKt.take(splitStringListRight, listIterator.nextIndex() + 1);
          break;
        }
      }
    }
    String[] arrayRight = (String[]) trimmedRight.toArray(new String[0]);
    String adCodeType = arrayRight[0];
    String adID = arrayRight[1];
    // For example, "Google" and "facebook" give "Google-facebook", which the checks below match
    // after trimming and ignoring case.
    String eventNameType = bothAdCode + '-' + adCodeType;

    if (isDataLoaded) {
      String logTag;
      if (!kotlin.text.StringsKt.equals(eventNameType.trim(), "google-google", true)) {
        if (!kotlin.text.StringsKt.equals(eventNameType.trim(), "facebook-facebook", true)) {
          // In google-facebook mode, Google is tried first with the left ID, and
          // GoogleInterstitialLoadCallback falls back to Facebook with the right ID.
          if (kotlin.text.StringsKt.equals(eventNameType.trim(), "google-facebook", true)) {
            // Returns early only when both networks already hold an ad; one ready ad alone does
            // not stop a new Google load from replacing googleAd.
            if (googleAd != null && facebookAd != null && facebookAd.isAdLoaded()) {
              return;
            }
            if (googleFailures < 3) {
              com.google.android.gms.ads.interstitial.InterstitialAd.load(context, bothAdID, new AdRequest(new AdRequest.Builder()), new GoogleInterstitialLoadCallback(this, context, adID));
              return;
            }
            // Reached only after Google has failed 3 times; Facebook is then loaded directly with
            // the right ID, without the Google fallback.
            if (facebookFailures < 3) {
              loadFacebookInterstitial(context, adID);
              return;
            }
          } else {
            // Any other pair, including facebook-google and unrecognised ones, tries Facebook
            // first with the left ID; its listener falls back to Google with the right ID.
            if (googleAd != null && facebookAd != null && facebookAd.isAdLoaded()) {
              return;
            }
            if (facebookFailures < 3) {
              // Built inline rather than through loadFacebookInterstitial so that the listener
              // carrying the Google fallback is attached.
              InterstitialAd ad = new InterstitialAd(context, bothAdID);
              facebookAd = ad;
              facebookListener = new FacebookInterstitialListener(this, context, adID);
              ad.loadAd(ad.buildLoadAdConfig().withAdListener(facebookListener).build());
              return;
            }
            if (googleFailures < 3) {
              loadGoogleInterstitial(context, adID);
              return;
            }
          }
          // Reached in a mixed mode once both networks have failed 3 times.
          Log.e("AdsTAG-Interstitial-Both", "Interstitial ads are frequently loaded.");
          return;
        }
        // In facebook-facebook mode only Facebook is used, with the left ID and no fallback; a
        // loaded ad already held skips the request.
        if (facebookAd != null && facebookAd.isAdLoaded()) {
          return;
        }
        if (facebookFailures < 3) {
          loadFacebookInterstitial(context, bothAdID);
          return;
        }
        logTag = "AdsTAG-Interstitial-Facebook";
      } else {
        // In google-google mode the request is skipped while any Google ad is held, loaded or not
        // yet shown.
        if (googleAd != null) {
          return;
        }
        if (googleFailures < 3) {
          loadGoogleInterstitial(context, bothAdID);
          return;
        }
        logTag = "AdsTAG-Interstitial-Google";
      }
      Log.e(logTag, "Interstitial ads are frequently loaded.");
    }


  }

  /**
   * The dialog cannot be cancelled and has a transparent background; after 1000 ms the show task
   * runs, dismisses it and calls callback. new Handler() binds to the calling thread's Looper, so
   * this must run on a thread that has one.
   */
  public final void showProgressDialog(Context context, Callback callback) {
    Intrinsics.checkNotNullParameter(context, "context");

    progressDialog = new Dialog(context);
    // getWindow can return null, in which case requireNonNull throws before the dialog is shown.
    Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    progressDialog.setContentView(R.layout.dialog_progress);
    progressDialog.setCancelable(false);
    progressDialog.show();

    new Handler().postDelayed(new InterstitialShowTask(context, this, callback), 1000);
  }

  public final void dismissProgressDialog() {
    progressDialog.dismiss();
  }

  /**
   * Replaces the static facebookAd and facebookListener. The listener created here only logs and
   * counts failures, so it never falls back to Google.
   */
  public final void loadFacebookInterstitial(final Context context, final String placementId) {

    facebookAd = new InterstitialAd(context, placementId);
    facebookListener = new InterstitialAdListener() {
      @Override
      public void onError(Ad ad, AdError adError) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(adError, "adError");
        Log.e("AdsTAG-Interstitial-Facebook", "Interstitial ad failed to load: " + adError.getErrorMessage());
        facebookFailures++;
      }

      @Override
      public void onAdClicked(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.e("AdsTAG-Interstitial-Facebook", "Interstitial ad clicked!");
      }

      @Override
      public void onAdLoaded(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.e("AdsTAG-Interstitial-Facebook", "Interstitial ad is loaded and ready to be displayed!");
      }

      @Override
      public void onInterstitialDismissed(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.e("AdsTAG-Interstitial-Facebook", "Interstitial ad dismissed.");
      }

      @Override
      public void onInterstitialDisplayed(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.e("AdsTAG-Interstitial-Facebook", "Interstitial ad displayed.");
      }

      @Override
      public void onLoggingImpression(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.e("AdsTAG-Interstitial-Facebook", "Interstitial ad impression logged!");
      }
    };

    // load the ad
    facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(facebookListener).build());

  }

  /**
   * InterstitialShowTask calls this once per scheduled show, whether or not an ad was displayed.
   */
  public interface Callback {
    void onFinished();
  }

}
