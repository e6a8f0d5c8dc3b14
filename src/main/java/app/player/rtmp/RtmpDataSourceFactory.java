/*
 * Builds a new RtmpDataSource on every a() call and hands it the listener given at construction. A
 * null listener is just not attached.
 */
package app.player.rtmp;

import j6.e0_2;
import j6.j_2;

/**
 * RTMP 数据源工厂
 */
public final class RtmpDataSourceFactory implements j_2.a_2 {
    private final e0_2 a;

    public RtmpDataSourceFactory(e0_2 transferListener) {
        this.a = transferListener;
    }

    @Override
    public RtmpDataSource a() {
        RtmpDataSource dataSource = new RtmpDataSource();
        if (a != null) {
            dataSource.d(a);
        }
        return dataSource;
    }
}
