package com.android.billingclient.api;

/** Stand-in for Play Billing's SkuDetails (never produced by the stand-in client). */
public final class SkuDetails {
}
