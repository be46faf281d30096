/*
 * Binds each dish to a card with an image, a name, a description and a row of category tags. On
 * each bind the tags go to a DishesLabelAdapter built fresh from a copy of the dish's category
 * list. Only the first card shows the spacer above it.
 */
package com.zenvira.bakingshop.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.entity.CategoryEntity;
import com.zenvira.bakingshop.entity.DishesEntity;
import com.zenvira.commonlib.widget.RoundImageView;
import com.zenvira.commonlib.widget.flowlayout.FlowLayout;
import com.zenvira.commonlib.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class DishesListAdapter extends BaseQuickAdapter<DishesEntity, BaseViewHolder> {
    public DishesListAdapter(@Nullable List<DishesEntity> data) {
        super(R.layout.item_home_multil_level, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final DishesEntity entity) {
        TextView tv_space = helper.getView(R.id.tv_space);
        int position = helper.getAdapterPosition();
        // Only position 0 shows the spacer, so the top gap appears once; every other row, recycled
        // ones included, is set back to GONE.
        tv_space.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        RoundImageView iv_recipe = helper.getView(R.id.iv_recipe);
        ImageLoader.getInstance(getContext()).displayUrlWithPlaceholder(entity.getDishes_image(), iv_recipe, R.mipmap.ic_default_2);

        helper.setText(R.id.tv_recipe_name, entity.getDishes_name());
        helper.setText(R.id.tv_desc, entity.getDishes_desc());

        TagFlowLayout fl_label = helper.getView(R.id.fl_label);
        // Copying into a new list lets a null category list show as no tags, so null is never
        // passed to the tag adapter.
        List<CategoryEntity> datas = new ArrayList<>();
        if (entity.getCategory() != null) {
            datas.addAll(entity.getCategory());
        }
        fl_label.setAdapter(new DishesLabelAdapter(getContext(), datas));
        // The listener returns true for every tag and takes no other action.
        fl_label.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
    }
}
