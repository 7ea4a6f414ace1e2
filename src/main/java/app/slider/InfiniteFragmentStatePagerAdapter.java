package app.slider;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class InfiniteFragmentStatePagerAdapter extends FragmentStatePagerAdapter
{
	public final FragmentStatePagerAdapter pagerAdapter;

	@Override
	public final int c()
	{
		int count = pagerAdapter.c();
		// Adds one copy at each end only when there are at least two pages. For example, 4 pages
		// report 6.
		return count > 1 ? count + 2 : count;
	}

	@Override
	public final Fragment l(int position)
	{
		// Same mapping as the other infinite adapters. With 4 pages, 0 maps to 3, 5 maps to 0, and
		// others shift down by one.
		int adapterCount = pagerAdapter != null ? pagerAdapter.c() : 0;
		int realPosition;
		if (position == 0)
			realPosition = adapterCount - 1;
		else if (position == adapterCount + 1)
			realPosition = 0;
		else realPosition = position - 1;

		return pagerAdapter.l(realPosition);
	}

	@Override
	public final float e(int position) {return pagerAdapter.e(position);}

	@Override
	public final int d(Object object)
	{
		return pagerAdapter.d(object);
	}

	public InfiniteFragmentStatePagerAdapter(FragmentStatePagerAdapter pagerAdapter, FragmentManager fm)
	{
		super(fm);
		this.pagerAdapter = pagerAdapter;
	}
}
