/*
 * Asks the client's service binder for a buy-intent Bundle for one SKU and product type, passing
 * the stored API version, the app's package name and the extras, and returns that Bundle.
 */
package billing.async;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class GetBuyIntentTask implements Callable {
   public final com.android.billingclient.api.a_2 client;
   public final int apiVersion;
   public final String sku;
   public final String productType;

   public GetBuyIntentTask(com.android.billingclient.api.a_2 client, int apiVersion, String sku, String productType,
         com.android.billingclient.api.b_2 callback, Bundle extras) {
      this.client = client;
      this.apiVersion = apiVersion;
      this.sku = sku;
      this.productType = productType;
      this.extras = extras;
   }

   public final Object call() {
      com.android.billingclient.api.a_2 client = this.client;
      int apiVersion = this.apiVersion;
      String sku = this.sku;
      String productType = this.productType;
      Bundle extras = this.extras;
      // Arguments go to U0 in the order API version, package name, SKU, product type, extras;
      // binder exceptions propagate out of call().
      return client.v.U0(apiVersion, client.t.getPackageName(), sku, productType, extras);
   }

   public final Bundle extras;
}
