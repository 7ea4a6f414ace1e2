package billing.async;

import com.android.billingclient.api.c_2;
import java.util.List;

/** Stand-in for Play Billing's PurchasesResponseListener. */
public interface ResultHandler {
    void onResult(c_2 result, List<Object> purchases);
}
