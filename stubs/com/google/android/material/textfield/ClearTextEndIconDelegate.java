package com.google.android.material.textfield;

import android.widget.EditText;

/** Stand-in for Material's clear-text end icon: refreshIconState shows the icon while there is text. */
public final class ClearTextEndIconDelegate {
    public final EditText editText;
    public boolean iconVisible;

    public ClearTextEndIconDelegate(EditText editText) {
        this.editText = editText;
    }

    public void refreshIconState() {
        iconVisible = editText != null && editText.getText() != null && editText.getText().length() > 0;
    }
}
