/*
 * Two volume directions, with no conversion to WatchMediaAction's int volume codes in this code.
 */
package com.transsion.wearablelinksdk.bean;

import core.KotlinMetadata;

@KotlinMetadata
public enum VolumeAction {
    ACTION_VOLUME_UP,
    ACTION_VOLUME_DOWN
}
