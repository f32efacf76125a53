/*
 * Creates PackageName messages from a DSL block, starting either empty through newBuilder or from
 * an existing message through toBuilder.
 */
package com.transsion.iotservice.iotcard.proto

@JvmName("-initializepackageName")
public inline fun packageName(block: com.transsion.iotservice.iotcard.proto.PackageNameKt.Dsl.() -> kotlin.Unit): com.transsion.iotservice.iotcard.proto.PackageName =
  com.transsion.iotservice.iotcard.proto.PackageNameKt.Dsl._create(com.transsion.iotservice.iotcard.proto.PackageName.newBuilder()).apply { block() }._build()
/**
 * JvmSynthetic hides this from Java callers; the result is a new message and the receiver stays
 * unchanged.
 */
@kotlin.jvm.JvmSynthetic
@Suppress("UNCHECKED_CAST")
public inline fun com.transsion.iotservice.iotcard.proto.PackageName.copy(block: com.transsion.iotservice.iotcard.proto.PackageNameKt.Dsl.() -> kotlin.Unit): com.transsion.iotservice.iotcard.proto.PackageName =
  com.transsion.iotservice.iotcard.proto.PackageNameKt.Dsl._create(this.toBuilder()).apply { block() }._build()
