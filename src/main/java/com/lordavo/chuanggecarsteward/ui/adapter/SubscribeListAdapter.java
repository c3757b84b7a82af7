package com.lordavo.chuanggecarsteward.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.bean.BookListRsp;

import java.util.List;

/**
 * 预约列表：服务时间、内容、联系电话和删除按钮
 */
public class SubscribeListAdapter extends BaseAdapter {

    public interface OnDeleteListener {
        void confirmDelete(int pos);
    }

    private final Context context;
    private final List<BookListRsp.BookListBean> books;
    private final OnDeleteListener listener;

    public SubscribeListAdapter(Context context, List<BookListRsp.BookListBean> books, OnDeleteListener listener) {
        this.context = context;
        this.books = books;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return books.size();
    }

    @Override
    public Object getItem(int position) {
        return books.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_subscribe, null);
        }
        BookListRsp.BookListBean book = books.get(position);
        ((TextView) convertView.findViewById(R.id.book_date)).setText(book.getBookDate());
        ((TextView) convertView.findViewById(R.id.book_content)).setText(book.getContent());
        ((TextView) convertView.findViewById(R.id.book_contact)).setText(book.getContact());
        convertView.findViewById(R.id.delete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.confirmDelete(position);
            }
        });
        return convertView;
    }
}
