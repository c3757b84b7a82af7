// Stand-in for the HMS agent's connect-result callback: onConnect(result code, 0 = connected).
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
