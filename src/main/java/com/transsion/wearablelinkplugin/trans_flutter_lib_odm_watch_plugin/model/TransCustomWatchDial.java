/*
 * Defines an immutable protobuf message with an optional nested TransDialLayout (field 1) and a
 * file path string (field 2), plus a mutable Builder that assembles it. Every static parseFrom
 * overload goes through PARSER, which runs the Builder's tag loop in mergeFrom(CodedInputStream,
 * ...) and returns buildPartial, so a failed parse still carries the fields decoded so far. On
 * output, writeTo and getSerializedSize emit field 1 only when its presence bit is set and field 2
 * only when the path is non-empty. The message and the Builder each store the path as either a
 * String or a ByteString, convert it on first access in the other form, and cache the result in
 * the same field.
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
 * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCustomWatchDial}
 */
public final class TransCustomWatchDial extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCustomWatchDial)
        TransCustomWatchDialOrBuilder {

    private static final long serialVersionUID = 0L;

    // @@protoc_insertion_point(class_scope:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCustomWatchDial)
    private static final TransCustomWatchDial DEFAULT_INSTANCE;

    /**
     * Shared parser: every parseFrom overload and getParserForType use it, and it keeps no state
     * between calls.
     */
    private static final Parser<TransCustomWatchDial> PARSER;

    /**
     * Presence bits of the built message. buildPartial0 only ever copies bit 0x1 (dialLayout) into
     * it, so presence of the path is judged by whether it is empty.
     */
    private int bitField0_;

    public static final int DIALLAYOUT_FIELD_NUMBER = 1;
    /**
     * Null means unset. The getters substitute TransDialLayout.getDefaultInstance(), so callers
     * never see null.
     */
    private TransDialLayout dialLayout_;

    public static final int FILEPATH_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString. It is volatile so that the form cached by getFilePath
     * or getFilePathBytes on one thread is visible to other threads.
     */
    @SuppressWarnings("serial")
    private volatile Object filePath_ = "";

    static {
        // Runs at class load and checks that the protobuf runtime on the classpath accepts code
        // built against 4.27.0. A mismatch fails class initialization before any instance exists.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */
                4,
                /* minor= */
                27,
                /* patch= */
                0,
                /* suffix= */
                "",
                TransCustomWatchDial.class.getName());
        // Created only after the version check. toBuilder and mergeFrom compare against this exact
        // instance by identity.
        DEFAULT_INSTANCE = new TransCustomWatchDial();
        PARSER =
                new AbstractParser<TransCustomWatchDial>() {
                    @Override
                    public TransCustomWatchDial parsePartialFrom(
                            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        // Each parse uses a fresh Builder, so parsing keeps no state between
                        // calls.
                        Builder builder = newBuilder();
                        try {
                            builder.mergeFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            // Attaches whatever was decoded before the error, so callers can
                            // inspect the partial message through the exception.
                            throw e.setUnfinishedMessage(builder.buildPartial());
                        } catch (UninitializedMessageException e) {
                            // Reported as an InvalidProtocolBufferException so that
                            // parsePartialFrom throws a single exception type.
                            throw e.asInvalidProtocolBufferException()
                                    .setUnfinishedMessage(builder.buildPartial());
                        } catch (IOException e) {
                            // Any other I/O failure is wrapped the same way and also keeps the
                            // partial message.
                            throw new InvalidProtocolBufferException(e)
                                    .setUnfinishedMessage(builder.buildPartial());
                        }
                        // Uses buildPartial rather than build. This type has no required fields,
                        // so there is nothing to validate.
                        return builder.buildPartial();
                    }
                };
    }

    // Use TransCustomWatchDial.newBuilder() to construct.
    private TransCustomWatchDial(GeneratedMessage.Builder<?> builder) {
        // The superclass takes the unknown fields from the builder. Field values are copied in
        // afterwards by Builder.buildPartial0.
        super(builder);
    }

    private TransCustomWatchDial() {
        // This constructor is used only for DEFAULT_INSTANCE: empty path, null layout and zero
        // presence bits.
        filePath_ = "";
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor lives on the DialLayout holder class, which also holds the reflection
        // accessor table for this type.
        return DialLayout.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCustomWatchDial_descriptor;
    }

    @Override
    public GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The accessor table is bound to this class and its Builder on first use, so this
        // reflection lookup is lazy.
        return DialLayout.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCustomWatchDial_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        TransCustomWatchDial.class, Builder.class);
    }

    public static TransCustomWatchDial getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TransCustomWatchDial> parser() {
        return PARSER;
    }

    public static TransCustomWatchDial parseFrom(
            ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransCustomWatchDial parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransCustomWatchDial parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransCustomWatchDial parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransCustomWatchDial parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransCustomWatchDial parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransCustomWatchDial parseFrom(InputStream input)
            throws IOException {
        // The InputStream variants use parseWithIOException, so a failing stream surfaces as a
        // plain IOException and not as a protocol error.
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static TransCustomWatchDial parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static TransCustomWatchDial parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes. Several messages can
        // therefore follow each other on one stream.
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static TransCustomWatchDial parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static TransCustomWatchDial parseFrom(
            CodedInputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static TransCustomWatchDial parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Going through toBuilder on the default instance gives an empty Builder without a merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TransCustomWatchDial prototype) {
        // Fields are merged from the prototype, so an empty path in the prototype leaves the
        // builder's path empty rather than copying it.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The identity check skips a pointless merge when the source is the empty default.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            AbstractMessage.BuilderParent parent) {
        // The parent is notified when this nested builder changes, which lets an enclosing message
        // builder track when it has become dirty.
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    public Parser<TransCustomWatchDial> getParserForType() {
        return PARSER;
    }

    @Override
    public TransCustomWatchDial getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public boolean hasDialLayout() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public TransDialLayout getDialLayout() {
        // Never returns null. Use hasDialLayout to tell an unset layout from one that was set to
        // an empty message.
        return dialLayout_ == null ? TransDialLayout.getDefaultInstance() : dialLayout_;
    }

    @Override
    public TransDialLayoutOrBuilder getDialLayoutOrBuilder() {
        return dialLayout_ == null ? TransDialLayout.getDefaultInstance() : dialLayout_;
    }

    @Override
    public String getFilePath() {
        // Parsing stores a String directly, so the fast branch is usual. A ByteString stored
        // through setFilePathBytes is decoded once here and then replaced by the String.
        Object ref = filePath_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            filePath_ = s;
            return s;
        }
    }

    @Override
    public ByteString getFilePathBytes() {
        Object ref = filePath_;
        if (ref instanceof String) {
            // Encodes to UTF-8 once and caches the bytes, so repeated calls return the same
            // ByteString without encoding again.
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            filePath_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Tri-state cache: -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // There are no required fields, so the answer is always true. It is still memoized, as the
        // tri-state cache expects.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Field 1 is written whenever its bit is set, even if the layout itself is empty. It then
        // appears as a zero-length nested message.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(1, getDialLayout());
        }
        // An empty path is never written, so an empty path and an unset path look the same on the
        // wire. isStringEmpty accepts both stored forms.
        if (!isStringEmpty(filePath_)) {
            GeneratedMessage.writeString(output, 2, filePath_);
        }
        // Unknown fields kept from parsing are written after the known fields, so a round trip
        // keeps data this type does not understand.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // The cached size stays valid because a built message's fields do not change. A value of
        // -1 means the size has not been computed yet.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream.computeMessageSize(1, getDialLayout());
        }
        // These conditions must match writeTo exactly. Callers use this size as the length prefix
        // for nested and delimited writes, so any mismatch would misalign the following bytes.
        if (!isStringEmpty(filePath_)) {
            size += GeneratedMessage.computeStringSize(2, filePath_);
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
        if (!(obj instanceof TransCustomWatchDial)) {
            // For any other type, the superclass comparison decides.
            return super.equals(obj);
        }
        TransCustomWatchDial other = (TransCustomWatchDial) obj;

        // Presence is compared first, so a layout set to an empty message is not equal to an unset
        // one.
        if (hasDialLayout() != other.hasDialLayout()) return false;
        if (hasDialLayout()) {
            if (!getDialLayout()
                    .equals(other.getDialLayout())) return false;
        }
        // Paths are compared as decoded Strings, so whether each side currently holds a String or
        // a ByteString makes no difference.
        if (!getFilePath()
                .equals(other.getFilePath())) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A zero hash means not yet computed. A message whose hash really is 0 is recomputed on
        // every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Each field number is mixed in before its value, so the same value in a different field
        // gives a different hash. The layout is skipped when absent, but the path is always
        // included, even when empty.
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasDialLayout()) {
            hash = (37 * hash) + DIALLAYOUT_FIELD_NUMBER;
            hash = (53 * hash) + getDialLayout().hashCode();
        }
        hash = (37 * hash) + FILEPATH_FIELD_NUMBER;
        hash = (53 * hash) + getFilePath().hashCode();
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCustomWatchDial}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCustomWatchDial)
            TransCustomWatchDialOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return DialLayout.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCustomWatchDial_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return DialLayout.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCustomWatchDial_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            TransCustomWatchDial.class, Builder.class);
        }

        // Construct using com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCustomWatchDial.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                AbstractMessage.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When this library flag is on, the nested field builder is created at once. Otherwise
            // it is created on the first getDialLayoutBuilder call or when field 1 is parsed.
            if (GeneratedMessage.alwaysUseFieldBuilders) {
                getDialLayoutFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            super.clear();
            bitField0_ = 0;
            dialLayout_ = null;
            if (dialLayoutBuilder_ != null) {
                // Disposing detaches the nested builder from this parent, so later edits made
                // through a reference someone kept no longer mark this builder as changed.
                dialLayoutBuilder_.dispose();
                dialLayoutBuilder_ = null;
            }
            filePath_ = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return DialLayout.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransCustomWatchDial_descriptor;
        }

        @Override
        public TransCustomWatchDial getDefaultInstanceForType() {
            return TransCustomWatchDial.getDefaultInstance();
        }

        @Override
        public TransCustomWatchDial build() {
            // Because isInitialized always returns true for this type, build never throws here and
            // behaves like buildPartial.
            TransCustomWatchDial result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public TransCustomWatchDial buildPartial() {
            TransCustomWatchDial result = new TransCustomWatchDial(this);
            // When no field was touched, the copy is skipped and the result keeps the
            // constructor's defaults.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // Marks the builder clean, so the next change notifies the parent again.
            onBuilt();
            return result;
        }

        private void buildPartial0(TransCustomWatchDial result) {
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // If a nested field builder exists, it holds the current value and is built into a
                // snapshot. Otherwise the plain field is copied.
                result.dialLayout_ = dialLayoutBuilder_ == null
                        ? dialLayout_ : dialLayoutBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            // Bit 0x2 is not carried over. The message decides whether a path is present from
            // whether it is empty. The stored form (String or ByteString) is copied as is.
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.filePath_ = filePath_;
            }
            // OR-ing keeps any bits the result already has rather than replacing them.
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof TransCustomWatchDial) {
                return mergeFrom((TransCustomWatchDial) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(TransCustomWatchDial other) {
            // Merging the default instance is a no-op, which avoids a pointless onChanged.
            if (other == TransCustomWatchDial.getDefaultInstance()) return this;
            if (other.hasDialLayout()) {
                // The nested layouts are merged field by field rather than replaced. Fields set
                // only in this builder's layout survive.
                mergeDialLayout(other.getDialLayout());
            }
            // An empty path in other never overwrites this one. For example, if this builder holds
            // "a.bin" and other holds "", the path stays "a.bin".
            if (!other.getFilePath().isEmpty()) {
                // Copies the raw stored form so that no UTF-8 conversion happens during the merge.
                filePath_ = other.filePath_;
                bitField0_ |= 0x00000002;
                onChanged();
            }
            // The other message's unknown fields are added to this builder's unknown fields.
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
            // A null registry is rejected before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left by 3, OR-ed with the wire type. Field
                    // 1 as length-delimited gives 1<<3|2 = 10, field 2 gives 2<<3|2 = 18, and 0
                    // marks the end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Decodes into the nested builder in place. If field 1 occurs more
                            // than once, the later occurrences merge into the earlier ones.
                            input.readMessage(
                                    getDialLayoutFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        case 18: {
                            // Invalid UTF-8 makes this read throw. If field 2 occurs more than
                            // once, the last value wins.
                            filePath_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        default: {
                            // Unrecognised tags are kept as unknown fields. A false return means
                            // an end-group tag was reached, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // If the protocol error wraps an IOException, the original IOException is rethrown
                // to the caller.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so a parent builder still learns about fields that
                // were already merged.
                onChanged();
            } // finally
            return this;
        }

        /**
         * The Builder's own presence bits: 0x1 for dialLayout and 0x2 for filePath.
         */
        private int bitField0_;

        /**
         * At most one of dialLayout_ and dialLayoutBuilder_ holds the value. Once the field
         * builder exists, this field is set to null.
         */
        private TransDialLayout dialLayout_;

        private SingleFieldBuilder<
                TransDialLayout, TransDialLayout.Builder, TransDialLayoutOrBuilder>
                dialLayoutBuilder_;

        /**
         * <pre>
         * 表盘布局信息
         * </pre>
         *
         * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayout dial_layout = 1;</code>
         *
         * @return Whether the dialLayout field is set.
         */
        public boolean hasDialLayout() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <pre>
         * 表盘布局信息
         * </pre>
         *
         * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayout dial_layout = 1;</code>
         *
         * @return The dialLayout.
         */
        public TransDialLayout getDialLayout() {
            // Reads from whichever holder is active. The field builder takes precedence once it
            // exists.
            if (dialLayoutBuilder_ == null) {
                return dialLayout_ == null ? TransDialLayout.getDefaultInstance() : dialLayout_;
            } else {
                return dialLayoutBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * 表盘布局信息
         * </pre>
         *
         * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayout dial_layout = 1;</code>
         */
        public Builder setDialLayout(TransDialLayout value) {
            if (dialLayoutBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                dialLayout_ = value;
            } else {
                dialLayoutBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 表盘布局信息
         * </pre>
         *
         * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayout dial_layout = 1;</code>
         */
        public Builder setDialLayout(
                TransDialLayout.Builder builderForValue) {
            if (dialLayoutBuilder_ == null) {
                // The builder passed in is built into a snapshot at this point, so later edits to
                // builderForValue do not reach this message.
                dialLayout_ = builderForValue.build();
            } else {
                dialLayoutBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 表盘布局信息
         * </pre>
         *
         * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayout dial_layout = 1;</code>
         */
        public Builder mergeDialLayout(TransDialLayout value) {
            if (dialLayoutBuilder_ == null) {
                // A real merge is needed only when a non-default layout is already present.
                // Otherwise the incoming value is simply adopted without copying.
                if (((bitField0_ & 0x00000001) != 0) &&
                        dialLayout_ != null &&
                        dialLayout_ != TransDialLayout.getDefaultInstance()) {
                    // Calling getDialLayoutBuilder creates the field builder, moves the current
                    // layout into it and then merges value on top.
                    getDialLayoutBuilder().mergeFrom(value);
                } else {
                    dialLayout_ = value;
                }
            } else {
                dialLayoutBuilder_.mergeFrom(value);
            }
            if (dialLayout_ != null) {
                bitField0_ |= 0x00000001;
                onChanged();
            }
            return this;
        }

        /**
         * <pre>
         * 表盘布局信息
         * </pre>
         *
         * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayout dial_layout = 1;</code>
         */
        public Builder clearDialLayout() {
            bitField0_ = (bitField0_ & ~0x00000001);
            dialLayout_ = null;
            if (dialLayoutBuilder_ != null) {
                dialLayoutBuilder_.dispose();
                dialLayoutBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 表盘布局信息
         * </pre>
         *
         * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayout dial_layout = 1;</code>
         */
        public TransDialLayout.Builder getDialLayoutBuilder() {

            // Asking for a mutable nested builder marks the field present even if nothing is
            // changed. The field is then serialized as an empty message.
            bitField0_ |= 0x00000001;
            onChanged();
            return getDialLayoutFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * 表盘布局信息
         * </pre>
         *
         * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayout dial_layout = 1;</code>
         */
        public TransDialLayoutOrBuilder getDialLayoutOrBuilder() {
            // Returns the live nested builder when one exists, so the result may change as that
            // builder is edited.
            if (dialLayoutBuilder_ != null) {
                return dialLayoutBuilder_.getMessageOrBuilder();
            } else {
                return dialLayout_ == null ?
                        TransDialLayout.getDefaultInstance() : dialLayout_;
            }
        }

        /**
         * <pre>
         * 表盘布局信息
         * </pre>
         *
         * <code>.com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayout dial_layout = 1;</code>
         */
        private SingleFieldBuilder<
                TransDialLayout, TransDialLayout.Builder, TransDialLayoutOrBuilder>
        getDialLayoutFieldBuilder() {
            if (dialLayoutBuilder_ == null) {
                // The field builder is seeded with the current value. It reports changes to this
                // builder through getParentForChildren, and isClean sets its starting dirty state.
                dialLayoutBuilder_ = new SingleFieldBuilder<>(
                        getDialLayout(),
                        getParentForChildren(),
                        isClean());
                // The value now lives only in the field builder. The plain field is set to null to
                // keep the two holders exclusive.
                dialLayout_ = null;
            }
            return dialLayoutBuilder_;
        }

        /**
         * Either a String or a ByteString, converted lazily by the two getters below in the same
         * way as the message's field.
         */
        private Object filePath_ = "";

        /**
         * <code>string file_path = 2;</code>
         *
         * @return The filePath.
         */
        public String getFilePath() {
            Object ref = filePath_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                filePath_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string file_path = 2;</code>
         *
         * @return The bytes for filePath.
         */
        public ByteString
        getFilePathBytes() {
            Object ref = filePath_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                filePath_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string file_path = 2;</code>
         *
         * @param value The filePath to set.
         * @return This builder for chaining.
         */
        public Builder setFilePath(
                String value) {
            // Null is rejected. An empty string is accepted but is not serialized and does not
            // overwrite a path during mergeFrom.
            if (value == null) {
                throw new NullPointerException();
            }
            filePath_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>string file_path = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearFilePath() {
            // Resets to the default instance's path, which is empty, and clears the presence bit.
            filePath_ = getDefaultInstance().getFilePath();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }

        /**
         * <code>string file_path = 2;</code>
         *
         * @param value The bytes for filePath to set.
         * @return This builder for chaining.
         */
        public Builder setFilePathBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates the bytes up front, so invalid UTF-8 throws IllegalArgumentException here
            // rather than later, when getFilePath decodes them.
            checkByteStringIsUtf8(value);
            filePath_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
    }

}
