/*
 * Drives the main screen's home and baking school tabs, the classify, treasure and article
 * screens, and the PageHelper class against the test server, reading screen fields directly. Small
 * helpers idle the main looper for 50 ms so posted work runs, fetch bound rows and the rows of
 * lists nested inside them, and read the extras of the next started activity. pendingRequests
 * counts the running and queued calls of the shared OkHttp dispatcher. answered and pagesOnceToEnd
 * build on it to wait until every request a step sent has its reply before counting rows. The
 * other test classes also call answered and pendingRequests.
 */
package com.zenvira.bakingshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvira.bakingshop.helper.PageHelper;
import com.zenvira.bakingshop.ui.MainActivity;
import com.zenvira.bakingshop.ui.bakingschool.DishesDetailActivity;
import com.zenvira.bakingshop.ui.banner.ZBannerView;
import com.zenvira.bakingshop.ui.fragment.BakingSchoolFragment;
import com.zenvira.bakingshop.ui.fragment.DishesListForSchoolFragment;
import com.zenvira.bakingshop.ui.fragment.HomeFragment;
import com.zenvira.bakingshop.ui.home.ArticleDetailActivity;
import com.zenvira.bakingshop.ui.home.BakingClassifyActivity;
import com.zenvira.bakingshop.ui.home.BakingTreasureActivity;
import com.zenvira.bakingshop.ui.home.IPVideoActivity;
import com.zenvira.bakingshop.ui.home.SceneDishesListActivity;
import com.zenvira.bakingshop.ui.home.SceneForAllListActivity;
import com.zenvira.bakingshop.ui.my.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.IntSupplier;

import app.common.api.HttpClient;
import okhttp3.Dispatcher;

/** J04 home sections, J05 baking school tab, J12 classify, J13 treasure, J14 article detail. */
public class HomeJobsTest extends AppTestBase {

