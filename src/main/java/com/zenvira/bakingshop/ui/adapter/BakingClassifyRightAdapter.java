/*
 * Binds each dish to a grid cell showing its image, loaded from its URL with a placeholder, and
 * its name. The image frame of every cell is resized to a square on each bind.
 */
package com.zenvira.bakingshop.ui.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.display.ScreenUtil;
import app.common.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.entity.DishesEntity;
import com.zenvira.commonlib.widget.RoundImageView;

import java.util.List;

public class BakingClassifyRightAdapter extends BaseQuickAdapter<DishesEntity, BaseViewHolder> {
    public BakingClassifyRightAdapter(@Nullable List<DishesEntity> data) {
        super(R.layout.item_baking_classify_right, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DishesEntity item) {
        RelativeLayout rlyt_dishes_img = helper.getView(R.id.rlyt_dishes_img);
        ViewGroup.LayoutParams layoutParams = rlyt_dishes_img.getLayoutParams();
        // Side length is the screen width minus 150 dp, split three ways; for example, if 150 dp
        // comes to 450 px on a 1080 px screen, then (1080 - 450) / 3 = 210 px. Integer division
        // drops any remainder.
        layoutParams.width = layoutParams.height = (ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dp2px(getContext(), 150)) / 3;
        rlyt_dishes_img.setLayoutParams(layoutParams);

        RoundImageView dishesImg = helper.getView(R.id.iv_dishes_img);
        ImageLoader.getInstance(getContext()).displayUrlWithPlaceholder(item.getDishes_image(), dishesImg, R.mipmap.ic_default_2);
        helper.setText(R.id.tv_dishes_name, item.getDishes_name());
    }
}
