// Stand-in for the Baidu Map SDK's BitmapDescriptor: the image (drawable resource or asset file) of a marker,
// loaded when first drawn.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapDescriptor {
    private final int resourceId;
    private final String assetName;
    private Drawable drawable;

    BitmapDescriptor(int resourceId, String assetName) {
        this.resourceId = resourceId;
        this.assetName = assetName;
    }

    Drawable drawable(Context context) {
        if (drawable == null && assetName == null) {
            drawable = context.getDrawable(resourceId);
        } else if (drawable == null) {
            try (InputStream in = context.getAssets().open(assetName)) {
                drawable = new BitmapDrawable(context.getResources(), in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read asset " + assetName, e);
            }
        }
        return drawable;
    }
}
