/*
 * Immutable protobuf message holding one weather record: a city string, three signed temperatures
 * and a weather enum number. It comes with a Builder and a shared PARSER. Data enters through
 * Builder setters or through PARSER, which feeds a fresh Builder via mergeFrom(CodedInputStream)
 * and then buildPartial. The Builder's bitField0_ marks which fields were set, and only those are
 * copied into the new message. writeTo and getSerializedSize apply the same skip-the-default
 * rules, so the size matches the bytes written. DEFAULT_INSTANCE is the empty message and the
 * starting point of newBuilder.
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
 * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo}
 */
public final class TransWeatherInfo extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo)
        TransWeatherInfoOrBuilder {
private static final long serialVersionUID = 0L;
    static {
        // Runs when the class loads and throws if the protobuf runtime library does not match the
        // version this class requires, so a mismatch fails at first use rather than during
        // parsing.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 0, "",
                TransWeatherInfo.class.getName());
    }
    // Use TransWeatherInfo.newBuilder() to construct.
    private TransWeatherInfo(GeneratedMessage.Builder<?> builder) {
        // Java field initializers run after this super call, so every field first takes its
        // default; buildPartial0 then overwrites only the fields the builder marked as set.
        super(builder);
    }
    /**
     * Used only to create DEFAULT_INSTANCE, so every field of that instance stays at its default.
     */
    private TransWeatherInfo() {
        city_ = "";
        weatherId_ = 0;
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The schema descriptor is owned by the Weather class; reflective protobuf APIs read this
        // message's field names and numbers from it.
        return Weather.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransWeatherInfo_descriptor;
    }

    @Override
    public GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflective accessors to this class and its Builder on first use; later calls
        // return the table already bound.
        return Weather.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransWeatherInfo_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        TransWeatherInfo.class, TransWeatherInfo.Builder.class);
    }

    public static final int CITY_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString. Each getter converts to the form it needs and
     * caches that form back here, and volatile makes the replacement visible to other threads
     * reading the same message.
     */
    @SuppressWarnings("serial")
    private volatile Object city_ = "";
    /**
     * <code>string city = 1;</code>
     * @return The city.
     */
    @Override
    public String getCity() {
        // Reads the field once into a local, so the instanceof check and the cast below always see
        // the same object even if another thread swaps the cached form.
        Object ref = city_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            // Parsed text arrives as a ByteString; it is decoded once and cached, so later getCity
            // calls return the stored String without decoding again.
            String s = bs.toStringUtf8();
            city_ = s;
            return s;
        }
    }
    /**
     * <code>string city = 1;</code>
     * @return The bytes for city.
     */
    @Override
    public ByteString
    getCityBytes() {
        Object ref = city_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            // Caches the UTF-8 encoding, so repeated calls and serialization reuse the same bytes
            // instead of encoding the String each time.
            city_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int TEMP_FIELD_NUMBER = 2;
    /**
     * Sent as sint32 (zigzag), so small negative values stay short: -5 zigzags to 9 and takes 2
     * bytes with its tag, while plain int32 would spend 10 bytes on a negative value alone.
     */
    private int temp_ = 0;
    /**
     * <code>sint32 temp = 2;</code>
     * @return The temp.
     */
    @Override
    public int getTemp() {
        return temp_;
    }

    public static final int WEATHERID_FIELD_NUMBER = 3;
    /**
     * Stores the raw enum number rather than a TransWeatherId constant, so a number this enum does
     * not define survives parsing and is written back unchanged.
     */
    private int weatherId_ = 0;
    /**
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherId weatherId = 3;</code>
     * @return The enum numeric value on the wire for weatherId.
     */
    @Override public int getWeatherIdValue() {
        return weatherId_;
    }
    /**
     * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherId weatherId = 3;</code>
     * @return The weatherId.
     */
    @Override
    public TransWeatherId getWeatherId() {
        TransWeatherId result = TransWeatherId.forNumber(weatherId_);
        // A number with no matching constant maps to UNRECOGNIZED instead of null;
        // getWeatherIdValue still gives the raw number.
        return result == null ? TransWeatherId.UNRECOGNIZED : result;
    }

    public static final int LOWTEMPERATURE_FIELD_NUMBER = 4;
    private int lowTemperature_ = 0;
    /**
     * <code>sint32 lowTemperature = 4;</code>
     * @return The lowTemperature.
     */
    @Override
    public int getLowTemperature() {
        return lowTemperature_;
    }

    public static final int HIGHTEMPERATURE_FIELD_NUMBER = 5;
    private int highTemperature_ = 0;
    /**
     * <code>sint32 highTemperature = 5;</code>
     * @return The highTemperature.
     */
    @Override
    public int getHighTemperature() {
        return highTemperature_;
    }

    /**
     * Cache of the initialization check: -1 means not yet checked, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // This message has no required fields, so the first check records true and every later
        // call returns at once.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field-number order, and each one is skipped while it
        // holds its default. With only temp = -5 set, the output is tag byte 16 followed by zigzag
        // value 9.
        if (!GeneratedMessage.isStringEmpty(city_)) {
            GeneratedMessage.writeString(output, 1, city_);
        }
        if (temp_ != 0) {
            output.writeSInt32(2, temp_);
        }
        // A weatherId equal to WEATHER_ICON_UNKNOWN's number is not written, so on the wire that
        // value cannot be told apart from an unset field.
        if (weatherId_ != TransWeatherId.WEATHER_ICON_UNKNOWN.getNumber()) {
            output.writeEnum(3, weatherId_);
        }
        if (lowTemperature_ != 0) {
            output.writeSInt32(4, lowTemperature_);
        }
        if (highTemperature_ != 0) {
            output.writeSInt32(5, highTemperature_);
        }
        // Unknown fields kept from parsing are written last, so re-serializing a parsed message
        // keeps data this schema does not describe.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. The message never changes after it is built, so the cached
        // total stays valid.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Each condition must match writeTo exactly. If one side skipped a field that the other
        // wrote, a length prefix taken from this size would not match the bytes that follow.
        if (!GeneratedMessage.isStringEmpty(city_)) {
            size += GeneratedMessage.computeStringSize(1, city_);
        }
        if (temp_ != 0) {
            size += CodedOutputStream.computeSInt32Size(2, temp_);
        }
        if (weatherId_ != TransWeatherId.WEATHER_ICON_UNKNOWN.getNumber()) {
            size += CodedOutputStream.computeEnumSize(3, weatherId_);
        }
        if (lowTemperature_ != 0) {
            size += CodedOutputStream.computeSInt32Size(4, lowTemperature_);
        }
        if (highTemperature_ != 0) {
            size += CodedOutputStream.computeSInt32Size(5, highTemperature_);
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
        if (!(obj instanceof TransWeatherInfo)) {
            // Objects of any other type fall back to the superclass comparison.
            return super.equals(obj);
        }
        TransWeatherInfo other = (TransWeatherInfo) obj;

        // Compares the decoded strings, so a message holding a String and one holding a ByteString
        // with the same text are equal.
        if (!getCity()
                .equals(other.getCity())) return false;
        if (getTemp()
                != other.getTemp()) return false;
        // Compares raw numbers, so two different unrecognized numbers stay unequal even though
        // both report UNRECOGNIZED.
        if (weatherId_ != other.weatherId_) return false;
        if (getLowTemperature()
                != other.getLowTemperature()) return false;
        if (getHighTemperature()
                != other.getHighTemperature()) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed. A hash that really works out to 0 is simply recomputed on
        // each call, with the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Each field adds its field number and then its value, using different multipliers. The
        // inputs are the same ones equals compares, so equal messages always get equal hashes.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + CITY_FIELD_NUMBER;
        hash = (53 * hash) + getCity().hashCode();
        hash = (37 * hash) + TEMP_FIELD_NUMBER;
        hash = (53 * hash) + getTemp();
        hash = (37 * hash) + WEATHERID_FIELD_NUMBER;
        hash = (53 * hash) + weatherId_;
        hash = (37 * hash) + LOWTEMPERATURE_FIELD_NUMBER;
        hash = (53 * hash) + getLowTemperature();
        hash = (37 * hash) + HIGHTEMPERATURE_FIELD_NUMBER;
        hash = (53 * hash) + getHighTemperature();
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static TransWeatherInfo parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // The ByteBuffer, ByteString and byte[] overloads all delegate to PARSER. On malformed
        // input PARSER throws InvalidProtocolBufferException with the fields read so far attached.
        return PARSER.parseFrom(data);
    }
    public static TransWeatherInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TransWeatherInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static TransWeatherInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TransWeatherInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static TransWeatherInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TransWeatherInfo parseFrom(InputStream input)
            throws IOException {
        // The stream variants go through parseWithIOException, so read failures from the stream
        // reach the caller as IOException.
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }
    public static TransWeatherInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static TransWeatherInfo parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // share one stream; it returns null when the stream is already at its end.
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static TransWeatherInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static TransWeatherInfo parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }
    public static TransWeatherInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder returns a bare Builder, so every new builder starts with all
        // fields at their defaults.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(TransWeatherInfo prototype) {
        // Starts empty and merges the prototype, so only the prototype's non-default fields are
        // copied.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so it skips the mergeFrom pass and returns a
        // bare Builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            AbstractMessage.BuilderParent parent) {
        // The parent builder is notified through onChanged, so an enclosing message builder sees
        // edits made through this nested one.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo)
            TransWeatherInfoOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Weather.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransWeatherInfo_descriptor;
        }

        @Override
        public GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Weather.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransWeatherInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            TransWeatherInfo.class, Builder.class);
        }

        // Construct using com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo.newBuilder()
        private Builder() {

        }

        private Builder(
                AbstractMessage.BuilderParent parent) {
            super(parent);

        }
        @Override
        public Builder clear() {
            super.clear();
            // Clears the set-markers together with the values, so building right after clear
            // copies nothing and yields defaults.
            bitField0_ = 0;
            city_ = "";
            temp_ = 0;
            weatherId_ = 0;
            lowTemperature_ = 0;
            highTemperature_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Weather.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransWeatherInfo_descriptor;
        }

        @Override
        public TransWeatherInfo getDefaultInstanceForType() {
            return TransWeatherInfo.getDefaultInstance();
        }

        @Override
        public TransWeatherInfo build() {
            TransWeatherInfo result = buildPartial();
            // The message has no required fields and isInitialized always returns true, so this
            // exception is not raised for this type.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public TransWeatherInfo buildPartial() {
            TransWeatherInfo result = new TransWeatherInfo(this);
            // If no field was touched, the copy step is skipped and the result keeps the defaults
            // from its field initializers.
            if (bitField0_ != 0) { buildPartial0(result); }
            onBuilt();
            return result;
        }

        private void buildPartial0(TransWeatherInfo result) {
            // Each bit gates one field: 0x01 city, 0x02 temp, 0x04 weatherId, 0x08 lowTemperature
            // and 0x10 highTemperature. After only setCity and setTemp, bitField0_ is 0x03 and
            // just those two are copied.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.city_ = city_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.temp_ = temp_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.weatherId_ = weatherId_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.lowTemperature_ = lowTemperature_;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.highTemperature_ = highTemperature_;
            }
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A TransWeatherInfo takes the typed path below; any other message type goes through
            // the superclass's reflective merge.
            if (other instanceof TransWeatherInfo) {
                return mergeFrom((TransWeatherInfo)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(TransWeatherInfo other) {
            // Merging the default instance would change nothing, so it returns at once.
            if (other == TransWeatherInfo.getDefaultInstance()) return this;
            // Only non-default values overwrite, so a merge can never reset a field to zero or
            // empty. Merging temp 0 into a builder holding 20 leaves 20, while merging -3 sets -3.
            if (!other.getCity().isEmpty()) {
                // Copies the other message's stored city object directly; the getCity call just
                // above has already cached it there as a String.
                city_ = other.city_;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            if (other.getTemp() != 0) {
                setTemp(other.getTemp());
            }
            if (other.weatherId_ != 0) {
                setWeatherIdValue(other.getWeatherIdValue());
            }
            if (other.getLowTemperature() != 0) {
                setLowTemperature(other.getLowTemperature());
            }
            if (other.getHighTemperature() != 0) {
                setHighTemperature(other.getHighTemperature());
            }
            // Unknown fields are merged too, so data kept from the other message's parse is not
            // lost.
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
            // The null registry is rejected up front, before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is (field number << 3) | wire type: 10 is field 1 length-delimited,
                    // and 16, 24, 32 and 40 are fields 2 to 5 as varints. A tag of 0 means end of
                    // input. A field that appears twice keeps its last value.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Text that is not valid UTF-8 is rejected with
                            // InvalidProtocolBufferException instead of being stored.
                            city_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        case 16: {
                            temp_ = input.readSInt32();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 16
                        case 24: {
                            // readEnum returns the raw number without checking it against
                            // TransWeatherId, so unrecognized numbers are kept and round-trip
                            // unchanged.
                            weatherId_ = input.readEnum();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 24
                        case 32: {
                            lowTemperature_ = input.readSInt32();
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 32
                        case 40: {
                            highTemperature_ = input.readSInt32();
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 40
                        default: {
                            // Tags not listed above are stored in the builder's unknown-field set.
                            // parseUnknownField returns false only for an end-group tag, which
                            // ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // If the protobuf exception only wraps an I/O failure, the underlying IOException
                // is thrown instead.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so a parent builder still learns that fields were
                // written before the error.
                onChanged();
            } // finally
            return this;
        }
        /**
         * One bit per field, set by setters and parsing and cleared by the clear methods.
         * buildPartial0 copies only the marked fields.
         */
        private int bitField0_;

        /**
         * Holds either a String or a ByteString, like the message's field; the getters below
         * convert and cache in the same way.
         */
        private Object city_ = "";
        /**
         * <code>string city = 1;</code>
         * @return The city.
         */
        public String getCity() {
            Object ref = city_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                city_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string city = 1;</code>
         * @return The bytes for city.
         */
        public ByteString
        getCityBytes() {
            Object ref = city_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                city_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string city = 1;</code>
         * @param value The city to set.
         * @return This builder for chaining.
         */
        public Builder setCity(
                String value) {
            // A null value is rejected. An empty string is accepted and marks the field as set,
            // although writeTo still skips it as the default.
            if (value == null) { throw new NullPointerException(); }
            city_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * <code>string city = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearCity() {
            // Resets to the default instance's city and drops the marker, so buildPartial0 leaves
            // the result's own default in place.
            city_ = getDefaultInstance().getCity();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }
        /**
         * <code>string city = 1;</code>
         * @param value The bytes for city to set.
         * @return This builder for chaining.
         */
        public Builder setCityBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Bytes that are not valid UTF-8 are rejected before being stored, so getCity can
            // always decode the value later.
            checkByteStringIsUtf8(value);
            city_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        private int temp_ ;
        /**
         * <code>sint32 temp = 2;</code>
         * @return The temp.
         */
        @Override
        public int getTemp() {
            return temp_;
        }
        /**
         * <code>sint32 temp = 2;</code>
         * @param value The temp to set.
         * @return This builder for chaining.
         */
        public Builder setTemp(int value) {

            temp_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * <code>sint32 temp = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearTemp() {
            bitField0_ = (bitField0_ & ~0x00000002);
            temp_ = 0;
            onChanged();
            return this;
        }

        private int weatherId_ = 0;
        /**
         * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherId weatherId = 3;</code>
         * @return The enum numeric value on the wire for weatherId.
         */
        @Override public int getWeatherIdValue() {
            return weatherId_;
        }
        /**
         * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherId weatherId = 3;</code>
         * @param value The enum numeric value on the wire for weatherId to set.
         * @return This builder for chaining.
         */
        public Builder setWeatherIdValue(int value) {
            // Accepts any int, including numbers with no TransWeatherId constant; getWeatherId
            // then reports UNRECOGNIZED while the number is still serialized.
            weatherId_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherId weatherId = 3;</code>
         * @return The weatherId.
         */
        @Override
        public TransWeatherId getWeatherId() {
            TransWeatherId result = TransWeatherId.forNumber(weatherId_);
            return result == null ? TransWeatherId.UNRECOGNIZED : result;
        }
        /**
         * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherId weatherId = 3;</code>
         * @param value The weatherId to set.
         * @return This builder for chaining.
         */
        public Builder setWeatherId(TransWeatherId value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            // Only the constant's number is kept; getWeatherId maps it back through forNumber when
            // read.
            weatherId_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherId weatherId = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearWeatherId() {
            bitField0_ = (bitField0_ & ~0x00000004);
            // Resets to number 0 and drops the marker, so a built message keeps its own default
            // for this field.
            weatherId_ = 0;
            onChanged();
            return this;
        }

        private int lowTemperature_ ;
        /**
         * <code>sint32 lowTemperature = 4;</code>
         * @return The lowTemperature.
         */
        @Override
        public int getLowTemperature() {
            return lowTemperature_;
        }
        /**
         * <code>sint32 lowTemperature = 4;</code>
         * @param value The lowTemperature to set.
         * @return This builder for chaining.
         */
        public Builder setLowTemperature(int value) {

            lowTemperature_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }
        /**
         * <code>sint32 lowTemperature = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearLowTemperature() {
            bitField0_ = (bitField0_ & ~0x00000008);
            lowTemperature_ = 0;
            onChanged();
            return this;
        }

        private int highTemperature_ ;
        /**
         * <code>sint32 highTemperature = 5;</code>
         * @return The highTemperature.
         */
        @Override
        public int getHighTemperature() {
            return highTemperature_;
        }
        /**
         * <code>sint32 highTemperature = 5;</code>
         * @param value The highTemperature to set.
         * @return This builder for chaining.
         */
        public Builder setHighTemperature(int value) {

            highTemperature_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }
        /**
         * <code>sint32 highTemperature = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearHighTemperature() {
            bitField0_ = (bitField0_ & ~0x00000010);
            highTemperature_ = 0;
            onChanged();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo)
    }

    // @@protoc_insertion_point(class_scope:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo)
    private static final TransWeatherInfo DEFAULT_INSTANCE;
    static {
        // This static block runs after the version check, in textual order, so getDefaultInstance
        // and newBuilder always find the instance already set.
        DEFAULT_INSTANCE = new TransWeatherInfo();
    }

    public static TransWeatherInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<TransWeatherInfo>
            PARSER = new AbstractParser<TransWeatherInfo>() {
        @Override
        public TransWeatherInfo parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Parses into a fresh builder and returns buildPartial, so no isInitialized check is
            // made on the parsed result.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Every failure is rethrown as InvalidProtocolBufferException carrying a
                // buildPartial of the fields read so far, which callers can fetch through
                // getUnfinishedMessage.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    /**
     * Returns the same PARSER the static parseFrom methods use.
     */
    public static Parser<TransWeatherInfo> parser() {
        return PARSER;
    }

    @Override
    public Parser<TransWeatherInfo> getParserForType() {
        return PARSER;
    }

    @Override
    public TransWeatherInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
