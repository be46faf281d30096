/*
 * Binds each category to a row of the left-hand category column, showing its name and marking the
 * row selected when the entity's check flag is set. The quick adapter base class holds and
 * recycles the list, and each bind restores the row from its entity.
 */
package com.zenvira.bakingshop.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.entity.CategoryEntity;

import java.util.List;

public class BakingClassifyLeftAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {

    public BakingClassifyLeftAdapter(@Nullable List<CategoryEntity> data) {
        super(R.layout.item_baking_classify_left, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CategoryEntity item) {
        int position = helper.getAdapterPosition();
        TextView tv_category_name = helper.getView(R.id.tv_category_name);
        // Row 0 gets the selector drawable with a rounded corner, and every later row gets the
        // plain one; both are set on each bind, so recycled rows are always reset.
        tv_category_name.setBackgroundResource(position == 0 ? R.drawable.select_transparent_main_color_corner : R.drawable.select_transparent_main_color);
        tv_category_name.setSelected(item.isCheck());
        helper.setText(R.id.tv_category_name, item.getCategory_name());
    }
}
