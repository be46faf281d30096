/*
 * Turns each label group into a row holding an auto-playing banner. convert pulls the group's data
 * list and, if it has items, setBanner wires the click handler, the indicator and the pages, and
 * then starts the banner. A page click passes the page's name and link to JumpHelper.
 */
package com.zenvira.bakingshop.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.entity.HomeCommDataEntity;
import com.zenvira.bakingshop.entity.HomeCommLabelEntity;
import com.zenvira.bakingshop.helper.JumpHelper;
import com.zenvira.bakingshop.ui.banner.ZBannerView;
import com.zenvira.bakingshop.ui.banner.holder.ZBannerVH;

import java.util.List;

public class HomeBannerListAdapter extends BaseQuickAdapter<HomeCommLabelEntity, BaseViewHolder> {
    public HomeBannerListAdapter(@Nullable List<HomeCommLabelEntity> data) {
        super(R.layout.item_home_banner, data);
    }

    private void setBanner(ZBannerView banner, final List<HomeCommDataEntity> datas) {
        banner.setBannerPageClickListener(new ZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View clickedView, int position) {
                // The clicked position is used as an index into datas, the same list the pages
                // were built from.
                HomeCommDataEntity dataBean = datas.get(position);
                JumpHelper.JumpToAct(getContext(), dataBean.getImage_name(), dataBean.getLink_url());
            }
        });
        banner.setIndicatorVisible(true);
        banner.setPages(datas, ZBannerVH::new);
        // Looping is on only with two or more pages, so a single page does not cycle to itself.
        banner.setCanLoop(datas.size() > 1);
        banner.start();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeCommLabelEntity item) {
        ZBannerView bv_advert = helper.getView(R.id.bv_advert);
        List<HomeCommDataEntity> datas = item.getData_list();
        // A null or empty list skips banner setup entirely.
        if (datas != null && datas.size() > 0) {
            setBanner(bv_advert, datas);
        }
    }
}
