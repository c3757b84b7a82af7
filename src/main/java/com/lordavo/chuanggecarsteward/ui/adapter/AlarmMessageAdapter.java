/*
 * Binds each alarm message onto an item_alarm_message row, putting its title, creation date and
 * content into three TextViews; creating and reusing rows is left to BaseListAdapter.
 */
package com.lordavo.chuanggecarsteward.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.bean.MessageListRsp;

import java.util.List;

/**
 * 报警消息列表：标题、时间、内容
 */
public class AlarmMessageAdapter extends BaseListAdapter<MessageListRsp.MessageListBean> {

    public AlarmMessageAdapter(Context context, List<MessageListRsp.MessageListBean> messages) {
        super(context, messages, R.layout.item_alarm_message);
    }

    @Override
    protected void bindView(View convertView, int position, MessageListRsp.MessageListBean message) {
        ((TextView) convertView.findViewById(R.id.message_title)).setText(message.getTitle());
        ((TextView) convertView.findViewById(R.id.message_date)).setText(message.getCreateDate());
        ((TextView) convertView.findViewById(R.id.message_content)).setText(message.getContent());
    }
}
