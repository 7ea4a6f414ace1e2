/*
 * Performs one auto-scroll step: it moves the scroller's pager to the next page with animation.
 */
package app.slider;

import androidx.viewpager.widget.PagerAdapter;

import com.apps.roblox.skins.slider.AutoScroller;

public final class AutoScrollRunnable implements Runnable
{
	public final AutoScroller scroller;

	public AutoScrollRunnable(AutoScroller scroller) {this.scroller = scroller;}

	@Override
	public final void run()
	{
		PagerAdapter pagerAdapter = scroller.viewPager.getAdapter();

		// With fewer than two pages there is nowhere to advance, so the step is skipped.
		if (!scroller.autoScroll || pagerAdapter == null || pagerAdapter.getCount() < 2)
			return;

		// advance one page, wrapping back to the start after the last one
		if(scroller.currentPosition >= pagerAdapter.getCount() - 1)
			scroller.currentPosition = 0;
		else scroller.currentPosition = scroller.currentPosition + 1;

		// For example, with 4 pages and currentPosition 3, the position becomes 0 and the pager
		// animates back to the first page.
		scroller.viewPager.setCurrentItem(scroller.currentPosition, true);
	}
}
