/*
 * Binds home-page section entries to rows that hold two nested RecyclerViews, and picks the inner
 * list style from the titleType string given at construction. That string is fixed per adapter, so
 * every row of one adapter takes the same branch. "26" fills the second inner list with a
 * four-column HomeFunctionIconAdapter grid. "25" fills the first with a two-column
 * HomeNewProductsAdapter grid, and "24" fills the first with a two-column staggered
 * HomeClassicMatchAdapter grid. Each bind builds a new layout manager and child adapter from the
 * entry's data list, and the child click handlers index that same list to open a destination.
 */
package com.zenvira.bakingshop.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.entity.HomeCommDataEntity;
import com.zenvira.bakingshop.entity.HomeCommLabelEntity;
import com.zenvira.bakingshop.helper.JumpHelper;
import com.zenvira.bakingshop.ui.bakingschool.DishesDetailActivity;
import com.zenvira.bakingshop.ui.space.HomeClassicMatchDec;
import com.zenvira.bakingshop.ui.space.HomeNewProductsDecoration;

import java.util.List;

public class HomeItemAdapter extends BaseQuickAdapter<HomeCommLabelEntity, BaseViewHolder> {
    /**
     * Section code read on every bind; it is public, so changing it after construction changes the
     * layout of rows bound afterwards.
     */
    public String titleType;

    public HomeItemAdapter(@Nullable List<HomeCommLabelEntity> data, String titleType) {
        super(R.layout.item_home_item_list, data);
        this.titleType = titleType;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, final HomeCommLabelEntity entity) {
        // Both inner lists live in the same row layout; each branch shows one and hides the other,
        // so a recycled row never keeps the list of a different style visible.
        RecyclerView mRecyclerView_child = baseViewHolder.getView(R.id.mRecyclerView_child);
        RecyclerView mRecyclerView_child2 = baseViewHolder.getView(R.id.mRecyclerView_child_2);
        // Any titleType other than the three codes leaves the flag at -1, so no case runs and the
        // row keeps whatever visibility and adapter it had from an earlier bind.
        int titleTypeFlag = -1;
        switch (titleType) {
            case "24":
                titleTypeFlag = 2;
                break;
            case "25":
                titleTypeFlag = 1;
                break;
            case "26":
                titleTypeFlag = 0;
                break;
        }
        switch (titleTypeFlag) {
            case 0:
                mRecyclerView_child.setVisibility(View.GONE);
                mRecyclerView_child2.setVisibility(View.VISIBLE);
                mRecyclerView_child2.setLayoutManager(new GridLayoutManager(getContext(), 4));
                // A new adapter is set on every bind, replacing the one from the row's previous
                // entry instead of updating it.
                final BaseQuickAdapter<HomeCommDataEntity, BaseViewHolder> mFunctionIconAdapter =
                        new HomeFunctionIconAdapter(entity.getData_list());
                mRecyclerView_child2.setAdapter(mFunctionIconAdapter);
                mFunctionIconAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position comes from the child adapter, which was built over this
                        // same data list, so it indexes the tapped entry directly; the listener
                        // captures this bind's entity, so a recycled row's new listener points at
                        // its new entry.
                        HomeCommDataEntity commDataEntity = entity.getData_list().get(position);
                        JumpHelper.JumpToAct(getContext(), commDataEntity.getImage_name(), commDataEntity.getLink_url());
                    }
                });
                break;
            case 1:
                mRecyclerView_child.setVisibility(View.VISIBLE);
                mRecyclerView_child2.setVisibility(View.GONE);
                mRecyclerView_child.setLayoutManager(new GridLayoutManager(getContext(), 2));
                // A rebound row already has its spacing, so it is added only once.
                if (mRecyclerView_child.getItemDecorationCount() == 0) {
                    mRecyclerView_child.addItemDecoration(new HomeNewProductsDecoration(getContext()));
                }
                final BaseQuickAdapter<HomeCommDataEntity, BaseViewHolder> mNewProductsAdapter =
                        new HomeNewProductsAdapter(entity.getData_list());
                mRecyclerView_child.setAdapter(mNewProductsAdapter);
                mNewProductsAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        HomeCommDataEntity commDataEntity = entity.getData_list().get(position);
                        // Unlike the other two branches, a tap here opens the dish detail screen
                        // by the entry's dish id instead of going through JumpHelper with the
                        // image name and link.
                        DishesDetailActivity.startDishesDetailActivity(getContext(), commDataEntity.getDishes_id());
                    }
                });
                break;
            case 2:
                mRecyclerView_child.setVisibility(View.VISIBLE);
                mRecyclerView_child2.setVisibility(View.GONE);
                mRecyclerView_child.setLayoutManager(new StaggeredGridLayoutManager(
                        2, StaggeredGridLayoutManager.VERTICAL));
                // Same once-only guard as the new-products branch; without it each rebind would
                // add another HomeClassicMatchDec to the row.
                if (mRecyclerView_child.getItemDecorationCount() == 0) {
                    mRecyclerView_child.addItemDecoration(new HomeClassicMatchDec(getContext()));
                }
                final BaseQuickAdapter<HomeCommDataEntity, BaseViewHolder> mClassicMatchAdapter =
                        new HomeClassicMatchAdapter(entity.getData_list());
                mRecyclerView_child.setAdapter(mClassicMatchAdapter);
                mClassicMatchAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        HomeCommDataEntity commDataEntity = entity.getData_list().get(position);
                        JumpHelper.JumpToAct(getContext(), commDataEntity.getImage_name(), commDataEntity.getLink_url());
                    }
                });
                break;
        }
    }
}
