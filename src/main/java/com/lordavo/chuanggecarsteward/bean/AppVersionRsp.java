/*
 * Response bean carrying a version code, download url and note; BaseActivity.showUpdateDialog
 * shows the note and opens the url.
 */
package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;

/**
 * APP 版本信息
 */
public class AppVersionRsp extends BaseResponse {
    /**
     * Null when not filled; showUpdateDialog reads from it without a null check.
     */
    private VersionBean version;

    public VersionBean getVersion() {
        return version;
    }

    public static class VersionBean {
        private int versionCode;
        private String url;
        private String note;

        public int getVersionCode() {
            return versionCode;
        }

        public String getUrl() {
            return url;
        }

        public String getNote() {
            return note;
        }
    }
}
