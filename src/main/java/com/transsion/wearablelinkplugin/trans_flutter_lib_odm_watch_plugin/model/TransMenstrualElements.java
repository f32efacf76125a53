/*
 * Holds one immutable protobuf message with three int32 values (field numbers 1, 2 and 3) and its
 * Builder, which gathers values before a message is made. Incoming bytes go through PARSER into
 * Builder.mergeFrom(CodedInputStream, ...), which reads each tag into a builder field and sets a
 * presence bit in bitField0_. buildPartial then copies only the flagged fields into a new message.
 * Outgoing, writeTo and getSerializedSize emit only the nonzero fields and then any unknown
 * fields. The message caches its size and hash after the first call, and a 0 on the wire looks the
 * same as an unset field.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.AbstractMessage;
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
 * <pre>
 * 月经数据元素
 * </pre>
 *
 * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMenstrualElements}
 */
@SuppressWarnings("ALL")
public final class TransMenstrualElements extends
    GeneratedMessage implements
    // @@protoc_insertion_point(message_implements:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMenstrualElements)
    TransMenstrualElementsOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // Runs when the class is loaded and throws if the protobuf runtime on the classpath cannot
    // serve this message class, so a library mismatch fails at once rather than during a later
    // parse.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 0,
      /* suffix= */ "",
      TransMenstrualElements.class.getName());
  }
  // Use TransMenstrualElements.newBuilder() to construct.
  private TransMenstrualElements(GeneratedMessage.Builder<?> builder) {
    // The superclass takes the builder's unknown fields; the three int values are copied
    // separately by Builder.buildPartial0.
    super(builder);
  }
  /**
   * Used only to create DEFAULT_INSTANCE, so every field keeps its default of 0.
   */
  private TransMenstrualElements() {
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    // Comes from a static field of Menstrual; hashCode mixes it in, so messages of different types
    // with equal values still hash apart.
    return Menstrual.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMenstrualElements_descriptor;
  }

  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective field accessors to this class and Builder on first use; reflective get,
    // set and merge on either class depend on this table.
    return Menstrual.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMenstrualElements_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
          TransMenstrualElements.class, Builder.class);
  }

  public static final int MENSTRUALPERIOD_FIELD_NUMBER = 1;
  /**
   * 0 is both the default and the meaning of "not sent", because zero values are never written by
   * writeTo.
   */
  private int menstrualPeriod_ = 0;
  /**
   * <code>int32 MenstrualPeriod = 1;</code>
   * @return The menstrualPeriod.
   */
  @Override
  public int getMenstrualPeriod() {
    return menstrualPeriod_;
  }

  public static final int DURATIONOFMENSTRUALPERIOD_FIELD_NUMBER = 2;
  private int durationOfMenstrualPeriod_ = 0;
  /**
   * <code>int32 DurationOfMenstrualPeriod = 2;</code>
   * @return The durationOfMenstrualPeriod.
   */
  @Override
  public int getDurationOfMenstrualPeriod() {
    return durationOfMenstrualPeriod_;
  }

  public static final int LENGTHOFMENSTRUALCYCLE_FIELD_NUMBER = 3;
  private int lengthOfMenstrualCycle_ = 0;
  /**
   * <code>int32 LengthOfMenstrualCycle = 3;</code>
   * @return The lengthOfMenstrualCycle.
   */
  @Override
  public int getLengthOfMenstrualCycle() {
    return lengthOfMenstrualCycle_;
  }

  /**
   * -1 means not yet checked, 1 means initialized, 0 means not; with no required fields the check
   * always ends by storing 1.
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
    // Zero fields are skipped: with menstrualPeriod_ = 0, durationOfMenstrualPeriod_ = 5 and
    // lengthOfMenstrualCycle_ = 28, only fields 2 and 3 go on the wire.
    if (menstrualPeriod_ != 0) {
      output.writeInt32(1, menstrualPeriod_);
    }
    if (durationOfMenstrualPeriod_ != 0) {
      output.writeInt32(2, durationOfMenstrualPeriod_);
    }
    if (lengthOfMenstrualCycle_ != 0) {
      output.writeInt32(3, lengthOfMenstrualCycle_);
    }
    // Unknown fields are written after the known ones, so fields this class does not define still
    // survive a parse and re-serialize round trip.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 marks the size as not yet computed; caching is sound because a built message never
    // changes.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (menstrualPeriod_ != 0) {
      // Example: computeInt32Size(1, 28) is 2 bytes (one tag byte and one varint byte), while a
      // negative value such as -1 is sign-extended to a 10-byte varint, giving 11.
      size += CodedOutputStream.computeInt32Size(1, menstrualPeriod_);
    }
    if (durationOfMenstrualPeriod_ != 0) {
      size += CodedOutputStream.computeInt32Size(2, durationOfMenstrualPeriod_);
    }
    if (lengthOfMenstrualCycle_ != 0) {
      size += CodedOutputStream.computeInt32Size(3, lengthOfMenstrualCycle_);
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
    if (!(obj instanceof TransMenstrualElements)) {
      // For an object of another type the generic comparison in the superclass decides the result.
      return super.equals(obj);
    }
    TransMenstrualElements other = (TransMenstrualElements) obj;

    if (getMenstrualPeriod()
        != other.getMenstrualPeriod()) return false;
    if (getDurationOfMenstrualPeriod()
        != other.getDurationOfMenstrualPeriod()) return false;
    if (getLengthOfMenstrualCycle()
        != other.getLengthOfMenstrualCycle()) return false;
    // Unknown fields take part in equality, so two messages with the same three values but
    // different unknown fields are not equal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 stands for "not computed"; if the mixed hash itself comes out as 0 it is simply recomputed
    // on each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Each field number and value is folded in with fixed multipliers, in a set order; equal
    // messages under equals must give the same result, so any change here has to keep the same
    // fields as equals.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + MENSTRUALPERIOD_FIELD_NUMBER;
    hash = (53 * hash) + getMenstrualPeriod();
    hash = (37 * hash) + DURATIONOFMENSTRUALPERIOD_FIELD_NUMBER;
    hash = (53 * hash) + getDurationOfMenstrualPeriod();
    hash = (37 * hash) + LENGTHOFMENSTRUALCYCLE_FIELD_NUMBER;
    hash = (53 * hash) + getLengthOfMenstrualCycle();
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * The byte array, ByteString and ByteBuffer overloads all delegate to PARSER and report
   * malformed input as InvalidProtocolBufferException.
   */
  public static TransMenstrualElements parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransMenstrualElements parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransMenstrualElements parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransMenstrualElements parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransMenstrualElements parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransMenstrualElements parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransMenstrualElements parseFrom(InputStream input)
      throws IOException {
    // parseWithIOException lets an I/O error from the stream surface as a plain IOException
    // instead of wrapping it in a parse error.
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static TransMenstrualElements parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static TransMenstrualElements parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix, then exactly that many bytes as one message, which allows
    // several messages to follow one another on one stream; returns null if the stream is already
    // at its end.
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static TransMenstrualElements parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static TransMenstrualElements parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static TransMenstrualElements parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance's toBuilder yields an empty Builder, so every field starts at 0 with no
    // presence bits set.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(TransMenstrualElements prototype) {
    // The merge copies only the prototype's nonzero fields and its unknown fields.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Merging the default instance would add nothing, so an empty Builder is returned directly.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // A builder with a parent reports its changes through onChanged to that parent, which is how a
    // nested builder keeps an enclosing builder up to date.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * 月经数据元素
   * </pre>
   *
   * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMenstrualElements}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMenstrualElements)
      TransMenstrualElementsOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Menstrual.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMenstrualElements_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Menstrual.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMenstrualElements_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              TransMenstrualElements.class, Builder.class);
    }

    // Construct using com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMenstrualElements.newBuilder()
    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      super(parent);

    }
    @Override
    public Builder clear() {
      super.clear();
      // Clearing bitField0_ makes buildPartial skip the copy, so a cleared builder yields all-zero
      // fields.
      bitField0_ = 0;
      menstrualPeriod_ = 0;
      durationOfMenstrualPeriod_ = 0;
      lengthOfMenstrualCycle_ = 0;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return Menstrual.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMenstrualElements_descriptor;
    }

    @Override
    public TransMenstrualElements getDefaultInstanceForType() {
      return TransMenstrualElements.getDefaultInstance();
    }

    @Override
    public TransMenstrualElements build() {
      TransMenstrualElements result = buildPartial();
      // isInitialized on this message always returns true, so build gives the same result as
      // buildPartial.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public TransMenstrualElements buildPartial() {
      TransMenstrualElements result = new TransMenstrualElements(this);
      // With no presence bits set the new message keeps the zeros from its constructor, so the
      // field copy is skipped.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartial0(TransMenstrualElements result) {
      // Bit 0x1 marks MenstrualPeriod, 0x2 DurationOfMenstrualPeriod and 0x4
      // LengthOfMenstrualCycle; after only setLengthOfMenstrualCycle(28), bitField0_ is 0x4 and
      // only that field is copied.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.menstrualPeriod_ = menstrualPeriod_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.durationOfMenstrualPeriod_ = durationOfMenstrualPeriod_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.lengthOfMenstrualCycle_ = lengthOfMenstrualCycle_;
      }
    }

    @Override
    public Builder mergeFrom(Message other) {
      // A message of this exact type takes the typed path below; any other message is merged field
      // by field through reflection in the superclass.
      if (other instanceof TransMenstrualElements) {
        return mergeFrom((TransMenstrualElements)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(TransMenstrualElements other) {
      // Identity check: merging the all-zero default instance changes nothing, so it returns at
      // once.
      if (other == TransMenstrualElements.getDefaultInstance()) return this;
      // Only nonzero values overwrite: if this builder holds MenstrualPeriod 5 and other holds 0,
      // the result keeps 5.
      if (other.getMenstrualPeriod() != 0) {
        setMenstrualPeriod(other.getMenstrualPeriod());
      }
      if (other.getDurationOfMenstrualPeriod() != 0) {
        setDurationOfMenstrualPeriod(other.getDurationOfMenstrualPeriod());
      }
      if (other.getLengthOfMenstrualCycle() != 0) {
        setLengthOfMenstrualCycle(other.getLengthOfMenstrualCycle());
      }
      // Unknown fields are merged as well, and onChanged tells any parent builder that this one
      // changed.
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
          // A protobuf tag is (field number << 3) | wire type, so 8, 16 and 24 are fields 1, 2 and
          // 3 as varints; 0 means the input has ended.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              // When a field appears more than once in the input, each read overwrites the last,
              // so the final occurrence wins.
              menstrualPeriod_ = input.readInt32();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 16: {
              durationOfMenstrualPeriod_ = input.readInt32();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            case 24: {
              lengthOfMenstrualCycle_ = input.readInt32();
              bitField0_ |= 0x00000004;
              break;
            } // case 24
            default: {
              // Unrecognized tags are kept in the unknown field set; a false result means an
              // end-group tag was read, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // If the parse error wraps an I/O failure, the underlying IOException is rethrown so
        // callers see the real cause.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so a parent builder still learns about fields that were
        // read before the error.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Presence bits for the three fields; buildPartial0 copies only the fields whose bit is set.
     */
    private int bitField0_;

    private int menstrualPeriod_ ;
    /**
     * <code>int32 MenstrualPeriod = 1;</code>
     * @return The menstrualPeriod.
     */
    @Override
    public int getMenstrualPeriod() {
      return menstrualPeriod_;
    }
    /**
     * <code>int32 MenstrualPeriod = 1;</code>
     * @param value The menstrualPeriod to set.
     * @return This builder for chaining.
     */
    public Builder setMenstrualPeriod(int value) {

      menstrualPeriod_ = value;
      // The bit is set even for 0, so the value is copied on build; since the message default is
      // also 0 the result is the same as leaving it unset.
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>int32 MenstrualPeriod = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearMenstrualPeriod() {
      // Clears the presence bit and resets the value, so a later build leaves this field at 0.
      bitField0_ = (bitField0_ & ~0x00000001);
        menstrualPeriod_ = 0;
      onChanged();
      return this;
    }

    private int durationOfMenstrualPeriod_ ;
    /**
     * <code>int32 DurationOfMenstrualPeriod = 2;</code>
     * @return The durationOfMenstrualPeriod.
     */
    @Override
    public int getDurationOfMenstrualPeriod() {
      return durationOfMenstrualPeriod_;
    }
    /**
     * <code>int32 DurationOfMenstrualPeriod = 2;</code>
     * @param value The durationOfMenstrualPeriod to set.
     * @return This builder for chaining.
     */
    public Builder setDurationOfMenstrualPeriod(int value) {

      durationOfMenstrualPeriod_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>int32 DurationOfMenstrualPeriod = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearDurationOfMenstrualPeriod() {
      // Same pattern as the other clear methods, using bit 0x2 for this field.
      bitField0_ = (bitField0_ & ~0x00000002);
        durationOfMenstrualPeriod_ = 0;
      onChanged();
      return this;
    }

    private int lengthOfMenstrualCycle_ ;
    /**
     * <code>int32 LengthOfMenstrualCycle = 3;</code>
     * @return The lengthOfMenstrualCycle.
     */
    @Override
    public int getLengthOfMenstrualCycle() {
      return lengthOfMenstrualCycle_;
    }
    /**
     * <code>int32 LengthOfMenstrualCycle = 3;</code>
     * @param value The lengthOfMenstrualCycle to set.
     * @return This builder for chaining.
     */
    public Builder setLengthOfMenstrualCycle(int value) {

      lengthOfMenstrualCycle_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>int32 LengthOfMenstrualCycle = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearLengthOfMenstrualCycle() {
      // Same pattern as the other clear methods, using bit 0x4 for this field.
      bitField0_ = (bitField0_ & ~0x00000004);
        lengthOfMenstrualCycle_ = 0;
      onChanged();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMenstrualElements)
  }

  // @@protoc_insertion_point(class_scope:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMenstrualElements)
  private static final TransMenstrualElements DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TransMenstrualElements();
  }

  public static TransMenstrualElements getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<TransMenstrualElements>
      PARSER = new AbstractParser<TransMenstrualElements>() {
    @Override
    public TransMenstrualElements parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse uses a fresh builder, so PARSER keeps no state between calls and can be shared.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message is attached to the exception, so a caller can still read the
        // fields that were decoded before the failure.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial is enough here because this message has no required fields to check.
      return builder.buildPartial();
    }
  };

  /**
   * Returns the one shared parser that all the parseFrom overloads use.
   */
  public static Parser<TransMenstrualElements> parser() {
    return PARSER;
  }

  @Override
  public Parser<TransMenstrualElements> getParserForType() {
    return PARSER;
  }

  @Override
  public TransMenstrualElements getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
