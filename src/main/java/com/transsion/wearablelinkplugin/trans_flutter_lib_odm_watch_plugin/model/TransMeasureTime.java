/*
 * Holds an immutable protobuf message of four int32 values, field numbers 1 to 4, plus any unknown
 * fields read from the wire. Values reach a message in two ways: through Builder setters, or by
 * parsing, where PARSER runs Builder.mergeFrom(CodedInputStream). In both cases Builder.bitField0_
 * records which fields were set, and buildPartial copies only those fields into a new message.
 * Serialization writes only nonzero fields and then the unknown fields. Size and hash code are
 * cached because the message never changes after it is built. Descriptor and reflection tables
 * come from MeasureTime.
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
 * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMeasureTime}
 */
public final class TransMeasureTime extends
        GeneratedMessage implements 
        // @@protoc_insertion_point(message_implements:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMeasureTime)
        TransMeasureTimeOrBuilder {
    private static final long serialVersionUID = 0L;
    static {
        // Runs when the class loads and checks the linked protobuf runtime against the version
        // this code declares; a mismatch makes class initialization fail before any message
        // exists.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 27,
                /* patch= */ 0,
                /* suffix= */ "",
                TransMeasureTime.class.getName());
    }
    // Use TransMeasureTime.newBuilder() to construct.
    private TransMeasureTime(GeneratedMessage.Builder<?> builder) {
        // The base class takes the builder's unknown fields here; the four values are copied
        // afterwards by buildPartial0.
        super(builder);
    }
    /**
     * Only DEFAULT_INSTANCE is created this way, so it keeps every field at 0 and has no unknown
     * fields.
     */
    private TransMeasureTime() {
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // Returns the schema held in MeasureTime; hashCode mixes in this descriptor's hash.
        return MeasureTime.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMeasureTime_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // On first use, binds the reflective field accessors to both the message and Builder
        // classes; later calls reuse that binding.
        return MeasureTime.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMeasureTime_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        TransMeasureTime.class, TransMeasureTime.Builder.class);
    }

    /**
     * Field number 1 is the number written by writeTo and matched as tag 8 by the parser.
     */
    public static final int BLOODOXYGENTIME_FIELD_NUMBER = 1;
    /**
     * Zero is the proto3 default, so 0 stands for both "absent" and "explicitly 0" and is never
     * written.
     */
    private int bloodOxygenTime_ = 0;
    /**
     * <code>int32 bloodOxygenTime = 1;</code>
     * @return The bloodOxygenTime.
     */
    @Override
    public int getBloodOxygenTime() {
        return bloodOxygenTime_;
    }

    public static final int HEARTRATETIME_FIELD_NUMBER = 2;
    private int heartRateTime_ = 0;
    /**
     * <code>int32 heartRateTime = 2;</code>
     * @return The heartRateTime.
     */
    @Override
    public int getHeartRateTime() {
        return heartRateTime_;
    }

    public static final int HRVTIME_FIELD_NUMBER = 3;
    private int hrvTime_ = 0;
    /**
     * <code>int32 hrvTime = 3;</code>
     * @return The hrvTime.
     */
    @Override
    public int getHrvTime() {
        return hrvTime_;
    }

    public static final int PRESSURETIME_FIELD_NUMBER = 4;
    private int pressureTime_ = 0;
    /**
     * <code>int32 pressureTime = 4;</code>
     * @return The pressureTime.
     */
    @Override
    public int getPressureTime() {
        return pressureTime_;
    }

    /**
     * Cache of the initialization check: -1 means not computed yet, 1 means true and 0 means
     * false.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        // The message has no required fields, so the first call stores 1 and every later call
        // returns true from the cache.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields equal to 0 are skipped, so a message with every field at 0 and no unknown fields
        // encodes to zero bytes.
        if (bloodOxygenTime_ != 0) {
            output.writeInt32(1, bloodOxygenTime_);
        }
        if (heartRateTime_ != 0) {
            output.writeInt32(2, heartRateTime_);
        }
        if (hrvTime_ != 0) {
            output.writeInt32(3, hrvTime_);
        }
        if (pressureTime_ != 0) {
            output.writeInt32(4, pressureTime_);
        }
        // Unknown fields are written after the known ones, so data from a newer schema survives a
        // parse and re-serialize round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1 in the base class; the size is computed once and cached, since
        // the message is immutable.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (bloodOxygenTime_ != 0) {
            // Each entry is one tag byte plus a varint, e.g. value 5 costs 2 bytes; a negative
            // int32 is sign-extended to a 10-byte varint, so -1 costs 11.
            size += CodedOutputStream.computeInt32Size(1, bloodOxygenTime_);
        }
        if (heartRateTime_ != 0) {
            size += CodedOutputStream.computeInt32Size(2, heartRateTime_);
        }
        if (hrvTime_ != 0) {
            size += CodedOutputStream.computeInt32Size(3, hrvTime_);
        }
        if (pressureTime_ != 0) {
            size += CodedOutputStream.computeInt32Size(4, pressureTime_);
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
        // Objects of any other type go to the base class's general equality instead of the
        // field-by-field comparison below.
        if (!(obj instanceof TransMeasureTime)) {
            return super.equals(obj);
        }
        TransMeasureTime other = (TransMeasureTime) obj;

        if (getBloodOxygenTime()
                != other.getBloodOxygenTime()) return false;
        if (getHeartRateTime()
                != other.getHeartRateTime()) return false;
        if (getHrvTime()
                != other.getHrvTime()) return false;
        if (getPressureTime()
                != other.getPressureTime()) return false;
        // Unknown fields count toward equality, so two messages with the same four values but
        // different unrecognized data are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks "not yet computed"; a hash that really comes out as 0 is recomputed on each call
        // but stays correct.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // The descriptor hash separates this type from other types with the same numbers; each
        // field then adds its number and its value.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + BLOODOXYGENTIME_FIELD_NUMBER;
        hash = (53 * hash) + getBloodOxygenTime();
        hash = (37 * hash) + HEARTRATETIME_FIELD_NUMBER;
        hash = (53 * hash) + getHeartRateTime();
        hash = (37 * hash) + HRVTIME_FIELD_NUMBER;
        hash = (53 * hash) + getHrvTime();
        hash = (37 * hash) + PRESSURETIME_FIELD_NUMBER;
        hash = (53 * hash) + getPressureTime();
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload goes through the single PARSER; the byte array, ByteString and
     * ByteBuffer forms report bad input as InvalidProtocolBufferException.
     */
    public static TransMeasureTime parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static TransMeasureTime parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TransMeasureTime parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static TransMeasureTime parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TransMeasureTime parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static TransMeasureTime parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * parseWithIOException rethrows the stream's own IOException instead of the protobuf wrapper
     * around it.
     */
    public static TransMeasureTime parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }
    public static TransMeasureTime parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can sit
     * back to back on one stream; returns null if the stream is already at its end.
     */
    public static TransMeasureTime parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static TransMeasureTime parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static TransMeasureTime parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }
    public static TransMeasureTime parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // The default instance's toBuilder takes the plain new Builder() branch, so the result
        // starts empty.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(TransMeasureTime prototype) {
        // Copies the prototype through mergeFrom, which carries over only its nonzero fields and
        // its unknown fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance holds nothing to copy, so an empty builder gives the same result
        // without a merge.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            AbstractMessage.BuilderParent parent) {
        // A builder linked to a parent notifies that parent through onChanged when it is used as a
        // nested builder.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMeasureTime}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMeasureTime)
            TransMeasureTimeOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return MeasureTime.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMeasureTime_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MeasureTime.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMeasureTime_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            TransMeasureTime.class, TransMeasureTime.Builder.class);
        }

        // Construct using com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMeasureTime.newBuilder()
        private Builder() {

        }

        private Builder(
                AbstractMessage.BuilderParent parent) {
            super(parent);

        }
        @Override
        public Builder clear() {
            super.clear();
            // Resetting the mask means a following buildPartial copies no field values and leaves
            // the new message all zero.
            bitField0_ = 0;
            bloodOxygenTime_ = 0;
            heartRateTime_ = 0;
            hrvTime_ = 0;
            pressureTime_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return MeasureTime.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransMeasureTime_descriptor;
        }

        @Override
        public TransMeasureTime getDefaultInstanceForType() {
            return TransMeasureTime.getDefaultInstance();
        }

        @Override
        public TransMeasureTime build() {
            // isInitialized is true for this message, so build returns the same result as
            // buildPartial here.
            TransMeasureTime result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public TransMeasureTime buildPartial() {
            // The new message starts with zero values and the builder's unknown fields; values are
            // copied only if some mask bit is set.
            TransMeasureTime result = new TransMeasureTime(this);
            if (bitField0_ != 0) { buildPartial0(result); }
            // onBuilt marks the builder clean, so a later change notifies any parent builder
            // again.
            onBuilt();
            return result;
        }

        private void buildPartial0(TransMeasureTime result) {
            // Bits map to fields as 0x1 bloodOxygenTime, 0x2 heartRateTime, 0x4 hrvTime and 0x8
            // pressureTime. After setHeartRateTime(70) and setPressureTime(3), the mask is 0x0A,
            // only those two values are copied, and the other two stay 0.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.bloodOxygenTime_ = bloodOxygenTime_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.heartRateTime_ = heartRateTime_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.hrvTime_ = hrvTime_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.pressureTime_ = pressureTime_;
            }
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Messages of any other type fall back to the base class's reflective, field-by-field
            // merge.
            if (other instanceof TransMeasureTime) {
                return mergeFrom((TransMeasureTime)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(TransMeasureTime other) {
            // The shared default instance has nothing to merge, so an identity check ends early.
            if (other == TransMeasureTime.getDefaultInstance()) return this;
            // Only nonzero values overwrite the builder, so a merge can never reset a field to 0;
            // use the clear methods for that.
            if (other.getBloodOxygenTime() != 0) {
                setBloodOxygenTime(other.getBloodOxygenTime());
            }
            if (other.getHeartRateTime() != 0) {
                setHeartRateTime(other.getHeartRateTime());
            }
            if (other.getHrvTime() != 0) {
                setHrvTime(other.getHrvTime());
            }
            if (other.getPressureTime() != 0) {
                setPressureTime(other.getPressureTime());
            }
            // onChanged runs after the merge and tells any parent builder that the contents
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
            // A null registry is rejected before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left by 3, OR'd with the wire type. All
                    // four fields are varints (type 0), which gives tags 8, 16, 24 and 32; readTag
                    // returns 0 at the end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            // When the same field appears twice, the later value overwrites the
                            // earlier one, so the last occurrence wins.
                            bloodOxygenTime_ = input.readInt32();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 8
                        case 16: {
                            heartRateTime_ = input.readInt32();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 16
                        case 24: {
                            hrvTime_ = input.readInt32();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 24
                        case 32: {
                            pressureTime_ = input.readInt32();
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 32
                        default: {
                            // Unrecognized tags are kept in the builder's unknown-field set; false
                            // means an end-group tag was read, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // If the parse error wraps an IOException from the input, that original exception
                // is what callers see.
                throw e.unwrapIOException();
            } finally {
                // Runs on failure too, so values read before an error stay in the builder; PARSER
                // attaches them as the unfinished message.
                onChanged();
            } // finally
            return this;
        }
        /**
         * Tracks which fields were explicitly given a value; setters and the parser set bits, and
         * the clear methods remove them.
         */
        private int bitField0_;

        private int bloodOxygenTime_ ;
        /**
         * <code>int32 bloodOxygenTime = 1;</code>
         * @return The bloodOxygenTime.
         */
        @Override
        public int getBloodOxygenTime() {
            return bloodOxygenTime_;
        }
        /**
         * <code>int32 bloodOxygenTime = 1;</code>
         * @param value The bloodOxygenTime to set.
         * @return This builder for chaining.
         */
        public Builder setBloodOxygenTime(int value) {

            // Setting 0 still sets the bit; copying that 0 into the message gives the same result
            // as leaving the field unset.
            bloodOxygenTime_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * <code>int32 bloodOxygenTime = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearBloodOxygenTime() {
            // Drops the bit and zeroes the value, so buildPartial0 skips this field and the
            // message keeps its default 0.
            bitField0_ = (bitField0_ & ~0x00000001);
            bloodOxygenTime_ = 0;
            onChanged();
            return this;
        }

        private int heartRateTime_ ;
        /**
         * <code>int32 heartRateTime = 2;</code>
         * @return The heartRateTime.
         */
        @Override
        public int getHeartRateTime() {
            return heartRateTime_;
        }
        /**
         * <code>int32 heartRateTime = 2;</code>
         * @param value The heartRateTime to set.
         * @return This builder for chaining.
         */
        public Builder setHeartRateTime(int value) {

            heartRateTime_ = value;
            // Mask 0x2 is the bit buildPartial0 tests before copying heartRateTime_.
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * <code>int32 heartRateTime = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearHeartRateTime() {
            bitField0_ = (bitField0_ & ~0x00000002);
            heartRateTime_ = 0;
            onChanged();
            return this;
        }

        private int hrvTime_ ;
        /**
         * <code>int32 hrvTime = 3;</code>
         * @return The hrvTime.
         */
        @Override
        public int getHrvTime() {
            return hrvTime_;
        }
        /**
         * <code>int32 hrvTime = 3;</code>
         * @param value The hrvTime to set.
         * @return This builder for chaining.
         */
        public Builder setHrvTime(int value) {

            hrvTime_ = value;
            // Mask 0x4 is the bit buildPartial0 tests before copying hrvTime_.
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <code>int32 hrvTime = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearHrvTime() {
            bitField0_ = (bitField0_ & ~0x00000004);
            hrvTime_ = 0;
            onChanged();
            return this;
        }

        private int pressureTime_ ;
        /**
         * <code>int32 pressureTime = 4;</code>
         * @return The pressureTime.
         */
        @Override
        public int getPressureTime() {
            return pressureTime_;
        }
        /**
         * <code>int32 pressureTime = 4;</code>
         * @param value The pressureTime to set.
         * @return This builder for chaining.
         */
        public Builder setPressureTime(int value) {

            pressureTime_ = value;
            // Mask 0x8 is the bit buildPartial0 tests before copying pressureTime_.
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }
        /**
         * <code>int32 pressureTime = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearPressureTime() {
            bitField0_ = (bitField0_ & ~0x00000008);
            pressureTime_ = 0;
            onChanged();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMeasureTime)
    }

    // @@protoc_insertion_point(class_scope:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMeasureTime)
    private static final TransMeasureTime DEFAULT_INSTANCE;
    static {
        // Shared all-zero message, returned by getDefaultInstance and compared by identity in
        // toBuilder and mergeFrom.
        DEFAULT_INSTANCE = new TransMeasureTime();
    }

    public static TransMeasureTime getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<TransMeasureTime>
            PARSER = new AbstractParser<TransMeasureTime>() {
        @Override
        public TransMeasureTime parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // A new builder is used for each parse, so one call never sees values left over from
            // another.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Every failure path attaches what was read before the failure as the unfinished
                // message, so callers can inspect the partial data.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Any other IOException from the input is wrapped so that this method throws only
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // Returns a partial build without an initialization check; the AbstractParser entry
            // points that call this method perform that check afterwards.
            return builder.buildPartial();
        }
    };

    /**
     * Exposes the same PARSER instance that every parseFrom overload uses.
     */
    public static Parser<TransMeasureTime> parser() {
        return PARSER;
    }

    @Override
    public Parser<TransMeasureTime> getParserForType() {
        return PARSER;
    }

    @Override
    public TransMeasureTime getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
