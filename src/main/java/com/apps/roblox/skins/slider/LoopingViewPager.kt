/*
 * ViewPager that loops, by wrapping the given adapter in an infinite adapter that has a fake page
 * at each end. getCurrentItem maps raw positions to real ones: 0 reads as the last real page,
 * count+1 as the first, and any other p as p-1. setAdapter installs the wrapper, forwards the
 * original adapter's changes to it through an observer, and starts on raw position 1.
 * wrapPageBoundary jumps from a fake end to the matching real page.
 */
package com.apps.roblox.skins.slider

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.slider.AdapterDataSetObserver
import app.slider.InfiniteFragmentPagerAdapter
import app.slider.InfiniteFragmentStatePagerAdapter
import app.slider.InfinitePageChangeListener
import app.slider.InfinitePagerAdapter
import app.slider.LoopingPageChangeListener
import app.slider.PagerAdapterSupplier

class LoopingViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    @JvmField
    var originalAdapter: PagerAdapter? = null
    private var wrappedAdapter: PagerAdapter? = null
    private var observer: AdapterDataSetObserver? = null
    private val pageListeners = HashMap<ViewPager.OnPageChangeListener, InfinitePageChangeListener>()

    init {
        // The looping listener goes straight into the inherited list, so it hears raw positions
        // and is not wrapped by the overridden addOnPageChangeListener.
        if (mOnPageChangeListeners == null) {
            mOnPageChangeListeners = ArrayList()
        }
        mOnPageChangeListeners.add(LoopingPageChangeListener(this))
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        // The adapter being replaced stops notifying the wrapper that was built around it.
        observer?.let { originalAdapter?.mObservable?.unregisterObserver(it) }
        observer = null

        if (adapter == null) {
            originalAdapter = null
            wrappedAdapter = null
            super.setAdapter(null)
            return
        }
        // Fragment adapters get fragment-aware wrappers built with the adapter's own
        // FragmentManager.
        val infiniteAdapter: PagerAdapter = if (adapter is FragmentStatePagerAdapter) {
            InfiniteFragmentStatePagerAdapter(adapter, fragmentManagerOf(adapter))
        } else if (adapter is FragmentPagerAdapter) {
            InfiniteFragmentPagerAdapter(adapter, fragmentManagerOf(adapter))

        } else {
            InfinitePagerAdapter(adapter)
        }

        wrappedAdapter = infiniteAdapter
        originalAdapter = adapter
        super.setAdapter(infiniteAdapter)
        val observer = AdapterDataSetObserver(infiniteAdapter)
        adapter.mObservable.registerObserver(observer)
        this.observer = observer
        // Starts on the first real page. The posted jump repeats this after layout, but only when
        // there are two or more pages.
        super.setCurrentItem(1, false)

        post { jumpToFirstPage(adapter, this) }

    }

    /**
     * This reads the private mFragmentManager field declared on the fragment pager adapter class
     * that the adapter extends.
     */
    private fun fragmentManagerOf(adapter: PagerAdapter): FragmentManager {
        // Reads the field by reflection and throws if it is absent from that class.
        return (if (adapter is FragmentStatePagerAdapter) FragmentStatePagerAdapter::class.java else FragmentPagerAdapter::class.java).getDeclaredField("mFragmentManager").run {
            isAccessible = true
            get(adapter) as FragmentManager
        }
    }

    override fun setCurrentItem(item: Int) {

        originalAdapter?.let {
            val itemCount = it.count
            if (itemCount > 1) {
                // With 4 pages, item 2 becomes raw 3. A single page is not shifted.
                val fakeCurrentItem =
                    item + 1
                super.setCurrentItem(fakeCurrentItem)
                return
            }
        }

        super.setCurrentItem(item)

    }

    // Always scrolls smoothly; real pages sit one position after the leading fake page
    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        // getAdapter returns the original adapter, so this is the real page count.
        val itemCount = getAdapter()?.count ?: 0
        if (item == 0 && getCurrentItem() == itemCount - 1) {
            // With 4 pages, moving from the last page (3) to item 0 requests raw 6, past the last
            // real page at raw 4, so the scroll keeps going forward.
            super.setCurrentItem(itemCount + 2, true)
        } else {
            super.setCurrentItem(if ((originalAdapter?.count ?: 0) > 1) item + 1 else item, true)
        }
    }


    /**
     * Callers see the original adapter and its real count, never the wrapper.
     */
    override fun getAdapter(): PagerAdapter? = originalAdapter

    /** Listeners hear real positions: each is wrapped, and the wrapper kept for removal. */
    override fun addOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        val wrapped = InfinitePageChangeListener(listener, PagerAdapterSupplier(this))
        pageListeners[listener] = wrapped
        super.addOnPageChangeListener(wrapped)
    }

    override fun removeOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        // Only listeners added through the override above have a wrapper to remove.
        pageListeners.remove(listener)?.let { super.removeOnPageChangeListener(it) }
    }

    override fun getCurrentItem(): Int {


        val originalItemCount = originalAdapter?.count ?: 0


        val fakePosition = super.getCurrentItem()
        // With 3 pages, raw 0 reads as 2, raw 4 as 0, and raw 2 as 1.
        return when (fakePosition) {
            0 -> originalItemCount - 1
            originalItemCount + 1 -> 0
            else -> fakePosition - 1
        }
    }

    /**
     * Raw wrapper position, with no mapping applied.
     */
    val superCurrentItem: Int
        get() = super.getCurrentItem()

    /**
     * This takes a raw position, skipping the one-page shift and the forced smooth scroll of
     * setCurrentItem.
     */
    private fun setSuperCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, smoothScroll)
    }


    companion object {

        @JvmStatic
        fun jumpToFirstPage(originalAdapter: PagerAdapter, pager: LoopingViewPager) {

            if (originalAdapter.count > 1) {
                pager.setSuperCurrentItem(1, false)

            }
        }

        @JvmStatic
        fun wrapPageBoundary(pager: LoopingViewPager, position: Int) {

            // Counts the wrapper, including its two fake pages. With 3 real pages, lastPageIndex
            // is 4: raw 0 jumps to 3, the last real page, and raw 4 jumps to 1. Neither jump is
            // animated.
            val itemCount = pager.wrappedAdapter?.count ?: 0
            if (itemCount > 1) {
                val lastPageIndex = itemCount - 1
                if (position == 0) {
                    pager.setSuperCurrentItem(
                        lastPageIndex - 1,
                        false
                    )
                } else if (position == lastPageIndex) {
                    pager.setSuperCurrentItem(
                        1,
                        false
                    )
                }
            }
        }
    }
}
