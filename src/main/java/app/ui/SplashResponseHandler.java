/*
 * Handles the splash screen's app-data request. A non-empty body goes to
 * SplashActivity.parseAppData. An empty body or a request error shows a no-response dialog, and
 * its button relaunches SplashActivity and finishes the current one. The dialog's title,
 * description and button text come from string resources.
 */
package app.ui;

import android.content.Intent;

import com.apps.roblox.skins.R;
import com.apps.roblox.skins.activity.SplashActivity;

import app.ads.ResponseDialogs;
import app.skins.SkinApi;

public final class SplashResponseHandler implements SkinApi.SkinResponseListener {

    public final SplashActivity activity;

    @Override
    public final void onSuccess(String str) {
        // An empty string counts as no response, the same as a network error, so parseAppData
        // never receives an empty body; a null body throws NullPointerException here.
        if (!str.equals("")) {
            this.activity.parseAppData(str);
            return;
        }
        new ResponseDialogs().showResponseDialog(this.activity, this.activity.getString(R.string.no_response_title), this.activity.getString(R.string.no_response_description), this.activity.getString(R.string.no_response_btn), new ResponseDialogs.ResponseListener() {
            // Restarts the splash screen without animation.
            @Override
            public final void onAction() {
                Intent intent = new Intent(SplashResponseHandler.this.activity, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                SplashResponseHandler.this.activity.startActivity(intent);
                SplashResponseHandler.this.activity.overridePendingTransition(0, 0);
                // Finishing the current instance keeps the old splash from staying behind the
                // relaunched one.
                SplashResponseHandler.this.activity.finish();
            }
        });
    }

    @Override
    public final void onError(com.android.volley.VolleyError apiError) {
        // Errors show the same dialog and restart action as an empty success body.
        new ResponseDialogs().showResponseDialog(this.activity, this.activity.getString(R.string.no_response_title), this.activity.getString(R.string.no_response_description), this.activity.getString(R.string.no_response_btn), new ResponseDialogs.ResponseListener() {
            // Restarts the splash screen without animation.
            @Override
            public final void onAction() {
                Intent intent = new Intent(SplashResponseHandler.this.activity, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                SplashResponseHandler.this.activity.startActivity(intent);
                SplashResponseHandler.this.activity.overridePendingTransition(0, 0);
                SplashResponseHandler.this.activity.finish();
            }
        });
    }

    public SplashResponseHandler(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
