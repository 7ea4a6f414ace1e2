/*
 * Ties an AutoScroller to the view's window attachment: it resumes the scroller when the view is
 * attached and pauses it when the view is detached.
 */
package app.slider;

import android.view.View;

import com.apps.roblox.skins.slider.AutoScroller;

public final class AutoScrollAttachListener implements View.OnAttachStateChangeListener
{
	public final AutoScroller scroller;

	public AutoScrollAttachListener(AutoScroller scroller) {this.scroller = scroller;}

	@Override
	public final void onViewAttachedToWindow(View v)
	{
		AutoScroller.resume(scroller);
	}

	@Override
	public final void onViewDetachedFromWindow(View v)
	{
		scroller.pause();
	}
}
