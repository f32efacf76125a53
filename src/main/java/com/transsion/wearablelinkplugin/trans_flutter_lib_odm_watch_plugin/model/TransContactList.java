/*
 * Holds a protobuf message whose only field is a repeated list of TransContactInfo entries under
 * field number 1, together with a mutable Builder that produces it. The Builder keeps the entries
 * in a plain list that is copied on first write, tracked by bit 0 of bitField0_, until any
 * nested-builder accessor is called; from then on a RepeatedFieldBuilder owns them and the plain
 * list is set to null. buildPartial freezes the list and hands it to a new immutable message.
 * Parsing runs through PARSER, which fills a fresh Builder from a CodedInputStream and attaches
 * whatever was read to any thrown exception. The message caches its serialized size and hash code
 * after the first computation.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransContactList}
 */
public final class TransContactList extends GeneratedMessage implements TransContactListOrBuilder {
    private static final long serialVersionUID = 0;
    public static final int CONTACTDATA_FIELD_NUMBER = 1;
    private static final TransContactList DEFAULT_INSTANCE;
    private static final Parser<TransContactList> PARSER;
    /**
     * Three-state cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Set by Builder.buildPartialRepeatedFields and returned to callers without copying; for the
     * default instance it is the shared empty list.
     */
    private List<TransContactInfo> contactData_;

    public static Parser<TransContactList> parser() {
        return PARSER;
    }

    /**
     * Leaves contactData_ unset; buildPartial assigns it right after this constructor returns.
     */
    private TransContactList(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Called only from the static initializer to create DEFAULT_INSTANCE with an empty entry list.
     */
    private TransContactList() {
        this.contactData_ = Collections.emptyList();
        this.memoizedIsInitialized = -1;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Contact.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransContactList_descriptor;
    }

    public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return Contact.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransContactList_fieldAccessorTable.ensureFieldAccessorsInitialized(TransContactList.class, Builder.class);
    }

    /**
     * Hands back the stored list itself, so every call returns the same instance the Builder
     * handed over.
     */
    public List<TransContactInfo> getContactDataList() {
        return this.contactData_;
    }

    public List<? extends TransContactInfoOrBuilder> getContactDataOrBuilderList() {
        return this.contactData_;
    }

    public int getContactDataCount() {
        return this.contactData_.size();
    }

    /**
     * An index outside 0 to count-1 throws IndexOutOfBoundsException from List.get.
     */
    public TransContactInfo getContactData(int index) {
        return this.contactData_.get(index);
    }

    public TransContactInfoOrBuilder getContactDataOrBuilder(int index) {
        return this.contactData_.get(index);
    }

    /**
     * The message has no required fields, so a fresh message caches 1 on its first call and
     * returns true.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == (byte) 1) {
            return true;
        }
        if (isInitialized == (byte) 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    /**
     * Each entry is written as a length-delimited field 1 in list order, then any unknown fields
     * kept from parsing; getSerializedSize must count exactly the same bytes.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        for (int i = 0; i < this.contactData_.size(); i++) {
            output.writeMessage(1, this.contactData_.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * memoizedSize of -1 means not computed. Each entry adds a tag, a length varint and its body,
     * so two entries of 5 bytes each give (1+1+5)*2 = 14, plus the unknown fields.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        int i = 0;
        while (i < this.contactData_.size()) {
            size += CodedOutputStream.computeMessageSize(1, this.contactData_.get(i));
            i++;
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    /**
     * Any object that is not a TransContactList goes to the superclass comparison; two lists are
     * equal only when their entries compare equal in order and their unknown fields match.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TransContactList)) {
            return super.equals(obj);
        }
        TransContactList other = (TransContactList) obj;
        return getContactDataList().equals(other.getContactDataList()) && getUnknownFields().equals(other.getUnknownFields());
    }

    /**
     * A cached value of 0 counts as not computed. The entry list is mixed in only when it is
     * non-empty, through field number 1 and the multipliers 37 and 53, so an empty message hashes
     * on the descriptor and unknown fields alone.
     */
    public int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        i = getDescriptor().hashCode() + 779;
        if (getContactDataCount() > 0) {
            i = (((i * 37) + 1) * 53) + getContactDataList().hashCode();
        }
        i = (i * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = i;
        return i;
    }

