/*
 * Supplies the tag views for a flow layout: each category becomes an inflated label showing its
 * name. The context stored at construction is used only to get the layout inflater.
 */
package com.zenvira.bakingshop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zenvira.commonlib.util.ViewUtil;
import com.app.common.widget.flow.TagAdapter;
import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.entity.CategoryEntity;
import com.zenvira.commonlib.widget.flowlayout.FlowLayout;
import com.zenvira.commonlib.widget.roundview.RoundTextView;

import java.util.List;

public class DishesLabelAdapter extends TagAdapter<CategoryEntity> {
    public Context mContext;
    public DishesLabelAdapter(Context context, List<CategoryEntity> datas) {
        super(datas);
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, CategoryEntity entity) {
        // Inflating with a null parent means the root layout parameters of the item layout are not
        // applied at inflate time.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dishes_label, null);
        RoundTextView tv_label_name = (RoundTextView) ViewUtil.findView(view, R.id.tv_label_name);
        tv_label_name.setText(entity.getCategory_name());
        return view;
    }
}
