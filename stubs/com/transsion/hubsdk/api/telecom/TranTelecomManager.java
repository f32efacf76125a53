// Stand-in for the phone maker's OS telecom service behind the hub SDK
// (com.transsion.hubsdk.api.telecom.TranTelecomManager): this host has no call in progress, so there is
// no call to end.
package com.transsion.hubsdk.api.telecom;

public class TranTelecomManager {
  public boolean endCall() {
    return false;
  }
}
