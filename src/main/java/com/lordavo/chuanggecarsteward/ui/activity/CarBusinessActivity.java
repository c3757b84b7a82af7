package com.lordavo.chuanggecarsteward.ui.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.bean.NewsDetailRsp;
import com.lordavo.chuanggecarsteward.bean.NewsListRsp;
import com.lordavo.chuanggecarsteward.bean.NewsTypeListRsp;
import com.lordavo.chuanggecarsteward.ui.vehicle.NewsDetailContract;
import com.lordavo.chuanggecarsteward.ui.vehicle.NewsDetailPresenter;
import com.lordavo.chuanggecarsteward.ui.vehicle.NewsListContract;
import com.lordavo.chuanggecarsteward.ui.vehicle.NewsListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 汽车资讯：资讯类型、列表和详情
 */
@ValueRange(minValue = R.layout.activity_car_business, maxValue = R.string.car_business)
public class CarBusinessActivity extends BaseActivity implements NewsListContract.NewsListView,
        NewsDetailContract.NewsDetailView {
    private static final int PAGE_SIZE = 20;
    private LinearLayout mNewsTypes;
    private ArrayAdapter<String> adapter;
    private List<NewsListRsp.NewsListBean> newsList = new ArrayList<>();
    private NewsDetailPresenter detailPresenter;

    @Override
    protected NewsListPresenter createPresenter() {
        detailPresenter = new NewsDetailPresenter(this);
        return new NewsListPresenter(this);
    }

    @Override
    protected void initViews() {
        mNewsTypes = findViewById(R.id.news_types);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                detailPresenter.loadNewsDetail(newsList.get(position).getId());
            }
        });
    }

    @Override
    protected void initData() {
        ((NewsListPresenter) mPresenter).loadNewsTypes();
    }

    @Override
    public void showNewsTypes(List<NewsTypeListRsp.NewsTypeListBean> newsTypes) {
        mNewsTypes.removeAllViews();
        for (final NewsTypeListRsp.NewsTypeListBean type : newsTypes) {
            TextView tab = new TextView(this);
            tab.setText(type.getName());
            tab.setPadding(20, 20, 20, 20);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((NewsListPresenter) mPresenter).loadNewsList(type.getId(), 0, PAGE_SIZE);
                }
            });
            mNewsTypes.addView(tab);
        }
        // 默认显示第一类资讯
        ((NewsListPresenter) mPresenter).loadNewsList(newsTypes.get(0).getId(), 0, PAGE_SIZE);
    }

    @Override
    public void showNewsList(List<NewsListRsp.NewsListBean> list) {
        newsList.clear();
        newsList.addAll(list);
        adapter.clear();
        for (NewsListRsp.NewsListBean news : list) {
            adapter.add(news.getTitle());
        }
    }

    @Override
    public void showBody(List<NewsDetailRsp.BodyListBean> bodyListBeans) {
        StringBuilder body = new StringBuilder();
        for (NewsDetailRsp.BodyListBean item : bodyListBeans) {
            // 只显示文字段落（type 1），图片段落不显示
            if (item.getType() == 1) {
                body.append(item.getContent()).append('\n');
            }
        }
        new AlertDialog.Builder(this).setMessage(body.toString().trim()).show();
    }
}
