@file:kotlin.jvm.JvmName("IotcardBeanKtKt")

package com.transsion.iotservice.iotcard.proto

/**
 * Protobuf type `IotcardBean`
 */
@kotlin.jvm.JvmName("-initializeiotcardBean")
public inline fun iotcardBean(block: com.transsion.iotservice.iotcard.proto.IotcardBeanKt.Dsl.() -> kotlin.Unit):
    com.transsion.iotservice.iotcard.proto.IotcardBean =
  com.transsion.iotservice.iotcard.proto.IotcardBeanKt.Dsl._create(com.transsion.iotservice.iotcard.proto.IotcardBean.newBuilder()).apply { block() }._build()
/**
 * Protobuf type `IotcardBean`
 */
public inline fun com.transsion.iotservice.iotcard.proto.IotcardBean.copy(block: com.transsion.iotservice.iotcard.proto.IotcardBeanKt.Dsl.() -> kotlin.Unit): com.transsion.iotservice.iotcard.proto.IotcardBean =
  com.transsion.iotservice.iotcard.proto.IotcardBeanKt.Dsl._create(this.toBuilder()).apply { block() }._build()
