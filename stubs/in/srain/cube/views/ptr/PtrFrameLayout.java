// Stand-in for the pull-to-refresh library's PtrFrameLayout: a FrameLayout around the content (its first child).
// d() (autoRefresh) starts a refresh through the handler's b(frame) and pullUp() stands for the user's pull-up:
// it starts load-more through a(frame) when the handler's a(frame, content, footer) allows it. Each runs only
// while no refresh or load-more is going on; c() (refreshComplete) ends either.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PtrFrameLayout extends FrameLayout {
    private d handler;
    private boolean busy;

    public PtrFrameLayout(Context context) {
        super(context);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPtrHandler(d handler) {
        this.handler = handler;
    }

    public void d() {
        if (!busy && handler != null) {
            busy = true;
            handler.b(this);
        }
    }

    public void pullUp() {
        if (!busy && handler != null && handler.a(this, getContent(), null)) {
            busy = true;
            handler.a(this);
        }
    }

    public void c() {
        busy = false;
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }
}
