/*
 * Butter Knife binding for AroundSearchActivity: it fills the keyword input field and attaches
 * debounced click listeners to six buttons. Back and search both call onClickView, which tells
 * them apart by id; each of the four place buttons calls onPoiClick with itself as a TextView.
 * Each button view is kept in a field so unbind can remove its listener. unbind may run once; it
 * nulls the input field and every kept view.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordavo.chuanggecarsteward.R;

public class AroundSearchActivity_ViewBinding implements Unbinder {
  private AroundSearchActivity target;

  private View backBtnView;

  private View searchBtnView;

  private View poiParkingView;

  private View poiGasView;

  private View poiHotelView;

  private View poiRepairView;

  @UiThread
  public AroundSearchActivity_ViewBinding(final AroundSearchActivity target, View source) {
    this.target = target;

    // Throws if the layout has no keyword_input or it is not an EditText.
    target.mKeywordInput = Utils.findRequiredViewAsType(source, R.id.keyword_input, "field 'mKeywordInput'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClickView'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on because onClickView switches on its id.
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onClickView'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.poi_parking, "method 'onPoiClick'");
    poiParkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam checks that the clicked view is a TextView and throws, naming onPoiClick, if
        // it is not.
        target.onPoiClick(Utils.castParam(v, "doClick", 0, "onPoiClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.poi_gas, "method 'onPoiClick'");
    poiGasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPoiClick(Utils.castParam(v, "doClick", 0, "onPoiClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.poi_hotel, "method 'onPoiClick'");
    poiHotelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPoiClick(Utils.castParam(v, "doClick", 0, "onPoiClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.poi_repair, "method 'onPoiClick'");
    poiRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPoiClick(Utils.castParam(v, "doClick", 0, "onPoiClick", 0, TextView.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AroundSearchActivity target = this.target;
    // A second unbind throws rather than touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKeywordInput = null;

    // Each listener is removed before its view reference is dropped, so no button can still call
    // into the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    poiParkingView.setOnClickListener(null);
    poiParkingView = null;
    poiGasView.setOnClickListener(null);
    poiGasView = null;
    poiHotelView.setOnClickListener(null);
    poiHotelView = null;
    poiRepairView.setOnClickListener(null);
    poiRepairView = null;
  }
}
