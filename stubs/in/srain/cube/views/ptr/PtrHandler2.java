// Stand-in for the pull-to-refresh library's PtrHandler2, the handler with load-more: checkCanDoLoadMore says
// whether a load-more may start and onLoadMoreBegin loads more.
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler2 extends PtrHandler {
    boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer);

    void onLoadMoreBegin(PtrFrameLayout frame);
}
