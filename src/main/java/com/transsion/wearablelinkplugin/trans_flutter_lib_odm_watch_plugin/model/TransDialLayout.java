/*
 * Holds one dial layout record and converts it to and from the protobuf wire format. The record
 * has an enum for time position, two enums for the top and bottom time content, a text color, a
 * background picture MD5 string, a width and height, and a thumbnail width and height. Values are
 * staged on the nested Builder, which records each touched field in a bit mask; buildPartial then
 * copies just those fields into a new read-only instance. Serialization skips every field still at
 * its default, so an all-default message encodes to nothing beyond any unknown fields kept from
 * parsing. Parsing runs through the static PARSER, which drives Builder.mergeFrom over a
 * CodedInputStream and then calls buildPartial, while descriptors and accessor tables for
 * reflection come from DialLayout.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

import com.google.android.gms.internal.clearcut.BundleHashHelpers;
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
 * Instances are not changed after buildPartial returns them, apart from the background string
 * swapping between String and ByteString form and the memoized size, hash and initialization
 * caches.
 */
public final class TransDialLayout extends com.google.protobuf.GeneratedMessage implements TransDialLayoutOrBuilder {
    /**
     * Field numbers match the tags used in writeTo and the Builder parse loop; a tag is (field
     * number << 3) | wire type, so field 5 with the length-delimited wire type 2 gives tag 42.
     */
    public static final int BACKGROUNDPICTUREMD5_FIELD_NUMBER = 5;
    public static final int HEIGHT_FIELD_NUMBER = 6;
    public static final int TEXTCOLOR_FIELD_NUMBER = 4;
    public static final int THUMHEIGHT_FIELD_NUMBER = 8;
    public static final int THUMWIDTH_FIELD_NUMBER = 9;
    public static final int TIMEBOTTOMCONTENT_FIELD_NUMBER = 3;
    public static final int TIMEPOSITION_FIELD_NUMBER = 1;
    public static final int TIMETOPCONTENT_FIELD_NUMBER = 2;
    public static final int WIDTH_FIELD_NUMBER = 7;
    /**
     * Shared all-default instance, returned by getDefaultInstance and used by newBuilder as the
     * starting point; created in the static block after the runtime version check.
     */
    private static final TransDialLayout DEFAULT_INSTANCE;
    private static final com.google.protobuf.Parser<TransDialLayout> PARSER;
    private static final long serialVersionUID = 0;
    /**
     * Holds either a String or a UTF-8 ByteString; the getters replace it with whichever form was
     * last requested, and volatile makes that replacement visible to other threads reading the
     * same message.
     */
    private volatile Object backgroundPictureMd5_;
    private int height_;
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized;
    private int textColor_;
    private int thumHeight_;
    private int thumWidth_;
    private int timeBottomContent_;
    private int timePosition_;
    private int timeTopContent_;
    private int width_;

    /**
     * Mutable staging area for one message; values live here until buildPartial copies them, and
     * bitField0_ records which fields were set, merged or parsed.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements TransDialLayoutOrBuilder {
        private Object backgroundPictureMd5_;
        /**
         * Presence mask: 1 timePosition, 2 timeTopContent, 4 timeBottomContent, 8 textColor, 16
         * backgroundPictureMd5, 32 height, 64 width, 128 thumHeight, 256 thumWidth. Each clear
         * method removes its bit by ANDing with the complement, e.g. -33 is ~32.
         */
        private int bitField0_;
        private int height_;
        private int textColor_;
        private int thumHeight_;
        private int thumWidth_;
        private int timeBottomContent_;
        private int timePosition_;
        private int timeTopContent_;
        private int width_;

        public static final Descriptors.Descriptor getDescriptor() {
            return DialLayout.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDialLayout_descriptor;
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return DialLayout.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDialLayout_fieldAccessorTable.ensureFieldAccessorsInitialized(TransDialLayout.class, Builder.class);
        }

        /**
         * The string starts as "" rather than null because getBackgroundPictureMd5 casts any
         * non-String value to ByteString, which would fail on null.
         */
        private Builder() {
            this.timePosition_ = 0;
            this.timeTopContent_ = 0;
            this.timeBottomContent_ = 0;
            this.backgroundPictureMd5_ = "";
        }

