/*
 * Mutable bean for one alarm setting: every field has a getter and a setter and starts at its
 * default (null, 0 or false) until set.
 */
package com.lordavo.chuanggecarsteward.bean;

/**
 * 报警设置项（本地）
 */
public class AlarmSetting {
    private String title;
    private int iconId;
    private String key;
    /**
     * type and iconId are plain ints with no range check; callers decide what each value means.
     */
    private int type;
    private boolean status;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
