/*
 * Binds each entry to a function icon cell. The image, loaded from its URL with a placeholder,
 * goes into a circular image view, and the entry's name goes into the label text view. There is no
 * click handling or per-position logic here.
 */
package com.zenvira.bakingshop.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.entity.HomeCommDataEntity;
import com.zenvira.commonlib.widget.CircleImageView;

import java.util.List;

public class HomeFunctionIconAdapter extends BaseQuickAdapter<HomeCommDataEntity, BaseViewHolder> {
    public HomeFunctionIconAdapter(@Nullable List<HomeCommDataEntity> data) {
        super(R.layout.item_home_function_icon, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeCommDataEntity item) {
        CircleImageView iv_item_img = helper.getView(R.id.iv_item_img);
        ImageLoader.getInstance(getContext()).displayUrlWithPlaceholder(item.getImage_url(), iv_item_img, R.mipmap.ic_default_2);
        helper.setText(R.id.tv_img_name, item.getImage_name());
    }
}
