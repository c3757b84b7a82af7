/*
 * Shows bookings as rows of date, content and contact, each with a delete button that passes the
 * row's position to OnDeleteListener.confirmDelete. The adapter itself never removes the item.
 */
package com.lordavo.chuanggecarsteward.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.bean.BookListRsp;

import java.util.List;

/**
 * 预约列表：服务时间、内容、联系电话和删除按钮
 */
public class SubscribeListAdapter extends BaseListAdapter<BookListRsp.BookListBean> {

    public interface OnDeleteListener {
        void confirmDelete(int pos);
    }

    private final OnDeleteListener listener;

    public SubscribeListAdapter(Context context, List<BookListRsp.BookListBean> books, OnDeleteListener listener) {
        super(context, books, R.layout.item_subscribe);
        this.listener = listener;
    }

    @Override
    protected void bindView(View convertView, final int position, BookListRsp.BookListBean book) {
        ((TextView) convertView.findViewById(R.id.book_date)).setText(book.getBookDate());
        ((TextView) convertView.findViewById(R.id.book_content)).setText(book.getContent());
        ((TextView) convertView.findViewById(R.id.book_contact)).setText(book.getContact());
        // The click listener is replaced on every bind, so a reused row reports the position it is
        // showing now, not the one it was first created for.
        convertView.findViewById(R.id.delete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.confirmDelete(position);
            }
        });
    }
}
