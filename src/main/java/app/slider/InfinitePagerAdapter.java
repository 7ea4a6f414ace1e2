/*
 * Presents a PagerAdapter in a loop-ready form: with two or more pages, it adds a copy of the last
 * page before the first and a copy of the first after the last. Creating and destroying items maps
 * wrapper positions to real ones. Other callbacks, including saving and restoring state, go
 * straight to the wrapped adapter.
 */
package app.slider;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public final class InfinitePagerAdapter extends PagerAdapter
{
	public final PagerAdapter pagerAdapter;

	@Override
	public final int getCount()
	{
		int count = pagerAdapter.getCount();
		// For example, three real pages become five positions. A single page or an empty adapter
		// keeps its own count and gets no copies.
		return count > 1 ? count + 2 : count;
	}

	@Override
	public final int getItemPosition(Object object)
	{
		return pagerAdapter.getItemPosition(object);
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position)
	{
		int adapterCount = pagerAdapter != null ? pagerAdapter.getCount() : 0;
		int realPosition;
		// With 3 pages, position 4 instantiates real page 0. With one page, position 0 still maps
		// to real 0, because count − 1 is 0.
		if (position == 0)
			realPosition = adapterCount - 1;
		else if(position == adapterCount + 1)
			realPosition = 0;
		else realPosition = position - 1;

		return pagerAdapter.instantiateItem(container, realPosition);
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object)
	{
		// Uses the same mapping as instantiateItem, so an item is destroyed at the same real
		// position it was created for.
		int adapterCount = pagerAdapter != null ? pagerAdapter.getCount() : 0;
		int realPosition;
		if (position == 0)
			realPosition = adapterCount - 1;
		else if(position == adapterCount + 1)
			realPosition = 0;
		else realPosition = position - 1;

		pagerAdapter.destroyItem(container, realPosition, object);
	}

	@Override
	public final float getPageWidth(int position) {return pagerAdapter.getPageWidth(position);}

	@Override
	public final boolean isViewFromObject(View view, Object object)
	{
		return pagerAdapter.isViewFromObject(view, object);
	}

	@Override
	public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {pagerAdapter.restoreState(parcelable, classLoader);}

	/**
	 * State belongs to the wrapped adapter, so saving and restoring need no knowledge of the
	 * copies.
	 */
	@Override
	public final Parcelable saveState() {return pagerAdapter.saveState();}

	@Override
	public final void setPrimaryItem(ViewGroup container, int position, Object object)
	{
		pagerAdapter.setPrimaryItem(container, position, object);
	}

	@Override
	public final void finishUpdate(ViewGroup container)
	{
		pagerAdapter.finishUpdate(container);
	}

	@Override
	public final void startUpdate(ViewGroup container)
	{
		pagerAdapter.startUpdate(container);
	}

	public InfinitePagerAdapter(PagerAdapter pagerAdapter)
	{
		super();
		this.pagerAdapter = pagerAdapter;
	}
}
