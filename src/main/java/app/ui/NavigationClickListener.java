/*
 * Opens a screen from an ad-enabled activity: kind 0 starts SearchActivity from a
 * CategoryActivity, and any other kind starts InfoActivity from a DownloadActivity.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ads.AdActivity;

import com.apps.roblox.skins.activity.CategoryActivity;
import com.apps.roblox.skins.activity.DownloadActivity;
import com.apps.roblox.skins.activity.InfoActivity;
import com.apps.roblox.skins.activity.SearchActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final AdActivity target;

    public NavigationClickListener(AdActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The cast narrows the stored AdActivity to the subtype this kind expects; a
                // target of another subtype throws ClassCastException before any activity starts.
                Context context = (CategoryActivity) this.target;
                context.startActivity(new Intent(context, SearchActivity.class));
                return;
            }
            default: {
                Context context = (DownloadActivity) this.target;
                context.startActivity(new Intent(context, InfoActivity.class));
            }
        }
    }
}
