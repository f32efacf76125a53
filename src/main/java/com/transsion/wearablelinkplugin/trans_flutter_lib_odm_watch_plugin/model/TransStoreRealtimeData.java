/*
 * Holds an immutable protobuf message with four int32 fields (numbers 1 to 4) and the machinery to
 * build, parse, serialize, compare and hash it. Values enter either through the Builder setters or
 * through the parser, which feeds a fresh Builder via mergeFrom and then calls buildPartial. The
 * Builder records which fields were assigned in a bit mask, and buildPartial copies only those
 * into the new message. Zero is the default for every field, so serialization, size and merging
 * all skip zero values. The descriptor and reflection table come from SportInfo, and size and hash
 * are cached on the message after first use.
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

public final class TransStoreRealtimeData extends GeneratedMessage implements TransStoreRealtimeDataOrBuilder {
    private static final long serialVersionUID = 0;
    public static final int CADENCE_FIELD_NUMBER = 3;
    private static final TransStoreRealtimeData DEFAULT_INSTANCE;
    public static final int HEARTRATE_FIELD_NUMBER = 4;
    public static final int LATITUDE_FIELD_NUMBER = 1;
    public static final int LONGITUDE_FIELD_NUMBER = 2;
    private static final Parser<TransStoreRealtimeData> PARSER;
    /**
     * Plain proto3 scalars with no presence tracking on the message side, so a stored 0 is
     * indistinguishable from a field never set.
     */
    private int cadence_ = 0;
    private int heartRate_ = 0;
    private int latitude_ = 0;
    private int longitude_ = 0;
    /**
     * Tri-state cache for isInitialized: -1 not yet checked, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;

    static {
        // Checks that the protobuf runtime accepts the generated-code version declared here; a
        // mismatch throws during class initialization, before DEFAULT_INSTANCE exists.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 0, "", TransStoreRealtimeData.class.getName());
        // The default instance has every field at zero and is what toBuilder and mergeFrom compare
        // against by identity.
        DEFAULT_INSTANCE = new TransStoreRealtimeData();
        // Parsing always goes through a Builder, so wire decoding lives in one place,
        // Builder.mergeFrom.
        PARSER = new AbstractParser<TransStoreRealtimeData>() {
            public TransStoreRealtimeData parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                Builder builder = TransStoreRealtimeData.newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    // On failure the exception carries whatever fields were decoded before the
                    // error, so callers can inspect a partial result.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                // buildPartial rather than build: this message has no required fields, so the
                // initialization check in build would add nothing.
                return builder.buildPartial();
            }
        };
    }

    private TransStoreRealtimeData() {
    }

    private TransStoreRealtimeData(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    public static TransStoreRealtimeData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return SportInfo.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransStoreRealtimeData_descriptor;
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance returns an empty Builder without a merge step.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TransStoreRealtimeData transStoreRealtimeData) {
        // Only non-zero fields of the given message are copied, per
        // mergeFrom(TransStoreRealtimeData).
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(transStoreRealtimeData);
    }

    public static TransStoreRealtimeData parseDelimitedFrom(InputStream inputStream) throws IOException {
        // Expects a varint length prefix before the message bytes, which lets several messages
        // share one stream.
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static TransStoreRealtimeData parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static TransStoreRealtimeData parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static TransStoreRealtimeData parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static TransStoreRealtimeData parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static TransStoreRealtimeData parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static TransStoreRealtimeData parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, codedInputStream);
    }

    public static TransStoreRealtimeData parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public static TransStoreRealtimeData parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, inputStream);
    }

    public static TransStoreRealtimeData parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static TransStoreRealtimeData parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static TransStoreRealtimeData parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    public static Parser<TransStoreRealtimeData> parser() {
        return PARSER;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TransStoreRealtimeData)) {
            // Other message types fall back to the superclass comparison instead of returning
            // false directly.
            return super.equals(obj);
        }
        TransStoreRealtimeData transStoreRealtimeData = (TransStoreRealtimeData) obj;
        // Unknown fields take part in equality, so two messages with equal values but different
        // unrecognised bytes from parsing are not equal.
        return getLatitude() == transStoreRealtimeData.getLatitude() && getLongitude() == transStoreRealtimeData.getLongitude() && getCadence() == transStoreRealtimeData.getCadence() && getHeartRate() == transStoreRealtimeData.getHeartRate() && getUnknownFields().equals(transStoreRealtimeData.getUnknownFields());
    }

    public int getCadence() {
        return this.cadence_;
    }

    public TransStoreRealtimeData getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public int getHeartRate() {
        return this.heartRate_;
    }

    public int getLatitude() {
        return this.latitude_;
    }

    public int getLongitude() {
        return this.longitude_;
    }

    public Parser<TransStoreRealtimeData> getParserForType() {
        return PARSER;
    }

    /**
     * Size is cached in memoizedSize, where -1 means not computed yet; safe to cache because the
     * message never changes after construction.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int latitude = this.latitude_;
        // Each non-zero field costs its tag byte plus its varint; for example latitude 150 needs 1
        // tag byte and 2 value bytes, 3 in total, while a negative value is sign-extended to a
        // 10-byte varint, 11 bytes in total.
        int computeInt32Size = latitude != 0 ? 0 + CodedOutputStream.computeInt32Size(1, latitude) : 0;
        int longitude = this.longitude_;
        if (longitude != 0) {
            computeInt32Size += CodedOutputStream.computeInt32Size(2, longitude);
        }
        int cadence = this.cadence_;
        if (cadence != 0) {
            computeInt32Size += CodedOutputStream.computeInt32Size(3, cadence);
        }
        int heartRate = this.heartRate_;
        if (heartRate != 0) {
            computeInt32Size += CodedOutputStream.computeInt32Size(4, heartRate);
        }
        // Unknown fields kept from parsing are counted so the size matches what writeTo emits.
        int serializedSize = computeInt32Size + getUnknownFields().getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    public int hashCode() {
        // A cached value of 0 means not computed yet.
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        }
        // Mixes the descriptor hash with each field number and value using multipliers 37 and 53,
        // then folds in unknown fields with 29, so two messages that are equal under equals get
        // the same hash.
        int hashCode = ((((((((((((((((((getDescriptor().hashCode() + 779) * 37) + 1) * 53) + getLatitude()) * 37) + 2) * 53) + getLongitude()) * 37) + 3) * 53) + getCadence()) * 37) + 4) * 53) + getHeartRate()) * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public Builder newBuilderForType(AbstractMessage.BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return SportInfo.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransStoreRealtimeData_fieldAccessorTable.ensureFieldAccessorsInitialized(TransStoreRealtimeData.class, Builder.class);
    }

    /**
     * No required fields exist, so after the first call the cache is always 1 and the answer
     * always true.
     */
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public Builder toBuilder() {
        // The default instance skips the merge because all its fields are zero and would be
        // ignored anyway.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Writes fields in ascending field-number order and omits zeros, exactly the set that
     * getSerializedSize counts; unknown fields are re-emitted last so parsed data is not lost on
     * round trip.
     */
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        int latitude = this.latitude_;
        if (latitude != 0) {
            codedOutputStream.writeInt32(1, latitude);
        }
        int longitude = this.longitude_;
        if (longitude != 0) {
            codedOutputStream.writeInt32(2, longitude);
        }
        int cadence = this.cadence_;
        if (cadence != 0) {
            codedOutputStream.writeInt32(3, cadence);
        }
        int heartRate = this.heartRate_;
        if (heartRate != 0) {
            codedOutputStream.writeInt32(4, heartRate);
        }
        getUnknownFields().writeTo(codedOutputStream);
    }

    /**
     * Mutable counterpart that collects field values before producing an immutable message; it is
     * not thread-safe and each build call yields a new instance.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements TransStoreRealtimeDataOrBuilder {
        /**
         * Presence mask: bit 1 latitude, 2 longitude, 4 cadence, 8 heart rate; set by setters and
         * parsing, cleared by the clear methods.
         */
        private int bitField0_;
        private int cadence_;
        private int heartRate_;
        private int latitude_;
        private int longitude_;

        public static final Descriptors.Descriptor getDescriptor() {
            return SportInfo.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransStoreRealtimeData_descriptor;
        }

        /**
         * Copies only fields whose bit is set; unset fields keep the zero the new message already
         * holds.
         */
        private void buildPartial0(TransStoreRealtimeData transStoreRealtimeData) {
            int bits = this.bitField0_;
            if ((bits & 1) != 0) {
                transStoreRealtimeData.latitude_ = this.latitude_;
            }
            if ((bits & 2) != 0) {
                transStoreRealtimeData.longitude_ = this.longitude_;
            }
            if ((bits & 4) != 0) {
                transStoreRealtimeData.cadence_ = this.cadence_;
            }
            if ((bits & 8) != 0) {
                transStoreRealtimeData.heartRate_ = this.heartRate_;
            }
        }

        public TransStoreRealtimeData build() {
            TransStoreRealtimeData buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            // Unreachable in practice since isInitialized is always true, but keeps the standard
            // build contract.
            throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
        }

        public TransStoreRealtimeData buildPartial() {
            TransStoreRealtimeData transStoreRealtimeData = new TransStoreRealtimeData(this);
            // With no bits set nothing was assigned, so the copy step is skipped and the message
            // keeps all zeros.
            if (this.bitField0_ != 0) {
                buildPartial0(transStoreRealtimeData);
            }
            // Notifies the base builder that a message was produced from it.
            onBuilt();
            return transStoreRealtimeData;
        }

        public Builder clear() {
            super.clear();
            // Resets the presence mask along with the values so a later buildPartial copies
            // nothing stale.
            this.bitField0_ = 0;
            this.latitude_ = 0;
            this.longitude_ = 0;
            this.cadence_ = 0;
            this.heartRate_ = 0;
            return this;
        }

        public Builder clearCadence() {
            // -5 is the bitwise complement of 4, so only the cadence bit is cleared; the other
            // clear methods use -9, -2 and -3 the same way for bits 8, 1 and 2.
            this.bitField0_ &= -5;
            this.cadence_ = 0;
            onChanged();
            return this;
        }

        public Builder clearHeartRate() {
            this.bitField0_ &= -9;
            this.heartRate_ = 0;
            onChanged();
            return this;
        }

        public Builder clearLatitude() {
            this.bitField0_ &= -2;
            this.latitude_ = 0;
            onChanged();
            return this;
        }

        public Builder clearLongitude() {
            this.bitField0_ &= -3;
            this.longitude_ = 0;
            onChanged();
            return this;
        }

        public TransStoreRealtimeData getDefaultInstanceForType() {
            return TransStoreRealtimeData.getDefaultInstance();
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return SportInfo.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransStoreRealtimeData_descriptor;
        }

        public int getCadence() {
            return this.cadence_;
        }

        public int getHeartRate() {
            return this.heartRate_;
        }

        public int getLatitude() {
            return this.latitude_;
        }

        public int getLongitude() {
            return this.longitude_;
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return SportInfo.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransStoreRealtimeData_fieldAccessorTable.ensureFieldAccessorsInitialized(TransStoreRealtimeData.class, Builder.class);
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads tags until end of input; each tag is field number shifted left by 3 plus wire
         * type, so 8, 16, 24 and 32 are fields 1 to 4 as varints. A repeated field overwrites the
         * earlier value, and a known field number arriving with another wire type, such as tag 10,
         * is kept as an unknown field instead.
         */
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            // Forces a NullPointerException if no registry was passed.
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        // Tag 0 marks the end of the input.
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 8) {
                            this.latitude_ = codedInputStream.readInt32();
                            this.bitField0_ |= 1;
                        } else if (readTag == 16) {
                            this.longitude_ = codedInputStream.readInt32();
                            this.bitField0_ |= 2;
                        } else if (readTag == 24) {
                            this.cadence_ = codedInputStream.readInt32();
                            this.bitField0_ |= 4;
                        } else if (readTag == 32) {
                            this.heartRate_ = codedInputStream.readInt32();
                            this.bitField0_ |= 8;
                        } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Rethrows the underlying IOException when the parse error wraps one, so
                        // stream failures keep their original type.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    // Signals the change even on failure because fields read before the error are
                    // already stored in this builder.
                    onChanged();
                    throw t;
                }
            }
            onChanged();
            return this;
        }

        public Builder mergeFrom(TransStoreRealtimeData transStoreRealtimeData) {
            // Merging the default instance would change nothing, so it returns early by identity
            // check.
            if (transStoreRealtimeData == TransStoreRealtimeData.getDefaultInstance()) {
                return this;
            }
            // Only non-zero source values overwrite; if this builder has cadence 5 and the source
            // has cadence 0, cadence stays 5, so a merge can never reset a field to zero.
            if (transStoreRealtimeData.getLatitude() != 0) {
                setLatitude(transStoreRealtimeData.getLatitude());
            }
            if (transStoreRealtimeData.getLongitude() != 0) {
                setLongitude(transStoreRealtimeData.getLongitude());
            }
            if (transStoreRealtimeData.getCadence() != 0) {
                setCadence(transStoreRealtimeData.getCadence());
            }
            if (transStoreRealtimeData.getHeartRate() != 0) {
                setHeartRate(transStoreRealtimeData.getHeartRate());
            }
            // Unknown fields from the source are combined with this builder's own rather than
            // replacing them.
            mergeUnknownFields(transStoreRealtimeData.getUnknownFields());
            onChanged();
            return this;
        }

        public Builder mergeFrom(Message message) {
            // Same-type messages use the direct field copy; anything else goes through the
            // superclass, which merges by descriptor.
            if (message instanceof TransStoreRealtimeData) {
                return mergeFrom((TransStoreRealtimeData) message);
            }
            super.mergeFrom(message);
            return this;
        }

        /**
         * Sets the presence bit even for 0, so buildPartial copies an explicit zero; the other
         * three setters follow the same pattern.
         */
        public Builder setCadence(int value) {
            this.cadence_ = value;
            this.bitField0_ |= 4;
            onChanged();
            return this;
        }

        public Builder setHeartRate(int value) {
            this.heartRate_ = value;
            this.bitField0_ |= 8;
            onChanged();
            return this;
        }

        public Builder setLatitude(int value) {
            this.latitude_ = value;
            this.bitField0_ |= 1;
            onChanged();
            return this;
        }

        public Builder setLongitude(int value) {
            this.longitude_ = value;
            this.bitField0_ |= 2;
            onChanged();
            return this;
        }

        private Builder() {
        }

        /**
         * Used by newBuilderForType when this builder is nested under a parent builder that must
         * be notified of changes.
         */
        private Builder(AbstractMessage.BuilderParent builderParent) {
            super(builderParent);
        }
    }
}
