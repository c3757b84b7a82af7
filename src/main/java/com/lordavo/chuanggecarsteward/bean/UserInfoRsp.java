package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;

/**
 * 用户详细信息：用户、车辆、设备、4S 店
 */
public class UserInfoRsp extends BaseResponse {
    private UserBean user;
    private CarInfoBean carInfo;
    private DeviceBean device;
    private StoreBean store;

    public UserBean getUser() {
        return user;
    }

    public CarInfoBean getCarInfo() {
        return carInfo;
    }

    public DeviceBean getDevice() {
        return device;
    }

    public StoreBean getStore() {
        return store;
    }

    public static class UserBean {
        private String fullName;

        public String getFullName() {
            return fullName;
        }
    }

    public static class CarInfoBean {
        private String license;
        private String brand;
        private String series;

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public String getBrand() {
            return brand;
        }

        public String getSeries() {
            return series;
        }
    }

    // carType、simNumber 由 BaseActivity 从保存的 device_info JSON 读取
    public static class DeviceBean {
        private int id;
        private int carType;
        private String simNumber;

        public int getId() {
            return id;
        }
    }

    public static class StoreBean {
        private String name;
        private String addr;
        private String telService;
        private String telHelp;
        private String note;
        private String appScreenUrl;

        public String getName() {
            return name;
        }

        public String getAddr() {
            return addr;
        }

        public String getTelService() {
            return telService;
        }

        public String getTelHelp() {
            return telHelp;
        }

        public String getNote() {
            return note;
        }

        public String getAppScreenUrl() {
            return appScreenUrl;
        }
    }
}
