package app.slider;

/**
 * Translates padded pager positions into real ones before forwarding to the wrapped listener.
 */
public final class InfinitePageChangeListener implements q1.b_2.h_2
{
	public final q1.b_2.h_2 listener;
	public final kotlin.jvm.functions.Function0<q1.a_2> adapterSupplier;
	public int lastSelectedPosition;

	@Override
	public final void a(int position, float positionOffset, int positionOffsetPixels)
	{
		q1.a_2 adapter = adapterSupplier.invoke();
		int adapterCount = adapter != null ? adapter.c() : 0;

		int offsetPosition;
		if (position == 0)
			offsetPosition = adapterCount - 1;
		else if (position == adapterCount + 1)
			offsetPosition = 0;
		else offsetPosition = position - 1;

		// Flags scrolling away from the last real page toward the copy of the first page.
		int lastPosition = adapter != null ? adapter.c() - 1 : 0;
		boolean isLastAndFirst =
				offsetPosition == lastPosition
						&& positionOffset != 0.0f;

		int realPosition = 0;
		if (!isLastAndFirst)
		{
			int count = adapter != null ? adapter.c() : 0;

			// The copy of the first page, at count+1, leaves realPosition at 0.
			if (position == 0)
				realPosition = count - 1;
			else if (position != count + 1)
				realPosition = position - 1;
		}

		// For example, with 3 pages and an offset of 0.25, the reported position is 0 and the
		// reported offset is 0.75 × 2 = 1.5.
		float realOffset = isLastAndFirst
				? (1 - positionOffset) * lastPosition
				: positionOffset;

		listener.a(realPosition, realOffset, positionOffsetPixels);
	}

	@Override
	public final void c(int position)
	{
		q1.a_2 adapter = adapterSupplier.invoke();
		// Without an adapter, positions cannot be mapped, so nothing is forwarded.
		if (adapter == null)
			return;

		int adapterCount = adapter.c();
		int realPosition;

		if (position == 0)
			realPosition = adapterCount - 1;
		else if (position == adapterCount + 1)
			realPosition = 0;
		else realPosition = position - 1;

		// on one of the edge copies: report now and remember, so the real page is not reported twice
		if (position == 0 || position == adapter.c() + 1)
		{
			listener.c(realPosition);
			lastSelectedPosition = realPosition;
		} else {
			// For example, with 3 pages, selecting 4 reports 0 and stores it. The later selection
			// of padded 1 also maps to 0 and is skipped.
			if (realPosition != lastSelectedPosition)
				listener.c(realPosition);
			// Reset after every middle page, so only the page right after an edge copy can be
			// suppressed.
			lastSelectedPosition = -1;
		}
	}

	@Override
	public final void b(int state) {listener.b(state);}

	public InfinitePageChangeListener(q1.b_2.h_2 listener, kotlin.jvm.functions.Function0<? extends q1.a_2> adapterSupplier)
	{
		this.listener = listener;
		this.adapterSupplier = (kotlin.jvm.functions.Function0<q1.a_2>) adapterSupplier;
		this.lastSelectedPosition = -1;
	}
}
