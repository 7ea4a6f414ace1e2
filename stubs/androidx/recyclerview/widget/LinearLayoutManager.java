package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

/** Stand-in for AndroidX LinearLayoutManager: V0 = findLastVisibleItemPosition. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }

    public int V0() {
        if (recyclerView == null) return -1;
        int bottom = recyclerView.getScrollY() + recyclerView.getHeight();
        int last = -1;
        for (int i = 0; i < recyclerView.rows.getChildCount(); i++) {
            View row = recyclerView.rows.getChildAt(i);
            if (row.getTop() < bottom) last = i;
        }
        return last;
    }
}
