/*
 * Holds an immutable protobuf message with two int32 fields, a bytes field and an optional nested
 * TransLostPackageInfo, along with the Builder that assembles it and the parser that reads it from
 * the wire. Data enters either through the Builder's setters or through PARSER, which runs
 * Builder.mergeFrom over a CodedInputStream and then calls buildPartial. buildPartial0 copies only
 * the fields whose builder presence bits are set. writeTo and getSerializedSize skip scalars at
 * their zero or empty defaults, and they write the nested message only when its presence bit is
 * set. The Builder keeps the nested message either as a plain value or inside a lazily created
 * SingleFieldBuilder, and uses one of the two at a time.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransPackageVerify}
 */
public final class TransPackageVerify extends
        GeneratedMessage implements
        TransPackageVerifyOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // Runs once at class load and checks that the protobuf runtime on the classpath accepts the
    // gencode version declared here; a mismatched runtime fails at this point rather than during
    // parsing.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 0,
      /* suffix= */ "",
      TransPackageVerify.class.getName());
  }
  // Use TransPackageVerify.newBuilder() to construct.
  private TransPackageVerify(GeneratedMessage.Builder<?> builder) {
    // The field defaults are set here, and buildPartial0 then overwrites only the fields the
    // builder marked as set, so an unset field keeps these values.
    super(builder);
    this.parameterData_ = com.google.protobuf.ByteString.EMPTY;
    this.memoizedIsInitialized = -1;
  }
  private TransPackageVerify() {
    parameterData_ = com.google.protobuf.ByteString.EMPTY;
    memoizedIsInitialized = -1;
  }

  /**
   * The descriptor lives in Common, and the Builder's descriptor methods return the same object,
   * so message and builder share one schema.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return Common.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPackageVerify_descriptor;
  }

  /**
   * Binds the reflective accessors for this schema to this class and Builder on first use; later
   * calls reuse the bound table.
   */
  @Override
  public GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return Common.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPackageVerify_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            TransPackageVerify.class, Builder.class);
  }

  /**
   * Presence bits for the built message: only 0x1 is used, for lostPackages. The builder uses its
   * own layout where lostPackages is 0x8, and buildPartial0 translates between the two.
   */
  private int bitField0_;
  public static final int EVENTID_FIELD_NUMBER = 1;
  private int eventId_ = 0;
  /**
   * <code>int32 eventId = 1;</code>
   * @return The eventId.
   */
  @Override
  public int getEventId() {
    return eventId_;
  }

  public static final int RESPONSECODE_FIELD_NUMBER = 2;
  private int responseCode_ = 0;
  /**
   * <code>int32 responseCode = 2;</code>
   * @return The responseCode.
   */
  @Override
  public int getResponseCode() {
    return responseCode_;
  }

  public static final int PARAMETERDATA_FIELD_NUMBER = 3;
  private com.google.protobuf.ByteString parameterData_ = com.google.protobuf.ByteString.EMPTY;
  /**
   * <code>bytes parameterData = 3;</code>
   * @return The parameterData.
   */
  @Override
  public com.google.protobuf.ByteString getParameterData() {
    return parameterData_;
  }

  public static final int LOSTPACKAGES_FIELD_NUMBER = 4;
  private TransLostPackageInfo lostPackages_;
  /**
   * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransLostPackageInfo lostPackages = 4;</code>
   * @return Whether the lostPackages field is set.
   */
  @Override
  public boolean hasLostPackages() {
    // Presence depends on the bit and not on lostPackages_ being non-null, so the value can be
    // read and reported apart from presence.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransLostPackageInfo lostPackages = 4;</code>
   * @return The lostPackages.
   */
  @Override
  public TransLostPackageInfo getLostPackages() {
    // Never returns null; an unset field reads as the shared default instance, so callers who need
    // to know whether it was sent must ask hasLostPackages.
    return lostPackages_ == null ? TransLostPackageInfo.getDefaultInstance() : lostPackages_;
  }
  /**
   * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransLostPackageInfo lostPackages = 4;</code>
   */
  @Override
  public TransLostPackageInfoOrBuilder getLostPackagesOrBuilder() {
    return lostPackages_ == null ? TransLostPackageInfo.getDefaultInstance() : lostPackages_;
  }

  /**
   * Cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false. Both
   * constructors start it at -1.
   */
  private byte memoizedIsInitialized;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // With no required fields there is nothing to check, so the first call stores 1 and every
    // later call returns true from the cache.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Scalars at their zero default are not written, so eventId 0 on the wire looks the same as
    // eventId never set. Fields go out in field-number order 1 to 4, followed by any unknown
    // fields kept from parsing.
    if (eventId_ != 0) {
      output.writeInt32(1, eventId_);
    }
    if (responseCode_ != 0) {
      output.writeInt32(2, responseCode_);
    }
    // An empty ByteString is skipped the same way as a zero int, so an empty parameterData never
    // reaches the output.
    if (!parameterData_.isEmpty()) {
      output.writeBytes(3, parameterData_);
    }
    // The nested message is written whenever its bit is set, even if it equals the default
    // instance; it then costs its tag plus a zero length byte.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(4, getLostPackages());
    }
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first call. The message is immutable, so the first result is
    // cached and returned afterwards.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Each branch mirrors a branch in writeTo so the size matches the bytes written. For example,
    // eventId 5 costs one tag byte and one varint byte, which makes 2. A negative int32 is
    // sign-extended to a 10-byte varint, so eventId -1 costs 11.
    if (eventId_ != 0) {
      size += CodedOutputStream.computeInt32Size(1, eventId_);
    }
    if (responseCode_ != 0) {
      size += CodedOutputStream.computeInt32Size(2, responseCode_);
    }
    if (!parameterData_.isEmpty()) {
      size += CodedOutputStream.computeBytesSize(3, parameterData_);
    }
    if (((bitField0_ & 0x00000001) != 0)) {
      size += CodedOutputStream.computeMessageSize(4, getLostPackages());
    }
    // Unknown fields kept from parsing are counted too, because writeTo emits them after the known
    // fields.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // An object of another type goes to the superclass comparison instead of returning false at
    // once.
    if (!(obj instanceof TransPackageVerify)) {
      return super.equals(obj);
    }
    TransPackageVerify other = (TransPackageVerify) obj;

    if (getEventId()
        != other.getEventId()) return false;
    if (getResponseCode()
        != other.getResponseCode()) return false;
    if (!getParameterData()
        .equals(other.getParameterData())) return false;
    // Presence is compared first, so a set-but-default lostPackages differs from an unset one even
    // though both read as the default instance.
    if (hasLostPackages() != other.hasLostPackages()) return false;
    if (hasLostPackages()) {
      if (!getLostPackages()
          .equals(other.getLostPackages())) return false;
    }
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A cached hash of 0 counts as not computed. A message whose real hash is 0 is recomputed on
    // every call, with the same result.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Each field mixes its field number and then its value into the running hash with fixed
    // multipliers. Scalars are always mixed, even at zero, so two messages that are equal under
    // equals get equal hashes.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + EVENTID_FIELD_NUMBER;
    hash = (53 * hash) + getEventId();
    hash = (37 * hash) + RESPONSECODE_FIELD_NUMBER;
    hash = (53 * hash) + getResponseCode();
    hash = (37 * hash) + PARAMETERDATA_FIELD_NUMBER;
    hash = (53 * hash) + getParameterData().hashCode();
    // lostPackages is mixed in only when present, which matches equals treating presence as part
    // of identity.
    if (hasLostPackages()) {
      hash = (37 * hash) + LOSTPACKAGES_FIELD_NUMBER;
      hash = (53 * hash) + getLostPackages().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload hands off to PARSER and therefore requires no fields. Buffer,
   * ByteString and byte array input report malformed data as InvalidProtocolBufferException.
   */
  public static TransPackageVerify parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransPackageVerify parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransPackageVerify parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransPackageVerify parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransPackageVerify parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransPackageVerify parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransPackageVerify parseFrom(java.io.InputStream input)
      throws IOException {
    // For streams, parseWithIOException unwraps I/O failures so the caller gets the underlying
    // IOException instead of a protobuf wrapper.
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static TransPackageVerify parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static TransPackageVerify parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    // Reads a varint length prefix first and then parses exactly that many bytes, which allows
    // several messages to sit back to back on one stream.
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static TransPackageVerify parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static TransPackageVerify parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static TransPackageVerify parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starts from the shared default instance, which toBuilder turns into an empty Builder without
    // a merge.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(TransPackageVerify prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The identity check on DEFAULT_INSTANCE skips a merge that would copy nothing; any other
    // message seeds a fresh Builder through mergeFrom.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // A builder with a parent reports its changes upward through onChanged, so the enclosing
    // builder knows its cached state is stale.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransPackageVerify}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      TransPackageVerifyOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return Common.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPackageVerify_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Common.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPackageVerify_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              TransPackageVerify.class, Builder.class);
    }

    // Construct using com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransPackageVerify.newBuilder()
    private Builder() {
      // Construction does nothing more unless the library's alwaysUseFieldBuilders flag is set, in
      // which case maybeForceBuilderInitialization creates the nested field builder eagerly.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // Only lostPackages has a field builder; the scalar and bytes fields are stored directly.
      if (alwaysUseFieldBuilders) {
        getLostPackagesFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      super.clear();
      // Clearing the bits matters as much as resetting the values, because buildPartial0 decides
      // what to copy from the bits alone.
      bitField0_ = 0;
      eventId_ = 0;
      responseCode_ = 0;
      parameterData_ = com.google.protobuf.ByteString.EMPTY;
      lostPackages_ = null;
      // Disposing detaches the nested builder from this parent before it is dropped, so edits made
      // through an old reference no longer notify this builder.
      if (lostPackagesBuilder_ != null) {
        lostPackagesBuilder_.dispose();
        lostPackagesBuilder_ = null;
      }
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return Common.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPackageVerify_descriptor;
    }

    @Override
    public TransPackageVerify getDefaultInstanceForType() {
      return TransPackageVerify.getDefaultInstance();
    }

    @Override
    public TransPackageVerify build() {
      // buildPartial does the copying. The message's isInitialized only ever returns true, so this
      // check passes here.
      TransPackageVerify result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public TransPackageVerify buildPartial() {
      TransPackageVerify result = new TransPackageVerify(this);
      // If no field was set, nothing is copied and the result keeps the constructor defaults, such
      // as an empty parameterData and no lostPackages.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartial0(TransPackageVerify result) {
      // The bits are read once into a local. For example, builder bits 0x0C (parameterData and
      // lostPackages) copy fields 3 and 4 and give the result the message bit 0x1.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.eventId_ = eventId_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.responseCode_ = responseCode_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.parameterData_ = parameterData_;
      }
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000008) != 0)) {
        // If a field builder exists it holds the current value and lostPackages_ is null, so the
        // value must come from build(). Otherwise the plain field is used.
        result.lostPackages_ = lostPackagesBuilder_ == null
            ? lostPackages_
            : lostPackagesBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      result.bitField0_ |= to_bitField0_;
    }

    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // A TransPackageVerify takes the typed field-by-field path. Any other Message goes through
      // the superclass's reflective merge.
      if (other instanceof TransPackageVerify) {
        return mergeFrom((TransPackageVerify)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(TransPackageVerify other) {
      // Merging the shared default instance is a no-op, so it returns early without calling
      // onChanged.
      if (other == TransPackageVerify.getDefaultInstance()) return this;
      // Zero values in other are skipped, so a merge never resets a field to zero. If this builder
      // has eventId 7 and other has eventId 0, the result keeps 7.
      if (other.getEventId() != 0) {
        setEventId(other.getEventId());
      }
      if (other.getResponseCode() != 0) {
        setResponseCode(other.getResponseCode());
      }
      if (other.getParameterData() != com.google.protobuf.ByteString.EMPTY) {
        setParameterData(other.getParameterData());
      }
      // The nested message is merged field by field through mergeLostPackages rather than
      // replacing the existing one whole.
      if (other.hasLostPackages()) {
        mergeLostPackages(other.getLostPackages());
      }
      // Unknown fields from other are added to those already held, so both sources are kept for
      // re-serialization.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No required fields exist in this type, so a builder in any state can be built.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // A null registry is rejected up front, before any input is consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        // The loop reads tags until readTag returns 0 at the end of input, or until an end-group
        // tag stops parsing. A field that appears more than once is processed once for each
        // occurrence.
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 8 is field 1 with wire type 0, since 1<<3|0 is 8. A later occurrence overwrites
            // an earlier one, and bit 0x1 lets buildPartial0 copy the value.
            case 8: {
              eventId_ = input.readInt32();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 16: {
              // Tag 16 is field 2 with wire type 0, since 2<<3|0 is 16.
              responseCode_ = input.readInt32();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            case 26: {
              // Tag 26 is field 3 with wire type 2 (length-delimited), since 3<<3|2 is 26. The
              // last occurrence wins.
              parameterData_ = input.readBytes();
              bitField0_ |= 0x00000004;
              break;
            } // case 26
            case 34: {
              // Tag 34 is field 4 with wire type 2, since 4<<3|2 is 34. The bytes are merged into
              // the nested builder, so repeated occurrences combine instead of replacing each
              // other.
              input.readMessage(
                  getLostPackagesFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000008;
              break;
            } // case 34
            default: {
              // Unrecognised tags are kept as unknown fields. parseUnknownField returns false only
              // for an end-group tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // An I/O failure wrapped by the parser is unwrapped here, so callers see the underlying
        // IOException.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so a parent builder is told about the fields already read
        // into this one.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Builder presence bits: 0x1 eventId, 0x2 responseCode, 0x4 parameterData, 0x8 lostPackages.
     */
    private int bitField0_;

    private int eventId_ ;
    /**
     * <code>int32 eventId = 1;</code>
     * @return The eventId.
     */
    @Override
    public int getEventId() {
      return eventId_;
    }
    /**
     * <code>int32 eventId = 1;</code>
     * @param value The eventId to set.
     * @return This builder for chaining.
     */
    public Builder setEventId(int value) {

      eventId_ = value;
      // The bit is set even when the value is 0, so buildPartial0 copies it; writeTo still omits a
      // zero on the wire.
      bitField0_ |= 0x00000001;
      // onChanged lets a parent builder, if any, know that its cached state for this child is out
      // of date.
      onChanged();
      return this;
    }
    /**
     * <code>int32 eventId = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearEventId() {
      // The value and its bit are reset together; otherwise buildPartial0 would copy a stale
      // value.
      bitField0_ = (bitField0_ & ~0x00000001);
      eventId_ = 0;
      onChanged();
      return this;
    }

    private int responseCode_ ;
    /**
     * <code>int32 responseCode = 2;</code>
     * @return The responseCode.
     */
    @Override
    public int getResponseCode() {
      return responseCode_;
    }
    /**
     * <code>int32 responseCode = 2;</code>
     * @param value The responseCode to set.
     * @return This builder for chaining.
     */
    public Builder setResponseCode(int value) {

      responseCode_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>int32 responseCode = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearResponseCode() {
      bitField0_ = (bitField0_ & ~0x00000002);
      responseCode_ = 0;
      onChanged();
      return this;
    }

    private com.google.protobuf.ByteString parameterData_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <code>bytes parameterData = 3;</code>
     * @return The parameterData.
     */
    @Override
    public com.google.protobuf.ByteString getParameterData() {
      return parameterData_;
    }
    /**
     * <code>bytes parameterData = 3;</code>
     * @param value The parameterData to set.
     * @return This builder for chaining.
     */
    public Builder setParameterData(com.google.protobuf.ByteString value) {
      // Null is rejected here. An empty ByteString is allowed and is then omitted by writeTo.
      if (value == null) { throw new NullPointerException(); }
      parameterData_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>bytes parameterData = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearParameterData() {
      bitField0_ = (bitField0_ & ~0x00000004);
      // Resets to the default instance's value, which the constructor set to ByteString.EMPTY.
      parameterData_ = getDefaultInstance().getParameterData();
      onChanged();
      return this;
    }

    /**
     * The nested message is stored in one of two places. lostPackages_ is used until a field
     * builder is created, and from then on lostPackagesBuilder_ holds the value while
     * lostPackages_ stays null.
     */
    private TransLostPackageInfo lostPackages_;
    private com.google.protobuf.SingleFieldBuilder<
        TransLostPackageInfo, TransLostPackageInfo.Builder, TransLostPackageInfoOrBuilder> lostPackagesBuilder_;
    /**
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransLostPackageInfo lostPackages = 4;</code>
     * @return Whether the lostPackages field is set.
     */
    public boolean hasLostPackages() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransLostPackageInfo lostPackages = 4;</code>
     * @return The lostPackages.
     */
    public TransLostPackageInfo getLostPackages() {
      // Reads from whichever store is active, and falls back to the default instance so the result
      // is never null.
      if (lostPackagesBuilder_ == null) {
        return lostPackages_ == null ? TransLostPackageInfo.getDefaultInstance() : lostPackages_;
      } else {
        return lostPackagesBuilder_.getMessage();
      }
    }
    /**
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransLostPackageInfo lostPackages = 4;</code>
     */
    public Builder setLostPackages(TransLostPackageInfo value) {
      // Without a field builder the value is stored directly and null throws here. With one, the
      // value is passed to setMessage.
      if (lostPackagesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        lostPackages_ = value;
      } else {
        lostPackagesBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransLostPackageInfo lostPackages = 4;</code>
     */
    public Builder setLostPackages(
        TransLostPackageInfo.Builder builderForValue) {
      if (lostPackagesBuilder_ == null) {
        // The given builder is built now, so later edits to it do not reach this field.
        lostPackages_ = builderForValue.build();
      } else {
        lostPackagesBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransLostPackageInfo lostPackages = 4;</code>
     */
    public Builder mergeLostPackages(TransLostPackageInfo value) {
      if (lostPackagesBuilder_ == null) {
        // A field merge happens only if a non-default value is already present. Otherwise the
        // incoming value simply replaces it: merging into an unset field 4 stores the given
        // message as it is.
        if (((bitField0_ & 0x00000008) != 0) &&
          lostPackages_ != null &&
          lostPackages_ != TransLostPackageInfo.getDefaultInstance()) {
          // getLostPackagesBuilder creates the field builder seeded with the current value and
          // sets bit 0x8, so this branch needs no further bookkeeping.
          getLostPackagesBuilder().mergeFrom(value);
        } else {
          lostPackages_ = value;
        }
      } else {
        lostPackagesBuilder_.mergeFrom(value);
      }
      // lostPackages_ is non-null at this point only after the replace branch, because the field
      // builder paths leave it null; that is where the bit is set and the change reported.
      if (lostPackages_ != null) {
        bitField0_ |= 0x00000008;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransLostPackageInfo lostPackages = 4;</code>
     */
    public Builder clearLostPackages() {
      // The bit is cleared and both stores are emptied, so the next read falls back to the default
      // instance.
      bitField0_ = (bitField0_ & ~0x00000008);
      lostPackages_ = null;
      if (lostPackagesBuilder_ != null) {
        lostPackagesBuilder_.dispose();
        lostPackagesBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransLostPackageInfo lostPackages = 4;</code>
     */
    public TransLostPackageInfo.Builder getLostPackagesBuilder() {
      // Marks the field present even if the caller never edits the returned builder, so a built
      // message will then carry and write lostPackages.
      bitField0_ |= 0x00000008;
      onChanged();
      return getLostPackagesFieldBuilder().getBuilder();
    }
    /**
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransLostPackageInfo lostPackages = 4;</code>
     */
    public TransLostPackageInfoOrBuilder getLostPackagesOrBuilder() {
      // Returns a live view when a field builder exists; otherwise it returns the stored or
      // default message.
      if (lostPackagesBuilder_ != null) {
        return lostPackagesBuilder_.getMessageOrBuilder();
      } else {
        return lostPackages_ == null ?
            TransLostPackageInfo.getDefaultInstance() : lostPackages_;
      }
    }
    /**
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransLostPackageInfo lostPackages = 4;</code>
     */
    private com.google.protobuf.SingleFieldBuilder<
        TransLostPackageInfo, TransLostPackageInfo.Builder, TransLostPackageInfoOrBuilder>
        getLostPackagesFieldBuilder() {
      if (lostPackagesBuilder_ == null) {
        // Created on first use, seeded with the current value, with this builder as parent for
        // change notices and with the current clean state.
        lostPackagesBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            TransLostPackageInfo, TransLostPackageInfo.Builder, TransLostPackageInfoOrBuilder>(
                getLostPackages(),
                getParentForChildren(),
                isClean());
        // Ownership passes to the field builder. Nulling the plain field leaves a single source of
        // truth for getLostPackages and buildPartial0.
        lostPackages_ = null;
      }
      return lostPackagesBuilder_;
    }
  }

  /**
   * The shared all-defaults message. mergeFrom and toBuilder compare against it by identity, and
   * newBuilder starts from it.
   */
  private static final TransPackageVerify DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TransPackageVerify();
  }

  public static TransPackageVerify getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<TransPackageVerify>
      PARSER = new AbstractParser<TransPackageVerify>() {
    @Override
    public TransPackageVerify parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // A fresh builder is used for each parse, so no state is shared between calls.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The message read so far is attached to the exception, so callers can inspect the partial
        // result.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Any other I/O failure is wrapped as InvalidProtocolBufferException and carries the same
        // partial message.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check that build performs.
      return builder.buildPartial();
    }
  };

  public static Parser<TransPackageVerify> parser() {
    return PARSER;
  }

  @Override
  public Parser<TransPackageVerify> getParserForType() {
    return PARSER;
  }

  @Override
  public TransPackageVerify getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
