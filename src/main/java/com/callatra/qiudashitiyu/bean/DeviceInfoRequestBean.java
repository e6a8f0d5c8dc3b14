/*
 * Collects device, system and app details into one object of string fields, filled through setters
 * and read through getters. Unlike the request beans around it, it does not extend BaseRequest.
 * Three fields get values at construction: version from AppConfig.appInfo, platform as android and
 * oaid as an empty string; all the others start null. It has no toString, so printing it shows
 * only the default Object form of class name and hash.
 */
package com.callatra.qiudashitiyu.bean;

import app.build.AppConfig;

public class DeviceInfoRequestBean {
    /**
     * Every field here is a String, including sizes, times and the font scale, so callers must
     * format numbers and dates before setting them and parse them after reading.
     */
    private String AndroidId;
    /** app可读版本号*/
    private String AppReadableVersion;
    /** app版本号*/
    private String AppVersion;
    /** app名称*/
    private String ApplicationName;
    private String BuildNumber;
    private String BundleId;
    private String Carrier;
    private String Channel;
    private String DeviceBrand;
    private String DeviceModel;
    /** 设备版本号*/
    private String DeviceVersion;
    /** 首次安装时间*/
    private String FirstInstallTime;
    /**
     * Kept as text, so a scale such as 1.15 must be turned into a String by the caller.
     */
    private String FontScale;
    /** 剩余磁盘存储*/
    private String FreeDiskStorage;
    /** 上次更新时间*/
    private String LastUpdateTime;
    /** mac 地址*/
    private String MacAddress;
    /** 制造商*/
    private String Manufacturer;
    /** 最大存储器*/
    private String MaxMemory;
    private String PhoneNumber;
    /** 系统名称*/
    private String SystemName;
    /** 系统版本*/
    private String SystemVersion;
    /** 总磁盘容量*/
    private String TotalDiskCapacity;
    /** 总容量*/
    private String TotalMemory;
    /** 唯一id*/
    private String UniqueId;
    /**
     * Read from AppConfig.appInfo each time an instance is built, so an instance keeps the value
     * current at its creation even if appInfo later refers to another string; setVersion can
     * replace it.
     */
    private String version = AppConfig.appInfo;
    /**客户端平台*/
    private String platform = "android";

    /**
     * Defaults to an empty string rather than null, so a reader of an instance that never had
     * setOaid called still gets a non-null value.
     */
    private String oaid = "";

    public String getAndroidId() {
        return AndroidId;
    }

    public String getAppReadableVersion() {
        return AppReadableVersion;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public String getApplicationName() {
        return ApplicationName;
    }

    public String getBuildNumber() {
        return BuildNumber;
    }

    public String getBundleId() {
        return BundleId;
    }

    public String getCarrier() {
        return Carrier;
    }

    public String getChannel() {
        return Channel;
    }

    public String getDeviceBrand() {
        return DeviceBrand;
    }

    public String getDeviceModel() {
        return DeviceModel;
    }

    public String getDeviceVersion() {
        return DeviceVersion;
    }

    public String getFirstInstallTime() {
        return FirstInstallTime;
    }

    public String getFontScale() {
        return FontScale;
    }

    public String getFreeDiskStorage() {
        return FreeDiskStorage;
    }

    public String getLastUpdateTime() {
        return LastUpdateTime;
    }

    public String getMacAddress() {
        return MacAddress;
    }

    public String getManufacturer() {
        return Manufacturer;
    }

    public String getMaxMemory() {
        return MaxMemory;
    }

    public String getOaid() {
        return oaid;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getPlatform() {
        return platform;
    }

    public String getSystemName() {
        return SystemName;
    }

    public String getSystemVersion() {
        return SystemVersion;
    }

    public String getTotalDiskCapacity() {
        return TotalDiskCapacity;
    }

    public String getTotalMemory() {
        return TotalMemory;
    }

    public String getUniqueId() {
        return UniqueId;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Parameter names differ from the capitalized field names only in the first letter, which is
     * why the assignment needs no this prefix; renaming a parameter to match its field exactly
     * would turn the line into a self-assignment and leave the field unset.
     */
    public void setAndroidId(String androidId) {
        AndroidId = androidId;
    }

    public void setAppReadableVersion(String appReadableVersion) {
        AppReadableVersion = appReadableVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public void setApplicationName(String applicationName) {
        ApplicationName = applicationName;
    }

    public void setBuildNumber(String buildNumber) {
        BuildNumber = buildNumber;
    }

    public void setBundleId(String bundleId) {
        BundleId = bundleId;
    }

    public void setCarrier(String carrier) {
        Carrier = carrier;
    }

    public void setChannel(String channel) {
        Channel = channel;
    }

    public void setDeviceBrand(String deviceBrand) {
        DeviceBrand = deviceBrand;
    }

    public void setDeviceModel(String deviceModel) {
        DeviceModel = deviceModel;
    }

    public void setDeviceVersion(String deviceVersion) {
        DeviceVersion = deviceVersion;
    }

    public void setFirstInstallTime(String firstInstallTime) {
        FirstInstallTime = firstInstallTime;
    }

    public void setFontScale(String fontScale) {
        FontScale = fontScale;
    }

    public void setFreeDiskStorage(String freeDiskStorage) {
        FreeDiskStorage = freeDiskStorage;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        LastUpdateTime = lastUpdateTime;
    }

    public void setMacAddress(String macAddress) {
        MacAddress = macAddress;
    }

    public void setManufacturer(String manufacturer) {
        Manufacturer = manufacturer;
    }

    public void setMaxMemory(String maxMemory) {
        MaxMemory = maxMemory;
    }

    /**
     * Passing null here replaces the empty-string default with null.
     */
    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    /**
     * Overrides the android default set on the field; passing null clears it.
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSystemName(String systemName) {
        SystemName = systemName;
    }

    public void setSystemVersion(String systemVersion) {
        SystemVersion = systemVersion;
    }

    public void setTotalDiskCapacity(String totalDiskCapacity) {
        TotalDiskCapacity = totalDiskCapacity;
    }

    public void setTotalMemory(String totalMemory) {
        TotalMemory = totalMemory;
    }

    public void setUniqueId(String uniqueId) {
        UniqueId = uniqueId;
    }

    /**
     * Replaces the value taken from AppConfig.appInfo for this instance only.
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
