/*
 * Shows a dish's main material image above one list of the materials that go well with it followed
 * by those that do not. initView sets up the image and the adapter only when a dish was given.
 * loadNetworkData builds the combined list and notifies the adapter if one exists.
 */
package com.zenvira.bakingshop.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.entity.DishesEntity;
import com.zenvira.bakingshop.entity.MaterialEntity;
import com.zenvira.bakingshop.ui.adapter.DishesSuitableRestraintAdapter;
import com.zenvira.bakingshop.ui.base.BaseFragment;
import com.zenvira.commonlib.widget.RoundImageView;

import app.common.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 菜品宜搭与相克食材
 **/
public class DishesSuitableRestraintFragment extends BaseFragment {
    @BindView(R.id.iv_material_img_top)
    public RoundImageView iv_material_img_top;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public DishesEntity entity;
    public DishesSuitableRestraintAdapter mAdapter;
    /**
     * Shared with the adapter, which also receives the dish; it is refilled in place on each load.
     */
    public List<MaterialEntity> mDataList = new ArrayList<>();

    public static DishesSuitableRestraintFragment getInstance(DishesEntity entity) {
        DishesSuitableRestraintFragment fragment = new DishesSuitableRestraintFragment();
        fragment.entity = entity;
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_dishes_suitable_restraint;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, getContentView());
        // With no dish the image, layout manager and adapter are all skipped, so mAdapter stays
        // null and the list stays empty.
        if (entity != null) {
            ImageLoader.getInstance(mContext).displayUrlWithPlaceholder(entity.getMain_material_image(), iv_material_img_top, R.mipmap.ic_default);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            // The adapter receives the dish along with the list.
            mAdapter = new DishesSuitableRestraintAdapter(mDataList, entity);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void loadNetworkData() {
        mDataList.clear();
        if (entity != null) {
            // Suitable materials come first and unsuitable ones after, so with 3 suitable and 2
            // unsuitable they take positions 0 to 2 and 3 to 4.
            mDataList.addAll(entity.getSuitable());
            mDataList.addAll(entity.getNot_suitable());
        }
        // the adapter is only created when an entity was given
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
