package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

public enum Gender
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * The declaration order must match the value order in the enum descriptor, because
   * getValueDescriptor and valueOf(desc) index by position.
   */
  SECRET(0),
  FEMALE(1),
  MALE(2),
  /**
   * Stands for any wire number outside 0..2. It is kept last so the ordinals of the known values
   * line up with their descriptor indices.
   */
  UNRECOGNIZED(-1),
  ;

  static {
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 0,
      /* suffix= */ "",
      Gender.class.getName());
  }
  /**
   * <pre>
   * 未知
   * </pre>
   *
   * <code>SECRET = 0;</code>
   */
  public static final int SECRET_VALUE = 0;
  /**
   * <pre>
   * 女
   * </pre>
   *
   * <code>FEMALE = 1;</code>
   */
  public static final int FEMALE_VALUE = 1;
  /**
   * <pre>
   * 男
   * </pre>
   *
   * <code>MALE = 2;</code>
   */
  public static final int MALE_VALUE = 2;


  public final int getNumber() {
    // UNRECOGNIZED has no wire number of its own, so asking for one throws rather than returning
    // -1.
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
  public static Gender valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static Gender forNumber(int value) {
    // Unknown numbers give null, not UNRECOGNIZED, so callers must check. For example,
    // forNumber(3) returns null.
    switch (value) {
      case 0: return SECRET;
      case 1: return FEMALE;
      case 2: return MALE;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<Gender>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      Gender> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<Gender>() {
          public Gender findValueByNumber(int number) {
            return Gender.forNumber(number);
          }
        };

  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalStateException(
          "Can't get the descriptor of an unrecognized enum value.");
    }
    // This works because ordinals 0, 1 and 2 equal the descriptor indices of SECRET, FEMALE and
    // MALE.
    return getDescriptor().getValues().get(ordinal());
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    // Gender is declared in the same file as SyncInfo, as its first enum type. Moving it changes
    // this index.
    return com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.SyncInfo.getDescriptor().getEnumTypes().get(0);
  }

  private static final Gender[] VALUES = values();

  public static Gender valueOf(
      com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    if (desc.getType() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    // Index -1 marks a value the descriptor does not know. It maps to UNRECOGNIZED instead of
    // indexing VALUES out of bounds.
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    return VALUES[desc.getIndex()];
  }

  private final int value;

  private Gender(int value) {
    this.value = value;
  }
}
