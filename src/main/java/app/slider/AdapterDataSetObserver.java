/*
 * Relays data-set events to a PagerAdapter. Each callback first notifies the adapter's internal
 * pager observer, if one is set, while holding the adapter's lock. It then notifies every observer
 * registered on the adapter.
 */
package app.slider;

import android.database.DataSetObserver;

import androidx.viewpager.widget.PagerAdapter;

public final class AdapterDataSetObserver extends DataSetObserver
{
	public final PagerAdapter adapter;

	@Override
	public final void onChanged()
	{
		PagerAdapter pagerAdapter = adapter;
		// The adapter's monitor guards reading mViewPagerObserver, so the observer and the adapter
		// use the same lock.
		synchronized (pagerAdapter) {
			DataSetObserver internalObserver = pagerAdapter.mViewPagerObserver;
			if(internalObserver != null)
				internalObserver.onChanged();
		}

		// This runs after the synchronized block, so the registered observers are called without
		// the adapter's monitor held.
		pagerAdapter.mObservable.notifyChanged();
	}

	@Override
	public final void onInvalidated()
	{
		// Invalidation is forwarded exactly like a change: onChanged on the internal observer,
		// then notifyChanged.
		PagerAdapter pagerAdapter = adapter;
		synchronized (pagerAdapter) {
			DataSetObserver internalObserver = pagerAdapter.mViewPagerObserver;
			if(internalObserver != null)
				internalObserver.onChanged();
		}

		pagerAdapter.mObservable.notifyChanged();
	}

	public AdapterDataSetObserver(PagerAdapter adapter) {this.adapter = adapter;}
}
