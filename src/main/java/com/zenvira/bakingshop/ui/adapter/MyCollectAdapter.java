/*
 * Binds collection entries to rows that can enter an edit mode with a check button per row. The
 * adapter only reports check taps by position through OnCheckClickListener. Changing the entity's
 * check and edit flags and rebinding is left to whoever registers the listener.
 */
package com.zenvira.bakingshop.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.entity.CollectEntity;
import com.zenvira.commonlib.widget.RoundImageView;

import app.display.ScreenUtil;

import java.util.List;

public class MyCollectAdapter extends BaseQuickAdapter<CollectEntity, BaseViewHolder> {
    public OnCheckClickListener mOnCheckClickListener;

    public interface OnCheckClickListener {
        /**
         * Receives the adapter position of the row whose check button was tapped.
         */
        void onCheckClick(int position);
    }

    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        this.mOnCheckClickListener = onCheckClickListener;
    }

    public MyCollectAdapter(@Nullable List<CollectEntity> data) {
        super(R.layout.item_my_collect, data);
    }

    @Override
    public void convert(@NonNull final BaseViewHolder helper, CollectEntity entity) {
        LinearLayout llYtContent = helper.getView(R.id.llyt_content);
        ViewGroup.LayoutParams params = llYtContent.getLayoutParams();
        // In edit mode the content is made 35dp wider than the screen; for example, a 1080px
        // screen at density 3 gives 1080 + 105 = 1185px, while normal mode keeps it at exactly
        // 1080px.
        params.width = entity.isEditState() ? ScreenUtil.getScreenWidth(getContext()) +
                ScreenUtil.getInstance().dpToPx(35) : ScreenUtil.getScreenWidth(getContext());
        llYtContent.setLayoutParams(params);

        RoundImageView mIvProblem = helper.getView(R.id.iv_item_img);

        helper.setText(R.id.tv_problem_name, "如何轻松改善脱发？");
        helper.setText(R.id.tv_desc, "脱发治疗的方法,引起脱发的原因有很多,包括压力型的脱发,神经性的脱发及其他脱发原因等,但不管是哪个脱发原因,其跟本就是毛囊出现了问题,我们只需对症处理即可");
        helper.setText(R.id.tv_category, "艾灸");
        helper.setText(R.id.tv_read_num, "3356");

        LinearLayout mBtnCheck = helper.getView(R.id.btn_check);
        // The selected state is refreshed from isCheck only while edit mode is on; outside it the
        // button is hidden and its state is left as is.
        if (entity.isEditState()) {
            mBtnCheck.setVisibility(View.VISIBLE);
            mBtnCheck.setSelected(entity.isCheck());
        } else {
            mBtnCheck.setVisibility(View.GONE);
        }
        helper.getView(R.id.btn_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than bind time, so it stays correct
                // after items above this row are inserted or removed.
                if (mOnCheckClickListener != null)
                    mOnCheckClickListener.onCheckClick(helper.getAdapterPosition());
            }
        });
    }
}
