/*
 * Combines the sender and receiver interfaces into one device type and adds no members of its own.
 */
package com.transsion.wearablelinksdk;

import core.KotlinMetadata;

@KotlinMetadata
public interface ITransHealthDevice extends ITransHealthDeviceSender, ITransHealthDeviceReceiver {
}
