package a5;

import android.os.RemoteException;
import ads.gma.AdsStandIn;

/** Stand-in for Google Mobile Ads' AdLoader builder: S3 forNativeAd, I1 withAdListener, c build. */
public final class g0_2 {
    private final String adUnitId;
    private d6.qv nativeListener;
    private t3_2 adListener;

    public g0_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void S3(d6.qv listener) throws RemoteException {
        this.nativeListener = listener;
    }

    public void I1(t3_2 listener) throws RemoteException {
        this.adListener = listener;
    }

    public b3_2 c() throws RemoteException {
        return new b3_2(new c3_2()) {
            @Override
            public void load(com.google.android.gms.ads.AdRequest request) {
                AdsStandIn.post(() -> {
                    if (AdsStandIn.hasId(adUnitId)) {
                        if (nativeListener != null) nativeListener.listener.onNativeAdLoaded(new com.google.android.gms.ads.nativead.NativeAd());
                        // Reports an impression right on load, unlike Google Mobile Ads, which
                        // reports it only once the ad is shown.
                        if (adListener != null) adListener.listener.onAdImpression();
                    } else if (adListener != null) {
                        adListener.listener.onAdFailedToLoad(new com.google.android.gms.ads.LoadAdError(1, "Invalid ad unit id"));
                    }
                });
            }
        };
    }
}
