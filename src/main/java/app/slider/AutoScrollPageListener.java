/*
 * Keeps an AutoScroller in step with the pager. Each selected page becomes the scroller's current
 * position and restarts it. When pauseOnDrag is set, the scroller pauses while the scroll state is
 * 1 and resumes afterwards.
 */
package app.slider;

import androidx.viewpager.widget.ViewPager;

import com.apps.roblox.skins.slider.AutoScroller;

public final class AutoScrollPageListener extends ViewPager.SimpleOnPageChangeListener
{
	public final AutoScroller scroller;
	/**
	 * Records whether this listener has paused the scroller, so repeated state callbacks issue one
	 * pause and one matching resume.
	 */
	public boolean paused;

	public AutoScrollPageListener(AutoScroller scroller) {this.scroller = scroller;}

	@Override
	public final void onPageSelected(int position)
	{
		scroller.currentPosition = position;
		AutoScroller.resume(scroller);
	}

	@Override
	public final void onPageScrollStateChanged(int state)
	{
		if (!scroller.pauseOnDrag)
			return;

		// pause while the scroll state is 1, resume once it leaves that state
		if (state == 1 && !paused) {
			scroller.pause();
			paused = true;
		} else if (state != 1 && paused) {
			AutoScroller.resume(scroller);
			paused = false;
		}
	}
}