    /**
     * Every byte-based overload delegates to PARSER, which reports malformed input as
     * InvalidProtocolBufferException.
     */
    public static TransContactList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransContactList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransContactList parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransContactList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransContactList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransContactList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads go through parseWithIOException so read errors from the stream surface as
     * plain IOException.
     */
    public static TransContactList parseFrom(InputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static TransContactList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can be
     * read one after another from one stream.
     */
    public static TransContactList parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static TransContactList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static TransContactList parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static TransContactList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * toBuilder on DEFAULT_INSTANCE skips merging, so this always starts an empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts empty and then appends the prototype's entries through mergeFrom(TransContactList).
     */
    public static Builder newBuilder(TransContactList prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance has nothing to copy, so it gets a bare Builder; any other message is
     * merged into a new one.
     */
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message is nested in another message's builder, so edits here notify that
     * parent.
     */
    public Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
        return new Builder(parent);
    }

    public static TransContactList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public TransContactList getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Checks the loaded protobuf runtime against version 4.27.0 before any instance exists; a
        // mismatch fails class initialization.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 0, "", TransContactList.class.getName());
        // DEFAULT_INSTANCE must be set before PARSER is used, because parsing starts from
        // newBuilder, which reads it.
        DEFAULT_INSTANCE = new TransContactList();
        PARSER = new AbstractParser<TransContactList>() {
            // On each failure path the entries parsed so far are built partially and attached to
            // the exception, and a plain IOException is wrapped as InvalidProtocolBufferException.
            public TransContactList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = TransContactList.newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                    return builder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e2) {
                    throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e3) {
                    throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(builder.buildPartial());
                }
            }
        };
    }

    /**
     * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransContactList}
     */
    public static final class Builder
            extends GeneratedMessage.Builder<Builder> implements TransContactListOrBuilder {
        /**
         * Bit 0 set means contactData_ is a private ArrayList this Builder may mutate; cleared
         * means the list may be shared and must be copied before any write.
         */
        private int bitField0_;
        /**
         * Plain storage for the entries, set to null once contactDataBuilder_ has been created.
         */
        private List<TransContactInfo> contactData_ = Collections.emptyList();
        /**
         * Created lazily by getContactDataFieldBuilder; once present, every accessor and mutator
         * goes through it instead of contactData_.
         */
        private RepeatedFieldBuilder<TransContactInfo, TransContactInfo.Builder, TransContactInfoOrBuilder> contactDataBuilder_;

        public static final Descriptors.Descriptor getDescriptor() {
            return Contact.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransContactList_descriptor;
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return Contact.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransContactList_fieldAccessorTable.ensureFieldAccessorsInitialized(TransContactList.class, Builder.class);
        }

        /**
         * <pre>
         *联系人数据
         * </pre>
         *
         * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransContactInfo contactData = 1;</code>
         */
        public Builder addContactData(TransContactInfo value) {
            // In plain-list mode a null value throws NullPointerException; otherwise the list is
            // copied if shared, then appended to.
            RepeatedFieldBuilder<TransContactInfo, TransContactInfo.Builder, TransContactInfoOrBuilder> repeatedFieldBuilder = this.contactDataBuilder_;
            if (repeatedFieldBuilder != null) {
                repeatedFieldBuilder.addMessage(value);
            } else if (value != null) {
                ensureContactDataIsMutable();
                this.contactData_.add(value);
                onChanged();
            } else {
                throw new NullPointerException();
            }
            return this;
        }

        /**
         * Inserts before the given position, shifting later entries; an index above the current
         * count throws IndexOutOfBoundsException.
         */
        public Builder addContactData(int index, TransContactInfo value) {
            RepeatedFieldBuilder<TransContactInfo, TransContactInfo.Builder, TransContactInfoOrBuilder> repeatedFieldBuilder = this.contactDataBuilder_;
            if (repeatedFieldBuilder != null) {
                repeatedFieldBuilder.addMessage(index, value);
            } else if (value != null) {
                ensureContactDataIsMutable();
                this.contactData_.add(index, value);
                onChanged();
            } else {
                throw new NullPointerException();
            }
            return this;
        }

        /**
         * Stores builderForValue.build(), a snapshot, so later changes to that builder do not
         * reach this list.
         */
        public Builder addContactData(TransContactInfo.Builder builderForValue) {
            RepeatedFieldBuilder<TransContactInfo, TransContactInfo.Builder, TransContactInfoOrBuilder> repeatedFieldBuilder = this.contactDataBuilder_;
            if (repeatedFieldBuilder == null) {
                ensureContactDataIsMutable();
                this.contactData_.add(builderForValue.build());
                onChanged();
            } else {
                repeatedFieldBuilder.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addContactData(int index, TransContactInfo.Builder builderForValue) {
            RepeatedFieldBuilder<TransContactInfo, TransContactInfo.Builder, TransContactInfoOrBuilder> repeatedFieldBuilder = this.contactDataBuilder_;
            if (repeatedFieldBuilder == null) {
                ensureContactDataIsMutable();
                this.contactData_.add(index, builderForValue.build());
                onChanged();
            } else {
                repeatedFieldBuilder.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         *联系人数据
         * </pre>
         *
         * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransContactInfo contactData = 1;</code>
         */
        public Builder addAllContactData(Iterable<? extends TransContactInfo> values) {
            // Appends the values in iteration order after copying a shared list, or hands them to
            // the field builder in field-builder mode.
            RepeatedFieldBuilder<TransContactInfo, TransContactInfo.Builder, TransContactInfoOrBuilder> repeatedFieldBuilder = this.contactDataBuilder_;
            if (repeatedFieldBuilder == null) {
                ensureContactDataIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.contactData_);
                onChanged();
            } else {
                repeatedFieldBuilder.addAllMessages(values);
            }
            return this;
        }

        /**
         * Points back at the shared empty list and clears bit 0, so the next write makes a fresh
         * copy.
         */
        public Builder clearContactData() {
            RepeatedFieldBuilder<TransContactInfo, TransContactInfo.Builder, TransContactInfoOrBuilder> repeatedFieldBuilder = this.contactDataBuilder_;
            if (repeatedFieldBuilder == null) {
                this.contactData_ = Collections.emptyList();
                this.bitField0_ &= -2;
                onChanged();
            } else {
                repeatedFieldBuilder.clear();
            }
            return this;
        }

        /**
         * Removes the entry at index and shifts later ones down; an out-of-range index throws from
         * the list.
         */
        public Builder removeContactData(int index) {
            RepeatedFieldBuilder<TransContactInfo, TransContactInfo.Builder, TransContactInfoOrBuilder> repeatedFieldBuilder = this.contactDataBuilder_;
            if (repeatedFieldBuilder == null) {
                ensureContactDataIsMutable();
                this.contactData_.remove(index);
                onChanged();
            } else {
                repeatedFieldBuilder.remove(index);
            }
            return this;
        }

        /**
         * Switches this Builder into field-builder mode for good and returns a live builder whose
         * edits show up in the next build.
         */
        public TransContactInfo.Builder getContactDataBuilder(int index) {
            return (TransContactInfo.Builder) getContactDataFieldBuilder().getBuilder(index);
        }

        /**
         * Returns the stored message in plain-list mode, or the field builder's current message or
         * nested builder otherwise.
         */
        public TransContactInfoOrBuilder getContactDataOrBuilder(int index) {
            RepeatedFieldBuilder repeatedFieldBuilder = this.contactDataBuilder_;
            return (TransContactInfoOrBuilder) (repeatedFieldBuilder == null ? this.contactData_.get(index) : repeatedFieldBuilder.getMessageOrBuilder(index));
        }

        /**
         * In plain-list mode callers get a read-only view, so they cannot bypass the copy-on-write
         * check.
         */
        public List<? extends TransContactInfoOrBuilder> getContactDataOrBuilderList() {
            RepeatedFieldBuilder<TransContactInfo, TransContactInfo.Builder, TransContactInfoOrBuilder> repeatedFieldBuilder = this.contactDataBuilder_;
            if (repeatedFieldBuilder != null) {
                return repeatedFieldBuilder.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.contactData_);
        }

        /**
         * Appends a new entry that starts as TransContactInfo's default instance and returns its
         * builder for filling in.
         */
        public TransContactInfo.Builder addContactDataBuilder() {
            return (TransContactInfo.Builder) getContactDataFieldBuilder().addBuilder(TransContactInfo.getDefaultInstance());
        }

        public TransContactInfo.Builder addContactDataBuilder(int index) {
            return (TransContactInfo.Builder) getContactDataFieldBuilder().addBuilder(index, TransContactInfo.getDefaultInstance());
        }

        public List<TransContactInfo.Builder> getContactDataBuilderList() {
            return getContactDataFieldBuilder().getBuilderList();
        }

        /**
         * Hands the current list and its ownership bit to a new RepeatedFieldBuilder, which
         * reports changes through the parent and starts from isClean. contactData_ is nulled so no
         * code path keeps writing to the old list.
         */
        private RepeatedFieldBuilder<TransContactInfo, TransContactInfo.Builder, TransContactInfoOrBuilder> getContactDataFieldBuilder() {
            if (this.contactDataBuilder_ == null) {
                this.contactDataBuilder_ = new RepeatedFieldBuilder<>(this.contactData_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                this.contactData_ = null;
            }
            return this.contactDataBuilder_;
        }

        private Builder() {
        }

        private Builder(AbstractMessage.BuilderParent parent) {
            super(parent);
        }

        /**
         * In field-builder mode the field builder is emptied and kept, so builders handed out
         * earlier stay attached to it.
         */
        public Builder clear() {
            super.clear();
            this.bitField0_ = 0;
            if (this.contactDataBuilder_ == null) {
                this.contactData_ = Collections.emptyList();
            } else {
                this.contactData_ = null;
                this.contactDataBuilder_.clear();
            }
            this.bitField0_ &= -2;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return Contact.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransContactList_descriptor;
        }

        public TransContactList getDefaultInstanceForType() {
            return TransContactList.getDefaultInstance();
        }

        /**
         * A freshly built message starts with an uncached initialization flag and has no required
         * fields, so the exception branch is not reached.
         */
        public TransContactList build() {
            TransContactList result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        /**
         * onBuilt runs after the message is assembled so the Builder can record that its current
         * state has been built.
         */
        public TransContactList buildPartial() {
            TransContactList result = new TransContactList(this);
            buildPartialRepeatedFields(result);
            if (this.bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        /**
         * In plain-list mode the list is wrapped read-only and bit 0 cleared, so the message and
         * the Builder share it and the Builder's next write copies it first. For example, after
         * building with 2 entries, adding a third leaves the built message with 2.
         */
        private void buildPartialRepeatedFields(TransContactList result) {
            List<TransContactInfo> contactData;
            RepeatedFieldBuilder<TransContactInfo, TransContactInfo.Builder, TransContactInfoOrBuilder> repeatedFieldBuilder = this.contactDataBuilder_;
            if (repeatedFieldBuilder == null) {
                if ((this.bitField0_ & 1) != 0) {
                    this.contactData_ = Collections.unmodifiableList(this.contactData_);
                    this.bitField0_ &= -2;
                }
                contactData = this.contactData_;
            } else {
                contactData = repeatedFieldBuilder.build();
            }
            result.contactData_ = contactData;
        }

        private void buildPartial0(TransContactList result) {
        }

        /**
         * Any other Message type falls back to the superclass merge, which works field by field
         * through descriptors.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof TransContactList) {
                return mergeFrom((TransContactList) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Appends other's entries after the existing ones: 2 here plus 3 in other gives 5. An
         * empty plain list adopts other's list by reference with bit 0 cleared instead of copying
         * it. An empty field builder is disposed and the shared list adopted the same way, and the
         * field builder is recreated only when alwaysUseFieldBuilders is set.
         */
        public Builder mergeFrom(TransContactList other) {
            if (other == TransContactList.getDefaultInstance()) {
                return this;
            }
            if (this.contactDataBuilder_ == null) {
                if (!other.contactData_.isEmpty()) {
                    if (this.contactData_.isEmpty()) {
                        this.contactData_ = other.contactData_;
                        this.bitField0_ &= -2;
                    } else {
                        ensureContactDataIsMutable();
                        this.contactData_.addAll(other.contactData_);
                    }
                    onChanged();
                }
            } else if (!other.contactData_.isEmpty()) {
                if (this.contactDataBuilder_.isEmpty()) {
                    this.contactDataBuilder_.dispose();
                    this.contactDataBuilder_ = null;
                    this.contactData_ = other.contactData_;
                    this.bitField0_ &= -2;
                    this.contactDataBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getContactDataFieldBuilder() : null;
                } else {
                    this.contactDataBuilder_.addAllMessages(other.contactData_);
                }
            }
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        /**
         * No required fields, so a Builder can always be built.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * A null extension registry throws NullPointerException before anything is read. Tag 10 is
         * field 1 with wire type 2, (1 << 3) | 2; tag 0 ends the input. Other tags go to
         * parseUnknownField, which returns false at an end-group tag and so stops the loop.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            if (extensionRegistry != null) {
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag != 10) {
                                    if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                } else {
                                    TransContactInfo m = input.readMessage(TransContactInfo.parser(), extensionRegistry);
                                    RepeatedFieldBuilder<TransContactInfo, TransContactInfo.Builder, TransContactInfoOrBuilder> repeatedFieldBuilder = this.contactDataBuilder_;
                                    if (repeatedFieldBuilder == null) {
                                        ensureContactDataIsMutable();
                                        this.contactData_.add(m);
                                    } else {
                                        repeatedFieldBuilder.addMessage(m);
                                    }
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Surfaces the underlying IOException when the parse exception only
                            // wraps one.
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable th) {
                        // Change listeners are notified even when parsing fails, because entries
                        // read before the error stay in the Builder.
                        onChanged();
                        throw th;
                    }
                }
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Copies into a new ArrayList only while bit 0 is clear, so repeated writes pay for one
         * copy until the list is shared or cleared again.
         */
        private void ensureContactDataIsMutable() {
            if ((this.bitField0_ & 1) == 0) {
                this.contactData_ = new ArrayList<>(this.contactData_);
                this.bitField0_ |= 1;
            }
        }

        /**
         * Plain-list mode returns a read-only view; field-builder mode returns the field builder's
         * message list.
         */
        public List<TransContactInfo> getContactDataList() {
            RepeatedFieldBuilder<TransContactInfo, TransContactInfo.Builder, TransContactInfoOrBuilder> repeatedFieldBuilder = this.contactDataBuilder_;
            if (repeatedFieldBuilder == null) {
                return Collections.unmodifiableList(this.contactData_);
            }
            return repeatedFieldBuilder.getMessageList();
        }

        public int getContactDataCount() {
            RepeatedFieldBuilder<TransContactInfo, TransContactInfo.Builder, TransContactInfoOrBuilder> repeatedFieldBuilder = this.contactDataBuilder_;
            if (repeatedFieldBuilder == null) {
                return this.contactData_.size();
            }
            return repeatedFieldBuilder.getCount();
        }

        public TransContactInfo getContactData(int index) {
            RepeatedFieldBuilder repeatedFieldBuilder = this.contactDataBuilder_;
            return (TransContactInfo) (repeatedFieldBuilder == null ? this.contactData_.get(index) : repeatedFieldBuilder.getMessage(index));
        }

        /**
         * Replaces the entry at index without changing the count; a null value in plain-list mode
         * throws NullPointerException, and an index outside 0 to count-1 throws from the list.
         */
        public Builder setContactData(int index, TransContactInfo value) {
            RepeatedFieldBuilder<TransContactInfo, TransContactInfo.Builder, TransContactInfoOrBuilder> repeatedFieldBuilder = this.contactDataBuilder_;
            if (repeatedFieldBuilder != null) {
                repeatedFieldBuilder.setMessage(index, value);
            } else if (value != null) {
                ensureContactDataIsMutable();
                this.contactData_.set(index, value);
                onChanged();
            } else {
                throw new NullPointerException();
            }
            return this;
        }

        /**
         * Stores a snapshot from builderForValue.build(), so later edits to that builder are not
         * seen here.
         */
        public Builder setContactData(int index, TransContactInfo.Builder builderForValue) {
            RepeatedFieldBuilder<TransContactInfo, TransContactInfo.Builder, TransContactInfoOrBuilder> repeatedFieldBuilder = this.contactDataBuilder_;
            if (repeatedFieldBuilder == null) {
                ensureContactDataIsMutable();
                this.contactData_.set(index, builderForValue.build());
                onChanged();
            } else {
                repeatedFieldBuilder.setMessage(index, builderForValue.build());
            }
            return this;
        }
    }
}
