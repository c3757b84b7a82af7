/*
 * Connects a car-location activity's layout to its fields and handlers. The constructor looks up
 * each required view in the source view and fills the map, refresh indicator, GPS time, speed and
 * search fields. It attaches listeners that send clicks to onViewClick, checkbox toggles to
 * onSwitchChanged and locate taps to onLocateClick. unbind detaches every listener and clears
 * every reference in one pass; a second call throws. The constructor runs on the UI thread and
 * must finish before any handler can fire.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.lordavo.chuanggecarsteward.R;

public class CarLocationActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, or null once unbind has run; unbind uses that null as its guard against
     * being called twice.
     */
    private CarLocationActivity target;

    /**
     * Views with a listener are kept here so unbind can detach them; views that are only assigned
     * to a field need no entry.
     */
    private View mapSearchView;
    private View trafficSwitchView;
    private View satelliteSwitchView;
    private View backButtonView;
    private View trackReplayView;
    private View aroundSearchView;
    private View myLocationView;
    private View carLocationView;

    @UiThread
    public CarLocationActivity_ViewBinding(CarLocationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // absent or the view has another type, so a layout change surfaces at bind time rather
        // than as a later null.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        target.mRefreshAnimation = Utils.findRequiredViewAsType(source, R.id.refresh_animation, "field 'mRefreshAnimation'", ImageView.class);
        target.mRefreshAccount = Utils.findRequiredViewAsType(source, R.id.refresh_account, "field 'mRefreshAccount'", TextView.class);
        target.mGpsDate = Utils.findRequiredViewAsType(source, R.id.gps_date, "field 'mGpsDate'", TextView.class);
        target.mCarSpeed = Utils.findRequiredViewAsType(source, R.id.car_speed, "field 'mCarSpeed'", TextView.class);
        // map_search is both a field and a click target, so it is looked up once, cast for the
        // field and the untyped View kept for unbind.
        mapSearchView = Utils.findRequiredView(source, R.id.map_search, "field 'mMapSearch' and method 'onViewClick'");
        target.mMapSearch = Utils.castView(mapSearchView, R.id.map_search, "field 'mMapSearch'", AutoCompleteTextView.class);
        // Butter Knife's debouncing listener drops rapid repeat clicks before they reach
        // onViewClick.
        mapSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // The traffic switch reports check changes, not clicks; the cast to CompoundButton throws
        // if the layout puts another widget type under this id.
        trafficSwitchView = Utils.findRequiredView(source, R.id.traffic_switch, "method 'onSwitchChanged'");
        ((CompoundButton) trafficSwitchView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // castParam narrows the button to CheckBox for onSwitchChanged. Both switches call
                // the same handler, so the handler must tell them apart by the button it receives.
                target.onSwitchChanged(Utils.castParam(button, "onCheckedChanged", 0, "onSwitchChanged", 0, CheckBox.class), isChecked);
            }
        });

        // Bound exactly like the traffic switch and sharing its handler.
        satelliteSwitchView = Utils.findRequiredView(source, R.id.satellite_switch, "method 'onSwitchChanged'");
        ((CompoundButton) satelliteSwitchView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onSwitchChanged(Utils.castParam(button, "onCheckedChanged", 0, "onSwitchChanged", 0, CheckBox.class), isChecked);
            }
        });

        // back_btn, track_replay and around_search are click targets with no field, and all three
        // share onViewClick with map_search, which must branch on the view's id.
        backButtonView = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClick'");
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        trackReplayView = Utils.findRequiredView(source, R.id.track_replay, "method 'onViewClick'");
        trackReplayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        aroundSearchView = Utils.findRequiredView(source, R.id.around_search, "method 'onViewClick'");
        aroundSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // my_location and car_location both reach onLocateClick with the clicked ImageView, so
        // the handler has to branch on that view.
        myLocationView = Utils.findRequiredView(source, R.id.my_location, "method 'onLocateClick'");
        myLocationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam throws if the clicked view is not an ImageView.
                target.onLocateClick(Utils.castParam(v, "doClick", 0, "onLocateClick", 0, ImageView.class));
            }
        });

        carLocationView = Utils.findRequiredView(source, R.id.car_location, "method 'onLocateClick'");
        carLocationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLocateClick(Utils.castParam(v, "doClick", 0, "onLocateClick", 0, ImageView.class));
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local lets the field be cleared first, while the fields below are
        // still reachable through the local.
        CarLocationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these lets the activity release its view references once unbound.
        target.mMapView = null;
        target.mRefreshAnimation = null;
        target.mRefreshAccount = null;
        target.mGpsDate = null;
        target.mCarSpeed = null;
        target.mMapSearch = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the activity reachable.
        mapSearchView.setOnClickListener(null);
        mapSearchView = null;
        ((CompoundButton) trafficSwitchView).setOnCheckedChangeListener(null);
        trafficSwitchView = null;
        ((CompoundButton) satelliteSwitchView).setOnCheckedChangeListener(null);
        satelliteSwitchView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        trackReplayView.setOnClickListener(null);
        trackReplayView = null;
        aroundSearchView.setOnClickListener(null);
        aroundSearchView = null;
        myLocationView.setOnClickListener(null);
        myLocationView = null;
        carLocationView.setOnClickListener(null);
        carLocationView = null;
    }
}
