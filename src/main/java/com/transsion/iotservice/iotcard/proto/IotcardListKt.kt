package com.transsion.iotservice.iotcard.proto

object IotcardListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.transsion.iotservice.iotcard.proto.IotcardList.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.transsion.iotservice.iotcard.proto.IotcardList.Builder): Dsl = Dsl(builder)
    }

    /**
     * The returned message is immutable; later edits to this builder do not change it.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.transsion.iotservice.iotcard.proto.IotcardList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class IotcardBeanProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * Repeated field `iotcardBean`.
     */
     val iotcardBean: com.google.protobuf.kotlin.DslList<com.transsion.iotservice.iotcard.proto.IotcardBean, IotcardBeanProxy>
      /**
       * Each read wraps the builder's current list in a new DslList; edits go through the
       * extension functions below, not the list.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.iotcardBeanList
      )
    /**
     * Repeated field `iotcardBean`.
     * @param value The iotcardBean to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addIotcardBean")
    fun com.google.protobuf.kotlin.DslList<com.transsion.iotservice.iotcard.proto.IotcardBean, IotcardBeanProxy>.add(value: com.transsion.iotservice.iotcard.proto.IotcardBean) {
      _builder.addIotcardBean(value)
    }
    /**
     * Repeated field `iotcardBean`.
     * @param value The iotcardBean to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignIotcardBean")
    @Suppress("NOTHING_TO_INLINE")
    inline fun com.google.protobuf.kotlin.DslList<com.transsion.iotservice.iotcard.proto.IotcardBean, IotcardBeanProxy>.plusAssign(value: com.transsion.iotservice.iotcard.proto.IotcardBean) {
      // Lets callers write iotcardBean += value; same effect as add.
      add(value)
    }
    /**
     * Repeated field `iotcardBean`.
     * @param values The iotcardBean to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllIotcardBean")
    fun com.google.protobuf.kotlin.DslList<com.transsion.iotservice.iotcard.proto.IotcardBean, IotcardBeanProxy>.addAll(values: kotlin.collections.Iterable<com.transsion.iotservice.iotcard.proto.IotcardBean>) {
      // Appends in iteration order after existing entries; an empty iterable leaves the list
      // unchanged.
      _builder.addAllIotcardBean(values)
    }
    /**
     * Repeated field `iotcardBean`.
     * @param values The iotcardBean to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllIotcardBean")
    @Suppress("NOTHING_TO_INLINE")
    inline fun com.google.protobuf.kotlin.DslList<com.transsion.iotservice.iotcard.proto.IotcardBean, IotcardBeanProxy>.plusAssignAll(values: kotlin.collections.Iterable<com.transsion.iotservice.iotcard.proto.IotcardBean>) {
      // Lets callers write iotcardBean += values; same effect as addAll.
      addAll(values)
    }
    /**
     * Repeated field `iotcardBean`.
     * @param index The index to set the value at.
     * @param value The iotcardBean to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setIotcardBean")
    fun com.google.protobuf.kotlin.DslList<com.transsion.iotservice.iotcard.proto.IotcardBean, IotcardBeanProxy>.set(index: kotlin.Int, value: com.transsion.iotservice.iotcard.proto.IotcardBean) {
      // Replaces the entry at index, which must lie in 0 until the current size, or the builder
      // throws IndexOutOfBoundsException.
      _builder.setIotcardBean(index, value)
    }
    /**
     * Repeated field `iotcardBean`.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearIotcardBean")
    fun com.google.protobuf.kotlin.DslList<com.transsion.iotservice.iotcard.proto.IotcardBean, IotcardBeanProxy>.clear() {
      // Removes every entry, so a built IotcardList then has zero iotcardBean items.
      _builder.clearIotcardBean()
    }


  }
}
