/*
 * Supplies banner pages to a ViewPager from a list of BannerItem objects, one inflated image view
 * per position. instantiateItem inflates the layout, loads the item's image URL with Glide and
 * attaches a click listener. It returns the view itself as the page key, which isViewFromObject
 * matches by equality and destroyItem casts back to remove. No state is kept across saves:
 * saveState returns null and restoreState ignores its input.
 */
package app.skins.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.apps.roblox.skins.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.ui.ViewInfoClickListener;
import model.BannerItem;

public final class BannerPagerAdapter extends PagerAdapter {
    public ArrayList<BannerItem> items;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Overwritten on every instantiateItem call, so it holds the item of the most recently built
     * page, which need not be the page on screen when the pager also builds neighbouring pages.
     */
    public BannerItem currentItem;

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        View view = this.inflater.inflate(R.layout.item_banner_slider, viewGroup, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.bannerImage);
        this.currentItem = this.items.get(position);
        Glide.with(this.context).load(this.currentItem.imageUrl).into(imageView);
        viewGroup.addView(view, 0);
        view.setOnClickListener(new ViewInfoClickListener(this, 2));
        return view;
    }

    @Override
    public final Parcelable saveState() {
        return null;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view.equals(obj);
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    public BannerPagerAdapter(Context context, ArrayList<BannerItem> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }
}
