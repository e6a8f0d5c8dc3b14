// Stand-in for the Qiniu Android SDK (not served): upload settings (timeouts in seconds).
package com.qiniu.android.storage;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.Zone;

public final class Configuration {

    public final int connectTimeout;
    public final int responseTimeout;
    public final boolean useHttps;
    public final boolean useConcurrentResumeUpload;
    public final int concurrentTaskCount;
    public final Zone zone;

    private Configuration(Builder builder) {
        connectTimeout = builder.connectTimeout;
        responseTimeout = builder.responseTimeout;
        useHttps = builder.useHttps;
        useConcurrentResumeUpload = builder.useConcurrentResumeUpload;
        concurrentTaskCount = builder.concurrentTaskCount;
        zone = builder.zone;
    }

    public static final class Builder {
        private int connectTimeout = 10;
        private int responseTimeout = 10;
        private boolean useHttps = true;
        private boolean useConcurrentResumeUpload = false;
        private int concurrentTaskCount = 3;
        private Zone zone = FixedZone.zone0;

        public Builder connectTimeout(int timeout) {
            connectTimeout = timeout;
            return this;
        }

        public Builder responseTimeout(int timeout) {
            responseTimeout = timeout;
            return this;
        }

        public Builder useHttps(boolean useHttps) {
            this.useHttps = useHttps;
            return this;
        }

        public Builder useConcurrentResumeUpload(boolean useConcurrentResumeUpload) {
            this.useConcurrentResumeUpload = useConcurrentResumeUpload;
            return this;
        }

        public Builder concurrentTaskCount(int count) {
            concurrentTaskCount = count;
            return this;
        }

        public Builder zone(Zone zone) {
            this.zone = zone;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
