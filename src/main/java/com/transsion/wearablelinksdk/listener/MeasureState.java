/*
 * Lists three measurement states: unknown, busy, or low battery.
 */
package com.transsion.wearablelinksdk.listener;

import core.m_2;

@m_2
public enum MeasureState {
    UNKNOWN,
    BUSY,
    LOW_BATTERY
}
