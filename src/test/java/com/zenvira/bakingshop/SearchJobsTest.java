/*
 * Tests the search screen and its results. A key is typed and submitted through the keyboard's
 * search action, saved as a JSON array in the search_history preference and shown as labels. The
 * results activity is then followed, and each of its three tabs waits for the server's matches.
 * The history test covers refusing blank keys, keeping a key only once, reopening a key from its
 * label and clearing after a confirm dialog.
 */
package com.zenvira.bakingshop;

import static com.zenvira.bakingshop.HomeJobsTest.clickTab;
import static com.zenvira.bakingshop.HomeJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.inputmethod.EditorInfo;

import com.zenvira.bakingshop.ui.fragment.SearchResultArticleFragment;
import com.zenvira.bakingshop.ui.fragment.SearchResultDishesFragment;
import com.zenvira.bakingshop.ui.fragment.SearchResultIPVideoFragment;
import com.zenvira.bakingshop.ui.home.SearchActivity;
import com.zenvira.bakingshop.ui.home.SearchResultActivity;
import com.zenvira.bakingshop.util.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** J07 search: history in SP "search_history" and the three result tabs. */
public class SearchJobsTest extends AppTestBase {

    /**
     * Fires the editor action as the keyboard's search key would, so the activity's listener
     * handles the submit without a button tap.
     */
    static void search(SearchActivity activity, String key) {
        activity.et_search.setText(key);
        activity.et_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchKeepsTheKeyAndShowsServerMatchesInThreeTabs() {
        SearchActivity searchActivity = launch(SearchActivity.class);
        search(searchActivity, "面包");
        assertEquals("[\"面包\"]", SPUtil.get(context, "search_history", ""));
        assertEquals(Arrays.asList("面包"), texts(searchActivity.fl_label));

        SearchResultActivity result = follow(searchActivity, SearchResultActivity.class);
        assertEquals(Arrays.asList("菜品", "文章", "视频"), texts(result.mTabLayout));
        SearchResultDishesFragment dishes = (SearchResultDishesFragment) result.mFragmentMap.get(0);
        // Each tab loads on its own, so the test waits on that list before reading it and never
        // asserts ahead of the server answer.
        waitFor("dishes", () -> !dishes.mDataList.isEmpty());
        assertEquals("椰蓉面包", dishes.mDataList.get(0).getDishes_name());
        assertEquals(1, dishes.mDataList.size());

        clickTab(result.mTabLayout, 1);
        SearchResultArticleFragment articles = (SearchResultArticleFragment) result.mFragmentMap.get(1);
        waitFor("articles", () -> articles.mDataList.size() == 2);
        assertTrue(texts(articles.getView()).contains("面包的保存与复烤"));

        clickTab(result.mTabLayout, 2);
        SearchResultIPVideoFragment videos = (SearchResultIPVideoFragment) result.mFragmentMap.get(2);
        waitFor("videos", () -> videos.mDataList.size() == 7);
        assertTrue(texts(videos.getView()).contains("王师傅的面包课"));
    }

    @Test
    public void historyRefusesEmptyKeysKeepsEachKeyOnceOpensALabelAndClears() {
        SearchActivity first = launch(SearchActivity.class);
        first.findViewById(R.id.btn_delete).performClick();
        assertEquals("您还没有搜索历史", ShadowToast.getTextOfLatestToast());
        // A key of only spaces is refused with a toast, and no results screen is started.
        search(first, "  ");
        assertEquals("请输入菜名或食材名称搜索", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(first).getNextStartedActivity());
        search(first, "吐司");
        search(first, "蛋糕");
        // Searching a stored key again adds no second entry, and the first-search order is kept.
        search(first, "吐司");
        assertEquals("[\"吐司\",\"蛋糕\"]", SPUtil.get(context, "search_history", ""));

        SearchActivity again = launch(SearchActivity.class);
        assertEquals(Arrays.asList("吐司", "蛋糕"), texts(again.fl_label));
        // Labels are child views in history order, so index 1 is the second key.
        again.fl_label.getChildAt(1).performClick();
        assertEquals("蛋糕", started(again, SearchResultActivity.class, "searchKey"));

        again.findViewById(R.id.btn_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_confirm).performClick();
        // Clearing writes an empty string and empties both the in-memory list and the label views.
        assertEquals("", SPUtil.get(context, "search_history", ""));
        assertTrue(again.historyLabelList.isEmpty());
        assertEquals(0, again.fl_label.getChildCount());
    }
}
