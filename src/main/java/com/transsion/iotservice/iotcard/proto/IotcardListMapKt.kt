/*
 * Gives IotcardListMap two entry points that wrap a builder in the Dsl, run the caller's block on
 * it and return what _build produces.
 */
package com.transsion.iotservice.iotcard.proto

/**
 * A JVM name starting with a hyphen is not a valid Java identifier, so Java source cannot call
 * this by name.
 */
@JvmName("-initializeiotcardListMap")
public inline fun iotcardListMap(block: com.transsion.iotservice.iotcard.proto.IotcardListMapKt.Dsl.() -> kotlin.Unit): com.transsion.iotservice.iotcard.proto.IotcardListMap =
  com.transsion.iotservice.iotcard.proto.IotcardListMapKt.Dsl._create(com.transsion.iotservice.iotcard.proto.IotcardListMap.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
@Suppress("UNCHECKED_CAST")
public inline fun com.transsion.iotservice.iotcard.proto.IotcardListMap.copy(block: com.transsion.iotservice.iotcard.proto.IotcardListMapKt.Dsl.() -> kotlin.Unit): com.transsion.iotservice.iotcard.proto.IotcardListMap =
  com.transsion.iotservice.iotcard.proto.IotcardListMapKt.Dsl._create(this.toBuilder()).apply { block() }._build()
