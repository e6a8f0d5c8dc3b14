/*
 * Holds the upload token string from getUploadToken; the class only stores it.
 */
package com.callatra.qiudashitiyu.mine.bean;

/**
 * 七牛上传凭证 (getUploadToken 的 data)
 */
public class QiniuTokenBean {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
