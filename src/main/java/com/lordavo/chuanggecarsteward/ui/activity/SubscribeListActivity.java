/*
 * Lists bookings with pull-down refresh only, reloading on every resume, so returning from
 * AddSubscribeActivity shows any new booking. A full result replaces bookList, which the adapter
 * shares, and an empty-state text is shown whenever the list ends up empty, after a load or after
 * an error. Deleting is split into steps: the adapter calls confirmDelete with a row position,
 * which is stored before the confirm dialog opens, and deleteSubscribe later sends that row's id
 * to the presenter.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BasePresenter2;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.bean.BookListRsp;
import com.lordavo.chuanggecarsteward.ui.adapter.SubscribeListAdapter;
import com.lordavo.chuanggecarsteward.ui.vehicle.BookPresenter;
import com.lordavo.chuanggecarsteward.ui.vehicle.BookContract;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.List;

@ValueRange(minValue = R.layout.activity_subscribe_service, maxValue = R.string.subscribe_service)
public class SubscribeListActivity extends BaseActivity implements SubscribeListAdapter.OnDeleteListener, BookContract.BookView {
    @BindView(R.id.ptr_classic_header_rotate_view)
    PtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.no_message)
    TextView mNoMessage;

    /**
     * Built over bookList itself, so the list must be updated in place, not reassigned.
     */
    private SubscribeListAdapter adapter;
    private List<BookListRsp.BookListBean> bookList = new ArrayList<>();

    @Override
    protected BasePresenter2 createPresenter() {
        return newPresenter();
    }

    protected BookPresenter newPresenter() {
        return new BookPresenter(this);
    }

    @Override
    protected void initViews() {
        // The title bar's right icon opens the add-booking screen.
        mRightImage.setImageResource(R.drawable.ic_add_book);
        mRightImage.setVisibility(View.VISIBLE);

        adapter = new SubscribeListAdapter(this, bookList, this);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        mRightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(AddSubscribeActivity.class);
            }
        });
        // 只支持下拉刷新，不支持上拉加载更多
        mPtrLayout.setPtrHandler(new PtrHandler2() {
            // Left empty because checkCanDoLoadMore always returns false, so load-more never
            // starts.
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {

            }

            // Each pull-down asks the presenter for the full booking list.
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ((BookPresenter) mPresenter).loadBookList();
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return false;
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes on every resume, including the first display and each return from another
        // screen.
        mPtrLayout.autoRefresh();
    }

    @Override
    public void showBookList(List<BookListRsp.BookListBean> rspList) {
        // The animation is stopped first, then the list is fully replaced with the response.
        mPtrLayout.refreshComplete();

        bookList.clear();
        bookList.addAll(rspList);
        adapter.notifyDataSetChanged();

        updateEmptyView();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        mPtrLayout.refreshComplete();
        // After an error the previous rows stay, and the empty text shows only if no rows were
        // ever loaded or the last load was empty.
        updateEmptyView();
    }

    @Override
    public void confirmDelete(int pos) {
        // The position is stored so that deleteSubscribe knows which row was confirmed; the dialog
        // message is set after showConfirmDialog.
        selectedPosition = pos;
        showConfirmDialog();
        mConfirmDialog.setMessage(getString(R.string.sure_to_delete_sub));
    }

    /**
     * An index into bookList; it refers to the confirmed row only while the list has not been
     * reloaded since confirmDelete.
     */
    private int selectedPosition;

    /**
     * Deletes the booking of the row chosen in the last confirmDelete, by its id.
     */
    @Override
    public void deleteSubscribe() {
        ((BookPresenter) mPresenter).deleteSubscription(bookList.get(selectedPosition).getId());
    }

    /**
     * Shows the no-message text exactly when bookList is empty.
     */
    private void updateEmptyView() {
        if (bookList.size() > 0) {
            mNoMessage.setVisibility(View.GONE);
        } else {
            mNoMessage.setVisibility(View.VISIBLE);
        }
    }
}
