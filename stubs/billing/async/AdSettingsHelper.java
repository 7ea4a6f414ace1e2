package billing.async;

import com.android.billingclient.api.c_2;

/** Stand-in for Play Billing's BillingClientStateListener. */
public interface AdSettingsHelper {
    void onServiceDisconnected();

    void onSetupFinished(c_2 result);
}
