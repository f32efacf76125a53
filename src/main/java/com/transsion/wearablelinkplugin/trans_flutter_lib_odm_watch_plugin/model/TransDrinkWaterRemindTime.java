/*
 * Holds an immutable message of five int32 values: period, start hour and minute, end hour and
 * minute. The nested Builder is the only way to set values. PARSER reads bytes by running the
 * Builder's tag-switch mergeFrom, then buildPartial copies into the message only the fields whose
 * bits are set in bitField0_. Zero is the default and is never written, so a zero value and an
 * absent field look the same on the wire. Serialized size and hash code are computed once and
 * cached, which depends on the message never changing after it is built.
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
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * 喝水提醒时间
 * </pre>
 *
 * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDrinkWaterRemindTime}
 */
public final class TransDrinkWaterRemindTime extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDrinkWaterRemindTime)
        TransDrinkWaterRemindTimeOrBuilder {
    private static final long serialVersionUID = 0L;

    static {
        // Runs once at class load and checks the linked protobuf runtime against the version this
        // class declares, so an incompatible runtime fails class initialization instead of failing
        // at some later call.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 27,
                /* patch= */ 0,
                /* suffix= */ "",
                TransDrinkWaterRemindTime.class.getName());
    }

    // Use TransDrinkWaterRemindTime.newBuilder() to construct.
    private TransDrinkWaterRemindTime(GeneratedMessage.Builder<?> builder) {
        // Every field stays at its default of 0 here; Builder.buildPartial0 later copies in only
        // the values whose bits are set.
        super(builder);
    }

    /**
     * Used only to create DEFAULT_INSTANCE, whose five fields are all 0.
     */
    private TransDrinkWaterRemindTime() {
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor lives in a static field of DrinkWaterRemind; hashCode mixes it in, and
        // reflection-based calls use it.
        return DrinkWaterRemind.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDrinkWaterRemindTime_descriptor;
    }

    @Override
    public GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflection accessors for this class and its Builder on first use; the
        // Builder's own override returns the same shared table.
        return DrinkWaterRemind.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDrinkWaterRemindTime_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        TransDrinkWaterRemindTime.class, Builder.class);
    }

    public static TransDrinkWaterRemindTime getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // Calling toBuilder on DEFAULT_INSTANCE takes the short path and returns an empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TransDrinkWaterRemindTime prototype) {
        // Copies only the prototype's non-zero fields, because the typed mergeFrom skips zeros.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // The default instance holds nothing to copy, so merging is skipped for it.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            AbstractMessage.BuilderParent parent) {
        // A Builder created with a parent reports its changes to that parent through onChanged.
        return new Builder(parent);
    }

    public static TransDrinkWaterRemindTime parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        // All parseFrom overloads delegate to PARSER. Fields missing from the input read back as
        // 0, and unrecognised fields are kept as unknown fields.
        return PARSER.parseFrom(data);
    }

    public static TransDrinkWaterRemindTime parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransDrinkWaterRemindTime parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransDrinkWaterRemindTime parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransDrinkWaterRemindTime parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransDrinkWaterRemindTime parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransDrinkWaterRemindTime parseFrom(InputStream input)
            throws IOException {
        // parseWithIOException passes I/O failures from the stream through as IOException, rather
        // than as InvalidProtocolBufferException.
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static TransDrinkWaterRemindTime parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static TransDrinkWaterRemindTime parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes. If the stream is already
        // at its end, it returns null instead of throwing.
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static TransDrinkWaterRemindTime parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static TransDrinkWaterRemindTime parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static TransDrinkWaterRemindTime parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static com.google.protobuf.Parser<TransDrinkWaterRemindTime> parser() {
        return PARSER;
    }

    /**
     * The wire tag is (field number << 3) | wire type 0 for varints, so field 1 gives tag 8. The
     * Builder's mergeFrom switch matches on that value.
     */
    public static final int PERIOD_FIELD_NUMBER = 1;
    /**
     * Not final: Builder.buildPartial0 writes into it directly, and only before the message is
     * handed out.
     */
    private int period_ = 0;

    /**
     * int32 period = 1;
     *
     * @return The period.
     */
    @Override
    public int getPeriod() {
        return period_;
    }

    public static final int STARTHOUR_FIELD_NUMBER = 2;
    private int startHour_ = 0;

    /**
     * int32 startHour = 2;
     *
     * @return The startHour.
     */
    @Override
    public int getStartHour() {
        return startHour_;
    }

    public static final int STARTMINUTE_FIELD_NUMBER = 3;
    private int startMinute_ = 0;

    /**
     * int32 startMinute = 3;
     *
     * @return The startMinute.
     */
    @Override
    public int getStartMinute() {
        return startMinute_;
    }

    public static final int ENDHOUR_FIELD_NUMBER = 4;
    private int endHour_ = 0;

    /**
     * int32 endHour = 4;
     *
     * @return The endHour.
     */
    @Override
    public int getEndHour() {
        return endHour_;
    }

    public static final int ENDMINUTE_FIELD_NUMBER = 5;
    private int endMinute_ = 0;

    /**
     * int32 endMinute = 5;
     *
     * @return The endMinute.
     */
    @Override
    public int getEndMinute() {
        return endMinute_;
    }

    /**
     * Uses -1 for not yet computed, 0 for false and 1 for true. Nothing in this class ever stores
     * 0, so the check always ends up true.
     */
    private byte memoizedIsInitialized = -1;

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
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in field-number order, and any field equal to 0 is skipped. For
        // example, period = 30 writes tag byte 8 followed by varint 30, two bytes in total. A
        // negative int32 is sign-extended and takes ten bytes of varint.
        if (period_ != 0) {
            output.writeInt32(1, period_);
        }
        if (startHour_ != 0) {
            output.writeInt32(2, startHour_);
        }
        if (startMinute_ != 0) {
            output.writeInt32(3, startMinute_);
        }
        if (endHour_ != 0) {
            output.writeInt32(4, endHour_);
        }
        if (endMinute_ != 0) {
            output.writeInt32(5, endMinute_);
        }
        // Unknown fields kept from parsing are appended after the known ones, so bytes this class
        // does not recognise survive a round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1. The cached value stays valid because the fields never change
        // after build.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (period_ != 0) {
            // The computed size includes the tag. For example, startHour = 8 costs one tag byte
            // (16) plus one varint byte, which is 2.
            size += CodedOutputStream
                    .computeInt32Size(1, period_);
        }
        if (startHour_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(2, startHour_);
        }
        if (startMinute_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(3, startMinute_);
        }
        if (endHour_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(4, endHour_);
        }
        if (endMinute_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(5, endMinute_);
        }
        size += getUnknownFields().getSerializedSize();
        // Caches the size, which must match what writeTo emits byte for byte.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TransDrinkWaterRemindTime)) {
            // Any other kind of object is handed to the superclass comparison instead of returning
            // false right away.
            return super.equals(obj);
        }
        TransDrinkWaterRemindTime other = (TransDrinkWaterRemindTime) obj;

        if (getPeriod()
                != other.getPeriod()) return false;
        if (getStartHour()
                != other.getStartHour()) return false;
        if (getStartMinute()
                != other.getStartMinute()) return false;
        if (getEndHour()
                != other.getEndHour()) return false;
        if (getEndMinute()
                != other.getEndMinute()) return false;
        // Unknown fields count toward equality, so two messages with the same five values but
        // different unrecognised bytes are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A value of 0 means not yet computed. A hash that really works out to 0 is therefore
        // recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes in the descriptor, then each field number paired with its value, then the unknown
        // fields, using different prime multipliers at each step.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + PERIOD_FIELD_NUMBER;
        hash = (53 * hash) + getPeriod();
        hash = (37 * hash) + STARTHOUR_FIELD_NUMBER;
        hash = (53 * hash) + getStartHour();
        hash = (37 * hash) + STARTMINUTE_FIELD_NUMBER;
        hash = (53 * hash) + getStartMinute();
        hash = (37 * hash) + ENDHOUR_FIELD_NUMBER;
        hash = (53 * hash) + getEndHour();
        hash = (37 * hash) + ENDMINUTE_FIELD_NUMBER;
        hash = (53 * hash) + getEndMinute();
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    // @@protoc_insertion_point(class_scope:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDrinkWaterRemindTime)
    private static final TransDrinkWaterRemindTime DEFAULT_INSTANCE;

    static {
        // Shared all-zero instance. Builders compare against it by identity to skip needless work.
        DEFAULT_INSTANCE = new TransDrinkWaterRemindTime();
    }

    /**
     * The single parser that every static parseFrom routes through.
     */
    private static final com.google.protobuf.Parser<TransDrinkWaterRemindTime>
            PARSER = new AbstractParser<TransDrinkWaterRemindTime>() {
        @Override
        public TransDrinkWaterRemindTime parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Parsing fills a fresh Builder. On any failure, the values read so far are attached
            // to the exception as the unfinished message, so callers can still inspect them.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // A plain IOException from the input is wrapped, so this method only ever throws
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // Uses buildPartial rather than build, so no initialization check runs here.
            return builder.buildPartial();
        }
    };

    @Override
    public com.google.protobuf.Parser<TransDrinkWaterRemindTime> getParserForType() {
        return PARSER;
    }

    @Override
    public TransDrinkWaterRemindTime getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * <pre>
     * 喝水提醒时间
     * </pre>
     *
     * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDrinkWaterRemindTime}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDrinkWaterRemindTime)
            TransDrinkWaterRemindTimeOrBuilder {
        /**
         * The Builder resolves the same descriptor as the message class.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return DrinkWaterRemind.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDrinkWaterRemindTime_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return DrinkWaterRemind.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDrinkWaterRemindTime_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            TransDrinkWaterRemindTime.class, Builder.class);
        }

        // Construct using com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDrinkWaterRemindTime.newBuilder()
        private Builder() {

        }

        /**
         * The parent is notified through onChanged whenever this Builder is modified.
         */
        private Builder(
                AbstractMessage.BuilderParent parent) {
            super(parent);

        }

        @Override
        public Builder clear() {
            // Clears every bit in bitField0_ as well as the values, so the next buildPartial
            // copies nothing and yields an all-zero message.
            super.clear();
            bitField0_ = 0;
            period_ = 0;
            startHour_ = 0;
            startMinute_ = 0;
            endHour_ = 0;
            endMinute_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return DrinkWaterRemind.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDrinkWaterRemindTime_descriptor;
        }

        @Override
        public TransDrinkWaterRemindTime getDefaultInstanceForType() {
            return TransDrinkWaterRemindTime.getDefaultInstance();
        }

        @Override
        public TransDrinkWaterRemindTime build() {
            // isInitialized is always true for this type, so in practice build behaves like
            // buildPartial.
            TransDrinkWaterRemindTime result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public TransDrinkWaterRemindTime buildPartial() {
            // If no bit is set, the copy step is skipped entirely and the result keeps all fields
            // at 0.
            TransDrinkWaterRemindTime result = new TransDrinkWaterRemindTime(this);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // Marks the Builder as built, so a later change notifies its parent again.
            onBuilt();
            return result;
        }

        private void buildPartial0(TransDrinkWaterRemindTime result) {
            // Bit layout: 0x01 is period, 0x02 startHour, 0x04 startMinute, 0x08 endHour, 0x10
            // endMinute. For example, after setStartHour(8) and setEndHour(22), bitField0_ is 0x0A
            // and only those two values are copied.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.period_ = period_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.startHour_ = startHour_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.startMinute_ = startMinute_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.endHour_ = endHour_;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.endMinute_ = endMinute_;
            }
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A message of this same type takes the typed path below. Any other Message is merged
            // field by field through the superclass, using reflection.
            if (other instanceof TransDrinkWaterRemindTime) {
                return mergeFrom((TransDrinkWaterRemindTime) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(TransDrinkWaterRemindTime other) {
            // Only non-zero values are taken, so a merge can never reset a field to 0. A Builder
            // holding period 30, merged with a message whose period is 0, keeps 30.
            if (other == TransDrinkWaterRemindTime.getDefaultInstance()) return this;
            if (other.getPeriod() != 0) {
                setPeriod(other.getPeriod());
            }
            if (other.getStartHour() != 0) {
                setStartHour(other.getStartHour());
            }
            if (other.getStartMinute() != 0) {
                setStartMinute(other.getStartMinute());
            }
            if (other.getEndHour() != 0) {
                setEndHour(other.getEndHour());
            }
            if (other.getEndMinute() != 0) {
                setEndMinute(other.getEndMinute());
            }
            // Unknown fields from the other message are merged in as well, and the parent is then
            // notified once.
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
            // A null registry is rejected up front, even though none of these fields are
            // extensions.
            if (extensionRegistry == null) {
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
                        // Tag 8 means field 1 as a varint. If the field appears more than once,
                        // the last value read wins, and its bit is set so buildPartial0 copies it.
                        case 8: {
                            period_ = input.readInt32();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 8
                        // Tag 16 means field 2 as a varint. Values are not range-checked, so any
                        // int32 is accepted.
                        case 16: {
                            startHour_ = input.readInt32();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 16
                        case 24: {
                            startMinute_ = input.readInt32();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 24
                        case 32: {
                            endHour_ = input.readInt32();
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 32
                        case 40: {
                            endMinute_ = input.readInt32();
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 40
                        // Any other tag is stored as an unknown field. This includes a known field
                        // number with the wrong wire type, such as field 1 arriving as tag 10.
                        // parseUnknownField returns false only for an end-group tag, which stops
                        // the loop.
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // If the parse error was caused by an I/O failure, the underlying IOException is
                // rethrown in its place.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so a parent still learns about the fields that
                // were set before the error.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Records which fields were explicitly set, one bit per field, using the layout given in
         * buildPartial0.
         */
        private int bitField0_;

        private int period_;

        /**
         * int32 period = 1;
         *
         * @return The period.
         */
        @Override
        public int getPeriod() {
            return period_;
        }

        /**
         * int32 period = 1;
         *
         * @param value The period to set.
         * @return This builder for chaining.
         */
        public Builder setPeriod(int value) {

            // Any int is accepted without checks. setPeriod(0) still sets the bit, but the built
            // message will not serialize the zero.
            period_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * int32 period = 1;
         *
         * @return This builder for chaining.
         */
        public Builder clearPeriod() {
            // Clears the bit along with the value, so buildPartial leaves the message's period at
            // its default of 0.
            bitField0_ = (bitField0_ & ~0x00000001);
            period_ = 0;
            onChanged();
            return this;
        }

        private int startHour_;

        /**
         * int32 startHour = 2;
         *
         * @return The startHour.
         */
        @Override
        public int getStartHour() {
            return startHour_;
        }

        /**
         * int32 startHour = 2;
         *
         * @param value The startHour to set.
         * @return This builder for chaining.
         */
        public Builder setStartHour(int value) {

            // Sets bit 0x02, which buildPartial0 checks before copying startHour.
            startHour_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * int32 startHour = 2;
         *
         * @return This builder for chaining.
         */
        public Builder clearStartHour() {
            // Clears bit 0x02 and zeroes the value.
            bitField0_ = (bitField0_ & ~0x00000002);
            startHour_ = 0;
            onChanged();
            return this;
        }

        private int startMinute_;

        /**
         * int32 startMinute = 3;
         *
         * @return The startMinute.
         */
        @Override
        public int getStartMinute() {
            return startMinute_;
        }

        /**
         * int32 startMinute = 3;
         *
         * @param value The startMinute to set.
         * @return This builder for chaining.
         */
        public Builder setStartMinute(int value) {

            // Sets bit 0x04, which buildPartial0 checks before copying startMinute.
            startMinute_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * int32 startMinute = 3;
         *
         * @return This builder for chaining.
         */
        public Builder clearStartMinute() {
            // Clears bit 0x04 and zeroes the value.
            bitField0_ = (bitField0_ & ~0x00000004);
            startMinute_ = 0;
            onChanged();
            return this;
        }

        private int endHour_;

        /**
         * int32 endHour = 4;
         *
         * @return The endHour.
         */
        @Override
        public int getEndHour() {
            return endHour_;
        }

        /**
         * int32 endHour = 4;
         *
         * @param value The endHour to set.
         * @return This builder for chaining.
         */
        public Builder setEndHour(int value) {

            // Sets bit 0x08, which buildPartial0 checks before copying endHour.
            endHour_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * int32 endHour = 4;
         *
         * @return This builder for chaining.
         */
        public Builder clearEndHour() {
            // Clears bit 0x08 and zeroes the value.
            bitField0_ = (bitField0_ & ~0x00000008);
            endHour_ = 0;
            onChanged();
            return this;
        }

        private int endMinute_;

        /**
         * int32 endMinute = 5;
         *
         * @return The endMinute.
         */
        @Override
        public int getEndMinute() {
            return endMinute_;
        }

        /**
         * int32 endMinute = 5;
         *
         * @param value The endMinute to set.
         * @return This builder for chaining.
         */
        public Builder setEndMinute(int value) {

            // Sets bit 0x10, the highest bit used in bitField0_, which buildPartial0 checks before
            // copying endMinute.
            endMinute_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * int32 endMinute = 5;
         *
         * @return This builder for chaining.
         */
        public Builder clearEndMinute() {
            // Clears bit 0x10 and zeroes the value, after which endMinute is neither copied by
            // buildPartial nor written by writeTo.
            bitField0_ = (bitField0_ & ~0x00000010);
            endMinute_ = 0;
            onChanged();
            return this;
        }
    }

    // @@protoc_insertion_point(builder_scope:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDrinkWaterRemindTime)
}
