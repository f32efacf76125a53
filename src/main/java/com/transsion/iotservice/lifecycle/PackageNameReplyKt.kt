/*
 * Builds PackageNameReply protobuf messages through a Kotlin DSL block. The top-level function
 * gives the block a Dsl over a fresh builder, and the copy extension gives it one over this
 * message's toBuilder(); either way the block edits that builder and _build returns the message.
 * Dsl keeps the builder private and forwards only the one string field.
 */
package com.transsion.iotservice.lifecycle

/**
 * A leading hyphen is not legal in a Java identifier, so Java code cannot call this function by
 * that name.
 */
@kotlin.jvm.JvmName("-initializepackageNameReply")
public inline fun packageNameReply(block: PackageNameReplyKt.`Dsl`.() -> kotlin.Unit): com.transsion.iotservice.lifecycle.PackageNameReply =
  PackageNameReplyKt.`Dsl`._create(com.transsion.iotservice.lifecycle.PackageNameReply.`newBuilder`()).apply { block() }._build()
public object PackageNameReplyKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class `Dsl` private constructor(
    private val `_builder`: com.transsion.iotservice.lifecycle.PackageNameReply.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun `_create`(builder: com.transsion.iotservice.lifecycle.PackageNameReply.Builder):
          PackageNameReplyKt.`Dsl` = PackageNameReplyKt.`Dsl`(builder)
    }

    /**
     * PublishedApi lets the public inline functions reach this internal member once they are
     * inlined into caller code.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun `_build`(): com.transsion.iotservice.lifecycle.PackageNameReply =
      `_builder`.build()

    public var `packageNameReply`: kotlin.String
      @JvmName("getPackageNameReply")
      get() = `_builder`.getPackageNameReply()
      @JvmName("setPackageNameReply")
      set(`value`) {
        `_builder`.setPackageNameReply(`value`)
      }

    public fun clearPackageNameReply() {
      `_builder`.clearPackageNameReply()
    }
  }
}
/**
 * The receiver stays unchanged, because only the builder from toBuilder() is edited.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.transsion.iotservice.lifecycle.PackageNameReply.copy(block: PackageNameReplyKt.`Dsl`.() -> kotlin.Unit): com.transsion.iotservice.lifecycle.PackageNameReply =
  PackageNameReplyKt.`Dsl`._create(this.toBuilder()).apply { block() }._build()
