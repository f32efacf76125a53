/*
 * Defines the protobuf message TransDeviceInfo, which holds five UTF-8 string fields numbered 1 to
 * 5 that describe a remote device, along with its builder, its parser and the descriptor setup
 * that lets the protobuf runtime reflect over it. Incoming bytes go through the static parseFrom
 * methods to PARSER, which fills a fresh Builder through the tag loop in Builder.mergeFrom;
 * buildPartial then copies each field whose presence bit is set into an immutable message.
 * Outgoing, writeTo and getSerializedSize emit the fields in number order, skip empty strings, and
 * append any unknown fields kept from parsing. Each string field is stored as an Object that
 * switches lazily between String and ByteString, so repeated reads of the same form skip
 * reconversion. The outer class's static block builds the file descriptor, which depends on
 * Common's descriptor, and stores the message descriptor and field accessor table that both the
 * message and the builder read.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

// source: connect.proto
// Protobuf Java Version: 4.27.0

public final class Connect {
    /**
     * Connect only holds static members and the nested message types, so the private constructor
     * keeps anyone from creating an instance.
     */
    private Connect() {
    }

    static {
        // Runs when Connect is first loaded and makes class initialization fail if the protobuf
        // runtime on the classpath cannot serve code written against version 4.27.0, so an
        // incompatible runtime shows up at load time and not as a later, less obvious error.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 27,
                /* patch= */ 0,
                /* suffix= */ "",
                Connect.class.getName());
    }

    /**
     * The schema declares no extensions, so there is nothing to register and the body is empty.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * ExtensionRegistry is a subclass of ExtensionRegistryLite, so the cast routes to the lite
     * overload and both overloads behave the same, which here means doing nothing.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view that both the immutable message and its Builder implement, so code that only
     * reads fields can accept either one without building first.
     */
    public interface TransDeviceInfoOrBuilder extends
            // @@protoc_insertion_point(interface_extends:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDeviceInfo)
            MessageOrBuilder {

        /**
         * <code>string deviceRemoteId = 1;</code>
         *
         * @return The deviceRemoteId.
         */
        String getDeviceRemoteId();

        /**
         * <code>string deviceRemoteId = 1;</code>
         *
         * @return The bytes for deviceRemoteId.
         */
        ByteString
        getDeviceRemoteIdBytes();

        /**
         * <code>string deviceName = 2;</code>
         *
         * @return The deviceName.
         */
        String getDeviceName();

        /**
         * <code>string deviceName = 2;</code>
         *
         * @return The bytes for deviceName.
         */
        ByteString
        getDeviceNameBytes();

        /**
         * <pre>
         *pid
         * </pre>
         *
         * <code>string devicePid = 3;</code>
         *
         * @return The devicePid.
         */
        String getDevicePid();

        /**
         * <pre>
         *pid
         * </pre>
         *
         * <code>string devicePid = 3;</code>
         *
         * @return The bytes for devicePid.
         */
        ByteString
        getDevicePidBytes();

        /**
         * <pre>
         *经典蓝牙地址
         * </pre>
         *
         * <code>string deviceBtAddress = 4;</code>
         *
         * @return The deviceBtAddress.
         */
        String getDeviceBtAddress();

        /**
         * <pre>
         *经典蓝牙地址
         * </pre>
         *
         * <code>string deviceBtAddress = 4;</code>
         *
         * @return The bytes for deviceBtAddress.
         */
        ByteString
        getDeviceBtAddressBytes();

        /**
         * <pre>
         *Ble的Mac
         * </pre>
         *
         * <code>string deviceBleAddress = 5;</code>
         *
         * @return The deviceBleAddress.
         */
        String getDeviceBleAddress();

        /**
         * <pre>
         *Ble的Mac
         * </pre>
         *
         * <code>string deviceBleAddress = 5;</code>
         *
         * @return The bytes for deviceBleAddress.
         */
        ByteString
        getDeviceBleAddressBytes();
    }

    /**
     * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDeviceInfo}
     */
    public static final class TransDeviceInfo extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDeviceInfo)
            TransDeviceInfoOrBuilder {
        /**
         * Fixed serialization id, so Java serialization of this class does not rely on a computed
         * default.
         */
        private static final long serialVersionUID = 0L;

        static {
            // The same runtime compatibility check as in the outer class, repeated so that it also
            // runs when TransDeviceInfo is initialized through its own name.
            RuntimeVersion.validateProtobufGencodeVersion(
                    RuntimeVersion.RuntimeDomain.PUBLIC,
                    /* major= */ 4,
                    /* minor= */ 27,
                    /* patch= */ 0,
                    /* suffix= */ "",
                    TransDeviceInfo.class.getName());
        }

        // Use TransDeviceInfo.newBuilder() to construct.
        private TransDeviceInfo(GeneratedMessage.Builder<?> builder) {
            // The base constructor takes state such as unknown fields from the builder; the five
            // field values start empty from their initializers and are copied in afterwards by
            // Builder.buildPartial0, and only for fields whose presence bit is set.
            super(builder);
        }

        /**
         * Used only to create DEFAULT_INSTANCE; every field gets the proto3 default of an empty
         * string, matching what an empty byte stream parses to.
         */
        private TransDeviceInfo() {
            deviceRemoteId_ = "";
            deviceName_ = "";
            devicePid_ = "";
            deviceBtAddress_ = "";
            deviceBleAddress_ = "";
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Reads the static descriptor that Connect's static block assigns; naming Connect here
            // forces that block to run first, so the descriptor is set before it is returned.
            return Connect.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDeviceInfo_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            // ensureFieldAccessorsInitialized binds reflective accessors on first use, pairing the
            // descriptor's fields with methods found through the camel-case names given when the
            // table was created in Connect's static block.
            return Connect.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDeviceInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            TransDeviceInfo.class, TransDeviceInfo.Builder.class);
        }

        /**
         * Wire field number of deviceRemoteId, used by hashCode; it has to match the number in the
         * embedded descriptor and the tag value 10 handled in Builder.mergeFrom.
         */
        public static final int DEVICEREMOTEID_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a UTF-8 ByteString. It is volatile so that a form cached by one
         * thread is visible to others; a race between two threads converting at once is harmless
         * because both forms stand for the same text.
         */
        private volatile Object deviceRemoteId_ = "";

        /**
         * <code>string deviceRemoteId = 1;</code>
         *
         * @return The deviceRemoteId.
         */
        @Override
        public String getDeviceRemoteId() {
            // After parsing, the field holds the ByteString read off the wire. The first call
            // decodes it and keeps the String, so later calls return at once; for example, bytes
            // 61 62 63 become "abc" a single time.
            Object ref = deviceRemoteId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                deviceRemoteId_ = s;
                return s;
            }
        }

        /**
         * <code>string deviceRemoteId = 1;</code>
         *
         * @return The bytes for deviceRemoteId.
         */
        @Override
        public ByteString
        getDeviceRemoteIdBytes() {
            // The mirror of the getter: a String is encoded to UTF-8 once and the ByteString
            // replaces it, so serialization-side callers that keep asking for bytes do not
            // re-encode each time.
            Object ref = deviceRemoteId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                deviceRemoteId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field number 2, wire tag 18 in Builder.mergeFrom, and the value mixed into hashCode
         * after this constant.
         */
        public static final int DEVICENAME_FIELD_NUMBER = 2;
        /**
         * Same String/ByteString holder as deviceRemoteId_, under the same visibility reasoning.
         */
        private volatile Object deviceName_ = "";

        /**
         * <code>string deviceName = 2;</code>
         *
         * @return The deviceName.
         */
        @Override
        public String getDeviceName() {
            // Decodes a parsed ByteString on first access and caches the String in deviceName_ for
            // the next call.
            Object ref = deviceName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                deviceName_ = s;
                return s;
            }
        }

        /**
         * <code>string deviceName = 2;</code>
         *
         * @return The bytes for deviceName.
         */
        @Override
        public ByteString
        getDeviceNameBytes() {
            // Encodes a String held in deviceName_ once and caches the bytes in its place.
            Object ref = deviceName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                deviceName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field number 3, seen on the wire as tag 26.
         */
        public static final int DEVICEPID_FIELD_NUMBER = 3;
        private volatile Object devicePid_ = "";

        /**
         * <pre>
         *pid
         * </pre>
         *
         * <code>string devicePid = 3;</code>
         *
         * @return The devicePid.
         */
        @Override
        public String getDevicePid() {
            // Same lazy decode-and-cache as getDeviceRemoteId, applied to devicePid_.
            Object ref = devicePid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                devicePid_ = s;
                return s;
            }
        }

        /**
         * <pre>
         *pid
         * </pre>
         *
         * <code>string devicePid = 3;</code>
         *
         * @return The bytes for devicePid.
         */
        @Override
        public ByteString
        getDevicePidBytes() {
            // Same lazy encode-and-cache as getDeviceRemoteIdBytes, applied to devicePid_.
            Object ref = devicePid_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                devicePid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field number 4, seen on the wire as tag 34.
         */
        public static final int DEVICEBTADDRESS_FIELD_NUMBER = 4;
        private volatile Object deviceBtAddress_ = "";

        /**
         * <pre>
         *经典蓝牙地址
         * </pre>
         *
         * <code>string deviceBtAddress = 4;</code>
         *
         * @return The deviceBtAddress.
         */
        @Override
        public String getDeviceBtAddress() {
            // Decodes and caches devicePid-style: a ByteString in deviceBtAddress_ is replaced by
            // its String after the first read.
            Object ref = deviceBtAddress_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                deviceBtAddress_ = s;
                return s;
            }
        }

        /**
         * <pre>
         *经典蓝牙地址
         * </pre>
         *
         * <code>string deviceBtAddress = 4;</code>
         *
         * @return The bytes for deviceBtAddress.
         */
        @Override
        public ByteString
        getDeviceBtAddressBytes() {
            // A String in deviceBtAddress_ is replaced by its UTF-8 ByteString after the first
            // byte read.
            Object ref = deviceBtAddress_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                deviceBtAddress_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field number 5, the highest in this message, seen on the wire as tag 42.
         */
        public static final int DEVICEBLEADDRESS_FIELD_NUMBER = 5;
        private volatile Object deviceBleAddress_ = "";

        /**
         * <pre>
         *Ble的Mac
         * </pre>
         *
         * <code>string deviceBleAddress = 5;</code>
         *
         * @return The deviceBleAddress.
         */
        @Override
        public String getDeviceBleAddress() {
            // Same lazy decode as the other string getters, caching into deviceBleAddress_.
            Object ref = deviceBleAddress_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                deviceBleAddress_ = s;
                return s;
            }
        }

        /**
         * <pre>
         *Ble的Mac
         * </pre>
         *
         * <code>string deviceBleAddress = 5;</code>
         *
         * @return The bytes for deviceBleAddress.
         */
        @Override
        public ByteString
        getDeviceBleAddressBytes() {
            // Same lazy encode as the other byte getters, caching into deviceBleAddress_.
            Object ref = deviceBleAddress_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                deviceBleAddress_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tri-state cache: -1 means not yet checked, 0 means missing required data, 1 means
         * complete.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            // A stored 1 or 0 is returned at once without checking again.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // The message has no required fields, so nothing can be missing; the first call stores
            // 1 and every call returns true. Builder.build relies on this and therefore never
            // throws for this type.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fields go out in number order 1 to 5. Under proto3 rules an empty string is treated
            // as unset and not written, so a message whose fields are all empty serializes to zero
            // bytes, plus any unknown fields.
            if (!isStringEmpty(deviceRemoteId_)) {
                writeString(output, 1, deviceRemoteId_);
            }
            if (!isStringEmpty(deviceName_)) {
                writeString(output, 2, deviceName_);
            }
            if (!isStringEmpty(devicePid_)) {
                writeString(output, 3, devicePid_);
            }
            if (!isStringEmpty(deviceBtAddress_)) {
                writeString(output, 4, deviceBtAddress_);
            }
            if (!isStringEmpty(deviceBleAddress_)) {
                writeString(output, 5, deviceBleAddress_);
            }
            // Unknown fields kept from parsing are written last, so data from a peer using a
            // larger schema survives a parse and re-serialize round trip.
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize starts at -1 in the base class; because the message is immutable, the
            // first computed size stays valid and is returned from then on.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            // The empty-string tests must match writeTo exactly, or the reported size would differ
            // from the number of bytes actually written.
            size = 0;
            // computeStringSize counts the tag, the varint length and the UTF-8 bytes; for field 1
            // with value "abc" that is 1 + 1 + 3 = 5 bytes.
            if (!isStringEmpty(deviceRemoteId_)) {
                size +=
                        computeStringSize(1, deviceRemoteId_);
            }
            // For deviceName "Watch": tag 18 fits in 1 byte, length 5 fits in 1 byte, plus 5 text
            // bytes, giving 7 bytes.
            if (!isStringEmpty(deviceName_)) {
                size +=
                        computeStringSize(2, deviceName_);
            }
            if (!isStringEmpty(devicePid_)) {
                size +=
                        computeStringSize(3, devicePid_);
            }
            if (!isStringEmpty(deviceBtAddress_)) {
                size +=
                        computeStringSize(4, deviceBtAddress_);
            }
            if (!isStringEmpty(deviceBleAddress_)) {
                size +=
                        computeStringSize(5, deviceBleAddress_);
            }
            // Unknown fields add their own encoded size, matching the final step of writeTo.
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares decoded String values rather than the raw stored Objects, so a field held as a
         * ByteString equals the same text held as a String; the getters may cache a conversion on
         * either message while doing so.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TransDeviceInfo)) {
                // An object of another class goes to the base comparison rather than returning
                // false directly.
                return super.equals(obj);
            }
            TransDeviceInfo other = (TransDeviceInfo) obj;

            if (!getDeviceRemoteId()
                    .equals(other.getDeviceRemoteId())) {
                return false;
            }
            if (!getDeviceName()
                    .equals(other.getDeviceName())) {
                return false;
            }
            if (!getDevicePid()
                    .equals(other.getDevicePid())) {
                return false;
            }
            if (!getDeviceBtAddress()
                    .equals(other.getDeviceBtAddress())) {
                return false;
            }
            if (!getDeviceBleAddress()
                    .equals(other.getDeviceBleAddress())) {
                return false;
            }
            // Unknown fields are part of equality too, so two messages with the same five values
            // but different unparsed extra data are not equal.
            if (!getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Zero means "not computed yet"; if the mixed hash really works out to 0 it is
            // recomputed on every call, which costs time but gives the same result.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Starts from the descriptor's hash and then, for each field in number order, mixes in
            // the field number and the value with fixed multipliers. It uses the same fields as
            // equals, so equal messages hash equally; empty fields are included, unlike in
            // writeTo.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + DEVICEREMOTEID_FIELD_NUMBER;
            hash = (53 * hash) + getDeviceRemoteId().hashCode();
            hash = (37 * hash) + DEVICENAME_FIELD_NUMBER;
            hash = (53 * hash) + getDeviceName().hashCode();
            hash = (37 * hash) + DEVICEPID_FIELD_NUMBER;
            hash = (53 * hash) + getDevicePid().hashCode();
            hash = (37 * hash) + DEVICEBTADDRESS_FIELD_NUMBER;
            hash = (53 * hash) + getDeviceBtAddress().hashCode();
            hash = (37 * hash) + DEVICEBLEADDRESS_FIELD_NUMBER;
            hash = (53 * hash) + getDeviceBleAddress().hashCode();
            // Unknown fields go into the hash because equals compares them.
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * All parseFrom overloads hand their input to PARSER, which returns a complete message or
         * throws InvalidProtocolBufferException on malformed bytes, such as a truncated length or
         * invalid UTF-8 in a string field.
         */
        public static TransDeviceInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * The registry is passed through to Builder.mergeFrom, which throws NullPointerException
         * if it is null.
         */
        public static TransDeviceInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TransDeviceInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TransDeviceInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The whole array is read as exactly one message; trailing bytes are parsed as more
         * fields, not ignored.
         */
        public static TransDeviceInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TransDeviceInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream forms go through parseWithIOException, which passes on a real I/O failure as
         * an IOException and not as a protocol parse error.
         */
        public static TransDeviceInfo parseFrom(InputStream input)
                throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static TransDeviceInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then parses exactly that many bytes, so several
         * messages can be read one after another from one stream; the protobuf runtime returns
         * null when the stream is already at its end.
         */
        public static TransDeviceInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedWithIOException(PARSER, input);
        }

        public static TransDeviceInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads fields until the coded stream reports end of input or its current limit.
         */
        public static TransDeviceInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static TransDeviceInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            // Instance-level hook used by the runtime's generic code to get a new empty builder of
            // this type.
            return newBuilder();
        }

        public static Builder newBuilder() {
            // toBuilder on the default instance takes the shortcut and returns a plain new
            // Builder, so this never merges anything.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(TransDeviceInfo prototype) {
            // The merge copies only the prototype's non-empty fields; since the new builder starts
            // empty, the result is a builder equal in content to the prototype.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // Merging the default instance would copy nothing, so it is skipped; any other message
            // is copied field by field through Builder.mergeFrom.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                AbstractMessage.BuilderParent parent) {
            // A builder created with a parent reports its changes upward through onChanged, which
            // is how it takes part in an enclosing message's builder.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDeviceInfo}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDeviceInfo)
                TransDeviceInfoOrBuilder {
            /**
             * Static descriptor access on the Builder, pointing to the same object as
             * TransDeviceInfo.getDescriptor.
             */
            public static final Descriptors.Descriptor
            getDescriptor() {
                return Connect.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDeviceInfo_descriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Same lazily bound accessor table as the message uses; both classes are given so
                // reflection can reach getters on the message and setters on the builder.
                return Connect.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDeviceInfo_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                TransDeviceInfo.class, TransDeviceInfo.Builder.class);
            }

            // Construct using com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.Connect.TransDeviceInfo.newBuilder()
            private Builder() {

            }

            private Builder(
                    AbstractMessage.BuilderParent parent) {
                // Records the parent so that changes made here are reported to it.
                super(parent);

            }

            @Override
            public Builder clear() {
                // The base clear drops unknown fields; the steps after it reset the presence mask
                // and every field, leaving the builder equal to a fresh one.
                super.clear();
                bitField0_ = 0;
                deviceRemoteId_ = "";
                deviceName_ = "";
                devicePid_ = "";
                deviceBtAddress_ = "";
                deviceBleAddress_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return Connect.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDeviceInfo_descriptor;
            }

            @Override
            public TransDeviceInfo getDefaultInstanceForType() {
                // Returns the shared all-empty instance, which is also what toBuilder compares
                // against.
                return TransDeviceInfo.getDefaultInstance();
            }

            @Override
            public TransDeviceInfo build() {
                // Builds first and then checks completeness; because TransDeviceInfo.isInitialized
                // always returns true, the exception branch is never taken for this message.
                TransDeviceInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public TransDeviceInfo buildPartial() {
                // The new message starts with every field empty; only the fields flagged in
                // bitField0_ are then filled in.
                TransDeviceInfo result = new TransDeviceInfo(this);
                // With no bits set, no field was touched since creation or clear, so the copy step
                // is skipped and the result holds only defaults plus unknown fields.
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                // Lets the base builder record that a message was produced, which affects how it
                // notifies a parent later.
                onBuilt();
                return result;
            }

            private void buildPartial0(TransDeviceInfo result) {
                // Each bit guards one field: 0x01 remoteId, 0x02 name, 0x04 pid, 0x08 BT address,
                // 0x10 BLE address. For example, after only setDeviceName("W") the mask is 0x02
                // and just deviceName_ is copied.
                int from_bitField0_ = bitField0_;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    // The stored Object is shared as is, so whichever form the builder holds,
                    // String or ByteString, moves into the message without conversion.
                    result.deviceRemoteId_ = deviceRemoteId_;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    result.deviceName_ = deviceName_;
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    result.devicePid_ = devicePid_;
                }
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    result.deviceBtAddress_ = deviceBtAddress_;
                }
                if (((from_bitField0_ & 0x00000010) != 0)) {
                    result.deviceBleAddress_ = deviceBleAddress_;
                }
            }

            @Override
            public Builder mergeFrom(
                    Message other) {
                // A TransDeviceInfo is merged with the typed method below; any other Message goes
                // to the base class's reflective merge.
                if (other instanceof TransDeviceInfo) {
                    return mergeFrom((TransDeviceInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(TransDeviceInfo other) {
                // Comparing by identity with the default instance is a cheap way out, because that
                // instance has nothing to copy.
                if (other == TransDeviceInfo.getDefaultInstance()) {
                    return this;
                }
                // Proto3 merge rule: an empty string in other never overwrites, a non-empty one
                // replaces the current value and sets its bit. For example, if this builder holds
                // name "A", merging name "" keeps "A" and merging "B" gives "B".
                if (!other.getDeviceRemoteId().isEmpty()) {
                    // Copies the raw Object from other, which the isEmpty test above may already
                    // have converted to a String and cached on other.
                    deviceRemoteId_ = other.deviceRemoteId_;
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                if (!other.getDeviceName().isEmpty()) {
                    deviceName_ = other.deviceName_;
                    bitField0_ |= 0x00000002;
                    onChanged();
                }
                if (!other.getDevicePid().isEmpty()) {
                    devicePid_ = other.devicePid_;
                    bitField0_ |= 0x00000004;
                    onChanged();
                }
                if (!other.getDeviceBtAddress().isEmpty()) {
                    deviceBtAddress_ = other.deviceBtAddress_;
                    bitField0_ |= 0x00000008;
                    onChanged();
                }
                if (!other.getDeviceBleAddress().isEmpty()) {
                    deviceBleAddress_ = other.deviceBleAddress_;
                    bitField0_ |= 0x00000010;
                    onChanged();
                }
                // Unknown fields from other are added to this builder's own, and a change is
                // signalled even when no known field was copied.
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No field is required, so a builder can always be built.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Fails at once on a null registry, before anything is read, so the builder is
                // left unchanged.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at end of input. Otherwise the tag is field number
                        // times 8 plus wire type, and strings use wire type 2: field 1 gives 10,
                        // field 2 gives 18, field 3 gives 26, field 4 gives 34, field 5 gives 42.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                // readStringRequireUtf8 rejects bytes that are not valid UTF-8, as
                                // proto3 strings require. If a field appears several times, each
                                // read overwrites the last, so the final value wins.
                                deviceRemoteId_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 10
                            case 18: {
                                deviceName_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000002;
                                break;
                            } // case 18
                            case 26: {
                                devicePid_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000004;
                                break;
                            } // case 26
                            case 34: {
                                deviceBtAddress_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000008;
                                break;
                            } // case 34
                            case 42: {
                                deviceBleAddress_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000010;
                                break;
                            } // case 42
                            // Any other tag, including a known field number sent with an
                            // unexpected wire type, is stored as an unknown field. A false return
                            // from parseUnknownField means an end-group tag, which also ends this
                            // message.
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    // unwrapIOException returns the underlying IOException when the parse error is
                    // wrapping one, so real I/O failures reach callers as IOException.
                    throw e.unwrapIOException();
                } finally {
                    // Runs on success and on failure, so a parent builder hears about fields that
                    // were read before an error.
                    onChanged();
                } // finally
                return this;
            }

            /**
             * Presence mask: bit 0x01 for field 1 up to 0x10 for field 5. A set bit means the
             * field was assigned since creation or the last clear and must be copied by
             * buildPartial0.
             */
            private int bitField0_;

            /**
             * A plain field, unlike the message's volatile one; the builder itself does no
             * synchronization.
             */
            private Object deviceRemoteId_ = "";

            /**
             * <code>string deviceRemoteId = 1;</code>
             *
             * @return The deviceRemoteId.
             */
            @Override
            public String getDeviceRemoteId() {
                // Same lazy String/ByteString swap as on the message, with the branches in the
                // opposite order.
                Object ref = deviceRemoteId_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    deviceRemoteId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string deviceRemoteId = 1;</code>
             *
             * @return The bytes for deviceRemoteId.
             */
            @Override
            public ByteString
            getDeviceRemoteIdBytes() {
                // Encodes a held String once and keeps the ByteString, so repeated byte reads
                // reuse it.
                Object ref = deviceRemoteId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    deviceRemoteId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string deviceRemoteId = 1;</code>
             *
             * @param value The deviceRemoteId to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceRemoteId(
                    String value) {
                // Null is rejected with NullPointerException. An empty string is accepted and sets
                // the bit, but it equals the default, so the built message and its encoding are
                // the same as if it had never been set.
                if (value == null) {
                    throw new NullPointerException();
                }
                deviceRemoteId_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * <code>string deviceRemoteId = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDeviceRemoteId() {
                // Restores the default empty value and clears bit 0x01, so buildPartial0 skips
                // this field.
                deviceRemoteId_ = getDefaultInstance().getDeviceRemoteId();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            /**
             * <code>string deviceRemoteId = 1;</code>
             *
             * @param value The bytes for deviceRemoteId to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceRemoteIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 is rejected with an exception here, at set time, rather than
                // producing a message that could not be read back; valid bytes are stored without
                // decoding.
                checkByteStringIsUtf8(value);
                deviceRemoteId_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * Builder-side holder for field 2; bit 0x02 in bitField0_ tracks whether it was
             * assigned.
             */
            private Object deviceName_ = "";

            /**
             * <code>string deviceName = 2;</code>
             *
             * @return The deviceName.
             */
            @Override
            public String getDeviceName() {
                // Decodes a held ByteString on first read and caches the String.
                Object ref = deviceName_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    deviceName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string deviceName = 2;</code>
             *
             * @return The bytes for deviceName.
             */
            @Override
            public ByteString
            getDeviceNameBytes() {
                // Encodes a held String on first byte read and caches the ByteString.
                Object ref = deviceName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    deviceName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string deviceName = 2;</code>
             *
             * @param value The deviceName to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceName(
                    String value) {
                // Same null rule as setDeviceRemoteId; assigning sets bit 0x02.
                if (value == null) {
                    throw new NullPointerException();
                }
                deviceName_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * <code>string deviceName = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDeviceName() {
                // Resets to the default instance's empty value and clears bit 0x02.
                deviceName_ = getDefaultInstance().getDeviceName();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }

            /**
             * <code>string deviceName = 2;</code>
             *
             * @param value The bytes for deviceName to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Same UTF-8 check as setDeviceRemoteIdBytes before storing the raw bytes.
                checkByteStringIsUtf8(value);
                deviceName_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * Builder-side holder for field 3, tracked by bit 0x04.
             */
            private Object devicePid_ = "";

            /**
             * <pre>
             *pid
             * </pre>
             *
             * <code>string devicePid = 3;</code>
             *
             * @return The devicePid.
             */
            @Override
            public String getDevicePid() {
                // Lazily decodes a parsed ByteString into a String and keeps it.
                Object ref = devicePid_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    devicePid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             *pid
             * </pre>
             *
             * <code>string devicePid = 3;</code>
             *
             * @return The bytes for devicePid.
             */
            @Override
            public ByteString
            getDevicePidBytes() {
                // Lazily encodes a held String and keeps the bytes.
                Object ref = devicePid_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    devicePid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             *pid
             * </pre>
             *
             * <code>string devicePid = 3;</code>
             *
             * @param value The devicePid to set.
             * @return This builder for chaining.
             */
            public Builder setDevicePid(
                    String value) {
                // Null throws; otherwise the value is stored and bit 0x04 set.
                if (value == null) {
                    throw new NullPointerException();
                }
                devicePid_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *pid
             * </pre>
             *
             * <code>string devicePid = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDevicePid() {
                // Back to empty with bit 0x04 cleared.
                devicePid_ = getDefaultInstance().getDevicePid();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
                return this;
            }

            /**
             * <pre>
             *pid
             * </pre>
             *
             * <code>string devicePid = 3;</code>
             *
             * @param value The bytes for devicePid to set.
             * @return This builder for chaining.
             */
            public Builder setDevicePidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes must be valid UTF-8 before they are accepted.
                checkByteStringIsUtf8(value);
                devicePid_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            /**
             * Builder-side holder for field 4, tracked by bit 0x08.
             */
            private Object deviceBtAddress_ = "";

            /**
             * <pre>
             *经典蓝牙地址
             * </pre>
             *
             * <code>string deviceBtAddress = 4;</code>
             *
             * @return The deviceBtAddress.
             */
            @Override
            public String getDeviceBtAddress() {
                // Decodes and caches, as in the other builder getters.
                Object ref = deviceBtAddress_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    deviceBtAddress_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             *经典蓝牙地址
             * </pre>
             *
             * <code>string deviceBtAddress = 4;</code>
             *
             * @return The bytes for deviceBtAddress.
             */
            @Override
            public ByteString
            getDeviceBtAddressBytes() {
                // Encodes and caches, as in the other builder byte getters.
                Object ref = deviceBtAddress_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    deviceBtAddress_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             *经典蓝牙地址
             * </pre>
             *
             * <code>string deviceBtAddress = 4;</code>
             *
             * @param value The deviceBtAddress to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceBtAddress(
                    String value) {
                // Null throws; otherwise the value is stored and bit 0x08 set.
                if (value == null) {
                    throw new NullPointerException();
                }
                deviceBtAddress_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *经典蓝牙地址
             * </pre>
             *
             * <code>string deviceBtAddress = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDeviceBtAddress() {
                // Back to empty with bit 0x08 cleared.
                deviceBtAddress_ = getDefaultInstance().getDeviceBtAddress();
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
                return this;
            }

            /**
             * <pre>
             *经典蓝牙地址
             * </pre>
             *
             * <code>string deviceBtAddress = 4;</code>
             *
             * @param value The bytes for deviceBtAddress to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceBtAddressBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects invalid UTF-8 before storing.
                checkByteStringIsUtf8(value);
                deviceBtAddress_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            /**
             * Builder-side holder for field 5, tracked by bit 0x10, the highest bit used.
             */
            private Object deviceBleAddress_ = "";

            /**
             * <pre>
             *Ble的Mac
             * </pre>
             *
             * <code>string deviceBleAddress = 5;</code>
             *
             * @return The deviceBleAddress.
             */
            @Override
            public String getDeviceBleAddress() {
                // Decodes and caches, as in the other builder getters.
                Object ref = deviceBleAddress_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    deviceBleAddress_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             *Ble的Mac
             * </pre>
             *
             * <code>string deviceBleAddress = 5;</code>
             *
             * @return The bytes for deviceBleAddress.
             */
            @Override
            public ByteString
            getDeviceBleAddressBytes() {
                // Encodes and caches, as in the other builder byte getters.
                Object ref = deviceBleAddress_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    deviceBleAddress_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             *Ble的Mac
             * </pre>
             *
             * <code>string deviceBleAddress = 5;</code>
             *
             * @param value The deviceBleAddress to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceBleAddress(
                    String value) {
                // Null throws; otherwise the value is stored and bit 0x10 set.
                if (value == null) {
                    throw new NullPointerException();
                }
                deviceBleAddress_ = value;
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *Ble的Mac
             * </pre>
             *
             * <code>string deviceBleAddress = 5;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDeviceBleAddress() {
                // Back to empty with bit 0x10 cleared.
                deviceBleAddress_ = getDefaultInstance().getDeviceBleAddress();
                bitField0_ = (bitField0_ & ~0x00000010);
                onChanged();
                return this;
            }

            /**
             * <pre>
             *Ble的Mac
             * </pre>
             *
             * <code>string deviceBleAddress = 5;</code>
             *
             * @param value The bytes for deviceBleAddress to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceBleAddressBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects invalid UTF-8 before storing.
                checkByteStringIsUtf8(value);
                deviceBleAddress_ = value;
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDeviceInfo)
        }

        // @@protoc_insertion_point(class_scope:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDeviceInfo)
        private static final TransDeviceInfo DEFAULT_INSTANCE;

        static {
            // Created once in the static initializer through the no-arg constructor, so every
            // field is empty. It is shared by identity checks in toBuilder and mergeFrom.
            DEFAULT_INSTANCE = new TransDeviceInfo();
        }

        public static TransDeviceInfo getDefaultInstance() {
            // Always returns the same shared instance, so callers may compare with == as mergeFrom
            // does.
            return DEFAULT_INSTANCE;
        }

        /**
         * Every parseFrom path ends here: a fresh builder reads the stream, and the result is
         * built without a completeness check, which the base parser applies afterwards.
         */
        private static final Parser<TransDeviceInfo>
                PARSER = new AbstractParser<TransDeviceInfo>() {
            @Override
            public TransDeviceInfo parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors carry whatever fields were read before the failure, available
                    // to callers through getUnfinishedMessage.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    // A missing-data error is turned into a protocol parse error, with the partial
                    // message attached the same way.
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    // Any other I/O failure is wrapped as a protocol parse error with the partial
                    // message attached, so this method only throws InvalidProtocolBufferException.
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                // buildPartial rather than build, because completeness is checked by the caller
                // that asked for it.
                return builder.buildPartial();
            }
        };

        /**
         * Exposes the single shared parser, which keeps no per-call state of its own.
         */
        public static Parser<TransDeviceInfo> parser() {
            return PARSER;
        }

        @Override
        public Parser<TransDeviceInfo> getParserForType() {
            // Instance-level access to the same parser, used by the runtime's generic code.
            return PARSER;
        }

        @Override
        public TransDeviceInfo getDefaultInstanceForType() {
            // Lets generic code reach the all-empty prototype from any instance.
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Assigned once in the static block below and read by both the message and the Builder.
     */
    private static final Descriptors.Descriptor
            internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDeviceInfo_descriptor;
    /**
     * Reflection table for TransDeviceInfo, created in the static block and bound lazily on first
     * use through ensureFieldAccessorsInitialized.
     */
    private static final
    GeneratedMessage.FieldAccessorTable
            internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDeviceInfo_fieldAccessorTable;

    /**
     * Returns the file-level descriptor built in the static block; any descriptor-based call needs
     * that block to have run first.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Assigned only in the static initializer below.
     */
    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // The file's serialized schema description as escaped string pieces joined together. It
        // has to stay byte-for-byte intact, because building the descriptor from damaged data
        // throws during class initialization.
        String[] descriptorData = {
                "\n\rconnect.proto\022Icom.transsion.wearable",
                "linkplugin.trans_flutter_lib_odm_watch_p" +
                        "lugin.model\032\014common.proto\"\203\001\n\017TransDevi" +
                        "ceInfo\022\026\n\016deviceRemoteId\030\001 \001(\t\022\022\n\ndevice" +
                        "Name\030\002 \001(\t\022\021\n\tdevicePid\030\003 \001(\t\022\027\n\017deviceB" +
                        "tAddress\030\004 \001(\t\022\030\n\020deviceBleAddress\030\005 \001(\t" +
                        "2\301\006\n\016ConnectService\022\307\001\n\007connect\022Z.com.tr" +
                        "anssion.wearablelinkplugin.trans_flutter" +
                        "_lib_odm_watch_plugin.model.TransDeviceI" +
                        "nfo\032^.com.transsion.wearablelinkplugin.t" +
                        "rans_flutter_lib_odm_watch_plugin.model." +
                        "TransCommonResponse\"\000\022\312\001\n\ndisconnect\022Z.c" +
                        "om.transsion.wearablelinkplugin.trans_fl" +
                        "utter_lib_odm_watch_plugin.model.TransDe" +
                        "viceInfo\032^.com.transsion.wearablelinkplu" +
                        "gin.trans_flutter_lib_odm_watch_plugin.m" +
                        "odel.TransCommonResponse\"\000\022\312\001\n\ncreateBon" +
                        "d\022Z.com.transsion.wearablelinkplugin.tra" +
                        "ns_flutter_lib_odm_watch_plugin.model.Tr" +
                        "ansDeviceInfo\032^.com.transsion.wearablel" +
                        "inkplugin.trans_flutter_lib_odm_watch_pl" +
                        "ugin.model.TransCommonResponse\"\000\022\312\001\n\nremo" +
                        "veBond\022Z.com.transsion.wearablelinkplugi" +
                        "n.trans_flutter_lib_odm_watch_plugin.mod" +
                        "el.TransDeviceInfo\032^.com.transsion.wear" +
                        "ablelinkplugin.trans_flutter_lib_odm_wat" +
                        "ch_plugin.model.TransCommonResponse\"\000b\006p" +
                        "roto3"
        };
        // Builds the file descriptor from the serialized data, giving Common's descriptor as its
        // dependency; that descriptor must be available, or building fails.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                Common.getDescriptor(),
                        });
        // Index 0 picks the first message type in the file, which is TransDeviceInfo; if another
        // message came before it in the schema, this index would point at the wrong type.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDeviceInfo_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are listed in field-number order, 1 to 5, so that each one lines up with the
        // matching descriptor field when the accessors are bound.
        internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDeviceInfo_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDeviceInfo_descriptor,
                new String[]{"DeviceRemoteId", "DeviceName", "DevicePid", "DeviceBtAddress", "DeviceBleAddress",});
        // Resolves the feature settings of every descriptor in the file and fixes them, so later
        // reads see settled values.
        descriptor.resolveAllFeaturesImmutable();
        // Calls Common.getDescriptor again so that Common's static initialization is known to have
        // finished when Connect's finishes.
        Common.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
