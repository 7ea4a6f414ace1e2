package com.android.billingclient.api;

import java.util.ArrayList;

/** Stand-in for Play Billing's BillingFlowParams. */
public final class b_2 {
    /** ProductDetailsParams: a = details, b = offer token. */
    public static final class a_2 {
        /** Its Builder. */
        public static final class a_3 {
            public d_2 a;
            public String b;
        }

        public final d_2 a;
        public final String b;

        /**
         * Copies fields unchecked; Play Billing's build() rejects a missing ProductDetails
         * instead.
         */
        public a_2(a_3 builder) {
            this.a = builder.a;
            this.b = builder.b;
        }
    }

    /** SubscriptionUpdateParams */
    public static final class b_3 {
        public String a;
        public String b;
        public int c;
        public int d;
    }

    public boolean a;
    public String b;
    public String c;
    public b_3 d;
    public k6.i4_2 e;
    public ArrayList f;
    public boolean g;
}
