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
    private int lastVisible = -1;

    public LoadMoreScrollListener(OnLoadNextPageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int last = manager.findLastVisibleItemPosition();
        int start = manager.getItemCount() - 1 - PRELOAD_COUNT;
        // 只在向下滑进底部区域的那一次回调，停在区域内继续滑不会重复加载；
        // 布局后的回调(dy==0)不记位置，首屏已到底部区域时第一次下滑也会加载
        if (dy > 0 && last >= start && lastVisible < start) {
            listener.loadNextPageData();
        }
        if (dy != 0) lastVisible = last;
    }

    public interface OnLoadNextPageListener {
        void loadNextPageData();
    }
}
