/*
 * A closed set of four market constants, with no fields or methods.
 */
package com.transsion.spi.devicemanager.bean;

import core.KotlinMetadata;

@KotlinMetadata
public enum TransSalesMarket {
    IN,
    TR,
    RU,
    OP,
}
