/*
 * Creation and copy helpers for SwitchClickAction messages; both are inline, so the block runs in
 * the caller's frame against the builder the Dsl wraps.
 */
package com.transsion.iotservice.iotcard.proto

@JvmName("-initializeswitchClickAction")
public inline fun switchClickAction(block: com.transsion.iotservice.iotcard.proto.SwitchClickActionKt.Dsl.() -> kotlin.Unit): com.transsion.iotservice.iotcard.proto.SwitchClickAction =
  com.transsion.iotservice.iotcard.proto.SwitchClickActionKt.Dsl._create(com.transsion.iotservice.iotcard.proto.SwitchClickAction.newBuilder()).apply { block() }._build()
/**
 * Copying through toBuilder means only the fields the block sets differ from the receiver.
 */
@kotlin.jvm.JvmSynthetic
@Suppress("UNCHECKED_CAST")
public inline fun com.transsion.iotservice.iotcard.proto.SwitchClickAction.copy(block: com.transsion.iotservice.iotcard.proto.SwitchClickActionKt.Dsl.() -> kotlin.Unit): com.transsion.iotservice.iotcard.proto.SwitchClickAction =
  com.transsion.iotservice.iotcard.proto.SwitchClickActionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
