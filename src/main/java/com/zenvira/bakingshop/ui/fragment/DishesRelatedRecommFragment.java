/*
 * Lists dishes similar to the given one in a vertical RecyclerView and opens a dish's detail
 * screen when a row is tapped. initView binds the view and wires an adapter, an empty view and a
 * click listener over mDataList. loadNetworkData then refills that list from the dish's similar
 * dishes and notifies the adapter, so it needs initView to have run first.
 */
package com.zenvira.bakingshop.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.entity.DishesEntity;
import com.zenvira.bakingshop.ui.adapter.DishesListAdapter;
import com.zenvira.bakingshop.ui.bakingschool.DishesDetailActivity;
import com.zenvira.bakingshop.ui.base.BaseFragment;
import com.zenvira.bakingshop.view.EmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 相关推荐
 **/
public class DishesRelatedRecommFragment extends BaseFragment {
    @BindView(R.id.id_stickynavlayout_innerscrollview)
    public RecyclerView mRecyclerView;

    public DishesEntity entity;
    public DishesListAdapter mAdapter;
    /**
     * Shared with the adapter and read again by the click listener, so it is cleared and refilled
     * in place, never reassigned.
     */
    public List<DishesEntity> mDataList = new ArrayList<>();

    public static DishesRelatedRecommFragment getInstance(DishesEntity entity) {
        DishesRelatedRecommFragment fragment = new DishesRelatedRecommFragment();
        fragment.entity = entity;
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_dishes_related_recomm;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, getContentView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new DishesListAdapter(mDataList);
        // With no similar dishes the adapter shows an EmptyView instead of a blank list.
        mAdapter.setEmptyView(new EmptyView(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mDataList directly, which lines up with the adapter's rows
                // because both use the same list; the tapped dish's id picks the detail screen to
                // open.
                DishesDetailActivity.startDishesDetailActivity(mContext, mDataList.get(position).getDishes_id());
            }
        });
    }

    @Override
    public void loadNetworkData() {
        // Clearing first makes a repeated load replace rather than append; with no dish or no
        // similar dishes the list ends up empty and the empty view shows.
        mDataList.clear();
        if (entity != null && entity.getSimilar_dishes() != null) {
            mDataList.addAll(entity.getSimilar_dishes());
        }
        // mAdapter is created in initView, so this relies on that having run.
        mAdapter.notifyDataSetChanged();
    }

}
