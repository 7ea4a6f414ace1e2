/*
 * Adapts one target object to four callback interfaces, with each method casting the target to the
 * type that its interface pairs with. apply marks every cursor row as dropped for being too old.
 * onResponse passes a Volley string to a skin listener, and logEvent forwards a bundle to the
 * proxy's current event logger. onFinished shows an interstitial over an activity, and it is the
 * only method that reads kind. A target of the wrong type fails with ClassCastException only when
 * the mismatched method runs.
 */
package app.ui;

import android.database.Cursor;
import android.os.Bundle;

import ads.InterstitialAdManager;

import app.analytics.AnalyticsProxy;
import app.analytics.logging.EventLogger;
import app.events.DroppedEvent;
import com.android.volley.Response;
import app.skins.SkinApi;
import persistence.SQLiteEventStore;

import com.apps.roblox.skins.activity.CodeActivity;
import com.apps.roblox.skins.activity.MainActivity;
import com.apps.roblox.skins.activity.SplashActivity;

import java.util.Objects;

public final class ActivityCallbacks implements InterstitialAdManager.Callback, Response.Listener, SQLiteEventStore.Function, EventLogger
{
	/**
	 * Chooses the activity type in onFinished: 0 means CodeActivity and any other value means
	 * MainActivity.
	 */
	public final int kind;
	public final Object target;

	public ActivityCallbacks (final Object target, final int kind)
	{
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object apply (final Object blobsMapperCallbackObject)
	{
		final SQLiteEventStore databaseHelper = (SQLiteEventStore) target;
		final Cursor cursor = (Cursor) blobsMapperCallbackObject;
		Objects.requireNonNull (databaseHelper);

		// Column 0 is read as the event id and column 1 as the string passed with it. Each row
		// makes one recordDropped call, so an empty cursor records nothing.
		while (cursor.moveToNext ())
		{
			final int id = cursor.getInt (0);
			final String string = cursor.getString (1);
			databaseHelper.recordDropped (id, DroppedEvent.Reason.MESSAGE_TOO_OLD, string);
		}

		return null;
	}

	@Override
	public final void onResponse (final Object output)
	{
		final SkinApi.SkinResponseListener responseHandler = (SkinApi.SkinResponseListener) target;
		final String response = (String) output;
		responseHandler.onSuccess (response);
	}

	@Override
	public final void logEvent (final Bundle bundle)
	{
		final AnalyticsProxy proxy = (AnalyticsProxy) target;
		// The logger is read from the proxy on every call, so a logger swapped into the proxy
		// later is used for the events that follow.
		proxy.eventLogger.logEvent (bundle);
	}

	@Override
	public final void onFinished ()
	{
		switch (kind)
		{
			case 0:
			{
				final CodeActivity activity = (CodeActivity) target;
				Objects.requireNonNull (activity);
				// Both branches pass the second interstitial preference and differ only in the
				// activity they cast to.
				SplashActivity.interstitialAds.showInterstitial (activity, SplashActivity.appPreferences.getInterstitialAdsTwo ());
				break;
			}

			default:
			{
				final MainActivity activity = (MainActivity) target;
				Objects.requireNonNull (activity);
				SplashActivity.interstitialAds.showInterstitial (activity, SplashActivity.appPreferences.getInterstitialAdsTwo ());
				break;
			}
		}
	}
}
