package com.transsion.common.flutter

/**
 * Marker interface for platform views.
 */
interface PlatformMarker
