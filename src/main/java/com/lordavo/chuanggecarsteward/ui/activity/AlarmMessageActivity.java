/*
 * Shows a paged list of alarm messages of one type, passed in through the "type" extra, with
 * pull-down refresh and pull-up load-more. Both gestures ask MessageListPresenter2 for ten
 * messages; refresh starts from id 0 and load-more from the last shown message's id. The
 * loadingMore flag, set by whichever gesture started the request, decides in showMessages whether
 * the list is replaced or appended to. Success and error both end the pull animation and toggle
 * the "no message" text.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.MessageListRsp;
import com.lordavo.chuanggecarsteward.ui.adapter.AlarmMessageAdapter;
import com.lordavo.chuanggecarsteward.ui.vehicle.MessageListPresenter2;
import com.lordavo.chuanggecarsteward.ui.vehicle.MessageListContract2;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 报警消息列表
 */
@ValueRange(minValue = R.layout.fragment_message, maxValue = R.string.message_page)
public class AlarmMessageActivity extends BaseActivity implements MessageListContract2.MessageListView {

    @BindView(R.id.list_view)
    ListView mMessageListView;

    @BindView(R.id.no_message)
    TextView mNoMessage;

    @BindView(R.id.ptr_classic_header_rotate_view)
    PtrClassicFrameLayout mPtrLayout;

    /**
     * Backing list shared with the adapter; it is changed in place and the adapter is notified.
     */
    private List<MessageListRsp.MessageListBean> messages = new ArrayList<>();
    private AlarmMessageAdapter messageAdapter;

    private int messageType;

    /**
     * Set by the last gesture, so a response is treated according to the most recent request.
     */
    private boolean loadingMore;

    @Override
    protected BasePresenter createPresenter() {
        return createAlarmMessagePresenter();
    }

    protected MessageListPresenter2 createAlarmMessagePresenter() {
        return new MessageListPresenter2(this);
    }

    @Override
    protected void initData() {
        messageAdapter = new AlarmMessageAdapter(this, messages);
        mMessageListView.setAdapter(messageAdapter);

        // Defaults to -1 when the extra is absent; that value is passed to the presenter as is.
        messageType = getIntent().getIntExtra("type", -1);
        String title = getIntent().getStringExtra("title");
        // Without a title extra the title view keeps whatever the base class put there.
        if(!TextUtils.isEmpty(title)) {
            mTitleView.setText(title);
        }
    }

    @Override
    protected void initListener() {
        mPtrLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Passes the last shown id as the paging cursor; with messages ending at id 57 the
                // request is (type, 57, 10).
                loadingMore = true;
                ((MessageListPresenter2) mPresenter).loadMessages(messageType, getLastMessageId(), 10);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadingMore = false;
                ((MessageListPresenter2) mPresenter).loadMessages(messageType, 0, 10);
            }
        });
        // Starts the first load through onRefreshBegin, so the list fills without a user gesture.
        mPtrLayout.autoRefresh();
    }


    @Override
    public void showMessages(List<MessageListRsp.MessageListBean> list) {
        // A refresh result replaces the list; a load-more result keeps the old rows and appends.
        if(!loadingMore) {
            messages.clear();
        }
        mPtrLayout.refreshComplete();
        messages.addAll(list);
        messageAdapter.notifyDataSetChanged();

        updateEmptyView();
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        // The pull animation is ended here too, otherwise a failed request would leave the header
        // spinning.
        mPtrLayout.refreshComplete();
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (messages.size() > 0) {
            mNoMessage.setVisibility(View.GONE);
        } else {
            mNoMessage.setVisibility(View.VISIBLE);
        }
    }

    private int getLastMessageId() {
        // Returns 0 on an empty list, the same cursor a refresh uses, though a load-more result
        // would still be appended.
        return messages.size() > 0 ? messages.get(messages.size() - 1).getId() : 0;
    }
}
