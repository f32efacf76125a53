/*
 * Builds PackageNameRequest protobuf messages with a Kotlin DSL. packageNameRequest starts from
 * newBuilder() and copy starts from an existing message's toBuilder(); both run the caller's block
 * on a Dsl wrapping that builder, then _build returns the message. The Dsl exposes only the single
 * string field and its clear call.
 */
package com.transsion.iotservice.lifecycle

@kotlin.jvm.JvmName("-initializepackageNameRequest")
public inline fun packageNameRequest(block: PackageNameRequestKt.`Dsl`.() -> kotlin.Unit): com.transsion.iotservice.lifecycle.PackageNameRequest =
  PackageNameRequestKt.`Dsl`._create(com.transsion.iotservice.lifecycle.PackageNameRequest.`newBuilder`()).apply { block() }._build()
public object PackageNameRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class `Dsl` private constructor(
    private val `_builder`: com.transsion.iotservice.lifecycle.PackageNameRequest.Builder
  ) {
    public companion object {
      /**
       * Internal but PublishedApi, so the inlined public entry points can wrap their builder in a
       * Dsl.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun `_create`(builder: com.transsion.iotservice.lifecycle.PackageNameRequest.Builder):
          PackageNameRequestKt.`Dsl` = PackageNameRequestKt.`Dsl`(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun `_build`(): com.transsion.iotservice.lifecycle.PackageNameRequest =
      `_builder`.build()

    public var `packageNameRequest`: kotlin.String
      @JvmName("getPackageNameRequest")
      get() = `_builder`.getPackageNameRequest()
      @JvmName("setPackageNameRequest")
      set(`value`) {
        `_builder`.setPackageNameRequest(`value`)
      }

    /**
     * Resets the field to its protobuf default.
     */
    public fun clearPackageNameRequest() {
      `_builder`.clearPackageNameRequest()
    }
  }
}
/**
 * Returns a new message and leaves the receiver untouched, since the block edits only its builder
 * copy.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.transsion.iotservice.lifecycle.PackageNameRequest.copy(block: PackageNameRequestKt.`Dsl`.() -> kotlin.Unit): com.transsion.iotservice.lifecycle.PackageNameRequest =
  PackageNameRequestKt.`Dsl`._create(this.toBuilder()).apply { block() }._build()
