/*
 * Lists four sales market codes, OP, IN, TR and RU, in ordinal order 0 to 3.
 */
package com.transsion.wearablelinksdk.bean;

import core.KotlinMetadata;

@KotlinMetadata
public enum TransSalesMarket {
    OP,
    IN,
    TR,
    RU
}
