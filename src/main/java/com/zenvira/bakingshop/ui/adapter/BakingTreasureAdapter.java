/*
 * Binds each article to a row with its cover image, loaded from its URL with a default
 * placeholder, its title and its read count.
 */
package com.zenvira.bakingshop.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.entity.ArticleEntity;

import java.util.List;

public class BakingTreasureAdapter extends BaseQuickAdapter<ArticleEntity, BaseViewHolder> {
    public BakingTreasureAdapter(@Nullable List<ArticleEntity> data) {
        super(R.layout.item_baking_treasure, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ArticleEntity item) {
        ImageView iv_article_img = helper.getView(R.id.iv_article_img);
        ImageLoader.getInstance(getContext()).displayUrlWithPlaceholder(item.getImg_url(), iv_article_img, R.mipmap.ic_default);
        helper.setText(R.id.tv_article_title, item.getTitle());
        // The read count goes straight to setText, so the getter's return type decides whether it
        // is shown as text or looked up as a string resource id.
        helper.setText(R.id.tv_read_num, item.getRead_count());
    }
}
