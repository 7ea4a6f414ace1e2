/*
 * Both fields are public here and the pager sets mViewPagerObserver directly, whereas AndroidX
 * keeps them private behind registerDataSetObserver and its pager hook.
 */
package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for AndroidX ViewPager's PagerAdapter. */
public abstract class PagerAdapter {
    public static final int POSITION_UNCHANGED = -1;

    /** The observers of this adapter's data. */
    public final DataSetObservable mObservable = new DataSetObservable();
    /** The pager's own observer. */
    public DataSetObserver mViewPagerObserver;

    public abstract int getCount();

    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }

    public float getPageWidth(int position) {
        return 1f;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    public abstract boolean isViewFromObject(View view, Object object);

    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public Parcelable saveState() {
        return null;
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    public void finishUpdate(ViewGroup container) {
    }

    public void startUpdate(ViewGroup container) {
    }

    public void notifyDataSetChanged() {
        synchronized (this) {
            if (mViewPagerObserver != null) mViewPagerObserver.onChanged();
        }
        mObservable.notifyChanged();
    }
}
