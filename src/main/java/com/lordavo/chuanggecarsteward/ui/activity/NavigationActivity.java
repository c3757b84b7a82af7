/*
 * Plans a route between the route plan nodes passed as the "start" and "end" extras and, once
 * planning succeeds, embeds the Baidu route guide view in this screen. initData hands both nodes
 * to BaiduNaviManager.launchNavigator, whose listener either builds the guide view and sets
 * guiding, or shows a toast and closes the activity. When the guide ends, naviListener closes the
 * activity, and onDestroy tears the guide manager down only if guiding was set.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航界面：按"start"、"end"两个路线节点算路，成功后显示导航引导视图
 */
@ValueRange(minValue = R.layout.activity_navigation, maxValue = R.string.app_name)
public class NavigationActivity extends BaseActivity {

    /**
     * Set only after the guide view has been created, so onDestroy pairs
     * BNRouteGuideManager.onDestroy with an onCreate call that actually happened; after a failed
     * route plan it stays false.
     */
    private boolean guiding;

    @Override
    protected void initData() {
        List<BNRoutePlanNode> nodes = new ArrayList<>();
        nodes.add((BNRoutePlanNode) getIntent().getSerializableExtra("start"));
        nodes.add((BNRoutePlanNode) getIntent().getSerializableExtra("end"));
        // 1: 推荐路线；true: GPS导航
        BaiduNaviManager.getInstance().launchNavigator(this, nodes, 1, true, new BaiduNaviManager.RoutePlanListener() {
            @Override
            public void onJumpToNavigator() {
                View guideView = BNRouteGuideManager.getInstance().onCreate(NavigationActivity.this, naviListener);
                ((ViewGroup) findViewById(R.id.navi_container)).addView(guideView);
                guiding = true;
            }

            @Override
            public void onRoutePlanFailed() {
                showToast(getString(R.string.route_plan_failed));
                finish();
            }
        });
    }

    /**
     * naviListener is an instance field, so it is initialized when the activity is constructed and
     * is already set when onJumpToNavigator passes it to onCreate, even though it is declared
     * below initData.
     */
    private BNRouteGuideManager.OnNavigationListener naviListener = new BNRouteGuideManager.OnNavigationListener() {
        @Override
        public void onNaviGuideEnd() {
            finish();
        }

        @Override
        public void notifyOtherAction(int actionType, int arg1, int arg2, Object obj) {
        }
    };

    @Override
    protected void onDestroy() {
        if (guiding) {
            BNRouteGuideManager.getInstance().onDestroy();
        }
        super.onDestroy();
    }
}
