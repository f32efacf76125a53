/*
 * Enumerates seven error kinds, from None to Other, which are compared by identity like any enum
 * constants.
 */
package com.transsion.wearablelinksdk.bean;

import core.KotlinMetadata;

@KotlinMetadata
public enum THDError {
    None,
    Disconnected,
    Busy,
    Timeout,
    Interrupted,
    NotEnoughSpace,
    Other
}
