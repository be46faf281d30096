/*
 * Drives the video screens against the server and the player view, whose videos each last
 * aliyun.player.duration.ms (5000 ms unless set). Results that arrive through the main looper are
 * awaited with waitFor, and a video's length is covered by idling the looper's clock. The
 * lifecycle test builds each screen through an ActivityController so that it can pause, stop,
 * resume and destroy the screen itself.
 */
package com.zenvira.bakingshop;

import static com.zenvira.bakingshop.DishJobsTest.layout;
import static com.zenvira.bakingshop.DishJobsTest.openDish;
import static com.zenvira.bakingshop.DishJobsTest.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zenvira.bakingshop.player.PlayerActivity;
import com.zenvira.bakingshop.ui.bakingschool.DishesDetailActivity;
import com.zenvira.bakingshop.ui.fragment.IPVideoFragment;
import com.zenvira.bakingshop.ui.home.IPVideoActivity;
import com.zenvira.bakingshop.ui.home.IPVideoDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import android.content.Intent;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import org.robolectric.android.controller.ActivityController;

/** J10 IP videos, J11 the standalone player and a video id the server does not know. */
public class VideoJobsTest extends AppTestBase {

    @Test
    public void ipSeriesTabsPageCoursesAndDetailSwitchesAndPlaysEpisodes() {
        IPVideoActivity a = launch(IPVideoActivity.class);
        waitFor("series tabs", () -> a.mIpTabAdapter != null);
        assertEquals(List.of("名师课堂", "亲子烘焙", "节日特辑"), texts(a.mTabLayout));
        // mFragmentMap is keyed by tab position, so 0 is the first series tab's list.
        IPVideoFragment first = (IPVideoFragment) a.mFragmentMap.get(0);
        waitFor("courses", () -> first.mDataList.size() == 10);
        assertTrue(texts(first.mRecyclerView).containsAll(List.of("王师傅的面包课", "第2集", "上课人数3562")));
        // Scrolling 20000 px goes far past the first ten items to reach the list's end; 12 items
        // mean the second page added two and no further page is expected.
        first.mRecyclerView.scrollBy(0, 20000);
        waitFor("courses page 2", () -> first.mDataList.size() == 12);
        assertFalse(first.isHasMoreData);

        ((ViewGroup) a.mTabLayout.getChildAt(0)).getChildAt(1).performClick();
        IPVideoFragment second = (IPVideoFragment) a.mFragmentMap.get(1);
        waitFor("second tab", () -> second.mDataList.size() == 4);
        assertEquals("和孩子一起做饼干", second.mDataList.get(0).getSeries_name());

        tapItem(first.mRecyclerView, 1); // course 1102, episode 2 of its series
        IPVideoDetailActivity d = follow(a, IPVideoDetailActivity.class);
        waitFor("episodes", () -> d.mDataList_episode.size() == 6);
        assertEquals("王师傅的面包课", d.tv_title.getText().toString());
        assertEquals("（更新至6集·上课人数：3562）", d.tv_update_episode.getText().toString());
        assertEquals("发酵的秘密", d.tv_course_name.getText().toString());
        assertEquals("v1102", d.video_id);

        // Position 3 is the fourth episode; tapping it changes the course name and the video id
        // while staying on this screen.
        tapItem(d.mRecyclerView, 3);
        assertEquals("软欧面包", d.tv_course_name.getText().toString());
        assertEquals("v1104", d.video_id);
        // findViewHolderForAdapterPosition gives null for positions that are not laid out, so the
        // list is laid out first to have a holder for each of the six episodes.
        layout(d.mRecyclerView);
        for (int i = 0; i < 6; i++) {
            assertEquals(i == 3, d.mRecyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_episode).isSelected());
        }
        // The switched episode's video starts through posts on the main looper, so it is awaited
        // rather than asserted at once.
        waitFor("episode video", () -> d.mPlayView.isPlaying());
        assertEquals(View.VISIBLE, d.mPlayLayout.getVisibility());
    }

    /** PlayerActivity has no caller in the tree: a plain activity calls its own launcher. */
    static PlayerActivity startPlayer(String videoId, String processVideoId) {
        // A bare Robolectric activity serves as the caller, so the launcher has a Context to start
        // from.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerActivity.startPlayerActivity(caller, "101", videoId, processVideoId, 2);
        return follow(caller, PlayerActivity.class);
    }

    /** startPlayerActivity's extras reach initData; the process video follows the main one once, then the screen closes. */
    @Test
    public void playerActivityPlaysVideoThenProcessVideoAndCloses() {
        PlayerActivity p = startPlayer("v101m", "v101p");
        assertEquals("v101p", p.mProcessVideoId);
        waitFor("main video", () -> p.mPlayerView.isPlaying());
        // With the default 5000 ms length, 6 s of looper time ends the main video; the screen
        // stays open because the process video comes next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(p.isFinishing());
        waitFor("process video", () -> p.isPlayingProcessVideo && p.mPlayerView.isPlaying());
        // Another 6 s ends the process video, and then the screen finishes instead of playing
        // anything further.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(p.isFinishing());
    }

    @Test
    public void unknownOrMissingVideoIdTakesTheErrorPaths() {
        // The dish screen's player view is fed v404, a video id the server does not know, with an
        // empty second argument.
        DishesDetailActivity dish = openDish("101");
        dish.mPlayView.enterPlay("v404", "");
        waitFor("error toast", () -> "视频不存在或已下架".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, dish.mPlayLayout.getVisibility());
        assertFalse(dish.mPlayView.isPlaying());

        // PlayerActivity ignores the failure and stays open; its back button closes it and releases the player.
        PlayerActivity unknown = startPlayer("v404", "");
        unknown.findViewById(R.id.btn_back).performClick();
        assertTrue(unknown.isFinishing());
        assertEquals("Released", unknown.mPlayerView.getPlayerState().name());

        // An empty video id is refused before anything plays: the toast appears and the screen
        // finishes at once, with no waiting.
        PlayerActivity empty = startPlayer("", "");
        assertEquals("播放参数不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
    }

    /** Each player screen pauses its video in the background, plays it on at the return, and releases the player when closed. */
    @Test
    public void playersPauseInTheBackgroundPlayOnAtTheReturnAndAreReleasedWhenClosed() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerActivity.startPlayerActivity(caller, "101", "v101m", "", 2);
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        AliyunVodPlayerView view = player.get().mPlayerView;
        waitFor("video", view::isPlaying);
        // Stopping the screen pauses its video rather than ending it.
        player.pause().stop();
        assertFalse(view.isPlaying());
        // Restarting and resuming the screen plays the paused video on from the time it had left.
        player.restart().resume();
        assertTrue(view.isPlaying());
        player.pause().stop().destroy();
        assertEquals("Released", view.getPlayerState().name());

        Intent dishIntent = new Intent(context, DishesDetailActivity.class).putExtra("dishes_id", "101");
        ActivityController<DishesDetailActivity> dish = Robolectric.buildActivity(DishesDetailActivity.class, dishIntent).setup();
        waitFor("dish", () -> dish.get().mDishesEntity != null);
        dish.get().findViewById(R.id.btn_play).performClick();
        waitFor("dish video", () -> dish.get().mPlayView.isPlaying());
        dish.pause().stop().destroy();
        assertEquals("Released", dish.get().mPlayView.getPlayerState().name());

        // The course screen is opened by its own launcher for course 1102 and built from the
        // recorded intent, as the player was.
        IPVideoDetailActivity.startIPVideoDetailActivity(caller, "王师傅的面包课", "11", "1102");
        ActivityController<IPVideoDetailActivity> course = Robolectric.buildActivity(IPVideoDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        waitFor("episodes", () -> course.get().mDataList_episode.size() == 6);
        tap(course.get(), R.id.btn_play);
        waitFor("course video", () -> course.get().mPlayView.isPlaying());
        course.pause().stop().destroy();
        assertEquals("Released", course.get().mPlayView.getPlayerState().name());
    }
}
