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

    void requestSimCharge(String iccid);

    /**
     * price is a String and is passed on unchanged; no number parsing happens here.
     */
    void createOrder(int server_id, String plate_no, String car_vin, int car_brand_id, String car_brand, String car_model, int server_type, int month_num, String price);
}
