package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's ProductDetails: c id, d type, e_4 title, f and g tokens, h the
 * subscription offers; a() the one-time offer, b() the package name.
 */
public final class d_2 {
    /** OneTimePurchaseOfferDetails: a = formatted price. */
    public static final class a_3 {
        public String a;
    }

    /** SubscriptionOfferDetails: a = offer token, b = pricing phases. */
    public static final class d_3 {
        public String a;
        public c_3 b = new c_3();
    }

    /** PricingPhases: a = the phases. */
    public static final class c_3 {
        public List<b_2> a = new ArrayList<>();
    }

    /** PricingPhase: a = formatted price. */
    public static final class b_2 {
        public String a;
    }

    public String c;
    public String d;
    public String e_4;
    public String f = "";
    public String g;
    /**
     * Empty, never null; Play Billing gives null for one-time products.
     */
    public List<d_3> h = new ArrayList<>();
    private final String packageName;

    public d_2(String productId, String productType, String title, String packageName) {
        this.c = productId;
        this.d = productType;
        this.e_4 = title;
        this.packageName = packageName;
    }

    public a_3 a() {
        // Always null here; Play Billing returns a one-time product's offer.
        return null;
    }

    public String b() {
        return packageName;
    }
}
