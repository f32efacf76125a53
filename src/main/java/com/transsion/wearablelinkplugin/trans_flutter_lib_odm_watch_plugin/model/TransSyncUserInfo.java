/*
 * Holds a user's weight, height, gender and age as an immutable protobuf message, with a mutable
 * Builder as the only way to set values. Incoming bytes go through PARSER into Builder.mergeFrom,
 * which reads wire tags into builder fields and flags each one in bitField0_. buildPartial then
 * copies the flagged fields into a new message. writeTo and getSerializedSize emit only
 * non-default fields, followed by any unknown fields kept from parsing. The static block must run
 * first, because newBuilder, toBuilder and the merge short-circuit all compare against or start
 * from DEFAULT_INSTANCE. Size and hash are cached on the message because its fields never change
 * after build.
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
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code TransSyncUserInfo}
 */
public final class TransSyncUserInfo extends GeneratedMessage
    implements
    TransSyncUserInfoOrBuilder {
    /**
     * Shared all-default message; newBuilder starts from it, toBuilder returns an empty Builder
     * for it, and mergeFrom(TransSyncUserInfo) treats it as a no-op by identity.
     */
    private static final TransSyncUserInfo DEFAULT_INSTANCE;
    /**
     * Single parser that every parseFrom and parseDelimitedFrom overload delegates to.
     */
    private static final Parser<TransSyncUserInfo> PARSER;
    /**
     * These numbers match the field numbers encoded in the wire tags read by Builder.mergeFrom and
     * are also mixed into hashCode.
     */
    public static final int WEIGHT_FIELD_NUMBER = 1;
    public static final int HEIGHT_FIELD_NUMBER = 2;
    public static final int GENDER_FIELD_NUMBER = 3;
    public static final int AGE_FIELD_NUMBER = 4;
    private static final long serialVersionUID = 0L;

    static {
        // Checks that the protobuf runtime on the classpath is compatible with this class and
        // throws during class loading if it is not, so no instance is ever created against a
        // mismatched runtime.
        RuntimeVersion.validateProtobufGencodeVersion(
            RuntimeVersion.RuntimeDomain.PUBLIC,
            /* major= */ 4,
            /* minor= */ 27,
            /* patch= */ 0,
            /* suffix= */ "",
            TransSyncUserInfo.class.getName());
        // Built through the no-arg constructor, so every field keeps its zero default.
        DEFAULT_INSTANCE = new TransSyncUserInfo();
        PARSER =
            new AbstractParser<TransSyncUserInfo>() {
                // Parses into a fresh builder; on any failure it attaches whatever was read so far
                // to the thrown exception, so callers can inspect the partial message.
                public TransSyncUserInfo parsePartialFrom(CodedInputStream input,
                                                          ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                    Builder builder = TransSyncUserInfo.newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // Rethrows the parse error itself, with the partial message attached.
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        // Missing required fields are reported as a protocol error; this message
                        // has none, because isInitialized always returns true.
                        throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        // Plain I/O failures are wrapped so that this method only ever throws
                        // InvalidProtocolBufferException.
                        throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                    }
                    // buildPartial skips the initialization check, which cannot fail here anyway.
                    return builder.buildPartial();
                }
            };
    }

    /**
     * These four fields are assigned only by Builder.buildPartial0 and stay fixed after that,
     * which is what makes the cached size and hash valid.
     */
    private double weight_ = 0.0D;
    private int height_ = 0;
    private int gender_ = 0;
    private int age_ = 0;
    /**
     * Caches isInitialized: -1 not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;

    // Use TransSyncUserInfo.newBuilder() to construct.
    private TransSyncUserInfo(GeneratedMessage.Builder<?> builder) {
        // The base constructor takes the builder's unknown fields, so they survive into the built
        // message.
        super(builder);
    }

    private TransSyncUserInfo() {
    }

    public static TransSyncUserInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return SyncInfo.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSyncUserInfo_descriptor;
    }

    public static Parser<TransSyncUserInfo> parser() {
        return PARSER;
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance returns an empty Builder, so no field bits start out
        // set.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TransSyncUserInfo prototype) {
        // Copies only the prototype's non-zero fields and its unknown fields into the new builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static TransSyncUserInfo parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransSyncUserInfo parseFrom(ByteBuffer data,
                                              ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransSyncUserInfo parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransSyncUserInfo parseFrom(
        ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransSyncUserInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransSyncUserInfo parseFrom(
        byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransSyncUserInfo parseFrom(InputStream input) throws IOException {
        // The InputStream and CodedInputStream overloads report stream failures as IOException
        // rather than wrapping them.
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static TransSyncUserInfo parseFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static TransSyncUserInfo parseDelimitedFrom(InputStream input)
        throws IOException {
        // Reads a varint length prefix, then exactly that many bytes; it returns null when the
        // stream is already at its end.
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static TransSyncUserInfo parseDelimitedFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(
            PARSER, input, extensionRegistry);
    }

    public static TransSyncUserInfo parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static TransSyncUserInfo parseFrom(
        CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
        // A builder made with a parent reports changes to that parent through onChanged.
        return new Builder(parent);
    }

    @Override
    public TransSyncUserInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<TransSyncUserInfo> getParserForType() {
        return PARSER;
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a bare Builder; any other message
        // is merged in field by field.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to this class and its Builder the first time they
        // are needed, so descriptor-based access works.
        return SyncInfo.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSyncUserInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                TransSyncUserInfo.class, Builder.class);
    }

    /**
     * Protobuf type {@code TransSyncUserInfo}
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements
        TransSyncUserInfoOrBuilder {
        /**
         * Records which fields were set: 0x1 weight, 0x2 height, 0x4 gender, 0x8 age. Setters and
         * parsing set bits, clear methods reset them, and buildPartial0 reads them.
         */
        private int bitField0_;

        private double weight_;

        private int height_;

        private int gender_ = 0;

        private int age_;

        // Construct using TransSyncUserInfo.newBuilder()
        private Builder() {
        }

        // Construct using TransSyncUserInfo.newBuilderForType(BuilderParent)
        private Builder(AbstractMessage.BuilderParent parent) {
            super(parent);
        }

        @Override
        public GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return SyncInfo.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSyncUserInfo_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    TransSyncUserInfo.class, Builder.class);
        }

        @Override
        public Builder clear() {
            // Resets the base builder state, then every bit and field, so a cleared builder builds
            // a message equal to the default instance.
            super.clear();
            bitField0_ = 0;
            weight_ = 0.0D;
            height_ = 0;
            gender_ = 0;
            age_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return SyncInfo.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransSyncUserInfo_descriptor;
        }

        @Override
        public TransSyncUserInfo getDefaultInstanceForType() {
            return TransSyncUserInfo.getDefaultInstance();
        }

        @Override
        public TransSyncUserInfo build() {
            TransSyncUserInfo result = buildPartial();
            // Always passes, because isInitialized returns true; it is kept to honor the build
            // contract.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public TransSyncUserInfo buildPartial() {
            TransSyncUserInfo result = new TransSyncUserInfo(this);
            // When no bit is set, the copy is skipped and the result keeps all zero defaults.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartial0(TransSyncUserInfo result) {
            // Copies only the flagged fields. For example, after setHeight(170) alone bitField0_
            // is 0x2, so the result has height 170 and weight, gender and age stay 0.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.weight_ = weight_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.height_ = height_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.gender_ = gender_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.age_ = age_;
            }
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Same-type messages take the typed fast path; any other Message goes through the
            // reflective merge in the base class.
            if (other instanceof TransSyncUserInfo) {
                return mergeFrom((TransSyncUserInfo) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(TransSyncUserInfo other) {
            // Identity check: the default instance holds only zeros, so merging it would change
            // nothing.
            if (other == TransSyncUserInfo.getDefaultInstance()) {
                return this;
            }
            // Only non-zero values overwrite this builder. If this builder has weight 70.0 and
            // other has 0.0, weight stays 70.0. Because -0.0 == 0D is true, a negative zero is not
            // copied either.
            if (other.getWeight() != 0D) {
                setWeight(other.getWeight());
            }
            if (other.getHeight() != 0) {
                setHeight(other.getHeight());
            }
            // Reads gender_ directly, so a raw number not known to Gender is still carried over.
            if (other.gender_ != 0) {
                setGenderValue(other.getGenderValue());
            }
            if (other.getAge() != 0) {
                setAge(other.getAge());
            }
            // Unknown fields from other are merged in, so data from unrecognized tags is kept.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
            // The registry must be non-null even though this message declares no extensions.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input, which ends the loop through case
                    // 0.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 9 is field 1 (1 << 3 = 8) with wire type 1, a fixed 64-bit value,
                        // which is how a double is encoded.
                        case 9: {
                            weight_ = input.readDouble();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 9
                        // Tag 16 is field 2 (2 << 3) with wire type 0, a varint.
                        case 16: {
                            height_ = input.readInt32();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 16
                        case 24: {
                            // Tag 24 is field 3 as a varint; readEnum keeps the raw number even if
                            // Gender has no constant for it.
                            gender_ = input.readEnum();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 24
                        // Tag 32 is field 4 as a varint.
                        case 32: {
                            age_ = input.readInt32();
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 32
                        default: {
                            // Unrecognized tags are stored as unknown fields; false means an
                            // end-group tag was read, which also ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // Protocol errors that wrap an I/O failure are rethrown as the underlying
                // IOException.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so a parent builder still learns of any fields
                // already merged.
                onChanged();
            } // finally
            return this;
        }

        /**
         * <code>double weight = 1;</code>
         * @return The weight.
         */
        @Override
        public double getWeight() {
            return weight_;
        }

        /**
         * <code>double weight = 1;</code>
         * @param value The weight to set.
         * @return This builder for chaining.
         */
        public Builder setWeight(double value) {

            // Setting 0 still sets the bit; buildPartial0 then copies 0, which matches the default
            // anyway.
            weight_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>double weight = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearWeight() {
            bitField0_ &= ~0x00000001;
            weight_ = 0.0D;
            onChanged();
            return this;
        }

        /**
         * <code>int32 height = 2;</code>
         * @return The height.
         */
        @Override
        public int getHeight() {
            return height_;
        }

        /**
         * <code>int32 height = 2;</code>
         * @param value The height to set.
         * @return This builder for chaining.
         */
        public Builder setHeight(int value) {

            height_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>int32 height = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearHeight() {
            bitField0_ &= ~0x00000002;
            height_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>Gender gender = 3;</code>
         * @return The enum numeric value on the wire for gender.
         */
        @Override
        public int getGenderValue() {
            return gender_;
        }

        /**
         * <code>Gender gender = 3;</code>
         * @param value The enum numeric value on the wire for gender to set.
         * @return This builder for chaining.
         */
        public Builder setGenderValue(int value) {
            // Accepts any int without checking it against Gender; getGender later maps unknown
            // numbers to UNRECOGNIZED.
            gender_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>Gender gender = 3;</code>
         * @return The gender.
         */
        @Override
        public Gender getGender() {
            // forNumber returns null for numbers with no constant, so callers get UNRECOGNIZED
            // instead of null.
            Gender result = Gender.forNumber(gender_);
            return result == null ? Gender.UNRECOGNIZED : result;
        }

        /**
         * <code>Gender gender = 3;</code>
         * @param value The gender to set.
         * @return This builder for chaining.
         */
        public Builder setGender(Gender value) {
            // Null is rejected because it has no wire number to store.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            gender_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>Gender gender = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearGender() {
            // Resets the bit and the stored number to 0.
            bitField0_ &= ~0x00000004;
            gender_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>int32 age = 4;</code>
         * @return The age.
         */
        @Override
        public int getAge() {
            return age_;
        }

        /**
         * <code>int32 age = 4;</code>
         * @param value The age to set.
         * @return This builder for chaining.
         */
        public Builder setAge(int value) {

            age_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>int32 age = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearAge() {
            bitField0_ &= ~0x00000008;
            age_ = 0;
            onChanged();
            return this;
        }
    }

    /**
     * <code>double weight = 1;</code>
     * @return The weight.
     */
    @Override
    public double getWeight() {
        return weight_;
    }

    /**
     * <code>int32 height = 2;</code>
     * @return The height.
     */
    @Override
    public int getHeight() {
        return height_;
    }

    /**
     * <code>Gender gender = 3;</code>
     * @return The enum numeric value on the wire for gender.
     */
    @Override
    public int getGenderValue() {
        return gender_;
    }

    /**
     * <code>Gender gender = 3;</code>
     * @return The gender.
     */
    @Override
    public Gender getGender() {
        // Same mapping as the builder: an unknown stored number yields UNRECOGNIZED, while
        // getGenderValue still returns the raw number.
        Gender result = Gender.forNumber(gender_);
        return result == null ? Gender.UNRECOGNIZED : result;
    }

    /**
     * <code>int32 age = 4;</code>
     * @return The age.
     */
    @Override
    public int getAge() {
        return age_;
    }

    @Override
    public final boolean isInitialized() {
        // There are no required fields, so the first call stores 1 and every later call returns
        // true from the cache.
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
        // Compares raw bits, so +0.0 is skipped but -0.0 (sign bit set) is written.
        if (Double.doubleToRawLongBits(weight_) != 0) {
            output.writeDouble(1, weight_);
        }
        if (height_ != 0) {
            output.writeInt32(2, height_);
        }
        // Gender is omitted when it equals the number of Gender.SECRET and written otherwise,
        // including unrecognized numbers.
        if (gender_ != Gender.SECRET.getNumber()) {
            output.writeEnum(3, gender_);
        }
        if (age_ != 0) {
            output.writeInt32(4, age_);
        }
        // Unknown fields are written after the known ones, so data from unrecognized tags is
        // preserved.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until it is first computed; the cached value stays correct because
        // the fields never change.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Uses the same skip rules as writeTo, so the computed size matches the bytes actually
        // written.
        if (Double.doubleToRawLongBits(weight_) != 0) {
            size += CodedOutputStream
                .computeDoubleSize(1, weight_);
        }
        if (height_ != 0) {
            size += CodedOutputStream
                .computeInt32Size(2, height_);
        }
        if (gender_ != Gender.SECRET.getNumber()) {
            size += CodedOutputStream
                .computeEnumSize(3, gender_);
        }
        if (age_ != 0) {
            size += CodedOutputStream
                .computeInt32Size(4, age_);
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
        // Other types fall back to the base class comparison.
        if (!(obj instanceof TransSyncUserInfo)) {
            return super.equals(obj);
        }
        TransSyncUserInfo other = (TransSyncUserInfo) obj;

        // doubleToLongBits makes NaN equal to NaN and makes 0.0 differ from -0.0, unlike ==.
        if (Double.doubleToLongBits(getWeight())
            != Double.doubleToLongBits(
            other.getWeight())) {
            return false;
        }
        if (getHeight()
            != other.getHeight()) {
            return false;
        }
        // Compares raw gender numbers, so two different unrecognized values are not treated as
        // equal.
        if (gender_ != other.gender_) {
            return false;
        }
        if (getAge()
            != other.getAge()) {
            return false;
        }
        // Messages that match on all four fields still differ if their unknown fields differ.
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed; a hash that really comes out as 0 is recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes in the descriptor, then each field number paired with its value, then the unknown
        // fields. All four fields are always included, so zero values affect the result too.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + WEIGHT_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
            Double.doubleToLongBits(getWeight()));
        hash = (37 * hash) + HEIGHT_FIELD_NUMBER;
        hash = (53 * hash) + getHeight();
        hash = (37 * hash) + GENDER_FIELD_NUMBER;
        hash = (53 * hash) + gender_;
        hash = (37 * hash) + AGE_FIELD_NUMBER;
        hash = (53 * hash) + getAge();
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

}
