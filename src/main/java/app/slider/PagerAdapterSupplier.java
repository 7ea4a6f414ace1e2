package app.slider;

import com.apps.roblox.skins.slider.LoopingViewPager;

public final class PagerAdapterSupplier extends kotlin.jvm.internal.Lambda<q1.a_2> implements kotlin.jvm.functions.Function0<q1.a_2>
{
	public final LoopingViewPager pager;

	public PagerAdapterSupplier(LoopingViewPager pager) {super(0); this.pager = pager;}

	/**
	 * Reads originalAdapter on every call, so an adapter replaced later is still seen.
	 */
	@Override
	public final q1.a_2 invoke() {return pager.originalAdapter;}
}
