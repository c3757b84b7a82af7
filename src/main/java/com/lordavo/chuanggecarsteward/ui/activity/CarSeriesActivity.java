/*
 * Lists the series of a car brand picked earlier and passes the chosen brand-and-series label on.
 * initData reads brand_id and car_brand from the launching intent and asks CarSeriesPresenter to
 * load that brand's series. The presenter answers through showSeries, which refills the list
 * shared with the adapter. A row tap builds the label and opens InsuranceAccountActivity with it.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BasePresenter2;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.bean.CarSeriesListRsp;
import com.lordavo.chuanggecarsteward.ui.adapter.CarSeriesAdapter;
import com.lordavo.chuanggecarsteward.ui.vehicle.CarSeriesPresenter;
import com.lordavo.chuanggecarsteward.ui.vehicle.CarSeriesContract.CarSeriesView;

import java.util.ArrayList;
import java.util.List;

@ValueRange(maxValue = R.string.choose_brand, minValue = R.layout.activity_common_list)
public class CarSeriesActivity extends BaseActivity implements CarSeriesView {
    @BindView(R.id.list_view) ListView mListView;

    /**
     * The adapter holds this same list instance, so it is only ever changed in place and never
     * reassigned.
     */
    private List<CarSeriesListRsp.CarSeriesListBean> seriesList = new ArrayList<>();
    private CarSeriesAdapter seriesAdapter;
    private String carBrand; // 选中的车品牌

    @Override
    protected BasePresenter2 createPresenter() {
        return newPresenter();
    }

    protected CarSeriesPresenter newPresenter() {
        return new CarSeriesPresenter(this);
    }

    @Override
    protected void initViews() {
        seriesAdapter = new CarSeriesAdapter(this, seriesList);
        mListView.setAdapter(seriesAdapter);
    }

    @Override
    protected void initData() {
        // A missing brand_id extra reaches loadSeries as 0.
        int brandId = getIntent().getIntExtra("brand_id", 0);
        // If car_brand is missing this stays null, and the label built in selectSeries then begins
        // with "null".
        carBrand = getIntent().getStringExtra("car_brand");
        ((CarSeriesPresenter) mPresenter).loadSeries(brandId);
    }

    @Override
    public void showSeries(List<CarSeriesListRsp.CarSeriesListBean> series) {
        // Clearing and refilling keeps the adapter's reference valid; notifyDataSetChanged makes
        // the list redraw.
        seriesList.clear();
        seriesList.addAll(series);
        seriesAdapter.notifyDataSetChanged();
    }

    @OnItemClick(R.id.list_view)
    public void selectSeries(int position) {
        // position comes straight from the list view and indexes seriesList, e.g. carBrand "Audi"
        // and a series named "A4" give "Audi A4".
        String seriesLabel = carBrand + " " + seriesList.get(position).getName();

        Bundle bundle = new Bundle();
        // The combined label travels under the same car_brand key that carried the plain brand
        // into this screen.
        bundle.putString("car_brand", seriesLabel);
        openActivity(InsuranceAccountActivity.class, bundle);
    }


}
