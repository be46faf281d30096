/*
 * Binds each scene to a card in a staggered grid. Its image gets one of two heights depending on
 * position, and then its image, name and description are loaded.
 */
package com.zenvira.bakingshop.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.display.ScreenUtil;
import app.common.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.entity.HomeCommDataEntity;
import com.zenvira.commonlib.widget.RoundImageView;

import java.util.List;

public class HomeClassicMatchAdapter extends BaseQuickAdapter<HomeCommDataEntity, BaseViewHolder> {
    public HomeClassicMatchAdapter(@Nullable List<HomeCommDataEntity> data) {
        super(R.layout.item_home_classic_match, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeCommDataEntity item) {
        RoundImageView iv_scene_img = helper.getView(R.id.iv_scene_img);
        int position = helper.getAdapterPosition();
        ViewGroup.LayoutParams layoutParams = iv_scene_img.getLayoutParams();
        // tall and short images alternate in the staggered grid
        if (position % 4 == 0 || position % 4 == 2) {
            // The pattern repeats every 4 positions: 0 and 2 are 220 dp, 1 and 3 are 108 dp. For
            // example, position 6 gives 6 % 4 = 2, so it is tall. Height is set on every bind, so
            // a recycled view never keeps its old height.
            layoutParams.height = ScreenUtil.dp2px(getContext(), 220);
        } else {
            layoutParams.height = ScreenUtil.dp2px(getContext(), 108);
        }
        iv_scene_img.setLayoutParams(layoutParams);

        ImageLoader.getInstance(getContext()).displayUrlWithPlaceholder(item.getImage_url(), iv_scene_img, R.mipmap.ic_default_2);
        helper.setText(R.id.tv_scene_name, item.getImage_name());
        helper.setText(R.id.tv_scene_desc, item.getImage_desc());
    }
}
