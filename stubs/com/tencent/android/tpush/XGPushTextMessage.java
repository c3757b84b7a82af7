// Stand-in for Tencent XG's XGPushTextMessage: a pass-through message (the app reads none of its fields).
package com.tencent.android.tpush;

import java.io.Serializable;

public class XGPushTextMessage implements Serializable {
}
