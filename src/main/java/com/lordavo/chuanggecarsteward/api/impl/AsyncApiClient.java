/*
 * Runs each RequestClient call as a background task that calls ApiService synchronously on a
 * three-thread pool, then hands the outcome back through an Android Handler to the thread that
 * built this client. Every request method follows the same path: it queues a Runnable, and that
 * Runnable calls the matching ApiService method, most of them with the shared token.
 * dispatchSuccess or dispatchFailure then wraps the result, the caller's params and the callback
 * in a ResultHolder message. CallbackHandler unpacks that message and calls onSuccess or onFail.
 * The token is the only mutable state the requests share: userLogin writes it, exitApp clears it
 * and most other calls read it. Tasks may run in parallel and finish in any order, so a request
 * that needs the token should be issued only after login has reported success.
 */
package com.lordavo.chuanggecarsteward.api.impl;

import android.os.Handler;
import android.os.Message;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ApiService;
import com.lordavo.chuanggecarsteward.api.RequestClient;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BaseResponse;
import com.lordavo.chuanggecarsteward.bean.AboutInfoRsp;
import com.lordavo.chuanggecarsteward.bean.AlarmSetting;
import com.lordavo.chuanggecarsteward.bean.AppVersionRsp;
import com.lordavo.chuanggecarsteward.bean.BookListRsp;
import com.lordavo.chuanggecarsteward.bean.CarBrandListRsp;
import com.lordavo.chuanggecarsteward.bean.CarObdRsp;
import com.lordavo.chuanggecarsteward.bean.CarSeriesListRsp;
import com.lordavo.chuanggecarsteward.bean.CarSubInfoRsp;
import com.lordavo.chuanggecarsteward.bean.ChargeOrder;
import com.lordavo.chuanggecarsteward.bean.DefenseConfigRsp;
import com.lordavo.chuanggecarsteward.bean.DeviceGpsListRsp;
import com.lordavo.chuanggecarsteward.bean.DeviceGpsRsp;
import com.lordavo.chuanggecarsteward.bean.DriveBehaviorDayRsp;
import com.lordavo.chuanggecarsteward.bean.DriveBehaviorMonthRsp;
import com.lordavo.chuanggecarsteward.bean.DriveHistoryDayListRsp;
import com.lordavo.chuanggecarsteward.bean.DriveHistoryListRsp;
import com.lordavo.chuanggecarsteward.bean.DriveHistoryMonthListRsp;
import com.lordavo.chuanggecarsteward.bean.ErrorCheckRsp;
import com.lordavo.chuanggecarsteward.bean.HealthCheckRsp;
import com.lordavo.chuanggecarsteward.bean.InvisibleConfigRsp;
import com.lordavo.chuanggecarsteward.bean.LoginRsp;
import com.lordavo.chuanggecarsteward.bean.MaintainConfig;
import com.lordavo.chuanggecarsteward.bean.MaintainItemRsp;
import com.lordavo.chuanggecarsteward.bean.MessageListRsp;
import com.lordavo.chuanggecarsteward.bean.NewsDetailRsp;
import com.lordavo.chuanggecarsteward.bean.NewsListRsp;
import com.lordavo.chuanggecarsteward.bean.NewsTypeListRsp;
import com.lordavo.chuanggecarsteward.bean.OverSpeedListRsp;
import com.lordavo.chuanggecarsteward.bean.ProvinceCityRsp;
import com.lordavo.chuanggecarsteward.bean.PushConfigRsp;
import com.lordavo.chuanggecarsteward.bean.ServiceCenterInfoRsp;
import com.lordavo.chuanggecarsteward.bean.SimCharge;
import com.lordavo.chuanggecarsteward.bean.SpeedDownListRsp;
import com.lordavo.chuanggecarsteward.bean.SpeedUpListRsp;
import com.lordavo.chuanggecarsteward.bean.UserInfoRsp;
import com.lordavo.chuanggecarsteward.util.LogUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 异步 API 实现，结果通过 Handler 回调
 */
public class AsyncApiClient implements RequestClient {
    /**
     * Log tag passed to LogUtil.error in every catch block, paired with the exception's toString.
     */
    private static final String TAG = "a";

