/*
 * Unlike in AndroidX, fragments are never attached through the manager, and isViewFromObject is
 * always false.
 */
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;

/** Stand-in for AndroidX FragmentPagerAdapter. */
public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager mFragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return getItem(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return false;
    }
}
