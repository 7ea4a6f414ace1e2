package t2;

import com.android.billingclient.api.c_2;
import java.util.List;

/** Stand-in for Play Billing's PurchasesUpdatedListener. */
public interface h_2 {
    void g(c_2 result, List purchases);
}
