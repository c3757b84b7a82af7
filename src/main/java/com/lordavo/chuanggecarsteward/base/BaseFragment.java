/*
 * Mirrors BaseActivity for fragments, split over two callbacks: onCreateView only inflates the
 * annotated layout, and onViewCreated binds views, reads the stored device id and then runs the
 * subclass hooks in order. The fragment keeps fewer shared fields than the activity and has no
 * loading dialog, so showError only shows a toast.
 */
package com.lordavo.chuanggecarsteward.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;

/**
 * Fragment 基类：按 @ValueRange 加载布局（minValue）和标题（maxValue），绑定控件，
 * 读取 login_state，然后依次调用 createPresenter、initViews、initData、initListener
 */
public abstract class BaseFragment extends Fragment {
    protected BasePresenter2 mPresenter;
    protected SharedPreferences preferences;
    protected int deviceId;
    protected boolean firstLoad = true;
    protected ImageView titleIcon;
    protected ImageView actionIcon;
    protected TextView licenseView;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ValueRange range = getClass().getAnnotation(ValueRange.class);
        // Without a layout id the default Fragment behaviour is used; attachToRoot is false
        // because the fragment manager adds the view to the container itself.
        if (range == null || range.minValue() == -1) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return inflater.inflate(range.minValue(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Each lookup returns null when the layout lacks that view; unlike BaseActivity, maxValue
        // goes into tv_license, not a title view.
        titleIcon = view.findViewById(R.id.iv_title_icon);
        actionIcon = view.findViewById(R.id.iv_action);
        licenseView = view.findViewById(R.id.tv_license);
        ValueRange range = getClass().getAnnotation(ValueRange.class);
        if (licenseView != null && range != null && range.maxValue() != -1) {
            licenseView.setText(range.maxValue());
        }

        // getActivity() is attached at this point in the lifecycle; deviceId uses the same
        // readJson fallback, so it is 0 when no device is stored.
        preferences = getActivity().getSharedPreferences("login_state", Context.MODE_PRIVATE);
        deviceId = BaseActivity.readJson(preferences, "device_info").optInt("id");

        // Hooks run only after binding and the preference read, matching the order in
        // BaseActivity.
        mPresenter = createPresenter();
        initViews();
        initData();
        initListener();
    }

    protected BasePresenter2 createPresenter() {
        return null;
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    @Override
    public void onDestroyView() {
        // Unbound here rather than in onDestroy because a fragment can outlive its view and get a
        // new one from a later onCreateView.
        unbinder.unbind();
        super.onDestroyView();
    }

    protected void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    protected void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showError(String msg) {
        showToast(msg);
    }
}
