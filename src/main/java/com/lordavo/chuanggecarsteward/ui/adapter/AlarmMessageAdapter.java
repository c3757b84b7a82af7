package com.lordavo.chuanggecarsteward.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.bean.MessageListRsp;

import java.util.List;

/**
 * 报警消息列表：标题、时间、内容
 */
public class AlarmMessageAdapter extends BaseAdapter {
    private final Context context;
    private final List<MessageListRsp.MessageListBean> messages;

    public AlarmMessageAdapter(Context context, List<MessageListRsp.MessageListBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_alarm_message, null);
        }
        MessageListRsp.MessageListBean message = messages.get(position);
        ((TextView) convertView.findViewById(R.id.message_title)).setText(message.getTitle());
        ((TextView) convertView.findViewById(R.id.message_date)).setText(message.getCreateDate());
        ((TextView) convertView.findViewById(R.id.message_content)).setText(message.getContent());
        return convertView;
    }
}
