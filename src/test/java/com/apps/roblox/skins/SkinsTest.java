/*
 * Exercises the skin-browsing screens against ApiServer: category lists paged by scrolling, lock
 * and like indicators, malformed and failed answers, the detail screen with view reporting and
 * like/unlike, and search with paging. Each test keeps the server returned by TestApp.resetServer,
 * so it can read recorded requests and change canned answers or failing paths partway through. The
 * static helpers navigate from the dashboard into a category and read rows straight from the list;
 * PaywallTest reuses them. Paging is triggered by scrolling to the end. Per-path request counts
 * show that repeated end-of-list scrolls while a page is pending send only one request.
 */
package com.apps.roblox.skins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import apiserver.ApiServer;
import com.apps.roblox.skins.activity.CategoryActivity;
import com.apps.roblox.skins.activity.CategoryViewDataActivity;
import com.apps.roblox.skins.activity.DashboardActivity;
import com.apps.roblox.skins.activity.DownloadActivity;
import com.apps.roblox.skins.activity.InfoActivity;
import com.apps.roblox.skins.activity.MainActivity;
import com.apps.roblox.skins.activity.SearchActivity;
import com.apps.roblox.skins.activity.SplashActivity;
import com.apps.roblox.skins.purchasing.PurchasingActivity;
import java.util.Map;
import model.SkinModel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SkinsTest {
    /**
     * Replaced for every test; each recorded request is a map whose "path" entry the counters
     * below filter on, and tests change the answers and failing collections to steer responses.
     */
    private ApiServer server;

    @Before
    public void resetServer() {
        server = TestApp.resetServer();
    }

    /**
     * Opens the dashboard through TestApp, taps its skins tile and returns the activity that the
     * tap started.
     */
    static MainActivity skinsScreen() {
        DashboardActivity dashboard = TestApp.toDashboard();
        dashboard.findViewById(R.id.skins).performClick();
        return TestApp.next(dashboard);
    }

    /**
     * tile is a view id on the skins screen, such as R.id.skinsBoys or R.id.stuff; the helper
     * returns the CategoryActivity that the tap opens.
     */
    static CategoryActivity category(int tile) {
        MainActivity main = skinsScreen();
        main.findViewById(tile).performClick();
        return TestApp.next(main);
    }

    /**
     * Rows are taken from the list's first child ViewGroup, so position indexes that group's
     * children; getChildAt returns null past the last one.
     */
    static View row(RecyclerView list, int position) {
        return ((ViewGroup) list.getChildAt(0)).getChildAt(position);
    }

    /**
     * Waits until the list has a height, then scrolls down 100,000 pixels from the current offset
     * to land at the end and trigger loading of the next page.
     */
    static void scrollToEnd(RecyclerView list) {
        TestApp.idleUntil(() -> list.getHeight() > 0, 5000);
        list.scrollTo(0, list.getScrollY() + 100_000);
    }

    /**
     * Matches on the path's ending, so "/skins/boys/10" is counted whatever base URL comes before
     * it; for example, two requests for that page give 2.
     */
    private long count(String path) {
        return server.requests.stream().filter(r -> r.get("path").endsWith(path)).count();
    }

    /** Scrolls to the end, a little back and to the end again, before any answer can arrive. */
    static void scrollToEndTwice(RecyclerView list) {
        // The one-pixel step back means the second scrollToEnd moves the list again instead of
        // staying in place, so end-of-list handling runs twice.
        scrollToEnd(list);
        list.scrollBy(0, -1);
        scrollToEnd(list);
    }

    /**
     * Counts live Volley NetworkDispatcher threads; comparing the count before and after paging
     * shows that loading more pages starts no extra dispatchers.
     */
    private static long requestThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof com.android.volley.NetworkDispatcher).count();
    }

    @Test
    public void aCategoryListsItsSkinsPageByPageWithLocksAndOpensTheTappedOne() {
        CategoryActivity boys = category(R.id.skinsBoys);
        assertEquals("Boys Skins", boys.binding.title.getText().toString());
        // The first page holds ten skins, and the progress bar must be hidden once they are
        // listed.
        TestApp.idleUntil(() -> boys.skinList.size() == 10, 5000);
        assertEquals(View.GONE, boys.binding.progressBar.getVisibility());
        RecyclerView list = boys.binding.recyclerView;
        assertEquals("Knight Skin", ((android.widget.TextView) row(list, 0).findViewById(R.id.titleText)).getText().toString());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.lockIcon).getVisibility());
        // Row 1 holds a premium skin, so it alone of these two rows shows a lock.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.lockIcon).getVisibility());
        long threads = requestThreads();
        // Two end-of-list hits before the answer must produce exactly one request for offset 10.
        // The second page adds four skins, taking the list from 10 to 14.
        scrollToEndTwice(list);
        TestApp.idleUntil(() -> boys.skinList.size() == 14, 5000);
        // A further scroll once all 14 are listed must neither grow the list nor repeat the
        // offset-10 request, and the load-more spinner must be hidden again.
        scrollToEnd(list);
        TestApp.runFor(1000);
        assertEquals(14, boys.skinList.size());
        assertEquals(1, count("/skins/boys/10"));
        assertEquals(View.GONE, boys.binding.loadMoreProgress.getVisibility());
        assertEquals(threads, requestThreads());
        // Tapping row 12 starts the detail screen with position 12 and the whole 14-item list
        // passed as a serializable extra.
        row(list, 12).performClick();
        Intent detail = shadowOf(boys).getNextStartedActivity();
        assertEquals(CategoryViewDataActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(12, detail.getIntExtra("position", -1));
        assertEquals(14, ((java.util.List<?>) detail.getSerializableExtra("skinModelArrayList")).size());
        boys.findViewById(R.id.searchButton).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(boys).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMalformedOrFailedPageKeepsWhatWasListed() {
        CategoryActivity boys = category(R.id.skinsBoys);
        TestApp.idleUntil(() -> boys.skinList.size() == 10, 5000);
        // A page whose only item has nothing but a skin_id is rejected: once the request is seen
        // and half a second passes, both the model list and the rendered rows stay at 10.
        server.answers.put("/skins/boys/10", "{\"data\":[{\"skin_id\":99}]}");
        scrollToEnd(boys.binding.recyclerView);
        TestApp.runUntil(() -> server.requests.stream().anyMatch(r -> r.get("path").endsWith("/skins/boys/10")), 5000);
        TestApp.runFor(500);
        assertEquals(10, boys.skinList.size());
        assertEquals(10, ((ViewGroup) boys.binding.recyclerView.getChildAt(0)).getChildCount());
        // Next, a non-JSON body answers a second request for the same offset. The count reaching 2
        // shows the earlier bad page did not block a retry, and the list still holds 10.
        server.answers.put("/skins/boys/10", "Unavailable");
        scrollToEndTwice(boys.binding.recyclerView);
        TestApp.runUntil(() -> count("/skins/boys/10") == 2, 5000);
        TestApp.runFor(500);
        assertEquals(10, boys.skinList.size());
        // Finally the path fails outright. The list keeps its ten items, the load-more spinner is
        // hidden, and the empty view stays hidden because items are still listed.
        server.failing.add("/skins/boys/10");
        scrollToEndTwice(boys.binding.recyclerView);
        TestApp.runFor(1000);
        assertEquals(10, boys.skinList.size());
        assertEquals(View.GONE, boys.binding.loadMoreProgress.getVisibility());
        assertEquals(View.GONE, boys.binding.emptyView.getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRowReusedAfterAnItemWithoutLikesShowsItsLikeAgain() {
        CategoryActivity boys = category(R.id.skinsBoys);
        TestApp.idleUntil(() -> boys.skinList.size() == 10, 5000);
        row(boys.binding.recyclerView, 0).performClick();
        CategoryViewDataActivity detail = TestApp.next(boys);
        SkinModel skin = boys.skinList.get(0);
        // A copy of the first skin with "-1" as its second constructor argument, which the
        // adapters must render with the like container hidden.
        SkinModel withoutLikes = new SkinModel(skin.id, "-1", skin.title, skin.imageUrl, skin.bundle, skin.info, skin.detail, skin.accessType);
        // Appended to both lists at index 10, so either adapter can bind it.
        boys.skinList.add(withoutLikes);
        detail.skinList.add(withoutLikes);
        // Binds position 10 and then position 0 into the same holder, for both the category
        // adapter and the detail adapter. The second bind must make the like container visible
        // again rather than keep the hidden state from the first.
        for (RecyclerView.Adapter adapter : new RecyclerView.Adapter[]{boys.adapter, detail.binding.recyclerView.getAdapter()}) {
            RecyclerView.ViewHolder holder = adapter.e(boys.binding.recyclerView);
            adapter.onBindViewHolder(holder, 10);
            assertEquals(View.GONE, holder.itemView.findViewById(R.id.likeContainer).getVisibility());
            adapter.onBindViewHolder(holder, 0);
            assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.likeContainer).getVisibility());
        }
    }

    @Test
    public void stuffItemsListWithoutLikeOrLockAndAFailedPageShowsTheEmptyState() {
        CategoryActivity stuff = category(R.id.stuff);
        TestApp.idleUntil(() -> stuff.skinList.size() == 10, 5000);
        View first = row(stuff.binding.recyclerView, 0);
        // Items from the stuff tile show neither a like container nor a lock, and the first title
        // is "Stuff - 100".
        assertEquals(View.GONE, first.findViewById(R.id.likeContainer).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.lockIcon).getVisibility());
        assertEquals("Stuff - 100", stuff.skinList.get(0).title);
        // With the girls path failing, a new category screen for it must end on the empty view,
        // with the progress bar hidden and no items listed.
        server.failing.add("/skins/girls");
        stuff.onBackPressed();
        CategoryActivity girls = TestApp.start(new Intent(stuff, CategoryActivity.class).putExtra("category", "/skins/girls").putExtra("categoryType", "Skin"));
        TestApp.idleUntil(() -> girls.binding.emptyView.getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.GONE, girls.binding.progressBar.getVisibility());
        assertTrue(girls.skinList.isEmpty());
    }

    @Test
    public void aSkinUnlockedByARewardedAdShowsNoLock() {
        MainActivity main = skinsScreen();
        // Inserting skinID 2 into purchasingTable before the category opens unlocks that skin. Row
        // 1, whose id is 2 as the detail test's skin-views request shows, loses its lock; row 0
        // stays unlocked and row 4 still shows one.
        ContentValues values = new ContentValues();
        values.put("skinID", 2);
        SplashActivity.adLoader.getWritableDatabase().insert("purchasingTable", null, values);
        main.findViewById(R.id.skinsBoys).performClick();
        CategoryActivity boys = TestApp.next(main);
        TestApp.idleUntil(() -> boys.skinList.size() == 10, 5000);
        assertEquals(View.GONE, row(boys.binding.recyclerView, 1).findViewById(R.id.lockIcon).getVisibility());
        assertEquals(View.GONE, row(boys.binding.recyclerView, 0).findViewById(R.id.lockIcon).getVisibility());
        assertEquals(View.VISIBLE, row(boys.binding.recyclerView, 4).findViewById(R.id.lockIcon).getVisibility());
    }

    @Test
    public void theDetailLikesAndUnlikesLocallyAndOnTheServerAndOpensItsScreens() {
        CategoryActivity boys = category(R.id.skinsBoys);
        TestApp.idleUntil(() -> boys.skinList.size() == 10, 5000);
        // Row 1 is "Ninja Skin" with id 2.
        row(boys.binding.recyclerView, 1).performClick();
        CategoryViewDataActivity detail = TestApp.next(boys);
        assertEquals("Ninja Skin", detail.binding.title.getText().toString());
        // Opening the detail sends one skin-views request carrying skin_id "2", and the detail's
        // own list renders the same ten skins.
        TestApp.idleUntil(() -> count("/skin-views") == 1, 5000);
        assertEquals("2", server.requests.stream().filter(r -> r.get("path").endsWith("/skin-views")).findFirst().get().get("skin_id"));
        assertEquals(10, ((ViewGroup) detail.binding.recyclerView.getChildAt(0)).getChildCount());
        // The first tap stores id 2 in the local likes, switches the icon to like and sends a
        // skin-likes request. The second tap reverses all three, and the last request carries
        // "Unlike" in skin_likes.
        detail.binding.likeButton.performClick();
        assertTrue(SplashActivity.adLoader.getLikes().contains(2));
        assertEquals(R.drawable.like, shadowOf(detail.binding.likeButton.getDrawable()).getCreatedFromResId());
        TestApp.idleUntil(() -> count("/skin-likes") == 1, 5000);
        detail.binding.likeButton.performClick();
        assertFalse(SplashActivity.adLoader.getLikes().contains(2));
        assertEquals(R.drawable.dislike, shadowOf(detail.binding.likeButton.getDrawable()).getCreatedFromResId());
        TestApp.idleUntil(() -> count("/skin-likes") == 2, 5000);
        Map<String, String> unlike = server.requests.stream().filter(r -> r.get("path").endsWith("/skin-likes")).reduce((a, b) -> b).get();
        assertEquals("Unlike", unlike.get("skin_likes"));
        // The info, premium and download buttons each start their own screen; the download intent
        // carries type "Premium", id "2" and a bundle URL ending in /images/bundle.png.
        detail.findViewById(R.id.infoButton).performClick();
        assertEquals(InfoActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        detail.findViewById(R.id.premiumButton).performClick();
        assertEquals(PurchasingActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        detail.findViewById(R.id.downloadButton).performClick();
        Intent download = shadowOf(detail).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), download.getComponent().getClassName());
        assertEquals("Premium", download.getStringExtra("typeSkin"));
        assertEquals("2", download.getStringExtra("skinId"));
        assertTrue(download.getStringExtra("skinBundle").endsWith("/images/bundle.png"));
        // Tapping row 3 of the detail's list starts a screen with position 3 and finishes this
        // detail screen.
        row(detail.binding.recyclerView, 3).performClick();
        assertEquals(3, shadowOf(detail).getNextStartedActivity().getIntExtra("position", -1));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theLikeCountOnTheServerComesBackAfterLikeAndUnlike() {
        CategoryActivity boys = category(R.id.skinsBoys);
        TestApp.idleUntil(() -> boys.skinList.size() == 10, 5000);
        // Remembers the first skin's info value. After both the like and the unlike reach the
        // server, a fresh load of the category must return the same value, so the two requests
        // cancel out.
        String likesBefore = boys.skinList.get(0).info;
        row(boys.binding.recyclerView, 0).performClick();
        CategoryViewDataActivity detail = TestApp.next(boys);
        detail.binding.likeButton.performClick();
        detail.binding.likeButton.performClick();
        TestApp.idleUntil(() -> count("/skin-likes") == 2, 5000);
        boys.skinList.clear();
        CategoryActivity again = TestApp.start(new Intent(boys, CategoryActivity.class).putExtra("category", "/skins/boys").putExtra("categoryType", "Skin"));
        TestApp.idleUntil(() -> again.skinList.size() == 10, 5000);
        assertEquals(likesBefore, again.skinList.get(0).info);
    }

    @Test
    public void searchListsResultsPagesOnScrollAndOpensTheTappedSkin() {
        CategoryActivity boys = category(R.id.skinsBoys);
        boys.findViewById(R.id.searchButton).performClick();
        SearchActivity search = TestApp.next(boys);
        ((EditText) search.findViewById(R.id.searchInput)).setText("skin");
        search.findViewById(R.id.searchButton).performClick();
        TestApp.idleUntil(() -> search.skinList.size() == 10, 5000);
        assertEquals(View.GONE, search.binding.progressBar.getVisibility());
        scrollToEndTwice(search.binding.recyclerView);
        TestApp.idleUntil(() -> search.skinList.size() == 20, 5000);
        assertEquals(1, count("/search-skins-data/10"));
        scrollToEnd(search.binding.recyclerView);
        TestApp.idleUntil(() -> search.skinList.size() == 28, 5000);
        // Row 27 is the last result; its detail intent carries position 27 and type "Skin".
        row(search.binding.recyclerView, 27).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(27, detail.getIntExtra("position", -1));
        assertEquals("Skin", detail.getStringExtra("typeSkin"));
        search.binding.backButton.performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void anEmptyOrUnmatchedQueryFindsNothing() {
        CategoryActivity boys = category(R.id.skinsBoys);
        boys.findViewById(R.id.searchButton).performClick();
        SearchActivity search = TestApp.next(boys);
        // Searching with the input left empty shows the "No data found" toast and lists nothing.
        search.findViewById(R.id.searchButton).performClick();
        TestApp.idleUntil(() -> "No data found".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(search.skinList.isEmpty());
        // With the search path failing, a real query shows the empty layout instead and still
        // lists nothing.
        server.failing.add("/search-skins-data");
        ((EditText) search.findViewById(R.id.searchInput)).setText("ninja");
        search.findViewById(R.id.searchButton).performClick();
        TestApp.idleUntil(() -> search.binding.emptyLayout.getVisibility() == View.VISIBLE, 5000);
        assertTrue(search.skinList.isEmpty());
    }
}
