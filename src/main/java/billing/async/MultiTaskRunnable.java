/*
 * Runs one of several deferred tasks selected by the type field, casting target and payload as
 * each case expects. Type 0 logs a billing event and answers a purchases query with a fixed result
 * and list. Type 1 passes a URL through a transform and forwards it, and 2 completes a
 * TaskCompletionSource with a stored or newly made app set ID. Type 3 fills an AtomicReference and
 * wakes a thread waiting on it, and any other value sends settings held in the target to a remote
 * service. The cases share no state beyond the objects passed in.
 */
package billing.async;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import d6.a20;
import d6.mb;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.TaskCompletionSource;

import k6.g4_2;
import k6.i4_2;

import p6.b2_2;
import p6.e2_2;
import p6.n2_2;
import p6.n5_2;
import p6.r4_2;
import p6.r6_2;

public final class MultiTaskRunnable implements Runnable {
   public final Object target;
   public final Object payload;
   public final int type;

   public MultiTaskRunnable(Object target, Object payload, int type) {
      this.type = type;
      this.target = target;
      this.payload = payload;
   }

   // Each case runs a different deferred task, selected by type.
   public final void run() {
      switch(this.type) {
      case 0: {
         com.android.billingclient.api.a_2 client = (com.android.billingclient.api.a_2)this.target;
         PurchasesResponseListener listener = (PurchasesResponseListener)this.payload;
         EventLogger logger = client.u;
         com.android.billingclient.api.BillingResult result = com.android.billingclient.api.f_2.k;
         // The same result f_2.k is both logged with codes 24 and 9 and handed to the listener
         // alongside the list k6.b_2.s.
         logger.log(billing.async.EventLogger.E(24, 9, result));
         g4_2 listFactory = i4_2.p;
         listener.onQueryPurchasesResponse(result, k6.b_2.s);
         return;
      }
      case 1: {
         i5.a_2 tagging = (i5.a_2)this.target;
         String url = (String)this.payload;
         Objects.requireNonNull(tagging);
         Uri uri = Uri.parse(url);
         // If the transform throws mb, the error is logged and reported, and the unmodified parsed
         // URI is still forwarded below.
         try {
            uri = tagging.c.a(uri, tagging.a, tagging.b, null);
         } catch (mb e) {
            a20.c("Failed to append the click signal to URL: ", e);
            z4.r_2.C.g.g(e, "TaggingLibraryJsInterface.recordClick");
         }
         tagging.h.a(uri.toString(), null);
         return;
      }
      case 2: {
         // Reuses the stored app set ID while it is still valid, otherwise generates and stores a new one.
         f6.g_2 appSetClient = (f6.g_2)this.target;
         TaskCompletionSource taskSource = (TaskCompletionSource)this.payload;
         // getString returns null when no ID has been stored yet, which forces a new one.
         String appSetId = f6.g_2.c(appSetClient.a).getString("app_set_id", null);
         long expiryTime = appSetClient.b();
         stored: {
            f6.f_2 failure;
            // Reuse needs a stored ID and a current time no later than b(); with b() at 1000 ms, a
            // check at 1000 reuses the ID and one at 1001 creates a new one.
            if (appSetId != null && System.currentTimeMillis() <= expiryTime) {
               try {
                  // Even on reuse d is called, and if it throws f_2 the task fails instead of
                  // returning the ID.
                  f6.g_2.d(appSetClient.a);
                  break stored;
               } catch (f6.f_2 e) {
                  failure = e;
               }
            } else {
               appSetId = UUID.randomUUID().toString();
               try {
                  Context context = appSetClient.a;
                  // commit writes synchronously and returns false on failure, which throws f_2 so
                  // the task source gets an exception rather than an unsaved ID.
                  if (!f6.g_2.c(context).edit().putString("app_set_id", appSetId).commit()) {
                     String packageName = String.valueOf(context.getPackageName());
                     Log.e("AppSet",
                           packageName.length() != 0 ? "Failed to store app set ID generated for App ".concat(packageName)
                           : new String("Failed to store app set ID generated for App "));
                     throw new f6.f_2("Failed to store the app set ID.");
                  }
                  f6.g_2.d(context);
                  Context creationContext = appSetClient.a;
                  SharedPreferences preferences = f6.g_2.c(creationContext);
                  long currentTimeMillis = System.currentTimeMillis();
                  // The creation time is written after the ID; if this commit fails the new ID is
                  // already saved but the task still fails.
                  if (!preferences.edit().putLong("app_set_id_creation_time", currentTimeMillis).commit()) {
                     String packageName = String.valueOf(creationContext.getPackageName());
                     Log.e("AppSet",
                           packageName.length() != 0
                           ? "Failed to store app set ID creation time for App ".concat(packageName)
                           : new String("Failed to store app set ID creation time for App "));
                     throw new f6.f_2("Failed to store the app set ID creation time.");
                  }
                  break stored;
               } catch (f6.f_2 e) {
                  failure = e;
               }
            }
            // Reached only after an f_2 was caught on either path, so setResult is skipped.
            taskSource.setException(failure);
            return;
         }
         // Both the reuse and the new-ID paths break out to here with appSetId set.
         taskSource.setResult(new AppSetIdInfo(appSetId, 1));
         return;
      }
      case 3:
         // Synchronizing on the reference holds its monitor, which notify requires, and the
         // finally wakes a waiter even if the lookup throws.
         synchronized((AtomicReference)this.target) {
            try {
               AtomicReference reference = (AtomicReference)this.target;
               r4_2 service = (r4_2)this.payload;
               reference.set(service.o.u.o(service.o.p().k(), b2_2.L));
            } finally {
               ((AtomicReference)this.target).notify();
            }
            return;
         }
      default: {
         n5_2 connection = (n5_2)this.payload;
         e2_2 remote = connection.r;
         // With no remote connection the failure is only logged and nothing is sent.
         if (remote == null) {
            connection.o.b().t.a("Failed to send consent settings to service");
         } else {
            try {
               // A null target throws here before the remote call; q runs only after h4 returns,
               // and a RemoteException is logged instead of propagating.
               com.google.android.gms.common.internal.Preconditions.checkNotNull((r6_2)this.target);
               remote.h4((r6_2)this.target);
               ((n5_2)this.payload).q();
            } catch (RemoteException e) {
               ((n5_2)this.payload).o.b().t.b("Failed to send consent settings to the service", e);
            }
         }
         return;
      }
      }
   }

   /**
    * The owner becomes the payload and the second argument the target.
    */
   public MultiTaskRunnable(n2_2 owner, Object target, int type) {
      this.type = type;
      this.payload = owner;
      this.target = target;
   }
}
