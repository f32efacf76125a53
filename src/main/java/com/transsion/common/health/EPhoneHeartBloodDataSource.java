/*
 * Enumerates where heart and blood readings come from: unset, watch or phone.
 */
package com.transsion.common.health;

import core.m_2;

@m_2
public enum EPhoneHeartBloodDataSource {
    NOT_SET,
    WATCH,
    PHONE
}
