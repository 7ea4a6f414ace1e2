/*
 * Opens the URL fixed at construction with a view intent each time the button is clicked. It holds
 * no dialog reference, so it never closes one.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** The update dialog's button: opens the update link. */
public final class UpdateLinkListener implements View.OnClickListener {
    public final Activity activity;
    public final String url;

    public UpdateLinkListener(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
