package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;
import java.util.List;

/**
 * 急减速报警列表
 */
public class SpeedDownListRsp extends BaseResponse {
    private List<AlarmSpeedDownListBean> alarmSpeedDownList;

    public List<AlarmSpeedDownListBean> getAlarmSpeedDownList() {
        return alarmSpeedDownList;
    }

    // 字段与超速报警相同
    public static class AlarmSpeedDownListBean extends OverSpeedListRsp.AlarmOverSpeedListBean {
    }
}
