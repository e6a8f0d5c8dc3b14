// Stand-in for the yc video player library (not served): the global player settings
// (context, log switch, kernel factory), built with newBuilder()...build().
package com.yc.video.config;

import android.content.Context;

import com.yc.kernel.factory.PlayerFactory;
import com.yc.kernel.utils.PlayerFactoryUtils;
import com.yc.kernel.utils.VideoLogUtils;

public final class VideoPlayerConfig {

    public final Context mContext;
    public final boolean mIsEnableLog;
    public final PlayerFactory mPlayerFactory;

    private VideoPlayerConfig(Builder builder) {
        mContext = builder.context;
        mIsEnableLog = builder.isEnableLog;
        mPlayerFactory = builder.playerFactory == null
                ? PlayerFactoryUtils.getPlayer(PlayerFactoryUtils.TYPE_EXO) : builder.playerFactory;
        VideoLogUtils.setIsLog(mIsEnableLog);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Context context;
        private boolean isEnableLog;
        private PlayerFactory playerFactory;

        public Builder setContext(Context context) {
            this.context = context == null ? null : context.getApplicationContext() != null
                    ? context.getApplicationContext() : context;
            return this;
        }

        public Builder setLogEnabled(boolean enableLog) {
            this.isEnableLog = enableLog;
            return this;
        }

        public Builder setPlayerFactory(PlayerFactory playerFactory) {
            this.playerFactory = playerFactory;
            return this;
        }

        public VideoPlayerConfig build() {
            return new VideoPlayerConfig(this);
        }
    }
}
