/*
 * This is the state-saving counterpart of the fragment wrapper. It adds a copy of the last page
 * before the first and a copy of the first after the last. Each position is mapped back to the
 * wrapped adapter before its fragment is fetched.
 */
package app.slider;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class InfiniteFragmentStatePagerAdapter extends FragmentStatePagerAdapter
{
	public final FragmentStatePagerAdapter pagerAdapter;

	@Override
	public final int getCount()
	{
		int count = pagerAdapter.getCount();
		// For example, 4 real pages become 6 positions, while 0 or 1 pages keep their count
		// unchanged.
		return count > 1 ? count + 2 : count;
	}

	@Override
	public final Fragment getItem(int position)
	{
		int adapterCount = pagerAdapter != null ? pagerAdapter.getCount() : 0;
		int realPosition;
		// Position 0 maps to the last real page, count+1 maps to page 0, and every other position
		// shifts down by one.
		if (position == 0)
			realPosition = adapterCount - 1;
		else if (position == adapterCount + 1)
			realPosition = 0;
		else realPosition = position - 1;

		return pagerAdapter.getItem(realPosition);
	}

	@Override
	public final float getPageWidth(int position) {return pagerAdapter.getPageWidth(position);}

	@Override
	public final int getItemPosition(Object object)
	{
		return pagerAdapter.getItemPosition(object);
	}

	public InfiniteFragmentStatePagerAdapter(FragmentStatePagerAdapter pagerAdapter, FragmentManager fm)
	{
		super(fm);
		this.pagerAdapter = pagerAdapter;
	}
}
