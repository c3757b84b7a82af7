// Stand-in for the pull-to-refresh library's default checks: checkContentCanBePulledDown = the content is
// scrolled to its top, checkContentCanBePulledUp = it is scrolled to its bottom.
package in.srain.cube.views.ptr;

import android.view.View;
import android.widget.AbsListView;

/**
 * Only the static checks are here; the library's class is also an abstract PtrHandler2 base.
 */
public class PtrDefaultHandler2 {
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !canScroll(content, -1);
    }

    public static boolean checkContentCanBePulledUp(PtrFrameLayout frame, View content, View footer) {
        return !canScroll(content, 1);
    }

    private static boolean canScroll(View content, int direction) {
        if (content instanceof AbsListView) {
            return ((AbsListView) content).canScrollList(direction);
        }
        return content != null && content.canScrollVertically(direction);
    }
}
