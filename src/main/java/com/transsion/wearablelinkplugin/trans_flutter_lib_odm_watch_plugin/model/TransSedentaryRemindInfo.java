/*
 * Holds six int32 values (an interval, a step count, and start and end hour and minute) as a
 * protobuf message that is not changed once built, plus a Builder that sets, clears, merges and
 * parses them. Parsing runs through PARSER, which feeds a fresh Builder's stream mergeFrom and
 * then calls buildPartial. The Builder's bitField0_ records which fields were set or read, and
 * buildPartial0 copies only those into the new message. Serialization writes only non-zero fields
 * in field-number order, then any unknown fields kept from parsing. Size and hash are computed
 * once and cached in memo fields.
 */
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
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TransSedentaryRemindInfo extends GeneratedMessage
    implements TransSedentaryRemindInfoOrBuilder {
  private static final long serialVersionUID = 0L;

  static {
    // Runs once when the class loads and checks that the protobuf runtime can serve this class, so
    // an incompatible runtime fails at load time instead of at a later parse.
    RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 27,
        /* patch= */ 0,
        /* suffix= */ "",
        TransSedentaryRemindInfo.class.getName());
  }

  /**
   * Called only from Builder.buildPartial; field values are copied in afterwards by buildPartial0,
   * so any field it skips keeps its 0 default.
   */
  private TransSedentaryRemindInfo(GeneratedMessage.Builder<?> builder) {
    super(builder);
  }

  /**
   * Creates the all-zero instance kept in DEFAULT_INSTANCE.
   */
  private TransSedentaryRemindInfo() {
  }

  /**
   * The schema descriptor is owned by SedentaryReminder, and the Builder returns the same object,
   * so reflection on either side sees one type.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return
        SedentaryReminder.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSedentaryRemindInfo_descriptor;
  }

  /**
   * Binds reflective field access to this class and its Builder; ensureFieldAccessorsInitialized
   * resolves the accessors on first use, so later calls reuse them.
   */
  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    return SedentaryReminder.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSedentaryRemindInfo_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            TransSedentaryRemindInfo.class, TransSedentaryRemindInfo.Builder.class);
  }

  public static final int PERIOD_FIELD_NUMBER = 1;
  /**
   * Defaults to 0, and 0 also means absent: an int32 field here has no separate presence flag, so
   * a sent 0 and a missing field read back the same.
   */
  private int period_ = 0;
  /**
   * <pre>
   *
   * 间隔时间
   * </pre>
   *
   * <code>int32 period = 1;</code>
   * @return The period.
   */
  @Override
  public int getPeriod() {
    return period_;
  }

  public static final int STEPS_FIELD_NUMBER = 2;
  private int steps_ = 0;
  /**
   * <pre>
   *
   * 步数
   * </pre>
   *
   * <code>int32 steps = 2;</code>
   * @return The steps.
   */
  @Override
  public int getSteps() {
    return steps_;
  }

  public static final int STARTHOUR_FIELD_NUMBER = 3;
  private int startHour_ = 0;
  /**
   * <pre>
   *
   * 开始时间小时
   * </pre>
   *
   * <code>int32 startHour = 3;</code>
   * @return The startHour.
   */
  @Override
  public int getStartHour() {
    return startHour_;
  }

  public static final int STARTMINUTE_FIELD_NUMBER = 4;
  private int startMinute_ = 0;
  /**
   * <pre>
   *
   * 开始时间分钟
   * </pre>
   *
   * <code>int32 startMinute = 4;</code>
   * @return The startMinute.
   */
  @Override
  public int getStartMinute() {
    return startMinute_;
  }

  public static final int ENDHOUR_FIELD_NUMBER = 5;
  private int endHour_ = 0;
  /**
   * <pre>
   *
   * 结束时间小时
   * </pre>
   *
   * <code>int32 endHour = 5;</code>
   * @return The endHour.
   */
  @Override
  public int getEndHour() {
    return endHour_;
  }

  public static final int ENDMINUTE_FIELD_NUMBER = 6;
  private int endMinute_ = 0;
  /**
   * <pre>
   *
   * 结束时间分钟
   * </pre>
   *
   * <code>int32 endMinute = 6;</code>
   * @return The endMinute.
   */
  @Override
  public int getEndMinute() {
    return endMinute_;
  }

  /**
   * Tri-state cache: -1 means not checked, 1 valid, 0 invalid. With no required fields the check
   * always ends at 1 and the method returns true.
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
    // Each present field is written as a varint key (field number << 3 with wire type 0) followed
    // by its value. A message whose six fields are all 0 and that has no unknown fields writes
    // zero bytes.
    if (period_ != 0) {
      output.writeInt32(1, period_);
    }
    if (steps_ != 0) {
      output.writeInt32(2, steps_);
    }
    if (startHour_ != 0) {
      output.writeInt32(3, startHour_);
    }
    if (startMinute_ != 0) {
      output.writeInt32(4, startMinute_);
    }
    if (endHour_ != 0) {
      output.writeInt32(5, endHour_);
    }
    if (endMinute_ != 0) {
      output.writeInt32(6, endMinute_);
    }
    // Unknown fields kept from parsing are written after the known ones, so data from a wider
    // schema survives a parse-and-write round trip.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed; the cached value stays valid because the fields do not change
    // after construction.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Each non-zero field costs one key byte plus its varint: period 30 adds 1+1=2, period 300
    // adds 1+2=3, and -1 adds 1+10=11 because negative int32 values are sign-extended to 64 bits.
    if (period_ != 0) {
      size += CodedOutputStream.computeInt32Size(1, period_);
    }
    if (steps_ != 0) {
      size += CodedOutputStream.computeInt32Size(2, steps_);
    }
    if (startHour_ != 0) {
      size += CodedOutputStream.computeInt32Size(3, startHour_);
    }
    if (startMinute_ != 0) {
      size += CodedOutputStream.computeInt32Size(4, startMinute_);
    }
    if (endHour_ != 0) {
      size += CodedOutputStream.computeInt32Size(5, endHour_);
    }
    if (endMinute_ != 0) {
      size += CodedOutputStream.computeInt32Size(6, endMinute_);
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
    // Objects of another class are handed to the base comparison instead of being rejected
    // outright.
    if (!(obj instanceof TransSedentaryRemindInfo)) {
      return super.equals(obj);
    }
    TransSedentaryRemindInfo other = (TransSedentaryRemindInfo) obj;

    if (getPeriod()
        != other.getPeriod()) return false;
    if (getSteps()
        != other.getSteps()) return false;
    if (getStartHour()
        != other.getStartHour()) return false;
    if (getStartMinute()
        != other.getStartMinute()) return false;
    if (getEndHour()
        != other.getEndHour()) return false;
    if (getEndMinute()
        != other.getEndMinute()) return false;
    // Unknown fields count too, so two messages with the same six values can differ when one was
    // parsed from bytes carrying extra fields.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed; a hash that happens to come out as 0 is recomputed on every call
    // but stays correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Seeding with the descriptor hash ties the result to this message type. Each field then mixes
    // in its number times 37 and its value times 53, and int overflow simply wraps.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + PERIOD_FIELD_NUMBER;
    hash = (53 * hash) + getPeriod();
    hash = (37 * hash) + STEPS_FIELD_NUMBER;
    hash = (53 * hash) + getSteps();
    hash = (37 * hash) + STARTHOUR_FIELD_NUMBER;
    hash = (53 * hash) + getStartHour();
    hash = (37 * hash) + STARTMINUTE_FIELD_NUMBER;
    hash = (53 * hash) + getStartMinute();
    hash = (37 * hash) + ENDHOUR_FIELD_NUMBER;
    hash = (53 * hash) + getEndHour();
    hash = (37 * hash) + ENDMINUTE_FIELD_NUMBER;
    hash = (53 * hash) + getEndMinute();
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * The ByteBuffer, ByteString and byte-array overloads all delegate to PARSER, treat the whole
   * input as one message, and throw InvalidProtocolBufferException on malformed bytes.
   */
  public static TransSedentaryRemindInfo parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static TransSedentaryRemindInfo parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static TransSedentaryRemindInfo parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static TransSedentaryRemindInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static TransSedentaryRemindInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static TransSedentaryRemindInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  /**
   * The stream overloads read to end of stream and rethrow an underlying IO failure as IOException
   * instead of leaving it wrapped in a parse exception.
   */
  public static TransSedentaryRemindInfo parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }

  public static TransSedentaryRemindInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can be read
   * back-to-back from one stream; returns null when the stream is already at its end.
   */
  public static TransSedentaryRemindInfo parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static TransSedentaryRemindInfo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static TransSedentaryRemindInfo parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }

  public static TransSedentaryRemindInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Every new builder starts from the default instance, so all six fields begin at 0 with no bits
   * set.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(TransSedentaryRemindInfo prototype) {
    // Copies only the prototype's non-zero fields; on a fresh builder that gives the same values
    // as the prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance needs no merge because it is all zeros; any other instance is copied in
    // through mergeFrom.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // A builder given a parent reports its edits to that parent through onChanged.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Mutable counterpart to the message. bitField0_ uses bit 0x01 for period up to 0x20 for
   * endMinute, and only fields whose bit is set reach the built message.
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      TransSedentaryRemindInfoOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SedentaryReminder.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSedentaryRemindInfo_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SedentaryReminder.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSedentaryRemindInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              TransSedentaryRemindInfo.class, TransSedentaryRemindInfo.Builder.class);
    }

    // Construct using com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSedentaryRemindInfo.newBuilder()
    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      super(parent);

    }
    @Override
    public Builder clear() {
      // Zeroes the mask and all six values, and super.clear drops unknown fields, returning the
      // builder to the default state.
      super.clear();
      bitField0_ = 0;
      period_ = 0;
      steps_ = 0;
      startHour_ = 0;
      startMinute_ = 0;
      endHour_ = 0;
      endMinute_ = 0;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return SedentaryReminder.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSedentaryRemindInfo_descriptor;
    }

    @Override
    public TransSedentaryRemindInfo getDefaultInstanceForType() {
      return TransSedentaryRemindInfo.getDefaultInstance();
    }

    @Override
    public TransSedentaryRemindInfo build() {
      // Differs from buildPartial only by the isInitialized check, which cannot fail here because
      // the Builder's isInitialized always returns true.
      TransSedentaryRemindInfo result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public TransSedentaryRemindInfo buildPartial() {
      TransSedentaryRemindInfo result = new TransSedentaryRemindInfo(this);
      // A zero mask means nothing was set, so the copy step is skipped and the message keeps its 0
      // defaults.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    /**
     * Example: after setSteps(500) and setEndHour(22) the mask is 0x02|0x10 = 0x12, so only steps_
     * and endHour_ are copied and the other four stay 0.
     */
    private void buildPartial0(TransSedentaryRemindInfo result) {
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.period_ = period_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.steps_ = steps_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.startHour_ = startHour_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.startMinute_ = startMinute_;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.endHour_ = endHour_;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.endMinute_ = endMinute_;
      }
    }

    @Override
    public Builder mergeFrom(Message other) {
      // Messages of this class take the typed merge below; any other Message goes through the base
      // class's descriptor-driven merge.
      if (other instanceof TransSedentaryRemindInfo) {
        return mergeFrom((TransSedentaryRemindInfo)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(TransSedentaryRemindInfo other) {
      // Merging the default instance does nothing. Fields are copied only when non-zero, so a
      // merge can overwrite a value but never reset it to 0; the clear methods do that.
      if (other == TransSedentaryRemindInfo.getDefaultInstance()) return this;
      if (other.getPeriod() != 0) {
        setPeriod(other.getPeriod());
      }
      if (other.getSteps() != 0) {
        setSteps(other.getSteps());
      }
      if (other.getStartHour() != 0) {
        setStartHour(other.getStartHour());
      }
      if (other.getStartMinute() != 0) {
        setStartMinute(other.getStartMinute());
      }
      if (other.getEndHour() != 0) {
        setEndHour(other.getEndHour());
      }
      if (other.getEndMinute() != 0) {
        setEndMinute(other.getEndMinute());
      }
      // The other message's unknown fields are merged into this builder's, not swapped in.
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
      // A null registry is rejected before any byte is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input, which ends the loop. Keys are field number << 3
          // plus wire type 0: 8 is field 1, 16 field 2, and so on up to 48 for field 6.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              // readInt32 reads a varint and keeps its low 32 bits. A repeated key overwrites the
              // value, so the last occurrence wins. The bit is set even for an explicit 0, which
              // buildPartial0 then copies unchanged.
              period_ = input.readInt32();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 16: {
              steps_ = input.readInt32();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            case 24: {
              startHour_ = input.readInt32();
              bitField0_ |= 0x00000004;
              break;
            } // case 24
            case 32: {
              startMinute_ = input.readInt32();
              bitField0_ |= 0x00000008;
              break;
            } // case 32
            case 40: {
              endHour_ = input.readInt32();
              bitField0_ |= 0x00000010;
              break;
            } // case 40
            case 48: {
              endMinute_ = input.readInt32();
              bitField0_ |= 0x00000020;
              break;
            } // case 48
            default: {
              // Any other key is kept as an unknown field, including a known number with another
              // wire type (10 is field 1 as length-delimited). parseUnknownField returns false
              // only for an end-group key, and that stops the loop.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // Rethrows the IOException wrapped inside the parse error when there is one, otherwise the
        // parse error itself.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so values read before the error stay in the builder;
        // PARSER relies on this to attach a partial message.
        onChanged();
      } // finally
      return this;
    }
    private int bitField0_;

    private int period_ ;
    /**
     * <pre>
     *
     * 间隔时间
     * </pre>
     *
     * <code>int32 period = 1;</code>
     * @return The period.
     */
    @Override
    public int getPeriod() {
      return period_;
    }
    /**
     * <pre>
     *
     * 间隔时间
     * </pre>
     *
     * <code>int32 period = 1;</code>
     * @param value The period to set.
     * @return This builder for chaining.
     */
    public Builder setPeriod(int value) {

      period_ = value;
      // Setting 0 still marks the field, but it serializes the same as unset because writeTo skips
      // zeros.
      bitField0_ |= 0x00000001;
      // Notifies a parent builder, if any, that this builder changed.
      onChanged();
      return this;
    }
    /**
     * <pre>
     *
     * 间隔时间
     * </pre>
     *
     * <code>int32 period = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearPeriod() {
      // With the bit cleared, buildPartial0 skips period and the built message keeps its default
      // 0.
      bitField0_ = (bitField0_ & ~0x00000001);
      period_ = 0;
      onChanged();
      return this;
    }

    private int steps_ ;
    /**
     * <pre>
     *
     * 步数
     * </pre>
     *
     * <code>int32 steps = 2;</code>
     * @return The steps.
     */
    @Override
    public int getSteps() {
      return steps_;
    }
    /**
     * <pre>
     *
     * 步数
     * </pre>
     *
     * <code>int32 steps = 2;</code>
     * @param value The steps to set.
     * @return This builder for chaining.
     */
    public Builder setSteps(int value) {

      steps_ = value;
      // Bit 0x02 marks steps for buildPartial0. Any int is accepted, negative counts included.
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *
     * 步数
     * </pre>
     *
     * <code>int32 steps = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearSteps() {
      // Clearing bit 0x02 makes the built message fall back to 0 steps.
      bitField0_ = (bitField0_ & ~0x00000002);
      steps_ = 0;
      onChanged();
      return this;
    }

    private int startHour_ ;
    /**
     * <pre>
     *
     * 开始时间小时
     * </pre>
     *
     * <code>int32 startHour = 3;</code>
     * @return The startHour.
     */
    @Override
    public int getStartHour() {
      return startHour_;
    }
    /**
     * <pre>
     *
     * 开始时间小时
     * </pre>
     *
     * <code>int32 startHour = 3;</code>
     * @param value The startHour to set.
     * @return This builder for chaining.
     */
    public Builder setStartHour(int value) {

      startHour_ = value;
      // Bit 0x04 marks startHour. No range check is made, so values such as 25 or -1 are kept
      // exactly as given.
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *
     * 开始时间小时
     * </pre>
     *
     * <code>int32 startHour = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearStartHour() {
      // Clears bit 0x04 and the value, so a later buildPartial leaves startHour at 0.
      bitField0_ = (bitField0_ & ~0x00000004);
      startHour_ = 0;
      onChanged();
      return this;
    }

    private int startMinute_ ;
    /**
     * <pre>
     *
     * 开始时间分钟
     * </pre>
     *
     * <code>int32 startMinute = 4;</code>
     * @return The startMinute.
     */
    @Override
    public int getStartMinute() {
      return startMinute_;
    }
    /**
     * <pre>
     *
     * 开始时间分钟
     * </pre>
     *
     * <code>int32 startMinute = 4;</code>
     * @param value The startMinute to set.
     * @return This builder for chaining.
     */
    public Builder setStartMinute(int value) {

      startMinute_ = value;
      // Bit 0x08 marks startMinute. A value of -5 serializes as 11 bytes: a 1-byte key plus a
      // 10-byte sign-extended varint.
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *
     * 开始时间分钟
     * </pre>
     *
     * <code>int32 startMinute = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearStartMinute() {
      // Clears bit 0x08, so the built message falls back to a start minute of 0.
      bitField0_ = (bitField0_ & ~0x00000008);
      startMinute_ = 0;
      onChanged();
      return this;
    }

    private int endHour_ ;
    /**
     * <pre>
     *
     * 结束时间小时
     * </pre>
     *
     * <code>int32 endHour = 5;</code>
     * @return The endHour.
     */
    @Override
    public int getEndHour() {
      return endHour_;
    }
    /**
     * <pre>
     *
     * 结束时间小时
     * </pre>
     *
     * <code>int32 endHour = 5;</code>
     * @param value The endHour to set.
     * @return This builder for chaining.
     */
    public Builder setEndHour(int value) {

      endHour_ = value;
      // Bit 0x10 marks endHour. Nothing compares end with start, so an end earlier than the start
      // is stored as given.
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *
     * 结束时间小时
     * </pre>
     *
     * <code>int32 endHour = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearEndHour() {
      // Clears bit 0x10, so the built message falls back to an end hour of 0.
      bitField0_ = (bitField0_ & ~0x00000010);
      endHour_ = 0;
      onChanged();
      return this;
    }

    private int endMinute_ ;
    /**
     * <pre>
     *
     * 结束时间分钟
     * </pre>
     *
     * <code>int32 endMinute = 6;</code>
     * @return The endMinute.
     */
    @Override
    public int getEndMinute() {
      return endMinute_;
    }
    /**
     * <pre>
     *
     * 结束时间分钟
     * </pre>
     *
     * <code>int32 endMinute = 6;</code>
     * @param value The endMinute to set.
     * @return This builder for chaining.
     */
    public Builder setEndMinute(int value) {

      endMinute_ = value;
      // Bit 0x20 is the highest bit in the mask, so a builder with all six fields set has mask
      // 0x3F.
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *
     * 结束时间分钟
     * </pre>
     *
     * <code>int32 endMinute = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearEndMinute() {
      // Clears bit 0x20; with every clear method called, the mask returns to 0 and buildPartial
      // skips copying entirely.
      bitField0_ = (bitField0_ & ~0x00000020);
      endMinute_ = 0;
      onChanged();
      return this;
    }
  }

  /**
   * Shared all-zero instance: newBuilder and toBuilder start from it, and the typed mergeFrom
   * compares against it by identity to skip work.
   */
  private static final TransSedentaryRemindInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TransSedentaryRemindInfo();
  }

  public static TransSedentaryRemindInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<TransSedentaryRemindInfo>
      PARSER = new AbstractParser<TransSedentaryRemindInfo>() {
    @Override
    public TransSedentaryRemindInfo parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse uses a fresh builder, so PARSER keeps no state between calls and can be shared.
      Builder builder = newBuilder();
      try {
        // The result comes from buildPartial with no initialization check. On any failure, the
        // thrown InvalidProtocolBufferException carries whatever was read so far through
        // setUnfinishedMessage.
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // Converted to the same exception type, so callers handle a single kind of parse failure.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Plain IO errors are wrapped the same way and also keep the partial message.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };

  public static Parser<TransSedentaryRemindInfo> parser() {
    return PARSER;
  }

  @Override
  public Parser<TransSedentaryRemindInfo> getParserForType() {
    return PARSER;
  }

  @Override
  public TransSedentaryRemindInfo getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
