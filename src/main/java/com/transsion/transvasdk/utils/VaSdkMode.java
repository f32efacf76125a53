package com.transsion.transvasdk.utils;

/**
 * SDK_NORMAL picks the servers while there is a network and the phone otherwise; SDK_OFFLINE
 * always the phone; SDK_ONLINE always the servers.
 */
public enum VaSdkMode {
    SDK_NORMAL, SDK_OFFLINE, SDK_ONLINE
}
