package adcore;

/** Stand-in for Google Mobile Ads' ad event listener. */
public interface AdEventListener {
    void notifyEvent();
}
