// Stand-in for the pull-to-refresh library's handler (the name the app writes): a(frame, content, footer) says
// whether load-more may start and a(frame) loads more; b(frame, content, header) says whether refresh may start
// and b(frame) refreshes.
package in.srain.cube.views.ptr;

import android.view.View;

public interface d {
    boolean a(PtrFrameLayout frame, View content, View footer);

    void a(PtrFrameLayout frame);

    boolean b(PtrFrameLayout frame, View content, View header);

    void b(PtrFrameLayout frame);
}
