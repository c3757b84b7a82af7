/*
 * Base class for the list adapters. It keeps the given list and answers count and item from it,
 * with the position used as the id. getView inflates layoutId only when no reused row is passed
 * in, and then calls bindView to fill the row.
 */
package com.lordavo.chuanggecarsteward.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类：持有数据列表，行视图为空时按 layoutId 创建，子类在 bindView 中填写一行
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected final Context context;
    private final List<T> items;
    private final int layoutId;

    protected BaseListAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        // The list is stored by reference, not copied, so a caller that changes it must call
        // notifyDataSetChanged for the ListView to show the change.
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, layoutId, null);
        }
        bindView(convertView, position, items.get(position));
        return convertView;
    }

    protected abstract void bindView(View convertView, int position, T item);
}
