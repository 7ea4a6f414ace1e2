package app.slider;

import android.database.DataSetObserver;

public final class AdapterDataSetObserver extends DataSetObserver
{
	public final q1.a_2 adapter;

	@Override
	public final void onChanged()
	{
		q1.a_2 pagerAdapter = adapter;
		// The adapter's monitor guards reading b, so the observer and the adapter use the same
		// lock.
		synchronized (pagerAdapter) {
			DataSetObserver internalObserver = pagerAdapter.b;
			if(internalObserver != null)
				internalObserver.onChanged();
		}

		// notifyChanged runs after the lock is released, so the registered observers run without
		// holding the adapter's monitor.
		pagerAdapter.a.notifyChanged();
	}

	@Override
	public final void onInvalidated()
	{
		q1.a_2 pagerAdapter = adapter;
		synchronized (pagerAdapter) {
			DataSetObserver internalObserver = pagerAdapter.b;
			if(internalObserver != null)
				internalObserver.onChanged();
		}

		pagerAdapter.a.notifyChanged();
	}

	public AdapterDataSetObserver(q1.a_2 adapter) {this.adapter = adapter;}
}
