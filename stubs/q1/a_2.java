package q1;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for AndroidX ViewPager's PagerAdapter, under the short member names the code calls. */
public abstract class a_2 {
    /** The observers of this adapter's data (mObservable). */
    public final DataSetObservable a = new DataSetObservable();
    /** The pager's own observer (mViewPagerObserver). */
    public DataSetObserver b;

    /** getCount */
    public abstract int c();

    /** getItemPosition: POSITION_UNCHANGED. */
    public int d(Object object) {
        return -1;
    }

    /** getPageWidth */
    public float e(int position) {
        return 1f;
    }

    /** instantiateItem */
    public Object f(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    /** destroyItem */
    public void a(ViewGroup container, int position, Object object) {
    }

    /** isViewFromObject */
    public abstract boolean g(View view, Object object);

    /** restoreState */
    public void h(Parcelable state, ClassLoader loader) {
    }

    /** saveState */
    public Parcelable i() {
        return null;
    }

    /** setPrimaryItem */
    public void j(ViewGroup container, int position, Object object) {
    }

    /** finishUpdate */
    public void k(ViewGroup container) {
    }

    /** startUpdate */
    public void b(ViewGroup container) {
    }

    public void notifyDataSetChanged() {
        synchronized (this) {
            if (b != null) b.onChanged();
        }
        a.notifyChanged();
    }
}
