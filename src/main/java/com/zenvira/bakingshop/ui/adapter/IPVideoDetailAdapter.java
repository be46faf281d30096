/*
 * Binds episode entries to one text cell each and marks the current episode as selected.
 */
package com.zenvira.bakingshop.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.entity.IpVideoEntity;

import java.util.List;

public class IPVideoDetailAdapter extends BaseQuickAdapter<IpVideoEntity, BaseViewHolder> {

    public IPVideoDetailAdapter(@Nullable List<IpVideoEntity> data) {
        super(R.layout.item_ip_video_detail, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, IpVideoEntity entity) {
        TextView mTvEpisode = baseViewHolder.getView(R.id.tv_episode);
        // Selected state follows isCurrent on every bind, so a recycled cell that showed the
        // current episode loses the mark when bound to another one.
        mTvEpisode.setSelected(entity.isCurrent());
        mTvEpisode.setText(entity.getEpisode());
    }
}
