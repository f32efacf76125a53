/*
 * Holds one sleep record and converts it to and from the protobuf wire format. The record has four
 * int fields: start time, end time, total time, and a state number read through the SleepState
 * enum. Values are set on the nested Builder, which marks each set field in a bit mask and copies
 * only those fields into a new message when built. Every parseFrom overload goes through the
 * static PARSER, which feeds input to Builder.mergeFrom and then builds the result. The message
 * caches its serialized size and hash code after the first computation, and DEFAULT_INSTANCE is
 * the shared all-zero message that new builders start from.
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

public final class TransSleepData extends GeneratedMessage implements TransSleepDataOrBuilder {
    public static final int ENDTIME_FIELD_NUMBER = 2;
    public static final int STARTTIME_FIELD_NUMBER = 1;
    public static final int STATE_FIELD_NUMBER = 4;
    public static final int TOTALTIME_FIELD_NUMBER = 3;
    /**
     * Shared all-zero message created in the static block; toBuilder compares against it by
     * identity.
     */
    private static final TransSleepData DEFAULT_INSTANCE;
    /**
     * Single parser behind every parseFrom overload and behind parser and getParserForType.
     */
    private static final Parser<TransSleepData> PARSER;
    private static final long serialVersionUID = 0;
    private int endTime_;
    /**
     * Cache for isInitialized: -1 means not yet checked and 1 means true.
     */
    private byte memoizedIsInitialized;
    private int startTime_;
    private int state_;
    private int totalTime_;

    /**
     * Used by Builder.buildPartial; fields start at zero and are then overwritten only for those
     * the builder marked as set.
     */
    private TransSleepData(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.startTime_ = 0;
        this.endTime_ = 0;
        this.totalTime_ = 0;
        this.state_ = 0;
        this.memoizedIsInitialized = -1;
    }

    /**
     * Used only to create DEFAULT_INSTANCE, so every field is zero.
     */
    private TransSleepData() {
        this.startTime_ = 0;
        this.endTime_ = 0;
        this.totalTime_ = 0;
        this.state_ = 0;
        this.memoizedIsInitialized = -1;
        this.state_ = 0;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return SleepData.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSleepData_descriptor;
    }

    @Override
    public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return SleepData.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSleepData_fieldAccessorTable.ensureFieldAccessorsInitialized(TransSleepData.class, Builder.class);
    }

    @Override
    public int getStartTime() {
        return this.startTime_;
    }

    @Override
    public int getEndTime() {
        return this.endTime_;
    }

    @Override
    public int getTotalTime() {
        return this.totalTime_;
    }

    @Override
    public int getStateValue() {
        return this.state_;
    }

    /**
     * Maps the stored number to SleepState; a number the enum does not know, such as 99 read from
     * the wire, yields UNRECOGNIZED, while getStateValue still returns 99.
     */
    @Override
    public SleepState getState() {
        SleepState result = SleepState.forNumber(this.state_);
        return result == null ? SleepState.UNRECOGNIZED : result;
    }

    /**
     * No field is required, so the first call stores 1 in the cache and every call returns true.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Zero-valued int fields are skipped, so an all-zero message writes only its unknown fields,
     * which are written back so they survive a read-then-write round trip.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        int startTime = this.startTime_;
        if (startTime != 0) {
            output.writeInt32(1, startTime);
        }
        int endTime = this.endTime_;
        if (endTime != 0) {
            output.writeInt32(2, endTime);
        }
        int totalTime = this.totalTime_;
        if (totalTime != 0) {
            output.writeInt32(3, totalTime);
        }
        // State is left out when it equals AWAKE's number, the same test getSerializedSize
        // applies; the two methods must keep matching skip rules.
        if (this.state_ != SleepState.AWAKE.getNumber()) {
            output.writeEnum(4, this.state_);
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Size is computed once and stored in memoizedSize, where -1 means not yet computed; if these
     * skip rules drift from writeTo, the cached size will not match the bytes written.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        int startTime = this.startTime_;
        if (startTime != 0) {
            // Each present field costs its tag plus its varint value; a negative int32 is
            // sign-extended and takes ten bytes.
            size2 = 0 + CodedOutputStream.computeInt32Size(1, startTime);
        }
        int endTime = this.endTime_;
        if (endTime != 0) {
            size2 += CodedOutputStream.computeInt32Size(2, endTime);
        }
        int totalTime = this.totalTime_;
        if (totalTime != 0) {
            size2 += CodedOutputStream.computeInt32Size(3, totalTime);
        }
        if (this.state_ != SleepState.AWAKE.getNumber()) {
            size2 += CodedOutputStream.computeEnumSize(4, this.state_);
        }
        int size3 = size2 + getUnknownFields().getSerializedSize();
        this.memoizedSize = size3;
        return size3;
    }

    /**
     * Objects of another type fall back to the superclass comparison. State is compared as the raw
     * number, so two messages with different unrecognized state numbers are unequal even though
     * getState returns UNRECOGNIZED for both.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TransSleepData)) {
            return super.equals(obj);
        }
        TransSleepData other = (TransSleepData) obj;
        if (getStartTime() != other.getStartTime() || getEndTime() != other.getEndTime() || getTotalTime() != other.getTotalTime() || this.state_ != other.state_ || !getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    /**
     * The hash is cached in memoizedHashCode, where 0 means not computed, so a hash that happens
     * to equal 0 is recomputed on every call.
     */
    @Override
    public int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Starts from 779 plus the descriptor hash, mixes in each field number with multiplier 37
        // and each value with 53, and the unknown fields with 29; it hashes exactly what equals
        // compares, so equal messages get equal hashes.
        int hash = ((((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getStartTime()) * 37) + 2) * 53) + getEndTime()) * 37) + 3) * 53) + getTotalTime()) * 37) + 4) * 53) + this.state_) * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    public static TransSleepData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransSleepData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransSleepData parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransSleepData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransSleepData parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransSleepData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream variants go through parseWithIOException and declare IOException, since reading the
     * stream can fail apart from malformed data.
     */
    public static TransSleepData parseFrom(InputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static TransSleepData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a length prefix and then that many bytes, so several messages can be read one after
     * another from the same stream.
     */
    public static TransSleepData parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static TransSleepData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static TransSleepData parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static TransSleepData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the default instance, which toBuilder turns into an empty Builder without
     * merging.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TransSleepData prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The identity check skips a needless merge for the empty default message; any other message
     * is copied into the new builder through mergeFrom.
     */
    @Override
    public Builder toBuilder() {
        Builder builder;
        if (this == DEFAULT_INSTANCE) {
            builder = new Builder();
        } else {
            builder = new Builder().mergeFrom(this);
        }
        return builder;
    }

    @Override
    public Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
        return new Builder(parent);
    }

    public static TransSleepData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TransSleepData> parser() {
        return PARSER;
    }

    @Override
    public Parser<TransSleepData> getParserForType() {
        return PARSER;
    }

    @Override
    public TransSleepData getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Checks the protobuf runtime against the version numbers given here before any instance
        // is created; a mismatch fails class initialization.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 0, "", TransSleepData.class.getName());
        DEFAULT_INSTANCE = new TransSleepData();
        PARSER = new AbstractParser<TransSleepData>() {
            @Override
            public TransSleepData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = TransSleepData.newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                    return builder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e2) {
                    throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e3) {
                    throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(builder.buildPartial());
                }
            }
        };
    }

    /**
     * Mutable collector for the four fields. bitField0_ marks which setters or parsed tags touched
     * a field: bit 1 is startTime, 2 endTime, 4 totalTime and 8 state.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements TransSleepDataOrBuilder {
        private int bitField0_;
        private int endTime_;
        private int startTime_;
        private int state_;
        private int totalTime_;

        public static final Descriptors.Descriptor getDescriptor() {
            return SleepData.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSleepData_descriptor;
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return SleepData.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSleepData_fieldAccessorTable.ensureFieldAccessorsInitialized(TransSleepData.class, Builder.class);
        }

        private Builder() {
            this.state_ = 0;
        }

        private Builder(AbstractMessage.BuilderParent parent) {
            super(parent);
            this.state_ = 0;
        }

        /**
         * Resets values and all presence bits, so the next buildPartial copies nothing and yields
         * an all-zero message.
         */
        @Override
        public Builder clear() {
            super.clear();
            this.bitField0_ = 0;
            this.startTime_ = 0;
            this.endTime_ = 0;
            this.totalTime_ = 0;
            this.state_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return SleepData.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSleepData_descriptor;
        }

        @Override
        public TransSleepData getDefaultInstanceForType() {
            return TransSleepData.getDefaultInstance();
        }

        /**
         * result.isInitialized() is always true for this type, so build returns the same result
         * buildPartial would.
         */
        @Override
        public TransSleepData build() {
            TransSleepData result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }

        @Override
        public TransSleepData buildPartial() {
            TransSleepData result = new TransSleepData(this);
            // With no bits set, the new message already holds only zeros, so the copy step is
            // skipped.
            if (this.bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        /**
         * Copies only fields whose presence bit is set; for example, bitField0_ of 5 (1|4) copies
         * startTime and totalTime and leaves endTime and state at zero.
         */
        private void buildPartial0(TransSleepData result) {
            int from_bitField0_ = this.bitField0_;
            if ((from_bitField0_ & 1) != 0) {
                result.startTime_ = this.startTime_;
            }
            if ((from_bitField0_ & 2) != 0) {
                result.endTime_ = this.endTime_;
            }
            if ((from_bitField0_ & 4) != 0) {
                result.totalTime_ = this.totalTime_;
            }
            if ((from_bitField0_ & 8) != 0) {
                result.state_ = this.state_;
            }
        }

        /**
         * Messages of another class go through the superclass's generic merge.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof TransSleepData) {
                return mergeFrom((TransSleepData) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Nonzero values in other overwrite this builder's, but zeros do not, so merging a message
         * with startTime 0 into a builder holding 5 keeps 5. Unknown fields are merged in as well.
         */
        public Builder mergeFrom(TransSleepData other) {
            if (other == TransSleepData.getDefaultInstance()) {
                return this;
            }
            if (other.getStartTime() != 0) {
                setStartTime(other.getStartTime());
            }
            if (other.getEndTime() != 0) {
                setEndTime(other.getEndTime());
            }
            if (other.getTotalTime() != 0) {
                setTotalTime(other.getTotalTime());
            }
            // Tests the raw number rather than getState, so unrecognized state numbers are copied
            // too.
            if (other.state_ != 0) {
                setStateValue(other.getStateValue());
            }
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads tags until tag 0 (end of input) or until parseUnknownField returns false. A tag is
         * the field number shifted left by three plus wire type 0 for varints, so 8 is field 1, 16
         * field 2, 24 field 3 and 32 field 4. A repeated tag overwrites the earlier value, so the
         * last one wins. A null registry throws NullPointerException before anything is read.
         */
        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            if (extensionRegistry != null) {
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag != 8) {
                                if (tag != 16) {
                                    if (tag != 24) {
                                        if (tag != 32) {
                                            // Tags for other field numbers or wire types are kept
                                            // as unknown fields rather than dropped.
                                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                                done = true;
                                            }
                                        } else {
                                            // Any enum number is stored, even one SleepState does
                                            // not define.
                                            this.state_ = input.readEnum();
                                            this.bitField0_ |= 8;
                                        }
                                    } else {
                                        this.totalTime_ = input.readInt32();
                                        this.bitField0_ |= 4;
                                    }
                                } else {
                                    this.endTime_ = input.readInt32();
                                    this.bitField0_ |= 2;
                                }
                            } else {
                                this.startTime_ = input.readInt32();
                                this.bitField0_ |= 1;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Rethrows the underlying IOException when the parse error wraps one;
                            // otherwise the exception itself is rethrown.
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable th) {
                        // Listeners are notified even on failure, because fields read before the
                        // error stay in the builder.
                        onChanged();
                        throw th;
                    }
                }
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public int getStartTime() {
            return this.startTime_;
        }

        public Builder setStartTime(int value) {
            this.startTime_ = value;
            this.bitField0_ |= 1;
            onChanged();
            return this;
        }

        public Builder clearStartTime() {
            // -2 is ~1, which clears only the startTime bit; the other clear methods use -3, -5
            // and -9 the same way for bits 2, 4 and 8.
            this.bitField0_ &= -2;
            this.startTime_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getEndTime() {
            return this.endTime_;
        }

        public Builder setEndTime(int value) {
            this.endTime_ = value;
            this.bitField0_ |= 2;
            onChanged();
            return this;
        }

        public Builder clearEndTime() {
            this.bitField0_ &= -3;
            this.endTime_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getTotalTime() {
            return this.totalTime_;
        }

        public Builder setTotalTime(int value) {
            this.totalTime_ = value;
            this.bitField0_ |= 4;
            onChanged();
            return this;
        }

        public Builder clearTotalTime() {
            this.bitField0_ &= -5;
            this.totalTime_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getStateValue() {
            return this.state_;
        }

        /**
         * Stores any int without checking it against SleepState, so getState may later return
         * UNRECOGNIZED.
         */
        public Builder setStateValue(int value) {
            this.state_ = value;
            this.bitField0_ |= 8;
            onChanged();
            return this;
        }

        @Override
        public SleepState getState() {
            SleepState result = SleepState.forNumber(this.state_);
            return result == null ? SleepState.UNRECOGNIZED : result;
        }

        /**
         * A null value is rejected with NullPointerException before any field changes.
         */
        public Builder setState(SleepState value) {
            if (value != null) {
                this.bitField0_ |= 8;
                this.state_ = value.getNumber();
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearState() {
            this.bitField0_ &= -9;
            this.state_ = 0;
            onChanged();
            return this;
        }
    }
}
