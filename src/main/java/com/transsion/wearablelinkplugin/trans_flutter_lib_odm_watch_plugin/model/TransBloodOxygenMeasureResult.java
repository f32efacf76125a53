/*
 * Holds one blood-oxygen measurement result as an immutable Protocol Buffers message with two
 * fields: a measurement-state enum at field number 1 and a nested TransBloodOxygen message at
 * field number 2. Bytes come in through the static parseFrom methods, which all go to the shared
 * PARSER; PARSER fills a Builder through mergeFrom(CodedInputStream) and returns buildPartial.
 * Callers build values the same way, through newBuilder or toBuilder, then setters, then build,
 * which copies the builder's fields into a new message as its presence bits direct. Serialization,
 * size, equality and hashing read the message's own fields, and size and hash are cached because a
 * built message does not change.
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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * 血氧测量结果
 */
public final class TransBloodOxygenMeasureResult extends GeneratedMessage
        implements TransBloodOxygenMeasureResultOrBuilder {
    /**
     * These numbers match the field numbers that writeTo and the parser use on the wire, and
     * hashCode mixes them into the hash.
     */
    public static final int BLOODOXYGEN_FIELD_NUMBER = 2;
    public static final int MEASURESTATE_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message: newBuilder starts from it, getters return it, and toBuilder and
     * mergeFrom compare against it by identity.
     */
    private static final TransBloodOxygenMeasureResult DEFAULT_INSTANCE;
    private static final Parser<TransBloodOxygenMeasureResult> PARSER;
    /**
     * In the built message, bit 0x1 marks bloodOxygen as present; measureState has no bit and is
     * judged only by its value.
     */
    private int bitField0_;
    private TransBloodOxygen bloodOxygen_;
    /**
     * Caches isInitialized: -1 means not yet checked, 1 means initialized.
     */
    private byte memoizedIsInitialized;
    /**
     * Raw enum number, which may be a number TransCommonMeasureState does not list.
     */
    private int measureState_;

    static {
        // Runs at class load and fails the load if the Protocol Buffers runtime on the classpath
        // cannot serve this class.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, /* major= */ 4, /* minor= */ 27, /* patch= */ 0, /* suffix= */ "", TransBloodOxygenMeasureResult.class.getName());
        DEFAULT_INSTANCE = new TransBloodOxygenMeasureResult();
        // One stateless parser is shared by every parseFrom, parseDelimitedFrom and
        // getParserForType caller.
        PARSER = new AbstractParser<TransBloodOxygenMeasureResult>() {
            @Override
            public TransBloodOxygenMeasureResult parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Each failure path attaches what was parsed so far, so a caller catching the
                    // exception can still read the partial message.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                // buildPartial skips the initialized check, which cannot fail here anyway because
                // the message has no required fields.
                return builder.buildPartial();
            }
        };
    }

    /**
     * Used only for DEFAULT_INSTANCE, so every field keeps its zero value and no presence bit is
     * set.
     */
    private TransBloodOxygenMeasureResult() {
        memoizedIsInitialized = -1;
        measureState_ = 0;
    }

    // Use TransBloodOxygenMeasureResult.newBuilder() to construct.
    private TransBloodOxygenMeasureResult(GeneratedMessage.Builder<?> builder) {
        // Field values stay at their defaults here; Builder.buildPartial0 copies in the fields the
        // builder marked as set.
        super(builder);
        measureState_ = 0;
        memoizedIsInitialized = -1;
    }

    public static TransBloodOxygenMeasureResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return BloodOxygen.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransBloodOxygenMeasureResult_descriptor;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TransBloodOxygenMeasureResult prototype) {
        // Merge rules apply: a zero state in the prototype is not copied, and bloodOxygen is
        // copied only when the prototype has it.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static TransBloodOxygenMeasureResult parseFrom(
            ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransBloodOxygenMeasureResult parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransBloodOxygenMeasureResult parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransBloodOxygenMeasureResult parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransBloodOxygenMeasureResult parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransBloodOxygenMeasureResult parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransBloodOxygenMeasureResult parseFrom(InputStream input)
            throws IOException {
        // parseWithIOException lets failures of the stream itself surface as IOException rather
        // than as a protocol error.
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static TransBloodOxygenMeasureResult parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static TransBloodOxygenMeasureResult parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and parses only that many bytes, so several messages
        // can be read one after another from one stream.
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static TransBloodOxygenMeasureResult parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static TransBloodOxygenMeasureResult parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static TransBloodOxygenMeasureResult parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Parser<TransBloodOxygenMeasureResult> parser() {
        return PARSER;
    }

    @Override
    public TransBloodOxygenMeasureResult getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public int getMeasureStateValue() {
        return measureState_;
    }

    @Override
    public TransCommonMeasureState getMeasureState() {
        // A number that TransCommonMeasureState does not list maps to UNRECOGNIZED, while
        // getMeasureStateValue still returns the raw number.
        TransCommonMeasureState result = TransCommonMeasureState.forNumber(measureState_);
        return result == null ? TransCommonMeasureState.UNRECOGNIZED : result;
    }

    @Override
    public boolean hasBloodOxygen() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public TransBloodOxygen getBloodOxygen() {
        // Never returns null; callers must use hasBloodOxygen to tell an absent value from an
        // empty one.
        return bloodOxygen_ == null ? TransBloodOxygen.getDefaultInstance() : bloodOxygen_;
    }

    @Override
    public TransBloodOxygenOrBuilder getBloodOxygenOrBuilder() {
        return bloodOxygen_ == null ? TransBloodOxygen.getDefaultInstance() : bloodOxygen_;
    }

    @Override
    public final boolean isInitialized() {
        // memoizedIsInitialized is private and only ever set to -1 or 1, so this method always
        // returns true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // The state is written only when it differs from ON_MEASURING's number, so a result in
        // that state produces no bytes for field 1.
        if (measureState_ != TransCommonMeasureState.ON_MEASURING.getNumber()) {
            output.writeEnum(1, measureState_);
        }
        // Written whenever the presence bit is set, even if the nested message holds only default
        // values.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(2, getBloodOxygen());
        }
        // Fields the parser did not recognize are written back, so data this class does not model
        // survives a parse and write round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a fresh builder without a merge.
        return this == DEFAULT_INSTANCE
                ? new Builder()
                : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder newBuilderForType(
            AbstractMessage.BuilderParent parent) {
        // The parent is told of changes, which lets this builder serve as a nested field inside
        // another builder.
        return new Builder(parent);
    }

    @Override
    public GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return BloodOxygen.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransBloodOxygenMeasureResult_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        TransBloodOxygenMeasureResult.class, Builder.class);
    }

    @Override
    public Parser<TransBloodOxygenMeasureResult> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1 to mean not yet computed; caching is sound because the message
        // never changes after it is built.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Uses the same conditions as writeTo, so the computed size always equals the number of
        // bytes writeTo emits.
        if (measureState_ != TransCommonMeasureState.ON_MEASURING.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(1, measureState_);
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream
                    .computeMessageSize(2, getBloodOxygen());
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
        if (!(obj instanceof TransBloodOxygenMeasureResult)) {
            // Other message types fall back to the library's descriptor-based comparison.
            return super.equals(obj);
        }
        TransBloodOxygenMeasureResult other = (TransBloodOxygenMeasureResult) obj;

        // Raw numbers are compared, so two results with the same unlisted state number are equal.
        if (measureState_ != other.measureState_) return false;
        if (hasBloodOxygen() != other.hasBloodOxygen()) return false;
        if (hasBloodOxygen()) {
            if (!getBloodOxygen()
                    .equals(other.getBloodOxygen())) return false;
        }
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a hash that happens to work out to 0 is recomputed on
        // every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field is folded in behind its field number and under the same presence rule equals
        // uses, so equal messages get equal hashes.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + MEASURESTATE_FIELD_NUMBER;
        hash = (53 * hash) + measureState_;
        if (hasBloodOxygen()) {
            hash = (37 * hash) + BLOODOXYGEN_FIELD_NUMBER;
            hash = (53 * hash) + getBloodOxygen().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Builder bit 0x1 marks measureState as set and bit 0x2 marks bloodOxygen as set; the nested
     * value lives in bloodOxygen_ until bloodOxygenBuilder_ is created and only in that field
     * builder afterwards.
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            TransBloodOxygenMeasureResultOrBuilder {
        private int bitField0_;

        private SingleFieldBuilder<
                TransBloodOxygen, TransBloodOxygen.Builder, TransBloodOxygenOrBuilder> bloodOxygenBuilder_;

        private TransBloodOxygen bloodOxygen_;

        private int measureState_ = 0;

        public static final Descriptors.Descriptor
        getDescriptor() {
            return BloodOxygen.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransBloodOxygenMeasureResult_descriptor;
        }

        @Override
        public GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return BloodOxygen.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransBloodOxygenMeasureResult_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            TransBloodOxygenMeasureResult.class, Builder.class);
        }

        // Construct using TransBloodOxygenMeasureResult.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                AbstractMessage.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the library flag alwaysUseFieldBuilders is true, the nested field builder is
            // created up front instead of on first use.
            if (GeneratedMessage.alwaysUseFieldBuilders) {
                getBloodOxygenFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // The nested field builder is disposed and dropped so that later edits to it cannot
            // reach this builder.
            super.clear();
            bitField0_ = 0;
            measureState_ = 0;
            bloodOxygen_ = null;
            if (bloodOxygenBuilder_ != null) {
                bloodOxygenBuilder_.dispose();
                bloodOxygenBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return BloodOxygen.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransBloodOxygenMeasureResult_descriptor;
        }

        @Override
        public TransBloodOxygenMeasureResult getDefaultInstanceForType() {
            return TransBloodOxygenMeasureResult.getDefaultInstance();
        }

        @Override
        public TransBloodOxygenMeasureResult build() {
            TransBloodOxygenMeasureResult result = buildPartial();
            // Because isInitialized always returns true for this message, this check always
            // passes.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public TransBloodOxygenMeasureResult buildPartial() {
            TransBloodOxygenMeasureResult result = new TransBloodOxygenMeasureResult(this);
            // With no bits set, nothing was assigned, so the result keeps the default values from
            // its constructor.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartial0(TransBloodOxygenMeasureResult result) {
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            // Builder bits are remapped for the message: for example, builder bits 0x3 copy both
            // fields and set only 0x1 in the result, because the message tracks presence for
            // bloodOxygen alone.
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.measureState_ = measureState_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                // If a field builder exists it holds the current value, so it is built here;
                // otherwise the plain reference is used.
                result.bloodOxygen_ = bloodOxygenBuilder_ == null
                        ? bloodOxygen_
                        : bloodOxygenBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof TransBloodOxygenMeasureResult) {
                return mergeFrom((TransBloodOxygenMeasureResult) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(TransBloodOxygenMeasureResult other) {
            // Merging the default instance changes nothing, so it returns at once.
            if (other == TransBloodOxygenMeasureResult.getDefaultInstance())
                return this;
            // A zero state is never copied, so merging cannot reset a state already set in this
            // builder back to 0.
            if (other.measureState_ != 0) {
                setMeasureStateValue(other.getMeasureStateValue());
            }
            if (other.hasBloodOxygen()) {
                // The nested value is merged field by field into any existing value rather than
                // replacing it.
                mergeBloodOxygen(other.getBloodOxygen());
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
            // The registry must not be null, even though this message has no extensions.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left three bits ORed with the wire type: 8
                    // is field 1 as a varint and 18 is field 2 as a length-delimited message,
                    // while 0 means the input has ended.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            // readEnum returns the raw number, so states this enum does not list
                            // are kept as they are.
                            measureState_ = input.readEnum();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 8
                        case 18: {
                            // Reading into the nested builder means a second field-2 entry in the
                            // input merges into the first instead of replacing it.
                            input.readMessage(
                                    getBloodOxygenFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        default: {
                            // Unknown tags are stored in the unknown field set; parseUnknownField
                            // returns false only when the tag ends a group, which stops the loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // unwrapIOException rethrows the underlying stream error when one caused the
                // protocol exception.
                throw e.unwrapIOException();
            } finally {
                // Runs on failure too, so the parent is told about fields merged before the error.
                onChanged();
            } // finally
            return this;
        }

        @Override
        public int getMeasureStateValue() {
            return measureState_;
        }

        /**
         * @param value The enum numeric value on the wire for measureState to set.
         * @return This builder for chaining.
         */
        public Builder setMeasureStateValue(int value) {
            // Any int is accepted, including numbers TransCommonMeasureState does not list;
            // getMeasureState then reports UNRECOGNIZED.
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

        /**
         * @param value The measureState to set.
         * @return This builder for chaining.
         */
        public Builder setMeasureState(TransCommonMeasureState value) {
            // Null is rejected before any state changes, so a failed call leaves the builder as it
            // was.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            measureState_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearMeasureState() {
            // Clearing both the bit and the value makes buildPartial0 skip the field, so the
            // result holds 0.
            bitField0_ = (bitField0_ & ~0x00000001);
            measureState_ = 0;
            onChanged();
            return this;
        }

        /**
         * @return Whether the bloodOxygen field is set.
         */
        @Override
        public boolean hasBloodOxygen() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * @return The bloodOxygen.
         */
        @Override
        public TransBloodOxygen getBloodOxygen() {
            // Reads from the field builder once one exists, because bloodOxygen_ is null from then
            // on.
            if (bloodOxygenBuilder_ == null) {
                return bloodOxygen_ == null ? TransBloodOxygen.getDefaultInstance() : bloodOxygen_;
            } else {
                return bloodOxygenBuilder_.getMessage();
            }
        }

        /**
         * Replaces any earlier value outright; use mergeBloodOxygen to combine values instead.
         */
        public Builder setBloodOxygen(TransBloodOxygen value) {
            if (bloodOxygenBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bloodOxygen_ = value;
            } else {
                bloodOxygenBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        public Builder setBloodOxygen(
                TransBloodOxygen.Builder builderForValue) {
            // The value is built now, so later edits to builderForValue do not reach this builder.
            TransBloodOxygen value = builderForValue.build();
            if (bloodOxygenBuilder_ == null) {
                bloodOxygen_ = value;
            } else {
                bloodOxygenBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        public Builder mergeBloodOxygen(TransBloodOxygen value) {
            if (bloodOxygenBuilder_ == null) {
                // An existing non-default value is merged field by field through the nested
                // builder; with no value or only the default instance present, the new value is
                // simply adopted.
                if (((bitField0_ & 0x00000002) != 0) &&
                        bloodOxygen_ != null &&
                        bloodOxygen_ != TransBloodOxygen.getDefaultInstance()) {
                    getBloodOxygenBuilder().mergeFrom(value);
                } else {
                    bloodOxygen_ = value;
                }
            } else {
                bloodOxygenBuilder_.mergeFrom(value);
            }
            // The presence bit is set here when bloodOxygen_ holds the value; on the path through
            // getBloodOxygenBuilder, that call sets the bit itself.
            if (bloodOxygen_ != null) {
                bitField0_ |= 0x00000002;
                onChanged();
            }
            return this;
        }

        public Builder clearBloodOxygen() {
            // Drops both storage forms so that hasBloodOxygen turns false and getBloodOxygen
            // returns the default instance.
            bitField0_ = (bitField0_ & ~0x00000002);
            bloodOxygen_ = null;
            if (bloodOxygenBuilder_ != null) {
                bloodOxygenBuilder_.dispose();
                bloodOxygenBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public TransBloodOxygen.Builder getBloodOxygenBuilder() {
            // Marks the field as present even if the caller never writes to the returned builder,
            // so an empty nested message is then serialized.
            bitField0_ |= 0x00000002;
            onChanged();
            return getBloodOxygenFieldBuilder().getBuilder();
        }

        @Override
        public TransBloodOxygenOrBuilder getBloodOxygenOrBuilder() {
            // Returns a live view without building, so it reflects later edits made through
            // getBloodOxygenBuilder.
            if (bloodOxygenBuilder_ != null) {
                return bloodOxygenBuilder_.getMessageOrBuilder();
            } else {
                return bloodOxygen_ == null ?
                        TransBloodOxygen.getDefaultInstance() : bloodOxygen_;
            }
        }

        private SingleFieldBuilder<
                TransBloodOxygen, TransBloodOxygen.Builder, TransBloodOxygenOrBuilder>
        getBloodOxygenFieldBuilder() {
            if (bloodOxygenBuilder_ == null) {
                // The new field builder starts from the current value and reports its changes to
                // this builder's parent; isClean tells it whether this builder has unsent changes.
                bloodOxygenBuilder_ = new SingleFieldBuilder<
                        TransBloodOxygen, TransBloodOxygen.Builder, TransBloodOxygenOrBuilder>(
                        getBloodOxygen(),
                        getParentForChildren(),
                        isClean());
                // From here on the value lives only in the field builder, so every read and write
                // must go through bloodOxygenBuilder_.
                bloodOxygen_ = null;
            }
            return bloodOxygenBuilder_;
        }
    }
}
