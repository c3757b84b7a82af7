/*
 * Fills the recharge form's six fields from the source view and keeps the pay button so unbind can
 * detach its listener. Each lookup throws, naming the quoted field, if the id is missing or has
 * the wrong widget type. unbind clears target first and throws on a second call, so the fields and
 * listener are released exactly once.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordavo.chuanggecarsteward.R;

/**
 * Binds the recharge form fields and routes pay_btn clicks to pay.
 */
public class ChargeCenterActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; null after unbind, which is also the double-unbind guard.
     */
    private ChargeCenterActivity target;

    /**
     * Only pay_btn carries a listener, so it is the only view retained for unbind.
     */
    private View payButtonView;

    @UiThread
    public ChargeCenterActivity_ViewBinding(ChargeCenterActivity target, View source) {
        this.target = target;

        // deviceSim, operatorNames, phoneNum, networkWarn and goodsItem are plain fields with no
        // listeners attached here.
        target.deviceSim = Utils.findRequiredViewAsType(source, R.id.device_sim, "field 'deviceSim'", EditText.class);
        target.operatorNames = Utils.findRequiredViewAsType(source, R.id.operator_names, "field 'operatorNames'", TextView.class);
        target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
        target.networkWarn = Utils.findRequiredViewAsType(source, R.id.network_warn, "field 'networkWarn'", TextView.class);
        target.goodsItem = Utils.findRequiredViewAsType(source, R.id.goods_item, "field 'goodsItem'", RadioGroup.class);
        // pay_btn is looked up once as an untyped View so it can serve both the payBtn field and
        // the click listener.
        payButtonView = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'pay'");
        target.payBtn = Utils.castView(payButtonView, R.id.pay_btn, "field 'payBtn'", Button.class);
        // Butter Knife's debouncing listener filters rapid repeat taps before they reach pay.
        payButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pay();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity reachable while target is cleared.
        ChargeCenterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.deviceSim = null;
        target.operatorNames = null;
        target.phoneNum = null;
        target.networkWarn = null;
        target.goodsItem = null;
        target.payBtn = null;

        // The listener captures the activity, so it is removed before the view reference is
        // dropped.
        payButtonView.setOnClickListener(null);
        payButtonView = null;
    }
}
