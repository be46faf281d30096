/*
 * Binds each material to a row showing its name and the amount used.
 */
package com.zenvira.bakingshop.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.entity.MaterialEntity;

import java.util.List;

public class DishesNeedMaterialAdapter extends BaseQuickAdapter<MaterialEntity, BaseViewHolder> {
    public DishesNeedMaterialAdapter(@Nullable List<MaterialEntity> data) {
        super(R.layout.item_dishes_need_material, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MaterialEntity item) {
        TextView tv_line = helper.getView(R.id.tv_line);
        // The divider is drawn in a software layer, set again on each bind. Android's
        // hardware-accelerated pipeline skips some drawing effects, such as dashed path effects,
        // that a software layer renders.
        tv_line.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        helper.setText(R.id.tv_material_name, item.getMaterial_name());
        helper.setText(R.id.tv_usage, item.getUsed());
    }
}
