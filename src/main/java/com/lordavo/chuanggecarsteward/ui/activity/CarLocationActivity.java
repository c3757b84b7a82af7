/*
 * Shows the user's live position and the car's last reported GPS fix on one Baidu map, and lets
 * the user search for places and start navigation to a chosen point. initData reads the car
 * licence and builds the popup and map, and initListener then creates the search modules and the
 * location client. The first location fix centres the map, starts a once-a-second countdown and
 * sets up the navigation engine. Every 30 ticks the countdown asks the presenter for the car
 * position, which comes back through showLocation. The shared fields geocodeForCar, destination,
 * selectedTitle and selectedAddress decide where each reverse-geocode answer goes and what the
 * popup and navigation use.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.baidu.panosdk.plugin.indoor.util.ScreenUtils;
import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.app.CGCarStewardApp;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.base.BasePresenter2;
import com.lordavo.chuanggecarsteward.bean.DeviceGpsRsp;
import com.lordavo.chuanggecarsteward.bean.UserInfoRsp;
import com.lordavo.chuanggecarsteward.map.overlay.PoiOverlay;
import com.lordavo.chuanggecarsteward.ui.vehicle.DeviceGpsContract;
import com.lordavo.chuanggecarsteward.ui.vehicle.DeviceGpsPresenter;
import com.lordavo.chuanggecarsteward.util.DistanceFormatter;
import com.lordavo.chuanggecarsteward.util.Logger;
import com.lordavo.chuanggecarsteward.widget.myview.InfoPopup;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

/**
 * 车辆定位界面
 * Shows the user's own position from LocationClient and the car's last GPS fix from the
 * presenter on one Baidu map, with keyword search, nearby search and navigation to a picked
 * point.
 */
