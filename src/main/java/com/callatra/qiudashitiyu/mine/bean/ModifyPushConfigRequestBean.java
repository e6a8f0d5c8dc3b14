/*
 * Request body for the general push settings on the same modifyPushConfig route as the per-sport
 * beans. It carries the master push switch, the night switch, the new-resource switch and the two
 * per-sport master switches.
 */
package com.callatra.qiudashitiyu.mine.bean;

import app.base.BaseRequest;

/**
 * 推送总设置请求 (app/user/modifyPushConfig)
 */
public class ModifyPushConfigRequestBean extends BaseRequest {

    /**
     * All five are primitive ints and always serialized, so any switch not set is sent as 0.
     */
    private int push_switch;
    private int night_switch;
    private int new_resource_switch;
    /**
     * main_basketball_switch and main_soccer_switch also appear in the basketball and football
     * beans, so the same toggles can be sent from either request.
     */
    private int main_basketball_switch;
    private int main_soccer_switch;

    public int getPush_switch() {
        return push_switch;
    }

    public void setPush_switch(int push_switch) {
        this.push_switch = push_switch;
    }

    public int getNight_switch() {
        return night_switch;
    }

    public void setNight_switch(int night_switch) {
        this.night_switch = night_switch;
    }

    public int getNew_resource_switch() {
        return new_resource_switch;
    }

    public void setNew_resource_switch(int new_resource_switch) {
        this.new_resource_switch = new_resource_switch;
    }

    public int getMain_basketball_switch() {
        return main_basketball_switch;
    }

    public void setMain_basketball_switch(int main_basketball_switch) {
        this.main_basketball_switch = main_basketball_switch;
    }

    public int getMain_soccer_switch() {
        return main_soccer_switch;
    }

    public void setMain_soccer_switch(int main_soccer_switch) {
        this.main_soccer_switch = main_soccer_switch;
    }

}
