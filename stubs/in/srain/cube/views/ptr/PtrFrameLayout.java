// Stand-in for the pull-to-refresh library's PtrFrameLayout: a FrameLayout around the content (its first child).
// A vertical drag past the touch slop, when released, starts a refresh (downwards) or a load-more (upwards)
// through the handler's onRefreshBegin / onLoadMoreBegin, if its checkCanDoRefresh / checkCanDoLoadMore allowed
// that when the drag began; autoRefresh() starts a refresh at once. Each starts only while no
// refresh or load-more is going on; refreshComplete() ends either.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PtrFrameLayout extends FrameLayout {
    private final int touchSlop;
    private PtrHandler2 handler;
    private boolean busy;
    private float downY;
    private boolean canRefresh;
    private boolean canLoadMore;

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPtrHandler(PtrHandler2 handler) {
        this.handler = handler;
    }

    public void autoRefresh() {
        if (!busy && handler != null) {
            busy = true;
            handler.onRefreshBegin(this);
        }
    }

    public void refreshComplete() {
        // Only the busy flag is cleared here; the library also scrolls its header back out of
        // view.
        busy = false;
    }

    /** Watches each gesture on its way to the content; the frame takes the gesture when the content doesn't. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && handler != null) {
            downY = event.getY();
            canRefresh = handler.checkCanDoRefresh(this, getContent(), null);
            canLoadMore = handler.checkCanDoLoadMore(this, getContent(), null);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && !busy && handler != null) {
            float dy = event.getY() - downY;
            if (dy > touchSlop && canRefresh) {
                autoRefresh();
            } else if (dy < -touchSlop && canLoadMore) {
                busy = true;
                handler.onLoadMoreBegin(this);
            }
        }
        // Nothing moves during the drag here, unlike the library, which offsets the content with
        // the finger.
        return super.dispatchTouchEvent(event) || handler != null;
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }
}
