package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;

/**
 * 4S 服务中心信息
 */
public class ServiceCenterInfoRsp extends BaseResponse {
    private ServiceCenterInfoBean serviceCenterInfo;

    public ServiceCenterInfoBean getServiceCenterInfo() {
        return serviceCenterInfo;
    }

    public static class ServiceCenterInfoBean {
        private String name;
        private String tel;
        private String addr;

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getAddr() {
            return addr;
        }
    }
}
