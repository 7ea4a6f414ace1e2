package adclient;

/** Stand-in for Google Mobile Ads' ad click listener. */
public interface AdClickListener {
    void onAdClicked();
}
