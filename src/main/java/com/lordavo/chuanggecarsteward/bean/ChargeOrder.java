/*
 * Response bean for a created charge order; it carries only prepayId beside msg.
 */
package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;

/**
 * 充值订单
 */
public class ChargeOrder extends BaseResponse {
    private String prepayId;

    public String getPrepayId() {
        return prepayId;
    }
}
