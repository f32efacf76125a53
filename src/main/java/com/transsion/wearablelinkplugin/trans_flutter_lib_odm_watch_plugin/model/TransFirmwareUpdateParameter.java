/*
 * Defines an immutable protobuf message with four UTF-8 string fields, numbered 1 to 4, plus any
 * unknown fields kept from parsed input. Instances are made through the nested Builder, which sets
 * fields and marks each one in a bit mask; buildPartial then copies only the marked fields into a
 * new message. Bytes come in through the static PARSER, which feeds them to Builder.mergeFrom, and
 * go out through writeTo, which skips empty strings. Each string field is held as an Object that
 * is either a String or a ByteString, and is converted lazily and cached by its getters.
 * Descriptor and reflection metadata come from the FirmwareUpdate class.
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

// 固件升级传输模型

/**
 * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransFirmwareUpdateParameter}
 */
public final class TransFirmwareUpdateParameter extends
    GeneratedMessage implements
    // @@protoc_insertion_point(message_implements:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransFirmwareUpdateParameter)
    TransFirmwareUpdateParameterOrBuilder {
/**
 * Fixed serialization id, so Java serialization does not depend on a computed class hash.
 */
private static final long serialVersionUID = 0L;
  static {
    // Runs once when the class loads and checks the protobuf runtime on the classpath against the
    // version numbers given here; if the check fails, class initialization fails and no instance
    // can be made.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 0,
      /* suffix= */ "",
      TransFirmwareUpdateParameter.class.getName());
  }
  // Use TransFirmwareUpdateParameter.newBuilder() to construct.
  private TransFirmwareUpdateParameter(GeneratedMessage.Builder<?> builder) {
    // Fields keep their "" initializers here; Builder.buildPartial0 then overwrites only the
    // fields whose bits the builder has set.
    super(builder);
  }
  /**
   * Private no-argument form, used in this class only to build DEFAULT_INSTANCE, so every field of
   * the default message is the empty string.
   */
  private TransFirmwareUpdateParameter() {
    versionInfo_ = "";
    modemVersionInfo_ = "";
    sn_ = "";
    devtype_ = "";
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    // The descriptor is owned by FirmwareUpdate, so that class must initialize before
    // reflection-based calls on this message can work.
    return FirmwareUpdate.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransFirmwareUpdateParameter_descriptor;
  }

  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflective getters and setters to this class and
    // its Builder the first time it is called, and reuses them afterwards.
    return FirmwareUpdate.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransFirmwareUpdateParameter_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            TransFirmwareUpdateParameter.class, TransFirmwareUpdateParameter.Builder.class);
  }

  /**
   * Field number 1, used by hashCode and by the wire tag (1 << 3 | 2 = 10) written by writeTo.
   */
  public static final int VERSIONINFO_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString. It is volatile so a form cached by one thread's getter
   * call is seen whole by other threads.
   */
  private volatile Object versionInfo_ = "";
  /**
   * <pre>
   * 版本信息
   * </pre>
   *
   * <code>string versionInfo = 1;</code>
   * @return The versionInfo.
   */
  @Override
  public String getVersionInfo() {
    Object ref = versionInfo_;
    // Values read by the parser arrive as String, but a builder given setVersionInfoBytes hands
    // over a ByteString, so both forms must be handled.
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      // Decodes the UTF-8 once and stores the String back into the field, so later calls return it
      // without decoding again.
      String s = bs.toStringUtf8();
      versionInfo_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * 版本信息
   * </pre>
   *
   * <code>string versionInfo = 1;</code>
   * @return The bytes for versionInfo.
   */
  @Override
  public ByteString
      getVersionInfoBytes() {
    Object ref = versionInfo_;
    if (ref instanceof String) {
      // The reverse of getVersionInfo: encodes the String once and caches the bytes, so repeated
      // serialization-style access skips re-encoding.
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      versionInfo_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int MODEMVERSIONINFO_FIELD_NUMBER = 2;
  /**
   * Field 2 (wire tag 18), with the same String/ByteString caching as versionInfo_.
   */
  private volatile Object modemVersionInfo_ = "";
  /**
   * <code>string modemVersionInfo = 2;</code>
   * @return The modemVersionInfo.
   */
  @Override
  public String getModemVersionInfo() {
    Object ref = modemVersionInfo_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      // Caches the decoded String in place of the bytes; the field's content does not change, only
      // its form.
      String s = bs.toStringUtf8();
      modemVersionInfo_ = s;
      return s;
    }
  }
  /**
   * <code>string modemVersionInfo = 2;</code>
   * @return The bytes for modemVersionInfo.
   */
  @Override
  public ByteString
      getModemVersionInfoBytes() {
    Object ref = modemVersionInfo_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      modemVersionInfo_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int SN_FIELD_NUMBER = 3;
  /**
   * Field 3 (wire tag 26), held in either form like the other string fields.
   */
  private volatile Object sn_ = "";
  /**
   * <pre>
   * 设备标识
   * </pre>
   *
   * <code>string sn = 3;</code>
   * @return The sn.
   */
  @Override
  public String getSn() {
    Object ref = sn_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      // One-time UTF-8 decode, after which the String form is returned directly.
      String s = bs.toStringUtf8();
      sn_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * 设备标识
   * </pre>
   *
   * <code>string sn = 3;</code>
   * @return The bytes for sn.
   */
  @Override
  public ByteString
      getSnBytes() {
    Object ref = sn_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      sn_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int DEVTYPE_FIELD_NUMBER = 4;
  /**
   * Field 4 (wire tag 34), held in either form like the other string fields.
   */
  private volatile Object devtype_ = "";
  /**
   * <pre>
   * 设备类型
   * </pre>
   *
   * <code>string devtype = 4;</code>
   * @return The devtype.
   */
  @Override
  public String getDevtype() {
    Object ref = devtype_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      // One-time UTF-8 decode, cached for later calls.
      String s = bs.toStringUtf8();
      devtype_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * 设备类型
   * </pre>
   *
   * <code>string devtype = 4;</code>
   * @return The bytes for devtype.
   */
  @Override
  public ByteString
      getDevtypeBytes() {
    Object ref = devtype_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      devtype_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Tri-state cache: -1 means not yet checked, 1 means initialized, 0 means not. With no required
   * fields the check always ends at 1.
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
    // Empty strings are not written at all, so a message whose four fields are all "" and has no
    // unknown fields serializes to zero bytes. isStringEmpty accepts either stored form.
    if (!GeneratedMessage.isStringEmpty(versionInfo_)) {
      GeneratedMessage.writeString(output, 1, versionInfo_);
    }
    if (!GeneratedMessage.isStringEmpty(modemVersionInfo_)) {
      GeneratedMessage.writeString(output, 2, modemVersionInfo_);
    }
    if (!GeneratedMessage.isStringEmpty(sn_)) {
      GeneratedMessage.writeString(output, 3, sn_);
    }
    if (!GeneratedMessage.isStringEmpty(devtype_)) {
      GeneratedMessage.writeString(output, 4, devtype_);
    }
    // Unknown fields captured during parsing are written back after the known ones, so data for
    // field numbers this class lacks survives a parse-and-write round trip.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize of -1 means not yet computed. The cached value stays correct because a built
    // message's fields never change.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!GeneratedMessage.isStringEmpty(versionInfo_)) {
      // The size counts the tag, the length prefix and the UTF-8 bytes. For example, versionInfo
      // "1.0" adds 1 tag byte, 1 length byte and 3 content bytes, which is 5.
      size += GeneratedMessage.computeStringSize(1, versionInfo_);
    }
    if (!GeneratedMessage.isStringEmpty(modemVersionInfo_)) {
      size += GeneratedMessage.computeStringSize(2, modemVersionInfo_);
    }
    if (!GeneratedMessage.isStringEmpty(sn_)) {
      size += GeneratedMessage.computeStringSize(3, sn_);
    }
    if (!GeneratedMessage.isStringEmpty(devtype_)) {
      size += GeneratedMessage.computeStringSize(4, devtype_);
    }
    // Unknown fields are added last, matching the order writeTo uses, so the size equals the bytes
    // actually written.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof TransFirmwareUpdateParameter)) {
      // Objects of another type fall back to the superclass comparison rather than returning false
      // here.
      return super.equals(obj);
    }
    TransFirmwareUpdateParameter other = (TransFirmwareUpdateParameter) obj;

    // Compares through the getters, so two messages are equal whether a field is held as String or
    // ByteString.
    if (!getVersionInfo()
        .equals(other.getVersionInfo())) return false;
    if (!getModemVersionInfo()
        .equals(other.getModemVersionInfo())) return false;
    if (!getSn()
        .equals(other.getSn())) return false;
    if (!getDevtype()
        .equals(other.getDevtype())) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A stored 0 means not yet computed, so a message whose hash truly works out to 0 recomputes
    // it on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts from a constant, then folds in the descriptor, then each field number followed by its
    // value, then the unknown fields. Pairing each number with its value keeps equal strings in
    // different fields from hashing alike.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + VERSIONINFO_FIELD_NUMBER;
    hash = (53 * hash) + getVersionInfo().hashCode();
    hash = (37 * hash) + MODEMVERSIONINFO_FIELD_NUMBER;
    hash = (53 * hash) + getModemVersionInfo().hashCode();
    hash = (37 * hash) + SN_FIELD_NUMBER;
    hash = (53 * hash) + getSn().hashCode();
    hash = (37 * hash) + DEVTYPE_FIELD_NUMBER;
    hash = (53 * hash) + getDevtype().hashCode();
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static TransFirmwareUpdateParameter parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // All byte-buffer, ByteString and array overloads delegate to PARSER, which throws
    // InvalidProtocolBufferException on malformed input such as bad UTF-8 in a string field.
    return PARSER.parseFrom(data);
  }
  public static TransFirmwareUpdateParameter parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransFirmwareUpdateParameter parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransFirmwareUpdateParameter parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransFirmwareUpdateParameter parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransFirmwareUpdateParameter parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransFirmwareUpdateParameter parseFrom(InputStream input)
      throws IOException {
    // Stream variants go through parseWithIOException, so a read failure surfaces as the stream's
    // own IOException rather than a protobuf wrapper.
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static TransFirmwareUpdateParameter parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static TransFirmwareUpdateParameter parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first and parses only that many bytes, so several messages can
    // be read one after another from the same stream.
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static TransFirmwareUpdateParameter parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static TransFirmwareUpdateParameter parseFrom(
      CodedInputStream input)
      throws IOException {
    // The CodedInputStream variants also use parseWithIOException, so errors reach the caller the
    // same way as for plain InputStreams.
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static TransFirmwareUpdateParameter parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starting from the default instance makes toBuilder take its shortcut and return an empty
    // Builder with no bits set.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(TransFirmwareUpdateParameter prototype) {
    // The prototype is copied through mergeFrom, so only its non-empty fields and its unknown
    // fields reach the new builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Skips the merge for the default instance, since it has nothing to copy.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // A builder with a parent reports changes upward through onChanged when it is nested inside
    // another message's builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransFirmwareUpdateParameter}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransFirmwareUpdateParameter)
      TransFirmwareUpdateParameterOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      // The builder reports the same descriptor as the message it builds.
      return FirmwareUpdate.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransFirmwareUpdateParameter_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The accessor table is shared with the message class, so reflective access on the builder
      // uses the same bindings.
      return FirmwareUpdate.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransFirmwareUpdateParameter_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              TransFirmwareUpdateParameter.class, TransFirmwareUpdateParameter.Builder.class);
    }

    /**
     * Starts with all fields "" and bitField0_ at 0, which is the same state clear() produces.
     */
    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      // Keeps the parent so that field changes can be reported to an enclosing builder.
      super(parent);

    }
    @Override
    public Builder clear() {
      // Also clears bitField0_, so a following buildPartial copies nothing and yields a message
      // equal to the default.
      super.clear();
      bitField0_ = 0;
      versionInfo_ = "";
      modemVersionInfo_ = "";
      sn_ = "";
      devtype_ = "";
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return FirmwareUpdate.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransFirmwareUpdateParameter_descriptor;
    }

    @Override
    public TransFirmwareUpdateParameter getDefaultInstanceForType() {
      // Returns the shared empty message, the same one the message class exposes.
      return TransFirmwareUpdateParameter.getDefaultInstance();
    }

    @Override
    public TransFirmwareUpdateParameter build() {
      // isInitialized is always true for this type, so build never throws for missing fields and
      // behaves like buildPartial.
      TransFirmwareUpdateParameter result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public TransFirmwareUpdateParameter buildPartial() {
      TransFirmwareUpdateParameter result = new TransFirmwareUpdateParameter(this);
      // When no bit is set, copying is skipped and the new message keeps all fields "".
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 stand for fields 1 to 4. For example, bitField0_ = 0x5 copies
     * versionInfo_ and sn_, and leaves modemVersionInfo_ and devtype_ at "".
     */
    private void buildPartial0(TransFirmwareUpdateParameter result) {
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.versionInfo_ = versionInfo_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.modemVersionInfo_ = modemVersionInfo_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.sn_ = sn_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.devtype_ = devtype_;
      }
    }

    @Override
    public Builder mergeFrom(Message other) {
      // Messages of this exact type take the typed merge below, and other message types go through
      // the superclass's reflective merge.
      if (other instanceof TransFirmwareUpdateParameter) {
        return mergeFrom((TransFirmwareUpdateParameter)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(TransFirmwareUpdateParameter other) {
      // Merging the default instance is a no-op because none of its fields is set.
      if (other == TransFirmwareUpdateParameter.getDefaultInstance()) return this;
      // Only non-empty values overwrite, so a merge can never clear a field back to "". The stored
      // Object is copied as is, in either form, without decoding.
      if (!other.getVersionInfo().isEmpty()) {
        versionInfo_ = other.versionInfo_;
        bitField0_ |= 0x00000001;
        onChanged();
      }
      if (!other.getModemVersionInfo().isEmpty()) {
        modemVersionInfo_ = other.modemVersionInfo_;
        bitField0_ |= 0x00000002;
        onChanged();
      }
      if (!other.getSn().isEmpty()) {
        sn_ = other.sn_;
        bitField0_ |= 0x00000004;
        onChanged();
      }
      if (!other.getDevtype().isEmpty()) {
        devtype_ = other.devtype_;
        bitField0_ |= 0x00000008;
        onChanged();
      }
      // Unknown fields from the other message are added to this builder's unknown fields.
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
      // A null registry is rejected before any input is consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of input, which ends the loop. Each known tag is the
          // field number shifted left by 3, combined with wire type 2 for length-delimited data;
          // for example, 18 = 2 << 3 | 2.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // readStringRequireUtf8 throws if the bytes are not valid UTF-8. If a field appears
              // more than once, the last occurrence wins.
              versionInfo_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            case 18: {
              modemVersionInfo_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            case 26: {
              sn_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000004;
              break;
            } // case 26
            case 34: {
              devtype_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000008;
              break;
            } // case 34
            default: {
              // Tags this class does not know are kept as unknown fields. A false return, as for
              // an end-group tag, stops the loop.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // If an underlying IOException caused the protobuf exception, that IOException is rethrown
        // instead.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so a parent builder is notified of any fields already set.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Records which fields have been set since creation or the last clear(); buildPartial0 reads
     * it to decide what to copy.
     */
    private int bitField0_;

    /**
     * The builder's own copy of field 1, converted between forms in the same way as the message's
     * copy.
     */
    private Object versionInfo_ = "";
    /**
     * <pre>
     * 版本信息
     * </pre>
     *
     * <code>string versionInfo = 1;</code>
     * @return The versionInfo.
     */
    @Override
    public String getVersionInfo() {
      Object ref = versionInfo_;
      // The check is written the other way round from the message getter, but the result is the
      // same: bytes are decoded and cached as a String.
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        versionInfo_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 版本信息
     * </pre>
     *
     * <code>string versionInfo = 1;</code>
     * @return The bytes for versionInfo.
     */
    @Override
    public ByteString
        getVersionInfoBytes() {
      Object ref = versionInfo_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        versionInfo_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * 版本信息
     * </pre>
     *
     * <code>string versionInfo = 1;</code>
     * @param value The versionInfo to set.
     * @return This builder for chaining.
     */
    public Builder setVersionInfo(
        String value) {
      // null is rejected, but "" is accepted. It sets the bit, yet writeTo still omits the field
      // because it is empty.
      if (value == null) { throw new NullPointerException(); }
      versionInfo_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 版本信息
     * </pre>
     *
     * <code>string versionInfo = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearVersionInfo() {
      // Resets to the default value "" and clears the bit, so buildPartial0 leaves the result's
      // field at its "" initializer.
      versionInfo_ = getDefaultInstance().getVersionInfo();
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 版本信息
     * </pre>
     *
     * <code>string versionInfo = 1;</code>
     * @param value The bytes for versionInfo to set.
     * @return This builder for chaining.
     */
    public Builder setVersionInfoBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid UTF-8,
      // keeping the same rule the parser enforces.
      checkByteStringIsUtf8(value);
      versionInfo_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 2, handled like versionInfo_.
     */
    private Object modemVersionInfo_ = "";
    /**
     * <code>string modemVersionInfo = 2;</code>
     * @return The modemVersionInfo.
     */
    @Override
    public String getModemVersionInfo() {
      Object ref = modemVersionInfo_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        modemVersionInfo_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string modemVersionInfo = 2;</code>
     * @return The bytes for modemVersionInfo.
     */
    @Override
    public ByteString
        getModemVersionInfoBytes() {
      Object ref = modemVersionInfo_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        modemVersionInfo_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string modemVersionInfo = 2;</code>
     * @param value The modemVersionInfo to set.
     * @return This builder for chaining.
     */
    public Builder setModemVersionInfo(
        String value) {
      // Same null rule as the other string setters; the bit for field 2 is 0x2.
      if (value == null) { throw new NullPointerException(); }
      modemVersionInfo_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>string modemVersionInfo = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearModemVersionInfo() {
      // Resets to "" and clears bit 0x2.
      modemVersionInfo_ = getDefaultInstance().getModemVersionInfo();
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }
    /**
     * <code>string modemVersionInfo = 2;</code>
     * @param value The bytes for modemVersionInfo to set.
     * @return This builder for chaining.
     */
    public Builder setModemVersionInfoBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Rejects non-UTF-8 bytes before storing them, so the getter's later decode cannot meet
      // invalid data.
      checkByteStringIsUtf8(value);
      modemVersionInfo_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 3; its bit in bitField0_ is 0x4.
     */
    private Object sn_ = "";
    /**
     * <pre>
     * 设备标识
     * </pre>
     *
     * <code>string sn = 3;</code>
     * @return The sn.
     */
    @Override
    public String getSn() {
      Object ref = sn_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        sn_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 设备标识
     * </pre>
     *
     * <code>string sn = 3;</code>
     * @return The bytes for sn.
     */
    @Override
    public ByteString
        getSnBytes() {
      Object ref = sn_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        sn_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * 设备标识
     * </pre>
     *
     * <code>string sn = 3;</code>
     * @param value The sn to set.
     * @return This builder for chaining.
     */
    public Builder setSn(
        String value) {
      // null is rejected, and any other string, including "", marks field 3 as set.
      if (value == null) { throw new NullPointerException(); }
      sn_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 设备标识
     * </pre>
     *
     * <code>string sn = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearSn() {
      // Resets to "" and clears bit 0x4.
      sn_ = getDefaultInstance().getSn();
      bitField0_ = (bitField0_ & ~0x00000004);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 设备标识
     * </pre>
     *
     * <code>string sn = 3;</code>
     * @param value The bytes for sn to set.
     * @return This builder for chaining.
     */
    public Builder setSnBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // UTF-8 is validated before the bytes are kept in raw form.
      checkByteStringIsUtf8(value);
      sn_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 4; its bit in bitField0_ is 0x8.
     */
    private Object devtype_ = "";
    /**
     * <pre>
     * 设备类型
     * </pre>
     *
     * <code>string devtype = 4;</code>
     * @return The devtype.
     */
    @Override
    public String getDevtype() {
      Object ref = devtype_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        devtype_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 设备类型
     * </pre>
     *
     * <code>string devtype = 4;</code>
     * @return The bytes for devtype.
     */
    @Override
    public ByteString
        getDevtypeBytes() {
      Object ref = devtype_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        devtype_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * 设备类型
     * </pre>
     *
     * <code>string devtype = 4;</code>
     * @param value The devtype to set.
     * @return This builder for chaining.
     */
    public Builder setDevtype(
        String value) {
      // null is rejected, and any other string marks field 4 as set.
      if (value == null) { throw new NullPointerException(); }
      devtype_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 设备类型
     * </pre>
     *
     * <code>string devtype = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearDevtype() {
      // Resets to "" and clears bit 0x8.
      devtype_ = getDefaultInstance().getDevtype();
      bitField0_ = (bitField0_ & ~0x00000008);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 设备类型
     * </pre>
     *
     * <code>string devtype = 4;</code>
     * @param value The bytes for devtype to set.
     * @return This builder for chaining.
     */
    public Builder setDevtypeBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // The same UTF-8 check as the other byte setters, applied before storing.
      checkByteStringIsUtf8(value);
      devtype_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransFirmwareUpdateParameter)
  }

  // @@protoc_insertion_point(class_scope:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransFirmwareUpdateParameter)
  private static final TransFirmwareUpdateParameter DEFAULT_INSTANCE;
  static {
    // Built through the private constructor, so all four fields are "" and there are no unknown
    // fields.
    DEFAULT_INSTANCE = new TransFirmwareUpdateParameter();
  }

  public static TransFirmwareUpdateParameter getDefaultInstance() {
    // One shared instance that equality checks and builders compare against by identity.
    return DEFAULT_INSTANCE;
  }

  private static final Parser<TransFirmwareUpdateParameter>
      PARSER = new AbstractParser<TransFirmwareUpdateParameter>() {
    @Override
    public TransFirmwareUpdateParameter parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse uses a fresh builder, so no state is shared between parses.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The fields read before the error are attached as a partial message, so callers can
        // inspect what was parsed.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // Turns an uninitialized-message error into the parser's single exception type and
        // attaches the partial message.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Any other I/O failure is wrapped in the same exception type, again with the partial
        // message attached.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // Returns through buildPartial, so no initialization check is made here.
      return builder.buildPartial();
    }
  };

  public static Parser<TransFirmwareUpdateParameter> parser() {
    // Exposes the single shared parser that every parseFrom overload uses.
    return PARSER;
  }

  @Override
  public Parser<TransFirmwareUpdateParameter> getParserForType() {
    // The instance method returns the same static parser.
    return PARSER;
  }

  @Override
  public TransFirmwareUpdateParameter getDefaultInstanceForType() {
    // Same shared instance as getDefaultInstance.
    return DEFAULT_INSTANCE;
  }

}
