/*
 * Version-check response: data holds the latest version string, a force-update flag and a download
 * address.
 */
package com.pelririo.teacher.module.user.bean;

import com.pelririo.teacher.contents.MsgBean;

/**
 * 版本检测的返回。
 */
public class VersionBean extends MsgBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 最新版本：版本号、是否强制更新（1 强制）、下载地址。
     */
    public static class DataBean {

        /**
         * Kept as a string, so ordering versions needs parsing; as strings, "1.10" sorts before
         * "1.9".
         */
        private String version;
        private int froceUpdate;
        private String downloadUrl;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getFroceUpdate() {
            return froceUpdate;
        }

        public void setFroceUpdate(int froceUpdate) {
            this.froceUpdate = froceUpdate;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }
    }
}
