// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, the legacy libammsdk.jar, not on Maven): a request sent to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public abstract int getType();
}
