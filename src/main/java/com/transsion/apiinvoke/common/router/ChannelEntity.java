/*
 * Describes a call channel: its name, package, class, the API names it serves and an auto-connect
 * flag. Factory methods build remote or local channels. isClientConnectChannel tells clients from
 * servers by whether the service list is empty, and isInChannel looks an API name up in that list.
 */
package com.transsion.apiinvoke.common.router;

import java.util.Arrays;
import java.util.Objects;

/**
 * 通道
 */
public class ChannelEntity {
    /**
     * 通道名称
     */
    public String     channelName;
    /**
     * 通道所在包名
     */
    public String     packageName;
    /**
     * 通道所在类
     */
    public String     className;
    /**
     * 本通道连接到哪些Service
     */
    public String[]   channelService;
    /**
     * 是否自动连接
     */
    public boolean    autoConnect = true;

    /**
     * 创建通道
     */
    public static ChannelEntity createChannel(String channelName, String packageName, String className,
            String[] service) {
        // This overload sets autoConnect to true.
        return createChannel(channelName, packageName, className, service, true);
    }

    /**
     * 创建本地的通道
     */
    public static ChannelEntity createLocalChannel(String channelName) {
        ChannelEntity entity = new ChannelEntity();
        entity.channelName = channelName;
        entity.packageName = "";
        entity.className = "";
        // The empty service array makes isClientConnectChannel true whenever the name is not
        // empty.
        entity.channelService = new String[0];
        entity.autoConnect = true;
        return entity;
    }

    /**
     * 创建通道
     */
    public static ChannelEntity createChannel(String channelName, String packageName, String className, String[] service,
            boolean autoConnect) {
        ChannelEntity entity = new ChannelEntity();
        entity.channelName = channelName;
        entity.packageName = packageName;
        entity.className = className;
        // The caller's array is stored as given (it may be null), and isInChannel locks on this
        // same array object.
        entity.channelService = service;
        entity.autoConnect = autoConnect;
        return entity;
    }

    /**
     * 创建本地Channel
     */
    public static ChannelEntity createLocalChannel(String channelName, String[] service) {
        ChannelEntity entity = new ChannelEntity();
        entity.channelName = channelName;
        entity.packageName = "";
        entity.className = "";
        entity.channelService = service;
        entity.autoConnect = true;
        return entity;
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ChannelEntity that = (ChannelEntity) o;
        // channelService is left out, so channels that differ only in their services compare
        // equal.
        return autoConnect == that.autoConnect
                && Objects.equals(channelName, that.channelName)
                && Objects.equals(packageName, that.packageName)
                && Objects.equals(className, that.className);
    }

    @Override public int hashCode() {
        return Objects.hash(channelName, packageName, className, autoConnect);
    }

    /**
     * 是否是连接通道的客户端
     * @return true: 客户端, false: 服务端
     */
    public boolean isClientConnectChannel() {
        // For example, createLocalChannel("x") gives true, the same call with services {"a"} gives
        // false, and a channel name of "" gives false. A null name counts as non-empty.
        return !"".equals(channelName) && (channelService == null || channelService.length == 0);
    }

    /**
     * 通道中是否包含某个API
     * @param apiName API名称
     * @return true: 包含
     */
    public boolean isInChannel(String apiName) {
        if (channelService == null || channelService.length == 0) {
            return false;
        }
        // The lock is the array itself and only guards this loop.
        synchronized (channelService) {
            for (String channelApi : channelService) {
                // Elements must be non-null or this throws. A null apiName never matches.
                if (channelApi.equals(apiName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override public String toString() {
        return "ChannelEntity{" +
                "channelName='" + channelName + '\'' +
                ", packageName='" + packageName + '\'' +
                ", className='" + className + '\'' +
                ", channelService=" + Arrays.toString(channelService) +
                ", autoConnect=" + autoConnect +
                '}';
    }
}
