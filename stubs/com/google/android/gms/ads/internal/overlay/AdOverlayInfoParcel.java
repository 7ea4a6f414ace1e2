package com.google.android.gms.ads.internal.overlay;

import adclient.AdClickListener;
import adcore.AdEventListener;
import adoverlay.LaunchIntentInfo;
import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Google Mobile Ads' AdOverlayInfoParcel: y the overlay type, q its ad webview, p and M
 * the click and event listeners, r the host of the current activity, o the launch info, w the
 * overlay listener, A the version info.
 */
public class AdOverlayInfoParcel implements Parcelable {
    public interface ActivityHost {
        Activity currentActivity();
    }

    public static final class VersionInfo {
        public final boolean useClientJar;

        public VersionInfo(boolean useClientJar) {
            this.useClientJar = useClientJar;
        }
    }

    public int y;
    public Object q;
    public AdClickListener p;
    public AdEventListener M;
    public ActivityHost r = () -> null;
    public LaunchIntentInfo o;
    public Object w;
    public VersionInfo A = new VersionInfo(false);

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only y crosses a parcel; every other field comes back as its default after createFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(y);
    }

    public static final Creator<AdOverlayInfoParcel> CREATOR = new Creator<AdOverlayInfoParcel>() {
        @Override
        public AdOverlayInfoParcel createFromParcel(Parcel source) {
            AdOverlayInfoParcel parcel = new AdOverlayInfoParcel();
            parcel.y = source.readInt();
            return parcel;
        }

        @Override
        public AdOverlayInfoParcel[] newArray(int size) {
            return new AdOverlayInfoParcel[size];
        }
    };
}
