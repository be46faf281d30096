/*
 * Builds the home page as a list of sections, each with a title, an optional more-link bar and a
 * nested RecyclerView. The section's title_type picks the nested adapter: type 1 shows banners,
 * and types 24, 25 and 26 share HomeItemAdapter, which is also given the type. A caller registers
 * one OnMoreClickListener, and the more button reports to it with the row's current position.
 */
package com.zenvira.bakingshop.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.display.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.entity.HomeCommEntity;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<HomeCommEntity, BaseViewHolder> {
    public OnMoreClickListener mOnMoreClickListener;

    public HomeAdapter(@Nullable List<HomeCommEntity> data) {
        super(R.layout.item_home, data);
    }

    public void setOnMoreClickListener(OnMoreClickListener onClickListener) {
        mOnMoreClickListener = onClickListener;
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeCommEntity entity) {
        RecyclerView mRecyclerViewItem = helper.getView(R.id.mRecyclerView_item);
        helper.setText(R.id.tv_item_name, entity.getTitle_name());
        // Position is read at click time rather than bind time, so it stays correct after rows are
        // inserted or removed above. It can be -1 (NO_POSITION) once the row has been removed.
        helper.getView(R.id.btn_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMoreClickListener != null) {
                    mOnMoreClickListener.onMoreClick(helper.getAdapterPosition());
                }
            }
        });
        LinearLayout llyt_more=helper.getView(R.id.llyt_more);
        // The more bar is hidden when StringUtil.isEmpty reports the more link as empty.
        llyt_more.setVisibility(StringUtil.isEmpty(entity.getMore_link_url())?View.GONE:View.VISIBLE);

        String titleType = entity.getTitle_type();
        // A String switch throws NullPointerException on a null title_type. Type 23 clears the
        // nested list, so a recycled row does not keep an earlier section's items; unlisted types
        // set no adapter.
        switch (titleType) {
            case "1":
                // A new layout manager and adapter are created on every bind, so a recycled row
                // drops its old nested list.
                mRecyclerViewItem.setLayoutManager(new LinearLayoutManager(getContext()));
                mRecyclerViewItem.setAdapter(new HomeBannerListAdapter(entity.getLabel_list()));
                break;
            case "23":
                // no item list for this type
                mRecyclerViewItem.setAdapter(null);
                break;
            case "26":
            case "25":
            case "24":
                mRecyclerViewItem.setLayoutManager(new LinearLayoutManager(getContext()));
                mRecyclerViewItem.setAdapter(new HomeItemAdapter(entity.getLabel_list(), titleType));
                break;

        }
    }


    /**
     * Callback for the more button; position is the section's adapter position at the time of the
     * click.
     */
    public interface OnMoreClickListener {
        void onMoreClick(int position);
    }
}
