/*
 * Selects Celsius or Fahrenheit as the temperature unit.
 */
package com.transsion.wearablelinksdk.bean;

import core.KotlinMetadata;

@KotlinMetadata
public enum TemperatureFormat {
    TEMPERATURE_CELSIUS,
    TEMPERATURE_FAHRENHEIT
}
