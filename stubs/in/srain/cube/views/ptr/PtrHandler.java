// Stand-in for the pull-to-refresh library's PtrHandler: checkCanDoRefresh says whether a refresh may start and
// onRefreshBegin refreshes.
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler {
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
