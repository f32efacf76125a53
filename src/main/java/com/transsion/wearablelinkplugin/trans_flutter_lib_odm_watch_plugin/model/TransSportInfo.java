package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 *体育运动记录指标信息
 * </pre>
 *
 * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportInfo}
 */
public final class TransSportInfo extends
        GeneratedMessage implements
        TransSportInfoOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // Checks the protobuf runtime on the classpath against the version this class requires. It
    // throws during class initialization if they are incompatible, so a mismatch fails on first
    // use rather than during parsing.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 0,
      /* suffix= */ "",
      TransSportInfo.class.getName());
  }
  // Use TransSportInfo.newBuilder() to construct.
  private TransSportInfo(GeneratedMessage.Builder<?> builder) {
    // Fields are filled afterwards by Builder.buildPartial0; this call only sets up the
    // unknown-field storage.
    super(builder);
  }
  /**
   * Only used for DEFAULT_INSTANCE. Every field keeps its proto default, and heartRateData is the
   * shared EMPTY string, never null.
   */
  private TransSportInfo() {
    heartRateData_ = com.google.protobuf.ByteString.EMPTY;
    type_ = 0;
    state_ = 0;
    sportAction_ = 0;
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return SportInfo.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportInfo_descriptor;
  }

  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table is filled lazily on first reflective access, for this class and its
    // Builder together.
    return SportInfo.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportInfo_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            TransSportInfo.class, TransSportInfo.Builder.class);
  }

  public static final int STARTTIME_FIELD_NUMBER = 1;
  private int startTime_ = 0;
  /**
   * <pre>
   *该条体育运动数据的起始时间
   * </pre>
   *
   * <code>int32 startTime = 1;</code>
   * @return The startTime.
   */
  @Override
  public int getStartTime() {
    return startTime_;
  }

  public static final int ENDTIME_FIELD_NUMBER = 2;
  private int endTime_ = 0;
  /**
   * <pre>
   *该条体育运动数据的结束时间
   * </pre>
   *
   * <code>int32 endTime = 2;</code>
   * @return The endTime.
   */
  @Override
  public int getEndTime() {
    return endTime_;
  }

  public static final int VALIDTIME_FIELD_NUMBER = 3;
  private int validTime_ = 0;
  /**
   * <pre>
   *体育运动时间
   * </pre>
   *
   * <code>int32 validTime = 3;</code>
   * @return The validTime.
   */
  @Override
  public int getValidTime() {
    return validTime_;
  }

  public static final int TYPE_FIELD_NUMBER = 4;
  private int type_ = 0;
  /**
   * <pre>
   *体育运动类型
   * </pre>
   *
   * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportType type = 4;</code>
   * @return The enum numeric value on the wire for type.
   */
  @Override public int getTypeValue() {
    return type_;
  }
  /**
   * <pre>
   *体育运动类型
   * </pre>
   *
   * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportType type = 4;</code>
   * @return The type.
   */
  @Override public TransSportType getType() {
    // forNumber returns null for a number TransSportType does not define. That case is reported as
    // UNRECOGNIZED instead of null, and the raw number stays available from getTypeValue.
    TransSportType result = TransSportType.forNumber(type_);
    return result == null ? TransSportType.UNRECOGNIZED : result;
  }

  public static final int STEPS_FIELD_NUMBER = 5;
  private int steps_ = 0;
  /**
   * <pre>
   *运动步数
   * </pre>
   *
   * <code>int32 steps = 5;</code>
   * @return The steps.
   */
  @Override
  public int getSteps() {
    return steps_;
  }

  public static final int DISTANCE_FIELD_NUMBER = 6;
  private int distance_ = 0;
  /**
   * <pre>
   *运动距离
   * </pre>
   *
   * <code>int32 distance = 6;</code>
   * @return The distance.
   */
  @Override
  public int getDistance() {
    return distance_;
  }

  public static final int CALORIES_FIELD_NUMBER = 7;
  private int calories_ = 0;
  /**
   * <pre>
   *运动消耗卡路里
   * </pre>
   *
   * <code>int32 calories = 7;</code>
   * @return The calories.
   */
  @Override
  public int getCalories() {
    return calories_;
  }

  public static final int HEARTRATEDATA_FIELD_NUMBER = 8;
  private com.google.protobuf.ByteString heartRateData_ = com.google.protobuf.ByteString.EMPTY;
  /**
   * <pre>
   *心跳
   * </pre>
   *
   * <code>bytes heartRateData = 8;</code>
   * @return The heartRateData.
   */
  @Override
  public com.google.protobuf.ByteString getHeartRateData() {
    return heartRateData_;
  }

  public static final int GAP_FIELD_NUMBER = 9;
  private int gap_ = 0;
  /**
   * <pre>
   *时间间距,不知道意义
   * </pre>
   *
   * <code>int32 gap = 9;</code>
   * @return The gap.
   */
  @Override
  public int getGap() {
    return gap_;
  }

  public static final int STATE_FIELD_NUMBER = 10;
  private int state_ = 0;
  /**
   * <pre>
   *测量状态
   * </pre>
   *
   * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonMeasureState state = 10;</code>
   * @return The enum numeric value on the wire for state.
   */
  @Override public int getStateValue() {
    return state_;
  }
  /**
   * <pre>
   *测量状态
   * </pre>
   *
   * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonMeasureState state = 10;</code>
   * @return The state.
   */
  @Override public TransCommonMeasureState getState() {
    // An unknown state number maps to UNRECOGNIZED, not null.
    TransCommonMeasureState result = TransCommonMeasureState.forNumber(state_);
    return result == null ? TransCommonMeasureState.UNRECOGNIZED : result;
  }

  public static final int SPORTACTION_FIELD_NUMBER = 11;
  private int sportAction_ = 0;
  /**
   * <pre>
   *运动动作
   * </pre>
   *
   * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportAction sportAction = 11;</code>
   * @return The enum numeric value on the wire for sportAction.
   */
  @Override public int getSportActionValue() {
    return sportAction_;
  }
  /**
   * <pre>
   *运动动作
   * </pre>
   *
   * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportAction sportAction = 11;</code>
   * @return The sportAction.
   */
  @Override public TransSportAction getSportAction() {
    // An unknown action number maps to UNRECOGNIZED, not null.
    TransSportAction result = TransSportAction.forNumber(sportAction_);
    return result == null ? TransSportAction.UNRECOGNIZED : result;
  }

  /**
   * -1 means not yet checked, 1 means initialized and 0 means not initialized. With no required
   * fields, the first call always stores 1.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // A field equal to its default is not written, and a reader that finds it absent gets the same
    // default back. This is why zero, an empty byte string and the default enum value cannot be
    // told apart from "never set".
    if (startTime_ != 0) {
      output.writeInt32(1, startTime_);
    }
    if (endTime_ != 0) {
      output.writeInt32(2, endTime_);
    }
    if (validTime_ != 0) {
      output.writeInt32(3, validTime_);
    }
    // WALK_TYPE's number is treated as the unset value for type and is never written. The same
    // rule applies to ON_MEASURING for state and to ACTION_SPORT_START for sportAction below.
    if (type_ != TransSportType.WALK_TYPE.getNumber()) {
      output.writeEnum(4, type_);
    }
    if (steps_ != 0) {
      output.writeInt32(5, steps_);
    }
    if (distance_ != 0) {
      output.writeInt32(6, distance_);
    }
    if (calories_ != 0) {
      output.writeInt32(7, calories_);
    }
    if (!heartRateData_.isEmpty()) {
      output.writeBytes(8, heartRateData_);
    }
    if (gap_ != 0) {
      output.writeInt32(9, gap_);
    }
    if (state_ != TransCommonMeasureState.ON_MEASURING.getNumber()) {
      output.writeEnum(10, state_);
    }
    if (sportAction_ != TransSportAction.ACTION_SPORT_START.getNumber()) {
      output.writeEnum(11, sportAction_);
    }
    // Unknown fields go last, after all known fields in ascending field-number order.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first call. After that the cached size is returned, because a
    // built message's fields never change. writeTo and this method must test exactly the same
    // conditions, or length-prefixed output will disagree with the bytes actually written.
    int size = memoizedSize;
    if (size != -1) return size;

    // Each field costs one tag byte plus its value. For example, startTime_ = 150 needs one tag
    // byte and two varint bytes, so 3 bytes. A negative int32 is sign-extended to 64 bits and
    // always takes 10 value bytes, so startTime_ = -1 costs 11 bytes.
    size = 0;
    if (startTime_ != 0) {
      size += CodedOutputStream.computeInt32Size(1, startTime_);
    }
    if (endTime_ != 0) {
      size += CodedOutputStream.computeInt32Size(2, endTime_);
    }
    if (validTime_ != 0) {
      size += CodedOutputStream.computeInt32Size(3, validTime_);
    }
    if (type_ != TransSportType.WALK_TYPE.getNumber()) {
      size += CodedOutputStream.computeEnumSize(4, type_);
    }
    if (steps_ != 0) {
      size += CodedOutputStream.computeInt32Size(5, steps_);
    }
    if (distance_ != 0) {
      size += CodedOutputStream.computeInt32Size(6, distance_);
    }
    if (calories_ != 0) {
      size += CodedOutputStream.computeInt32Size(7, calories_);
    }
    if (!heartRateData_.isEmpty()) {
      // Bytes fields add the tag, a varint length and the data. Three bytes of heart-rate data
      // give 1 + 1 + 3 = 5 bytes.
      size += CodedOutputStream.computeBytesSize(8, heartRateData_);
    }
    if (gap_ != 0) {
      size += CodedOutputStream.computeInt32Size(9, gap_);
    }
    if (state_ != TransCommonMeasureState.ON_MEASURING.getNumber()) {
      size += CodedOutputStream.computeEnumSize(10, state_);
    }
    if (sportAction_ != TransSportAction.ACTION_SPORT_START.getNumber()) {
      size += CodedOutputStream.computeEnumSize(11, sportAction_);
    }
    // Unknown fields kept from parsing are counted too, so they survive a read-and-rewrite round
    // trip.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // A non-TransSportInfo argument is handed to the superclass comparison instead of returning
    // false at once.
    if (!(obj instanceof TransSportInfo)) {
      return super.equals(obj);
    }
    TransSportInfo other = (TransSportInfo) obj;

    if (getStartTime()
        != other.getStartTime()) return false;
    if (getEndTime()
        != other.getEndTime()) return false;
    if (getValidTime()
        != other.getValidTime()) return false;
    // Enums are compared by raw number, not through getType. Two messages holding different
    // unknown numbers are unequal even though both report UNRECOGNIZED.
    if (type_ != other.type_) return false;
    if (getSteps()
        != other.getSteps()) return false;
    if (getDistance()
        != other.getDistance()) return false;
    if (getCalories()
        != other.getCalories()) return false;
    if (!getHeartRateData()
        .equals(other.getHeartRateData())) return false;
    if (getGap()
        != other.getGap()) return false;
    if (state_ != other.state_) return false;
    if (sportAction_ != other.sportAction_) return false;
    // Unknown fields take part in equality, so two messages that differ only in unparsed data are
    // not equal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 marks "not computed". A hash that happens to come out as 0 is recomputed on every call but
    // stays correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Every field compared in equals is mixed in here, field number first and then value, so equal
    // messages hash equally. Add any new field to both methods.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + STARTTIME_FIELD_NUMBER;
    hash = (53 * hash) + getStartTime();
    hash = (37 * hash) + ENDTIME_FIELD_NUMBER;
    hash = (53 * hash) + getEndTime();
    hash = (37 * hash) + VALIDTIME_FIELD_NUMBER;
    hash = (53 * hash) + getValidTime();
    hash = (37 * hash) + TYPE_FIELD_NUMBER;
    hash = (53 * hash) + type_;
    hash = (37 * hash) + STEPS_FIELD_NUMBER;
    hash = (53 * hash) + getSteps();
    hash = (37 * hash) + DISTANCE_FIELD_NUMBER;
    hash = (53 * hash) + getDistance();
    hash = (37 * hash) + CALORIES_FIELD_NUMBER;
    hash = (53 * hash) + getCalories();
    hash = (37 * hash) + HEARTRATEDATA_FIELD_NUMBER;
    hash = (53 * hash) + getHeartRateData().hashCode();
    hash = (37 * hash) + GAP_FIELD_NUMBER;
    hash = (53 * hash) + getGap();
    hash = (37 * hash) + STATE_FIELD_NUMBER;
    hash = (53 * hash) + state_;
    hash = (37 * hash) + SPORTACTION_FIELD_NUMBER;
    hash = (53 * hash) + sportAction_;
    // Unknown fields are hashed last to match their place in equals.
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static TransSportInfo parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Malformed data throws InvalidProtocolBufferException; missing fields simply keep their
    // defaults.
    return PARSER.parseFrom(data);
  }
  public static TransSportInfo parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransSportInfo parseFrom(
      ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransSportInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransSportInfo parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransSportInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Reads until the end of the stream. For several messages on one stream use parseDelimitedFrom,
   * which reads a varint length prefix first.
   */
  public static TransSportInfo parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static TransSportInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Expects each message to be preceded by its varint byte length, as written by writeDelimitedTo.
   */
  public static TransSportInfo parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static TransSportInfo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static TransSportInfo parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static TransSportInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starting from the default instance gives a new empty builder through toBuilder's short path.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(TransSportInfo prototype) {
    // Copies only the prototype's non-default fields, following mergeFrom's rule.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance needs no merge, since a new Builder already holds every default.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   *体育运动记录指标信息
   * </pre>
   *
   * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportInfo}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      TransSportInfoOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SportInfo.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportInfo_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SportInfo.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              TransSportInfo.class, TransSportInfo.Builder.class);
    }

    // Construct using com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportInfo.newBuilder()
    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      super(parent);

    }
    @Override
    public Builder clear() {
      super.clear();
      // Clearing the bits as well as the values means a later buildPartial copies nothing and the
      // message gets its constructor defaults.
      bitField0_ = 0;
      startTime_ = 0;
      endTime_ = 0;
      validTime_ = 0;
      type_ = 0;
      steps_ = 0;
      distance_ = 0;
      calories_ = 0;
      heartRateData_ = com.google.protobuf.ByteString.EMPTY;
      gap_ = 0;
      state_ = 0;
      sportAction_ = 0;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return SportInfo.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSportInfo_descriptor;
    }

    @Override
    public TransSportInfo getDefaultInstanceForType() {
      return TransSportInfo.getDefaultInstance();
    }

    @Override
    public TransSportInfo build() {
      TransSportInfo result = buildPartial();
      // Never throws for this message, since isInitialized is always true. The check is kept so
      // build keeps its usual contract.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public TransSportInfo buildPartial() {
      TransSportInfo result = new TransSportInfo(this);
      // When no bit is set the copy is skipped entirely, and the message keeps the defaults from
      // the no-argument field initializers.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    /**
     * The bitfield is read once into a local, so all eleven checks see the same snapshot.
     */
    private void buildPartial0(TransSportInfo result) {
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.startTime_ = startTime_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.endTime_ = endTime_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.validTime_ = validTime_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.type_ = type_;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.steps_ = steps_;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.distance_ = distance_;
      }
      if (((from_bitField0_ & 0x00000040) != 0)) {
        result.calories_ = calories_;
      }
      if (((from_bitField0_ & 0x00000080) != 0)) {
        result.heartRateData_ = heartRateData_;
      }
      if (((from_bitField0_ & 0x00000100) != 0)) {
        result.gap_ = gap_;
      }
      if (((from_bitField0_ & 0x00000200) != 0)) {
        result.state_ = state_;
      }
      if (((from_bitField0_ & 0x00000400) != 0)) {
        result.sportAction_ = sportAction_;
      }
    }

    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof TransSportInfo) {
        return mergeFrom((TransSportInfo)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(TransSportInfo other) {
      // Merging the shared default instance changes nothing, so it returns early without touching
      // the builder.
      if (other == TransSportInfo.getDefaultInstance()) return this;
      // Only non-default values in other overwrite this builder. A merge can therefore never reset
      // a field back to 0 or to empty; use the clear methods for that.
      if (other.getStartTime() != 0) {
        setStartTime(other.getStartTime());
      }
      if (other.getEndTime() != 0) {
        setEndTime(other.getEndTime());
      }
      if (other.getValidTime() != 0) {
        setValidTime(other.getValidTime());
      }
      // Enums are compared as raw numbers, so an unrecognized number in other is still copied.
      if (other.type_ != 0) {
        setTypeValue(other.getTypeValue());
      }
      if (other.getSteps() != 0) {
        setSteps(other.getSteps());
      }
      if (other.getDistance() != 0) {
        setDistance(other.getDistance());
      }
      if (other.getCalories() != 0) {
        setCalories(other.getCalories());
      }
      if (other.getHeartRateData() != com.google.protobuf.ByteString.EMPTY) {
        setHeartRateData(other.getHeartRateData());
      }
      if (other.getGap() != 0) {
        setGap(other.getGap());
      }
      if (other.state_ != 0) {
        setStateValue(other.getStateValue());
      }
      if (other.sportAction_ != 0) {
        setSportActionValue(other.getSportActionValue());
      }
      // Unknown fields from both messages are combined rather than replaced.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // A null registry is rejected up front, even though this message declares no extensions.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // A tag is (field number << 3) | wire type. Case 8 is field 1 as a varint (1 << 3 | 0).
          // Case 66 is field 8 as length-delimited bytes (8 << 3 | 2). Case 88 is field 11 as a
          // varint (11 << 3 | 0).
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input, which ends the loop normally.
            case 0:
              done = true;
              break;
            // If a field appears more than once in the input, the last value read wins, because
            // each case simply overwrites the field.
            case 8: {
              startTime_ = input.readInt32();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 16: {
              endTime_ = input.readInt32();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            case 24: {
              validTime_ = input.readInt32();
              bitField0_ |= 0x00000004;
              break;
            } // case 24
            case 32: {
              // readEnum keeps any number, including ones TransSportType does not define. getType
              // then reports UNRECOGNIZED, while getTypeValue and re-serialization keep the raw
              // number.
              type_ = input.readEnum();
              bitField0_ |= 0x00000008;
              break;
            } // case 32
            case 40: {
              steps_ = input.readInt32();
              bitField0_ |= 0x00000010;
              break;
            } // case 40
            case 48: {
              distance_ = input.readInt32();
              bitField0_ |= 0x00000020;
              break;
            } // case 48
            case 56: {
              calories_ = input.readInt32();
              bitField0_ |= 0x00000040;
              break;
            } // case 56
            case 66: {
              heartRateData_ = input.readBytes();
              bitField0_ |= 0x00000080;
              break;
            } // case 66
            case 72: {
              gap_ = input.readInt32();
              bitField0_ |= 0x00000100;
              break;
            } // case 72
            case 80: {
              state_ = input.readEnum();
              bitField0_ |= 0x00000200;
              break;
            } // case 80
            case 88: {
              sportAction_ = input.readEnum();
              bitField0_ |= 0x00000400;
              break;
            } // case 88
            // Fields this class does not know are stored as unknown fields instead of being
            // dropped. parseUnknownField returns false only on an end-group tag, which also stops
            // reading.
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Rethrows the underlying IOException when the protobuf exception only wraps one, so
        // callers see the original stream failure.
        throw e.unwrapIOException();
      } finally {
        // This runs even when parsing fails, so the fields read before the error stay set in the
        // builder.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Bit n-1 marks field n as set in this builder: 0x001 is startTime and 0x400 is sportAction.
     * buildPartial0 copies only the fields whose bit is set.
     */
    private int bitField0_;

    private int startTime_ ;
    /**
     * <pre>
     *该条体育运动数据的起始时间
     * </pre>
     *
     * <code>int32 startTime = 1;</code>
     * @return The startTime.
     */
    @Override
    public int getStartTime() {
      return startTime_;
    }
    /**
     * <pre>
     *该条体育运动数据的起始时间
     * </pre>
     *
     * <code>int32 startTime = 1;</code>
     * @param value The startTime to set.
     * @return This builder for chaining.
     */
    public Builder setStartTime(int value) {

      startTime_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *该条体育运动数据的起始时间
     * </pre>
     *
     * <code>int32 startTime = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearStartTime() {
      // Clearing the bit as well as the value keeps buildPartial0 from copying a stale startTime.
      bitField0_ = (bitField0_ & ~0x00000001);
      startTime_ = 0;
      onChanged();
      return this;
    }

    private int endTime_ ;
    /**
     * <pre>
     *该条体育运动数据的结束时间
     * </pre>
     *
     * <code>int32 endTime = 2;</code>
     * @return The endTime.
     */
    @Override
    public int getEndTime() {
      return endTime_;
    }
    /**
     * <pre>
     *该条体育运动数据的结束时间
     * </pre>
     *
     * <code>int32 endTime = 2;</code>
     * @param value The endTime to set.
     * @return This builder for chaining.
     */
    public Builder setEndTime(int value) {

      endTime_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *该条体育运动数据的结束时间
     * </pre>
     *
     * <code>int32 endTime = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearEndTime() {
      bitField0_ = (bitField0_ & ~0x00000002);
      endTime_ = 0;
      onChanged();
      return this;
    }

    private int validTime_ ;
    /**
     * <pre>
     *体育运动时间
     * </pre>
     *
     * <code>int32 validTime = 3;</code>
     * @return The validTime.
     */
    @Override
    public int getValidTime() {
      return validTime_;
    }
    /**
     * <pre>
     *体育运动时间
     * </pre>
     *
     * <code>int32 validTime = 3;</code>
     * @param value The validTime to set.
     * @return This builder for chaining.
     */
    public Builder setValidTime(int value) {

      validTime_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *体育运动时间
     * </pre>
     *
     * <code>int32 validTime = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearValidTime() {
      bitField0_ = (bitField0_ & ~0x00000004);
      validTime_ = 0;
      onChanged();
      return this;
    }

    private int type_ = 0;
    /**
     * <pre>
     *体育运动类型
     * </pre>
     *
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportType type = 4;</code>
     * @return The enum numeric value on the wire for type.
     */
    @Override public int getTypeValue() {
      return type_;
    }
    /**
     * <pre>
     *体育运动类型
     * </pre>
     *
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportType type = 4;</code>
     * @param value The enum numeric value on the wire for type to set.
     * @return This builder for chaining.
     */
    public Builder setTypeValue(int value) {
      // Any int is accepted without a range check. Numbers with no TransSportType constant are
      // kept and written as they are.
      type_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *体育运动类型
     * </pre>
     *
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportType type = 4;</code>
     * @return The type.
     */
    @Override
    public TransSportType getType() {
      TransSportType result = TransSportType.forNumber(type_);
      return result == null ? TransSportType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *体育运动类型
     * </pre>
     *
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportType type = 4;</code>
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public Builder setType(TransSportType value) {
      // The enum setter rejects null. UNRECOGNIZED passed here has no valid number, so use
      // setTypeValue for raw numbers instead.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      type_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *体育运动类型
     * </pre>
     *
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportType type = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearType() {
      // Resetting to raw 0 makes the field equal to "unset" for mergeFrom's non-zero check.
      bitField0_ = (bitField0_ & ~0x00000008);
      type_ = 0;
      onChanged();
      return this;
    }

    private int steps_ ;
    /**
     * <pre>
     *运动步数
     * </pre>
     *
     * <code>int32 steps = 5;</code>
     * @return The steps.
     */
    @Override
    public int getSteps() {
      return steps_;
    }
    /**
     * <pre>
     *运动步数
     * </pre>
     *
     * <code>int32 steps = 5;</code>
     * @param value The steps to set.
     * @return This builder for chaining.
     */
    public Builder setSteps(int value) {

      steps_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *运动步数
     * </pre>
     *
     * <code>int32 steps = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearSteps() {
      bitField0_ = (bitField0_ & ~0x00000010);
      steps_ = 0;
      onChanged();
      return this;
    }

    private int distance_ ;
    /**
     * <pre>
     *运动距离
     * </pre>
     *
     * <code>int32 distance = 6;</code>
     * @return The distance.
     */
    @Override
    public int getDistance() {
      return distance_;
    }
    /**
     * <pre>
     *运动距离
     * </pre>
     *
     * <code>int32 distance = 6;</code>
     * @param value The distance to set.
     * @return This builder for chaining.
     */
    public Builder setDistance(int value) {

      distance_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *运动距离
     * </pre>
     *
     * <code>int32 distance = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearDistance() {
      bitField0_ = (bitField0_ & ~0x00000020);
      distance_ = 0;
      onChanged();
      return this;
    }

    private int calories_ ;
    /**
     * <pre>
     *运动消耗卡路里
     * </pre>
     *
     * <code>int32 calories = 7;</code>
     * @return The calories.
     */
    @Override
    public int getCalories() {
      return calories_;
    }
    /**
     * <pre>
     *运动消耗卡路里
     * </pre>
     *
     * <code>int32 calories = 7;</code>
     * @param value The calories to set.
     * @return This builder for chaining.
     */
    public Builder setCalories(int value) {

      calories_ = value;
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *运动消耗卡路里
     * </pre>
     *
     * <code>int32 calories = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearCalories() {
      bitField0_ = (bitField0_ & ~0x00000040);
      calories_ = 0;
      onChanged();
      return this;
    }

    private com.google.protobuf.ByteString heartRateData_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <pre>
     *心跳
     * </pre>
     *
     * <code>bytes heartRateData = 8;</code>
     * @return The heartRateData.
     */
    @Override
    public com.google.protobuf.ByteString getHeartRateData() {
      return heartRateData_;
    }
    /**
     * <pre>
     *心跳
     * </pre>
     *
     * <code>bytes heartRateData = 8;</code>
     * @param value The heartRateData to set.
     * @return This builder for chaining.
     */
    public Builder setHeartRateData(com.google.protobuf.ByteString value) {
      // Null is rejected. An empty ByteString is allowed and serializes as an absent field.
      if (value == null) { throw new NullPointerException(); }
      heartRateData_ = value;
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *心跳
     * </pre>
     *
     * <code>bytes heartRateData = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearHeartRateData() {
      bitField0_ = (bitField0_ & ~0x00000080);
      // Restores the default instance's value, which is ByteString.EMPTY, so the field is never
      // left null.
      heartRateData_ = getDefaultInstance().getHeartRateData();
      onChanged();
      return this;
    }

    private int gap_ ;
    /**
     * <pre>
     *时间间距,不知道意义
     * </pre>
     *
     * <code>int32 gap = 9;</code>
     * @return The gap.
     */
    @Override
    public int getGap() {
      return gap_;
    }
    /**
     * <pre>
     *时间间距,不知道意义
     * </pre>
     *
     * <code>int32 gap = 9;</code>
     * @param value The gap to set.
     * @return This builder for chaining.
     */
    public Builder setGap(int value) {

      gap_ = value;
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *时间间距,不知道意义
     * </pre>
     *
     * <code>int32 gap = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearGap() {
      bitField0_ = (bitField0_ & ~0x00000100);
      gap_ = 0;
      onChanged();
      return this;
    }

    private int state_ = 0;
    /**
     * <pre>
     *测量状态
     * </pre>
     *
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonMeasureState state = 10;</code>
     * @return The enum numeric value on the wire for state.
     */
    @Override public int getStateValue() {
      return state_;
    }
    /**
     * <pre>
     *测量状态
     * </pre>
     *
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonMeasureState state = 10;</code>
     * @param value The enum numeric value on the wire for state to set.
     * @return This builder for chaining.
     */
    public Builder setStateValue(int value) {
      state_ = value;
      bitField0_ |= 0x00000200;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *测量状态
     * </pre>
     *
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonMeasureState state = 10;</code>
     * @return The state.
     */
    @Override
    public TransCommonMeasureState getState() {
      TransCommonMeasureState result = TransCommonMeasureState.forNumber(state_);
      return result == null ? TransCommonMeasureState.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *测量状态
     * </pre>
     *
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonMeasureState state = 10;</code>
     * @param value The state to set.
     * @return This builder for chaining.
     */
    public Builder setState(TransCommonMeasureState value) {
      // Null is rejected before the bit is set, so a failed call leaves the builder unchanged.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000200;
      state_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *测量状态
     * </pre>
     *
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonMeasureState state = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearState() {
      bitField0_ = (bitField0_ & ~0x00000200);
      // Resetting to raw 0 makes the field equal to "unset" for mergeFrom's non-zero check.
      state_ = 0;
      onChanged();
      return this;
    }

    private int sportAction_ = 0;
    /**
     * <pre>
     *运动动作
     * </pre>
     *
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportAction sportAction = 11;</code>
     * @return The enum numeric value on the wire for sportAction.
     */
    @Override public int getSportActionValue() {
      return sportAction_;
    }
    /**
     * <pre>
     *运动动作
     * </pre>
     *
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportAction sportAction = 11;</code>
     * @param value The enum numeric value on the wire for sportAction to set.
     * @return This builder for chaining.
     */
    public Builder setSportActionValue(int value) {
      sportAction_ = value;
      bitField0_ |= 0x00000400;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *运动动作
     * </pre>
     *
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportAction sportAction = 11;</code>
     * @return The sportAction.
     */
    @Override
    public TransSportAction getSportAction() {
      TransSportAction result = TransSportAction.forNumber(sportAction_);
      return result == null ? TransSportAction.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *运动动作
     * </pre>
     *
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportAction sportAction = 11;</code>
     * @param value The sportAction to set.
     * @return This builder for chaining.
     */
    public Builder setSportAction(TransSportAction value) {
      // Null is rejected before the bit is set, so a failed call leaves the builder unchanged.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000400;
      sportAction_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *运动动作
     * </pre>
     *
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportAction sportAction = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearSportAction() {
      bitField0_ = (bitField0_ & ~0x00000400);
      // Resetting to raw 0 makes the field equal to "unset" for mergeFrom's non-zero check.
      sportAction_ = 0;
      onChanged();
      return this;
    }
  }

  /**
   * The single shared default message. toBuilder, mergeFrom and clearHeartRateData compare against
   * it or read from it.
   */
  private static final TransSportInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TransSportInfo();
  }

  public static TransSportInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<TransSportInfo>
      PARSER = new AbstractParser<TransSportInfo>() {
    @Override
    public TransSportInfo parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // A fresh builder per call means PARSER keeps no state between parses and can be shared.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On malformed input the exception carries whatever was parsed so far, built without the
        // initialization check. Callers can inspect it through the exception.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial is enough here because isInitialized is always true; this message has no
      // required fields.
      return builder.buildPartial();
    }
  };

  public static Parser<TransSportInfo> parser() {
    return PARSER;
  }

  @Override
  public Parser<TransSportInfo> getParserForType() {
    return PARSER;
  }

  @Override
  public TransSportInfo getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
