/*
 * Lists the materials a dish needs in a vertical RecyclerView. initView binds the view and builds
 * an adapter over mDataList, and loadNetworkData refills that same list from the dish and tells
 * the adapter to redraw. Refreshes therefore work by changing the list's contents in place, not by
 * swapping in a new list.
 */
package com.zenvira.bakingshop.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.entity.DishesEntity;
import com.zenvira.bakingshop.entity.MaterialEntity;
import com.zenvira.bakingshop.ui.adapter.DishesNeedMaterialAdapter;
import com.zenvira.bakingshop.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:  需要材料
 **/
public class DishesNeedMaterialFragment extends BaseFragment {
    @BindView(R.id.id_stickynavlayout_innerscrollview)
    public RecyclerView mRecyclerView;

    public DishesEntity entity;
    public DishesNeedMaterialAdapter mAdapter;
    /**
     * Passed to the adapter in initAdapter, so it is cleared and refilled but never reassigned.
     */
    public List<MaterialEntity> mDataList = new ArrayList<>();

    public static DishesNeedMaterialFragment getInstance(DishesEntity entity) {
        DishesNeedMaterialFragment fragment = new DishesNeedMaterialFragment();
        fragment.entity = entity;
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_dishes_need_material;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, getContentView());
        initAdapter();
    }

    @Override
    public void loadNetworkData() {
        // Clearing first makes a repeated load replace the rows instead of appending; with no dish
        // or no materials the list ends up empty.
        mDataList.clear();
        if (entity != null && entity.getMaterials() != null) {
            mDataList.addAll(entity.getMaterials());
        }
        // mAdapter is only created in initView, so this call needs initView to have run first.
        mAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        // Vertical and not reversed, so materials appear top to bottom in list order.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new DishesNeedMaterialAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
    }
}
