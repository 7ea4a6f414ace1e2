package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's ProductDetailsResponseListener (the details list only). */
public interface ProductDetailsResponseListener {
    /**
     * Gets no BillingResult, unlike Play Billing's.
     */
    void onProductDetailsResponse(List list);
}
