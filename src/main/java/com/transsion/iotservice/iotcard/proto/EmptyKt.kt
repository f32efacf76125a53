/*
 * Wraps an Empty protobuf builder in a Kotlin DSL scope, which can be made only through _create
 * and is turned into the message with _build.
 */
package com.transsion.iotservice.iotcard.proto

public object EmptyKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.transsion.iotservice.iotcard.proto.Empty.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.transsion.iotservice.iotcard.proto.Empty.Builder): Dsl = Dsl(builder)
    }

    /**
     * Ends the DSL scope by building the wrapped builder into the message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.transsion.iotservice.iotcard.proto.Empty = _builder.build()
  }
}
