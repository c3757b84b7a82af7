// Stand-in for the pull-to-refresh library's PtrClassicFrameLayout (the layout with the classic header): here
// the plain PtrFrameLayout.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;

public class PtrClassicFrameLayout extends PtrFrameLayout {
    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        // No classic header is created or added here, unlike the library's class, which adds one
        // in its constructor.
        super(context, attrs);
    }
}
