/*
 * Defines an immutable Protocol Buffers message carrying three text fields (device model, serial,
 * firmware version) and one enum field (device type), along with its mutable Builder and a shared
 * PARSER. Parsing runs PARSER through Builder.mergeFrom and then buildPartial, where buildPartial0
 * copies only the fields whose builder bits are set. Serializing runs writeTo, with
 * getSerializedSize applying the same skip-if-default rules. Each text field is stored as either a
 * String or a UTF-8 ByteString, and the getters swap it to the requested form and keep that form.
 * The descriptor and reflective accessor table come from SalesStatistics, and DEFAULT_INSTANCE is
 * the all-default message that builders start from.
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

/**
 * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSalesStatisticsInfo}
 */
public final class TransSalesStatisticsInfo extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSalesStatisticsInfo)
        TransSalesStatisticsInfoOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // Runs at class load and checks the protobuf runtime on the classpath against the declared
    // 4.27.0 level. An incompatible runtime makes class initialization fail before any message can
    // be made.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 0,
      /* suffix= */ "",
      TransSalesStatisticsInfo.class.getName());
  }
  // Use TransSalesStatisticsInfo.newBuilder() to construct.
  private TransSalesStatisticsInfo(GeneratedMessage.Builder<?> builder) {
    // Field initializers leave every field at its default here; Builder.buildPartial0 then
    // overwrites only the fields the builder marked as set.
    super(builder);
  }
  private TransSalesStatisticsInfo() {
    // In the code shown, only the DEFAULT_INSTANCE initializer calls this constructor, so it
    // defines what every unset field reads as.
    deviceModel_ = "";
    deviceSn_ = "";
    firmwareVersion_ = "";
    deviceType_ = 0;
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return SalesStatistics.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSalesStatisticsInfo_descriptor;
  }

  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table is bound to this class and its Builder on first use, which lets
    // reflective field access and the reflective merge path work.
    return SalesStatistics.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSalesStatisticsInfo_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            TransSalesStatisticsInfo.class, Builder.class);
  }

  /**
   * These field numbers appear in the wire tags read in Builder.mergeFrom and in the numbers
   * passed to writeString/writeEnum. Changing one breaks compatibility with already-encoded data.
   */
  public static final int DEVICEMODEL_FIELD_NUMBER = 1;
  /**
   * Holds either a String (when set from code or already decoded) or a ByteString (when parsed
   * from the wire). It is volatile so a form cached by one thread's getter is visible to other
   * threads.
   */
  @SuppressWarnings("serial")
  private volatile Object deviceModel_ = "";
  /**
   * <code>string deviceModel = 1;</code>
   * @return The deviceModel.
   */
  @Override
  public String getDeviceModel() {
    // A parsed value arrives as a ByteString. The first call decodes it as UTF-8 and stores the
    // String back, so later calls return it without decoding again.
    Object ref = deviceModel_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      deviceModel_ = s;
      return s;
    }
  }
  /**
   * <code>string deviceModel = 1;</code>
   * @return The bytes for deviceModel.
   */
  @Override
  public ByteString
      getDeviceModelBytes() {
    // The reverse of getDeviceModel: a String is encoded to UTF-8 once and the ByteString is
    // stored back. A field read alternately in both forms is therefore re-converted on each
    // switch.
    Object ref = deviceModel_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      deviceModel_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int DEVICESN_FIELD_NUMBER = 2;
  /**
   * Uses the same String/ByteString dual form and lazy conversion as deviceModel_.
   */
  @SuppressWarnings("serial")
  private volatile Object deviceSn_ = "";
  /**
   * <code>string deviceSn = 2;</code>
   * @return The deviceSn.
   */
  @Override
  public String getDeviceSn() {
    Object ref = deviceSn_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      deviceSn_ = s;
      return s;
    }
  }
  /**
   * <code>string deviceSn = 2;</code>
   * @return The bytes for deviceSn.
   */
  @Override
  public ByteString
      getDeviceSnBytes() {
    Object ref = deviceSn_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      deviceSn_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int FIRMWAREVERSION_FIELD_NUMBER = 3;
  /**
   * Uses the same String/ByteString dual form and lazy conversion as deviceModel_.
   */
  @SuppressWarnings("serial")
  private volatile Object firmwareVersion_ = "";
  /**
   * <code>string firmwareVersion = 3;</code>
   * @return The firmwareVersion.
   */
  @Override
  public String getFirmwareVersion() {
    Object ref = firmwareVersion_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      firmwareVersion_ = s;
      return s;
    }
  }
  /**
   * <code>string firmwareVersion = 3;</code>
   * @return The bytes for firmwareVersion.
   */
  @Override
  public ByteString
      getFirmwareVersionBytes() {
    Object ref = firmwareVersion_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      firmwareVersion_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int DEVICETYPE_FIELD_NUMBER = 4;
  /**
   * Stores the raw wire number rather than the enum constant, so a number this enum has no
   * constant for is kept and written back unchanged.
   */
  private int deviceType_ = 0;
  /**
   * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWatchDeviceType deviceType = 4;</code>
   * @return The enum numeric value on the wire for deviceType.
   */
  @Override public int getDeviceTypeValue() {
    // Returns the stored number as is, even when no enum constant matches it.
    return deviceType_;
  }
  /**
   * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWatchDeviceType deviceType = 4;</code>
   * @return The deviceType.
   */
  @Override public TransWatchDeviceType getDeviceType() {
    // forNumber yields null for a number with no constant, and that case is reported as
    // UNRECOGNIZED, while getDeviceTypeValue still returns the original number.
    TransWatchDeviceType result = TransWatchDeviceType.forNumber(deviceType_);
    return result == null ? TransWatchDeviceType.UNRECOGNIZED : result;
  }

  /**
   * Tri-state cache: -1 means not checked yet, 0 means false, and 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // The message has no required fields, so the first check always records and returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // A field is written only when it differs from its default. isStringEmpty handles both the
    // String and the ByteString form, so an empty value produces no bytes at all.
    if (!GeneratedMessage.isStringEmpty(deviceModel_)) {
      GeneratedMessage.writeString(output, 1, deviceModel_);
    }
    if (!GeneratedMessage.isStringEmpty(deviceSn_)) {
      GeneratedMessage.writeString(output, 2, deviceSn_);
    }
    if (!GeneratedMessage.isStringEmpty(firmwareVersion_)) {
      GeneratedMessage.writeString(output, 3, firmwareVersion_);
    }
    // The enum is written only when its number differs from TYPE_UNKNOWN's number. Any other
    // stored number, including one with no constant, is written as is.
    if (deviceType_ != TransWatchDeviceType.TYPE_UNKNOWN.getNumber()) {
      output.writeEnum(4, deviceType_);
    }
    // Fields that were not recognized while parsing are written after the known ones, so a
    // parse-then-write round trip keeps them.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until computed. The message never changes after it is built, so the
    // cached value stays valid.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // The conditions here must match writeTo exactly. If they drift, the reported size disagrees
    // with the bytes actually written, which breaks length-prefixed output.
    if (!GeneratedMessage.isStringEmpty(deviceModel_)) {
      size += GeneratedMessage.computeStringSize(1, deviceModel_);
    }
    if (!GeneratedMessage.isStringEmpty(deviceSn_)) {
      size += GeneratedMessage.computeStringSize(2, deviceSn_);
    }
    if (!GeneratedMessage.isStringEmpty(firmwareVersion_)) {
      size += GeneratedMessage.computeStringSize(3, firmwareVersion_);
    }
    if (deviceType_ != TransWatchDeviceType.TYPE_UNKNOWN.getNumber()) {
      size += CodedOutputStream.computeEnumSize(4, deviceType_);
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
    // A non-null object of another type is handed to the superclass comparison instead of
    // returning false here.
    if (!(obj instanceof TransSalesStatisticsInfo)) {
      return super.equals(obj);
    }
    TransSalesStatisticsInfo other = (TransSalesStatisticsInfo) obj;

    // Compares decoded Strings, so a String-form field and a ByteString-form field holding the
    // same text are equal.
    if (!getDeviceModel()
        .equals(other.getDeviceModel())) return false;
    if (!getDeviceSn()
        .equals(other.getDeviceSn())) return false;
    if (!getFirmwareVersion()
        .equals(other.getFirmwareVersion())) return false;
    // Compares raw numbers, so two messages with different unrecognized numbers are unequal even
    // though both report UNRECOGNIZED.
    if (deviceType_ != other.deviceType_) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A hash of 0 is treated as "not yet computed". A message whose hash really is 0 recomputes it
    // on each call, but still returns the same result.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Each field number is mixed in just before that field's value, so the same text in
    // deviceModel and in deviceSn yields different hashes. The hash reads the same getters as
    // equals, so equal messages hash alike.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + DEVICEMODEL_FIELD_NUMBER;
    hash = (53 * hash) + getDeviceModel().hashCode();
    hash = (37 * hash) + DEVICESN_FIELD_NUMBER;
    hash = (53 * hash) + getDeviceSn().hashCode();
    hash = (37 * hash) + FIRMWAREVERSION_FIELD_NUMBER;
    hash = (53 * hash) + getFirmwareVersion().hashCode();
    hash = (37 * hash) + DEVICETYPE_FIELD_NUMBER;
    hash = (53 * hash) + deviceType_;
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each parseFrom overload delegates to PARSER. Malformed input raises
   * InvalidProtocolBufferException, with the partly read message attached by parsePartialFrom.
   */
  public static TransSalesStatisticsInfo parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransSalesStatisticsInfo parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransSalesStatisticsInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransSalesStatisticsInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransSalesStatisticsInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransSalesStatisticsInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransSalesStatisticsInfo parseFrom(InputStream input)
      throws IOException {
    // The stream variants go through parseWithIOException, so an I/O failure reaches the caller as
    // the underlying IOException rather than a protobuf exception.
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static TransSalesStatisticsInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first, then parses exactly that many bytes. This allows several
   * messages to be read one after another from the same stream.
   */
  public static TransSalesStatisticsInfo parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static TransSalesStatisticsInfo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static TransSalesStatisticsInfo parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static TransSalesStatisticsInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // DEFAULT_INSTANCE.toBuilder takes its identity branch, so a fresh builder starts empty with
    // no bits set.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(TransSalesStatisticsInfo prototype) {
    // Merging the prototype copies only its non-default fields and its unknown fields into the new
    // builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Merging the default instance would copy nothing, so that case skips mergeFrom and returns a
    // plain empty builder.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // A builder made with a parent reports its edits to that parent through onChanged.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSalesStatisticsInfo}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSalesStatisticsInfo)
      TransSalesStatisticsInfoOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SalesStatistics.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSalesStatisticsInfo_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SalesStatistics.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSalesStatisticsInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              TransSalesStatisticsInfo.class, Builder.class);
    }

    // Construct using TransSalesStatisticsInfo.newBuilder()
    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      super(parent);

    }
    @Override
    public Builder clear() {
      super.clear();
      // Clearing the bits is what makes buildPartial0 copy nothing. Resetting the values alone
      // would not stop a stale bit from copying a default.
      bitField0_ = 0;
      deviceModel_ = "";
      deviceSn_ = "";
      firmwareVersion_ = "";
      deviceType_ = 0;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return SalesStatistics.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSalesStatisticsInfo_descriptor;
    }

    @Override
    public TransSalesStatisticsInfo getDefaultInstanceForType() {
      return TransSalesStatisticsInfo.getDefaultInstance();
    }

    @Override
    public TransSalesStatisticsInfo build() {
      // isInitialized on this message always returns true, so in practice build never throws and
      // returns the same result as buildPartial.
      TransSalesStatisticsInfo result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public TransSalesStatisticsInfo buildPartial() {
      TransSalesStatisticsInfo result = new TransSalesStatisticsInfo(this);
      // With no bits set, every field of the new message already holds its default, so the copy is
      // skipped.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    /**
     * Bit 0x1 marks deviceModel, 0x2 deviceSn, 0x4 firmwareVersion and 0x8 deviceType. For
     * example, after only setDeviceSn, bitField0_ is 0x2 and only deviceSn_ is copied.
     */
    private void buildPartial0(TransSalesStatisticsInfo result) {
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.deviceModel_ = deviceModel_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.deviceSn_ = deviceSn_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.firmwareVersion_ = firmwareVersion_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.deviceType_ = deviceType_;
      }
    }

    @Override
    public Builder mergeFrom(Message other) {
      // A message of another type is merged reflectively by the superclass, field by field through
      // the descriptor.
      if (other instanceof TransSalesStatisticsInfo) {
        return mergeFrom((TransSalesStatisticsInfo)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(TransSalesStatisticsInfo other) {
      // Merging the default instance changes nothing, so the identity check returns early without
      // calling onChanged.
      if (other == TransSalesStatisticsInfo.getDefaultInstance()) return this;
      // Only non-empty values overwrite. If this builder's deviceSn is "A" and the other message's
      // is "", the result keeps "A", so a merge can never clear a field.
      if (!other.getDeviceModel().isEmpty()) {
        // Copies the stored form (String or ByteString) directly, without converting it.
        deviceModel_ = other.deviceModel_;
        bitField0_ |= 0x00000001;
        onChanged();
      }
      if (!other.getDeviceSn().isEmpty()) {
        deviceSn_ = other.deviceSn_;
        bitField0_ |= 0x00000002;
        onChanged();
      }
      if (!other.getFirmwareVersion().isEmpty()) {
        firmwareVersion_ = other.firmwareVersion_;
        bitField0_ |= 0x00000004;
        onChanged();
      }
      // A nonzero number goes through setDeviceTypeValue, which also sets bit 0x8. An unrecognized
      // number is copied like any other.
      if (other.deviceType_ != 0) {
        setDeviceTypeValue(other.getDeviceTypeValue());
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
      // A null registry is rejected up front, before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input. Each tag is the field number shifted left by three,
          // joined with the wire type. For example, 10 is field 1 length-delimited and 32 is field
          // 4 as a varint. Input with tag 8 (field 1 as a varint) matches no case and goes to
          // default.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // Invalid UTF-8 makes this read throw rather than store a broken string. A field
              // repeated in the input keeps its last value.
              deviceModel_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            case 18: {
              deviceSn_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            case 26: {
              firmwareVersion_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000004;
              break;
            } // case 26
            case 32: {
              // readEnum stores whatever number arrives, without checking it against the enum's
              // constants.
              deviceType_ = input.readEnum();
              bitField0_ |= 0x00000008;
              break;
            } // case 32
            default: {
              // Unmatched fields are kept in the unknown-field set. A false return means an
              // end-group tag was read, which ends this message's loop.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // When the protobuf exception wraps an IOException, the IOException is rethrown instead,
        // so the caller sees the original I/O failure.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so a parent builder learns about the fields that were read
        // before the error.
        onChanged();
      } // finally
      return this;
    }
    /**
     * One bit per field marks that it was set or parsed in this builder. buildPartial0 reads these
     * bits to decide what to copy.
     */
    private int bitField0_;

    /**
     * Uses the same String/ByteString dual form as the message field, but without volatile, since
     * a builder is a single mutable object.
     */
    private Object deviceModel_ = "";
    /**
     * <code>string deviceModel = 1;</code>
     * @return The deviceModel.
     */
    public String getDeviceModel() {
      Object ref = deviceModel_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        deviceModel_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string deviceModel = 1;</code>
     * @return The bytes for deviceModel.
     */
    public ByteString
        getDeviceModelBytes() {
      Object ref = deviceModel_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        deviceModel_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string deviceModel = 1;</code>
     * @param value The deviceModel to set.
     * @return This builder for chaining.
     */
    public Builder setDeviceModel(
        String value) {
      // Null is rejected. To return the field to empty, use clearDeviceModel or set "".
      if (value == null) { throw new NullPointerException(); }
      deviceModel_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>string deviceModel = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearDeviceModel() {
      // Restores the default instance's value ("" from its constructor) and drops the bit, so the
      // built message keeps its own default.
      deviceModel_ = getDefaultInstance().getDeviceModel();
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }
    /**
     * <code>string deviceModel = 1;</code>
     * @param value The bytes for deviceModel to set.
     * @return This builder for chaining.
     */
    public Builder setDeviceModelBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Bytes that are not valid UTF-8 are rejected here, so the getters can later decode them to
      // a String.
      checkByteStringIsUtf8(value);
      deviceModel_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

    private Object deviceSn_ = "";
    /**
     * <code>string deviceSn = 2;</code>
     * @return The deviceSn.
     */
    public String getDeviceSn() {
      Object ref = deviceSn_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        deviceSn_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string deviceSn = 2;</code>
     * @return The bytes for deviceSn.
     */
    public ByteString
        getDeviceSnBytes() {
      Object ref = deviceSn_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        deviceSn_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string deviceSn = 2;</code>
     * @param value The deviceSn to set.
     * @return This builder for chaining.
     */
    public Builder setDeviceSn(
        String value) {
      // Null is rejected, as in setDeviceModel. The value is stored as a String and encoded only
      // if the bytes are later requested.
      if (value == null) { throw new NullPointerException(); }
      deviceSn_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>string deviceSn = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearDeviceSn() {
      // Restores the default and drops bit 0x2, mirroring clearDeviceModel.
      deviceSn_ = getDefaultInstance().getDeviceSn();
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }
    /**
     * <code>string deviceSn = 2;</code>
     * @param value The bytes for deviceSn to set.
     * @return This builder for chaining.
     */
    public Builder setDeviceSnBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Bytes that are not valid UTF-8 are rejected before storing, as in setDeviceModelBytes.
      checkByteStringIsUtf8(value);
      deviceSn_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    private Object firmwareVersion_ = "";
    /**
     * <code>string firmwareVersion = 3;</code>
     * @return The firmwareVersion.
     */
    public String getFirmwareVersion() {
      Object ref = firmwareVersion_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        firmwareVersion_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string firmwareVersion = 3;</code>
     * @return The bytes for firmwareVersion.
     */
    public ByteString
        getFirmwareVersionBytes() {
      Object ref = firmwareVersion_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        firmwareVersion_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string firmwareVersion = 3;</code>
     * @param value The firmwareVersion to set.
     * @return This builder for chaining.
     */
    public Builder setFirmwareVersion(
        String value) {
      // Null is rejected, as in setDeviceModel.
      if (value == null) { throw new NullPointerException(); }
      firmwareVersion_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>string firmwareVersion = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearFirmwareVersion() {
      // Restores the default and drops bit 0x4, mirroring clearDeviceModel.
      firmwareVersion_ = getDefaultInstance().getFirmwareVersion();
      bitField0_ = (bitField0_ & ~0x00000004);
      onChanged();
      return this;
    }
    /**
     * <code>string firmwareVersion = 3;</code>
     * @param value The bytes for firmwareVersion to set.
     * @return This builder for chaining.
     */
    public Builder setFirmwareVersionBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Bytes that are not valid UTF-8 are rejected before storing, as in setDeviceModelBytes.
      checkByteStringIsUtf8(value);
      firmwareVersion_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }

    /**
     * Holds the raw wire number, exactly as the message field does.
     */
    private int deviceType_ = 0;
    /**
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWatchDeviceType deviceType = 4;</code>
     * @return The enum numeric value on the wire for deviceType.
     */
    @Override public int getDeviceTypeValue() {
      return deviceType_;
    }
    /**
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWatchDeviceType deviceType = 4;</code>
     * @param value The enum numeric value on the wire for deviceType to set.
     * @return This builder for chaining.
     */
    public Builder setDeviceTypeValue(int value) {
      // Accepts any int without checking it against the enum, so a number with no constant can be
      // set and is later written as is.
      deviceType_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWatchDeviceType deviceType = 4;</code>
     * @return The deviceType.
     */
    @Override
    public TransWatchDeviceType getDeviceType() {
      TransWatchDeviceType result = TransWatchDeviceType.forNumber(deviceType_);
      return result == null ? TransWatchDeviceType.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWatchDeviceType deviceType = 4;</code>
     * @param value The deviceType to set.
     * @return This builder for chaining.
     */
    public Builder setDeviceType(TransWatchDeviceType value) {
      // Null is rejected. The stored value is the constant's number, and bit 0x8 is set just as
      // with setDeviceTypeValue.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      deviceType_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWatchDeviceType deviceType = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearDeviceType() {
      // Dropping the bit means buildPartial0 does not copy deviceType_, so the built message keeps
      // its default of 0.
      bitField0_ = (bitField0_ & ~0x00000008);
      deviceType_ = 0;
      onChanged();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSalesStatisticsInfo)
  }

  // @@protoc_insertion_point(class_scope:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSalesStatisticsInfo)
  private static final TransSalesStatisticsInfo DEFAULT_INSTANCE;
  static {
    // The single all-default message. newBuilder starts from it, and mergeFrom and toBuilder
    // compare against it by identity.
    DEFAULT_INSTANCE = new TransSalesStatisticsInfo();
  }

  public static TransSalesStatisticsInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<TransSalesStatisticsInfo>
      PARSER = new AbstractParser<TransSalesStatisticsInfo>() {
    @Override
    public TransSalesStatisticsInfo parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse starts from an empty builder, so fields absent from the input stay at their
      // defaults.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The fields read before the failure are attached as an unfinished message. A caller can
        // inspect them from the exception.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // Converted so that every failure leaving this method is an InvalidProtocolBufferException
        // carrying the partial message.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Any other I/O failure is wrapped the same way, with the partly built message attached.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial is used because this message has no required fields and no further check is
      // needed.
      return builder.buildPartial();
    }
  };

  public static Parser<TransSalesStatisticsInfo> parser() {
    return PARSER;
  }

  @Override
  public Parser<TransSalesStatisticsInfo> getParserForType() {
    return PARSER;
  }

  @Override
  public TransSalesStatisticsInfo getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
