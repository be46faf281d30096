/*
 * Binds message entries to rows of three texts: the push title goes into the type view, then the
 * push time and the message title. Each bind sets all three, so a recycled row never keeps text
 * from a previous message.
 */
package com.zenvira.bakingshop.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.entity.MessageEntity;

import java.util.List;

public class MyMessageAdapter extends BaseQuickAdapter<MessageEntity, BaseViewHolder> {

    public MyMessageAdapter(@Nullable List<MessageEntity> data) {
        super(R.layout.item_my_message, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, MessageEntity messageEntity) {
        baseViewHolder.setText(R.id.tv_msg_type, messageEntity.getPush_title());
        baseViewHolder.setText(R.id.tv_date_and_time, messageEntity.getPush_time());
        baseViewHolder.setText(R.id.tv_msg_title, messageEntity.getMessage_title());
    }
}
