/*
 * Adapts one source object to seven callback interfaces, with each method casting source to the
 * type it needs. handle wires an analytics connector into the proxy once the connector is
 * provided, and onSuccess schedules a topic sync when the store holds an entry. then deletes a
 * report file after its enqueue task succeeds, apply groups cursor rows by id, and the remaining
 * methods forward completion, Volley errors and ad completion. A source of the wrong type fails
 * with ClassCastException only when the mismatched method runs.
 */
package app.ui;

import android.database.Cursor;
import android.util.Log;

import ads.InterstitialAdManager;

import app.analytics.AnalyticsProxy;
import app.analytics.AnalyticsReceiver;
import app.analytics.breadcrumbs.BreadcrumbHandler;
import app.analytics.dispatch.BreadcrumbDispatcher;
import app.analytics.logging.ConnectorEventLogger;
import app.crash.ReportCoordinator;
import app.crash.ReportEntry;
import inject.Deferred;
import inject.Provider;
import app.measurement.AnalyticsLink;
import app.messaging.ServiceConnectionHandler;
import app.messaging.TopicSync;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import app.skins.SkinApi;
import persistence.SQLiteEventStore;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import app.util.LinkAction;

import com.apps.roblox.skins.activity.CodeActivity;
import com.apps.roblox.skins.activity.SplashActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class CrashlyticsCallbacks implements InterstitialAdManager.Callback, Response.ErrorListener, SQLiteEventStore.Function, Deferred.DeferredHandler, Continuation, OnSuccessListener, OnCompleteListener
{
	public final Object source;

	public CrashlyticsCallbacks (final Object source)
	{
		this.source = source;
	}

	@Override
	public final void handle (final Provider supplier)
	{
		final AnalyticsProxy proxy = (AnalyticsProxy) source;
		Objects.requireNonNull (proxy);

		final com.google.firebase.crashlytics.internal.Logger logger = com.google.firebase.crashlytics.internal.Logger.getLogger();
		logger.d ("AnalyticsConnector now available.");
		final AnalyticsLink analytics = (AnalyticsLink) supplier.get ();
		// The action is built before registration, but it is used only if a registration below
		// succeeds.
		final LinkAction action = new LinkAction (analytics, 11);
		final AnalyticsReceiver listener = new AnalyticsReceiver ();
		// Registration is tried under origin clx first and then under crash, and a null result
		// means that origin could not be registered.
		AnalyticsLink.Registration registration = analytics.registerListener ("clx", listener);

		if (null == registration)
		{
			if (Log.isLoggable ("FirebaseCrashlytics", 3))
				Log.d ("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", (Throwable) null);

			registration = analytics.registerListener ("crash", listener);

			if (null != registration)
				Log.w ("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", (Throwable) null);
		}

		// Only a successful registration swaps in new receivers. Otherwise the proxy keeps its
		// earlier breadcrumb source and event logger.
		if (null != registration)
		{
			logger.d ("Registered Firebase Analytics listener.");
			final BreadcrumbDispatcher dispatcher = new BreadcrumbDispatcher (2);
			final TimeUnit timeUnit = TimeUnit.MILLISECONDS;
			final ConnectorEventLogger eventLogger = new ConnectorEventLogger (action);

			// The handler copy and both field updates happen under the proxy's lock, so they form
			// one step relative to any other block that locks the proxy.
			synchronized (proxy)
			{
				// Hand the handlers collected so far over to the new dispatcher
				for (final BreadcrumbHandler handler : (ArrayList<BreadcrumbHandler>) proxy.breadcrumbHandlers)
					dispatcher.register (handler);

				// The listener feeds the same dispatcher and logger that the proxy now exposes, so
				// breadcrumbs and events take one path.
				listener.breadcrumbReceiver = dispatcher;
				listener.eventReceiver = eventLogger;
				proxy.breadcrumbSource = dispatcher;
				proxy.eventLogger = eventLogger;
			}
		}
		else
		{
			logger.w ("Could not register Firebase Analytics listener; a listener is already registered.", (Throwable) null);
			return;
		}
	}

	@Override
	public final void onSuccess (final Object input)
	{
		final FirebaseMessaging messaging = (FirebaseMessaging) source;
		final TopicSync topicOperation = (TopicSync) input;

		if (messaging.g.b ())
		{
			boolean hasToken;

			// A sync is considered only when the store's peek returns an entry.
			if (topicOperation.store.peek () != null)
			{
				hasToken = true;
			}
			else
			{
				hasToken = false;
			}

			if (hasToken)
			{
				boolean isSyncScheduled;

				// The flag is read under the sync object's lock, and scheduleSync is called only
				// when no sync is scheduled, so repeated successes do not stack syncs.
				synchronized (topicOperation)
				{
					isSyncScheduled = topicOperation.syncScheduled;
				}

				if (!isSyncScheduled)
					topicOperation.scheduleSync (0L);
			}
		}
	}

	@Override
	public final Object then (final Task task)
	{
		final ReportCoordinator taskQueue = (ReportCoordinator) source;
		Objects.requireNonNull (taskQueue);
		boolean success;

		// The returned Boolean reports whether enqueueing succeeded. A failed file delete is only
		// logged and still counts as success.
		if (task.isSuccessful ())
		{
			final ReportEntry report = (ReportEntry) task.getResult ();
			final com.google.firebase.crashlytics.internal.Logger logger = com.google.firebase.crashlytics.internal.Logger.getLogger();
			logger.d ((new StringBuilder ("Crashlytics report successfully enqueued to DataTransport: ")).append (report.getSessionId ()).toString ());
			final File reportFile = report.getReportFile ();

			if (reportFile.delete ())
				logger.d ((new StringBuilder ("Deleted report file: ")).append (reportFile.getPath ()).toString ());
			else
				logger.w ((new StringBuilder ("Crashlytics could not delete report file: ")).append (reportFile.getPath ()).toString (), null);

			success = true;
		}
		else
		{
			Log.w ("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException ());
			success = false;
		}

		return success;
	}

	@Override
	public final Object apply (final Object cursorObject)
	{
		// Rows are grouped by the long in column 0, and each key maps to a set of pairs built from
		// columns 1 and 2. Rows that share a key add to the same set.
		final Map newSetCounter = (Map) source;
		final Cursor cursor = (Cursor) cursorObject;

		while (cursor.moveToNext ())
		{
			final long userID = cursor.getLong (0);
			Set<SQLiteEventStore.StringPair> userSet = (Set<SQLiteEventStore.StringPair>) newSetCounter.get (userID);

			if (null == userSet)
			{
				userSet = new HashSet<> ();
				newSetCounter.put (userID, userSet);
			}

			userSet.add (new SQLiteEventStore.StringPair (cursor.getString (1), cursor.getString (2)));
		}

		return null;
	}

	@Override
	public final void onComplete (final Task task)
	{
		final ServiceConnectionHandler.PendingRequest callback = (ServiceConnectionHandler.PendingRequest) source;
		// The task's outcome is not inspected, so completion of any kind finishes the pending
		// request.
		callback.finish ();
	}

	@Override
	public final void onErrorResponse (final VolleyError error)
	{
		final SkinApi.SkinResponseListener responseHandler = (SkinApi.SkinResponseListener) source;
		// Volley errors go straight to the skin listener's onError.
		responseHandler.onError (error);
	}

	@Override
	public final void onFinished ()
	{
		final CodeActivity activity = (CodeActivity) source;
		Objects.requireNonNull (activity);
		// Shows the interstitial using the second interstitial preference.
		SplashActivity.interstitialAds.showInterstitial (activity, SplashActivity.appPreferences.getInterstitialAdsTwo ());
	}
}
