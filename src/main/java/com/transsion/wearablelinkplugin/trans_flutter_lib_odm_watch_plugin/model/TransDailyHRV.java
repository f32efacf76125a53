/*
 * TransDailyHRV is an immutable protobuf message with three fields (an int32 date, an int32
 * intervalTime and a raw-bytes HRV list), and its nested Builder is the only way to set them.
 * Incoming bytes go through PARSER, which feeds a fresh Builder's stream mergeFrom and returns
 * buildPartial. Outgoing bytes come from writeTo, which skips any field still at its zero value.
 * Builder.bitField0_ records which fields were assigned, and buildPartial0 copies only those into
 * the new message. The serialized size and hash are cached in fields inherited from
 * GeneratedMessage.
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
 * TransDailyHRV 表示 HRV 测量数据
 * </pre>
 *
 * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDailyHRV}
 */
public final class TransDailyHRV extends GeneratedMessage implements TransDailyHRVOrBuilder {

    private static final long serialVersionUID = 0L;

    static {
        // Runs before the static block that creates DEFAULT_INSTANCE, so class initialization
        // fails if the linked protobuf runtime doesn't match the public domain and the 4.27.0
        // version given here.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 27,
                /* patch= */ 0,
                /* suffix= */ "",
                TransDailyHRV.class.getName());
    }

    /**
     * Field numbers used on the wire and in hashCode; each tag is the number shifted left by
     * three, ORed with the wire type, as decoded in Builder.mergeFrom.
     */
    public static final int DATE_FIELD_NUMBER = 1;
    public static final int INTERVALTIME_FIELD_NUMBER = 2;
    public static final int HRVLIST_FIELD_NUMBER = 3;
    /**
     * Shared empty message: both ints are 0 and hrvList is ByteString.EMPTY. newBuilder, toBuilder
     * and the clear methods all start from or compare against it.
     */
    private static final TransDailyHRV DEFAULT_INSTANCE;
    private static final Parser<TransDailyHRV> PARSER;

    static {
        DEFAULT_INSTANCE = new TransDailyHRV();
        PARSER =
                new AbstractParser<TransDailyHRV>() {
                    @Override
                    public TransDailyHRV parsePartialFrom(
                            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        // On any failure, the catch blocks attach whatever fields were read before
                        // the error to the thrown exception, so callers can inspect the partial
                        // message.
                        Builder builder = newBuilder();
                        try {
                            builder.mergeFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(builder.buildPartial());
                        } catch (UninitializedMessageException e) {
                            // UninitializedMessageException and plain IOException are both
                            // rethrown as InvalidProtocolBufferException, so callers see a single
                            // exception type from this parser.
                            throw e.asInvalidProtocolBufferException()
                                    .setUnfinishedMessage(builder.buildPartial());
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e)
                                    .setUnfinishedMessage(builder.buildPartial());
                        }
                        // Uses buildPartial rather than build; for this message the two give the
                        // same result, because isInitialized never reports false.
                        return builder.buildPartial();
                    }
                };
    }

    private int date;
    private int intervalTime;
    private ByteString hrvList;
    /**
     * Three-state cache for isInitialized: -1 means not yet checked, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized;

    // Use TransDailyHRV.newBuilder() to construct.
    private TransDailyHRV(GeneratedMessage.Builder<?> builder) {
        // Starts every field at its default; Builder.buildPartial0 then overwrites only the fields
        // whose bits are set.
        super(builder);
        this.date = 0;
        this.intervalTime = 0;
        this.hrvList = ByteString.EMPTY;
        this.memoizedIsInitialized = -1;
    }

    // Use TransDailyHRV.newBuilder() to construct.
    private TransDailyHRV() {
        // Used only to create DEFAULT_INSTANCE; the int fields rely on Java's zero default.
        hrvList = ByteString.EMPTY;
        memoizedIsInitialized = -1;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Hrv.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDailyHRV_descriptor;
    }

    public static TransDailyHRV getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TransDailyHRV> parser() {
        return PARSER;
    }

    public static TransDailyHRV.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static TransDailyHRV.Builder newBuilder(TransDailyHRV prototype) {
        // mergeFrom copies only the prototype's non-default fields onto a fresh builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static TransDailyHRV parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransDailyHRV parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransDailyHRV parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransDailyHRV parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransDailyHRV parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransDailyHRV parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransDailyHRV parseFrom(InputStream input) throws IOException {
        // parseWithIOException surfaces stream failures as IOException rather than wrapping them
        // in InvalidProtocolBufferException.
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static TransDailyHRV parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static TransDailyHRV parseDelimitedFrom(InputStream input) throws IOException {
        // Expects a varint length prefix before the message bytes, so several messages can be read
        // in sequence from one stream.
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static TransDailyHRV parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static TransDailyHRV parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static TransDailyHRV parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Parser<TransDailyHRV> getParserForType() {
        return PARSER;
    }

    @Override
    public TransDailyHRV getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * <code>int32 date = 1;</code>
     *
     * @return The date.
     */
    @Override
    public int getDate() {
        return date;
    }

    /**
     * <code>int32 intervalTime = 2;</code>
     *
     * @return The intervalTime.
     */
    @Override
    public int getIntervalTime() {
        return intervalTime;
    }

    /**
     * Field number 3, raw bytes.
     *
     * @return The HRV list.
     */
    @Override
    public ByteString getHRVList() {
        return hrvList;
    }

    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
        return Hrv.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDailyHRV_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        TransDailyHRV.class, TransDailyHRV.Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        // This message has no required fields, so the first call stores 1 and every later call
        // returns true from the cache.
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Proto3 style: zero ints and an empty byte string are left off the wire. For example,
        // date = 5 writes two bytes, tag 8 and value 5, while date = 0 writes nothing.
        if (date != 0) {
            output.writeInt32(1, date);
        }
        if (intervalTime != 0) {
            output.writeInt32(2, intervalTime);
        }
        if (!hrvList.isEmpty()) {
            // Tag 26 is field 3 with wire type 2: the tag, then a varint length, then the raw
            // bytes.
            output.writeBytes(3, hrvList);
        }
        // Fields that this class doesn't recognize, kept from parsing, are written back after the
        // known ones so they survive a round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until first computed; caching it works because the message can't
        // change after being built.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (date != 0) {
            // computeInt32Size counts the tag plus the varint; date = 5 gives 2 bytes, and a
            // negative int32 is sign-extended to a 10-byte varint, giving 11.
            size += CodedOutputStream.computeInt32Size(1, date);
        }
        if (intervalTime != 0) {
            size += CodedOutputStream.computeInt32Size(2, intervalTime);
        }
        if (!hrvList.isEmpty()) {
            // Counts the tag, the length varint and the payload; a 4-byte list gives 1 + 1 + 4 =
            // 6.
            size += CodedOutputStream.computeBytesSize(3, hrvList);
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
        if (!(obj instanceof TransDailyHRV)) {
            // For any other object type, comparison falls back to the base class.
            return super.equals(obj);
        }
        TransDailyHRV other = (TransDailyHRV) obj;

        if (getDate() != other.getDate()) return false;
        if (getIntervalTime() != other.getIntervalTime()) return false;
        if (!getHRVList().equals(other.getHRVList())) return false;
        // Unknown fields count too, so two messages with equal known fields but different
        // unrecognized data are unequal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A zero memoizedHashCode means the hash has not been computed yet; the computed value is
        // stored on first use.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Each field's number and value are folded in with their own multipliers, so swapping the
        // date and intervalTime values changes the hash.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + DATE_FIELD_NUMBER;
        hash = (53 * hash) + getDate();
        hash = (37 * hash) + INTERVALTIME_FIELD_NUMBER;
        hash = (53 * hash) + getIntervalTime();
        hash = (37 * hash) + HRVLIST_FIELD_NUMBER;
        hash = (53 * hash) + getHRVList().hashCode();
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public TransDailyHRV.Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public TransDailyHRV.Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
        // Used when this message sits inside a parent builder, so that changes made through
        // onChanged notify the parent.
        return new TransDailyHRV.Builder(parent);
    }

    @Override
    public TransDailyHRV.Builder toBuilder() {
        // The default instance has nothing to copy, so it skips the merge.
        return this == DEFAULT_INSTANCE
                ? new TransDailyHRV.Builder()
                : new TransDailyHRV.Builder().mergeFrom(this);
    }

    /**
     * <pre>
     * TransDailyHRV 表示 HRV 测量数据
     * </pre>
     *
     * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDailyHRV}
     */
    public static final class Builder extends GeneratedMessage.Builder<TransDailyHRV.Builder>
            implements TransDailyHRVOrBuilder {
        /**
         * Presence bits: 0x1 for date, 0x2 for intervalTime and 0x4 for hrvList. For example,
         * setIntervalTime(30) alone leaves 0x2, so buildPartial copies only intervalTime and date
         * stays 0.
         */
        private int bitField0_;
        private int date;
        private int intervalTime;
        private ByteString hrvList;

        // Construct using TransDailyHRV.newBuilder()
        private Builder() {
            hrvList = ByteString.EMPTY;
        }

        private Builder(AbstractMessage.BuilderParent parent) {
            super(parent);
            hrvList = ByteString.EMPTY;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Hrv.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDailyHRV_descriptor;
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return Hrv.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDailyHRV_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            TransDailyHRV.class, TransDailyHRV.Builder.class);
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return Hrv.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDailyHRV_descriptor;
        }

        @Override
        public TransDailyHRV getDefaultInstanceForType() {
            return TransDailyHRV.getDefaultInstance();
        }

        @Override
        public TransDailyHRV.Builder clear() {
            super.clear();
            // Clearing the bits means a following buildPartial copies nothing, so it yields a
            // message equal to the default.
            bitField0_ = 0;
            date = 0;
            intervalTime = 0;
            hrvList = ByteString.EMPTY;
            return this;
        }

        @Override
        public TransDailyHRV build() {
            TransDailyHRV result = buildPartial();
            if (!result.isInitialized()) {
                // Not reached in practice, because the message's isInitialized always returns
                // true.
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public TransDailyHRV buildPartial() {
            TransDailyHRV result = new TransDailyHRV(this);
            // With no bits set, the copy step is skipped and the new message keeps the constructor
            // defaults.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // onBuilt signals the base builder class that a message has been produced from this
            // builder.
            onBuilt();
            return result;
        }

        private void buildPartial0(TransDailyHRV result) {
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.date = date;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.intervalTime = intervalTime;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.hrvList = hrvList;
            }
        }

        @Override
        public TransDailyHRV.Builder mergeFrom(Message other) {
            if (other instanceof TransDailyHRV) {
                return mergeFrom((TransDailyHRV) other);
            } else {
                // Other Message types go to the base class merge, which works field by field
                // through the descriptor.
                super.mergeFrom(other);
                return this;
            }
        }

        public TransDailyHRV.Builder mergeFrom(TransDailyHRV other) {
            if (other == TransDailyHRV.getDefaultInstance()) return this;
            // Zero values in other don't overwrite this builder; merging a message with date 0
            // into a builder holding date 7 keeps 7.
            if (other.getDate() != 0) {
                setDate(other.getDate());
            }
            if (other.getIntervalTime() != 0) {
                setIntervalTime(other.getIntervalTime());
            }
            if (other.getHRVList() != ByteString.EMPTY) {
                setHRVList(other.getHRVList());
            }
            // Unknown fields are merged as well, so unrecognized data carried by other is kept.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public TransDailyHRV.Builder mergeFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A registry is required even though this message declares no extensions.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input, which ends the loop in case 0.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                        {
                            // A repeated occurrence of a field overwrites the earlier one, so the
                            // last value on the wire wins.
                            date = input.readInt32();
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        case 16:
                        {
                            intervalTime = input.readInt32();
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        case 26:
                        {
                            // hrvList takes the whole length-delimited payload as a single
                            // ByteString; no structure inside it is parsed here.
                            hrvList = input.readBytes();
                            bitField0_ |= 0x00000004;
                            break;
                        }
                        default:
                            {
                                // Unrecognized tags are stored in the unknown-field set; a false
                                // return means an end-group tag was reached, which stops the loop.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // Was an endgroup tag
                                }
                                break;
                            } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // If the protobuf exception wraps an underlying IOException, that IOException is
                // thrown instead.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so fields read before the error stay in the
                // builder and any parent is notified.
                onChanged();
            } // finally
            return this;
        }

        /**
         * <code>int32 date = 1;</code>
         *
         * @return The date.
         */
        @Override
        public int getDate() {
            return date;
        }

        /**
         * <code>int32 intervalTime = 2;</code>
         *
         * @return The intervalTime.
         */
        @Override
        public int getIntervalTime() {
            return intervalTime;
        }

        /**
         * Field number 3, raw bytes.
         *
         * @return The HRV list.
         */
        @Override
        public ByteString getHRVList() {
            return hrvList;
        }

        /**
         * <code>int32 date = 1;</code>
         *
         * @param value The date to set.
         * @return This builder for chaining.
         */
        public TransDailyHRV.Builder setDate(int value) {

            date = value;
            // The presence bit is set even for 0, so buildPartial copies a 0, while writeTo still
            // leaves it off the wire.
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * <code>int32 date = 1;</code>
         *
         * @return This builder for chaining.
         */
        public TransDailyHRV.Builder clearDate() {
            // Clears the bit as well as the value, so buildPartial leaves the result's date at its
            // constructor default.
            bitField0_ = (bitField0_ & ~0x00000001);
            date = 0;
            onChanged();
            return this;
        }

        /**
         * <code>int32 intervalTime = 2;</code>
         *
         * @param value The intervalTime to set.
         * @return This builder for chaining.
         */
        public TransDailyHRV.Builder setIntervalTime(int value) {

            intervalTime = value;
            // Same presence handling as setDate, using bit 0x2.
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * <code>int32 intervalTime = 2;</code>
         *
         * @return This builder for chaining.
         */
        public TransDailyHRV.Builder clearIntervalTime() {
            // Clears bit 0x2 along with the value, so buildPartial skips intervalTime.
            bitField0_ = (bitField0_ & ~0x00000002);
            intervalTime = 0;
            onChanged();
            return this;
        }

        /**
         * Field number 3, raw bytes.
         *
         * @param value The HRV list to set.
         * @return This builder for chaining.
         */
        public TransDailyHRV.Builder setHRVList(ByteString value) {
            // Null is refused here; an empty ByteString is the way to express "no data".
            if (value == null) {
                throw new NullPointerException();
            }
            hrvList = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * Field number 3, raw bytes.
         *
         * @return This builder for chaining.
         */
        public TransDailyHRV.Builder clearHRVList() {
            bitField0_ = (bitField0_ & ~0x00000004);
            // The default instance holds ByteString.EMPTY for this field, so this restores the
            // same empty value that a new builder starts with.
            hrvList = TransDailyHRV.getDefaultInstance().getHRVList();
            onChanged();
            return this;
        }
    }

}
