/*
 * Shows a list of data as swipeable pages built by a holder creator, with dots marking the current
 * page, and turns the pages on a timer. When looping, the adapter repeats the pages LOOP_TIMES
 * over and maps each pager position back with a modulo, so a position's page, dot and click all
 * use the same data index. A main-thread handler posts the turn runnable only after start, only
 * while looping with more than one page, and only once a reschedule runs, such as on attach or
 * finger lift. Every post first removes any pending one, so at most one turn is waiting.
 */
package com.zenvira.bakingshop.ui.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.ui.banner.holder.IZBannerVH;
import com.zenvira.bakingshop.ui.banner.holder.IZBannerVHCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Auto-turning banner: a ViewPager of pages built by a holder creator, with a dot indicator. When
 * it can loop, the pager holds LOOP_TIMES rounds of the pages and starts at page 0 in the middle.
 */
public class ZBannerView extends RelativeLayout {
    /**
     * With 4 pages, the pager holds 4000 positions and starts at 4 × 500 = 2000, leaving about
     * 2000 pages to swipe in either direction.
     */
    private static final int LOOP_TIMES = 1000;
    /**
     * Used both as the first delay after scheduling and as the pause between turns.
     */
    private static final long DELAY = 3000;//自动翻页间隔

    public ViewPager mViewPager;
    public LinearLayout mIndicator;
    /**
     * Starts empty so that getCount and schedule work before setPages. setPages stores the
     * caller's list itself, not a copy.
     */
    private List<?> mDatas = new ArrayList<>();
    private IZBannerVHCreator<? extends IZBannerVH> mCreator;
    private BannerPageClickListener mListener;
    /**
     * Defaults to looping. When false, the pager holds each page once and never turns on its own.
     */
    private boolean mCanLoop = true;
    /**
     * Only start sets this, so attaching or touching the view never begins turning by itself.
     */
    private boolean mStarted;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTurnRunnable = new Runnable() {
        @Override
        public void run() {
            int next = mViewPager.getCurrentItem() + 1;
            // On the last position, the pager jumps without animation back to the start item. With
            // 4 looping pages that is position 2000, which shows page 0.
            if (next < mAdapter.getCount()) {
                mViewPager.setCurrentItem(next, true);
            } else {
                mViewPager.setCurrentItem(startItem(), false);
            }
            // The runnable posts itself again, so turning continues until its callbacks are
            // removed.
            mHandler.postDelayed(this, DELAY);
        }
    };

    private final PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            // Looping multiplies the count, so 3 pages give 3000 positions. An empty list gives 0
            // in both modes.
            return mCanLoop ? mDatas.size() * LOOP_TIMES : mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // New pages or loop mode rebuild every page.
            return POSITION_NONE;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            // With 4 pages, position 2001 gives real position 1, so every round shows the same
            // data in the same order.
            final int realPosition = position % mDatas.size();
            // Each page gets a new holder and a new view; nothing is reused, and destroyItem only
            // removes the view.
            IZBannerVH holder = mCreator.createViewHolder();
            View view = holder.createView(getContext());
            holder.onBind(getContext(), realPosition, mDatas.get(realPosition));
            // realPosition is captured, so the listener receives the data index, not the pager
            // position. mListener is read at click time, so a listener set later still applies.
            view.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onPageClick(v, realPosition);
                }
            });
            container.addView(view);
            // Returning the view itself fits the identity check in isViewFromObject.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    public ZBannerView(Context context) {
        this(context, null);
    }

    public ZBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the root attaches the layout's children to the banner, so
        // the pager and indicator are found inside it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_banner, this);
        mViewPager = view.findViewById(R.id.banner_pager);
        mIndicator = view.findViewById(R.id.banner_indicator);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pager positions are reduced to data indices before a dot is lit. With more than
                // one page, each dot index equals its data index; with one page, no dots exist.
                selectDot(position % mDatas.size());
            }
        });
    }

    /**
     * 设置页面数据及页面的创建者
     */
    public <T> void setPages(List<T> datas, IZBannerVHCreator<? extends IZBannerVH<T>> creator) {
        mDatas = datas;
        mCreator = creator;
        // Old dots are cleared so that calling setPages again does not add to them.
        mIndicator.removeAllViews();
        int size = getResources().getDimensionPixelSize(R.dimen.banner_indicator_size);
        // The size check sits in the loop condition, so a single page or an empty list adds no
        // dots. Each dot is size pixels square with half of size as margin on each side, giving a
        // gap of one size between neighbours.
        for (int i = 0; datas.size() > 1 && i < datas.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            dot.setBackgroundResource(R.drawable.bg_banner_indicator);
            mIndicator.addView(dot, lp);
        }
        // Rebuilds the pages, moves to the start item without animation and lights the first dot.
        refresh();
    }

    /**
     * 是否循环，循环时才自动翻页
     */
    public void setCanLoop(boolean canLoop) {
        // The mode changes getCount and startItem, so refresh re-creates the pages at the new
        // start.
        mCanLoop = canLoop;
        refresh();
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicator.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        mListener = listener;
    }

    /**
     * 开始自动翻页
     */
    public void start() {
        // Marks the banner as started so that later reschedules, on attach or when a finger lifts,
        // may post turns.
        mStarted = true;
        schedule();
    }

    private void refresh() {
        // Notifying first lets the pager take up the new count before it moves to the start item.
        mAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(startItem(), false);
        // The start item always shows data index 0, because in loop mode it is a whole multiple of
        // the size.
        selectDot(0);
    }

    private void selectDot(int realPosition) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            mIndicator.getChildAt(i).setSelected(i == realPosition);
        }
    }

    private int startItem() {
        // A whole multiple of the size keeps the start on data index 0, and half of LOOP_TIMES
        // leaves room to swipe both ways.
        return mCanLoop ? mDatas.size() * (LOOP_TIMES / 2) : 0;
    }

    private void schedule() {
        // Removing first keeps a single pending turn however often this runs.
        mHandler.removeCallbacks(mTurnRunnable);
        // With one page, no pages, or looping off, there is nothing to turn to.
        if (mStarted && mCanLoop && mDatas.size() > 1) {
            mHandler.postDelayed(mTurnRunnable, DELAY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the banner holds the auto-turn until it is lifted.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mHandler.removeCallbacks(mTurnRunnable);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Lifting the finger or cancelling the gesture starts the full delay again rather than
            // resuming the old one.
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching resumes turning if start had been called.
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending turn on detach stops the handler from turning a pager that is no
        // longer shown.
        mHandler.removeCallbacks(mTurnRunnable);
        super.onDetachedFromWindow();
    }

    public interface BannerPageClickListener {
        /**
         * position is the data index, not the pager position.
         */
        void onPageClick(View clickedView, int position);
    }
}
