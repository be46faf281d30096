/*
 * Drives the dish detail screen and the scene list screens under Robolectric against the test
 * server, and reads each screen's fields and views directly to check what it shows. The helpers
 * open a dish by id and wait for its entity, force a fixed 480 by 4000 pixel layout so that view
 * holders exist, and tap a tab and then drain the main looper so the selected fragment is in
 * place. Most tests start from dish 101, whose header, tabs, materials, pairings and videos come
 * from the server's data. The last test builds a pairing adapter by hand from two entities.
 */
package com.zenvira.bakingshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvira.bakingshop.ui.bakingschool.DishesDetailActivity;
import com.zenvira.bakingshop.ui.fragment.DishesMakeProcessFragment;
import com.zenvira.bakingshop.ui.fragment.DishesNeedMaterialFragment;
import com.zenvira.bakingshop.ui.fragment.DishesRelatedKnowledgeFragment;
import com.zenvira.bakingshop.ui.fragment.DishesRelatedRecommFragment;
import com.zenvira.bakingshop.ui.fragment.DishesSuitableRestraintFragment;
import com.zenvira.bakingshop.ui.home.SceneDishesListActivity;
import com.zenvira.bakingshop.ui.home.SceneForAllListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;
import android.content.res.Configuration;
import android.view.WindowManager;
import app.display.ScreenUtil;
import java.util.ArrayList;
import org.robolectric.Robolectric;
import com.zenvira.bakingshop.ui.adapter.DishesSuitableRestraintAdapter;
import com.zenvira.bakingshop.entity.MaterialEntity;
import com.zenvira.bakingshop.entity.DishesEntity;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.app.Activity;

/** J08 dish detail with its sub-tabs and video, J09 scenes. */
public class DishJobsTest extends AppTestBase {

