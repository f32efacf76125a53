/*
 * Holds a heart-rate query message with two fields, an enum-coded query time (field 1) and an int
 * index (field 2), and converts it to and from protobuf wire bytes. Callers build instances
 * through Builder, whose setters record each set field in a bit mask; buildPartial uses that mask
 * to copy only those fields into a message that is not changed afterwards. Every parseFrom
 * overload goes through the shared PARSER, which fills a fresh Builder from a CodedInputStream and
 * returns buildPartial's result. The message caches its serialized size and hash code after the
 * first call, and writeTo and getSerializedSize skip the same default-valued fields.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.android.gms.internal.clearcut.BundleHashHelpers;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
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
 * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransHeartRateRequest}
 */
public final class TransHeartRateRequest extends GeneratedMessage
        implements TransHeartRateRequestOrBuilder {
    // @@protoc_insertion_point(message_implements:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransHeartRateRequest)
    private static final long serialVersionUID = 0L;

    static {
        // Runs before DEFAULT_INSTANCE and PARSER are created, because static blocks run in
        // textual order; if the linked protobuf runtime cannot serve code generated for the stated
        // version, class loading fails here.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 27,
                /* patch= */ 0,
                /* suffix= */ "",
                TransHeartRateRequest.class.getName());
    }

    // Use TransHeartRateRequest.newBuilder() to construct.
    private TransHeartRateRequest(GeneratedMessage.Builder<?> builder) {
        // Called only from Builder.buildPartial; the fields start at Java's zero defaults and
        // buildPartial0 then copies in the ones the builder marked as set.
        super(builder);
    }

    /**
     * Creates the all-zero message kept in DEFAULT_INSTANCE.
     */
    private TransHeartRateRequest() {
        queryTime_ = 0;
        index_ = 0;
    }

    /**
     * Each parseFrom overload hands its input to PARSER; malformed bytes surface as
     * InvalidProtocolBufferException.
     */
    public static TransHeartRateRequest parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransHeartRateRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransHeartRateRequest parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransHeartRateRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransHeartRateRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransHeartRateRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream variants let a failure of the stream itself reach the caller as a plain IOException
     * instead of wrapping it.
     */
    public static TransHeartRateRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static TransHeartRateRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and parses only that many bytes, so several messages can
     * share one stream; it returns null when the stream is already at its end.
     */
    public static TransHeartRateRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static TransHeartRateRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static TransHeartRateRequest parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static TransHeartRateRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static TransHeartRateRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return HeartRate.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHeartRateRequest_descriptor;
    }

    public static Parser<TransHeartRateRequest> parser() {
        return PARSER;
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance returns an empty Builder without merging anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TransHeartRateRequest prototype) {
        // Merging copies only the non-zero fields of prototype, which still reproduces its values
        // because the fresh builder starts at zero.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public int getQueryTimeValue() {
        // Returns the raw wire number, which may match no TransCommonQueryTime constant;
        // getQueryTime maps such numbers to UNRECOGNIZED.
        return queryTime_;
    }

    /**
     * Field numbers fix the wire tags read in Builder.mergeFrom: (1 << 3) | 0 = 8 for queryTime
     * and (2 << 3) | 0 = 16 for index, both varint-typed.
     */
    public static final int QUERYTIME_FIELD_NUMBER = 1;
    public static final int INDEX_FIELD_NUMBER = 2;
    private static final TransHeartRateRequest DEFAULT_INSTANCE;
    private static final Parser<TransHeartRateRequest> PARSER;

    static {
        DEFAULT_INSTANCE = new TransHeartRateRequest();
        // Parses into a new Builder rather than into the message, so a half-read input never
        // alters an existing instance.
        PARSER = new AbstractParser<TransHeartRateRequest>() {
            @Override
            public TransHeartRateRequest parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                TransHeartRateRequest.Builder builder = TransHeartRateRequest.newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Attaches whatever was read before the error, so callers can inspect the
                    // partial message from the exception.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                // buildPartial skips the initialization check; for this message that check would
                // pass anyway.
                return builder.buildPartial();
            }
        };
    }

    /**
     * -1 means not yet computed and 1 means initialized; isInitialized never stores 0, so it
     * returns true in every case.
     */
    private byte memoizedIsInitialized = -1;
    private int queryTime_;
    private int index_;

    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
        return HeartRate.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHeartRateRequest_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        TransHeartRateRequest.class, TransHeartRateRequest.Builder.class);
    }

    @Override
    public com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonQueryTime getQueryTime() {
        com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonQueryTime result = com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonQueryTime.forNumber(queryTime_);
        // An unknown number yields UNRECOGNIZED instead of null, while queryTime_ keeps the
        // original number so it is written back unchanged.
        return result == null ? com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonQueryTime.UNRECOGNIZED : result;
    }

    public int getIndex() {
        return index_;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public int getSerializedSize() {
        // Cached after the first computation; the fields do not change once built, so the stored
        // size stays valid.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // queryTime_ is left out when it equals TIME_TODAY's number, the same test writeTo uses,
        // so the computed size matches the bytes written.
        if (queryTime_ != com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonQueryTime.TIME_TODAY.getNumber()) {
            size += CodedOutputStream.computeEnumSize(1, queryTime_);
        }
        if (index_ != 0) {
            // Example: index_ = 5 costs one tag byte plus one varint byte, 2 bytes; a negative
            // index is sign-extended to a 10-byte varint, 11 bytes in all.
            size += CodedOutputStream.computeInt32Size(2, index_);
        }
        // Unknown fields kept from parsing are counted here and written back by writeTo.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TransHeartRateRequest)) {
            // Objects of any other type are left to the superclass comparison.
            return super.equals(obj);
        }
        TransHeartRateRequest other = (TransHeartRateRequest) obj;

        // Compares raw numbers, so two distinct unrecognized values are unequal even though
        // getQueryTime returns UNRECOGNIZED for both.
        if (queryTime_ != other.queryTime_) return false;
        if (getIndex()
                != other.getIndex()) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means not cached, so a computed hash that is exactly 0 is recomputed on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + QUERYTIME_FIELD_NUMBER;
        // mixes queryTime_ and the index field number into the hash
        hash = BundleHashHelpers.hashStep(53 * hash, queryTime_, 37, INDEX_FIELD_NUMBER, 53);
        // The index and the unknown fields, both also compared in equals, are folded in last.
        hash = (29 * (hash + getIndex())) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public void writeTo(final CodedOutputStream output)
            throws IOException {
        // Fields are written in field-number order, followed by any unknown fields kept from
        // parsing.
        if (queryTime_ != com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonQueryTime.TIME_TODAY.getNumber()) {
            output.writeEnum(1, queryTime_);
        }
        if (index_ != 0) {
            output.writeInt32(2, index_);
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    public Builder toBuilder() {
        // The default instance gets a fresh empty Builder; any other message is copied in through
        // mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public TransHeartRateRequest getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<TransHeartRateRequest> getParserForType() {
        return PARSER;
    }

    /**
     * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransHeartRateRequest}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransHeartRateRequest)
            TransHeartRateRequestOrBuilder {
        /**
         * Bit 0x1 marks queryTime as set and bit 0x2 marks index; buildPartial0 copies only the
         * marked fields into the result.
         */
        private int bitField0_;
        private int queryTime_ = 0;
        private int index_;

        // Construct using TransHeartRateRequest.newBuilder()
        private Builder() {

        }

        private Builder(
                BuilderParent parent) {
            super(parent);

        }

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return HeartRate.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHeartRateRequest_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return HeartRate.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHeartRateRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            TransHeartRateRequest.class, TransHeartRateRequest.Builder.class);
        }

        /**
         * Accepts any int, including numbers with no enum constant; no range check is made.
         */
        public Builder setQueryTimeValue(int value) {
            queryTime_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        @Override
        public Builder clear() {
            super.clear();
            // Resetting the mask as well means a later buildPartial copies nothing and yields zero
            // fields.
            bitField0_ = 0;
            queryTime_ = 0;
            index_ = 0;
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return HeartRate.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHeartRateRequest_descriptor;
        }

        @Override
        public TransHeartRateRequest getDefaultInstanceForType() {
            return TransHeartRateRequest.getDefaultInstance();
        }

        @Override
        public TransHeartRateRequest build() {
            TransHeartRateRequest result = buildPartial();
            // Never throws for this message, since isInitialized returns true in every case.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public TransHeartRateRequest buildPartial() {
            TransHeartRateRequest result = new TransHeartRateRequest(this);
            // With no field marked, the result keeps its zero values and buildPartial0 is skipped.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartial0(TransHeartRateRequest result) {
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.queryTime_ = queryTime_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.index_ = index_;
            }
        }

        @Override
        public Builder mergeFrom(final Message other) {
            if (other instanceof TransHeartRateRequest) {
                return mergeFrom((TransHeartRateRequest) other);
            } else {
                // Messages of any other type go through the superclass's generic field-by-field
                // merge.
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(TransHeartRateRequest other) {
            // Merging the default instance changes nothing, so it returns before onChanged fires.
            if (other == TransHeartRateRequest.getDefaultInstance()) return this;
            // Only non-zero values are copied, so merging cannot reset a field already set here to
            // zero: this builder's index 7 merged with another message's index 0 stays 7.
            if (other.queryTime_ != 0) {
                setQueryTimeValue(other.getQueryTimeValue());
            }
            if (other.getIndex()
                    != 0) {
                setIndex(other.getIndex());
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
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            if (extensionRegistry == null) {
                // A null registry is rejected up front, even when the input holds no extensions.
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input, which ends the loop through case 0.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            // readEnum stores the raw number, known or not; if field 1 appears
                            // twice, the last value read wins.
                            queryTime_ = input.readEnum();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 8
                        case 16: {
                            index_ = input.readInt32();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 16
                        default: {
                            // Unrecognized tags are stored in the unknown-field set; a false
                            // return signals an end-group tag, which stops reading.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // Rethrows the wrapped IOException, if there is one, so stream failures reach the
                // caller as IOException.
                throw e.unwrapIOException();
            } finally {
                // Runs on failure as well, so listeners are told about fields already read before
                // the error.
                onChanged();
            } // finally
            return this;
        }

        @Override
        public int getQueryTimeValue() {
            return queryTime_;
        }

        public Builder setQueryTime(com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonQueryTime value) {
            // Null is rejected; a number with no matching constant can only be stored through
            // setQueryTimeValue.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            queryTime_ = value.getNumber();
            onChanged();
            return this;
        }

        @Override
        public com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonQueryTime getQueryTime() {
            com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonQueryTime result = com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonQueryTime.forNumber(queryTime_);
            return result == null ? com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonQueryTime.UNRECOGNIZED : result;
        }

        public Builder clearQueryTime() {
            // With the bit cleared, buildPartial no longer copies queryTime, so the built message
            // holds 0 for it.
            bitField0_ = (bitField0_ & ~0x00000001);
            queryTime_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getIndex() {
            return index_;
        }

        public Builder setIndex(int value) {

            // Any int is accepted, negative values included; see getSerializedSize for their wire
            // cost.
            index_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        public Builder clearIndex() {
            bitField0_ = (bitField0_ & ~0x00000002);
            index_ = 0;
            onChanged();
            return this;
        }
    }
}
