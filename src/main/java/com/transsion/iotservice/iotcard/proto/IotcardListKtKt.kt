/*
 * Builds IotcardList messages with a DSL block: Dsl._create wraps a builder, the block edits it,
 * and _build returns the message.
 */
package com.transsion.iotservice.iotcard.proto

@JvmName("-initializeiotcardList")
public inline fun iotcardList(block: com.transsion.iotservice.iotcard.proto.IotcardListKt.Dsl.() -> kotlin.Unit): com.transsion.iotservice.iotcard.proto.IotcardList =
  com.transsion.iotservice.iotcard.proto.IotcardListKt.Dsl._create(com.transsion.iotservice.iotcard.proto.IotcardList.newBuilder()).apply { block() }._build()
/**
 * Starting from toBuilder, any field the block leaves alone keeps the receiver's value.
 */
@kotlin.jvm.JvmSynthetic
@Suppress("UNCHECKED_CAST")
public inline fun com.transsion.iotservice.iotcard.proto.IotcardList.copy(block: com.transsion.iotservice.iotcard.proto.IotcardListKt.Dsl.() -> kotlin.Unit): com.transsion.iotservice.iotcard.proto.IotcardList =
  com.transsion.iotservice.iotcard.proto.IotcardListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
