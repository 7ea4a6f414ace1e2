/*
 * Holds process-wide static state: the app-open ad manager, plus flags named for skipping that ad
 * and for the splash screen being active.
 */
package app.ads;

import android.app.Application;
import com.lib.master.ads.OpenAds;

/** The application base that owns the app-open ad manager. */
public class BaseApplication extends Application {
    public static OpenAds openAds;
    public static boolean skipOpenAd;
    public static boolean splashActivityIsActive;
}