        /**
         * Used by newBuilderForType(parent), so that onChanged calls from this builder can reach
         * the enclosing parent builder.
         */
        private Builder(AbstractMessage.BuilderParent parent) {
            super(parent);
            this.timePosition_ = 0;
            this.timeTopContent_ = 0;
            this.timeBottomContent_ = 0;
            this.backgroundPictureMd5_ = "";
        }

        @Override
        public Builder clear() {
            // Values and the presence mask are reset together; with bitField0_ at 0, buildPartial
            // skips copying and the result keeps its constructor defaults.
            super.clear();
            this.bitField0_ = 0;
            this.timePosition_ = 0;
            this.timeTopContent_ = 0;
            this.timeBottomContent_ = 0;
            this.textColor_ = 0;
            this.backgroundPictureMd5_ = "";
            this.height_ = 0;
            this.width_ = 0;
            this.thumHeight_ = 0;
            this.thumWidth_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return DialLayout.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDialLayout_descriptor;
        }

        @Override
        public TransDialLayout getDefaultInstanceForType() {
            return TransDialLayout.getDefaultInstance();
        }

        @Override
        public TransDialLayout build() {
            // TransDialLayout.isInitialized returns true in every case, so this returns
            // buildPartial's result and the exception branch is not reached.
            TransDialLayout result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }

