/*
 * Unlike in AndroidX, fragments are never attached or their state saved, and no view ever matches
 * a page.
 */
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;

/** Stand-in for AndroidX FragmentStatePagerAdapter. */
public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    private final FragmentManager mFragmentManager;

    public FragmentStatePagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return getItem(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return false;
    }
}
