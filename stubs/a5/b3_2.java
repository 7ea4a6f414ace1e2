package a5;

/** Stand-in for Google Mobile Ads' built AdLoader; on its own (with c3_2) it loads nothing. */
public class b3_2 {
    public b3_2(c3_2 stub) {
    }

    public void load(com.google.android.gms.ads.AdRequest request) {
    }
}
