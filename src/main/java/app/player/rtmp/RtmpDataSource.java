/*
 * Feeds RTMP stream bytes through an RtmpClient. a creates a new client, connects it to the spec's
 * URI string, keeps the URI and returns -1. b copies up to length bytes from that client into the
 * buffer. e reports the kept URI, and close releases the client and clears the URI. a must run
 * before b, since b reads the client that a creates.
 */
package app.player.rtmp;

import android.net.Uri;

import j6.e_2;
import j6.m_2;

import java.io.IOException;

import l6.m0_2;

import net.butterflytv.rtmp_client.RtmpClient;

import q4.e0_2;

/**
 * RTMP 数据源
 */
public final class RtmpDataSource extends e_2 {
    private RtmpClient e;
    private Uri f;
    public static final int g;

    static {
        g = 0;
        // 注册模块名
        e0_2.a("goog.exo.rtmp");
    }

    /**
     * 创建数据源实例
     */
    public RtmpDataSource() {
        super(true);
    }

    @Override
    public long a(m_2 dataSpec) throws RtmpClient.a_2 {
        h(dataSpec);
        e = new RtmpClient();
        e.b(dataSpec.a.toString(), false);
        f = dataSpec.a;
        i(dataSpec);
        return -1L;
    }

    @Override
    public int b(byte[] buffer, int offset, int length) throws IOException {
        // A -1 result is returned unchanged without reaching f(read); only real byte counts are
        // passed to f.
        int read = m0_2.h(e).c(buffer, offset, length);
        if (read == -1) return -1;
        f(read);
        return read;
    }

    @Override
    public Uri e() {
        return f;
    }

    @Override
    public void close() {
        // f is set by a and cleared here, so g() runs once per opened spec even if close is called
        // twice.
        if (f != null) {
            f = null;
            g();
        }

        // The client is released and nulled, so a second close call does nothing here.
        if (e != null) {
            e.a();
            e = null;
        }
    }
}
