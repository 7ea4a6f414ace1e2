/*
 * Translates page events from a pager that has an extra copy page at each end into positions of
 * the real adapter, then passes them to the wrapped listener. The real adapter is fetched through
 * the supplier on every call. Scroll state changes pass through unchanged.
 */
package app.slider;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public final class InfinitePageChangeListener implements ViewPager.OnPageChangeListener
{
	public final ViewPager.OnPageChangeListener listener;
	public final kotlin.jvm.functions.Function0<PagerAdapter> adapterSupplier;
	/**
	 * Holds the real position last reported from an edge copy, or -1 when none is pending. The
	 * constructor starts it at -1.
	 */
	public int lastSelectedPosition;

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
		PagerAdapter adapter = adapterSupplier.invoke();
		int adapterCount = adapter != null ? adapter.getCount() : 0;

		int offsetPosition;
		if (position == 0)
			offsetPosition = adapterCount - 1;
		else if (position == adapterCount + 1)
			offsetPosition = 0;
		else offsetPosition = position - 1;

		int lastPosition = adapter != null ? adapter.getCount() - 1 : 0;
		// This is true while scrolling away from a position that shows the last real page, with a
		// non-zero offset.
		boolean isLastAndFirst =
				offsetPosition == lastPosition
						&& positionOffset != 0.0f;

		int realPosition = 0;
		if (!isLastAndFirst)
		{
			int count = adapter != null ? adapter.getCount() : 0;

			if (position == 0)
				realPosition = count - 1;
			else if (position != count + 1)
				realPosition = position - 1;
		}

		// For example, with 4 real pages, position 4 at offset 0.25 is reported as position 0 with
		// offset 0.75 × 3 = 2.25.
		float realOffset = isLastAndFirst
				? (1 - positionOffset) * lastPosition
				: positionOffset;

		listener.onPageScrolled(realPosition, realOffset, positionOffsetPixels);
	}

	@Override
	public final void onPageSelected(int position)
	{
		PagerAdapter adapter = adapterSupplier.invoke();
		if (adapter == null)
			return;

		int adapterCount = adapter.getCount();
		int realPosition;

		if (position == 0)
			realPosition = adapterCount - 1;
		else if (position == adapterCount + 1)
			realPosition = 0;
		else realPosition = position - 1;

		// on one of the edge copies: report now and remember, so the real page is not reported twice
		if (position == 0 || position == adapter.getCount() + 1)
		{
			listener.onPageSelected(realPosition);
			lastSelectedPosition = realPosition;
		} else {
			// A real page that was just reported through its edge copy is not reported a second
			// time. For example, with 3 pages, selecting 4 reports 0, and a following selection of
			// 1 stays silent.
			if (realPosition != lastSelectedPosition)
				listener.onPageSelected(realPosition);
			// Reset after each inner selection, so later visits to the same page are reported
			// again.
			lastSelectedPosition = -1;
		}
	}

	@Override
	public final void onPageScrollStateChanged(int state) {listener.onPageScrollStateChanged(state);}

	public InfinitePageChangeListener(ViewPager.OnPageChangeListener listener, kotlin.jvm.functions.Function0<? extends PagerAdapter> adapterSupplier)
	{
		this.listener = listener;
		this.adapterSupplier = (kotlin.jvm.functions.Function0<PagerAdapter>) adapterSupplier;
		this.lastSelectedPosition = -1;
	}
}
