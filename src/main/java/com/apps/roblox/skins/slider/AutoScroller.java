/*
 * Keeps at most one pending scroll job for a LoopingViewPager on the main thread's Handler. resume
 * cancels any pending job and, only when autoScroll is true, posts scrollRunnable again after
 * interval milliseconds. pause and reset only cancel; reset also records the pager's current item.
 * The constructor hands this instance to a page-change listener and an attach-state listener on
 * the pager, and registers it with the lifecycle.
 */
package com.apps.roblox.skins.slider;

import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import app.slider.AutoScrollAttachListener;
import app.slider.AutoScrollPageListener;
import app.slider.AutoScrollRunnable;

/**
 * Scrolls a LoopingViewPager to its next page every interval: each page change posts the next
 * scroll, a drag pauses it, and the screen's pause and resume stop and restart it.
 */
public final class AutoScroller implements DefaultLifecycleObserver {
    public final LoopingViewPager viewPager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable scrollRunnable = new AutoScrollRunnable(this);
    /**
     * Milliseconds passed to postDelayed: at 3000, a resume at time t scrolls at t + 3000.
     */
    public long interval = 3000L;
    public boolean autoScroll;
    public boolean pauseOnDrag = true;
    public int currentPosition;

    public AutoScroller(LoopingViewPager viewPager, Lifecycle lifecycle) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new AutoScrollPageListener(this));
        viewPager.addOnAttachStateChangeListener(new AutoScrollAttachListener(this));
        lifecycle.addObserver(this);
    }

    public void reset() {
        pause();
        currentPosition = viewPager.getCurrentItem();
    }

    public void pause() {
        handler.removeCallbacks(scrollRunnable);
    }

    public static void resume(AutoScroller scroller) {
        // Cancelling first keeps repeated resumes from stacking two pending scrolls.
        scroller.pause();
        if (scroller.autoScroll) scroller.handler.postDelayed(scroller.scrollRunnable, scroller.interval);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        pause();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        resume(this);
    }
}
