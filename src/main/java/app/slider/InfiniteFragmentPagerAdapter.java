/*
 * Wraps a FragmentPagerAdapter with one extra position at each end. Position 0 shows the last real
 * fragment and position count+1 shows the first, so a looping pager can scroll past either edge.
 * Other queries go to the wrapped adapter.
 */
package app.slider;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class InfiniteFragmentPagerAdapter extends FragmentPagerAdapter
{
	public final FragmentPagerAdapter pagerAdapter;

	@Override
	public final int getCount()
	{
		int count = pagerAdapter.getCount();
		// With zero or one page, no copies are added, so a single page does not loop.
		return count > 1 ? count + 2 : count;
	}

	@Override
	public final Fragment getItem(int position)
	{
		int adapterCount = pagerAdapter != null ? pagerAdapter.getCount() : 0;
		int realPosition;
		// For example, 3 real pages give 5 positions, mapped 0→2, 1→0, 2→1, 3→2 and 4→0.
		if (position == 0)
			realPosition = adapterCount - 1;
		else if (position == adapterCount + 1)
			realPosition = 0;
		else realPosition = position - 1;

		return pagerAdapter.getItem(realPosition);
	}

	@Override
	public final float getPageWidth(int position) {return pagerAdapter.getPageWidth(position);}

	/**
	 * The id is the wrapper position, so each edge copy gets an id distinct from the real page it
	 * repeats.
	 */
	@Override
	public final long getItemId(int position) {return position;}

	@Override
	public final int getItemPosition(Object object)
	{
		return pagerAdapter.getItemPosition(object);
	}

	public InfiniteFragmentPagerAdapter(FragmentPagerAdapter pagerAdapter, FragmentManager fm)
	{
		super(fm);
		this.pagerAdapter = pagerAdapter;
	}
}
