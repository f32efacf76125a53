@file:kotlin.jvm.JvmName("EmptyKtKt")

package com.transsion.iotservice.iotcard.proto

/**
 * Protobuf type `Empty`
 */
@kotlin.jvm.JvmName("-initializeempty")
public inline fun empty(block: com.transsion.iotservice.iotcard.proto.EmptyKt.Dsl.() -> kotlin.Unit):
    com.transsion.iotservice.iotcard.proto.Empty =
  com.transsion.iotservice.iotcard.proto.EmptyKt.Dsl._create(com.transsion.iotservice.iotcard.proto.Empty.newBuilder()).apply { block() }._build()
/**
 * Protobuf type `Empty`
 */
public inline fun com.transsion.iotservice.iotcard.proto.Empty.copy(block: com.transsion.iotservice.iotcard.proto.EmptyKt.Dsl.() -> kotlin.Unit): com.transsion.iotservice.iotcard.proto.Empty =
  com.transsion.iotservice.iotcard.proto.EmptyKt.Dsl._create(this.toBuilder()).apply { block() }._build()
