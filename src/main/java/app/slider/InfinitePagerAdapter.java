package app.slider;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps an adapter and pads it with one copy at each end, so the pager can scroll past the last
 * page onto the first.
 */
public final class InfinitePagerAdapter extends q1.a_2
{
	public final q1.a_2 pagerAdapter;

	@Override
	public final int c()
	{
		// With 3 pages this reports 5. With fewer than two pages the count is passed through
		// unchanged.
		int count = pagerAdapter.c();
		return count > 1 ? count + 2 : count;
	}

	@Override
	public final int d(Object object)
	{
		return pagerAdapter.d(object);
	}

	@Override
	public final Object f(ViewGroup container, int position)
	{
		// Converts the padded position to the real one before creating the item. With 3 pages, 0
		// maps to 2, 4 maps to 0, and 2 maps to 1.
		int adapterCount = pagerAdapter != null ? pagerAdapter.c() : 0;
		int realPosition;
		if (position == 0)
			realPosition = adapterCount - 1;
		else if(position == adapterCount + 1)
			realPosition = 0;
		else realPosition = position - 1;

		return pagerAdapter.f(container, realPosition);
	}

	@Override
	public final void a(ViewGroup container, int position, Object object)
	{
		// Uses the same mapping as f, so an item is destroyed at the same real position it was
		// created for.
		int adapterCount = pagerAdapter != null ? pagerAdapter.c() : 0;
		int realPosition;
		if (position == 0)
			realPosition = adapterCount - 1;
		else if(position == adapterCount + 1)
			realPosition = 0;
		else realPosition = position - 1;

		pagerAdapter.a(container, realPosition, object);
	}

	@Override
	public final float e(int position) {return pagerAdapter.e(position);}

	@Override
	public final boolean g(View view, Object object)
	{
		// Objects come from the wrapped adapter, so the wrapped adapter decides whether a view
		// matches.
		return pagerAdapter.g(view, object);
	}

	@Override
	public final void h(Parcelable parcelable, ClassLoader classLoader) {pagerAdapter.h(parcelable, classLoader);}

	@Override
	public final Parcelable i() {return pagerAdapter.i();}

	@Override
	public final void j(ViewGroup container, int position, Object object)
	{
		pagerAdapter.j(container, position, object);
	}

	@Override
	public final void k(ViewGroup container)
	{
		pagerAdapter.k(container);
	}

	@Override
	public final void b(ViewGroup container)
	{
		pagerAdapter.b(container);
	}

	public InfinitePagerAdapter(q1.a_2 pagerAdapter)
	{
		super();
		this.pagerAdapter = pagerAdapter;
	}
}
