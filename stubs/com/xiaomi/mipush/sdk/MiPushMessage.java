// Stand-in for Xiaomi MiPush's MiPushMessage: a pushed message (title, description, extras).
package com.xiaomi.mipush.sdk;

import java.util.Map;

public class MiPushMessage {
    private final String title;
    private final String description;
    private final Map<String, String> extra;

    MiPushMessage(String title, String description, Map<String, String> extra) {
        this.title = title;
        this.description = description;
        this.extra = extra;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "MiPushMessage{title=" + title + ", description=" + description + ", extra=" + extra + "}";
    }
}
