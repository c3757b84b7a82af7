package com.lordavo.chuanggecarsteward.api;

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

import java.io.File;
import java.util.List;

/**
 * 服务器请求接口
 */
public interface ApiService {
    //获取保养项目
    MaintainItemRsp getMaintainItem(String carBrand, int carModel) throws ApiException;

    //获取保养设置
    MaintainConfig getMaintainConfig(String uid, int baseCarCode) throws ApiException;

    /**
     * Unlike RequestClient, these methods return the response directly and report failure by
     * throwing ApiException. That class defines EXCEPTION_NETWORK (-1) for an unreachable network
     * and EXCEPTION_API (-2) for a parse error.
     */
    BaseResponse deleteSubscription(String uid, int carBaseCode) throws ApiException;

    /**
     * pageIndex and pageSize are adjacent ints, so swapping them still compiles; keep the declared
     * order here and in the other paged list calls.
     */
    BaseResponse setMaintain(String signature, int categoryIndex, int pageIndex, int pageSize, String extra) throws ApiException;

    /**
     * Dates are passed as strings, so nothing here checks their format or that startDate comes
     * before deadline.
     */
    BaseResponse setMaintainConfig(String arg, int categoryIndex, int carBaseCode, String startDate, String deadline) throws ApiException;

    BaseResponse uploadPushToken(String carBaseCode, int categoryType, String baseDate, int months) throws ApiException;

    /**
     * Three date strings and two ints are mixed together, and a swap between parameters of the
     * same type compiles silently.
     */
    BaseResponse setInvisibleConfig(String signature, int carBaseCode, String startDate, int categoryType, String baseDate, String nextDate) throws ApiException;

    BaseResponse sendFeedback(String signature, String name) throws ApiException;

    BaseResponse exitApp(String signature, String model, int carBaseCode) throws ApiException;

    //获取汽车OBD信息
    CarObdRsp getCarObd(String uid, int carBaseCode) throws ApiException;

    CarSubInfoRsp getCarSubInfo(String uid) throws ApiException;

    /**
     * Three ints follow uid, so their order is the only thing telling them apart.
     */
    BaseResponse setDefenseConfig(String uid, int carBaseCode, int expectedFees, int param) throws ApiException;

    BaseResponse setInspection(String carBaseCode, String model, int sku) throws ApiException;

    /**
     * plateNumber and identityCode are both strings; passing them in the wrong order goes
     * unnoticed by the compiler.
     */
    BaseResponse deleteDeviceGps(String uid, int plateType, String plateNumber, String identityCode) throws ApiException;

    //登录，获取登录用户信息
    LoginRsp login(String loginPhone, String loginPwd, String loginWay) throws ApiException;

    /**
     * Returns the same LoginRsp as login, but takes a phone number and a signature instead of a
     * password.
     */
    LoginRsp changePassword(String signature, String phoneNumber, String loginWay) throws ApiException;

    BaseResponse uploadMobileInfo(String nickName, String uid, String signature) throws ApiException;

    BaseResponse setInsurance(String arg, String loginPwd, String loginWay) throws ApiException;

    //添加预约
    BaseResponse addSubscription(String token, String content, String bookDate, String contact) throws ApiException;

    //获取用户详细信息
    UserInfoRsp getUserInfo(String name) throws ApiException;

    CarBrandListRsp getCarBrandList() throws ApiException;

    CarSeriesListRsp getCarSeriesList(int carBrandCode) throws ApiException;

    //获取服务中心信息
    ServiceCenterInfoRsp getServiceCenterInfo() throws ApiException;

    //获取关于信息
    AboutInfoRsp getAboutInfo() throws ApiException;

    //获取隐身设置信息
    InvisibleConfigRsp getInvisibleConfig(String uid, int identityCode, String imeiNumber) throws ApiException;

    //获取防御设置信息
    DefenseConfigRsp getDefenseConfig(String signature, int carBaseCode) throws ApiException;

    //获取推送设置信息
    PushConfigRsp getPushConfig(String signature) throws ApiException;

    BookListRsp getBookList(String uid) throws ApiException;

    /**
     * The whole alarm list is passed in a single call.
     */
    BaseResponse saveAlarmSettings(String signature, List<AlarmSetting> alarms) throws ApiException;

    //获取sim卡充值信息
    SimCharge getSimCharge(String uid, String identityCode) throws ApiException;

    //获取设备位置信息
    DeviceGpsRsp getDeviceGps(String carId, int baseCarCode) throws ApiException;

    //获取设备位置列表
    DeviceGpsListRsp getDeviceGpsList(String model, int velocityCode, String xval, String yval) throws ApiException;

    //获取行驶历史列表
    DriveHistoryListRsp getDriveHistoryList(String arg, int categoryIndex, int pageIndex, int pageSize) throws ApiException;

    //获取按天的行驶历史列表
    DriveHistoryDayListRsp getDriveHistoryDayList(String uid, int categoryNumber, String faultList, String principle) throws ApiException;

    //获取按月的行驶历史列表
    DriveHistoryMonthListRsp getDriveHistoryMonthList(String year, int categoryNumber, String faultList, String principle) throws ApiException;

    //故障检测
    ErrorCheckRsp getErrorCheck(String identityCode) throws ApiException;

    //健康检查
    HealthCheckRsp getHealthCheck(String identityCode) throws ApiException;

    //获取按天的驾驶行为
    DriveBehaviorDayRsp getDriveBehaviorDay(String arg, int categoryIndex, String price) throws ApiException;

    //获取按月的驾驶行为
    DriveBehaviorMonthRsp getDriveBehaviorMonth(String arg, int categoryIndex, String price) throws ApiException;

    //获取新闻列表
    NewsListRsp getNewsList(String signature, int categoryIndex, int pageIndex, int pageSize) throws ApiException;

    //获取新闻详情
    NewsDetailRsp getNewsDetail(String identityCode, int carBaseCode) throws ApiException;

    //获取新闻类型列表
    NewsTypeListRsp getNewsTypeList() throws ApiException;

    //获取超速列表
    OverSpeedListRsp getOverSpeedList(String signature, int categoryIndex, int pageIndex, int pageSize) throws ApiException;

    //获取减速列表
    SpeedDownListRsp getSpeedDownList(String identityCode, int categoryNumber, int pageIndex, int pageSize) throws ApiException;

    //获取加速列表
    SpeedUpListRsp getSpeedUpList(String signature, int categoryIndex, int pageIndex, int pageSize) throws ApiException;

    //获取用户消息列表
    MessageListRsp getMessageList(String identityCode, int categoryIndex, int pageIndex, int pageSize) throws ApiException;

    //获取APP版本信息
    AppVersionRsp getAppVersion(int pageIndex) throws ApiException;

    /**
     * Takes both the avatar URL and the file to upload.
     */
    BaseResponse uploadImage(String identityCode, String avatorUrl, File photoFile) throws ApiException;

    //获取省市列表
    ProvinceCityRsp getProvinceCityList() throws ApiException;

    /**
     * Ten parameters, several of them adjacent strings or ints holding amounts and payment
     * choices. A swap compiles, so match the declared order exactly.
     */
    ChargeOrder createChargeOrder(int categoryIndex, String arg, String price, int carBaseCode, String fees, String sim,
                                  int payMethod, int paymentChannel, String cardNo, String token) throws ApiException;
}
