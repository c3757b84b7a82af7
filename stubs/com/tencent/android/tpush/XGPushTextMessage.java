// Stand-in for Tencent XG's XGPushTextMessage: a pass-through message (the app reads none of its fields).
package com.tencent.android.tpush;

public class XGPushTextMessage {
}
