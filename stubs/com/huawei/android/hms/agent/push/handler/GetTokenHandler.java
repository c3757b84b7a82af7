// Stand-in for the HMS agent's GetTokenHandler: onResult(result code, 0 = the token request was accepted).
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rst);
}
