package k6;

import android.os.Bundle;

/** Stand-in for Play Billing's billing service: k1 acknowledge, k3 getBuyIntent, U0 getBuyIntentExtraParams. */
public interface i2_2 {
    Bundle k1(String packageName, String purchaseToken, Bundle params) throws Exception;

    Object k3(String packageName, String sku, String type);

    Object U0(int apiVersion, String packageName, String sku, String type, Bundle extras);
}