    /**
     * Each request calls this service synchronously on a pool thread. Its return value or thrown
     * exception becomes exactly one Handler message.
     */
    private ApiService api = new GuanjiaApi();
    /**
     * Set on a pool thread by userLogin and cleared on a pool thread by
     * exitApp. Every other request that sends a token reads it when its task runs, not
     * when the request method is called.
     */
    private String token;

    /**
     * Both core and maximum size are 3, so at most 3 requests run at once; every further request
     * waits in the unbounded queue, so each callback gets its onSuccess or onFail.
     */
    private Executor executor = new ThreadPoolExecutor(3, 3, 30,
            TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    /**
     * Created in the field initializer with Handler's no-argument constructor, so it binds to the
     * Looper of the thread that constructs this client. That thread runs every onSuccess and
     * onFail, and constructing the client on a thread without a Looper makes the Handler
     * constructor throw.
     */
    private Handler handler = new CallbackHandler(this);
    /**
     * Static nested class holding only a weak reference to the client, so the Handler itself does
     * not keep the client alive. Each queued ResultHolder still does, through its implicit outer
     * reference.
     */
    private static class CallbackHandler extends Handler {
        private final WeakReference<AsyncApiClient> outerRef;
        private CallbackHandler(AsyncApiClient client) {
            // The reference is fixed at construction; the Handler is never pointed at another
            // client.
            outerRef = new WeakReference<AsyncApiClient>(client);
        }
        /**
         * Runs on the Handler's Looper thread, one message at a time, so two callbacks never run
         * at the same moment even though their requests ran in parallel.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the reference has been cleared or the message carries no ResultHolder, the
            // message is dropped and no callback runs.
            AsyncApiClient client = outerRef.get();
            if (client != null && msg.obj != null && msg.obj instanceof ResultHolder) {
                ResultHolder holder = (ResultHolder) msg.obj;
                // These are the values stored by dispatchSuccess or dispatchFailure; params is
                // whatever Map the caller passed, null included.
                Map params = holder.params;
                ResponseCallback callback = holder.callback;
                Object response = holder.response;
                ApiException error = holder.error;
                // A null error is what marks success. The response itself may be null and is passed
                // on unchanged, and params goes back to the caller as given.
                if (error == null) {
                    // callback cannot be null here: the success path checks it before dispatching
                    // and dispatchFailure returns early for null, so no holder is posted without
                    // one.
                    callback.onSuccess(params, response);
                } else {
                    // error always has a code by now, because dispatchFailure wraps any
                    // non-ApiException before posting.
                    callback.onFail(params, error);
                }
            }
        }
    }

    /**
     * Returns the current token. It is null before any login stores one and after
     * exitApp succeeds.
     */
    @Override
    public String getToken() {
        return token;
    }

    /**
     * Passes the current token, userName and status to ApiService.exitApp on a pool thread. Of all
     * the methods here, only this one clears the token, and only after the service call returns
     * without throwing.
     */
    @Override
    public void exitApp(final String userName, final int status, final Map params, final ResponseCallback callback) {
        // Nothing is returned to the caller; the outcome reaches the caller only through the
        // callback, and with a null callback only a failure's log line remains.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseResponse response = api.exitApp(token, userName, status);
                    // 请求成功后清除当前 token
                    token = null;
                    // The token is cleared before the result is posted and even when callback is
                    // null, so onSuccess already sees getToken() return null. If exitApp
                    // throws, the token keeps its old value.
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    // Every Exception lands here: it is logged with TAG, then dispatchFailure
                    // keeps an ApiException as it is or wraps any other exception in one with code
                    // -3. The report is dropped when callback is null.
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Forwards deviceId, offId and pageSize unchanged with the token. No range check happens in
     * this class, so any int, zero or negative included, reaches the service.
     */
    @Override
    public void getDriveHistoryList(final int deviceId, final int offId, final int pageSize, final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on a pool thread, so getDriveHistoryList has already returned to its
                    // caller by the time this executes.
                    DriveHistoryListRsp response = api.getDriveHistoryList(token, deviceId, offId, pageSize);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }


    /**
     * Sends the three ints and lastMaintainDate to the server with the token, while params is only
     * echoed back to the callback.
     */
    @Override
    public void setMaintain(final int timeInterval, final int mileageInterval, final int lastMaintainMileage, final String lastMaintainDate, final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The date string is passed as given; this class does no format check on it or
                    // on the three ints.
                    BaseResponse response = api.setMaintain(token, timeInterval, mileageInterval, lastMaintainMileage, lastMaintainDate);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Sends bookId with the token. Nothing here remembers earlier requests, so deleting the same
     * bookId twice sends two calls and the service's answers decide both outcomes.
     */
    @Override
    public void deleteSubscription(final int bookId, final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseResponse response = api.deleteSubscription(token, bookId);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Needs a token from a completed userLogin. Issued before login succeeds, it runs with null or
     * the previous token, because the field is read only when the task starts.
     */
    @Override
    public void getUserInfo( final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    UserInfoRsp response = api.getUserInfo(token);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Of all the requests, only this one writes the token. user, password and mobileId go to
     * ApiService.login without any token.
     */
    @Override
    public void userLogin(final String user, final String password, final String mobileId,
                                        final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // If login returns null, the getToken call below throws a
                    // NullPointerException, which the catch turns into onFail with an ApiException
                    // of code -3; the token field is then left unchanged.
                    LoginRsp response = api.login(user, password, mobileId);
                    // 保存登录返回的 token
                    token = response.getToken();
                    // The token is stored before the result is posted, so onSuccess can already
                    // read it through getToken. A null token in the response overwrites any
                    // earlier one.
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Sends the current token, but unlike userLogin it does not store the token from
     * the returned LoginRsp.
     */
    @Override
    public void changePassword(final String oldPassword, final String newPassword,
                                  final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Uses the token as it stands when this task starts; if a userLogin is still
                    // running on another pool thread, the older token is sent.
                    LoginRsp response = api.changePassword(token, oldPassword, newPassword);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Forwards both date strings unchanged with the token; this class does not reject a begin date
     * that falls after the end date.
     */
    @Override
    public void setInsurance(final String insuranceBeginDate, final String insuranceEndDate,
                               final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseResponse response = api.setInsurance(token, insuranceBeginDate, insuranceEndDate);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Sends lastInspectionDate and inspectionCycle with the token, both exactly as the caller gave
     * them.
     */
    @Override
    public void setInspection(final String lastInspectionDate, final int inspectionCycle, final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseResponse response = api.setInspection(token, lastInspectionDate, inspectionCycle);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Sends nothing but the token. params exists only to come back in the callback, for example to
     * tell two book-list requests apart.
     */
    @Override
    public void getBookList(final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BookListRsp response = api.getBookList(token);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Sends deviceId, fromDay and toDay with the token and returns a DriveHistoryDayListRsp.
     */
    @Override
    public void getDriveHistoryDayList(final int deviceId,final String fromDay, final String toDay,
                              final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The service receives token, deviceId, fromDay and toDay in that order, the
                    // same order as this method's parameters after the token.
                    DriveHistoryDayListRsp response = api.getDriveHistoryDayList(token,deviceId,fromDay,toDay);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * defenseStatus and defenseRadius travel as raw ints; this class gives them no meaning or
     * range, so the caller must supply values the service accepts.
     */
    @Override
    public void setDefenseConfig(final int deviceId, final int defenseStatus, final int defenseRadius,
                              final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseResponse response = api.setDefenseConfig(token, deviceId, defenseStatus, defenseRadius);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    @Override
    public void getMaintainItems(final int mileage, final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Forwards mileage to ApiService.getMaintainItem, whose name is singular
                    // unlike this method's, and posts the MaintainItemRsp it returns.
                    MaintainItemRsp response = api.getMaintainItem(token,mileage);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * content, bookDate and contact are forwarded in that order after the token. All three are
     * Strings, so swapping two of them would still compile and send wrong data.
     */
    @Override
    public void addSubscription(final String content, final String bookDate, final String contact, final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseResponse response = api.addSubscription(token, content,bookDate,contact);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Sends deviceId with the token and returns a DeviceGpsRsp.
     */
    @Override
    public void getDeviceGps(final int deviceId, final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DeviceGpsRsp response = api.getDeviceGps(token, deviceId);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Sends deviceId with beginDate and endDate, the same argument shape as deleteDeviceGps, so
     * one range can be read and then deleted with matching values.
     */
    @Override
    public void getDeviceGpsList(final int deviceId, final String beginDate, final String endDate, final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DeviceGpsListRsp response = api.getDeviceGpsList(token, deviceId,beginDate,endDate);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Same argument layout as getDriveHistoryDayList (token, deviceId, then two strings), but the
     * result posted is a DriveHistoryMonthListRsp.
     */
    @Override
    public void getDriveHistoryMonthList(final int deviceId, final String fromMonth, final String toMonth, final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DriveHistoryMonthListRsp response = api.getDriveHistoryMonthList(token, deviceId,fromMonth,toMonth);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Sends deviceId with the token and returns a DefenseConfigRsp.
     */
    @Override
    public void getDefenseConfig(final int deviceId, final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reads the token when the task starts, like every token-bearing request in
                    // this class.
                    DefenseConfigRsp response = api.getDefenseConfig(token, deviceId);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Sends mobileId along with deviceId and the token; setInvisibleConfig takes the same two
     * identifiers as its first arguments.
     */
    @Override
    public void getInvisibleConfig(final int deviceId, final String mobileId,final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    InvisibleConfigRsp response = api.getInvisibleConfig(token, deviceId, mobileId);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Five values reach the service after the token in declaration order. The two date strings sit
     * next to each other and share a type, so passing them swapped would compile.
     */
    @Override
    public void setInvisibleConfig(final int deviceId, final String mobileId, final int invisibleStatus, final String invisibleFromDate,
                                     final String invisibleToDate, final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseResponse response = api.setInvisibleConfig(token, deviceId, mobileId, invisibleStatus, invisibleFromDate, invisibleToDate);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Sends phoneNumber with the token and posts the SimCharge returned, which the callback must
     * cast from Object.
     */
    @Override
    public void getSimCharge(final String phoneNumber,final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    SimCharge response = api.getSimCharge(token, phoneNumber);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * The token is the last argument to createChargeOrder, not the first as in the other calls.
     * amount and payType are passed through as given.
     */
    @Override
    public void createChargeOrder(final int goodsId, final String address, final String phone, final int postCode,
                                final String name, final String message, final int amount
                                , final int payType, final String standard, final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Every value, amount and payType included, reaches the service exactly as the
                    // caller passed it; nothing is validated here.
                    ChargeOrder response = api.createChargeOrder(goodsId, address, phone, postCode, name, message, amount, payType, standard, token);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Reads the push settings with ApiService.getPushConfig, while setPushConfig writes them
     * through ApiService.saveAlarmSettings with a list of AlarmSetting.
     */
    @Override
    public void getPushConfig(final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    PushConfigRsp response = api.getPushConfig(token);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Sends only the token; with no token stored the task still runs and passes null to the
     * service.
     */
    @Override
    public void getErrorCheck(final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ErrorCheckRsp response = api.getErrorCheck(token);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Same deviceId, offId and pageSize shape as getDriveHistoryList, getSpeedUpList and
     * getSpeedDownList; only the ApiService method and the response type differ.
     */
    @Override
    public void getOverSpeedList(final int deviceId, final int offId, final int pageSize, final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    OverSpeedListRsp response = api.getOverSpeedList(token, deviceId, offId, pageSize);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Takes deviceId, as setMaintainConfig does, whereas setMaintain sends no deviceId at all.
     */
    @Override
    public void getMaintainConfig(final int deviceId, final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    MaintainConfig response = api.getMaintainConfig(token, deviceId);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }


    /**
     * Sends only the token. Each call is a separate pool task, so two health checks issued
     * together may complete in either order.
     */
    @Override
    public void getHealthCheck(final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HealthCheckRsp response = api.getHealthCheck(token);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Sends no token, so it can be issued before userLogin without waiting for one; content and
     * contact go through unchanged.
     */
    @Override
    public void sendFeedback(final String content, final String contact, final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseResponse response = api.sendFeedback(content, contact);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Also token-free; resolution, appVersion and mobileId are three Strings in a fixed order,
     * which must match the ApiService signature they are passed to.
     */
    @Override
    public void uploadMobileInfo(final String resolution, final String appVersion, final String mobileId,
                                    final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseResponse response = api.uploadMobileInfo(resolution, appVersion, mobileId);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Sends only the token and posts the CarSubInfoRsp it returns.
     */
    @Override
    public void getCarSubInfo(final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    CarSubInfoRsp response = api.getCarSubInfo(token);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * deviceId, offId and pageSize are forwarded unchanged after the token, in the same order as
     * getOverSpeedList.
     */
    @Override
    public void getSpeedUpList(final int deviceId, final int offId, final int pageSize, final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    SpeedUpListRsp response = api.getSpeedUpList(token,deviceId,offId,pageSize);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Sends deviceId with the token. Like every request here it makes a single attempt, and a
     * thrown exception goes straight to onFail without a retry.
     */
    @Override
    public void getCarObd(final int deviceId, final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    CarObdRsp response = api.getCarObd(token, deviceId);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * The first int is messageTypeId rather than a device id as in the other paged lists; offId
     * and pageSize follow as they do elsewhere.
     */
    @Override
    public void getMessageList(final int messageTypeId, final int offId, final int pageSize, final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    MessageListRsp response = api.getMessageList(token, messageTypeId,offId,pageSize);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Calls ApiService.getNewsTypeList with no arguments, so no login or token is involved.
     */
    @Override
    public void getNewsTypes(final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    NewsTypeListRsp response = api.getNewsTypeList();
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Same shape as getSpeedUpList: token, deviceId, offId, pageSize, forwarded unchanged.
     */
    @Override
    public void getSpeedDownList(final int deviceId, final int offId, final int pageSize, final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    SpeedDownListRsp response = api.getSpeedDownList(token, deviceId, offId, pageSize);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Unlike getNewsTypes, this sends the token, along with typeId, offId and pageSize.
     */
    @Override
    public void getNewsList(final int typeId, final int offId, final int pageSize, final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    NewsListRsp response = api.getNewsList(token, typeId, offId, pageSize);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Sends appType without the token and returns an AppVersionRsp.
     */
    @Override
    public void getAppVersion(final int appType, final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Neither reads nor writes the token, so it is unaffected by any login or
                    // exitApp running at the same time.
                    AppVersionRsp response = api.getAppVersion(appType);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Sends the token with newsId and posts the NewsDetailRsp returned.
     */
    @Override
    public void getNewsDetail(final int newsId, final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    NewsDetailRsp response = api.getNewsDetail(token, newsId);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }


    /**
     * Delete request with the same deviceId and date-range arguments as getDeviceGpsList; it posts
     * only a BaseResponse.
     */
    @Override
    public void deleteDeviceGps(final int deviceId, final String beginDate,
                                final String endDate,final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseResponse response = api.deleteDeviceGps(token,deviceId,beginDate,endDate);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }
    /**
     * Sends a single day string, where getDriveHistoryDayList takes a from and to pair.
     */
    @Override
    public void getDriveBehaviorDay(final int deviceId, final String day,
                           final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DriveBehaviorDayRsp response = api.getDriveBehaviorDay(token,deviceId,day);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Sends a single month string with deviceId and the token, where getDriveHistoryMonthList
     * takes a from and to pair.
     */
    @Override
    public void getDriveBehaviorMonth(final int deviceId, final String month,
                           final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DriveBehaviorMonthRsp response = api.getDriveBehaviorMonth(token, deviceId,month);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

     /**
      * Sends maintainStatus with a from date and a to date for deviceId, the same layout as
      * setInvisibleConfig minus the mobileId.
      */
     @Override
    public void setMaintainConfig(final int deviceId, final int maintainStatus, final String maintainFromDate,
                                        final String maintainToDate, final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseResponse response = api.setMaintainConfig(token, deviceId, maintainStatus,maintainFromDate,maintainToDate);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Calls the service with no arguments and no token.
     */
    @Override
    public void getProvinceCityList(final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ProvinceCityRsp response = api.getProvinceCityList();
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Calls the service with no arguments and no token, so it gives the same request before and
     * after login.
     */
    @Override
    public void getServiceCenterInfo(final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ServiceCenterInfoRsp response = api.getServiceCenterInfo();
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * No arguments and no token; params still comes back untouched in the callback.
     */
    @Override
    public void getAboutInfo(final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AboutInfoRsp response = api.getAboutInfo();
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Sends mobileId as a String and appType as an int, with no token.
     */
    @Override
    public void uploadPushToken(final String mobileId, final int pushService, final String pushToken, final int appType,
                                  final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The arguments are forwarded in declaration order; pushService and appType
                    // are plain ints with no check here.
                    BaseResponse response = api.uploadPushToken(mobileId, pushService, pushToken, appType);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * No arguments and no token; runs the same way before or after login.
     */
    @Override
    public void getCarBrandList(final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    CarBrandListRsp response = api.getCarBrandList();
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Sends carBrandId without the token and returns a CarSeriesListRsp.
     */
    @Override
    public void getCarSeriesList(final int carBrandId, final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    CarSeriesListRsp response = api.getCarSeriesList(carBrandId);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * The list is handed to ApiService.saveAlarmSettings on a pool thread as the same reference
     * the caller passed, so changing it before the task runs can change what is sent.
     */
    @Override
    public void setPushConfig(final List<AlarmSetting> settings, final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseResponse response = api.saveAlarmSettings(token, settings);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * file is handed over as a File object and not opened in this class; ApiService.uploadImage
     * receives it on the pool thread, so the file should stay in place until the callback arrives.
     */
    @Override
    public void uploadImage(final String address, final File file,
                           final Map params, final ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseResponse response = api.uploadImage(token,address,file);
                    if (callback != null) {
                        dispatchSuccess(response, params, callback);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "API操作出错: " + e);
                    dispatchFailure(params, callback, e);
                }
            }
        });
    }

    /**
     * Callers check callback for null before calling this; the method itself does not. The response
     * is typed as Object, so the callback must know which response class each request yields.
     */
    private void dispatchSuccess(Object response, Map params, ResponseCallback callback) {
        // A new holder for each result, so callbacks of concurrent requests never share state.
        ResultHolder holder = new ResultHolder();
        holder.params = params;
        holder.callback = callback;
        holder.response = response;
        // A fresh Message with what left at 0; CallbackHandler looks only at obj.
        Message message = new Message();
        message.obj = holder;
        // sendMessage queues the message on the Handler's Looper and returns at once; the callback
        // runs later on that thread, after messages already queued.
        handler.sendMessage(message);
    }

    /**
     * Unlike dispatchSuccess, this method checks for a null callback itself, so every catch block
     * can call it without a guard.
     */
    private void dispatchFailure(Map params, ResponseCallback callback, Exception e) {
        if (callback == null)
            return;
        ResultHolder holder = new ResultHolder();
        holder.params = params;
        holder.callback = callback;
        // An ApiException thrown by the service is forwarded as the same object, keeping its own
        // message and code.
        if (e instanceof ApiException) {
            holder.error = (ApiException)e;
        } else {
            // Any other exception, such as the NullPointerException userLogin hits on a null
            // response, becomes an ApiException whose message is e.toString() and whose code is
            // -3, so onFail always receives an ApiException.
            holder.error = new ApiException(e.toString(), -3);
        }
        // Posted the same way as a success, so results from different tasks reach the Handler in
        // completion order, not in the order the requests were made.
        Message message = new Message();
        message.obj = holder;
        handler.sendMessage(message);
    }

    /**
     * A non-static inner class, so each queued holder keeps its AsyncApiClient reachable until its
     * message is handled. Exactly one of response or error is meaningful: error is null on success.
     */
    private class ResultHolder {
        Map params;
        ResponseCallback callback;
        Object response;
        ApiException error;
    }
}
