/*
 * Routes a skin API response back to a CategoryActivity. A success body goes to
 * CategoryActivity.appendSkins together with the activity. A failure hides the progress bar and
 * shows the empty view, so the spinner does not stay up.
 */
package app.ui;

import android.view.View;

import app.skins.SkinApi;
import com.apps.roblox.skins.activity.CategoryActivity;

public final class CategoryErrorHandler implements SkinApi.SkinResponseListener {

    public final CategoryActivity activity;

    @Override
    public final void onSuccess(String str) {
        CategoryActivity.appendSkins(this.activity, str);
    }

    @Override
    public final void onError(com.android.volley.VolleyError apiError) {
        this.activity.binding.progressBar.setVisibility(View.GONE);
        this.activity.binding.emptyView.setVisibility(View.VISIBLE);
    }

    public CategoryErrorHandler(CategoryActivity categoryActivity) {
        this.activity = categoryActivity;
    }
}
