/*
 * Parameterless marker annotation kept only in source, absent from compiled classes.
 */
package com.lormeza.syncservice.ble.uuid

@Retention(AnnotationRetention.SOURCE)
annotation class SourceMarkerFifteen
