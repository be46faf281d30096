/*
 * Binds dish entries to cards with an image, a name, a description and a flow of category tags.
 * Each bind builds a fresh DishesLabelAdapter over a copy of the entry's categories and sets it on
 * the row's TagFlowLayout.
 */
package com.zenvira.bakingshop.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.entity.CategoryEntity;
import com.zenvira.bakingshop.entity.HomeCommDataEntity;
import com.zenvira.commonlib.widget.RoundImageView;
import com.zenvira.commonlib.widget.flowlayout.FlowLayout;
import com.zenvira.commonlib.widget.flowlayout.TagFlowLayout;

import app.common.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeMultilLevelAdapter extends BaseQuickAdapter<HomeCommDataEntity, BaseViewHolder> {

    public HomeMultilLevelAdapter(@Nullable List<HomeCommDataEntity> data) {
        super(R.layout.item_home_multil_level, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, final HomeCommDataEntity multilItem) {
        TextView mTvSpace = baseViewHolder.getView(R.id.tv_space);
        // Only the first row shows the spacer view, which gives the list top spacing; the check
        // runs on every bind, so a recycled row moved away from position 0 hides it again.
        mTvSpace.setVisibility(baseViewHolder.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);

        RoundImageView mIvRecipe = baseViewHolder.getView(R.id.iv_recipe);
        ImageLoader.getInstance(getContext()).displayUrlWithPlaceholder(
                multilItem.getDishes_image(), mIvRecipe, R.mipmap.ic_default_2);

        baseViewHolder.setText(R.id.tv_recipe_name, multilItem.getDishes_name());
        baseViewHolder.setText(R.id.tv_desc, multilItem.getDishes_desc());

        TagFlowLayout mTagFlowLayout = baseViewHolder.getView(R.id.fl_label);
        // Copying into a new list turns a null category list into an empty one, so the tag adapter
        // always gets a non-null list; for example, an entry with no categories shows no tags.
        List<CategoryEntity> labelList = new ArrayList<>();
        if (multilItem.getCategory() != null)
            labelList.addAll(multilItem.getCategory());
        DishesLabelAdapter mLabelAdapter = new DishesLabelAdapter(getContext(), labelList);
        mTagFlowLayout.setAdapter(mLabelAdapter);
        // The tag listener returns true without acting on the tapped tag.
        mTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
    }
}
