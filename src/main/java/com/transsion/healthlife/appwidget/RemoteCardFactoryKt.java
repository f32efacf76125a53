/*
 * Integer codes 0 to 7, one per card kind, held as compile-time constants so callers can switch on
 * them.
 */
package com.transsion.healthlife.appwidget;

import core.m_2;

/**
 * 卡片种类
 */
@m_2
public final class RemoteCardFactoryKt {
    public static final int CARD_PAGER = 0;
    public static final int CARD_OPEN_APP = 1;
    public static final int CARD_SPORT_CONTROL = 2;
    public static final int CARD_SPORT_DETAIL = 3;
    public static final int CARD_SPORT_CONFIRM = 4;
    public static final int CARD_THREE_CIRCLE_ANIM = 5;
    public static final int CARD_SINGLE_CIRCLE_ANIM = 6;
    public static final int CARD_SINGLE_CIRCLE_TEXT = 7;
}
