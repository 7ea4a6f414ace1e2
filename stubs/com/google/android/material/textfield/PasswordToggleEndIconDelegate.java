package com.google.android.material.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

/** Stand-in for Material's password toggle end icon: updateToggle marks whether the text is shown. */
public final class PasswordToggleEndIconDelegate {
    public final EditText textView;
    public boolean checked;

    public PasswordToggleEndIconDelegate(EditText textView) {
        this.textView = textView;
    }

    public void updateToggle() {
        checked = textView != null && !(textView.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
