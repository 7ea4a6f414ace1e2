package app.slider;

import com.apps.roblox.skins.slider.AutoScroller;

public final class AutoScrollPageListener extends q1.b_2.k_2
{
	public final AutoScroller scroller;
	public boolean paused;

	public AutoScrollPageListener(AutoScroller scroller) {this.scroller = scroller;}

	@Override
	public final void c(int position)
	{
		// The selected position is stored first, so the resumed scroller advances from this page.
		scroller.currentPosition = position;
		AutoScroller.resume(scroller);
	}

	@Override
	public final void b(int state)
	{
		// With pauseOnDrag off, state changes are ignored and paused is never set.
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
