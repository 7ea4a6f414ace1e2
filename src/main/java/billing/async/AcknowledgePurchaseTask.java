/*
 * Acknowledges one purchase by sending its token and the client's package name to the client's
 * service binder, with the client's library version placed in a Bundle under
 * "playBillingLibraryVersion". If the binder call throws, the error is logged and an event with
 * codes 28 and 3 is recorded. Otherwise the response code and debug message are read from the
 * returned Bundle into a BillingResult. The listener's onComplete runs exactly once on either
 * path.
 */
package billing.async;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import k6.i2_2;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class AcknowledgePurchaseTask implements Callable {
   public final com.android.billingclient.api.a_2 client;
   public final PurchaseRequest request;
   public final CompletionListener listener;

   public AcknowledgePurchaseTask(com.android.billingclient.api.a_2 client, PurchaseRequest request, CompletionListener listener) {
      this.client = client;
      this.request = request;
      this.listener = listener;
   }

   public final Object call() {
      com.android.billingclient.api.a_2 client = this.client;
      PurchaseRequest request = this.request;
      CompletionListener listener = this.listener;
      Bundle response;
      // This check sits outside the try, so a null client throws NullPointerException out of
      // call() instead of taking the logged failure path.
      Objects.requireNonNull(client);

      try {
         i2_2 service = client.v;
         String packageName = client.t.getPackageName();
         String purchaseToken = request.purchaseToken;
         String libraryVersion = client.q;
         Bundle params = new Bundle();
         params.putString("playBillingLibraryVersion", libraryVersion);
         response = service.k1(packageName, purchaseToken, params);
      } catch (Exception e) {
         k6.u_2.f("BillingClient", "Error acknowledge purchase!", e);
         client.u.log(billing.async.EventLogger.E(28, 3, com.android.billingclient.api.f_2.j));
         // The failure path notifies the listener too, so onComplete runs whichever way the binder
         // call ends.
         listener.onComplete();
         return null;
      }

      int responseCode = k6.u_2.a(response, "BillingClient");
      String debugMessage = k6.u_2.c(response, "BillingClient");
      com.android.billingclient.api.BillingResult result = new com.android.billingclient.api.BillingResult();
      result.responseCode = responseCode;
      result.debugMessage = debugMessage;
      listener.onComplete();
      return null;
   }
}
