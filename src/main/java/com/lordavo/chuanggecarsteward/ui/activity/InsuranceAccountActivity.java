/*
 * Insurance cost calculator. The user enters a price and the car's age in months, ticks cover
 * options, picks levels in five spinners and types an extra-units count, and each change is pushed
 * into CarCostPresenter, which reports the breakdown through showCarCost. Tapping the brand label
 * asks CarBrandPresenter for brands; picking one opens CarSeriesActivity with the brand id and
 * name. Two presenters serve the screen: the cost one as mPresenter and the brand one in its own
 * field.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.bean.CarBrandListRsp;
import com.lordavo.chuanggecarsteward.ui.vehicle.CarBrandContract;
import com.lordavo.chuanggecarsteward.ui.vehicle.CarBrandPresenter;
import com.lordavo.chuanggecarsteward.ui.vehicle.CarCostContract;
import com.lordavo.chuanggecarsteward.ui.vehicle.CarCostPresenter;

import java.util.List;

/**
 * 保险计算：按车价、车龄和所选险种算出保费；车型经品牌列表和 CarSeriesActivity 选择
 */
@ValueRange(minValue = R.layout.activity_insurance_account, maxValue = R.string.insurance_account)
public class InsuranceAccountActivity extends BaseActivity implements CarCostContract.CarCostView,
        CarBrandContract.CarBrandView {
    private TextView mCarBrand;
    private EditText mCarPrice;
    private EditText mCarMonth;
    private TextView mCost;
    /**
     * Assigned in createPresenter and nowhere else, so the brand click relies on that method
     * having already run.
     */
    private CarBrandPresenter brandPresenter;

    @Override
    protected CarCostPresenter createPresenter() {
        // Only one presenter can be returned, so the brand presenter is created here as a side
        // effect.
        brandPresenter = new CarBrandPresenter(this);
        return new CarCostPresenter(this);
    }

    @Override
    protected void initViews() {
        mCarBrand = findViewById(R.id.car_brand);
        mCarPrice = findViewById(R.id.car_price);
        mCarMonth = findViewById(R.id.car_month);
        mCost = findViewById(R.id.car_cost);
    }

    @Override
    protected void initData() {
        // CarSeriesActivity 选好车型后带 car_brand 打开本页
        String carBrand = getIntent().getStringExtra("car_brand");
        // With no extra, or an empty one, the brand label keeps its layout text.
        if (!TextUtils.isEmpty(carBrand)) {
            mCarBrand.setText(carBrand);
        }
    }

    @Override
    protected void initListener() {
        mCarBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                brandPresenter.loadBrands();
            }
        });
        findViewById(R.id.calculate_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String price = mCarPrice.getText().toString();
                String month = mCarMonth.getText().toString();
                // Both fields are needed; if either one is empty, the tap does nothing and no
                // value is sent.
                if (TextUtils.isEmpty(price) || TextUtils.isEmpty(month)) {
                    return;
                }
                CarCostPresenter presenter = (CarCostPresenter) mPresenter;
                // Age goes in as an int and price as a long, so a price beyond the int range is
                // still accepted.
                presenter.setMonth(Integer.parseInt(month));
                presenter.setCarPrice(Long.parseLong(price));
            }
        });
        // One listener serves all five cover check boxes and tells them apart by view id. It runs
        // only when a box changes state, so a box's starting state is never sent.
        CompoundButton.OnCheckedChangeListener options = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                CarCostPresenter presenter = (CarCostPresenter) mPresenter;
                // An id outside the five cases falls through and changes nothing.
                switch (button.getId()) {
                    case R.id.include_damage:
                        presenter.setIncludeDamage(checked);
                        break;
                    case R.id.include_robbery:
                        presenter.setIncludeRobbery(checked);
                        break;
                    case R.id.include_self_ignite:
                        presenter.setIncludeSelfIgnite(checked);
                        break;
                    case R.id.include_deductible:
                        presenter.setIncludeDeductible(checked);
                        break;
                    case R.id.include_no_fault:
                        presenter.setIncludeNoFault(checked);
                        break;
                }
            }
        };
        for (int id : new int[]{R.id.include_damage, R.id.include_robbery, R.id.include_self_ignite,
                R.id.include_deductible, R.id.include_no_fault}) {
            ((CompoundButton) findViewById(id)).setOnCheckedChangeListener(options);
        }
        // 每个下拉框的位置即该项在 CarCostPresenter 中的取值
        AdapterView.OnItemSelectedListener levels = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Android also reports each Spinner's first selection once it is laid out, so
                // these setters receive the starting positions without any user action.
                CarCostPresenter presenter = (CarCostPresenter) mPresenter;
                // The zero-based position is passed as is: choosing the third discount_level entry
                // calls setDiscountLevel(2), and reordering a spinner's entries changes the value
                // that is sent.
                switch (parent.getId()) {
                    case R.id.engine_type:
                        presenter.setCompulsoryClass(position);
                        break;
                    case R.id.vehicle_class:
                        presenter.setThirdPartyLevel(position);
                        break;
                    case R.id.theft_level:
                        presenter.setGlassType(position);
                        break;
                    case R.id.damage_level:
                        presenter.setScratchLevel(position);
                        break;
                    case R.id.discount_level:
                        presenter.setDiscountLevel(position);
                        break;
                }
            }

            // Nothing is sent when the selection is cleared, so the presenter keeps the last level
            // it received.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        for (int id : new int[]{R.id.engine_type, R.id.vehicle_class, R.id.theft_level, R.id.damage_level,
                R.id.discount_level}) {
            ((Spinner) findViewById(id)).setOnItemSelectedListener(levels);
        }
        ((EditText) findViewById(R.id.extra_units)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after every edit: typing "12" sends 1 and then 12, and clearing the field sends
            // 0.
            @Override
            public void afterTextChanged(Editable s) {
                ((CarCostPresenter) mPresenter).setExtraUnits(TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s.toString()));
            }
        });
    }

    @Override
    public void showCarCost(String total, String discountedTotal, String compulsory, String thirdParty, String vehicleDamage,
                            String robbery, String glass, String selfIgnite, String deductible, String noFault,
                            String passenger, String scratch) {
        // The twelve strings are passed in parameter order, so the car_cost_format placeholders
        // must match that order.
        mCost.setText(getString(R.string.car_cost_format, total, discountedTotal, compulsory, thirdParty, vehicleDamage,
                robbery, glass, selfIgnite, deductible, noFault, passenger, scratch));
    }

    @Override
    public void showBrands(final List<CarBrandListRsp.CarBrandListBean> brands) {
        // names is built index for index with brands, so the row index the dialog returns picks
        // the matching brand.
        String[] names = new String[brands.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = brands.get(i).getName();
        }
        new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tapping the second row (which = 1) sends brands.get(1)'s id as brand_id and its
                // name as car_brand to CarSeriesActivity.
                Bundle bundle = new Bundle();
                bundle.putInt("brand_id", brands.get(which).getId());
                bundle.putString("car_brand", brands.get(which).getName());
                openActivity(CarSeriesActivity.class, bundle);
            }
        }).show();
    }
}
