// Stand-in for the Qiniu Android SDK (not served): the outcome of one upload request.
package com.qiniu.android.http;

import org.json.JSONObject;

public final class ResponseInfo {

    public static final int NetworkError = -1;
    public static final int InvalidArgument = -4;
    public static final int InvalidFile = -3;

    public final int statusCode;
    public final String reqId;
    public final String host;
    public final String error;
    public final double duration;
    public final JSONObject response;

    public ResponseInfo(JSONObject response, int statusCode, String reqId, String host, String error, double duration) {
        this.response = response;
        this.statusCode = statusCode;
        this.reqId = reqId;
        this.host = host;
        this.error = error;
        this.duration = duration;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null && response != null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: status:" + statusCode + ", reqId:" + reqId + ", host:" + host
                + ", duration:" + duration + " s, error:" + error + ", response:" + response + "}";
    }
}
