package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.bean.ChargeOrder;
import com.lordavo.chuanggecarsteward.bean.SimCharge;

public interface ChargeContract {
    interface ChargeView {
        void showSimCharge(SimCharge simCharge);

        /**
         * The error callbacks carry no message, so the view has to supply its own text.
         */
        void showSimChargeError();

        void showOrder(ChargeOrder order);

        void showOrderError();
    }

    void requestSimCharge(String simNumber);

    /**
     * standard is a String and is passed on unchanged; no number parsing happens here.
     */
    void createOrder(int goodsId, String address, String phone, int postCode, String name, String message, int amount, int payType, String standard);
}