@ValueRange(minValue = R.layout.activity_car_location, maxValue = R.string.car_location)
public class CarLocationActivity extends BaseActivity implements BaiduMap.OnMapTouchListener,
        BaiduMap.OnMarkerClickListener, DeviceGpsContract.DeviceGpsView, InfoPopup.PopupActionListener {

    /**
     * Log tag passed to every Logger call in this class.
     */
    private static final String TAG = "CarLocationActivity";

    @BindView(R.id.car_speed) TextView mCarSpeed;
    @BindView(R.id.gps_date) TextView mGpsDate;
    @BindView(R.id.map_search) AutoCompleteTextView mMapSearch;
    /**
     * Shows the seconds left until the next car position request, written by refreshTask on each
     * tick.
     */
    @BindView(R.id.refresh_account) TextView mRefreshAccount;
    /**
     * Spins from onResume until onPause.
     */
    @BindView(R.id.refresh_animation) ImageView mRefreshAnimation;
    @BindView(R.id.map_view) MapView mMapView;

    /**
     * Created in initLocationServices and started only by startLocating, after the permission
     * check; stopped in onDestroy.
     */
    private LocationClient locationClient;
    /**
     * Taken from mMapView in initMap; initLocationServices and every later map call need it to be
     * set already.
     */
    private BaiduMap baiduMap;
    /**
     * Null until the first showLocation call; moveToCarLocation and the track replay button
     * check for that.
     */
    private DeviceGpsRsp.DeviceGpsBean lastGps;
    /**
     * City of the latest user fix. It stays null before the first fix, and until then
     * afterTextChanged sends no suggestion requests.
     */
    private String city;
    /**
     * Starts as defaultText and is replaced by the stored licence. It is the car marker's title,
     * and onMarkerClick treats any marker whose title equals it as the car.
     */
    private String carLicense;
    /**
     * True until the first user fix. That fix runs the one-time centring, timer start and
     * navigation setup, and onResume reads this flag to decide whether to restart the timer.
     */
    private boolean firstLocation = true;
    /**
     * True until the first car position arrives; that call centres the map on the car and shows
     * the zoom controls.
     */
    private boolean firstCarFix = true;
    /**
     * Created on the first showLocation call; later calls only move and rotate it.
     */
    private Marker carMarker;
    /**
     * Marker for a picked suggestion. It is removed before a new pick or a successful POI result
     * is drawn.
     */
    private Marker selectedMarker;

    private ArrayAdapter<String> suggestionAdapter = null;
    /**
     * Every SuggestionInfo from the last answer, including ones with a null key, so it can be
     * longer than the adapter's key list.
     */
    private List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<>();
    private InfoPopup infoPopup = null;
    /**
     * Name shown in the bottom popup.
     */
    private String selectedTitle;
    /**
     * Address shown in the bottom popup. It holds a placeholder until the reverse geocode for the
     * picked point answers.
     */
    private String selectedAddress;
    /**
     * Navigation target read by startNavigation and showPopup. It is set by a suggestion pick, a
     * marker click or the info window's navigate button.
     */
    private LatLng destination;

    private PoiSearch poiSearch = null;
    private SuggestionSearch suggestionSearch = null;
    private GeoCoder geoCoder = null;
    /**
     * Draws POI search results. It is built in initLocationServices because it needs baiduMap.
     */
    private PoiOverlay poiOverlay;

    /**
     * Text shown as the car address in the map info window.
     */
    private String addressText;
    /**
     * Routes the next reverse-geocode answer: true sends it to the car info window, false to the
     * popup. It is read when the answer arrives, not when the request is made, and the listener
     * sets it back to false after each answer.
     */
    private boolean geocodeForCar;

    /**
     * Single listener instance registered with locationClient in initLocationServices.
     */
    private LocationReceiver locationReceiver = new LocationReceiver();

    /**
     * Receives each user fix, repeated every 3000 ms as set by setScanSpan, and pushes it to the
     * map's my-location layer.
     */
    private class LocationReceiver extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // mMapView is set to null in onDestroy, so fixes that arrive after teardown are
            // dropped here.
            if (location == null || mMapView == null) {
                return;
            }
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();

            MyLocationData data = new MyLocationData.Builder()
                    .latitude(latitude)
                    .longitude(longitude)
                    .build();
            Logger.debug(TAG, "location address = " + location.getAddress().address + "...des = " + location.getLocationDescribe());

            // This data is what baiduMap.getLocationData() later returns to showPopup,
            // showInfoWindow, startNavigation, moveToMyLocation and the nearby search.
            baiduMap.setMyLocationData(data);
            // 获取定位到的城市，供poi搜索使用
            city = location.getCity();

            // Runs once per activity instance, on the first fix only.
            if (firstLocation) {
                firstLocation = false;
                // 第一次定位到我的位置
                moveToLocation(location.getLatitude(), location.getLongitude());
                // refreshCountdown is 0 at this point, so the first tick requests the car position
                // at once.
                handler.post(refreshTask);//开始刷新界面
                // The navigation engine is set up only when its data folder on external storage is
                // available.
                if (prepareNaviDir()) {
                    initNavi();
                }
            }
        }
    }

    /**
     * Seconds left before the next car position request; zero or less triggers a request on the
     * next tick.
     */
    private int refreshCountdown;//更新倒数秒数

    // 每一秒刷新一次倒数
    private Handler handler = new Handler();
    /**
     * One tick per second. From 0 it requests a position, sets 30, shows 30 and drops to 29; the
     * next ticks show 29 down to 1, and at 0 it requests again. So a request goes out every 30
     * ticks.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Schedules the next tick before anything else, so the chain keeps running until
            // onPause removes it.
            handler.postDelayed(this, 1000);
            if (refreshCountdown <= 0) {
                ((DeviceGpsPresenter) mPresenter).loadLocation(deviceId);
                refreshCountdown = 30;
            }
            // Guards against ticks that run after the views are unbound.
            if (mRefreshAccount != null) {
                mRefreshAccount.setText(String.format(getString(R.string.refresh_account), refreshCountdown));
            }
            refreshCountdown--;
        }
    };

    /**
     * Handles the results of both the in-city search from a suggestion pick and the nearby search
     * from onActivityResult.
     */
    private OnGetPoiSearchResultListener poiResultListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            // Hides the loading dialog that onActivityResult shows before a nearby search,
            // whatever the result is.
            hideLoading();
            // Error codes other than the three handled here produce no message.
            if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                showToast("未找到结果");
                return;
            }
            // On success the popup and the picked-suggestion marker are cleared, the overlay is
            // refilled and the map zooms to fit all results.
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                infoPopup.dismiss();
                if (selectedMarker != null) {
                    selectedMarker.remove();
                }
                poiOverlay.setData(result);
                poiOverlay.addToMap();
                poiOverlay.zoomToSpan();
            } else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
                String strInfo = "在";
                for (CityInfo cityInfo : result.getSuggestCityList()) {
                    strInfo += cityInfo.city;
                    strInfo += ",";
                }
                strInfo += "找到结果";
                showToast(strInfo);
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    /**
     * Rebuilds both the info list and the key list each time the suggestion search answers.
     */
    private OnGetSuggestionResultListener suggestionListener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult res) {
            Logger.debug(TAG, "OnGetSuggestionResultListener res = " + res);
            // A null answer leaves the previous suggestions and adapter in place.
            if (res == null || res.getAllSuggestions() == null) {
                return;
            }
            suggestions.clear();
            List<String> suggest = new ArrayList<>();
            for (SuggestionResult.SuggestionInfo info : res.getAllSuggestions()) {
                suggestions.add(info);
                Logger.info(TAG, "OnGetSuggestionResultListener city = " + info.city + "..district = " + info.district + "..address = " + info.address);
                // Entries without a key are kept in suggestions but left out of the dropdown, so
                // dropdown positions need not match list indexes.
                if (info.key != null) {
                    suggest.add(info.key);
                }
            }
            // A new adapter replaces the one created in initMap on every answer.
            suggestionAdapter = new ArrayAdapter<String>(CarLocationActivity.this, android.R.layout.simple_dropdown_item_1line, suggest);
            mMapSearch.setAdapter(suggestionAdapter);
            suggestionAdapter.notifyDataSetChanged();
        }
    };


    /**
     * Only reverse geocodes are requested in this class, so onGetGeoCodeResult does nothing but
     * log.
     */
    private OnGetGeoCoderResultListener geocodeListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
            Logger.debug(TAG, "GetGeoCodeResult SUCCESS!");
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // On failure the address becomes the unknown-address text. The car window is placed at
            // lastGps because a null result has no location to use.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                if (geocodeForCar) {
                    addressText = getString(R.string.unknown_address);
                    // lastGps is set whenever geocodeForCar was set, since showLocation stores it
                    // before asking, but a car marker click with no fix yet would reach here with
                    // it still null.
                    LatLng latLng = new LatLng(lastGps.getLastTrackLat(), lastGps.getLastTrackLon());
                    showInfoWindow(latLng, addressText);
                } else {
                    selectedAddress = getString(R.string.unknown_address);
                    refreshPopupAddress();
                }
                geocodeForCar = false;
                return;
            }
            Logger.debug(TAG, "ReverseGeoCodeResult address = " + result.getAddress());
            if (geocodeForCar) {
                // The car window gets the street address and the semantic description, joined by a
                // space.
                addressText = result.getAddress() + " " + result.getSematicDescription();
                showInfoWindow(result.getLocation(), addressText);
            } else {
                // The popup shows only the plain address.
                selectedAddress = result.getAddress();
                refreshPopupAddress();
            }
            geocodeForCar = false;
        }
    };

    /**
     * Root of external storage, set by prepareNaviDir and passed to the navigation engine's init.
     */
    private String naviSdkDir = null;
    /**
     * Path relative to naviSdkDir: the last name of the app's root folder plus "/BNSDK". For a
     * root folder ending in "app", it becomes "app/BNSDK".
     */
    private static final String naviSdkPath = new File(CGCarStewardApp.rootFolder).getName() + "/BNSDK";

    /**
     * Delegates to newPresenter, so a subclass can supply a different DeviceGpsPresenter without
     * changing the casts that expect that type.
     */
    @Override
    protected BasePresenter2 createPresenter() {
        return newPresenter();
    }

    protected DeviceGpsPresenter newPresenter() {
        return new DeviceGpsPresenter(this);
    }

    /**
     * An empty or missing "car_info" string makes Gson return null, so carLicense keeps the
     * default text.
     */
    @Override
    protected void initData() {
        carLicense = defaultText;
        UserInfoRsp.CarInfoBean carInfoBean = new Gson().fromJson(preferences.getString("car_info", ""), UserInfoRsp.CarInfoBean.class);
        if(carInfoBean != null) {
            carLicense = carInfoBean.getLicense();
        }
        // The activity is the popup's action listener, which is how onAroundSearchRequested and
        // onNavigateRequested get called.
        infoPopup = new InfoPopup(this, this);
        // This must run before initListener, because initLocationServices uses the baiduMap set
        // here.
        initMap();
    }

    @Override
    protected void initListener() {
        // Search modules and the location client are created before the listeners that use them.
        initLocationServices();
        initListeners();
    }

    /**
     * Sets up map display, the my-location icon, a starting zoom and the empty dropdown adapter.
     */
    private void initMap() {
        baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);

        // 隐藏刻度尺
        mMapView.showScaleControl(false);
        // 隐藏缩放控件
        mMapView.showZoomControls(false);

        // 禁止地图旋转
        baiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        // Overlook and rotation gestures are both turned off, so the map stays flat and north-up.
        baiduMap.getUiSettings().setRotateGesturesEnabled(false);

        // 设置定位自定义图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_people_location);
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, bitmap));

        // 设置地图缩放等级
        MapStatus.Builder builder = new MapStatus.Builder();
        // The zoom set here stays in effect, because moveToLocation later changes only the target.
        builder.zoom(18.0f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // 初始化地图搜索下拉匹配
        suggestionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line);
        mMapSearch.setAdapter(suggestionAdapter);
        // Suggestions may be shown from the first typed character.
        mMapSearch.setThreshold(1);
    }

    /**
     * Creates the overlay and search modules, wires their listeners and configures the location
     * client, then hands the start over to the permission check.
     */
    private void initLocationServices() {
        // 准备poi覆盖层
        poiOverlay = new PoiOverlay(baiduMap);

        // 初始化搜索模块，注册事件监听
        geoCoder = GeoCoder.newInstance();
        poiSearch = PoiSearch.newInstance();
        suggestionSearch = SuggestionSearch.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(geocodeListener);
        poiSearch.setOnGetPoiSearchResultListener(poiResultListener);
        suggestionSearch.setOnGetSuggestionResultListener(suggestionListener);

        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);

        // 定位初始化
        locationClient = new LocationClient(this);
        // The listener is registered before the client starts, so the first fix is not missed.
        locationClient.registerLocationListener(locationReceiver);
        // 设置定位参数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 高精度定位模式
        option.setIgnoreKillProcess(false); // 停止定位时结束定位进程
        option.setIsNeedLocationDescribe(true); // 获取位置描述
        option.setOpenGps(true);
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setIsNeedAddress(true);
        // Repeating requests make LocationReceiver keep updating the user's position, not just
        // once.
        option.setScanSpan(3000); // 设置发起定位请求的间隔(ms)
        locationClient.setLocOption(option);

        // 如果没有获取定位权限则先申请
        LocationPermissionsDispatcher.startLocatingWithPermissionCheck(this);
    }

    /**
     * Wires map touch and marker clicks to this activity, plus the search box's typing and
     * item-pick handling.
     */
    private void initListeners() {
        baiduMap.setOnMapTouchListener(this);
        baiduMap.setOnMarkerClickListener(this);

        mMapSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change sends a suggestion request scoped to the current city; the
                // answer reaches suggestionListener.
                String key = s.toString().trim();
                Logger.debug(TAG, "afterTextChanged city = " + city + "...size = " + suggestions.size());
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(city)) {
                    suggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(key).city(city));
                }
            }
        });

        // Turns a picked suggestion into a marker with the popup, or into an in-city POI search
        // when it has no coordinate.
        mMapSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String key = (String) parent.getItemAtPosition(position);
                Logger.debug(TAG, "setOnItemClickListener key = " + key);
                // The position indexes the adapter's filtered key list, so the entry is found in
                // suggestions by its key.
                SuggestionResult.SuggestionInfo suggestionInfo = null;
                for (SuggestionResult.SuggestionInfo info : suggestions) {
                    if (key.equals(info.key)) {
                        suggestionInfo = info;
                        break;
                    }
                }
                // 隐藏软件盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The keyboard is hidden only when some view has focus to give a window token.
                if (imm != null && CarLocationActivity.this.getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(CarLocationActivity.this.getCurrentFocus().getWindowToken(), 0);
                }

                // Clears any earlier pick and any earlier POI results before drawing the new one.
                if (selectedMarker != null) {
                    selectedMarker.remove();
                }
                if(poiOverlay != null) {
                    poiOverlay.removeFromMap();
                }
                // Suggestions with a point get a marker and a reverse geocode; those without one
                // fall back to searching by keyword.
                if (suggestionInfo.pt != null) {
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.poi_selected);
                    MarkerOptions option = new MarkerOptions().position(suggestionInfo.pt).icon(bitmap);
                    selectedMarker = (Marker) baiduMap.addOverlay(option);
                    selectedTitle = suggestionInfo.key;
                    // Placeholder until the reverse geocode answers. With geocodeForCar
                    // false, that result updates the popup and this marker's "address" extra.
                    selectedAddress = getString(R.string.analyze_now);
                    destination = suggestionInfo.pt;

                    selectedMarker.setTitle(selectedTitle);
                    Bundle extraInfo = new Bundle();
                    extraInfo.putString("address", selectedAddress);
                    selectedMarker.setExtraInfo(extraInfo);

                    // 反地理编码获取地址
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(suggestionInfo.pt));
                    moveToLocation(destination.latitude, destination.longitude);
                    // showPopup needs a user fix, since it reads getLocationData for the distance.
                    showPopup();
                } else {
                    // 没有坐标时按关键字在当前城市内进行poi搜索
                    poiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(suggestionInfo.key));
                }
            }
        });
    }


    /**
     * Resetting the countdown to 0 makes the first tick after resuming request the car position at
     * once.
     */
    @Override
    protected void onResume() {
        refreshCountdown = 0;
        // Before the first fix the receiver starts the timer itself. Posting here as well would
        // run two chains, and the countdown would then drop twice per second.
        if (!firstLocation) {
            //如果已经开启了定位，则开启更新倒计时的定时器
            handler.post(refreshTask);
        }

        // The refresh icon spins all the time while the screen is in front.
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotating);
        operatingAnim.setInterpolator(new LinearInterpolator());
        mRefreshAnimation.startAnimation(operatingAnim);

        mMapView.onResume();
        super.onResume();
    }

    /**
     * Removing refreshTask ends the self-posting chain, so no requests go out while paused.
     */
    @Override
    protected void onPause() {
        handler.removeCallbacks(refreshTask);
        mRefreshAnimation.clearAnimation();
        mMapView.onPause();
        super.onPause();
    }

    /**
     * Releases the search modules and stops locating. Nulling mMapView makes any late fix end
     * early in LocationReceiver.
     */
    @Override
    protected void onDestroy() {
        geoCoder.destroy();
        suggestionSearch.destroy();
        poiSearch.destroy();
        locationClient.stop();
        baiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        carMarker = null;
        infoPopup.dismiss();
        infoPopup = null;
        super.onDestroy();
    }

    /**
     * around_search opens the keyword screen with request code 1, which onActivityResult handles;
     * tapping the search box closes the popup.
     */
    @OnClick({R.id.back_btn, R.id.around_search, R.id.map_search, R.id.track_replay})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.around_search:
                startActivityForResult(new Intent(this, AroundSearchActivity.class), 1);
                break;
            case R.id.map_search:
                infoPopup.dismiss();
                break;
            // last_date is added only after a car fix has arrived; otherwise the replay screen
            // gets an empty bundle.
            case R.id.track_replay:
                Bundle bundle = new Bundle();
                if(lastGps != null) {
                    bundle.putString("last_date", lastGps.getLastTrackDate());
                }
                openActivity(TrackReplayActivity.class, bundle);
                break;
        }
    }

    /**
     * The satellite switch picks between satellite and normal map types; the traffic switch
     * toggles the traffic layer.
     */
    @OnCheckedChanged({R.id.satellite_switch, R.id.traffic_switch})
    public void onSwitchChanged(CheckBox buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.satellite_switch:
                if (isChecked) {
                    baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                } else {
                    baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                }
                break;
            case R.id.traffic_switch:
                baiduMap.setTrafficEnabled(isChecked);
                break;
        }
    }

    /**
     * Re-centres on the car or on the user; each does nothing until that position is known.
     */
    @OnClick({R.id.car_location, R.id.my_location})
    public void onLocateClick(ImageView view) {
        switch (view.getId()) {
            case R.id.car_location:
                moveToCarLocation();
                break;
            case R.id.my_location:
                moveToMyLocation();
                break;
        }
    }

    /**
     * 启动导航功能，
     */
    private void startNavigation() {
        LatLng latLng = new LatLng(baiduMap.getLocationData().latitude, baiduMap.getLocationData().longitude);
        BNRoutePlanNode start = new BNRoutePlanNode(latLng.longitude, latLng.latitude, "起点", "起点", BNRoutePlanNode.CoordinateType.BD09LL);
        BNRoutePlanNode end = new BNRoutePlanNode(destination.longitude, destination.latitude, "终点", "终点", BNRoutePlanNode.CoordinateType.BD09LL);
        Bundle bundle = new Bundle();
        bundle.putSerializable("start", start);
        bundle.putSerializable("end", end);
        openActivity(NavigationActivity.class, bundle);
    }

    /**
     * Presenter callback with the car's latest fix. It refreshes the date and speed labels, moves
     * the car marker and reopens the info window.
     */
    @Override
    public void showLocation(DeviceGpsRsp.DeviceGpsBean gpsBean) {
        this.lastGps = gpsBean;
        mGpsDate.setText(gpsBean.getLastTrackDate());
        mCarSpeed.setText(String.format(getString(R.string.behavior_kmh), String.valueOf(gpsBean.getLastTrackSpeed())));
        LatLng latLng = new LatLng(lastGps.getLastTrackLat(), lastGps.getLastTrackLon());
        if (carMarker == null) {
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_car_location);
            // The heading is turned into 360 minus the heading, so a heading of 90 becomes a
            // rotation of 270, and 0 becomes 360.
            MarkerOptions option = new MarkerOptions().position(latLng).rotate(360 - gpsBean.getLastTrackDirection())
                    .icon(bitmap).anchor(0.5f, 0.5f);
            carMarker = (Marker) baiduMap.addOverlay(option);
            carMarker.setTitle(carLicense);
        } else {
            carMarker.setRotate(360 - gpsBean.getLastTrackDirection());
            carMarker.setPosition(latLng);
        }
        // Only the first car fix moves the camera; later refreshes leave the view where the user
        // put it.
        if (firstCarFix) {
            // 第一次定位到车辆位置
            firstCarFix = false;
            moveToLocation(lastGps.getLastTrackLat(), lastGps.getLastTrackLon());
            mMapView.showZoomControls(true);
            Point point = new Point();
            // Zoom controls sit at six sevenths of the screen width and half its height; on a
            // 1080x1920 screen that is (925, 960).
            point.set(ScreenUtils.getScreenWidth(this) * 6 / 7, ScreenUtils.getSreenHeight(this) / 2);
            mMapView.setZoomControlsPosition(point);
        }
        // 更新地址信息
        addressText = getString(R.string.analyze_now);
        showInfoWindow(latLng, addressText);
        // The flag is set before the request, so the answer goes to the car window.
        geocodeForCar = true;
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    /**
     * Request code 1 comes from the around-search screen, opened from either the toolbar or the
     * popup.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (data == null) {
                return;
            }
            String keyword = data.getStringExtra("keyword");
            if (TextUtils.isEmpty(keyword)) {
                return;
            }
            Logger.debug(TAG, "keyword = " + keyword);
            // The nearby search is around the user's fix, so there is none before the first one.
            if (baiduMap.getLocationData() == null) {
                return;
            }
            showLoading("");
            LatLng latLng = new LatLng(baiduMap.getLocationData().latitude, baiduMap.getLocationData().longitude);
            // Searches within 5000 m of the user, nearest first, first page only; the answer goes
            // to poiResultListener.
            poiSearch.searchNearby(new PoiNearbySearchOption().keyword(keyword)
                    .sortType(PoiSortType.distance_from_near_to_far)
                    .location(latLng).radius(5000).pageNum(0));
        }
    }

    /**
     * Returning true marks the click as handled. Both branches set destination to the marker's
     * position and centre the map on it.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Logger.debug(TAG, "onMarkerClick...title = " + marker.getTitle());
        // 车辆位置则反地理编码获得地址，其他位置则点击时已经反编码
        this.selectedTitle = marker.getTitle();
        this.destination = marker.getPosition();
        // The car is told apart from other markers only by its title matching the licence.
        if (carLicense.equals(marker.getTitle())) {
            // 点击汽车位置图标
            geocodeForCar = true;
            addressText = getString(R.string.analyze_now);
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(destination));
        } else {
            // 点击的是poi图标，取消所有高亮
            for (int i = 0; i < poiOverlay.getOverlayList().size(); i++) {
                // Resets each overlay marker to its numbered icon, index 0 to Icon_mark1.png,
                // index 1 to Icon_mark2.png, before the clicked one is highlighted.
                poiOverlay.getOverlayList().get(i).setIcon(BitmapDescriptorFactory.fromAssetWithDpi("Icon_mark" + (i + 1) + ".png"));
            }
            marker.setToTop();
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.poi_selected));
            // 获取标记点保存的地址信息
            selectedAddress = marker.getExtraInfo().getString("address");
            showPopup();
        }
        moveToLocation(marker.getPosition().latitude, marker.getPosition().longitude);
        return true;
    }

    /**
     * Popup action that opens the same around-search screen with request code 1.
     */
    @Override
    public void onAroundSearchRequested() {
        startActivityForResult(new Intent(this, AroundSearchActivity.class), 1);
    }

    /**
     * Navigates to whatever destination the last pick or marker click set.
     */
    @Override
    public void onNavigateRequested() {
        startNavigation();
    }

    /**
     * Any touch on the map closes the bottom popup.
     */
    @Override
    public void onTouch(MotionEvent event) {
        infoPopup.dismiss();
    }

    /**
     * Writes the resolved address into the popup and into the picked marker's extras, so a later
     * click on that marker shows it instead of the placeholder.
     */
    private void refreshPopupAddress() {
        infoPopup.setAddress(selectedAddress);
        if (selectedMarker != null && !geocodeForCar) {
            Bundle extraInfo = new Bundle();
            extraInfo.putString("address", selectedAddress);
            selectedMarker.setExtraInfo(extraInfo);
        }
        geocodeForCar = false;
    }

    /**
     * 移动到我的位置
     */
    private void moveToMyLocation() {
        if (baiduMap.getLocationData() != null) {
            moveToLocation(baiduMap.getLocationData().latitude, baiduMap.getLocationData().longitude);
        }
    }

    /**
     * 移动到车辆位置
     */
    private void moveToCarLocation() {
        if (lastGps != null) {
            moveToLocation(lastGps.getLastTrackLat(), lastGps.getLastTrackLon());
        }
    }

    /**
     * Only the map centre changes; zoom and other status values stay as they are.
     */
    private void moveToLocation(double latitude, double longitude) {
        Logger.info(TAG, "moveToLocation......");
        LatLng latLng = new LatLng(latitude, longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * 显示位置信息的弹窗
     */
    private void showPopup() {
        infoPopup.setName(selectedTitle);
        infoPopup.setAddress(selectedAddress);
        LatLng latLng = new LatLng(baiduMap.getLocationData().latitude, baiduMap.getLocationData().longitude);
        String kmString = DistanceFormatter.format(((float) DistanceUtil.getDistance(latLng, destination)) / 1000f);
        String distance = String.format(getString(R.string.behavior_km), kmString);
        infoPopup.setDistance(distance);
        infoPopup.showAtLocation(findViewById(R.id.location_layout), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 显示车辆位置信息
     *
     * @param location 窗口位置
     * @param address  地址
     */
    private void showInfoWindow(final LatLng location, String address) {
        View window = View.inflate(this, R.layout.map_info_window, null);
        TextView nameView = window.findViewById(R.id.name);
        TextView distanceView = window.findViewById(R.id.distance);
        TextView addressView = window.findViewById(R.id.address);
        TextView startNavigation = window.findViewById(R.id.start_navigation);
        ImageView cancel = window.findViewById(R.id.close);

        nameView.setText(defaultText);
        String km = DistanceFormatter.format(((float) DistanceUtil.getDistance(new LatLng(baiduMap.getLocationData().latitude, baiduMap.getLocationData().longitude), location)) / 1000f);
        distanceView.setText(String.format(getString(R.string.car_distance), km));
        addressView.setText(String.format(getString(R.string.car_address), address));
        startNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window's own point becomes the navigation target, so navigating from the car
                // window routes to the car.
                destination = location;
                startNavigation();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baiduMap.hideInfoWindow();
            }
        });
        InfoWindow infoWindow = new InfoWindow(window, location, -40);
        baiduMap.showInfoWindow(infoWindow);
    }


    /**
     * Starting the client begins the 3000 ms fixes handled by LocationReceiver.
     */
    void startLocating() {
        locationClient.start();
    }

    /**
     * Explains why location is needed before the system permission prompt appears again.
     */
    void showRationale(PermissionRequest request) {
        showRationaleDialog(R.string.permission_warn, request);
    }

    /**
     * The screen cannot work without location, so it closes.
     */
    void onLocationPermissionDenied() {
        showToast(getString(R.string.can_not_location_by_permission_denied));
        finish();
    }

    /**
     * The system will not ask again, so the user is pointed to the app settings.
     */
    void onLocationNeverAskAgain() {
        showPermissionSettingDialog(getString(R.string.car_location));
    }

    /**
     * Results go on to the dispatcher, which calls startLocating or one of the denial handlers.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocationPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 初始化百度地图导航sdk
     */
    private void initNavi() {
        BaiduNaviManager.getInstance().init(this, naviSdkDir, naviSdkPath, new BaiduNaviManager.NaviInitListener() {
            @Override
            public void onAuthResult(int status, String msg) {
                String result;
                // Status 0 means the key check passed and is only logged; any other status also
                // shows a toast on the UI thread.
                if (status == 0) {
                    result = "key校验成功!";
                } else {
                    result = "key校验失败, " + msg;
                    final String finalResult = result;
                    CarLocationActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(finalResult);
                        }
                    });
                }
                Logger.info(TAG, "onAuthResult auth info = " + result);
            }

            @Override
            public void initSuccess() {
                Logger.info(TAG, "BNavigation initSuccess ......");
                configureNaviSettings();
            }

            @Override
            public void initStart() {
                Logger.info(TAG, "BNavigation initStart ......");
            }

            @Override
            public void initFailed() {
                Logger.error(TAG, "BNavigation initFailed ......");
                showToast("百度导航引擎初始化失败");
            }
        }, null, naviHandler, ttsListener);
    }

    /**
     * Handler given to the navigation engine's init.
     */
    private Handler naviHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
            }
        }
    };

    /**
     * Speech playback callbacks given to the navigation engine's init.
     */
    private BaiduNaviManager.TTSPlayStateListener ttsListener = new BaiduNaviManager.TTSPlayStateListener() {
        @Override
        public void playEnd() {

        }

        @Override
        public void playStart() {

        }
    };

    /**
     * 准备导航引擎文件夹，如果没有sd卡则不能使用导航功能
     */
    private boolean prepareNaviDir() {
        naviSdkDir = getExternalStorageDir();
        if (naviSdkDir == null) {
            return false;
        }
        File dataDir = new File(naviSdkDir, naviSdkPath);
        if (!dataDir.exists()) {
            try {
                dataDir.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * 获取外部存储目录，未挂载时返回null
     */
    private String getExternalStorageDir() {
        boolean sdCardExist = Environment.getExternalStorageState().equalsIgnoreCase(
                Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    /**
     * 配置导航引擎
     */
    private void configureNaviSettings() {
        BNaviSettingManager.setDayNightMode(2);
        BNaviSettingManager.setShowTotalRoadConditionBar(1);
        BNaviSettingManager.setVoiceMode(1);
        BNaviSettingManager.setRealRoadCondition(1);
        BNaviSettingManager.setIsAutoQuitWhenArrived(true);
        Bundle bundle = new Bundle();
        bundle.putString("tts_app_id", "YOUR_TTS_APP_ID");
        BNaviSettingManager.setNaviSdkParam(bundle);
    }
}
