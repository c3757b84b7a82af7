// Stand-in for the pull-to-refresh library's PtrHandler2, the handler with load-more: checkCanDoRefresh /
// checkCanDoLoadMore say whether a refresh / load-more may start, onRefreshBegin refreshes and onLoadMoreBegin
// loads more.
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler2 {
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);

    boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer);

    void onLoadMoreBegin(PtrFrameLayout frame);
}
