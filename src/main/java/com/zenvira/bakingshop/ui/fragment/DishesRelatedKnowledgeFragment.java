/*
 * Shows a dish's main material image and its nutrition analysis text. The dish comes in through
 * getInstance, initView binds the two views, and loadNetworkData fills them.
 */
package com.zenvira.bakingshop.ui.fragment;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.entity.DishesEntity;
import com.zenvira.bakingshop.ui.base.BaseFragment;
import com.zenvira.commonlib.widget.RoundImageView;

import app.common.util.ImageLoader;

/**
 * Description:  相关知识
 **/
public class DishesRelatedKnowledgeFragment extends BaseFragment {
    @BindView(R.id.iv_item_img)
    public RoundImageView iv_item_img;
    @BindView(R.id.tv_content)
    public TextView tv_content;

    /**
     * Null unless set by getInstance, in which case loadNetworkData leaves both views untouched.
     */
    public DishesEntity entity;

    public static DishesRelatedKnowledgeFragment getInstance(DishesEntity entity) {
        DishesRelatedKnowledgeFragment fragment = new DishesRelatedKnowledgeFragment();
        fragment.entity = entity;
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_dishes_related_knowledge;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public void loadNetworkData() {
        // Without a dish neither view is changed, so they keep whatever the layout gives them.
        if (entity != null) {
            // The image is requested from the main material image URL, with ic_default passed as
            // the placeholder.
            ImageLoader.getInstance(mContext).displayUrlWithPlaceholder(entity.getMain_material_image(), iv_item_img, R.mipmap.ic_default);
            tv_content.setText(entity.getNutrition_analysis());
        }
    }

}
