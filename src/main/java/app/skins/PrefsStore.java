/*
 * Typed access to the private "prefFile" preferences. Boolean flags default to false, and the
 * ad-unit strings default to their own key names when nothing is stored. Only the
 * purchasing-screen flag is written through this class.
 */
package app.skins;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PrefsStore {
    public final SharedPreferences prefs;

    public PrefsStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("prefFile", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026e\", Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
    }

    public final Boolean getCheckedPermission() {
        // Boxed from a primitive read, so the result is never null.
        return this.prefs.getBoolean("checkedPermission", false);
    }

    public final String getInterstitialAdsTwo() {
        return this.prefs.getString("interstitialAdsTwo", "interstitialAdsTwo");
    }

    public final String getNativeAdsOne() {
        // With nothing stored, the key name itself comes back, e.g. "nativeAdsOne"; the other
        // string getters work the same way.
        return this.prefs.getString("nativeAdsOne", "nativeAdsOne");
    }

    public final String getOpenAdsOne() {
        return this.prefs.getString("openAdsOne", "openAdsOne");
    }

    public final boolean isPurchasingScreen() {
        return this.prefs.getBoolean("purchasingScreen", false);
    }

    public final boolean isAppAds() {
        return this.prefs.getBoolean("isAppAds", false);
    }

    public final boolean isAppOpen() {
        return this.prefs.getBoolean("isAppOpen", false);
    }

    public final boolean isAppSubscription() {
        return this.prefs.getBoolean("isAppSubscription", false);
    }

    public final void setPurchasingScreen(boolean purchasing) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("purchasingScreen", purchasing);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following read already sees the new flag.
        editor.apply();
    }
}
