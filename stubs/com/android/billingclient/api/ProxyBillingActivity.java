package com.android.billingclient.api;

import android.app.Activity;

/** Stand-in for Play Billing's ProxyBillingActivity. */
public class ProxyBillingActivity extends Activity {
}
