package h5;

/**
 * Stand-in for Google Mobile Ads' NativeAd with placeholder assets: a destroy, b body, c call to
 * action, d headline, e icon, f media content, g price, i star rating, j store.
 */
public class b_2 {
    /** OnNativeAdLoadedListener */
    public interface c_2 {
        void a(b_2 ad);
    }

    public boolean destroyed;

    public void a() {
        destroyed = true;
    }

    public String b() {
        return "Ad body";
    }

    public String c() {
        return "INSTALL";
    }

    public String d() {
        return "Ad headline";
    }

    public Object e() {
        return new d6.ov(new android.graphics.drawable.ColorDrawable(0xFF3F51B5));
    }

    public Object f() {
        return null;
    }

    public String g() {
        return "Free";
    }

    public Double i() {
        return 4.0;
    }

    public String j() {
        return "Store";
    }
}
