package d5;

/** Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: l failed, m loaded. */
public abstract class b_2 {
    public void l(t4.j_2 error) {
    }

    public void m(Object ad) {
    }
}
