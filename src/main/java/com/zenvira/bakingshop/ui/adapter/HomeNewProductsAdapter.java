/*
 * Binds new-product dish entries to a card with an image and two text lines; HomeItemAdapter uses
 * it for its two-column "25" section grid.
 */
package com.zenvira.bakingshop.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.entity.HomeCommDataEntity;
import com.zenvira.commonlib.widget.RoundImageView;

import app.common.util.ImageLoader;

import java.util.List;

public class HomeNewProductsAdapter extends BaseQuickAdapter<HomeCommDataEntity, BaseViewHolder> {

    public HomeNewProductsAdapter(@Nullable List<HomeCommDataEntity> data) {
        super(R.layout.item_home_new_products, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, final HomeCommDataEntity item) {
        RoundImageView mIvDishesImg = baseViewHolder.getView(R.id.iv_dishes_img);
        // The image URL loads into the rounded view with ic_default_2 shown until it arrives, the
        // same placeholder the other dish cards use.
        ImageLoader.getInstance(getContext()).displayUrlWithPlaceholder(
                item.getDishes_image(), mIvDishesImg, R.mipmap.ic_default_2);

        baseViewHolder.setText(R.id.tv_dishes_name, item.getDishes_name());
        baseViewHolder.setText(R.id.tv_dishes_desc, item.getDishes_desc());
    }
}
