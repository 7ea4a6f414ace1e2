package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for AndroidX FragmentPagerAdapter: l = getItem, m = getItemId. */
public abstract class FragmentPagerAdapter extends q1.a_2 {
    private final FragmentManager mFragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public abstract Fragment l(int position);

    public long m(int position) {
        return position;
    }

    @Override
    public Object f(ViewGroup container, int position) {
        return l(position);
    }

    @Override
    public boolean g(View view, Object object) {
        return false;
    }
}
