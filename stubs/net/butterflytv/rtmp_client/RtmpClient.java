// Stand-in for the LibRtmp client (net.butterflytv rtmp-client, not served). There is no native
// RTMP library and no stream here: open fails with RtmpIOException(OPEN_CONNECT), which the
// caller handles like any unreachable stream; read / write without an open stream fail too.
package net.butterflytv.rtmp_client;

import java.io.IOException;

public class RtmpClient {

    public static class RtmpIOException extends IOException {
        public static final int OPEN_ALLOC = -1;
        public static final int OPEN_SETUP_URL = -2;
        public static final int OPEN_CONNECT = -3;
        public static final int OPEN_CONNECT_STREAM = -4;

        public final int errorCode;

        public RtmpIOException(int errorCode) {
            super("RTMP error: " + errorCode);
            this.errorCode = errorCode;
        }
    }

    private String url;
    private boolean connected;

    public void open(String url, boolean isPublishMode) throws RtmpIOException {
        this.url = url;
        if (url == null || !url.toLowerCase().startsWith("rtmp")) {
            throw new RtmpIOException(RtmpIOException.OPEN_SETUP_URL);
        }
        connected = false;
        throw new RtmpIOException(RtmpIOException.OPEN_CONNECT);
    }

    public int read(byte[] data, int offset, int size) throws RtmpIOException {
        if (!connected) {
            throw new IllegalStateException("RTMP open function has not been called or failed: " + url);
        }
        return -1;
    }

    public void write(byte[] data) throws RtmpIOException {
        if (!connected) {
            throw new IllegalStateException("RTMP open function has not been called or failed: " + url);
        }
    }

    public boolean pause(boolean pause) {
        return false;
    }

    public boolean isConnected() {
        return connected;
    }

    public void close() {
        connected = false;
    }
}
