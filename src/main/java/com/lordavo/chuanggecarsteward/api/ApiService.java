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
 *
 * Unlike RequestClient, these methods return the response directly and report failure by
 * throwing ApiException. That class defines EXCEPTION_NETWORK (-1) for an unreachable network
 * and EXCEPTION_API (-2) for a parse error.
 */
public interface ApiService {
    //获取保养项目
    MaintainItemRsp getMaintainItem(String token, int mileage) throws ApiException;

    //获取保养设置
    MaintainConfig getMaintainConfig(String token, int deviceId) throws ApiException;

    BaseResponse deleteSubscription(String token, int bookId) throws ApiException;

    /**
     * timeInterval, mileageInterval and lastMaintainMileage are adjacent ints, so swapping them
     * still compiles; keep the declared order.
     */
    BaseResponse setMaintain(String token, int timeInterval, int mileageInterval, int lastMaintainMileage, String lastMaintainDate) throws ApiException;

    /**
     * Dates are passed as strings, so nothing here checks their format or that maintainFromDate
     * comes before maintainToDate.
     */
    BaseResponse setMaintainConfig(String token, int deviceId, int maintainStatus, String maintainFromDate, String maintainToDate) throws ApiException;

    BaseResponse uploadPushToken(String mobileId, int pushService, String pushToken, int appType) throws ApiException;

    /**
     * Three strings and two ints are mixed together, and a swap between parameters of the
     * same type compiles silently.
     */
    BaseResponse setInvisibleConfig(String token, int deviceId, String mobileId, int invisibleStatus, String invisibleFromDate, String invisibleToDate) throws ApiException;

    BaseResponse sendFeedback(String content, String contact) throws ApiException;

    BaseResponse exitApp(String token, String userName, int status) throws ApiException;

    //获取汽车OBD信息
    CarObdRsp getCarObd(String token, int deviceId) throws ApiException;

    CarSubInfoRsp getCarSubInfo(String token) throws ApiException;

    /**
     * Three ints follow token, so their order is the only thing telling them apart.
     */
    BaseResponse setDefenseConfig(String token, int deviceId, int defenseStatus, int defenseRadius) throws ApiException;

    BaseResponse setInspection(String token, String lastInspectionDate, int inspectionCycle) throws ApiException;

    /**
     * beginDate and endDate are both strings; passing them in the wrong order goes
     * unnoticed by the compiler.
     */
    BaseResponse deleteDeviceGps(String token, int deviceId, String beginDate, String endDate) throws ApiException;

    //登录，获取登录用户信息
    LoginRsp login(String user, String password, String mobileId) throws ApiException;

    /**
     * Returns the same LoginRsp as login, but takes the token with the old and the new password
     * instead of the user name, password and mobile id.
     */
    LoginRsp changePassword(String token, String oldPassword, String newPassword) throws ApiException;

    BaseResponse uploadMobileInfo(String resolution, String appVersion, String mobileId) throws ApiException;

    BaseResponse setInsurance(String token, String insuranceBeginDate, String insuranceEndDate) throws ApiException;

    //添加预约
    BaseResponse addSubscription(String token, String content, String bookDate, String contact) throws ApiException;

    //获取用户详细信息
    UserInfoRsp getUserInfo(String token) throws ApiException;

    CarBrandListRsp getCarBrandList() throws ApiException;

    CarSeriesListRsp getCarSeriesList(int carBrandId) throws ApiException;

    //获取服务中心信息
    ServiceCenterInfoRsp getServiceCenterInfo() throws ApiException;

    //获取关于信息
    AboutInfoRsp getAboutInfo() throws ApiException;

    //获取隐身设置信息
    InvisibleConfigRsp getInvisibleConfig(String token, int deviceId, String mobileId) throws ApiException;

    //获取防御设置信息
    DefenseConfigRsp getDefenseConfig(String token, int deviceId) throws ApiException;

    //获取推送设置信息
    PushConfigRsp getPushConfig(String token) throws ApiException;

    BookListRsp getBookList(String token) throws ApiException;

    /**
     * The whole alarm list is passed in a single call.
     */
    BaseResponse saveAlarmSettings(String token, List<AlarmSetting> alarms) throws ApiException;

    //获取sim卡充值信息
    SimCharge getSimCharge(String token, String phoneNumber) throws ApiException;

    //获取设备位置信息
    DeviceGpsRsp getDeviceGps(String token, int deviceId) throws ApiException;

    //获取设备位置列表
    DeviceGpsListRsp getDeviceGpsList(String token, int deviceId, String beginDate, String endDate) throws ApiException;

    //获取行驶历史列表
    DriveHistoryListRsp getDriveHistoryList(String token, int deviceId, int offId, int pageSize) throws ApiException;

    //获取按天的行驶历史列表
    DriveHistoryDayListRsp getDriveHistoryDayList(String token, int deviceId, String fromDay, String toDay) throws ApiException;

    //获取按月的行驶历史列表
    DriveHistoryMonthListRsp getDriveHistoryMonthList(String token, int deviceId, String fromMonth, String toMonth) throws ApiException;

    //故障检测
    ErrorCheckRsp getErrorCheck(String token) throws ApiException;

    //健康检查
    HealthCheckRsp getHealthCheck(String token) throws ApiException;

    //获取按天的驾驶行为
    DriveBehaviorDayRsp getDriveBehaviorDay(String token, int deviceId, String day) throws ApiException;

    //获取按月的驾驶行为
    DriveBehaviorMonthRsp getDriveBehaviorMonth(String token, int deviceId, String month) throws ApiException;

    //获取新闻列表
    NewsListRsp getNewsList(String token, int typeId, int offId, int pageSize) throws ApiException;

    //获取新闻详情
    NewsDetailRsp getNewsDetail(String token, int newsId) throws ApiException;

    //获取新闻类型列表
    NewsTypeListRsp getNewsTypeList() throws ApiException;

    //获取超速列表
    OverSpeedListRsp getOverSpeedList(String token, int deviceId, int offId, int pageSize) throws ApiException;

    //获取减速列表
    SpeedDownListRsp getSpeedDownList(String token, int deviceId, int offId, int pageSize) throws ApiException;

    //获取加速列表
    SpeedUpListRsp getSpeedUpList(String token, int deviceId, int offId, int pageSize) throws ApiException;

    //获取用户消息列表
    MessageListRsp getMessageList(String token, int messageTypeId, int offId, int pageSize) throws ApiException;

    //获取APP版本信息
    AppVersionRsp getAppVersion(int appType) throws ApiException;

    /**
     * Takes both the accident address and the image file to upload.
     */
    BaseResponse uploadImage(String token, String address, File file) throws ApiException;

    //获取省市列表
    ProvinceCityRsp getProvinceCityList() throws ApiException;

    /**
     * Ten parameters, several of them adjacent strings or ints holding amounts and payment
     * choices. A swap compiles, so match the declared order exactly.
     */
    ChargeOrder createChargeOrder(int goodsId, String address, String phone, int postCode, String name, String message,
                                  int amount, int payType, String standard, String token) throws ApiException;
}