    /**
     * Launches the detail screen with the id in the dishes_id extra. It returns only once the
     * screen's dish entity is set, so callers can read the header and fragments without racing the
     * server reply.
     */
    static DishesDetailActivity openDish(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DishesDetailActivity.class).putExtra("dishes_id", id);
        DishesDetailActivity a = launch(DishesDetailActivity.class, intent);
        waitFor("dish " + id, () -> a.mDishesEntity != null);
        return a;
    }

    /** Lays the list out and taps its item at the adapter position. */
    static void tapItem(RecyclerView rv, int position) {
        // A RecyclerView creates view holders only after measure and layout. Without this step,
        // findViewHolderForAdapterPosition would return null and the click would throw.
        layout(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * The height is fixed at 4000 pixels so a list binds many rows at once, for example all four
     * pairing rows. Assertions can then reach holders beyond the first screenful.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 4000);
    }

    /**
     * The tab layout's first child holds the tab views, so its child i is tab i. Idling the main
     * looper lets the fragment switch and any posted work finish before the test reads that
     * fragment.
     */
    static void selectTab(DishesDetailActivity a, int i) {
        ((ViewGroup) a.mTableLayout.getChildAt(0)).getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dishDetailShowsHeaderAndFiveTabsAndSimilarDishOpensItsDetail() {
        DishesDetailActivity a = openDish("101");
        assertEquals("原味吐司", a.tv_recipe_name.getText().toString());
        assertEquals("难度：简单", a.tv_difficulty.getText().toString());
        assertEquals("烹饪时间：180分钟", a.tv_cooking_time.getText().toString());
        assertEquals("口味：奶香", a.tv_taste.getText().toString());
        // The tabs appear in this fixed order, and the indices used below with mFragments and
        // selectTab follow it: index 0 is the process tab and index 4 is the recommendations.
        assertEquals(List.of("制作过程", "所需材料", "相关知识", "宜搭相克", "相关推荐"), texts(a.mTableLayout));

        DishesMakeProcessFragment process = (DishesMakeProcessFragment) a.mFragments.get(0);
        // The process fragment hands its steps as HTML to a WebView. The test therefore reads the
        // last data the WebView shadow was given, not any rendered text.
        String html = shadowOf(process.mWebView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("步骤1") && html.contains("揉至面团光滑"));

        selectTab(a, 1);
        RecyclerView materials = ((DishesNeedMaterialFragment) a.mFragments.get(1)).mRecyclerView;
        // The materials list has never been laid out while its tab was hidden, so it needs its own
        // layout pass before its texts can be read.
        layout(materials);
        List<String> materialTexts = texts(materials);
        assertTrue(materialTexts.toString(), materialTexts.containsAll(List.of("高筋面粉", "250g", "牛奶", "150ml")));

        selectTab(a, 2);
        assertTrue(((DishesRelatedKnowledgeFragment) a.mFragments.get(2)).tv_content.getText().toString().startsWith("高筋面粉蛋白质"));

        selectTab(a, 3);
        RecyclerView suits = ((DishesSuitableRestraintFragment) a.mFragments.get(3)).mRecyclerView;
        layout(suits);
        // Dish 101 has four pairing rows. Rows 0 and 2 each start a group and show a heading,
        // while row 1 continues the first group and hides its heading.
        assertEquals(4, suits.getAdapter().getItemCount());
        assertHighlighted(suits, 0, "与高筋面粉搭配相宜的食材", "相宜");
        assertHighlighted(suits, 2, "与高筋面粉搭配相克的食材", "相克");
        assertEquals(View.GONE, suits.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_suitable_restraint_title).getVisibility());
        assertTrue(texts(suits).containsAll(List.of("牛奶", "醋", "过多酸性会破坏面筋结构")));

        selectTab(a, 4);
        RecyclerView similar = ((DishesRelatedRecommFragment) a.mFragments.get(4)).mRecyclerView;
        layout(similar);
        assertEquals("全麦吐司", ((TextView) similar.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_recipe_name)).getText().toString());
        // Tapping the first recommendation starts another detail screen. follow picks up that
        // started activity, which then loads its own dish.
        tapItem(similar, 0);
        DishesDetailActivity next = follow(a, DishesDetailActivity.class);
        waitFor("similar dish", () -> next.mDishesEntity != null);
        assertEquals("全麦吐司", next.tv_recipe_name.getText().toString());
    }

    /**
     * Checks that the row's heading is visible and has the given text. The heading must carry
     * exactly one foreground colour span, and that span must cover only the keyword, for example
     * just the two keyword characters inside the longer heading.
     */
    private static void assertHighlighted(RecyclerView rv, int position, String title, String keyword) {
        TextView tv = rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_suitable_restraint_title);
        assertEquals(View.VISIBLE, tv.getVisibility());
        assertEquals(title, tv.getText().toString());
        Spanned text = (Spanned) tv.getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(keyword, text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
    }

    /** The play button plays the material video, then the process video once, and stops after it. */
    @Test
    public void dishVideoPlaysMaterialThenProcessVideoOnce() {
        DishesDetailActivity a = openDish("101");
        a.findViewById(R.id.btn_play).performClick();
        waitFor("material video", () -> a.mPlayView.isPlaying());
        // The process video id is already known while the material video plays, and the flag shows
        // that the process video has not started yet.
        assertEquals("v101p", a.mPlayView.mProcessVideoId);
        assertFalse(a.mPlayView.isPlayingProcessVideo);

        // Advancing the main looper's clock by six seconds lets the material video run out, after
        // which the player moves on to the process video.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitFor("process video", () -> a.mPlayView.isPlayingProcessVideo && a.mPlayView.isPlaying());

        // Another six seconds ends the process video. The player then stays Completed instead of
        // starting again, and the play overlay is visible again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitFor("end", () -> a.mPlayView.getPlayerState().name().equals("Completed"));
        assertEquals(View.VISIBLE, a.mPlayLayout.getVisibility());
    }

    @Test
    public void allScenesPageOnScrollAndSceneShowsItsHeaderAndPagedDishes() {
        SceneForAllListActivity all = launch(SceneForAllListActivity.class);
        // The first page holds ten scenes. Scrolling far past the end asks for page two, which
        // brings the list to twelve, and after that page isHasMoreData is false.
        waitFor("scenes", () -> all.mDataList.size() == 10);
        assertTrue(texts(all.mRecyclerView).containsAll(List.of("元气早餐", "11道菜")));
        all.mRecyclerView.scrollBy(0, 5000);
        waitFor("scene page 2", () -> all.mDataList.size() == 12);
        assertFalse(all.isHasMoreData);

        tapItem(all.mRecyclerView, 0);
        SceneDishesListActivity scene = follow(all, SceneDishesListActivity.class);
        assertEquals("元气早餐", scene.titleName);
        // Ten dishes is a full first page. The header's count text is filled by the same reply, so
        // both conditions are waited on together.
        waitFor("scene dishes", () -> scene.mDataList.size() == 10 && scene.tv_dishes_num.getText().length() > 0);
        assertEquals("11道菜", scene.tv_dishes_num.getText().toString());
        assertTrue(scene.tv_scene_desc.getText().length() > 0);
        // A 20000 pixel scroll reaches the end of the list despite the header row and asks for
        // page two, which adds the eleventh and last dish.
        scene.mRecyclerView.scrollBy(0, 20000);
        waitFor("scene dishes page 2", () -> scene.mDataList.size() == 11);
        assertFalse(scene.isHasMoreData);

        tapItem(scene.mRecyclerView, 1); // position 0 is the header
        DishesDetailActivity dish = follow(scene, DishesDetailActivity.class);
        waitFor("dish", () -> dish.mDishesEntity != null);
        // The tapped row is mDataList's first dish, so the opened screen must show that dish's
        // name.
        assertEquals(scene.mDataList.get(0).getDishes_name(), dish.tv_recipe_name.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the start's mode: real text sizes let page 1 fit
    public void allScenesWhoseFirstPageFitsTheScreenLoadTheSecondOnce() {
        // On a 360 by 720 dp screen with native text sizes, the ten scenes of page 1 do not fill
        // the list. The screen must therefore ask for page 2 by itself, without any scroll.
        SceneForAllListActivity all = launch(SceneForAllListActivity.class);
        waitFor("scene page 2 without a scroll", () -> all.mDataList.size() == 12);
        // Waiting until every pending request is answered means that a second request, had one
        // been sent, would already have landed before the count is taken.
        HomeJobsTest.answered();
        assertEquals("page 2 asked once", 12, all.mDataList.size());
        assertTrue(texts(all.mRecyclerView).contains("圣诞季"));
    }

    /** Turned to landscape the player fills the screen with the status bar hidden; back in portrait both return. */
    @Test
    public void dishVideoFillsTheScreenInLandscapeOnly() {
        DishesDetailActivity a = openDish("101");
        // A copy of the current configuration, with only the orientation changed, is passed
        // straight to onConfigurationChanged, so no real rotation or activity restart takes place.
        Configuration turned = new Configuration(a.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        a.onConfigurationChanged(turned);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, a.mPlayLayout.getLayoutParams().height);
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        turned.orientation = Configuration.ORIENTATION_PORTRAIT;
        a.onConfigurationChanged(turned);
        // Back in portrait, the player height returns to 220 dp converted to pixels through
        // ScreenUtil.
        assertEquals(ScreenUtil.getInstance().dpToPx(220), a.mPlayLayout.getLayoutParams().height);
        assertEquals(0, a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** A dish without suitable materials heads its first restraint material as restraint. */
    @Test
    public void restraintMaterialsWithoutSuitableOnesGetTheRestraintHeading() {
        // The adapter is built directly with a single material and no suitable ones. Row 0's
        // heading is named after the dish's main material, which is set on the entity here.
        DishesEntity dish = new DishesEntity();
        dish.main_material_name = "黄油";
        MaterialEntity vinegar = new MaterialEntity();
        vinegar.material_name = "醋";
        // The RecyclerView takes its context from a set-up activity. The LinearLayoutManager is
        // needed because without one, layout binds no rows.
        RecyclerView rv = new RecyclerView(Robolectric.buildActivity(Activity.class).setup().get());
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        rv.setAdapter(new DishesSuitableRestraintAdapter(new ArrayList<>(List.of(vinegar)), dish));
        layout(rv);
        assertHighlighted(rv, 0, "与黄油搭配相克的食材", "相克");
    }
}
