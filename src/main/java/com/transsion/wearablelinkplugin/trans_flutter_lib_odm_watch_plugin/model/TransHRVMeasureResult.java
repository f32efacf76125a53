/*
 * Holds an HRV measurement result with two protobuf fields: a measure-state enum (field 1) and an
 * int32 HRV value (field 2). Values are gathered in the nested Builder, whose bit mask records
 * which fields were set, and buildPartial then copies them into a new message. Parsing runs
 * through the shared PARSER, which feeds a CodedInputStream into a fresh Builder's mergeFrom. The
 * descriptor and field accessor table come from static members of Hrv. The empty DEFAULT_INSTANCE
 * is what newBuilder starts from.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.android.gms.internal.clearcut.BundleHashHelpers;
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

public final class TransHRVMeasureResult extends GeneratedMessage implements TransHRVMeasureResultOrBuilder {
    /**
     * Wire field numbers. They form the parse tags 8 (field 1 shifted left by 3, varint type 0)
     * and 16 (field 2), and are the first arguments to writeEnum and writeInt32.
     */
    public static final int MEASUREHRV_FIELD_NUMBER = 2;
    public static final int MEASURESTATE_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * All-zero message built in the static block. getDefaultInstance returns it, toBuilder turns
     * it into an empty Builder, and the Builder's mergeFrom returns early when handed it.
     */
    private static final TransHRVMeasureResult DEFAULT_INSTANCE;
    private static final Parser<TransHRVMeasureResult> PARSER;
    private int measureHRV_;
    /**
     * Cache for isInitialized: -1 means not yet checked, 1 means true, 0 means false. Both
     * constructors start it at -1.
     */
    private byte memoizedIsInitialized;
    private int measureState_;

    public static final class Builder extends GeneratedMessage.Builder<TransHRVMeasureResult.Builder> implements TransHRVMeasureResultOrBuilder {
        /**
         * Bit 0 marks measureState_ as set and bit 1 marks measureHRV_. buildPartial0 copies only
         * the marked fields, and the clear methods drop a bit with the masks -2 and -3.
         */
        private int bitField0_;
        private int measureHRV_;
        private int measureState_;

        public static final Descriptors.Descriptor getDescriptor() {
            return Hrv.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHRVMeasureResult_descriptor;
        }

        private Builder() {
            this.measureState_ = 0;
        }

        /**
         * Used by newBuilderForType(parent), so a builder nested inside another builder reports
         * its changes to that parent through onChanged.
         */
        private Builder(AbstractMessage.BuilderParent parent) {
            super(parent);
            this.measureState_ = 0;
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return Hrv.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHRVMeasureResult_fieldAccessorTable.ensureFieldAccessorsInitialized(TransHRVMeasureResult.class, Builder.class);
        }

        /**
         * Resets the bit mask as well as the values, so a later buildPartial skips buildPartial0
         * and yields zero fields.
         */
        public TransHRVMeasureResult.Builder clear() {
            super.clear();
            this.bitField0_ = 0;
            this.measureState_ = 0;
            this.measureHRV_ = 0;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return Hrv.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHRVMeasureResult_descriptor;
        }

        public TransHRVMeasureResult getDefaultInstanceForType() {
            return TransHRVMeasureResult.getDefaultInstance();
        }

        /**
         * The message's isInitialized stores 1 and returns true, so the throw is not reached for
         * this type.
         */
        public TransHRVMeasureResult build() {
            TransHRVMeasureResult result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        public TransHRVMeasureResult buildPartial() {
            TransHRVMeasureResult result = new TransHRVMeasureResult(this);
            // With no bits set, the copy step is skipped and the message keeps the zeros from its
            // constructor.
            if (this.bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartial0(TransHRVMeasureResult result) {
            // Example: after only setMeasureHRV(72), bitField0_ is 2. Bit 1 copies 72, and
            // measureState_ stays 0.
            if ((this.bitField0_ & 1) != 0) {
                result.measureState_ = this.measureState_;
            }
            if ((this.bitField0_ & 2) != 0) {
                result.measureHRV_ = this.measureHRV_;
            }
        }

        /**
         * Messages of any other type go to the superclass's descriptor-based merge.
         */
        public TransHRVMeasureResult.Builder mergeFrom(Message other) {
            if (other instanceof TransHRVMeasureResult) {
                return mergeFrom((TransHRVMeasureResult) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public TransHRVMeasureResult.Builder mergeFrom(TransHRVMeasureResult other) {
            // Merging the default instance changes nothing, so this returns before onChanged.
            if (other == TransHRVMeasureResult.getDefaultInstance()) {
                return this;
            }
            // Only non-zero values are copied, so merging a message whose state or HRV is 0 leaves
            // this builder's current value in place. Unknown fields are appended.
            if (other.measureState_ != 0) {
                setMeasureStateValue(other.getMeasureStateValue());
            }
            if (other.getMeasureHRV() != 0) {
                setMeasureHRV(other.getMeasureHRV());
            }
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        public TransHRVMeasureResult.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // getClass throws NullPointerException when the registry is null, before any input is
            // read.
            extensionRegistry.getClass();
            boolean done = false;
            try {
                while (!done) {
                    // readTag returns 0 at end of input. Tag 8 is field 1 as a varint and tag 16
                    // is field 2 as a varint. Any other tag is kept as an unknown field;
                    // parseUnknownField returns false on an end-group tag, which also stops the
                    // loop.
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        // The raw enum number is stored even when TransCommonMeasureState has no
                        // constant for it; getMeasureState then reports UNRECOGNIZED.
                        this.measureState_ = input.readEnum();
                        this.bitField0_ |= 1;
                    } else if (tag == 16) {
                        this.measureHRV_ = input.readInt32();
                        this.bitField0_ |= 2;
                    } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Hands callers the underlying IOException when the protobuf exception wraps one.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so the fields already read still count as a
                // change.
                onChanged();
            }
            return this;
        }

        public int getMeasureStateValue() {
            return this.measureState_;
        }

        public TransHRVMeasureResult.Builder setMeasureStateValue(int value) {
            this.measureState_ = value;
            this.bitField0_ |= 1;
            onChanged();
            return this;
        }

        /**
         * forNumber returns null for a number with no constant, and that is mapped to
         * UNRECOGNIZED. getMeasureStateValue gives the raw number instead.
         */
        public TransCommonMeasureState getMeasureState() {
            TransCommonMeasureState result = TransCommonMeasureState.forNumber(this.measureState_);
            return result == null ? TransCommonMeasureState.UNRECOGNIZED : result;
        }

        public TransHRVMeasureResult.Builder setMeasureState(TransCommonMeasureState value) {
            // Throws NullPointerException on a null enum before any field or bit changes.
            value.getClass();
            this.bitField0_ |= 1;
            this.measureState_ = value.getNumber();
            onChanged();
            return this;
        }

        public TransHRVMeasureResult.Builder clearMeasureState() {
            // -2 has every bit set except bit 0, so only the state's set-bit is dropped.
            this.bitField0_ &= -2;
            this.measureState_ = 0;
            onChanged();
            return this;
        }

        public int getMeasureHRV() {
            return this.measureHRV_;
        }

        public TransHRVMeasureResult.Builder setMeasureHRV(int value) {
            this.measureHRV_ = value;
            this.bitField0_ |= 2;
            onChanged();
            return this;
        }

        public TransHRVMeasureResult.Builder clearMeasureHRV() {
            // -3 has every bit set except bit 1, so only the HRV set-bit is dropped.
            this.bitField0_ &= -3;
            this.measureHRV_ = 0;
            onChanged();
            return this;
        }
    }

    static {
        // Checks the generated code against the protobuf runtime before the default instance and
        // parser exist; a mismatch throws during class initialization.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 0, "", TransHRVMeasureResult.class.getName());
        DEFAULT_INSTANCE = new TransHRVMeasureResult();
        PARSER = new AbstractParser<TransHRVMeasureResult>() {
            public TransHRVMeasureResult parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                // Every parse starts from an empty builder. On any failure, the fields read so far
                // are attached to the thrown exception as the unfinished message.
                Builder builder = TransHRVMeasureResult.newBuilder();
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

    @Override // com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransHRVMeasureResultOrBuilder
    public int getMeasureStateValue() {
        return this.measureState_;
    }

    @Override // com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransHRVMeasureResultOrBuilder
    public TransCommonMeasureState getMeasureState() {
        // Uses the same mapping of unknown numbers to UNRECOGNIZED as the Builder's getter.
        TransCommonMeasureState result = TransCommonMeasureState.forNumber(this.measureState_);
        return result == null ? TransCommonMeasureState.UNRECOGNIZED : result;
    }

    @Override // com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransHRVMeasureResultOrBuilder
    public int getMeasureHRV() {
        return this.measureHRV_;
    }

    /**
     * Only used for DEFAULT_INSTANCE; both fields start at 0.
     */
    private TransHRVMeasureResult() {
        this.measureState_ = 0;
        this.measureHRV_ = 0;
        this.memoizedIsInitialized = -1;
    }

    /**
     * Fields start at 0 here; buildPartial0 then fills in the ones the builder marked.
     */
    private TransHRVMeasureResult(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.measureState_ = 0;
        this.measureHRV_ = 0;
        this.memoizedIsInitialized = -1;
    }

    public static Descriptors.Descriptor getDescriptor() {
        return Hrv.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHRVMeasureResult_descriptor;
    }

    @Override // com.google.protobuf.GeneratedMessage
    public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return Hrv.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHRVMeasureResult_fieldAccessorTable.ensureFieldAccessorsInitialized(TransHRVMeasureResult.class, Builder.class);
    }

    @Override // com.google.protobuf.AbstractMessageLite, com.google.protobuf.MessageOrBuilder
    public final boolean isInitialized() {
        // No field is required, so the first call stores 1 and every later call returns the cached
        // true.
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

    @Override // com.google.protobuf.GeneratedMessage, com.google.protobuf.AbstractMessage
    public void writeTo(CodedOutputStream output) throws IOException {
        // Field 1 is left out whenever its number equals ON_MEASURING's number, and field 2 is
        // left out when it is 0. getSerializedSize repeats these checks, so both must change
        // together or the size will not match the bytes written.
        if (this.measureState_ != TransCommonMeasureState.ON_MEASURING.getNumber()) {
            output.writeEnum(1, this.measureState_);
        }
        int measureHRV = this.measureHRV_;
        if (measureHRV != 0) {
            output.writeInt32(2, measureHRV);
        }
        getUnknownFields().writeTo(output);
    }

    @Override // com.google.protobuf.AbstractMessage, com.google.protobuf.GeneratedMessage, com.google.protobuf.AbstractMessageLite
    public int getSerializedSize() {
        // memoizedSize of -1 means not yet computed. Example: with the state skipped and HRV 72,
        // the size is 1 tag byte plus 1 value byte, so 2. HRV 300 needs a 2-byte varint, giving 3.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.measureState_ != TransCommonMeasureState.ON_MEASURING.getNumber()) {
            size2 = 0 + CodedOutputStream.computeEnumSize(1, this.measureState_);
        }
        int measureHRV = this.measureHRV_;
        if (measureHRV != 0) {
            size2 += CodedOutputStream.computeInt32Size(2, measureHRV);
        }
        int size3 = size2 + getUnknownFields().getSerializedSize();
        this.memoizedSize = size3;
        return size3;
    }

    @Override // com.google.protobuf.AbstractMessage, java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TransHRVMeasureResult)) {
            // Objects that are not this message type fall back to the superclass comparison.
            return super.equals(obj);
        }
        TransHRVMeasureResult other = (TransHRVMeasureResult) obj;
        // Compares the raw state number, so two different unrecognized numbers are unequal even
        // though both read as UNRECOGNIZED.
        if (this.measureState_ == other.measureState_ && getMeasureHRV() == other.getMeasureHRV() && getUnknownFields().equals(other.getUnknownFields())) {
            return true;
        }
        return false;
    }

    @Override // com.google.protobuf.AbstractMessage, java.lang.Object
    public int hashCode() {
        // 0 marks a hash not yet computed. The result is stored in memoizedHashCode for later
        // calls.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Folds in the descriptor hash, the state number, the HRV value and the unknown fields.
        // These are the same values equals compares, so equal messages get equal hashes.
        int hash = ((BundleHashHelpers.hashStep((((getDescriptor().hashCode() + 779) * 37) + 1) * 53, this.measureState_, 37, 2, 53) + getMeasureHRV()) * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    public static TransHRVMeasureResult parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransHRVMeasureResult parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransHRVMeasureResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransHRVMeasureResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransHRVMeasureResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransHRVMeasureResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream variants report parse failures as IOException, unwrapping the protobuf exception
     * where it wraps one.
     */
    public static TransHRVMeasureResult parseFrom(InputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static TransHRVMeasureResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then parses that many bytes, so one stream can carry
     * several messages.
     */
    public static TransHRVMeasureResult parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static TransHRVMeasureResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static TransHRVMeasureResult parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static TransHRVMeasureResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies only the prototype's non-zero fields and its unknown fields into a fresh builder.
     */
    public static Builder newBuilder(TransHRVMeasureResult prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
        // The default instance has nothing to copy, so it skips the merge.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override // com.google.protobuf.GeneratedMessage
    public Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
        return new Builder(parent);
    }

    public static TransHRVMeasureResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TransHRVMeasureResult> parser() {
        return PARSER;
    }

    @Override // com.google.protobuf.Message, com.google.protobuf.AbstractMessage
    public Parser<TransHRVMeasureResult> getParserForType() {
        return PARSER;
    }

    public TransHRVMeasureResult getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
