/*
 * Runs one of several unrelated deferred actions, chosen by an integer type fixed at construction,
 * and casts target and payload to the types that case expects. Type 0 logs a billing event and
 * notifies a completion listener, 1 passes an HTML string to loadData on a view held by the
 * target, and 2 calls two methods on the payload. Type 3 posts an event onto a queue, 4 looks up a
 * stored entry by a record's key and hands both to one of two store methods, and any other value
 * forwards a task's exception to its failure listener. A wrong type for the chosen case fails with
 * ClassCastException at run time.
 */
package billing.async;

import kotlin.jvm.internal.Intrinsics;

import d6.be2;
import d6.lp;
import d6.mc2;
import d6.mr;
import d6.nb2;
import d6.oe2;
import d6.pr;
import d6.vm2;
import d6.wm2;
import d6.xg1;

import java.util.Objects;

import com.google.android.gms.tasks.OnFailureCompletionListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import p6.i6_2;
import p6.r6_2;
import p6.z3_2;

public final class DispatchRunnable implements Runnable {
   public final int type;
   public final Object target;
   public final Object payload;

   /**
    * Arguments come in the order target, payload, type.
    */
   public DispatchRunnable(Object target, Object payload, int type) {
      this.type = type;
      this.target = target;
      this.payload = payload;
   }

   // Each case runs a different deferred task, selected by type.
   public final void run() {
      switch(this.type) {
      case 0: {
         com.android.billingclient.api.a_2 client = (com.android.billingclient.api.a_2)this.target;
         CompletionListener listener = (CompletionListener)this.payload;
         // Logs event codes 24 and 3 with result f_2.k before notifying the listener, so the event
         // is recorded even if onComplete throws.
         client.u.log(billing.async.EventLogger.E(24, 3, com.android.billingclient.api.f_2.k));
         listener.onComplete();
         return;
      }
      case 1: {
         pr view = (pr)this.target;
         String html = (String)this.payload;
         view.o.loadData(html, "text/html", "UTF-8");
         return;
      }
      case 2: {
         mr view = (mr)this.payload;
         view.B0("/result", lp.j);
         view.d();
         return;
      }
      case 3: {
         vm2 dispatcher = (vm2)this.target;
         nb2 event = (nb2)this.payload;
         Objects.requireNonNull(dispatcher);
         synchronized(event){}

         wm2 listener = dispatcher.b;
         int flag = xg1.a;
         mc2 handler = (mc2)listener;
         oe2 queue = (oe2)handler.o.p;
         be2 entry = queue.G();
         queue.D(entry, 1020, new e5.i_2(entry, event, 8));
         Objects.requireNonNull(handler.o);
         Objects.requireNonNull(handler.o);
         return;
      }
      case 4: {
         ((z3_2)this.payload).o.c();
         // When record.q.v() returns null the entry goes to store.l, otherwise to store.p; both
         // branches need a non-null key and do nothing when y finds no entry for it.
         if (((p6.c_2)this.target).q.v() == null) {
            i6_2 store = ((z3_2)this.payload).o;
            p6.c_2 record = (p6.c_2)this.target;
            Objects.requireNonNull(store);
            String key = record.o;
            // A record without a key throws NullPointerException with the message "null reference"
            // here.
            Objects.requireNonNull(key, "null reference");
            r6_2 entry = store.y(key);
            if (entry != null) {
               store.l(record, entry);
            }
         } else {
            i6_2 store = ((z3_2)this.payload).o;
            p6.c_2 record = (p6.c_2)this.target;
            Objects.requireNonNull(store);
            String key = record.o;
            Objects.requireNonNull(key, "null reference");
            r6_2 entry = store.y(key);
            if (entry != null) {
               store.p(record, entry);
            }
         }

         return;
      }
      default:
         // The listener is read and called while holding its mLock, so this runs under the same
         // lock as any other code synchronizing on it; a null mOnFailure means nothing is
         // reported.
         synchronized(((OnFailureCompletionListener)this.payload).mLock) {
            OnFailureListener listener = ((OnFailureCompletionListener)this.payload).mOnFailure;
            if (listener != null) {
               Exception exception = ((Task)this.target).getException();
               // The task must hold an exception; a task without one throws NullPointerException
               // here.
               Objects.requireNonNull(exception, "null reference");
               listener.onFailure(exception);
            }
         }
         return;
      }
   }

   /**
    * Payload comes before target, the reverse of the three-argument constructor, so callers must
    * pass them in this order.
    */
   public DispatchRunnable(Object payload, Object target, int type, e.b_2 tag) {
      this.type = type;
      this.payload = payload;
      this.target = target;
   }
}
