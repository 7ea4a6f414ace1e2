package admob;

/** Stand-in for Google Mobile Ads' OnUserEarnedRewardListener. */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward();
}
