/*
 * Shows an expandable list of question rows. Tapping a row's title toggles the entity's select
 * flag, and with it the title's selected state and the answer's visibility. The flag lives on the
 * entity, so the if/else below restores a recycled row on its next bind. Every row gets the same
 * fixed question and answer text; only the number prefix varies.
 */
package com.zenvira.bakingshop.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.entity.CommonProblemEntity;

import java.util.List;

public class CommonProblemAdapter extends BaseQuickAdapter<CommonProblemEntity, BaseViewHolder> {
    public CommonProblemAdapter(@Nullable List<CommonProblemEntity> data) {
        super(R.layout.item_common_problem, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommonProblemEntity entity) {
        LinearLayout llyt_problem_title = helper.getView(R.id.llyt_problem_title);
        // Numbering starts at 1, so position 0 shows "1.".
        helper.setText(R.id.tv_problem_name, (helper.getAdapterPosition() + 1) + ".购买的课程不能看是什么原因？");
        TextView tv_content = helper.getView(R.id.tv_content);
        tv_content.setText("首先确定您购买课程的账号和目前的账号是否是一个，如果不是请更换登录账号（即您购买课程的账号）。");
        if (entity.isSelect()) {
            llyt_problem_title.setSelected(true);
            tv_content.setVisibility(View.VISIBLE);
        } else {
            llyt_problem_title.setSelected(false);
            tv_content.setVisibility(View.GONE);
        }

        // A new listener is set on each bind and replaces the one from the row's previous entity.
        // It updates the views directly instead of asking the adapter to rebind.
        llyt_problem_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.isSelect()) {
                    entity.setSelect(false);
                    llyt_problem_title.setSelected(false);
                    tv_content.setVisibility(View.GONE);
                } else {
                    entity.setSelect(true);
                    llyt_problem_title.setSelected(true);
                    tv_content.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
