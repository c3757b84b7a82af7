package com.lordavo.chuanggecarsteward.widget.myview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lordavo.chuanggecarsteward.R;

/**
 * 地图选中位置的信息弹窗：名称、地址、距离，以及周边搜索和导航两个操作。
 * It wraps a PopupWindow rather than extending it: callers pass findViewById's generic result to
 * showAtLocation, which PopupWindow's View and IBinder overloads would both accept.
 */
public class InfoPopup {

    public interface PopupActionListener {
        void onAroundSearchRequested();

        void onNavigateRequested();
    }

    private PopupWindow popupWindow;
    private TextView nameView;
    private TextView addressView;
    private TextView distanceView;

    public InfoPopup(Context context, final PopupActionListener listener) {
        View view = View.inflate(context, R.layout.popup_info, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameView = view.findViewById(R.id.name);
        addressView = view.findViewById(R.id.address);
        distanceView = view.findViewById(R.id.distance);
        view.findViewById(R.id.around_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAroundSearchRequested();
            }
        });
        view.findViewById(R.id.start_navigation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNavigateRequested();
            }
        });
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public void setAddress(String address) {
        addressView.setText(address);
    }

    public void setDistance(String distance) {
        distanceView.setText(distance);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