    /**
     * Runs the main-looper tasks that are due within 50 ms of the test clock. That covers posted
     * replies and layout passes without moving the clock far enough to fire longer delays.
     */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Settles first because the holder at the position exists only after pending layout. A
     * position that is not bound yet gives null and throws here.
     */
    static View item(RecyclerView list, int position) {
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** An item of the list nested (by id) in the given row. */
    static View nested(View row, int id, int position) {
        return item((RecyclerView) row.findViewById(id), position);
    }

    /** The (only) label row of a home section. */
    static View label(RecyclerView sections, int section) {
        // Each section row holds an inner list whose position 0 is the label row, and the
        // section's grid sits inside that label row. Callers go one level further down with
        // nested.
        return nested(item(sections, section), R.id.mRecyclerView_item, 0);
    }

    /** Asserts the activity asked to start cls and returns the extra named key. */
    static String started(Activity from, Class<?> cls, String key) {
        // getNextStartedActivity consumes the intent, so each call checks the next start in order.
        // A tap that starts nothing leaves null, and the getComponent call then fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return key == null ? null : intent.getStringExtra(key);
    }

    static int pendingRequests() {
        // Both counts come from the dispatcher of HttpClient's client, so zero means no call on
        // that client is running or waiting. Calls made through another client are not counted.
        Dispatcher d = HttpClient.getInstance().client.dispatcher();
        return d.runningCallsCount() + d.queuedCallsCount();
    }

    /** Waits until the requests a step may have sent are answered (each answer is posted before its call ends). */
    static void answered() {
        // The trailing settle runs the replies posted to the main looper after their calls ended,
        // so their rows are in place when the caller counts.
        waitFor("answers", () -> pendingRequests() == 0);
        settle();
    }

    /** Through a screen's list: the end asks the next page; once a short page came back, the end asks nothing. */
    static void pagesOnceToEnd(RecyclerView list, IntSupplier count, IntSupplier page, int full, int all) {
        // Page 1 must be full and idle before the first scroll; otherwise the scroll could race
        // the first reply.
        waitFor("page 1", () -> count.getAsInt() == full && pendingRequests() == 0);
        settle();
        // A 100000 pixel scroll reaches the end of every list paged here.
        list.scrollBy(0, 100000);
        // out of the end and back while page 2 is on its way: it is asked for once
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        // all is the row count after page 2, for example 10 and then 11. Page 2 is shorter than
        // full, which marks it as the last page.
        waitFor("page 2", () -> count.getAsInt() == all);
        answered();
        // Every request has been answered by now, so a count still equal to all means page 2's
        // rows were added only once.
        assertEquals("page 2 once", all, count.getAsInt());
        // page holds the next page number the screen would ask for. Reaching the end again after
        // the short page must leave that number unchanged.
        int next = page.getAsInt();
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        answered();
        assertEquals("the last page stops paging", next, page.getAsInt());
    }

    /**
     * The tab strip's first child holds the tab views, so its child at position is the tab to
     * click.
     */
    static void clickTab(ViewGroup tabStrip, int position) {
        ((ViewGroup) tabStrip.getChildAt(0)).getChildAt(position).performClick();
        settle();
    }

    @Test
    public void homeTabShowsServerSectionsAndEachTapJumpsToItsScreen() {
        MainActivity main = launch(MainActivity.class);
        // Key 0 of mFragmentMap is the home tab. The test waits until that fragment exists and its
        // sections have arrived from the server.
        waitFor("home sections", () -> main.mFragmentMap.get(0) != null
                && !((HomeFragment) main.mFragmentMap.get(0)).mDataList.isEmpty());
        settle();
        HomeFragment home = (HomeFragment) main.mFragmentMap.get(0);
        assertTrue(texts(home.getView()).containsAll(Arrays.asList(
                "功能入口", "烘焙宝典", "经典搭配", "元气早餐", "新品上架", "肉桂卷", "热门", "面包", "甜点", "原味吐司")));
        RecyclerView sections = home.mRecyclerView;

        // The banner's ViewPager keeps off-screen pages as children too. The page whose left edge
        // equals the pager's scroll offset is the one on screen, and only that page is tapped.
        ZBannerView banner = item(sections, 0).findViewById(R.id.bv_advert);
        for (int i = 0; i < banner.mViewPager.getChildCount(); i++) {
            if (banner.mViewPager.getChildAt(i).getLeft() == banner.mViewPager.getScrollX()) {
                banner.mViewPager.getChildAt(i).performClick();
            }
        }
        // The banner's link is a page on the test server, so the expected URL is built from
        // server.baseUrl().
        assertEquals(server.baseUrl() + "/page/summer.html", started(main, WebViewActivity.class, "mWebUrl"));

        // The icon order in the second section's grid maps to these four screens, and each tap is
        // checked against the next started activity.
        Class<?>[] iconTargets = {BakingClassifyActivity.class, BakingTreasureActivity.class,
                SceneForAllListActivity.class, IPVideoActivity.class};
        for (int i = 0; i < iconTargets.length; i++) {
            nested(label(sections, 1), R.id.mRecyclerView_child_2, i).performClick();
            started(main, iconTargets[i], null);
        }
        // Sections 2 and 3 keep their grid under mRecyclerView_child, not under the icons'
        // mRecyclerView_child_2.
        nested(label(sections, 2), R.id.mRecyclerView_child, 0).performClick();
        assertEquals("1", started(main, SceneDishesListActivity.class, "scene_id"));
        // The section's more button opens the all-scenes screen with the section title passed as
        // titleName.
        item(sections, 2).findViewById(R.id.btn_more).performClick();
        assertEquals("经典搭配", started(main, SceneForAllListActivity.class, "titleName"));
        nested(label(sections, 3), R.id.mRecyclerView_child, 0).performClick();
        assertEquals("109", started(main, DishesDetailActivity.class, "dishes_id"));

        clickTab(home.mTabLayout, 2);
        assertEquals(2, home.mViewPager.getCurrentItem());
        View sweets = home.mFragmentMap.get(2).getView();
        assertTrue(texts(sweets).contains("重芝士蛋糕"));
        item((RecyclerView) sweets.findViewById(R.id.mRecyclerView), 0).performClick();
        assertEquals("202", started(main, DishesDetailActivity.class, "dishes_id"));
    }

    @Test
    public void secondBottomTabShowsBakingSchoolWithAPagedGridPerCategory() {
        MainActivity main = launch(MainActivity.class);
        // The bottom tabs are built from the server's module list, so the test waits for all three
        // before tapping tab 1.
        waitFor("bottom tabs", () -> main.mTabLayout.getChildCount() == 3);
        main.mTabLayout.getChildAt(1).performClick();
        settle();
        BakingSchoolFragment school = (BakingSchoolFragment) main.mFragmentMap.get(1);
        assertTrue(school.isVisible());
        // Switching bottom tabs hides the previous fragment instead of removing it.
        assertTrue(main.mFragmentMap.get(0).isHidden());
        waitFor("categories", () -> school.mTabAdapter != null);
        settle();
        assertEquals(Arrays.asList("面包", "蛋糕", "饼干", "挞派点心"), texts(school.mTabLayout));

        DishesListForSchoolFragment bread = (DishesListForSchoolFragment) school.mTabAdapter.fragments.get(0);
        waitFor("breads", () -> bread.mDataList.size() == 10 && pendingRequests() == 0);
        settle();
        // A 60 pixel scroll stays short of the end. With 10 rows loaded, pageNum already points at
        // page 2 and must not move.
        bread.mRecyclerView.scrollBy(0, 60);
        answered();
        assertEquals("a scroll short of the end asks nothing", 2, bread.pageNum);
        pagesOnceToEnd(bread.mRecyclerView, () -> bread.mDataList.size(), () -> bread.pageNum, 10, 11);

        clickTab(school.mTabLayout, 1);
        assertEquals(1, school.mViewPager.getCurrentItem());
        DishesListForSchoolFragment cakes = (DishesListForSchoolFragment) school.mTabAdapter.fragments.get(1);
        // The cakes category has five dishes, fewer than a full page.
        waitFor("cakes", () -> cakes.mDataList.size() == 5);
        assertTrue(texts(cakes.getView()).contains("戚风蛋糕"));
        item(cakes.mRecyclerView, 0).performClick();
        assertEquals("201", started(main, DishesDetailActivity.class, "dishes_id"));
    }

    @Test
    public void classifyShowsCategoriesLeftAndPagedDishesOfTheCheckedOneRight() {
        BakingClassifyActivity classify = launch(BakingClassifyActivity.class);
        // The content list starts with category 0 checked, and its dishes page from 10 to 11 rows.
        pagesOnceToEnd(classify.mRecyclerView_content, () -> classify.mDataList_content.size(),
                () -> classify.pageNum, 10, 11);
        assertEquals(Arrays.asList("面包", "蛋糕", "饼干", "挞派点心"), texts(classify.mRecyclerView_tab));
        assertTrue(classify.mDataList_tab.get(0).isCheck());

        // Tapping category 2 moves the check mark and replaces the content with that category's
        // three dishes instead of appending them.
        item(classify.mRecyclerView_tab, 2).performClick();
        waitFor("cookies", () -> classify.mDataList_content.size() == 3);
        assertTrue(classify.mDataList_tab.get(2).isCheck());
        assertFalse(classify.mDataList_tab.get(0).isCheck());
        assertTrue(texts(classify.mRecyclerView_content).contains("黄油曲奇"));
        item(classify.mRecyclerView_content, 0).performClick();
        assertEquals("301", started(classify, DishesDetailActivity.class, "dishes_id"));
    }

    /** Switching category while the last one's next page is on its way shows the new category's dishes alone. */
    @Test
    public void classifySwitchWhileAPageIsOnItsWayShowsOnlyTheNewCategory() throws Exception {
        BakingClassifyActivity classify = launch(BakingClassifyActivity.class);
        waitFor("page 1", () -> classify.mDataList_content.size() == 10 && pendingRequests() == 0);
        // item settles the looper, so the tab row is fetched before page 2 is requested. Fetching
        // it later would run page 2's posted reply before the switch.
        View cookies = item(classify.mRecyclerView_tab, 2);
        settle();
        classify.mRecyclerView_content.scrollBy(0, 100000);
        // page 2 is answered and its reply waits on the main looper while the user switches
        for (long end = System.currentTimeMillis() + 15000; pendingRequests() > 0 && System.currentTimeMillis() < end; ) {
            // Sleeps on the real clock because the HTTP calls run on other threads. The 15 second
            // limit keeps a lost reply from hanging the test.
            Thread.sleep(10);
        }
        // The click runs before the main looper is idled, so the switch comes before page 2's
        // reply for the old category is handled. Three rows afterwards means that reply added
        // nothing.
        cookies.performClick();
        answered();
        assertEquals(3, classify.mDataList_content.size());
        assertTrue(texts(classify.mRecyclerView_content).contains("黄油曲奇"));
    }

    @Test
    public void treasurePagesArticlesAndOpensOne() {
        BakingTreasureActivity treasure = launch(BakingTreasureActivity.class);
        // Articles page from 10 to 12 rows.
        pagesOnceToEnd(treasure.mRecyclerView, () -> treasure.mDataList.size(), () -> treasure.pageNum, 10, 12);
        // Scrolling back to the top lets row 3 be bound again after the paging scrolls.
        treasure.mRecyclerView.scrollToPosition(0);
        assertTrue(texts(item(treasure.mRecyclerView, 3)).contains("为什么你的戚风总是塌陷"));
        item(treasure.mRecyclerView, 3).performClick();
        Intent intent = shadowOf(treasure).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Row 3 carries article id 4, passed as a string extra together with its title.
        assertEquals("4", intent.getStringExtra("article_id"));
        assertEquals("为什么你的戚风总是塌陷", intent.getStringExtra("titleName"));
    }

    @Test
    public void articleDetailShowsTheServerArticleAndAnUnknownOneTheErrorView() {
        // The same Bundle is reused for the second launch with only article_id changed, so both
        // screens get the same title.
        Bundle extras = new Bundle();
        extras.putString("titleName", "黄油软化的正确方法");
        extras.putString("article_id", "3");
        ArticleDetailActivity article = launch(ArticleDetailActivity.class,
                new Intent(context, ArticleDetailActivity.class).putExtras(extras));
        WebView web = article.findViewById(R.id.mWebView);
        waitFor("article", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(texts(article.getWindow().getDecorView()).contains("黄油软化的正确方法"));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("室温放置至手指能轻松按出凹痕即可"));

        extras.putString("article_id", "999");
        ArticleDetailActivity missing = launch(ArticleDetailActivity.class,
                new Intent(context, ArticleDetailActivity.class).putExtras(extras));
        // The server does not know id 999, and the screen then shows its PageHelper's error view.
        waitFor("error view", () -> missing.pageHelper.mErrorView.getVisibility() == View.VISIBLE);
    }

    /** A module type the app does not know gets its tab but no page, and the screen stays up. */
    @Test
    public void aModuleOfAnUnknownTypeGetsATabAndNoPage() throws Exception {
        // Every request gets this one reply: a module list with a single entry of type 9.
        answerAll(200, "{\"code\":\"0000\",\"message\":\"\",\"data\":[{\"module_id\":\"9\",\"module_name\":\"直播\",\"module_type\":\"9\"}]}");
        MainActivity main = launch(MainActivity.class);
        waitFor("bottom tab", () -> main.mTabLayout.getChildCount() == 1);
        settle();
        assertTrue(texts(main.mTabLayout).contains("直播"));
        // No fragment is created for the unknown type, so mFragmentMap stays empty while its tab
        // still shows.
        assertTrue(main.mFragmentMap.isEmpty());
    }

    /** Rebinding home rows keeps one spacing per nested grid, and a section without items drops the list a recycled row showed. */
    @Test
    public void reboundHomeRowsKeepOneSpacingAndNoOtherSectionsItems() {
        MainActivity main = launch(MainActivity.class);
        waitFor("home sections", () -> main.mFragmentMap.get(0) != null
                && !((HomeFragment) main.mFragmentMap.get(0)).mDataList.isEmpty());
        settle();
        HomeFragment home = (HomeFragment) main.mFragmentMap.get(0);
        RecyclerView sections = home.mRecyclerView;
        for (int section : new int[] {2, 3}) { // classic matches, new products
            ((RecyclerView) item(sections, section).findViewById(R.id.mRecyclerView_item)).getAdapter().notifyDataSetChanged();
            settle();
            assertEquals(1, ((RecyclerView) label(sections, section).findViewById(R.id.mRecyclerView_child)).getItemDecorationCount());
        }
        // After section 2's title_type is changed to 23 and everything is rebound, the recycled
        // row's inner list must hold no adapter, so the rows of the earlier section no longer
        // show.
        home.mDataList.get(2).title_type = "23";
        sections.getAdapter().notifyDataSetChanged();
        settle();
        assertNull(((RecyclerView) item(sections, 2).findViewById(R.id.mRecyclerView_item)).getAdapter());
    }

    /** A page whose container does not hold exactly one content view still switches between loading, error and content. */
    @Test
    public void pageHelperOnAContainerWithoutOneContentViewSwitchesItsViews() {
        // A bare FrameLayout holds no content child. PageHelper still starts with its loading view
        // visible and switches views on each call.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PageHelper helper = new PageHelper(activity, new FrameLayout(activity));
        assertEquals(View.VISIBLE, helper.mLoadingView.getVisibility());
        helper.showErrorView();
        assertEquals(View.VISIBLE, helper.mErrorView.getVisibility());
        helper.showContentView();
        assertEquals(View.GONE, helper.mErrorView.getVisibility());
        assertEquals(View.GONE, helper.mLoadingView.getVisibility());
    }
}
