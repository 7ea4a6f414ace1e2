/*
 * Closes the given dialog on click and then runs the listener's action. The dismiss comes first,
 * so the action runs with the dialog already gone.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

/** The response dialog's button: closes the dialog and runs the caller's action. */
public final class ResponseClickListener implements View.OnClickListener {
    public final ResponseDialogs.ResponseListener listener;
    public final Dialog dialog;

    public ResponseClickListener(ResponseDialogs.ResponseListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // A null listener only closes the dialog.
        if (listener != null) listener.onAction();
    }
}
