/*
 * Holds an immutable protobuf message with two fields: a measure-state enum (field 1) and an int
 * heart rate (field 2). The nested Builder records each field it sets in a bit mask, and only
 * those fields are copied into a built message. Every parse goes through the shared PARSER. It
 * fills a fresh Builder tag by tag and returns buildPartial, and on failure it attaches the partly
 * read message to the exception. Serialized size and hash code are cached after the first
 * computation. A static default instance backs newBuilder and the default-instance accessors.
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

/**
 * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransHeartRateMeasureResult}
 */
public final class TransHeartRateMeasureResult extends
    GeneratedMessage implements
    TransHeartRateMeasureResultOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // Runs at class load and checks that the protobuf runtime on the classpath can support code
    // generated for version 4.27.0; if it cannot, the call throws and class initialization fails.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 0,
      /* suffix= */ "",
      TransHeartRateMeasureResult.class.getName());
  }
  // Use TransHeartRateMeasureResult.newBuilder() to construct.
  private TransHeartRateMeasureResult(GeneratedMessage.Builder<?> builder) {
    super(builder);
  }
  private TransHeartRateMeasureResult() {
    // The default instance is built through this constructor, so its state is the raw number 0 and
    // its heart rate is 0.
    measureState_ = 0;
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return HeartRate.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHeartRateMeasureResult_descriptor;
  }

  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    return HeartRate.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHeartRateMeasureResult_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            TransHeartRateMeasureResult.class, TransHeartRateMeasureResult.Builder.class);
  }

  public static final int MEASURESTATE_FIELD_NUMBER = 1;
  private int measureState_ = 0;
  @Override public int getMeasureStateValue() {
    return measureState_;
  }
  /**
   * Maps the stored number to the enum. A number with no matching constant comes back as
   * UNRECOGNIZED, while getMeasureStateValue still returns the raw int, so the value survives a
   * parse-and-reserialize round trip.
   */
  @Override public TransCommonMeasureState getMeasureState() {
    TransCommonMeasureState result = TransCommonMeasureState.forNumber(measureState_);
    return result == null ? TransCommonMeasureState.UNRECOGNIZED : result;
  }

  public static final int MEASUREHEARTRATE_FIELD_NUMBER = 2;
  private int measureHeartRate_ = 0;
  @Override
  public int getMeasureHeartRate() {
    return measureHeartRate_;
  }

  /**
   * Tri-state cache: -1 means not yet computed, 1 means true and 0 means false. With no required
   * fields the check below always ends by storing 1.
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
    // Field 1 is written only when the state differs from the ON_MEASURING number; a message
    // holding that number writes no field 1, and a reader then sees the field's default.
    if (measureState_ != TransCommonMeasureState.ON_MEASURING.getNumber()) {
      output.writeEnum(1, measureState_);
    }
    // A heart rate of 0 is not written, so after parsing an explicit 0 and an unset value cannot
    // be told apart.
    if (measureHeartRate_ != 0) {
      output.writeInt32(2, measureHeartRate_);
    }
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until first computed, and caching is sound because the message is
    // immutable. Example: with the state omitted and a heart rate of 72, the result is one tag
    // byte (2<<3 = 16) plus one varint byte, so 2.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (measureState_ != TransCommonMeasureState.ON_MEASURING.getNumber()) {
      size += CodedOutputStream.computeEnumSize(1, measureState_);
    }
    if (measureHeartRate_ != 0) {
      size += CodedOutputStream.computeInt32Size(2, measureHeartRate_);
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
    if (!(obj instanceof TransHeartRateMeasureResult)) {
      // An object of any other type is handed to the superclass comparison instead of being
      // rejected here.
      return super.equals(obj);
    }
    TransHeartRateMeasureResult other = (TransHeartRateMeasureResult) obj;

    // Compares the raw numbers rather than the enums, so two different unrecognized states are
    // unequal even though both map to UNRECOGNIZED.
    if (measureState_ != other.measureState_) return false;
    if (getMeasureHeartRate()
        != other.getMeasureHeartRate()) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero means not yet computed, so a hash that really comes out as 0 is recomputed on every
    // call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixing in the descriptor makes messages of different types with identical field values hash
    // differently.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + MEASURESTATE_FIELD_NUMBER;
    hash = (53 * hash) + measureState_;
    hash = (37 * hash) + MEASUREHEARTRATE_FIELD_NUMBER;
    hash = (53 * hash) + getMeasureHeartRate();
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * The ByteBuffer, ByteString and byte-array overloads throw InvalidProtocolBufferException
   * directly. The stream overloads below go through parseWithIOException and throw IOException.
   */
  public static TransHeartRateMeasureResult parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransHeartRateMeasureResult parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransHeartRateMeasureResult parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransHeartRateMeasureResult parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransHeartRateMeasureResult parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransHeartRateMeasureResult parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransHeartRateMeasureResult parseFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static TransHeartRateMeasureResult parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix before the message, so several messages written one after another
   * can be read from one stream.
   */
  public static TransHeartRateMeasureResult parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static TransHeartRateMeasureResult parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static TransHeartRateMeasureResult parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static TransHeartRateMeasureResult parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance's toBuilder returns an empty Builder, so every fresh builder starts
    // with no field bits set.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(TransHeartRateMeasureResult prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Merging the default instance would copy nothing, so a plain new Builder is returned for it.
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
   * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransHeartRateMeasureResult}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      TransHeartRateMeasureResultOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return HeartRate.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHeartRateMeasureResult_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return HeartRate.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHeartRateMeasureResult_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              TransHeartRateMeasureResult.class, TransHeartRateMeasureResult.Builder.class);
    }

    // Construct using com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransHeartRateMeasureResult.newBuilder()
    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      super(parent);
    }
    @Override
    public Builder clear() {
      super.clear();
      // Resetting the mask means a following buildPartial copies no field and yields values equal
      // to the defaults.
      bitField0_ = 0;
      measureState_ = 0;
      measureHeartRate_ = 0;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return HeartRate.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHeartRateMeasureResult_descriptor;
    }

    @Override
    public TransHeartRateMeasureResult getDefaultInstanceForType() {
      return TransHeartRateMeasureResult.getDefaultInstance();
    }

    @Override
    public TransHeartRateMeasureResult build() {
      TransHeartRateMeasureResult result = buildPartial();
      // The message-side isInitialized always returns true, so this never throws and build gives
      // the same result as buildPartial.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public TransHeartRateMeasureResult buildPartial() {
      TransHeartRateMeasureResult result = new TransHeartRateMeasureResult(this);
      // When no bit is set, the copy is skipped and both fields keep their initial value of 0.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartial0(TransHeartRateMeasureResult result) {
      int from_bitField0_ = bitField0_;
      // Bit 0x1 stands for the state and bit 0x2 for the heart rate. Example: after only
      // setMeasureHeartRate(80) the mask is 2, so the result gets heart rate 80 and keeps state 0.
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.measureState_ = measureState_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.measureHeartRate_ = measureHeartRate_;
      }
    }

    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof TransHeartRateMeasureResult) {
        return mergeFrom((TransHeartRateMeasureResult)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(TransHeartRateMeasureResult other) {
      // Merging the default instance is a no-op, which spares the unknown-field merge and the
      // change notification.
      if (other == TransHeartRateMeasureResult.getDefaultInstance()) return this;
      // Only nonzero values overwrite, so merging a message whose heart rate is 0 leaves this
      // builder's current heart rate in place.
      if (other.measureState_ != 0) {
        setMeasureStateValue(other.getMeasureStateValue());
      }
      if (other.getMeasureHeartRate() != 0) {
        setMeasureHeartRate(other.getMeasureHeartRate());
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
      // A null registry is rejected before any bytes are read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number shifted left by 3, ORed with the wire type: 8 is field 1 and
          // 16 is field 2, both varints. readTag returns 0 at end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              // readEnum stores the number without checking it against the enum, so unknown states
              // are kept as raw values.
              measureState_ = input.readEnum();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 16: {
              measureHeartRate_ = input.readInt32();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            default: {
              // Unrecognized tags are kept in the unknown-field set. False means an end-group tag
              // was read, which stops the loop.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // If the protobuf exception wraps an underlying IOException, that IOException is what the
        // caller receives.
        throw e.unwrapIOException();
      } finally {
        // Runs even after a failure, so a parent builder is notified of fields already read.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Marks fields set explicitly, even to 0. For example, setMeasureHeartRate(0) sets bit 0x2,
     * and buildPartial then copies that 0.
     */
    private int bitField0_;

    private int measureState_ = 0;
    @Override public int getMeasureStateValue() {
      return measureState_;
    }
    public Builder setMeasureStateValue(int value) {
      measureState_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    @Override
    public TransCommonMeasureState getMeasureState() {
      TransCommonMeasureState result = TransCommonMeasureState.forNumber(measureState_);
      return result == null ? TransCommonMeasureState.UNRECOGNIZED : result;
    }
    public Builder setMeasureState(TransCommonMeasureState value) {
      // A null enum is rejected; to store a raw number, use setMeasureStateValue instead.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      measureState_ = value.getNumber();
      onChanged();
      return this;
    }
    public Builder clearMeasureState() {
      // Clears both the bit and the value, so buildPartial no longer copies this field.
      bitField0_ = (bitField0_ & ~0x00000001);
      measureState_ = 0;
      onChanged();
      return this;
    }

    private int measureHeartRate_ ;
    @Override
    public int getMeasureHeartRate() {
      return measureHeartRate_;
    }
    public Builder setMeasureHeartRate(int value) {

      measureHeartRate_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    public Builder clearMeasureHeartRate() {
      // Clears bit 0x2 as well as the value, so the built message keeps its default heart rate of
      // 0.
      bitField0_ = (bitField0_ & ~0x00000002);
      measureHeartRate_ = 0;
      onChanged();
      return this;
    }
  }

  private static final TransHeartRateMeasureResult DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TransHeartRateMeasureResult();
  }

  public static TransHeartRateMeasureResult getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<TransHeartRateMeasureResult>
      PARSER = new AbstractParser<TransHeartRateMeasureResult>() {
    @Override
    public TransHeartRateMeasureResult parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // Attaches what was parsed before the failure, so callers can inspect the partial message
        // through the exception.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // Uses buildPartial rather than build; since isInitialized is always true here, the two give
      // the same result.
      return builder.buildPartial();
    }
  };

  public static Parser<TransHeartRateMeasureResult> parser() {
    return PARSER;
  }

  @Override
  public Parser<TransHeartRateMeasureResult> getParserForType() {
    return PARSER;
  }

  @Override
  public TransHeartRateMeasureResult getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
