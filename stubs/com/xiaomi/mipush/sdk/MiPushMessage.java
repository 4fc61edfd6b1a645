// Stand-in for the Xiaomi MiPush SDK's MiPushMessage (MiPush_SDK_Client): a pushed message.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
