/*
 * Binds video series entries to cards showing a cover, an avatar, the series name, the latest
 * episode number and the attendance count. Each image loads through ImageLoader with its own
 * placeholder.
 */
package com.zenvira.bakingshop.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.entity.IpVideoEntity;
import com.zenvira.commonlib.widget.CircleImageView;

import app.common.util.ImageLoader;

import java.util.List;

public class IPVideoAdapter extends BaseQuickAdapter<IpVideoEntity, BaseViewHolder> {

    public IPVideoAdapter(@Nullable List<IpVideoEntity> data) {
        super(R.layout.item_ip_video, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, IpVideoEntity entity) {
        TextView mTvSpace = baseViewHolder.getView(R.id.tv_space);
        TextView mTvSpace2 = baseViewHolder.getView(R.id.tv_space_2);
        // The two spacer views swap by position: the first row shows tv_space_2 and hides
        // tv_space, and every later row does the reverse, so the first card gets a different
        // leading gap. Both are set on each bind because rows are recycled across positions.
        mTvSpace.setVisibility(baseViewHolder.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
        mTvSpace2.setVisibility(baseViewHolder.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);

        ImageView mIvCourseImg = baseViewHolder.getView(R.id.iv_course_img);
        ImageLoader.getInstance(getContext()).displayUrlWithPlaceholder(
                entity.getCourse_img(), mIvCourseImg, R.mipmap.ic_default);

        CircleImageView mIvHead = baseViewHolder.getView(R.id.iv_head);
        ImageLoader.getInstance(getContext()).displayUrlWithPlaceholder(
                entity.getLog_img(), mIvHead, R.mipmap.ic_my_head);

        baseViewHolder.setText(R.id.tv_series_name, entity.getSeries_name());
        // %s accepts any value type, so the counts are shown as returned; for example, 12 becomes
        // 第12集 here and 上课人数12 on the next line.
        baseViewHolder.setText(R.id.tv_update_episode, String.format("第%s集", entity.getMax_episode()));
        baseViewHolder.setText(R.id.tv_atten_class_num, String.format("上课人数%s", entity.getAtten_class_num()));
    }
}
