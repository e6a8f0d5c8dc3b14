// Stand-in for the yc video player library (not served): makes the player kernel of a VideoPlayer.
package com.yc.kernel.factory;

import android.content.Context;

import com.yc.kernel.inter.AbstractVideoPlayer;

public abstract class PlayerFactory<P extends AbstractVideoPlayer> {
    public abstract P createPlayer(Context context);
}
