package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for AndroidX FragmentStatePagerAdapter: l = getItem. */
public abstract class FragmentStatePagerAdapter extends q1.a_2 {
    private final FragmentManager mFragmentManager;

    public FragmentStatePagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public abstract Fragment l(int position);

    @Override
    public Object f(ViewGroup container, int position) {
        return l(position);
    }

    @Override
    public boolean g(View view, Object object) {
        return false;
    }
}
