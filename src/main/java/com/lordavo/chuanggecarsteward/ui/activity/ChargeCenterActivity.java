/*
 * Recharge screen for a SIM. It looks up the SIM's operator and data plans, shows the plans as
 * radio buttons, creates an order for the chosen plan and hands the returned prepay id to WeChat
 * pay. initData requests plan info for deviceSimNumber, and any later SIM entry of 11 or 13
 * characters requests it again. The presenter answers with showSimCharge or showSimChargeError.
 * pay checks the contact phone and the visitor flag before createOrder, which is answered by
 * showOrder or showOrderError. simNumber, selectedGoodsId and goodsList are shared between the
 * radio listener, the text watcher and these callbacks.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BasePresenter2;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.bean.ChargeOrder;
import com.lordavo.chuanggecarsteward.bean.SimCharge;
import com.lordavo.chuanggecarsteward.util.Logger;
import com.lordavo.chuanggecarsteward.util.PhoneValidator;
import com.lordavo.chuanggecarsteward.ui.vehicle.ChargePresenter;
import com.lordavo.chuanggecarsteward.ui.vehicle.ChargeContract;
import com.lordavo.chuanggecarsteward.wxapi.WxPayRequester;

import java.util.ArrayList;
import java.util.List;

@ValueRange(maxValue = R.string.pay_center, minValue = R.layout.activity_charge_center)
public class ChargeCenterActivity extends BaseActivity implements ChargeContract.ChargeView {
    @BindView(R.id.device_sim) EditText deviceSim;
    @BindView(R.id.operator_names) TextView operatorNames;
    @BindView(R.id.phone_num) EditText phoneNum;
    @BindView(R.id.network_warn) TextView networkWarn;
    @BindView(R.id.goods_item) RadioGroup goodsItem;
    @BindView(R.id.pay_btn) Button payBtn;

    /**
     * SIM number used for both lookup and order; set by the text watcher and overwritten by the
     * number the server returns in showSimCharge.
     */
    private String simNumber;
    private String phoneNumber;
    /**
     * Id of the chosen plan as sent to createOrder; 0 when nothing has been selected or the preset
     * list is shown.
     */
    private int selectedGoodsId;
    /**
     * Kept in a field so showSimCharge can detach and reattach the same instance.
     */
    private TextWatcher simNumberWatcher;
    /**
     * Mirrors the plan radio buttons: the button with id i shows goodsList element i.
     */
    private List<SimCharge.GoodsListBean> goodsList = new ArrayList<>();

    @Override
    protected BasePresenter2 createPresenter() {
        return newPresenter();
    }

    protected ChargePresenter newPresenter() {
        return new ChargePresenter(this);
    }

    @Override
    protected void initViews() {
        // Prefills the SIM field with the device's number.
        deviceSim.setText(deviceSimNumber);
    }

    @Override
    protected void initData() {
        // 请求获取SIM卡信息
        ((ChargePresenter) mPresenter).requestSimCharge(deviceSimNumber);
        // simNumber starts out as the device SIM, so pay has a number even if the field is never
        // edited.
        simNumber = deviceSimNumber;

        // The radio group reports a checkedId each time a plan button becomes checked.
        goodsItem.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every selection change is logged with its raw checkedId.
                Logger.log("test", "checkedId = " + checkedId);
                // In showSimCharge, each button's id is set to its list index, so checkedId doubles
                // as a goodsList index. An id outside 0..size-1 leaves selectedGoodsId unchanged.
                if (checkedId >= 0 && checkedId < goodsList.size()) {
                    selectedGoodsId = goodsList.get(checkedId).getId();
                }
            }
        });

        // Edits to the SIM field drive new lookups.
        simNumberWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable edit) {
                // Surrounding spaces are dropped before the length test, so an entry of 11 digits
                // plus spaces still counts as 11.
                simNumber = edit.toString().trim();
                // Only lengths 11 or 13 start a lookup, e.g. 12 characters start none; any other
                // length still updates simNumber for pay.
                if (simNumber.length() == 13 || simNumber.length() == 11) {
                    ((ChargePresenter) mPresenter).requestSimCharge(simNumber);
                }
            }
        };
        deviceSim.addTextChangedListener(simNumberWatcher);

    }

    @OnClick(R.id.pay_btn)
    public void pay() {
        // An invalid contact number stops here with a toast and focus on the phone field, so no
        // order is made.
        phoneNumber = phoneNum.getText().toString().trim();
        if (!PhoneValidator.isValidPhone(phoneNumber)) {
            showToast("请输入正确的联系电话！");
            phoneNum.requestFocus();
            return;
        }

        // The is_visitor preference, false when absent, blocks visitor accounts from ordering.
        boolean isVisitor = preferences.getBoolean("is_visitor", false);
        if (isVisitor) {
            showToast("游客账号无法充值！");
            return;
        }
        ((ChargePresenter) mPresenter).createOrder(selectedGoodsId, simNumber, phoneNumber, 0,
                simNumber, simNumber, 1, 0, "");
    }

    @Override
    public void showSimCharge(SimCharge info) {
        // simNumber is set in initData, so equals runs on a non-null value; when the server
        // reports a different number, that number replaces the entry.
        if (!simNumber.equals(info.getPhoneInfo().getPhoneNumber())) {
            simNumber = info.getPhoneInfo().getPhoneNumber();
            // The watcher is detached around setText so that writing the server's number back does
            // not start another requestSimCharge.
            deviceSim.removeTextChangedListener(simNumberWatcher);
            deviceSim.setText(simNumber);
            deviceSim.addTextChangedListener(simNumberWatcher);
        }
        // The operator name shown always comes from the latest response.
        operatorNames.setText(info.getPhoneInfo().getOperatorName());

        // Each response rebuilds the plan buttons from scratch, removing the previous ones.
        goodsItem.removeAllViews();
        List<SimCharge.GoodsListBean> list = info.getGoodsList();
        // Preset buttons get no index id and map to no plan: goodsList and the chosen plan are
        // cleared, so an earlier lookup's plan is not ordered.
        if (list.size() == 0) { // 没有套餐信息时显示预设套餐
            goodsList.clear();
            selectedGoodsId = 0;
            networkWarn.setVisibility(View.VISIBLE);
            // Preset labels are display text only.
            String[] presetPlans = {"60元\n1年", "110元\n2年", "155元\n3年"};
            for (String presetPlan : presetPlans) {
                // The cast assumes the charge_item_view layout's root is a RadioButton.
                RadioButton rdo = (RadioButton) View.inflate(this, R.layout.charge_item_view, null);
                rdo.setText(presetPlan);

                // Weight 1.0 on every button makes them share the group's space equally.
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                params.setMargins(10, 0, 10, 0);
                goodsItem.addView(rdo, params);
            }
        } else {
            goodsList.clear();
            goodsList.addAll(list);
            // Ids follow list positions, e.g. three plans get ids 0, 1 and 2, which the group
            // listener maps back into goodsList.
            for (int i = 0; i < list.size(); i++) {
                RadioButton rdo = (RadioButton) View.inflate(this, R.layout.charge_item_view, null);
                rdo.setText(list.get(i).getPriceNow() + "元\n" + list.get(i).getTitle());
                rdo.setId(i);

                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                params.setMargins(10, 0, 10, 0);
                // goodsList is filled before this loop, so when the group adds an already checked
                // button and reports its id, the listener finds index 0 and sets selectedGoodsId
                // from the first plan.
                if (i == 0) rdo.setChecked(true); // 选中第一个充值选项
                goodsItem.addView(rdo, params);
            }
        }
    }

    @Override
    public void showSimChargeError() {
        // A failed lookup only shows the warning; the existing buttons, goodsList and selection
        // stay as they were.
        networkWarn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOrder(ChargeOrder order) {
        // Without WeChat pay support the user gets a toast and no pay request is sent.
        WxPayRequester wxRequest = new WxPayRequester(this);
        if (!wxRequest.isPaySupported()) {
            showToast(getString(R.string.please_install_weixin));
            return;
        }

        wxRequest.sendPayRequest(order.getPrepayId());
    }

    @Override
    public void showOrderError() {
        // A failed order only shows a toast; the form keeps its values so pay can be pressed
        // again.
        showToast(getString(R.string.service_is_disable));
    }
}
