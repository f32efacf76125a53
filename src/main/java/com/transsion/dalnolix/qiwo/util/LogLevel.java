/*
 * Six levels; ordinals follow declaration order, with DEBUG as 0.
 */
package com.transsion.dalnolix.qiwo.util;

import core.m_2;

@m_2
public enum LogLevel {
  DEBUG, INFO, WARN, ERROR, SUCCESS, FAILURE;
}
