package app.slider;

import com.apps.roblox.skins.slider.LoopingViewPager;

public final class PagerAdapterSupplier extends qa.e_2 implements pa.a_2
{
	public final LoopingViewPager pager;

	public PagerAdapterSupplier(LoopingViewPager pager) {super(0); this.pager = pager;}

	/**
	 * Reads originalAdapter on every call, so an adapter replaced later is still seen.
	 */
	@Override
	public final Object b() {return pager.originalAdapter;}
}
