/*
 * A no-argument Kotlin function that returns the pager's originalAdapter field, reading it again
 * on every invoke so callers get the current adapter.
 */
package app.slider;

import androidx.viewpager.widget.PagerAdapter;

import com.apps.roblox.skins.slider.LoopingViewPager;

public final class PagerAdapterSupplier extends kotlin.jvm.internal.Lambda<PagerAdapter> implements kotlin.jvm.functions.Function0<PagerAdapter>
{
	public final LoopingViewPager pager;

	public PagerAdapterSupplier(LoopingViewPager pager) {super(0); this.pager = pager;}

	@Override
	public final PagerAdapter invoke() {return pager.originalAdapter;}
}
