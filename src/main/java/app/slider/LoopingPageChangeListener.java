/*
 * Once scrolling comes to rest (state 0), passes the pager's unwrapped current item to
 * LoopingViewPager.wrapPageBoundary, so boundary handling runs only after the scroll settles.
 */
package app.slider;

import androidx.viewpager.widget.ViewPager;

import com.apps.roblox.skins.slider.LoopingViewPager;

public final class LoopingPageChangeListener extends ViewPager.SimpleOnPageChangeListener
{
	public final LoopingViewPager pager;

	public LoopingPageChangeListener(LoopingViewPager pager) {this.pager = pager;}

	@Override
	public final void onPageScrollStateChanged(int state)
	{
		if (state == 0)
			LoopingViewPager.wrapPageBoundary(pager, pager.getSuperCurrentItem());
	}
}
