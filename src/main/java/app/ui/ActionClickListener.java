/*
 * Serves five unrelated click actions from one listener class: the kind given at construction
 * picks the action and tells onClick which type to cast the stored target to. The actions are a
 * value calculation, a back press in search, starting a billing connection, clearing a text field
 * and dismissing a dialog.
 */
package app.ui;

import android.app.Dialog;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.billing.BillingConnectionListener;

import com.apps.roblox.skins.activity.CalculatorActivity;
import com.apps.roblox.skins.activity.SearchActivity;
import com.apps.roblox.skins.purchasing.PurchasingActivity;
import com.google.android.material.textfield.ClearTextEndIconDelegate;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * 0 is the calculator, 1 the search back press, 2 billing and 3 clear text; any other value
     * dismisses a Dialog. If the target is not the type its case expects, onClick throws
     * ClassCastException.
     */
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CalculatorActivity activity = (CalculatorActivity) this.target;
                // Only exactly empty text gets the empty-value toast. Whitespace-only text reaches
                // parseDouble, which trims it to nothing and throws, so it gets the number toast.
                if (!activity.binding.valueInput.getText().toString().equals("")) {
                    // Scales by a fixed factor, e.g. 1000 gives about 3.5. Text that is no number,
                    // such as a lone ".", gets a toast instead.
                    try {
                        double result = Double.parseDouble(activity.binding.valueInput.getText().toString()) * 0.0035;
                        activity.binding.resultText.setText("Result Value: " + result);
                    } catch (NumberFormatException e) {
                        Toast.makeText(activity.getApplicationContext(), "Value Must Be A Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Value Cannot Be Empty", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 1: {
                ((SearchActivity) this.target).onBackPressed();
                return;
            }
            case 2: {
                PurchasingActivity activity = (PurchasingActivity) this.target;
                // Each click builds a new client, replacing any earlier one stored on the
                // activity, and then starts its connection with a listener bound to that activity.
                activity.billingClient = new com.android.billingclient.api.a_2(activity, activity);
                activity.billingClient.w(new BillingConnectionListener(activity));
                return;
            }
            case 3: {
                ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) this.target;
                EditText editText = delegate.editText;
                // Does nothing without an EditText. refreshIconState() runs after clearing, or
                // directly when getText() returns null.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.refreshIconState();
                }
                return;
            }
            default: {
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
            }
        }
    }
}
