package com.lordavo.chuanggecarsteward.ui.activity;

import android.content.SharedPreferences;

import com.lordavo.chuanggecarsteward.TestServer;
import com.lordavo.chuanggecarsteward.ui.vehicle.CarStatusContract;
import com.lordavo.chuanggecarsteward.ui.vehicle.HomePresenter;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import server.FleetServer;

/** Sign-in as the app does before the car screens: the main screen's presenter stores the car and its device. */
final class CarSession {
    static FleetServer start() {
        System.setProperty("baidu.search.data", "stubs/baidu-search-data.json");
        FleetServer server = TestServer.start();
        TestServer.signIn();
        CarStatusContract.CarStatusView noView = (CarStatusContract.CarStatusView) Proxy.newProxyInstance(
                CarSession.class.getClassLoader(), new Class<?>[]{CarStatusContract.CarStatusView.class}, (p, m, a) -> null);
        new HomePresenter(RuntimeEnvironment.getApplication(), noView).loadDeviceGps();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("login_state", 0);
        TestServer.await(() -> prefs.contains("device_info"));
        return server;
    }
}
