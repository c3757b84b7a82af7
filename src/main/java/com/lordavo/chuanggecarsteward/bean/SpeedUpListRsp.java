package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;
import java.util.List;

/**
 * 急加速报警列表
 */
public class SpeedUpListRsp extends BaseResponse {
    private List<AlarmSpeedUpListBean> alarmSpeedUpList;

    public List<AlarmSpeedUpListBean> getAlarmSpeedUpList() {
        return alarmSpeedUpList;
    }

    // 字段与超速报警相同
    public static class AlarmSpeedUpListBean extends OverSpeedListRsp.AlarmOverSpeedListBean {
    }
}
