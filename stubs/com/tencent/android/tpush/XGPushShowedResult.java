// Stand-in for Tencent XG's XGPushShowedResult: a shown notification (the app reads none of its fields).
package com.tencent.android.tpush;

import java.io.Serializable;

public class XGPushShowedResult implements Serializable {
}
