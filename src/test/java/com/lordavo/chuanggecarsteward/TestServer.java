/*
 * Runs one in-process fleet server for Robolectric tests and signs the shared API client in
 * against it. The server is kept in a static field, so each start() stops the previous one before
 * loading the sample data file again and binding a new port. Callbacks from the client are posted
 * to the main looper, so await() drives that looper in a polling loop until a condition holds.
 * signIn() and signInWithCar() both depend on await() and on start() having been called first,
 * because start() supplies the server address and the ANDROID_ID that login needs.
 */
package com.lordavo.chuanggecarsteward;

import android.os.Looper;
import android.provider.Settings;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.ui.vehicle.CarStatusContract;
import com.lordavo.chuanggecarsteward.ui.vehicle.HomePresenter;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import server.FleetServer;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the fleet server stand-in (stubs/server/FleetServer) in process for Robolectric tests.
 * <pre>
 * &#64;Before public void setUp() { server = TestServer.start(); }  // fresh sample data, free port, sets guanjia.server
 *                                                          // (and gives the device an ANDROID_ID, which login needs)
 * TestServer.signIn();                                     // signs the shared client in as USER (most calls need it)
 * TestServer.signInWithCar();                              // and keeps the car as the main screen does (the screens
 *                                                          // read it from the preferences "login_state")
 * presenter.loadSomething();                               // the app's own code
 * TestServer.await(() -> view.result != null);             // runs the main looper until true (fails after 10 s)
 * server.data()                                            // the server's live data, to check what the app wrote
 * </pre>
 * Each start() stops the server started before, so each test sees the sample data unchanged. The shared client
 * (BasePresenter.getInstance()) keeps the token of an earlier test, which the new server does not know: sign in.
 * start() also points the Baidu search stand-in at its sample places and turns ButterKnife's clicks back on (a click
 * turns them off until the main looper runs; a test that ended right after one would leave them off for the next).
 */
public final class TestServer {
    /**
     * Credentials that signIn sends; if the sample account does not accept them, every signIn ends
     * in an AssertionError.
     */
    public static final String USER = "13800138000";
    public static final String PASSWORD = "123456";
    /**
     * Null until the first start(); afterwards it holds the running server so that the next
     * start() can stop it.
     */
    private static FleetServer server;

    public static FleetServer start() {
        if (server != null) {
            server.stop();
        }
        try {
            // A relative path, so it resolves against the working directory of the test run.
            server = new FleetServer(new File("stubs/server/sample-data.json"));
            // start(0) lets the system choose a free port, and the port it returns becomes the
            // base address that the client reads from this property.
            System.setProperty("guanjia.server", "http://127.0.0.1:" + server.start(0));
            System.setProperty("baidu.search.data", "stubs/baidu-search-data.json");
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                    Settings.Secure.ANDROID_ID, "robolectric-mobile");
            // The field is static, so setBoolean takes a null receiver. If the library renames the
            // field, this throws NoSuchFieldException, which ends the test at setup.
            Field clicksOn = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicksOn.setAccessible(true);
            clicksOn.setBoolean(null, true);
        } catch (IOException | ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /** Runs the main looper (where results are delivered) until done is true; fails after 10 s. */
    public static void await(BooleanSupplier done) {
        // The deadline is absolute wall-clock time: 10000 ms from the call.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs every task already queued on the main looper, where results arrive. A result
            // posted before await is called is therefore seen on the first pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition that turns true on the
            // last pass still succeeds.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for an asynchronous result");
            }
            try {
                // Gives the client's network threads time to finish before the next idle, instead
                // of spinning.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs the shared client in as USER and waits for the answer. */
    public static void signIn() {
        // A one-element array so the anonymous callback can write to it. It holds either the
        // response or the ApiException, so non-null means answered either way.
        final Object[] result = new Object[1];
        BasePresenter.getInstance().userLogin(USER, PASSWORD, "test-mobile", null, new ResponseCallback() {
            @Override
            public void onSuccess(Map payload, Object rsp) {
                result[0] = rsp;
            }

            @Override
            public void onFail(Map payload, ApiException ex) {
                result[0] = ex;
            }
        });
        await(() -> result[0] != null);
        if (result[0] instanceof ApiException) {
            throw new AssertionError("sign-in failed: " + ((ApiException) result[0]).getErrMsg());
        }
    }

    /** Signs in, then loads the car as the main screen does (HomePresenter keeps user, car and device); waits for it all. */
    public static void signInWithCar() {
        signIn();
        final String[] end = new String[1];
        // A dynamic proxy implements the view interface without any screen. Every method returns
        // null, and only showCarSubInfo or showError is recorded, with its first argument.
        new HomePresenter(RuntimeEnvironment.getApplication(), (CarStatusContract.CarStatusView) Proxy.newProxyInstance(
                TestServer.class.getClassLoader(), new Class<?>[]{CarStatusContract.CarStatusView.class}, (p, m, a) -> {
                    // String.matches needs the whole name to match, so only these two exact method
                    // names count.
                    if (m.getName().matches("showCarSubInfo|showError")) {
                        end[0] = m.getName() + " " + a[0];
                    }
                    return null;
                })).loadDeviceGps();
        await(() -> end[0] != null);
        if (end[0].startsWith("showError")) {
            throw new AssertionError(end[0]);
        }
    }
}
