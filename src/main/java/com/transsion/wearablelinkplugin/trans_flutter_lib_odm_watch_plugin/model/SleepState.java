/*
 * Maps the sleep-state wire numbers 0 to 3 to enum constants and back, and links each constant to
 * its value descriptor in SleepData's file descriptor. forNumber and the internal value map turn a
 * number into a constant, and getNumber goes the other way. Both descriptor lookups rely on each
 * constant's ordinal matching its position in the enum descriptor. UNRECOGNIZED has neither a
 * number nor a descriptor.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

public enum SleepState
    implements com.google.protobuf.ProtocolMessageEnum {
  AWAKE(0),
  LIGHT_SLEEP(1),
  DEEP_SLEEPING(2),
  REM(3),
  /**
   * Has ordinal 4 and value -1. getNumber and getValueDescriptor both throw for it, and forNumber
   * never returns it.
   */
  UNRECOGNIZED(-1),

  ;

  public static final int AWAKE_VALUE = 0;
  public static final int LIGHT_SLEEP_VALUE = 1;
  public static final int DEEP_SLEEPING_VALUE = 2;
  public static final int REM_VALUE = 3;


  @java.lang.Override
  public final int getNumber() {
    // Stops -1 from being returned as if it were a real wire number.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static SleepState valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static SleepState forNumber(int value) {
    // Unknown numbers return null rather than UNRECOGNIZED. For example, forNumber(3) gives REM,
    // while forNumber(7) and forNumber(-1) both give null.
    switch (value) {
      case 0: return AWAKE;
      case 1: return LIGHT_SLEEP;
      case 2: return DEEP_SLEEPING;
      case 3: return REM;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<SleepState>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * A lookup object handed out through internalGetValueMap(). It only forwards to forNumber, so it
   * also returns null for unknown numbers.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      SleepState> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<SleepState>() {
          @java.lang.Override
          public SleepState findValueByNumber(int number) {
            return SleepState.forNumber(number);
          }
        };

  @java.lang.Override
  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    // UNRECOGNIZED's ordinal, 4, has no matching entry among the descriptor's values, so the
    // lookup below would fail.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalStateException(
          "Can't get the descriptor of an unrecognized enum value.");
    }
    // Relies on declaration order: LIGHT_SLEEP has ordinal 1 and maps to value descriptor 1.
    return getDescriptor().getValues().get(ordinal());
  }
  @java.lang.Override
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    // Returns the first enum type of the SleepData file. Calling this triggers SleepData's
    // initialization if it has not already run.
    return com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.SleepData.getDescriptor().getEnumTypes().get(0);
  }

  /**
   * Cached once, because values() returns a fresh array copy on every call.
   */
  private static final SleepState[] VALUES = values();

  public static SleepState valueOf(
      com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    if (desc.getType() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    // A descriptor index of -1 maps to UNRECOGNIZED instead of being used to index VALUES.
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    // Otherwise the index is used as an ordinal. For example, index 2 gives DEEP_SLEEPING.
    return VALUES[desc.getIndex()];
  }

  private final int value;

  private SleepState(int value) {
    this.value = value;
  }

  static {
    // Throws during enum initialization if the protobuf runtime is not compatible with 4.27.0.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 0,
      /* suffix= */ "",
      SleepState.class.getName());
  }
}
