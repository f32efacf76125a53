/*
 * Holds one step record as an immutable protobuf message with an int32 date, a repeated int32
 * stepsData list and an int32 intervalTime, plus a mutable Builder that creates it. Parsing goes
 * from PARSER to Builder.mergeFrom(CodedInputStream), which reads wire tags into builder fields
 * and marks each one in bitField0_. buildPartial then copies only the marked fields into a new
 * message. Serialization must size before it writes: writeTo first calls getSerializedSize, which
 * stores the byte length of the packed stepsData payload that writeTo then emits as a length
 * prefix. Descriptors and the reflection accessor table come from the StepInfo class.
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransStepInfo}
 */
public final class TransStepInfo extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransStepInfo)
        TransStepInfoOrBuilder {
    private static final long serialVersionUID = 0L;

    static {
        // Runs once when the class loads, and the protobuf runtime rejects this class if it is
        // older than the version given here.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 27,
                /* patch= */ 0,
                /* suffix= */ "",
                TransStepInfo.class.getName());
    }

    // Use TransStepInfo.newBuilder() to construct.
    private TransStepInfo(GeneratedMessage.Builder<?> builder) {
        // The message's fields keep their declared defaults here, and Builder.buildPartial0
        // assigns the flagged ones right after construction.
        super(builder);
    }

    /**
     * Only DEFAULT_INSTANCE is built through this constructor, so the default message has date 0,
     * an empty stepsData list and intervalTime 0.
     */
    private TransStepInfo() {
        stepsData_ = emptyIntList();
    }

    /**
     * Shared by getDefaultInstance, the builders and toBuilder, which tests identity against it.
     */
    private static final TransStepInfo DEFAULT_INSTANCE = new TransStepInfo();

    /**
     * Field numbers set the wire tags as number shifted left by three plus wire type: date is 8,
     * stepsData is 16 unpacked or 18 packed, intervalTime is 24. hashCode also mixes these numbers
     * in.
     */
    public static final int DATE_FIELD_NUMBER = 1;
    public static final int STEPSDATA_FIELD_NUMBER = 2;

    @SuppressWarnings("serial")
    private static final Parser<TransStepInfo>
            PARSER = new AbstractParser<TransStepInfo>() {
        @Override
        public TransStepInfo parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Decoding always goes through a fresh builder, so this parser shares no state between
            // calls.
            Builder builder = newBuilder();
            try {
                // If reading fails partway, the fields read so far are attached to the exception
                // as an unfinished message, and the three catch clauses each convert their failure
                // to InvalidProtocolBufferException.
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial skips the initialization check, which build would otherwise run, though
            // isInitialized always returns true for this type.
            return builder.buildPartial();
        }
    };
    public static final int INTERVALTIME_FIELD_NUMBER = 3;

    private int date_ = 0;
    private Internal.IntList stepsData_ = emptyIntList();
    /**
     * Stays -1 until getSerializedSize runs, and then holds the byte count of the packed stepsData
     * values without tag or length prefix. writeTo needs it to write the length.
     */
    private int stepsDataMemoizedSerializedSize = -1;
    private int intervalTime_ = 0;
    /**
     * -1 means not yet checked, 1 means initialized and 0 means not initialized.
     */
    private byte memoizedIsInitialized = -1;

    public static TransStepInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TransStepInfo> parser() {
        return PARSER;
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return StepInfo.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransStepInfo_descriptor;
    }

    /**
     * Each parseFrom overload hands its input to PARSER, which reads the whole buffer as one
     * message.
     */
    public static TransStepInfo parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransStepInfo parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransStepInfo parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransStepInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransStepInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransStepInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransStepInfo parseFrom(InputStream input)
            throws IOException {
        // The InputStream variants let IOExceptions from the stream pass out instead of wrapping
        // them.
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static TransStepInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static TransStepInfo parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then exactly that many bytes as one message, so
        // several messages can follow one another on one stream.
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static TransStepInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static TransStepInfo parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static TransStepInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TransStepInfo prototype) {
        // Starts from an empty builder and merges the prototype, so zero scalars in the prototype
        // leave the builder's defaults unchanged.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so it gets a plain new builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder newBuilderForType(
            AbstractMessage.BuilderParent parent) {
        // A builder with a parent notifies that parent through onChanged when it is modified.
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    public TransStepInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<TransStepInfo> getParserForType() {
        return PARSER;
    }

    /**
     * <code>int32 date = 1;</code>
     *
     * @return The date.
     */
    @Override
    public int getDate() {
        return date_;
    }

    /**
     * <code>repeated int32 stepsData = 2;</code>
     *
     * @param index The index of the element to return.
     * @return The stepsData at the given index.
     */
    @Override
    public int getStepsData(int index) {
        return stepsData_.getInt(index);
    }

    /**
     * <code>repeated int32 stepsData = 2;</code>
     *
     * @return The count of stepsData.
     */
    @Override
    public int getStepsDataCount() {
        return stepsData_.size();
    }

    /**
     * <code>repeated int32 stepsData = 2;</code>
     *
     * @return A list containing the stepsData.
     */
    @Override
    public List<Integer>
    getStepsDataList() {
        // Returns the internal list without copying, so callers must not try to change it.
        return stepsData_;
    }

    /**
     * <code>int32 intervalTime = 3;</code>
     *
     * @return The intervalTime.
     */
    @Override
    public int getIntervalTime() {
        return intervalTime_;
    }

    @Override
    public final boolean isInitialized() {
        // The type has no required fields, so after the first call the cached answer is always
        // true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Called for its side effect of setting stepsDataMemoizedSerializedSize, which the packed
        // length prefix below needs.
        getSerializedSize();
        // Zero scalars are left out of the output entirely, so a reader cannot tell an explicit 0
        // from an absent field.
        if (date_ != 0) {
            output.writeInt32(1, date_);
        }
        if (getStepsDataList().size() > 0) {
            // Tag 18 is field 2 with wire type 2 (length-delimited). For stepsData [100, 300] this
            // writes 18, then 3 (one byte for 100 and two for 300), then the two varints.
            output.writeUInt32NoTag(18);
            output.writeUInt32NoTag(stepsDataMemoizedSerializedSize);
        }
        // An empty list makes this loop write nothing, which matches the skipped tag and length
        // above.
        for (int i = 0; i < stepsData_.size(); i++) {
            output.writeInt32NoTag(stepsData_.getInt(i));
        }
        if (intervalTime_ != 0) {
            output.writeInt32(3, intervalTime_);
        }
        // Unknown fields read during parsing are written back out, so they survive a parse and
        // re-serialize.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until computed. Caching is valid because a built message's fields do
        // not change.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (date_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(1, date_);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < stepsData_.size(); i++) {
                // Each value is sized as a varint. A negative int32 is sign-extended and always
                // takes ten bytes.
                dataSize += CodedOutputStream
                        .computeInt32SizeNoTag(stepsData_.getInt(i));
            }
            size += dataSize;
            if (!getStepsDataList().isEmpty()) {
                // The added 1 is the single byte of tag 18, and the next addition is the varint
                // length prefix. Example: date 5 costs 2 bytes, stepsData [100, 300] costs
                // 1+1+3=5, intervalTime 0 costs nothing, so the total is 7.
                size += 1;
                size += CodedOutputStream
                        .computeInt32SizeNoTag(dataSize);
            }
            // Set even for an empty list (0), so writeTo always sees a computed value.
            stepsDataMemoizedSerializedSize = dataSize;
        }
        if (intervalTime_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(3, intervalTime_);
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
        if (!(obj instanceof TransStepInfo)) {
            // Objects of another type fall back to the superclass's comparison instead of
            // returning false directly.
            return super.equals(obj);
        }
        TransStepInfo other = (TransStepInfo) obj;

        if (getDate()
                != other.getDate()) return false;
        // List equality compares elements in order, so [1,2] and [2,1] differ.
        if (!getStepsDataList()
                .equals(other.getStepsDataList())) return false;
        if (getIntervalTime()
                != other.getIntervalTime()) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks the hash as not computed, so a hash that truly comes out as 0 is recomputed on
        // every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + DATE_FIELD_NUMBER;
        hash = (53 * hash) + getDate();
        // An empty list adds nothing to the hash, while date and intervalTime are mixed in even
        // when they are zero.
        if (getStepsDataCount() > 0) {
            hash = (37 * hash) + STEPSDATA_FIELD_NUMBER;
            hash = (53 * hash) + getStepsDataList().hashCode();
        }
        hash = (37 * hash) + INTERVALTIME_FIELD_NUMBER;
        hash = (53 * hash) + getIntervalTime();
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Links the descriptor fields to this class's getters for reflective access, such as the
        // superclass equals path.
        return StepInfo.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransStepInfo_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        TransStepInfo.class, Builder.class);
    }

    /**
     * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransStepInfo}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransStepInfo)
            TransStepInfoOrBuilder {

        // Construct using TransStepInfo.newBuilder()
        private Builder() {
            super();
        }

        private Builder(
                AbstractMessage.BuilderParent parent) {
            super(parent);
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return StepInfo.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransStepInfo_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return StepInfo.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransStepInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            TransStepInfo.class, Builder.class);
        }

        @Override
        public Builder clear() {
            // Clearing every bit means a later buildPartial copies nothing and yields a message
            // equal to the default.
            super.clear();
            bitField0_ = 0;
            date_ = 0;
            stepsData_ = emptyIntList();
            intervalTime_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return StepInfo.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransStepInfo_descriptor;
        }

        @Override
        public TransStepInfo getDefaultInstanceForType() {
            return TransStepInfo.getDefaultInstance();
        }

        @Override
        public TransStepInfo build() {
            // isInitialized is always true here, so this never throws for this type.
            TransStepInfo result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public TransStepInfo buildPartial() {
            TransStepInfo result = new TransStepInfo(this);
            // With no bits set, the result keeps the constructor defaults and buildPartial0 can be
            // skipped.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartial0(TransStepInfo result) {
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.date_ = date_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                // The list is frozen before the message and builder share it. Any later builder
                // edit goes through ensureStepsDataIsMutable, which copies the frozen list, so the
                // built message never changes.
                stepsData_.makeImmutable();
                result.stepsData_ = stepsData_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.intervalTime_ = intervalTime_;
            }
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A TransStepInfo takes the typed merge below. Any other message goes through the
            // superclass's descriptor-based merge.
            if (other instanceof TransStepInfo) {
                return mergeFrom((TransStepInfo) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(TransStepInfo other) {
            // Merging the shared default is a no-op, so it returns right away.
            if (other == TransStepInfo.getDefaultInstance()) return this;
            // A non-zero scalar in other replaces the builder's value, and a zero one leaves it
            // unchanged.
            if (other.getDate() != 0) {
                setDate(other.getDate());
            }
            if (!other.stepsData_.isEmpty()) {
                // An empty builder list adopts other's list without copying and freezes it.
                // Example: adopting [1,2] and then calling addStepsData(3) copies the list to
                // [1,2,3] first, leaving other untouched.
                if (stepsData_.isEmpty()) {
                    stepsData_ = other.stepsData_;
                    stepsData_.makeImmutable();
                    bitField0_ |= 0x00000002;
                } else {
                    ensureStepsDataIsMutable();
                    // Otherwise the lists are joined: builder [1] merged with other [2,3] gives
                    // [1,2,3].
                    stepsData_.addAll(other.stepsData_);
                }
                onChanged();
            }
            if (other.getIntervalTime() != 0) {
                setIntervalTime(other.getIntervalTime());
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
            // A null registry is rejected at once, even when the input would need no extensions.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            date_ = input.readInt32();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 8
                        // Tag 16 is a single unpacked stepsData element. Both this and the packed
                        // form under tag 18 append, so a stream can mix them.
                        case 16: {
                            int v = input.readInt32();
                            ensureStepsDataIsMutable();
                            stepsData_.addInt(v);
                            break;
                        } // case 16
                        case 18: {
                            // Packed form: reads the byte length, and pushLimit stops readInt32 at
                            // the end of this field. Example: bytes 18, 3, 100, 172, 2 append 100
                            // and 300.
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            ensureStepsDataIsMutable();
                            while (input.getBytesUntilLimit() > 0) {
                                stepsData_.addInt(input.readInt32());
                            }
                            // Restores the outer limit so that reading continues with the fields
                            // after the packed block.
                            input.popLimit(limit);
                            break;
                        } // case 18
                        case 24: {
                            intervalTime_ = input.readInt32();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 24
                        default: {
                            // Unknown tags are kept in the builder's unknown fields. A false
                            // return means an end-group tag, which also stops the loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // If the exception wraps an IOException from the stream, that IOException is
                // rethrown instead.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so listeners see the fields read before the error,
                // and those fields stay in the builder.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Bit 0x1 marks date, 0x2 stepsData and 0x4 intervalTime as set. buildPartial0 copies only
         * the marked fields.
         */
        private int bitField0_;

        private int date_;

        /**
         * <code>int32 date = 1;</code>
         *
         * @return The date.
         */
        @Override
        public int getDate() {
            return date_;
        }

        /**
         * <code>int32 date = 1;</code>
         *
         * @param value The date to set.
         * @return This builder for chaining.
         */
        public Builder setDate(int value) {

            date_ = value;
            // Setting 0 still marks the field, so buildPartial copies the zero over, which gives
            // the same result as leaving it unset.
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>int32 date = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDate() {
            // Unmarking the field as well as zeroing it lets buildPartial skip the copy.
            bitField0_ = (bitField0_ & ~0x00000001);
            date_ = 0;
            onChanged();
            return this;
        }

        /**
         * May be a frozen list shared with a built message or another message, and edits must call
         * ensureStepsDataIsMutable first.
         */
        private Internal.IntList stepsData_ = emptyIntList();

        private void ensureStepsDataIsMutable() {
            // Copies only when the list is frozen, so repeated edits after the first one reuse the
            // same copy. It also marks the field as set.
            if (!stepsData_.isModifiable()) {
                stepsData_ = makeMutableCopy(stepsData_);
            }
            bitField0_ |= 0x00000002;
        }

        /**
         * <code>repeated int32 stepsData = 2;</code>
         *
         * @param index The index of the element to return.
         * @return The stepsData at the given index.
         */
        @Override
        public int getStepsData(int index) {
            return stepsData_.getInt(index);
        }

        /**
         * <code>repeated int32 stepsData = 2;</code>
         *
         * @return The count of stepsData.
         */
        @Override
        public int getStepsDataCount() {
            return stepsData_.size();
        }

        /**
         * <code>repeated int32 stepsData = 2;</code>
         *
         * @param index The index to set the value at.
         * @param value The stepsData to set.
         * @return This builder for chaining.
         */
        public Builder setStepsData(
                int index, int value) {

            ensureStepsDataIsMutable();
            // index must lie within the current list size.
            stepsData_.setInt(index, value);
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>repeated int32 stepsData = 2;</code>
         *
         * @param value The stepsData to add.
         * @return This builder for chaining.
         */
        public Builder addStepsData(int value) {

            ensureStepsDataIsMutable();
            stepsData_.addInt(value);
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>repeated int32 stepsData = 2;</code>
         *
         * @param values The stepsData to add.
         * @return This builder for chaining.
         */
        public Builder addAllStepsData(
                Iterable<? extends Integer> values) {
            ensureStepsDataIsMutable();
            // Appends every value in iteration order after the existing elements.
            addAll(
                    values, stepsData_);
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>repeated int32 stepsData = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStepsData() {
            // Replaces the list instead of clearing it in place, so messages that share the old
            // list keep their contents.
            stepsData_ = emptyIntList();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }

        /**
         * <code>repeated int32 stepsData = 2;</code>
         *
         * @return A list containing the stepsData.
         */
        @Override
        public List<Integer>
        getStepsDataList() {
            // Freezing the list means a later builder edit copies it first, so the list returned
            // here stays unchanged afterward.
            stepsData_.makeImmutable();
            return stepsData_;
        }

        private int intervalTime_;

        /**
         * <code>int32 intervalTime = 3;</code>
         *
         * @return The intervalTime.
         */
        @Override
        public int getIntervalTime() {
            return intervalTime_;
        }

        /**
         * <code>int32 intervalTime = 3;</code>
         *
         * @param value The intervalTime to set.
         * @return This builder for chaining.
         */
        public Builder setIntervalTime(int value) {

            // Like setDate, this marks the field as set even for 0.
            intervalTime_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>int32 intervalTime = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIntervalTime() {
            bitField0_ = (bitField0_ & ~0x00000004);
            intervalTime_ = 0;
            onChanged();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransStepInfo)
    }
}
