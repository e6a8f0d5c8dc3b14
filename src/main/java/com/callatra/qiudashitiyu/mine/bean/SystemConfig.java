package com.callatra.qiudashitiyu.mine.bean;

/**
 * 系统配置 (app/system/getConfig 的 data, 缓存于 SPUtils "system_config")
 */
public class SystemConfig {

    /** 客服微信 */
    public String serviceWechat;
    /** 客服邮箱 */
    public String serviceEmail;
}
