/*
 * Holds properties of a device in plain fields with getters and setters; the only logic is two
 * setters that normalise their strings and a toString for logging. Because the class is
 * Serializable, writing it fails if a non-null field holds a value that is not Serializable.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import com.transsion.common.device.DeviceDataUtils;

import java.io.Serializable;
import java.util.List;

import format.StringFormatter;

public class DeviceInfo implements Serializable {
    private String  id;
    private String  type;
    private String  firmwareVersion;
    /**
     * The array is stored and returned by reference, so changes a caller makes to it show up here.
     */
    private byte[]  features;
    private int     bindState;
    private String  mac;
    private Language       language;
    private List<Language> supportedLanguages;
    private int           battery;
    private String  displayingWatchfaceId;
    private int     watchfaceVersion;
    private int     protocolVersion;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DeviceInfo{id='");
        builder.append(id);
        builder.append("', type='");
        builder.append(type);
        builder.append("', firmwareVersion='");
        builder.append(firmwareVersion);

        builder.append("', features=");
        // The ", bindState=" label goes to appendBytes instead of being appended here, so the next
        // line adds only the bindState value.
        DeviceDataUtils.appendBytes(features, builder, ", bindState=");

        builder.append(bindState);
        builder.append(", mac='");
        builder.append(mac);
        builder.append("', language=");
        builder.append(language);

        builder.append(", supportedLanguages=");
        builder.append(supportedLanguages);
        builder.append(", battery=");
        builder.append(battery);
        builder.append(", displayingWatchfaceId='");
        builder.append(displayingWatchfaceId);
        builder.append("', watchfaceVersion=");
        builder.append(watchfaceVersion);

        builder.append(", protocolVersion=");
        return StringFormatter.appendAndBuild(builder, protocolVersion, '}');
    }

    public int getBattery() {
        return battery;
    }

    public int getBindState() {
        return bindState;
    }

    public String getDisplayingWatchfaceId() {
        return displayingWatchfaceId;
    }

    public byte[] getFeatures() {
        return features;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getId() {
        return id;
    }

    public Language getLanguage() {
        return language;
    }

    public String getMac() {
        return mac;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public List<Language> getSupportedLanguages() {
        return supportedLanguages;
    }

    public String getType() {
        return type;
    }

    public int getWatchfaceVersion() {
        return watchfaceVersion;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setBindState(int bindState) {
        this.bindState = bindState;
    }

    /**
     * A null argument is ignored and the old value stays; otherwise the string is stored trimmed,
     * so " 12 " becomes "12".
     */
    public void setDisplayingWatchfaceId(String string) {
        if (string != null) {
            this.displayingWatchfaceId = string.trim();
        }
    }

    /**
     * Keeps the caller's array itself, with no copy.
     */
    public void setFeatures(byte[] features) {
        this.features = features;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    /**
     * A null argument is ignored; otherwise the string is stored uppercase, so "aa:bb" becomes
     * "AA:BB", and toUpperCase uses the default locale.
     */
    public void setMac(String string) {
        if (string != null) {
            this.mac = string.toUpperCase();
        }
    }

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setSupportedLanguages(List<Language> supportedLanguages) {
        this.supportedLanguages = supportedLanguages;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWatchfaceVersion(int watchfaceVersion) {
        this.watchfaceVersion = watchfaceVersion;
    }
}
