package com.transsion.iotcardsdk;

/**
 * A final class with no members, so it cannot be extended.
 */
public final class IotCardConstants {
}