        @Override
        public TransDialLayout buildPartial() {
            // When no bit is set the new instance keeps its constructor defaults and copying is
            // skipped; onBuilt runs after any copy as the base builder's post-build hook.
            TransDialLayout result = new TransDialLayout(this);
            if (this.bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartial0(TransDialLayout result) {
            // Copies only fields whose bit is set; e.g. after setWidth(120) alone the mask is 64,
            // so result.width_ becomes 120 and every other field of result keeps its default.
            int from_bitField0_ = this.bitField0_;
            if ((from_bitField0_ & 1) != 0) {
                result.timePosition_ = this.timePosition_;
            }
            if ((from_bitField0_ & 2) != 0) {
                result.timeTopContent_ = this.timeTopContent_;
            }
            if ((from_bitField0_ & 4) != 0) {
                result.timeBottomContent_ = this.timeBottomContent_;
            }
            if ((from_bitField0_ & 8) != 0) {
                result.textColor_ = this.textColor_;
            }
            if ((from_bitField0_ & 16) != 0) {
                result.backgroundPictureMd5_ = this.backgroundPictureMd5_;
            }
            if ((from_bitField0_ & 32) != 0) {
                result.height_ = this.height_;
            }
            if ((from_bitField0_ & 64) != 0) {
                result.width_ = this.width_;
            }
            if ((from_bitField0_ & 128) != 0) {
                result.thumHeight_ = this.thumHeight_;
            }
            if ((from_bitField0_ & 256) != 0) {
                result.thumWidth_ = this.thumWidth_;
            }
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Same-type messages take the field-by-field path; any other Message goes through the
            // reflection-based merge in the base builder.
            if (other instanceof TransDialLayout) {
                return mergeFrom((TransDialLayout) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(TransDialLayout other) {
            // Merging the default instance changes nothing, so it returns early without calling
            // onChanged.
            if (other == TransDialLayout.getDefaultInstance()) {
                return this;
            }
            // Merge follows proto3 rules: a zero or empty value in other counts as unset and is
            // skipped, so merging can overwrite a field but never reset it. Example: this height
            // 100 and other height 0 keeps 100; other height 50 gives 50. Use the clear methods to
            // reset.
            if (other.timePosition_ != 0) {
                setTimePositionValue(other.getTimePositionValue());
            }
            if (other.timeTopContent_ != 0) {
                setTimeTopContentValue(other.getTimeTopContentValue());
            }
            if (other.timeBottomContent_ != 0) {
                setTimeBottomContentValue(other.getTimeBottomContentValue());
            }
            if (other.getTextColor() != 0) {
                setTextColor(other.getTextColor());
            }
            if (!other.getBackgroundPictureMd5().isEmpty()) {
                // The raw object, String or ByteString, is taken as is, avoiding a conversion; the
                // bit and onChanged are set by hand because no setter takes Object.
                this.backgroundPictureMd5_ = other.backgroundPictureMd5_;
                this.bitField0_ |= 16;
                onChanged();
            }
            if (other.getHeight() != 0) {
                setHeight(other.getHeight());
            }
            if (other.getWidth() != 0) {
                setWidth(other.getWidth());
            }
            if (other.getThumHeight() != 0) {
                setThumHeight(other.getThumHeight());
            }
            if (other.getThumWidth() != 0) {
                setThumWidth(other.getThumWidth());
            }
            // Unknown fields carried by other are kept, so re-serializing preserves data this
            // class does not recognize.
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // A null registry is rejected with NullPointerException before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            boolean done = false;
            // Reads tags until readTag returns 0 at end of input, or until parseUnknownField
            // returns false for a group-ending tag. Tags 8, 16 and 24 are fields 1 to 3 as varint
            // enums, 32 is field 4 as uint32, 42 is field 5 length-delimited, and 48 to 72 are
            // fields 6 to 9 as varint int32. A field number seen twice keeps its last value.
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // Enum numbers are stored raw, even ones with no TransDialTimePosition
                            // constant; getTimePosition maps those to UNRECOGNIZED while
                            // getTimePositionValue returns the number.
                            this.timePosition_ = input.readEnum();
                            this.bitField0_ |= 1;
                        } else if (tag == 16) {
                            this.timeTopContent_ = input.readEnum();
                            this.bitField0_ |= 2;
                        } else if (tag == 24) {
                            this.timeBottomContent_ = input.readEnum();
                            this.bitField0_ |= 4;
                        } else if (tag == 32) {
                            // The uint32 value is held in a Java int, so wire values above
                            // 2147483647 appear negative here; 4294967295 reads as -1.
                            this.textColor_ = input.readUInt32();
                            this.bitField0_ |= 8;
                        } else if (tag == 42) {
                            // Bytes that are not valid UTF-8 raise InvalidProtocolBufferException
                            // instead of being stored.
                            this.backgroundPictureMd5_ = input.readStringRequireUtf8();
                            this.bitField0_ |= 16;
                        } else if (tag == 48) {
                            this.height_ = input.readInt32();
                            this.bitField0_ |= 32;
                        } else if (tag == 56) {
                            this.width_ = input.readInt32();
                            this.bitField0_ |= 64;
                        } else if (tag == 64) {
                            this.thumHeight_ = input.readInt32();
                            this.bitField0_ |= 128;
                        } else if (tag == 72) {
                            this.thumWidth_ = input.readInt32();
                            this.bitField0_ |= 256;
                        } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // unwrapIOException gives back the underlying IOException when the
                        // protobuf exception wraps one, so stream failures surface as plain
                        // IOException.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    onChanged();
                    throw th;
                }
            }
            onChanged();
            return this;
        }

        @Override // com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayoutOrBuilder
        public int getTimePositionValue() {
            return this.timePosition_;
        }

        /**
         * Accepts any int, including numbers with no TransDialTimePosition constant; such values
         * are kept and written out unchanged.
         */
        public Builder setTimePositionValue(int value) {
            this.timePosition_ = value;
            this.bitField0_ |= 1;
            onChanged();
            return this;
        }

        @Override // com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayoutOrBuilder
        public TransDialTimePosition getTimePosition() {
            // forNumber returns null for numbers without a constant; mapping that to UNRECOGNIZED
            // means callers never receive null.
            TransDialTimePosition result = TransDialTimePosition.forNumber(this.timePosition_);
            return result == null ? TransDialTimePosition.UNRECOGNIZED : result;
        }

        public Builder setTimePosition(TransDialTimePosition value) {
            // Null is rejected with NullPointerException and leaves the builder untouched.
            if (value != null) {
                this.bitField0_ |= 1;
                this.timePosition_ = value.getNumber();
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearTimePosition() {
            // -2 is ~1, so only the timePosition bit is dropped and buildPartial leaves the
            // result's field at its default.
            this.bitField0_ &= -2;
            this.timePosition_ = 0;
            onChanged();
            return this;
        }

        @Override // com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayoutOrBuilder
        public int getTimeTopContentValue() {
            return this.timeTopContent_;
        }

        /**
         * Like setTimePositionValue, any int is accepted and kept, with bit 2 marking the field as
         * set.
         */
        public Builder setTimeTopContentValue(int value) {
            this.timeTopContent_ = value;
            this.bitField0_ |= 2;
            onChanged();
            return this;
        }

        @Override // com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayoutOrBuilder
        public TransDialTimeContent getTimeTopContent() {
            TransDialTimeContent result = TransDialTimeContent.forNumber(this.timeTopContent_);
            return result == null ? TransDialTimeContent.UNRECOGNIZED : result;
        }

        public Builder setTimeTopContent(TransDialTimeContent value) {
            if (value != null) {
                this.bitField0_ |= 2;
                this.timeTopContent_ = value.getNumber();
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearTimeTopContent() {
            // -3 is ~2, dropping only the timeTopContent bit.
            this.bitField0_ &= -3;
            this.timeTopContent_ = 0;
            onChanged();
            return this;
        }

        @Override // com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayoutOrBuilder
        public int getTimeBottomContentValue() {
            return this.timeBottomContent_;
        }

        public Builder setTimeBottomContentValue(int value) {
            this.timeBottomContent_ = value;
            this.bitField0_ |= 4;
            onChanged();
            return this;
        }

        @Override // com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayoutOrBuilder
        public TransDialTimeContent getTimeBottomContent() {
            TransDialTimeContent result = TransDialTimeContent.forNumber(this.timeBottomContent_);
            return result == null ? TransDialTimeContent.UNRECOGNIZED : result;
        }

        public Builder setTimeBottomContent(TransDialTimeContent value) {
            if (value != null) {
                this.bitField0_ |= 4;
                this.timeBottomContent_ = value.getNumber();
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearTimeBottomContent() {
            // -5 is ~4, dropping only the timeBottomContent bit.
            this.bitField0_ &= -5;
            this.timeBottomContent_ = 0;
            onChanged();
            return this;
        }

        @Override // com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayoutOrBuilder
        public int getTextColor() {
            return this.textColor_;
        }

        /**
         * textColor is written as uint32, so a negative int is encoded as its unsigned 32-bit
         * value and takes 5 bytes.
         */
        public Builder setTextColor(int value) {
            this.textColor_ = value;
            this.bitField0_ |= 8;
            onChanged();
            return this;
        }

        public Builder clearTextColor() {
            this.bitField0_ &= -9;
            this.textColor_ = 0;
            onChanged();
            return this;
        }

        @Override // com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayoutOrBuilder
        public String getBackgroundPictureMd5() {
            // Decodes a ByteString once and stores the String back, so later calls return the
            // cached String.
            Object ref = this.backgroundPictureMd5_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.backgroundPictureMd5_ = s;
            return s;
        }

        @Override // com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayoutOrBuilder
        public ByteString getBackgroundPictureMd5Bytes() {
            // Converse of the getter above: the String is encoded once and the ByteString kept for
            // later calls.
            Object ref = this.backgroundPictureMd5_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.backgroundPictureMd5_ = b;
            return b;
        }

        public Builder setBackgroundPictureMd5(String value) {
            if (value != null) {
                this.backgroundPictureMd5_ = value;
                this.bitField0_ |= 16;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearBackgroundPictureMd5() {
            // Restores the default instance's value, "" from its constructor, rather than null.
            this.backgroundPictureMd5_ = TransDialLayout.getDefaultInstance().getBackgroundPictureMd5();
            this.bitField0_ &= -17;
            onChanged();
            return this;
        }

        public Builder setBackgroundPictureMd5Bytes(ByteString value) {
            if (value != null) {
                // Bytes that are not valid UTF-8 make checkByteStringIsUtf8 throw before anything
                // is stored, so the field keeps its earlier value.
                GeneratedMessage.checkByteStringIsUtf8(value);
                this.backgroundPictureMd5_ = value;
                this.bitField0_ |= 16;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override // com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayoutOrBuilder
        public int getHeight() {
            return this.height_;
        }

        /**
         * height is written as int32, so a negative value is sign-extended on the wire and takes
         * 10 bytes.
         */
        public Builder setHeight(int value) {
            this.height_ = value;
            this.bitField0_ |= 32;
            onChanged();
            return this;
        }

        public Builder clearHeight() {
            this.bitField0_ &= -33;
            this.height_ = 0;
            onChanged();
            return this;
        }

        @Override // com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayoutOrBuilder
        public int getWidth() {
            return this.width_;
        }

        /**
         * width follows the same int32 encoding as height, written only when non-zero.
         */
        public Builder setWidth(int value) {
            this.width_ = value;
            this.bitField0_ |= 64;
            onChanged();
            return this;
        }

        public Builder clearWidth() {
            this.bitField0_ &= -65;
            this.width_ = 0;
            onChanged();
            return this;
        }

        @Override // com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayoutOrBuilder
        public int getThumHeight() {
            return this.thumHeight_;
        }

        public Builder setThumHeight(int value) {
            this.thumHeight_ = value;
            this.bitField0_ |= 128;
            onChanged();
            return this;
        }

        public Builder clearThumHeight() {
            this.bitField0_ &= -129;
            this.thumHeight_ = 0;
            onChanged();
            return this;
        }

        @Override // com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayoutOrBuilder
        public int getThumWidth() {
            return this.thumWidth_;
        }

        public Builder setThumWidth(int value) {
            this.thumWidth_ = value;
            this.bitField0_ |= 256;
            onChanged();
            return this;
        }

        public Builder clearThumWidth() {
            this.bitField0_ &= -257;
            this.thumWidth_ = 0;
            onChanged();
            return this;
        }
    }

    /**
     * Fields that buildPartial0 does not copy keep these defaults; memoizedIsInitialized starts at
     * -1, meaning not yet computed.
     */
    private TransDialLayout(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.timePosition_ = 0;
        this.timeTopContent_ = 0;
        this.timeBottomContent_ = 0;
        this.backgroundPictureMd5_ = "";
        this.memoizedIsInitialized = -1;
    }

    /**
     * Used only to create DEFAULT_INSTANCE in the static block.
     */
    private TransDialLayout() {
        this.timePosition_ = 0;
        this.timeTopContent_ = 0;
        this.timeBottomContent_ = 0;
        this.backgroundPictureMd5_ = "";
        this.memoizedIsInitialized = -1;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return DialLayout.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDialLayout_descriptor;
    }

    @Override
    public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return DialLayout.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransDialLayout_fieldAccessorTable.ensureFieldAccessorsInitialized(TransDialLayout.class, Builder.class);
    }

    @Override // com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayoutOrBuilder
    public int getTimePositionValue() {
        return this.timePosition_;
    }

    @Override // com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayoutOrBuilder
    public TransDialTimePosition getTimePosition() {
        TransDialTimePosition result = TransDialTimePosition.forNumber(this.timePosition_);
        return result == null ? TransDialTimePosition.UNRECOGNIZED : result;
    }

    @Override // com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayoutOrBuilder
    public int getTimeTopContentValue() {
        return this.timeTopContent_;
    }

    @Override // com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayoutOrBuilder
    public TransDialTimeContent getTimeTopContent() {
        TransDialTimeContent result = TransDialTimeContent.forNumber(this.timeTopContent_);
        return result == null ? TransDialTimeContent.UNRECOGNIZED : result;
    }

    @Override // com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayoutOrBuilder
    public int getTimeBottomContentValue() {
        return this.timeBottomContent_;
    }

    @Override // com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayoutOrBuilder
    public TransDialTimeContent getTimeBottomContent() {
        TransDialTimeContent result = TransDialTimeContent.forNumber(this.timeBottomContent_);
        return result == null ? TransDialTimeContent.UNRECOGNIZED : result;
    }

    @Override // com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayoutOrBuilder
    public int getTextColor() {
        return this.textColor_;
    }

    @Override // com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayoutOrBuilder
    public String getBackgroundPictureMd5() {
        // Converts lazily and caches; if two threads convert at once, both store an equal String,
        // and the volatile write publishes it.
        Object ref = this.backgroundPictureMd5_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.backgroundPictureMd5_ = s;
        return s;
    }

    @Override // com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayoutOrBuilder
    public ByteString getBackgroundPictureMd5Bytes() {
        Object ref = this.backgroundPictureMd5_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.backgroundPictureMd5_ = b;
        return b;
    }

    @Override // com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayoutOrBuilder
    public int getHeight() {
        return this.height_;
    }

    @Override // com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayoutOrBuilder
    public int getWidth() {
        return this.width_;
    }

    @Override // com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayoutOrBuilder
    public int getThumHeight() {
        return this.thumHeight_;
    }

    @Override // com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayoutOrBuilder
    public int getThumWidth() {
        return this.thumWidth_;
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so the first call stores 1 and every later call returns the cached
        // true.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Enum fields count as default when they equal the number of their default constant.
        if (this.timePosition_ != TransDialTimePosition.WATCH_FACE_TIME_TOP.getNumber()) {
            output.writeEnum(1, this.timePosition_);
        }
        if (this.timeTopContent_ != TransDialTimeContent.WATCH_FACE_CONTENT_CLOSE.getNumber()) {
            output.writeEnum(2, this.timeTopContent_);
        }
        if (this.timeBottomContent_ != TransDialTimeContent.WATCH_FACE_CONTENT_CLOSE.getNumber()) {
            output.writeEnum(3, this.timeBottomContent_);
        }
        int textColor = this.textColor_;
        if (textColor != 0) {
            output.writeUInt32(4, textColor);
        }
        // isStringEmpty handles both the String and ByteString forms of the field.
        if (!GeneratedMessage.isStringEmpty(this.backgroundPictureMd5_)) {
            GeneratedMessage.writeString(output, 5, this.backgroundPictureMd5_);
        }
        int height = this.height_;
        if (height != 0) {
            output.writeInt32(6, height);
        }
        int width = this.width_;
        if (width != 0) {
            output.writeInt32(7, width);
        }
        int thumHeight = this.thumHeight_;
        if (thumHeight != 0) {
            output.writeInt32(8, thumHeight);
        }
        int thumWidth = this.thumWidth_;
        if (thumWidth != 0) {
            output.writeInt32(9, thumWidth);
        }
        // Unknown fields kept from parsing are appended after the known fields.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until first computed and then reused. Example: only width 120 set
        // gives tag byte 56 plus a one-byte varint, 2 bytes; height 300 alone gives 1 tag byte
        // plus 2 varint bytes, 3 bytes.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        int timePosition = this.timePosition_;
        if (timePosition != TransDialTimePosition.WATCH_FACE_TIME_TOP.getNumber()) {
            size2 = 0 + CodedOutputStream.computeEnumSize(1, this.timePosition_);
        }
        int timeTopContent = this.timeTopContent_;
        if (timeTopContent != TransDialTimeContent.WATCH_FACE_CONTENT_CLOSE.getNumber()) {
            size2 += CodedOutputStream.computeEnumSize(2, this.timeTopContent_);
        }
        if (this.timeBottomContent_ != TransDialTimeContent.WATCH_FACE_CONTENT_CLOSE.getNumber()) {
            size2 += CodedOutputStream.computeEnumSize(3, this.timeBottomContent_);
        }
        int textColor = this.textColor_;
        if (textColor != 0) {
            size2 += CodedOutputStream.computeUInt32Size(4, textColor);
        }
        if (!GeneratedMessage.isStringEmpty(this.backgroundPictureMd5_)) {
            size2 += GeneratedMessage.computeStringSize(5, this.backgroundPictureMd5_);
        }
        int height = this.height_;
        if (height != 0) {
            size2 += CodedOutputStream.computeInt32Size(6, height);
        }
        int width = this.width_;
        if (width != 0) {
            size2 += CodedOutputStream.computeInt32Size(7, width);
        }
        int thumHeight = this.thumHeight_;
        if (thumHeight != 0) {
            size2 += CodedOutputStream.computeInt32Size(8, thumHeight);
        }
        int thumWidth = this.thumWidth_;
        if (thumWidth != 0) {
            size2 += CodedOutputStream.computeInt32Size(9, thumWidth);
        }
        int size3 = size2 + getUnknownFields().getSerializedSize();
        this.memoizedSize = size3;
        return size3;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TransDialLayout)) {
            return super.equals(obj);
        }
        TransDialLayout other = (TransDialLayout) obj;
        if (this.timePosition_ != other.timePosition_ || this.timeTopContent_ != other.timeTopContent_ || this.timeBottomContent_ != other.timeBottomContent_ || getTextColor() != other.getTextColor() || !getBackgroundPictureMd5().equals(other.getBackgroundPictureMd5()) || getHeight() != other.getHeight() || getWidth() != other.getWidth() || getThumHeight() != other.getThumHeight() || getThumWidth() != other.getThumWidth() || !getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Cached in memoizedHashCode, where 0 means not yet computed, so a hash that really is 0
        // is recomputed on each call.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // The first three enum fields are folded through BundleHashHelpers.hashStep, passed the
        // same multipliers 37 and 53 and the next field number as the following lines use.
        int hash = BundleHashHelpers.hashStep(BundleHashHelpers.hashStep(BundleHashHelpers.hashStep((((779 + getDescriptor().hashCode()) * 37) + 1) * 53, this.timePosition_, 37, 2, 53), this.timeTopContent_, 37, 3, 53), this.timeBottomContent_, 37, 4, 53);
        // Each step computes ((hash + value) * 37 + next field number) * 53 with int overflow
        // wrapping; e.g. hash 0 and textColor 2 give ((0 + 2) * 37 + 5) * 53 = 4187.
        hash = (((hash + getTextColor()) * 37) + 5) * 53;
        hash = (((hash + getBackgroundPictureMd5().hashCode()) * 37) + 6) * 53;
        hash = (((hash + getHeight()) * 37) + 7) * 53;
        hash = (((hash + getWidth()) * 37) + 8) * 53;
        hash = (((hash + getThumHeight()) * 37) + 9) * 53;
        // The last field is multiplied by 29 instead, and the unknown fields' hash is added after
        // it.
        hash = (hash + getThumWidth()) * 29;
        int hash2 = hash + getUnknownFields().hashCode();
        this.memoizedHashCode = hash2;
        return hash2;
    }

    /**
     * Every byte-based parseFrom delegates to PARSER and reports malformed input as
     * InvalidProtocolBufferException.
     */
    public static TransDialLayout parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransDialLayout parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransDialLayout parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransDialLayout parseFrom(ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TransDialLayout parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TransDialLayout parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream-based variants go through parseWithIOException so read failures from the stream
     * surface as IOException.
     */
    public static TransDialLayout parseFrom(InputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static TransDialLayout parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes as one message, so several
     * messages can be read from one stream in sequence.
     */
    public static TransDialLayout parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static TransDialLayout parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static TransDialLayout parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static TransDialLayout parseFrom(CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder takes the branch that returns an empty Builder without
        // merging.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TransDialLayout prototype) {
        // Starts from an empty builder and merges prototype; because the builder starts at
        // defaults, skipping prototype's zero-valued fields still gives a copy of prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Merging the default instance would change nothing, so that case skips mergeFrom.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
        return new Builder(parent);
    }

    public static TransDialLayout getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<TransDialLayout> parser() {
        return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<TransDialLayout> getParserForType() {
        return PARSER;
    }

    @Override
    public TransDialLayout getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Checks the protobuf runtime before anything else, so an incompatible runtime fails while
        // the class loads, before DEFAULT_INSTANCE or PARSER are created.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 0, "", TransDialLayout.class.getName());
        DEFAULT_INSTANCE = new TransDialLayout();
        PARSER = new AbstractParser<TransDialLayout>() {
            @Override // com.google.protobuf.Parser
            public TransDialLayout parsePartialFrom(CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = TransDialLayout.newBuilder();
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
}
