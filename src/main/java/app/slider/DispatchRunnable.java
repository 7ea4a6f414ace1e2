package app.slider;

import androidx.viewpager.widget.PagerAdapter;

import com.apps.roblox.skins.slider.LoopingViewPager;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.Map;

/**
 * One Runnable for two jobs, chosen by kind. The expected types of first and second depend on
 * kind.
 */
public final class DispatchRunnable implements Runnable
{
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(final Object first, final Object second, int kind)
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run()
    {
        // kind 0 jumps the pager; any other kind hands the event to the entry's handler
        switch(kind)
        {
            case 0:
                // first must be a PagerAdapter and second a LoopingViewPager, otherwise the casts
                // throw ClassCastException.
                LoopingViewPager.jumpToFirstPage((PagerAdapter)first, (LoopingViewPager)second);
                break;
            default:
                // Here first must be a Map.Entry keyed by an EventHandler, and second an Event.
                Map.Entry entry = (Map.Entry)first;
                Event event = (Event)second;
                ((EventHandler)entry.getKey()).handle(event);
        }
    }
}
