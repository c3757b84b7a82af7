/*
 * Drives a dashboard of OBD gauges. A presenter from newPresenter loads the data and calls back
 * showGauges with ready-made text values and pointer animations. Those land on four text fields
 * and four pointer images. A Handler loop polls the presenter only while the fragment is resumed
 * and not hidden. refreshTask ticks once a second and calls loadObd on the first tick and on every
 * thirtieth tick after it, with countdown as the shared counter. startRefresh and stopRefresh,
 * called from onResume, onPause and onHiddenChanged, start and cancel that loop and keep the
 * running flag in step.
 */
package com.lordavo.chuanggecarsteward.ui.fragment;

import android.graphics.Typeface;
import android.os.Handler;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseFragment;
import com.lordavo.chuanggecarsteward.base.BasePresenter2;
import com.lordavo.chuanggecarsteward.bean.CarObdRsp;
import com.lordavo.chuanggecarsteward.ui.vehicle.ObdGaugePresenter;
import com.lordavo.chuanggecarsteward.ui.vehicle.CarObdContract;

/**
 * 仪表盘
 */
@ValueRange(minValue = R.layout.fragment_dash_board, maxValue = R.string.real_dash_board)
public class DashBoardFragment extends BaseFragment implements CarObdContract.CarObdView {

    @BindView(R.id.speed_pointer)
    ImageView mSpeedPointer;
    @BindView(R.id.voltage_pointer)
    ImageView mVoltagePointer;
    @BindView(R.id.engine_pointer)
    ImageView mEnginePointer;
    @BindView(R.id.temperature_pointer)
    ImageView mTempPointer;
    @BindView(R.id.real_time_mileage)
    TextView  mTotalMileage;
    @BindView(R.id.default_mileage_show)
    TextView  mDefaultMileageShow;
    @BindView(R.id.battery_voltage)
    TextView  mVoltage;
    @BindView(R.id.engine_speed)
    TextView  mEngineSpeed;
    @BindView(R.id.watter_temperature)
    TextView  mWatterTemp;

    @Override
    protected BasePresenter2 createPresenter() {
        // mPresenter is cast to ObdGaugePresenter in refreshTask, so any override of newPresenter
        // has to keep returning one.
        return newPresenter();
    }

    /**
     * Subclasses may override this to supply another ObdGaugePresenter; the narrower return type
     * enforces at compile time what the cast in refreshTask needs.
     */
    protected ObdGaugePresenter newPresenter() {
        return new ObdGaugePresenter(this);
    }

    @Override
    protected void initViews() {
        // Needs an attached activity for its assets; only the two mileage text views get the
        // digital font.
        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ds-digi-webfont.ttf");
        mTotalMileage.setTypeface(typeFace);
        mDefaultMileageShow.setTypeface(typeFace);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showCarObd(CarObdRsp bean) {
    }

    @Override
    public void showGauges(String mile, String voltage, String engine, String watter, RotateAnimation animSpeed, RotateAnimation animVoltage, RotateAnimation animEngine, RotateAnimation animTemp) {
        // Mileage is shown as given, while the other three values are inserted into string
        // resources that each take one string argument.
        mTotalMileage.setText(mile);
        mVoltage.setText(String.format(getString(R.string.obd_voltage), voltage));
        mEngineSpeed.setText(String.format(getString(R.string.obd_engine), engine));
        mWatterTemp.setText(String.format(getString(R.string.obd_temperature), watter));

        // Each pointer runs the animation object the presenter built for it, which replaces any
        // animation still running on that image.
        mSpeedPointer.startAnimation(animSpeed);
        mVoltagePointer.startAnimation(animVoltage);
        mEnginePointer.startAnimation(animEngine);
        mTempPointer.startAnimation(animTemp);
    }

    /**
     * Created with the fragment, so it posts to the looper of the thread that constructed the
     * fragment, and refreshTask touches the presenter there.
     */
    private Handler handler = new Handler();
    /**
     * Ticks left before the next load; zero or less means load on the next tick.
     */
    private int countdown;
    /**
     * Set by the task when it runs and cleared by stopRefresh; startRefresh reads it to avoid
     * starting a second loop.
     */
    private boolean  running;
    // Ticks every second and requests fresh OBD data every 30 ticks
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            running = true;
            // Re-posting first keeps the loop alive until stopRefresh removes the pending
            // callback.
            handler.postDelayed(this, 1000);
            // Trace from startRefresh: tick 1 sees 0, loads, sets 30 and decrements to 29; ticks 2
            // to 30 count down to 0; tick 31 loads again, so loads come 30 seconds apart.
            if (countdown <= 0) {
                ((ObdGaugePresenter) mPresenter).loadObd(deviceId);
                countdown = 30;
            }
            countdown--;
        }
    };

    /**
     * Show and hide transactions don't pause the fragment, so polling is tied to visibility here
     * as well as to the lifecycle.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden)
            stopRefresh();
        else
            startRefresh();
    }

    @Override
    public void onResume() {
        // startRefresh checks isHidden, so a fragment that resumes while hidden doesn't start
        // polling.
        startRefresh();
        super.onResume();
    }

    @Override
    public void onPause() {
        stopRefresh();
        super.onPause();
    }

    /**
     * Resetting countdown to 0 makes the first tick load at once instead of waiting for the rest
     * of an earlier countdown.
     */
    private void startRefresh() {
        if (!running && !isHidden()) {
            countdown = 0;
            handler.post(refreshTask);
        }
    }

    /**
     * Removing the queued tick ends the loop; clearing running lets a later startRefresh post it
     * again.
     */
    private void stopRefresh() {
        running = false;
        handler.removeCallbacks(refreshTask);
    }
}
