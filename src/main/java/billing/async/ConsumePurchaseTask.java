/*
 * Consumes one purchase token by passing the client's package name, the token and the payload to
 * the client's service binder and returning that call's result; any exception propagates out of
 * call().
 */
package billing.async;

import java.util.concurrent.Callable;

public final class ConsumePurchaseTask implements Callable {
   public final com.android.billingclient.api.a_2 client;
   public final String token;
   public final String payload;

   public ConsumePurchaseTask(com.android.billingclient.api.a_2 client, String token, String payload) {
      this.client = client;
      this.token = token;
      this.payload = payload;
   }

   public final Object call() {
      com.android.billingclient.api.a_2 client = this.client;
      String token = this.token;
      String payload = this.payload;
      return client.v.k3(client.t.getPackageName(), token, payload);
   }
}
