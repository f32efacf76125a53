/*
 * Selects either a 12-hour or a 24-hour clock format.
 */
package com.transsion.wearablelinksdk.bean;

import core.KotlinMetadata;

@KotlinMetadata
public enum TimeFormat {
    TIME_FORMAT_12,
    TIME_FORMAT_24
}
