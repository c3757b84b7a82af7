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
    }
}
