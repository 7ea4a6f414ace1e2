package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for AndroidX ViewBinding's ViewBindings. */
public final class ViewBindings {
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) return found;
        }
        return null;
    }
}
