/*
 * Declares an empty final class with no fields or methods.
 */
package com.transsion.hubsdk.api.net.wifi;

public final class WifiApi {
}
