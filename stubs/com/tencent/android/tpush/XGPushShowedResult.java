// Stand-in for Tencent XG's XGPushShowedResult: a shown notification (the app reads none of its fields).
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
