/*
 * Offers an extension-registration hook; its empty body leaves any given registry unchanged.
 */
package com.transsion.iotservice.lifecycle;

import com.google.protobuf.ExtensionRegistryLite;

public final class LifecycleService {
  private LifecycleService() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
