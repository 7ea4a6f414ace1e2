package w7;

import android.widget.EditText;

/** Stand-in for Material's clear-text end icon: i its field, q refreshes the icon's visibility. */
public final class f_2 {
    public final EditText i;
    public boolean iconVisible;

    public f_2(EditText editText) {
        this.i = editText;
    }

    public void q() {
        iconVisible = i != null && i.getText() != null && i.getText().length() > 0;
    }
}
