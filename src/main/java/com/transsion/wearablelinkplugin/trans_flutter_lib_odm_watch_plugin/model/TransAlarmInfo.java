/*
 * Holds one alarm record (id, hour, minute, a repeated list of repeat-mode enum numbers, an enable
 * flag and a date) as a read-only protobuf message, and converts it to and from the protobuf wire
 * format. Instances come either from the Builder or from PARSER. The Builder's setters mark
 * touched scalar fields in bitField0_, and buildPartial copies those fields into a new message.
 * PARSER feeds bytes through Builder.mergeFrom(CodedInputStream, ...) and then builds. Serializing
 * needs getSerializedSize before writeTo, because the size pass stores the packed repeat-mode byte
 * count that writeTo writes as a length prefix. Repeat modes are kept as raw integers, so unknown
 * numbers survive a round trip; they are mapped to TransRepeatMode, or UNRECOGNIZED, only when
 * read through the enum getters.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo}
 */
public final class TransAlarmInfo extends
    GeneratedMessage implements
    // @@protoc_insertion_point(message_implements:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo)
    TransAlarmInfoOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // Runs at class load and checks that the protobuf runtime on the classpath accepts the code
    // level declared here, so a mismatched runtime fails at once rather than at the first parse or
    // write.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 0,
      /* suffix= */ "",
      TransAlarmInfo.class.getName());
  }
  // Use TransAlarmInfo.newBuilder() to construct.
  private TransAlarmInfo(GeneratedMessage.Builder<?> builder) {
    // Scalar fields start at their zero initializers and repeatMode_ starts null here;
    // buildPartial assigns the flagged scalars and the list right after this constructor returns.
    super(builder);
  }
  private TransAlarmInfo() {
    // Called only to create DEFAULT_INSTANCE; repeatMode_ has no initializer, so it is set to the
    // shared empty list here or the getters would meet null.
    repeatMode_ = Collections.emptyList();
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    // Reflection-based protobuf APIs use this descriptor, held by the Alarm class, to find fields
    // by number and name.
    return com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.Alarm.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransAlarmInfo_descriptor;
  }

  @Override
  public GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the descriptor's fields to the accessor methods of this class and its Builder on first
    // use; later calls reuse the initialized table.
    return com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.Alarm.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransAlarmInfo_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo.class, com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo.Builder.class);
  }

  /**
   * These numbers match the tags used by writeTo and the parse switch: tag = field number × 8 +
   * wire type, so id (field 1, varint type 0) is read under tag 8.
   */
  public static final int ID_FIELD_NUMBER = 1;
  /**
   * Zero is both the default and the value writeTo omits, so a stored 0 and a never-set id look
   * the same on the wire.
   */
  private int id_ = 0;
  /**
   * <code>int32 id = 1;</code>
   * @return The id.
   */
  @Override
  public int getId() {
    return id_;
  }

  public static final int HOUR_FIELD_NUMBER = 2;
  private int hour_ = 0;
  /**
   * <code>int32 hour = 2;</code>
   * @return The hour.
   */
  @Override
  public int getHour() {
    return hour_;
  }

  public static final int MINUTE_FIELD_NUMBER = 3;
  private int minute_ = 0;
  /**
   * <code>int32 minute = 3;</code>
   * @return The minute.
   */
  @Override
  public int getMinute() {
    return minute_;
  }

  public static final int REPEATMODE_FIELD_NUMBER = 4;
  /**
   * Maps each stored wire number to its TransRepeatMode constant; numbers that forNumber doesn't
   * know become UNRECOGNIZED instead of null, so the enum views never yield null.
   */
  private static final Internal.ListAdapter.Converter<
      Integer, com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode> repeatMode_converter_ =
          new Internal.ListAdapter.Converter<
              Integer, com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode>() {
            @Override
            public com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode convert(Integer from) {
              com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode result = com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode.forNumber(from);
              return result == null ? com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode.UNRECOGNIZED : result;
            }
          };
  /**
   * Raw enum numbers in wire order, duplicates allowed; storing ints rather than constants keeps
   * numbers TransRepeatMode doesn't define, so they are written back unchanged.
   */
  @SuppressWarnings("serial")
  private List<Integer> repeatMode_;
  /**
   * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode repeatMode = 4;</code>
   * @return A list containing the repeatMode.
   */
  @Override
  public List<com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode> getRepeatModeList() {
    // Returns a new adapter over repeatMode_ that converts each element when it is read, so no
    // separate list of constants is built; an unknown number reads as UNRECOGNIZED.
    return new Internal.ListAdapter<
        Integer, com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode>(repeatMode_, repeatMode_converter_);
  }
  /**
   * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode repeatMode = 4;</code>
   * @return The count of repeatMode.
   */
  @Override
  public int getRepeatModeCount() {
    return repeatMode_.size();
  }
  /**
   * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode repeatMode = 4;</code>
   * @param index The index of the element to return.
   * @return The repeatMode at the given index.
   */
  @Override
  public com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode getRepeatMode(int index) {
    return repeatMode_converter_.convert(repeatMode_.get(index));
  }
  /**
   * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode repeatMode = 4;</code>
   * @return A list containing the enum numeric values on the wire for repeatMode.
   */
  @Override
  @SuppressWarnings("protobuf-annotation-added")
  public List<Integer>
  getRepeatModeValueList() {
    // Returns the stored list itself, not a copy; for a message built from a builder that owned a
    // mutable list, this is the unmodifiable wrapper made in buildPartialRepeatedFields.
    return repeatMode_;
  }
  /**
   * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode repeatMode = 4;</code>
   * @param index The index of the value to return.
   * @return The enum numeric value on the wire of repeatMode at the given index.
   */
  @Override
  public int getRepeatModeValue(int index) {
    return repeatMode_.get(index);
  }
  /**
   * Byte count of the packed enum values alone, without tag or length prefix; getSerializedSize
   * sets it and writeTo reads it as the length prefix, so it is only valid after a size pass.
   */
  private int repeatModeMemoizedSerializedSize;

  public static final int ENABLE_FIELD_NUMBER = 5;
  /**
   * writeTo emits this field only when true, so false and unset are indistinguishable on the wire.
   */
  private boolean enable_ = false;
  /**
   * <code>bool enable = 5;</code>
   * @return The enable.
   */
  @Override
  public boolean getEnable() {
    return enable_;
  }

  public static final int DATE_FIELD_NUMBER = 6;
  private int date_ = 0;
  /**
   * <code>int32 date = 6;</code>
   * @return The date.
   */
  @Override
  public int getDate() {
    return date_;
  }

  /**
   * Cache for isInitialized: -1 not yet checked, 1 true, 0 false; the message has no required
   * fields, so every path settles on true.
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
    // Must run before anything is written: it fills repeatModeMemoizedSerializedSize, which the
    // packed length prefix below uses; without it a fresh message would write a length of 0 ahead
    // of non-empty data.
    getSerializedSize();
    // Scalars are written in field-number order and skipped when they hold their zero default.
    if (id_ != 0) {
      output.writeInt32(1, id_);
    }
    if (hour_ != 0) {
      output.writeInt32(2, hour_);
    }
    if (minute_ != 0) {
      output.writeInt32(3, minute_);
    }
    if (getRepeatModeList().size() > 0) {
      // 34 is field 4 with wire type 2 (length-delimited), 4 × 8 + 2; the values follow as one
      // packed block without per-value tags, e.g. values [1, 2] produce the bytes 34, 2, 1, 2.
      output.writeUInt32NoTag(34);
      output.writeUInt32NoTag(repeatModeMemoizedSerializedSize);
    }
    // Runs zero times for an empty list, matching the skipped tag and length above, so an empty
    // list writes nothing at all.
    for (int i = 0; i < repeatMode_.size(); i++) {
      output.writeEnumNoTag(repeatMode_.get(i));
    }
    if (enable_) {
      output.writeBool(5, enable_);
    }
    if (date_ != 0) {
      output.writeInt32(6, date_);
    }
    // Unknown fields kept from parsing are written after the known ones, so data this message
    // doesn't define passes through unchanged.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed; once set the value is reused, which holds because a built
    // message's fields do not change.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (id_ != 0) {
      // computeInt32Size counts the tag plus the varint, e.g. id 5 costs 1 + 1 = 2 bytes, while a
      // negative int32 is sign-extended to a 10-byte varint plus its tag.
      size += CodedOutputStream.computeInt32Size(1, id_);
    }
    if (hour_ != 0) {
      size += CodedOutputStream.computeInt32Size(2, hour_);
    }
    if (minute_ != 0) {
      size += CodedOutputStream.computeInt32Size(3, minute_);
    }
    {
      // Sums the varint size of each raw enum number; each number from 0 to 127 takes one byte.
      int dataSize = 0;
      for (int i = 0; i < repeatMode_.size(); i++) {
        dataSize += CodedOutputStream
          .computeEnumSizeNoTag(repeatMode_.get(i));
      }
      size += dataSize;
      // Tag and length prefix are counted only for a non-empty list; e.g. [1, 2] gives dataSize 2,
      // plus 1 byte for tag 34 and 1 for the length varint, 4 bytes in all.
      if (!getRepeatModeList().isEmpty()) {
        size += 1;
        size += CodedOutputStream
            .computeUInt32SizeNoTag(dataSize);
      }
      // Saved as a side effect for writeTo, which writes this number as the packed block's length.
      repeatModeMemoizedSerializedSize = dataSize;
    }
    if (enable_) {
      size += CodedOutputStream.computeBoolSize(5, enable_);
    }
    if (date_ != 0) {
      size += CodedOutputStream.computeInt32Size(6, date_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // An argument of another type falls back to the base-class comparison rather than returning
    // false outright.
    if (!(obj instanceof com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo)) {
      return super.equals(obj);
    }
    com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo other = (com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo) obj;

    if (getId()
        != other.getId()) return false;
    if (getHour()
        != other.getHour()) return false;
    if (getMinute()
        != other.getMinute()) return false;
    // Compares raw numbers, not converted constants, so two different unknown numbers are unequal
    // even though both read back as UNRECOGNIZED.
    if (!repeatMode_.equals(other.repeatMode_)) return false;
    if (getEnable()
        != other.getEnable()) return false;
    if (getDate()
        != other.getDate()) return false;
    // Unknown fields take part in equality, so a message parsed from bytes with extra fields
    // differs from one without them.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero means not yet computed; a hash that comes out as 0 is simply recomputed on each call,
    // with the same result.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixing in the descriptor's hash makes the result depend on the message type as well as on
    // the field values.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + ID_FIELD_NUMBER;
    hash = (53 * hash) + getId();
    hash = (37 * hash) + HOUR_FIELD_NUMBER;
    hash = (53 * hash) + getHour();
    hash = (37 * hash) + MINUTE_FIELD_NUMBER;
    hash = (53 * hash) + getMinute();
    // An empty repeat-mode list adds nothing to the hash, while scalar fields are mixed in even
    // when zero; equal messages still hash equally because equals compares the same values.
    if (getRepeatModeCount() > 0) {
      hash = (37 * hash) + REPEATMODE_FIELD_NUMBER;
      hash = (53 * hash) + repeatMode_.hashCode();
    }
    hash = (37 * hash) + ENABLE_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getEnable());
    hash = (37 * hash) + DATE_FIELD_NUMBER;
    hash = (53 * hash) + getDate();
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload hands its input to PARSER, which fills a Builder and throws
   * InvalidProtocolBufferException carrying whatever was read before a failure.
   */
  public static com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo parseFrom(java.io.InputStream input)
      throws IOException {
    // Stream overloads go through parseWithIOException, so a failure of the stream itself reaches
    // the caller as its IOException rather than wrapped in a parse exception.
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    // Reads a varint length first and parses only that many bytes, so several messages can be read
    // one after another from one stream; at end of stream it returns null instead of throwing.
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starting from the default instance yields an empty Builder, because toBuilder special-cases
    // that instance.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo prototype) {
    // Copies prototype through mergeFrom, so only its non-zero scalars, true flag, non-empty list
    // and unknown fields end up set in the new builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so a plain Builder is returned; any other message
    // is merged in field by field.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is told of changes through onChanged, which lets this builder sit inside another
    // message's builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo)
      com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfoOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.Alarm.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransAlarmInfo_descriptor;
    }

    @Override
    public GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.Alarm.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransAlarmInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo.class, com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo.Builder.class);
    }

    // Construct using com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo.newBuilder()
    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      super(parent);

    }
    @Override
    public Builder clear() {
      // Resets every field to its zero default and gives up ownership of the repeat-mode list, so
      // the next add starts a new ArrayList.
      super.clear();
      bitField0_ = 0;
      id_ = 0;
      hour_ = 0;
      minute_ = 0;
      repeatMode_ = Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000008);
      enable_ = false;
      date_ = 0;
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.Alarm.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransAlarmInfo_descriptor;
    }

    @Override
    public com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo getDefaultInstanceForType() {
      return com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo.getDefaultInstance();
    }

    @Override
    public com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo build() {
      // isInitialized is always true for this message, so build returns exactly what buildPartial
      // produced and never throws here.
      com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo buildPartial() {
      com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo result = new com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo(this);
      // Runs unconditionally because the constructor used above leaves repeatMode_ null; every
      // built message needs the list assigned, even if it is the shared empty list.
      buildPartialRepeatedFields(result);
      // Checked after buildPartialRepeatedFields has cleared bit 0x8, so a builder that touched
      // only repeat modes skips the scalar copy; the message's zero initializers then stand.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartialRepeatedFields(com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo result) {
      if (((bitField0_ & 0x00000008) != 0)) {
        // Freezes the builder's list and gives up ownership: message and builder now share one
        // unmodifiable list, and a later mutation on the builder first copies it through
        // ensureRepeatModeIsMutable, so the built message never changes.
        repeatMode_ = Collections.unmodifiableList(repeatMode_);
        bitField0_ = (bitField0_ & ~0x00000008);
      }
      result.repeatMode_ = repeatMode_;
    }

    private void buildPartial0(com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo result) {
      // Copies only the flagged scalars; unflagged ones keep the message's zero defaults, the same
      // value a cleared builder field holds.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.id_ = id_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.hour_ = hour_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.minute_ = minute_;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.enable_ = enable_;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.date_ = date_;
      }
    }

    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // Messages of this type take the field-by-field path below; any other message goes through
      // the descriptor-based merge of the base class.
      if (other instanceof com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo) {
        return mergeFrom((com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo other) {
      // Merging the default instance changes nothing, so it returns at once without even calling
      // onChanged.
      if (other == com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo.getDefaultInstance()) return this;
      // Scalars overwrite only when the source holds a non-zero or true value, so a merge cannot
      // reset a field to zero; e.g. this id 7 merged with other id 0 stays 7, and with other id 3
      // becomes 3.
      if (other.getId() != 0) {
        setId(other.getId());
      }
      if (other.getHour() != 0) {
        setHour(other.getHour());
      }
      if (other.getMinute() != 0) {
        setMinute(other.getMinute());
      }
      // Repeat modes are appended, not replaced: [1] merged with [2, 2] gives [1, 2, 2].
      if (!other.repeatMode_.isEmpty()) {
        if (repeatMode_.isEmpty()) {
          // With no list of its own, the builder shares other's list without copying and clears
          // the ownership bit, so any later change copies it first and other is left untouched.
          repeatMode_ = other.repeatMode_;
          bitField0_ = (bitField0_ & ~0x00000008);
        } else {
          ensureRepeatModeIsMutable();
          repeatMode_.addAll(other.repeatMode_);
        }
        onChanged();
      }
      if (other.getEnable()) {
        setEnable(other.getEnable());
      }
      if (other.getDate() != 0) {
        setDate(other.getDate());
      }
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
      // A null registry is rejected up front, even though this message reads no extensions.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of input or of the current limit, which ends the loop;
          // any other tag is field number × 8 + wire type, e.g. 16 is field 2 (hour) as a varint.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              id_ = input.readInt32();
              // The flag is set even when the parsed value is 0, so buildPartial copies it; the
              // result equals the default either way.
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 16: {
              hour_ = input.readInt32();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            case 24: {
              minute_ = input.readInt32();
              bitField0_ |= 0x00000004;
              break;
            } // case 24
            case 32: {
              // Tag 32 is field 4 unpacked (wire type 0), one enum number per tag; the number is
              // stored raw even if TransRepeatMode doesn't define it.
              int tmpRaw = input.readEnum();
              ensureRepeatModeIsMutable();
              repeatMode_.add(tmpRaw);
              break;
            } // case 32
            case 34: {
              // Tag 34 is field 4 packed: a varint byte length, then enum varints. pushLimit
              // confines reads to that many bytes so the inner loop stops at the block's end, and
              // popLimit restores the outer bound. Both encodings may appear in one input, and all
              // values append in the order read.
              int length = input.readRawVarint32();
              int oldLimit = input.pushLimit(length);
              while(input.getBytesUntilLimit() > 0) {
                int tmpRaw = input.readEnum();
                ensureRepeatModeIsMutable();
                repeatMode_.add(tmpRaw);
              }
              input.popLimit(oldLimit);
              break;
            } // case 34
            case 40: {
              enable_ = input.readBool();
              bitField0_ |= 0x00000010;
              break;
            } // case 40
            case 48: {
              date_ = input.readInt32();
              bitField0_ |= 0x00000020;
              break;
            } // case 48
            default: {
              // Unrecognized tags are stored as unknown fields; parseUnknownField returns false
              // only for an end-group tag, which also ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // Rethrows the original IOException when the parse exception merely wraps one; other parse
        // errors propagate as they are.
        throw e.unwrapIOException();
      } finally {
        // Runs on both success and failure, so a parent builder learns of fields read before an
        // error.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Bit flags: 0x1 id, 0x2 hour, 0x4 minute, 0x10 enable and 0x20 date mark scalars set since
     * the last clear or build; 0x8 instead marks repeatMode_ as this builder's own mutable
     * ArrayList rather than a shared read-only list.
     */
    private int bitField0_;

    private int id_ ;
    /**
     * <code>int32 id = 1;</code>
     * @return The id.
     */
    @Override
    public int getId() {
      return id_;
    }
    /**
     * <code>int32 id = 1;</code>
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Builder setId(int value) {
      
      // Any int32 is accepted; setting 0 marks the field but builds the same message as leaving it
      // unset.
      id_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>int32 id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearId() {
      // Drops the flag and zeroes the value; the built message then keeps its own zero default for
      // id.
      bitField0_ = (bitField0_ & ~0x00000001);
      id_ = 0;
      onChanged();
      return this;
    }

    private int hour_ ;
    /**
     * <code>int32 hour = 2;</code>
     * @return The hour.
     */
    @Override
    public int getHour() {
      return hour_;
    }
    /**
     * <code>int32 hour = 2;</code>
     * @param value The hour to set.
     * @return This builder for chaining.
     */
    public Builder setHour(int value) {
      
      hour_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>int32 hour = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearHour() {
      bitField0_ = (bitField0_ & ~0x00000002);
      hour_ = 0;
      onChanged();
      return this;
    }

    private int minute_ ;
    /**
     * <code>int32 minute = 3;</code>
     * @return The minute.
     */
    @Override
    public int getMinute() {
      return minute_;
    }
    /**
     * <code>int32 minute = 3;</code>
     * @param value The minute to set.
     * @return This builder for chaining.
     */
    public Builder setMinute(int value) {
      
      minute_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>int32 minute = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearMinute() {
      bitField0_ = (bitField0_ & ~0x00000004);
      minute_ = 0;
      onChanged();
      return this;
    }

    private List<Integer> repeatMode_ = Collections.emptyList();
    /**
     * Copy-on-write: the first mutation after a build, a shared merge or a clear replaces the
     * current list with a private ArrayList copy and sets 0x8; later mutations reuse that copy.
     */
    private void ensureRepeatModeIsMutable() {
      if (!((bitField0_ & 0x00000008) != 0)) {
        repeatMode_ = new ArrayList<Integer>(repeatMode_);
        bitField0_ |= 0x00000008;
      }
    }
    /**
     * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode repeatMode = 4;</code>
     * @return A list containing the repeatMode.
     */
    @Override
    public List<com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode> getRepeatModeList() {
      return new Internal.ListAdapter<Integer, com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode>(repeatMode_, repeatMode_converter_);
    }
    /**
     * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode repeatMode = 4;</code>
     * @return The count of repeatMode.
     */
    @Override
    public int getRepeatModeCount() {
      return repeatMode_.size();
    }
    /**
     * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode repeatMode = 4;</code>
     * @param index The index of the element to return.
     * @return The repeatMode at the given index.
     */
    @Override
    public com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode getRepeatMode(int index) {
      return repeatMode_converter_.convert(repeatMode_.get(index));
    }
    /**
     * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode repeatMode = 4;</code>
     * @param index The index to set the value at.
     * @param value The repeatMode to set.
     * @return This builder for chaining.
     */
    public Builder setRepeatMode(
        int index, com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode value) {
      // Null is rejected before the list is touched, so a failed call leaves the builder
      // unchanged; the constant is stored as its wire number.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureRepeatModeIsMutable();
      repeatMode_.set(index, value.getNumber());
      onChanged();
      return this;
    }
    /**
     * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode repeatMode = 4;</code>
     * @param value The repeatMode to add.
     * @return This builder for chaining.
     */
    public Builder addRepeatMode(com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureRepeatModeIsMutable();
      repeatMode_.add(value.getNumber());
      onChanged();
      return this;
    }
    /**
     * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode repeatMode = 4;</code>
     * @param values The repeatMode to add.
     * @return This builder for chaining.
     */
    public Builder addAllRepeatMode(
        Iterable<? extends com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode> values) {
      // The list is made mutable before iterating; a null element fails at getNumber after the
      // earlier elements have already been added.
      ensureRepeatModeIsMutable();
      for (com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode value : values) {
        repeatMode_.add(value.getNumber());
      }
      onChanged();
      return this;
    }
    /**
     * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode repeatMode = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearRepeatMode() {
      repeatMode_ = Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000008);
      onChanged();
      return this;
    }
    /**
     * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode repeatMode = 4;</code>
     * @return A list containing the enum numeric values on the wire for repeatMode.
     */
    @Override
    @SuppressWarnings("protobuf-annotation-added")
    public List<Integer>
    getRepeatModeValueList() {
      // Returns a read-only view over the current list, so callers cannot change builder state
      // through it.
      return java.util.Collections.unmodifiableList(repeatMode_);
    }
    /**
     * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode repeatMode = 4;</code>
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of repeatMode at the given index.
     */
    @Override
    public int getRepeatModeValue(int index) {
      return repeatMode_.get(index);
    }
    /**
     * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode repeatMode = 4;</code>
     * @param index The index of the value to set.
     * @param value The enum numeric value on the wire for repeatMode to set.
     * @return This builder for chaining.
     */
    public Builder setRepeatModeValue(
        int index, int value) {
      // Stores the raw number unchecked, which lets numbers TransRepeatMode doesn't define be
      // kept; an index outside the list throws from the list.
      ensureRepeatModeIsMutable();
      repeatMode_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode repeatMode = 4;</code>
     * @param value The enum numeric value on the wire for repeatMode to add.
     * @return This builder for chaining.
     */
    public Builder addRepeatModeValue(int value) {
      ensureRepeatModeIsMutable();
      repeatMode_.add(value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransRepeatMode repeatMode = 4;</code>
     * @param values The enum numeric values on the wire for repeatMode to add.
     * @return This builder for chaining.
     */
    public Builder addAllRepeatModeValue(
        Iterable<Integer> values) {
      ensureRepeatModeIsMutable();
      // Unboxes each element, so a null in values throws after the earlier elements were added.
      for (int value : values) {
        repeatMode_.add(value);
      }
      onChanged();
      return this;
    }

    private boolean enable_ ;
    /**
     * <code>bool enable = 5;</code>
     * @return The enable.
     */
    @Override
    public boolean getEnable() {
      return enable_;
    }
    /**
     * <code>bool enable = 5;</code>
     * @param value The enable to set.
     * @return This builder for chaining.
     */
    public Builder setEnable(boolean value) {
      
      enable_ = value;
      // The flag is set even for false; buildPartial then copies false, which matches the default.
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>bool enable = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearEnable() {
      bitField0_ = (bitField0_ & ~0x00000010);
      enable_ = false;
      onChanged();
      return this;
    }

    private int date_ ;
    /**
     * <code>int32 date = 6;</code>
     * @return The date.
     */
    @Override
    public int getDate() {
      return date_;
    }
    /**
     * <code>int32 date = 6;</code>
     * @param value The date to set.
     * @return This builder for chaining.
     */
    public Builder setDate(int value) {
      
      date_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>int32 date = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearDate() {
      bitField0_ = (bitField0_ & ~0x00000020);
      date_ = 0;
      onChanged();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo)
  }

  // @@protoc_insertion_point(class_scope:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo)
  private static final com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo DEFAULT_INSTANCE;
  static {
    // Made with the no-arg constructor: all scalars zero and an empty repeat-mode list;
    // newBuilder, toBuilder and mergeFrom compare against this exact instance.
    DEFAULT_INSTANCE = new com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo();
  }

  public static com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<TransAlarmInfo>
      PARSER = new com.google.protobuf.AbstractParser<TransAlarmInfo>() {
    @Override
    public TransAlarmInfo parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Parsing fills a fresh builder; buildPartial is used rather than build, which gives the
      // same result here because the message has no required fields.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On failure the exception carries a message built from the fields read so far, which the
        // caller can retrieve from it.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Any other IOException is wrapped, so parsePartialFrom only ever throws
        // InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };

  public static Parser<TransAlarmInfo> parser() {
    return PARSER;
  }

  @Override
  public Parser<TransAlarmInfo> getParserForType() {
    return PARSER;
  }

  @Override
  public com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
