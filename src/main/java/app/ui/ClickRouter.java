/*
 * Uses kind to pick the action on the stored target: 0 sends a back press to a CalculatorActivity,
 * 1 finishes a PurchasingActivity, and any other value dismisses a Dialog. The target must have
 * the type its kind expects, or the cast throws.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.apps.roblox.skins.activity.CalculatorActivity;
import com.apps.roblox.skins.purchasing.PurchasingActivity;

public final class ClickRouter implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ((CalculatorActivity) this.target).onBackPressed();
                return;
            }
            case 1: {
                ((PurchasingActivity) this.target).finish();
                return;
            }
            default: {
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
            }
        }
    }
}
