/*
 * Holds one pressure measurement result, a measurement state number and a pressure integer, as an
 * immutable protobuf message with a mutable Builder. Values are set on the Builder, which records
 * in a bit mask which fields were assigned; build or buildPartial then copies just those fields
 * into a new message. Parsing runs the other way: PARSER creates a Builder, the Builder's stream
 * mergeFrom reads tagged fields into it, and buildPartial turns it into the result. Serialization
 * skips pressure when it is zero and skips measureState when it equals ON_MEASURING's number. Size
 * and hash code are cached, because a built message is never changed.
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
 * <pre>
 * 压力测量结果
 * </pre>
 *
 * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransPressureMeasureResult}
 */
public final class TransPressureMeasureResult extends
    GeneratedMessage implements
    // @@protoc_insertion_point(message_implements:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransPressureMeasureResult)
    TransPressureMeasureResultOrBuilder {
  public static final int MEASURESTATE_FIELD_NUMBER = 1;
  /**
   * Raw enum number, not the enum constant, so values that TransCommonMeasureState does not define
   * are kept and written back out unchanged.
   */
  private int measureState_ = 0;
  public static final int PRESSURE_FIELD_NUMBER = 2;
  private int pressure_ = 0;
  private static final long serialVersionUID = 0L;

  static {
    // Runs at class load, before DEFAULT_INSTANCE is created further down. A protobuf runtime that
    // cannot run this class makes class initialization throw here instead of failing later during
    // parsing.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 0,
      /* suffix= */ "",
      TransPressureMeasureResult.class.getName());
  }
  // Use TransPressureMeasureResult.newBuilder() to construct.
  private TransPressureMeasureResult(GeneratedMessage.Builder<?> builder) {
    // Fields keep their initializer value 0 here; the Builder's buildPartial0 assigns only the
    // fields whose bits it has set.
    super(builder);
  }
  private TransPressureMeasureResult() {
    // Only reached from the DEFAULT_INSTANCE initializer, so the shared default has measureState
    // number 0 and pressure 0.
    measureState_ = 0;
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return Pressure.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPressureMeasureResult_descriptor;
  }

  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    return Pressure.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPressureMeasureResult_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            TransPressureMeasureResult.class, Builder.class);
  }

  /**
   * <pre>
   * 测量状态
   * </pre>
   *
   * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonMeasureState measureState = 1;</code>
   * @return The enum numeric value on the wire for measureState.
   */
  @Override
  public int getMeasureStateValue() {
    return measureState_;
  }
  /**
   * <pre>
   * 测量状态
   * </pre>
   *
   * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonMeasureState measureState = 1;</code>
   * @return The measureState.
   */
  @Override public TransCommonMeasureState getMeasureState() {
    TransCommonMeasureState result = TransCommonMeasureState.forNumber(measureState_);
    // Numbers with no matching constant, for example from a newer peer, map to UNRECOGNIZED;
    // getMeasureStateValue still returns the raw number.
    return result == null ? TransCommonMeasureState.UNRECOGNIZED : result;
  }

  /**
   * <pre>
   * 压力值
   * </pre>
   *
   * <code>int32 pressure = 2;</code>
   * @return The pressure.
   */
  @Override
  public int getPressure() {
    return pressure_;
  }

  /**
   * -1 means not yet computed, 1 means initialized, 0 means not. With no required fields the check
   * always ends with 1.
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
    // measureState is left out whenever it equals ON_MEASURING's number. Any other number,
    // including an unrecognized one, is written as varint field 1.
    if (measureState_ != TransCommonMeasureState.ON_MEASURING.getNumber()) {
      output.writeEnum(1, measureState_);
    }
    if (pressure_ != 0) {
      output.writeInt32(2, pressure_);
    }
    // Unknown fields kept from parsing are written after the known ones, so fields this class does
    // not read survive a read-write round trip.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    // memoizedSize starts at -1, so -1 means not yet computed. Caching is sound because the
    // message cannot change after it is built.
    if (size != -1) return size;

    size = 0;
    if (measureState_ != TransCommonMeasureState.ON_MEASURING.getNumber()) {
      size += CodedOutputStream.computeEnumSize(1, measureState_);
    }
    if (pressure_ != 0) {
      // Example: pressure 150 costs 1 tag byte plus 2 varint bytes, 3 bytes in all. A negative
      // int32 is sign-extended to a 10-byte varint, so it costs 11 bytes.
      size += CodedOutputStream.computeInt32Size(2, pressure_);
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
    if (!(obj instanceof TransPressureMeasureResult)) {
      // A different type is not treated as unequal here; the superclass decides, for example by
      // comparing descriptors and field values.
      return super.equals(obj);
    }
    TransPressureMeasureResult other = (TransPressureMeasureResult) obj;

    // Raw numbers are compared, so two messages holding different unrecognized state numbers are
    // unequal even though both report UNRECOGNIZED.
    if (measureState_ != other.measureState_) return false;
    if (getPressure()
        != other.getPressure()) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed. A hash that happens to be 0 is recomputed on each call but gives
    // the same value.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + MEASURESTATE_FIELD_NUMBER;
    hash = (53 * hash) + measureState_;
    hash = (37 * hash) + PRESSURE_FIELD_NUMBER;
    hash = (53 * hash) + getPressure();
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static TransPressureMeasureResult parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransPressureMeasureResult parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransPressureMeasureResult parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransPressureMeasureResult parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransPressureMeasureResult parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransPressureMeasureResult parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransPressureMeasureResult parseFrom(java.io.InputStream input)
      throws IOException {
    // Unlike the byte-based overloads, these stream overloads pass IOException through rather than
    // wrapping it in InvalidProtocolBufferException.
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static TransPressureMeasureResult parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first and then just that many bytes, so several messages can be
   * read one after another from one stream.
   */
  public static TransPressureMeasureResult parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static TransPressureMeasureResult parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static TransPressureMeasureResult parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static TransPressureMeasureResult parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(TransPressureMeasureResult prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it gets a fresh Builder without paying for a
    // merge.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // A Builder created with a parent reports its changes to that parent through onChanged, so an
    // enclosing builder sees edits made to this one.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * 压力测量结果
   * </pre>
   *
   * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransPressureMeasureResult}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransPressureMeasureResult)
      TransPressureMeasureResultOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Pressure.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPressureMeasureResult_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Pressure.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPressureMeasureResult_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              TransPressureMeasureResult.class, Builder.class);
    }

    // Construct using com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransPressureMeasureResult.newBuilder()
    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      super(parent);

    }
    @Override
    public Builder clear() {
      super.clear();
      // Clearing the mask means a later buildPartial copies nothing and the message keeps its zero
      // defaults.
      bitField0_ = 0;
      measureState_ = 0;
      pressure_ = 0;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return Pressure.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransPressureMeasureResult_descriptor;
    }

    @Override
    public TransPressureMeasureResult getDefaultInstanceForType() {
      return TransPressureMeasureResult.getDefaultInstance();
    }

    @Override
    public TransPressureMeasureResult build() {
      TransPressureMeasureResult result = buildPartial();
      if (!result.isInitialized()) {
        // Unreachable in practice because isInitialized always returns true, so build and
        // buildPartial give the same result here.
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public TransPressureMeasureResult buildPartial() {
      TransPressureMeasureResult result = new TransPressureMeasureResult(this);
      // When no field was set, the copy is skipped and the new message keeps its zero fields.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartial0(TransPressureMeasureResult result) {
      int from_bitField0_ = bitField0_;
      // Bit 0x1 tracks measureState and bit 0x2 tracks pressure. Example: after only
      // setPressure(5), bitField0_ is 2, so pressure_ becomes 5 and measureState_ stays 0.
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.measureState_ = measureState_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.pressure_ = pressure_;
      }
    }

    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof TransPressureMeasureResult) {
        return mergeFrom((TransPressureMeasureResult)other);
      } else {
        // Other message types are merged by the superclass through descriptors and reflection,
        // which is slower than the typed path.
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(TransPressureMeasureResult other) {
      // Merging the shared default changes nothing, so it returns early without calling onChanged.
      if (other == TransPressureMeasureResult.getDefaultInstance()) return this;
      // Zero values in other do not overwrite this builder. Example: merging a message whose
      // pressure is 0 leaves a previously set pressure of 80 in place.
      if (other.measureState_ != 0) {
        setMeasureStateValue(other.getMeasureStateValue());
      }
      if (other.getPressure() != 0) {
        setPressure(other.getPressure());
      }
      // Unknown fields are combined with this builder's own rather than replacing them.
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
      if (extensionRegistry == null) {
        // A null registry is rejected before any bytes are read.
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input, which ends the loop normally.
            case 0:
              done = true;
              break;
            // Tag = field number shifted left 3 places, OR the wire type: field 1 as varint (type
            // 0) is 8, and field 2 is 16.
            case 8: {
              measureState_ = input.readEnum();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 16: {
              // A field that appears more than once overwrites the earlier value, so the last
              // occurrence wins.
              pressure_ = input.readInt32();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            default: {
              // Unknown tags are stored rather than dropped. A false return means an end-group tag
              // was met, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // Parse errors that wrap an IOException are rethrown as the underlying IOException.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so a parent builder still learns about the fields that
        // were read before the error.
        onChanged();
      } // finally
      return this;
    }
    private int bitField0_;

    private int measureState_ = 0;
    /**
     * <pre>
     * 测量状态
     * </pre>
     *
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonMeasureState measureState = 1;</code>
     * @return The enum numeric value on the wire for measureState.
     */
    @Override public int getMeasureStateValue() {
      return measureState_;
    }
    /**
     * <pre>
     * 测量状态
     * </pre>
     *
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonMeasureState measureState = 1;</code>
     * @param value The enum numeric value on the wire for measureState to set.
     * @return This builder for chaining.
     */
    public Builder setMeasureStateValue(int value) {
      // Any int is accepted, including numbers with no enum constant; getMeasureState then returns
      // UNRECOGNIZED.
      measureState_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 测量状态
     * </pre>
     *
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonMeasureState measureState = 1;</code>
     * @return The measureState.
     */
    @Override
    public TransCommonMeasureState getMeasureState() {
      TransCommonMeasureState result = TransCommonMeasureState.forNumber(measureState_);
      return result == null ? TransCommonMeasureState.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * 测量状态
     * </pre>
     *
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonMeasureState measureState = 1;</code>
     * @param value The measureState to set.
     * @return This builder for chaining.
     */
    public Builder setMeasureState(TransCommonMeasureState value) {
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000001;
      // Stores the constant's number, so the builder holds the same raw form that
      // getMeasureStateValue returns.
      measureState_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 测量状态
     * </pre>
     *
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonMeasureState measureState = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearMeasureState() {
      // Dropping the bit as well as zeroing the value keeps buildPartial from copying this field.
      bitField0_ = (bitField0_ & ~0x00000001);
      measureState_ = 0;
      onChanged();
      return this;
    }

    /**
     * Without an initializer this is also 0, because Java sets int fields to zero.
     */
    private int pressure_ ;
    /**
     * <pre>
     * 压力值
     * </pre>
     *
     * <code>int32 pressure = 2;</code>
     * @return The pressure.
     */
    @Override
    public int getPressure() {
      return pressure_;
    }
    /**
     * <pre>
     * 压力值
     * </pre>
     *
     * <code>int32 pressure = 2;</code>
     * @param value The pressure to set.
     * @return This builder for chaining.
     */
    public Builder setPressure(int value) {

      pressure_ = value;
      // The bit is set even for 0, so buildPartial copies the 0. The result is the same as leaving
      // the field unset.
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 压力值
     * </pre>
     *
     * <code>int32 pressure = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearPressure() {
      bitField0_ = (bitField0_ & ~0x00000002);
      // Clearing the bit stops buildPartial0 from copying this field, so the built message keeps
      // 0.
      pressure_ = 0;
      onChanged();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransPressureMeasureResult)
  }

  // @@protoc_insertion_point(class_scope:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransPressureMeasureResult)
  private static final TransPressureMeasureResult DEFAULT_INSTANCE;
  static {
    // Shared, immutable, all-zero instance. toBuilder, mergeFrom and getDefaultInstanceForType
    // compare against it by identity.
    DEFAULT_INSTANCE = new TransPressureMeasureResult();
  }

  public static TransPressureMeasureResult getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<TransPressureMeasureResult>
      PARSER = new AbstractParser<TransPressureMeasureResult>() {
    @Override
    public TransPressureMeasureResult parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // A new builder per call, so parsing never changes shared state.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The fields read before the failure are attached to the exception, so a caller can still
        // inspect the partial message.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check; for this message that is harmless, since
      // every field is optional.
      return builder.buildPartial();
    }
  };

  public static Parser<TransPressureMeasureResult> parser() {
    return PARSER;
  }

  @Override
  public Parser<TransPressureMeasureResult> getParserForType() {
    return PARSER;
  }

  @Override
  public TransPressureMeasureResult getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
