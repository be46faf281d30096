/*
 * Binds each dish to a product-style card. The dish image is loaded from its URL, with a
 * placeholder, into a rounded image view, and the name and description are set on two text views.
 * The card uses the item_home_new_products layout, not a layout of its own.
 */
package com.zenvira.bakingshop.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.entity.DishesEntity;
import com.zenvira.commonlib.widget.RoundImageView;

import java.util.List;

public class DishesListForSchoolAdapter extends BaseQuickAdapter<DishesEntity, BaseViewHolder> {
    public DishesListForSchoolAdapter(@Nullable List<DishesEntity> data) {
        super(R.layout.item_home_new_products, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DishesEntity item) {
        RoundImageView iv_dislies_img = helper.getView(R.id.iv_dishes_img);
        ImageLoader.getInstance(getContext()).displayUrlWithPlaceholder(item.getDishes_image(), iv_dislies_img, R.mipmap.ic_default_2);
        helper.setText(R.id.tv_dishes_name, item.getDishes_name());
        helper.setText(R.id.tv_dishes_desc, item.getDishes_desc());
    }
}
