/*
 * Builds Port messages through the Dsl wrapper, where a block sets fields on a builder before
 * _build turns it into a message.
 */
package com.transsion.iotservice.iotcard.proto

/**
 * Begins from newBuilder, so any field the block does not set keeps its protobuf default.
 */
@JvmName("-initializeport")
public inline fun port(block: com.transsion.iotservice.iotcard.proto.PortKt.Dsl.() -> kotlin.Unit): com.transsion.iotservice.iotcard.proto.Port =
  com.transsion.iotservice.iotcard.proto.PortKt.Dsl._create(com.transsion.iotservice.iotcard.proto.Port.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
@Suppress("UNCHECKED_CAST")
public inline fun com.transsion.iotservice.iotcard.proto.Port.copy(block: com.transsion.iotservice.iotcard.proto.PortKt.Dsl.() -> kotlin.Unit): com.transsion.iotservice.iotcard.proto.Port =
  com.transsion.iotservice.iotcard.proto.PortKt.Dsl._create(this.toBuilder()).apply { block() }._build()
