/*
 * Forwards a click as a back press: kind 0 targets a CategoryActivity and any other kind a
 * DownloadActivity. The target must be of that type, or the cast throws.
 */
package app.ui;

import android.view.View;

import com.apps.roblox.skins.activity.CategoryActivity;
import com.apps.roblox.skins.activity.DownloadActivity;

public final class BackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ((CategoryActivity) this.target).onBackPressed();
                return;
            }
            default: {
                ((DownloadActivity) this.target).onBackPressed();
            }
        }
    }
}
