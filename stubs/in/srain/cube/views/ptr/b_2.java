// Stand-in for the pull-to-refresh library's default checks (the names the app writes): a_ = the content is
// scrolled to its top (can be pulled down), c = it is scrolled to its bottom (can be pulled up).
package in.srain.cube.views.ptr;

import android.view.View;
import android.widget.AbsListView;

public class b_2 {
    public static boolean a_(PtrFrameLayout frame, View content, View header) {
        return !canScroll(content, -1);
    }

    public static boolean c(PtrFrameLayout frame, View content, View footer) {
        return !canScroll(content, 1);
    }

    private static boolean canScroll(View content, int direction) {
        if (content instanceof AbsListView) {
            return ((AbsListView) content).canScrollList(direction);
        }
        return content != null && content.canScrollVertically(direction);
    }
}
