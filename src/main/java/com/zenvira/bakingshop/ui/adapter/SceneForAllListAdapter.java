/*
 * Binds scene entries to square tiles sized so three fit across the screen, each showing an image,
 * a title and a dish count.
 */
package com.zenvira.bakingshop.ui.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.entity.SceneEntity;
import com.zenvira.commonlib.widget.RoundImageView;

import app.display.ScreenUtil;
import app.common.util.ImageLoader;

import java.util.List;

public class SceneForAllListAdapter extends BaseQuickAdapter<SceneEntity, BaseViewHolder> {

    public SceneForAllListAdapter(@Nullable List<SceneEntity> data) {
        super(R.layout.item_scene_for_all_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, SceneEntity entity) {
        RelativeLayout rlytItem = baseViewHolder.getView(R.id.rlyt_item);
        // Width is the screen width minus 48dp of total spacing, split three ways with integer
        // division; for example, a 1080px screen at density 3 gives (1080 - 144) / 3 = 312px.
        int itemWidth = (ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dp2px(getContext(), 48f)) / 3;
        ViewGroup.LayoutParams lp = rlytItem.getLayoutParams();
        lp.width = itemWidth;
        // Height equals width, so each tile is square whatever the image's proportions.
        lp.height = itemWidth;
        rlytItem.setLayoutParams(lp);

        RoundImageView mIvSceneImg = baseViewHolder.getView(R.id.iv_scene_img);
        ImageLoader.getInstance(getContext()).displayUrlWithPlaceholder(
                entity.getScene_img_url(), mIvSceneImg, R.mipmap.ic_default_2);

        baseViewHolder.setText(R.id.tv_scene_title, entity.getScene_title());
        // The dish count is joined to the 道菜 suffix; for example, 8 becomes 8道菜.
        baseViewHolder.setText(R.id.tv_dishes_num, entity.getDishes_num() + "道菜");
    }
}
