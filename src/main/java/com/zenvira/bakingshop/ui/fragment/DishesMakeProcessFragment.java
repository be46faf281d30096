/*
 * Shows a dish's preparation steps as rich text in a web view. The dish is handed in through
 * getInstance, the web view is bound in initView, and loadNetworkData then renders the step text
 * into it.
 */
package com.zenvira.bakingshop.ui.fragment;

import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.entity.DishesEntity;
import com.zenvira.bakingshop.ui.base.BaseFragment;
import com.zenvira.bakingshop.util.AppUtil;

import app.display.StringUtil;

/**
 * Description:菜品制作过程
 **/
public class DishesMakeProcessFragment extends BaseFragment {
    @BindView(R.id.id_stickynavlayout_innerscrollview)
    public WebView mWebView;

    /**
     * Set only by getInstance, so it stays null if the fragment is built any other way, and then
     * nothing is rendered.
     */
    public DishesEntity entity;

    public static DishesMakeProcessFragment getInstance(DishesEntity entity) {
        DishesMakeProcessFragment fragment = new DishesMakeProcessFragment();
        fragment.entity = entity;
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_dishes_make_process;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public void loadNetworkData() {
        // With no dish or an empty step text the load is skipped and the web view stays blank.
        if (entity != null && !StringUtil.isEmpty(entity.getDishes_step())) {
            AppUtil.loadRichText(mWebView, entity.getDishes_step());
        }
    }
}
