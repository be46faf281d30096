/*
 * Asks its listener for the next page when a linear or grid list nears its end. This happens
 * either when the user scrolls down into the last few items or, on a layout pass, when the loaded
 * items fit without any more scrolling. Two fields stop it from asking twice: the last visible
 * position from the previous real scroll, and the item count at the last request.
 */
package app.common.core.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表滑到底部附近时加载下一页（LinearLayoutManager / GridLayoutManager）
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    /**
     * 最后可见项距最后一项不超过这个数时加载
     */
    private static final int PRELOAD_COUNT = 2;

    private final OnLoadNextPageListener listener;
    /**
     * Stays -1 until the first real scroll, so the first downward scroll into the end zone counts
     * as entering it.
     */
    private int lastVisible = -1;
    /**
     * 上次加载时的项数，同一项数只加载一次
     */
    private int askedCount = -1;

    public LoadMoreScrollListener(OnLoadNextPageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int last = manager.findLastVisibleItemPosition();
        int count = manager.getItemCount();
        // With 20 items, start is 17, so a last visible position of 17, 18 or 19 is inside the end
        // zone.
        int start = count - 1 - PRELOAD_COUNT;
        // 向下滑进底部区域的那一次回调加载，停在区域内继续滑不会重复加载
        boolean scrolledIn = dy > 0 && last >= start && lastVisible < start;
        // 布局回调（dy 为 0）：一页排完后最后几项已在屏内、列表再也滑不动时也加载，否则一屏放得下的页后面的页永远加载不到
        boolean fitsScreen = dy == 0 && last >= 0 && last >= start && count != askedCount
                && !recyclerView.canScrollVertically(1);
        if (scrolledIn || fitsScreen) {
            // Recorded so that a later layout pass with the same count does not ask again; a newly
            // added page changes the count.
            askedCount = count;
            listener.loadNextPageData();
        }
        // Only real scrolls update lastVisible. If a layout pass updated it, the list would count
        // as already inside the zone, and the next downward scroll into it would not load.
        if (dy != 0) {
            lastVisible = last;
        }
    }

    public interface OnLoadNextPageListener {
        void loadNextPageData();
    }
}
