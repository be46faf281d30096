/*
 * Lists the materials that go well or badly with a dish's main material in one list. The code
 * expects the adapter data to hold the suitable items first and then the restraint items, and it
 * takes the size of the dish's suitable list as the split point. A heading appears above the first
 * item of each group, with the word that marks the group highlighted in the main color.
 */
package com.zenvira.bakingshop.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.common.display.TextHighlighter;
import app.common.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.entity.DishesEntity;
import com.zenvira.bakingshop.entity.MaterialEntity;
import com.zenvira.commonlib.widget.RoundImageView;

import java.util.List;

public class DishesSuitableRestraintAdapter extends BaseQuickAdapter<MaterialEntity, BaseViewHolder> {
    /**
     * Dish whose suitable list sets the group boundary and whose main material name fills both
     * headings. Its suitable list is read on every bind.
     */
    public DishesEntity dishesEntity;
    public DishesSuitableRestraintAdapter(@Nullable List<MaterialEntity> data,DishesEntity dishesEntity) {
        super(R.layout.item_dishes_suitable_restraint, data);
        this.dishesEntity=dishesEntity;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MaterialEntity item) {
        TextView tv_suitable_restraint_title=helper.getView(R.id.tv_suitable_restraint_title);
        int position=helper.getAdapterPosition();
        // the title shows on the first suitable item and on the first restraint item
        if(position==0||position==dishesEntity.getSuitable().size()){
            // With 3 suitable items, positions 0 and 3 show a heading: 0 gets the suitable one and
            // 3 the restraint one. Positions 1, 2, 4 and later hide it, which also resets recycled
            // rows.
            tv_suitable_restraint_title.setVisibility(View.VISIBLE);
            // With no suitable items both checks match position 0, and that item is the first
            // restraint item, so it gets the restraint heading.
            if(position<dishesEntity.getSuitable().size()){
                // The dish's main material name fills the %s, and TextHighlighter colors the word
                // for the group.
                String suitableValue = String.format("与%s搭配相宜的食材",dishesEntity.getMain_material_name());
                TextHighlighter.highlight(getContext(), tv_suitable_restraint_title, R.color.main_color, suitableValue, "相宜");
            }else {
                String restraintValue = String.format("与%s搭配相克的食材",dishesEntity.getMain_material_name());
                TextHighlighter.highlight(getContext(), tv_suitable_restraint_title, R.color.main_color, restraintValue, "相克");
            }
        }else {
            tv_suitable_restraint_title.setVisibility(View.GONE);
        }
        RoundImageView iv_material_img=helper.getView(R.id.iv_material_img);
        ImageLoader.getInstance(getContext())
                .displayUrlWithPlaceholder(item.getMaterial_image(),iv_material_img,R.mipmap.ic_default_2);

        helper.setText(R.id.tv_material_name, item.getMaterial_name());
        // The efficacy text reads the suitable description for items in both groups.
        helper.setText(R.id.tv_efficacy, item.getSuitable_desc());
    }
}
