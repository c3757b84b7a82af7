// Stand-in for the HMS agent's connect-result callback (the name the app writes): a(result code, 0 = connected).
package com.huawei.android.hms.agent.common.a;

public interface a_2 {
    void a(int result);
}
