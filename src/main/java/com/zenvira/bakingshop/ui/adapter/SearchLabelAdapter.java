/*
 * Turns a list of strings into label views for a flow layout. The base TagAdapter holds the list
 * and asks getView for each position, and each view shows one string in a rounded text view.
 */
package com.zenvira.bakingshop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zenvira.bakingshop.R;
import com.zenvira.commonlib.widget.flowlayout.FlowLayout;
import com.zenvira.commonlib.widget.roundview.RoundTextView;

import com.zenvira.commonlib.util.ViewUtil;
import com.app.common.widget.flow.TagAdapter;

import java.util.List;

public class SearchLabelAdapter extends TagAdapter<String> {

    public Context context;

    public SearchLabelAdapter(Context context, List<String> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String data) {
        // The item is inflated with no parent, so the layout params of its XML root are not
        // applied here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_srarch_label, null);
        RoundTextView tvLabelName = (RoundTextView) ViewUtil.findView(view, R.id.tv_label_name);
        tvLabelName.setText(data);
        return view;
    }
}
