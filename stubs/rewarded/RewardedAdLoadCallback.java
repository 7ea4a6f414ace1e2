package rewarded;

/** Stand-in for Google Mobile Ads' RewardedAdLoadCallback. */
public abstract class RewardedAdLoadCallback {
    public void onAdFailedToLoad2(t4.j_2 error) {
    }

    public void onAdLoaded(Object ad) {
    }
}
