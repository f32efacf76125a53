/*
 * Defines a protobuf request message whose single field, queryTime (field number 1), holds a
 * TransCommonQueryTime enum number, together with its Builder and a shared parser. The Builder
 * collects the value and flags it in bitField0, and buildPartial copies it into a new immutable
 * message. The static PARSER decodes bytes by running a fresh Builder's stream mergeFrom. writeTo
 * and getSerializedSize encode the message, leaving the field out when it equals TIME_TODAY's
 * number. Unknown fields read during parsing are kept and written back out, and the size and hash
 * are cached after their first computation.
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

public final class TransHRVRequest extends GeneratedMessage implements TransHRVRequestOrBuilder {

    private static final long serialVersionUID = 0L;
    /**
     * With varint wire type 0 this field number gives the tag (1 << 3) | 0 = 8, which
     * Builder.mergeFrom matches when reading.
     */
    public static final int QUERYTIME_FIELD_NUMBER = 1;
    /**
     * Created in the static block; toBuilder and Builder.mergeFrom compare against it by identity
     * to skip needless copying.
     */
    private static final TransHRVRequest DEFAULT_INSTANCE;
    private static final Parser<TransHRVRequest> PARSER;
    /**
     * Cached result of isInitialized: -1 means not yet computed, 1 means true.
     */
    private byte memoizedIsInitialized;
    /**
     * Raw enum number, kept even when TransCommonQueryTime has no constant for it, so an unknown
     * value survives a parse and re-serialization unchanged.
     */
    private int queryTime;

    private TransHRVRequest() {
        this.memoizedIsInitialized = -1;
        this.queryTime = 0;
    }

    /**
     * Called only from Builder.buildPartial; queryTime starts at 0 here and is overwritten by
     * buildPartial0 only when the builder flagged it as set.
     */
    private TransHRVRequest(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.queryTime = 0;
        this.memoizedIsInitialized = -1;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Hrv.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHRVRequest_descriptor;
    }

    public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return Hrv.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHRVRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(TransHRVRequest.class, Builder.class);
    }

    public static TransHRVRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public TransHRVRequest getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public int getQueryTimeValue() {
        return this.queryTime;
    }

    public TransCommonQueryTime getQueryTime() {
        // A number that forNumber doesn't map, say 99 read from the wire, yields UNRECOGNIZED here
        // while getQueryTimeValue still returns 99.
        TransCommonQueryTime result = TransCommonQueryTime.forNumber(this.queryTime);
        return result == null ? TransCommonQueryTime.UNRECOGNIZED : result;
    }

    /**
     * There are no required fields, so the first call stores 1 and every later call returns it
     * from the cache.
     */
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

    public void writeTo(CodedOutputStream output) throws IOException {
        // A message whose value equals TIME_TODAY's number writes no bytes for the field;
        // getSerializedSize applies the same test so the length it reports matches what is
        // written.
        if (this.queryTime != TransCommonQueryTime.TIME_TODAY.getNumber()) {
            output.writeEnum(1, this.queryTime);
        }
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        // -1 marks the size as not yet computed; for queryTime 2, computeEnumSize gives 1 tag byte
        // plus 1 varint byte, so 2 bytes plus any unknown fields.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.queryTime != TransCommonQueryTime.TIME_TODAY.getNumber()) {
            size2 = 0 + CodedOutputStream.computeEnumSize(1, this.queryTime);
        }
        int size3 = size2 + getUnknownFields().getSerializedSize();
        this.memoizedSize = size3;
        return size3;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TransHRVRequest)) {
            // Other Message types fall back to the superclass comparison rather than returning
            // false outright.
            return super.equals(obj);
        }
        TransHRVRequest other = (TransHRVRequest) obj;
        if (this.queryTime == other.queryTime && getUnknownFields().equals(other.getUnknownFields())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int i = this.memoizedHashCode;
        // 0 means not yet cached, so a hash that happens to come out as 0 is recomputed on every
        // call.
        if (i != 0) {
            return i;
        }
        // Mixes the descriptor hash, then field number 1 scaled by 37, then the raw enum number
        // scaled by 53, then the unknown fields scaled by 29, so messages that differ only in
        // unknown fields hash differently.
        int hash = (((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + this.queryTime) * 29 + getUnknownFields().hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    public static TransHRVRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransHRVRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransHRVRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransHRVRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransHRVRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransHRVRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransHRVRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static TransHRVRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static TransHRVRequest parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // be read one after another from the same stream.
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static TransHRVRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static TransHRVRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static TransHRVRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TransHRVRequest prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a plain new Builder and skips
        // mergeFrom.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    public Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
        return new Builder(parent);
    }

    public static Parser<TransHRVRequest> parser() {
        return PARSER;
    }

    public Parser<TransHRVRequest> getParserForType() {
        return PARSER;
    }

    static {
        // Runs at class load and throws if the protobuf runtime on the classpath is incompatible
        // with the version this class expects.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 0, "", TransHRVRequest.class.getName());
        DEFAULT_INSTANCE = new TransHRVRequest();
        // Every parse path above ends here: a fresh Builder reads the input, and on failure the
        // exception carries whatever was read so far through setUnfinishedMessage.
        PARSER = new AbstractParser<TransHRVRequest>() {
            public TransHRVRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = TransHRVRequest.newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                    return builder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e2) {
                    throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e3) {
                    // Plain IO errors are wrapped so that callers of parsePartialFrom only ever
                    // see InvalidProtocolBufferException.
                    throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(builder.buildPartial());
                }
            }
        };
    }

    public static final class Builder extends GeneratedMessage.Builder<Builder> implements TransHRVRequestOrBuilder {
        /**
         * Bit 0 records that queryTime was set; buildPartial checks it so an untouched builder
         * leaves the message's default of 0 in place.
         */
        private int bitField0;
        private int queryTime;

        public static final Descriptors.Descriptor getDescriptor() {
            return Hrv.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHRVRequest_descriptor;
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return Hrv.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHRVRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(TransHRVRequest.class, Builder.class);
        }

        private Builder() {
            this.queryTime = 0;
        }

        private Builder(AbstractMessage.BuilderParent parent) {
            super(parent);
            this.queryTime = 0;
        }

        public Builder clear() {
            super.clear();
            this.bitField0 = 0;
            this.queryTime = 0;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return Hrv.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransHRVRequest_descriptor;
        }

        public TransHRVRequest getDefaultInstanceForType() {
            return TransHRVRequest.getDefaultInstance();
        }

        public TransHRVRequest build() {
            TransHRVRequest result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        /**
         * Unlike build, this never checks isInitialized, which is why the parser can use it to
         * attach partial results to exceptions.
         */
        public TransHRVRequest buildPartial() {
            TransHRVRequest result = new TransHRVRequest(this);
            if (this.bitField0 != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartial0(TransHRVRequest result) {
            if ((this.bitField0 & 1) != 0) {
                result.queryTime = this.queryTime;
            }
        }

        public Builder mergeFrom(Message other) {
            if (other instanceof TransHRVRequest) {
                return mergeFrom((TransHRVRequest) other);
            }
            // Non-TransHRVRequest messages are merged field by field through descriptors by the
            // superclass.
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(TransHRVRequest other) {
            if (other == TransHRVRequest.getDefaultInstance()) {
                return this;
            }
            // A value of 0 is treated as unset, so merging a message holding 0 leaves this
            // builder's current value unchanged.
            if (other.queryTime != 0) {
                setQueryTimeValue(other.getQueryTimeValue());
            }
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * A null registry throws NullPointerException before any bytes are read; the loop runs
         * until the end of input or a tag that ends the message.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            if (extensionRegistry != null) {
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            // readTag returns 0 at the end of input, which ends the loop normally.
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                // Any number is stored, including ones outside
                                // TransCommonQueryTime, and the set bit is raised so buildPartial
                                // copies it.
                                this.queryTime = input.readEnum();
                                this.bitField0 |= 1;
                            } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable th) {
                        onChanged();
                        throw th;
                    }
                }
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public int getQueryTimeValue() {
            return this.queryTime;
        }

        public Builder setQueryTimeValue(int value) {
            this.queryTime = value;
            this.bitField0 |= 1;
            onChanged();
            return this;
        }

        public TransCommonQueryTime getQueryTime() {
            TransCommonQueryTime result = TransCommonQueryTime.forNumber(this.queryTime);
            return result == null ? TransCommonQueryTime.UNRECOGNIZED : result;
        }

        public Builder setQueryTime(TransCommonQueryTime value) {
            // A null enum is rejected with NullPointerException; setQueryTimeValue accepts any int
            // without checking.
            if (value != null) {
                this.bitField0 |= 1;
                this.queryTime = value.getNumber();
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearQueryTime() {
            // -2 is all bits except bit 0, so only the queryTime flag is cleared and buildPartial
            // will leave the message's field at 0.
            this.bitField0 &= -2;
            this.queryTime = 0;
            onChanged();
            return this;
        }
    }
}
