package com.transsion.transvasdk.utils;

/**
 * SDK_NORMAL uses the on-device paths where they exist; SDK_ONLINE only the servers.
 */
public enum VaSdkMode {
    SDK_NORMAL, SDK_ONLINE
}
