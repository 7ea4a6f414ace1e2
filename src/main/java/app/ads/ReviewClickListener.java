/*
 * On click, reads the link stored under appStore in the splash screen's preferences, opens it with
 * a view intent, and then closes the dialog.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import com.apps.roblox.skins.activity.SplashActivity;

/** The review dialog's rate button: opens the stored store link. */
public final class ReviewClickListener implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;

    public ReviewClickListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String store = SplashActivity.appPreferences.prefs.getString("appStore", "");
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(store)));
        // The dismiss comes after startActivity, so an exception thrown while starting leaves the
        // dialog showing.
        dialog.dismiss();
    }
}
