/*
 * Holds an immutable protobuf message whose only schema field is field 1, a repeated list of
 * TransWeatherInfo entries. It also has a nested Builder for assembling the list and a static
 * PARSER for reading it from wire bytes. Parsing runs from PARSER into a fresh Builder, whose
 * mergeFrom appends each field-1 record; buildPartial then hands the collected list to a new
 * message. The Builder stores entries either in a plain list, where bit 0x1 of bitField0_ marks a
 * private mutable copy, or in a RepeatedFieldBuilder once nested builders are requested. Only one
 * of the two stores is live at a time. Serialized size and hash code are cached after first use
 * because a built message does not change.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model;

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
import java.util.List;

public final class TransWeatherInfoList extends
        GeneratedMessage implements
        TransWeatherInfoListOrBuilder {
  private static final long serialVersionUID = 0L;
  static {
    // Runs once at class load and checks that the protobuf runtime on the classpath is compatible
    // with the version this message class targets, so a mismatch fails at initialization rather
    // than during later parsing.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 0,
      /* suffix= */ "",
      TransWeatherInfoList.class.getName());
  }
  // Use TransWeatherInfoList.newBuilder() to construct.
  private TransWeatherInfoList(GeneratedMessage.Builder<?> builder) {
    // The base constructor takes the builder's unknown fields; the list field is filled in
    // afterwards by Builder.buildPartialRepeatedFields, not here.
    super(builder);
  }
  /**
   * Used only to create DEFAULT_INSTANCE; starting from the shared empty list means the default
   * never holds null and reports a count of 0.
   */
  private TransWeatherInfoList() {
    weatherInfoData_ = java.util.Collections.emptyList();
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    // The descriptor lives in the Weather class; reflective features such as field accessors and
    // text output find field 1 through it.
    return Weather.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransWeatherInfoList_descriptor;
  }

  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds reflective accessors for this class and its Builder; the binding work is done on the
    // first call and reused afterwards.
    return Weather.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransWeatherInfoList_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            TransWeatherInfoList.class, Builder.class);
  }

  /**
   * With length-delimited wire type 2, the tag for field 1 is (1 << 3) | 2 = 10, which is the case
   * label matched in Builder.mergeFrom.
   */
  public static final int WEATHERINFODATA_FIELD_NUMBER = 1;
  /**
   * In a built message this is Collections.emptyList(), a list the Builder wrapped with
   * unmodifiableList, or the list produced by the field builder's build(); the message never
   * modifies it.
   */
  @SuppressWarnings("serial")
  private List<TransWeatherInfo> weatherInfoData_;
  /**
   * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo weatherInfoData = 1;</code>
   */
  @Override
  public List<TransWeatherInfo> getWeatherInfoDataList() {
    // Returns the stored list object itself rather than a copy; the OrBuilder view below returns
    // the same object.
    return weatherInfoData_;
  }
  /**
   * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo weatherInfoData = 1;</code>
   */
  @Override
  public List<? extends TransWeatherInfoOrBuilder>
      getWeatherInfoDataOrBuilderList() {
    return weatherInfoData_;
  }
  /**
   * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo weatherInfoData = 1;</code>
   */
  @Override
  public int getWeatherInfoDataCount() {
    return weatherInfoData_.size();
  }
  /**
   * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo weatherInfoData = 1;</code>
   */
  @Override
  public TransWeatherInfo getWeatherInfoData(int index) {
    // The index must lie in [0, count); other values make List.get throw
    // IndexOutOfBoundsException.
    return weatherInfoData_.get(index);
  }
  /**
   * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo weatherInfoData = 1;</code>
   */
  @Override
  public TransWeatherInfoOrBuilder getWeatherInfoDataOrBuilder(
      int index) {
    return weatherInfoData_.get(index);
  }

  /**
   * Tri-state cache: -1 means not yet checked, 1 means initialized, 0 means not initialized.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // The message has no required fields, so the check has nothing to test and caches 1 on the
    // first call.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Each entry is written as its own field-1 record in list order, so a reader rebuilds the same
    // sequence; an empty list writes nothing for field 1.
    for (int i = 0; i < weatherInfoData_.size(); i++) {
      output.writeMessage(1, weatherInfoData_.get(i));
    }
    // Unknown fields kept from parsing are written after the known field, so data this schema does
    // not recognize survives a parse-and-write round trip.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 marks the size as not computed; since the message never changes, the first result stays
    // valid.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < weatherInfoData_.size(); i++) {
      // computeMessageSize counts the tag, the length varint and the entry body; for example, a
      // 20-byte entry costs 1 + 1 + 20 = 22 bytes.
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, weatherInfoData_.get(i));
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
    if (!(obj instanceof TransWeatherInfoList)) {
      // Objects of other types fall through to the base class comparison instead of being rejected
      // outright.
      return super.equals(obj);
    }
    TransWeatherInfoList other = (TransWeatherInfoList) obj;

    // List equality compares entries pairwise by position, so the same entries in a different
    // order are not equal.
    if (!getWeatherInfoDataList()
        .equals(other.getWeatherInfoDataList())) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed; a hash that really comes out as 0 is simply recomputed on every
    // call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // The field number and list hash are mixed in only when the list is non-empty, so an empty
    // list hashes like an absent field, matching equals.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (getWeatherInfoDataCount() > 0) {
      hash = (37 * hash) + WEATHERINFODATA_FIELD_NUMBER;
      hash = (53 * hash) + getWeatherInfoDataList().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static TransWeatherInfoList parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // The byte-based overloads all delegate to PARSER and throw InvalidProtocolBufferException on
    // malformed input, with any partial message attached.
    return PARSER.parseFrom(data);
  }
  public static TransWeatherInfoList parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransWeatherInfoList parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransWeatherInfoList parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransWeatherInfoList parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransWeatherInfoList parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransWeatherInfoList parseFrom(InputStream input)
      throws IOException {
    // parseWithIOException lets a genuine stream I/O error surface as IOException instead of
    // staying wrapped as a protobuf parse error.
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static TransWeatherInfoList parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static TransWeatherInfoList parseDelimitedFrom(InputStream input)
      throws IOException {
    // The delimited form reads a varint length prefix and then exactly that many bytes, so several
    // messages can sit back to back on one stream.
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static TransWeatherInfoList parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static TransWeatherInfoList parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static TransWeatherInfoList parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // DEFAULT_INSTANCE.toBuilder() takes the branch that returns a new empty Builder without
    // merging anything.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(TransWeatherInfoList prototype) {
    // Merges the prototype's entries into an empty builder, giving a builder that starts with the
    // same list and unknown fields.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // A builder with a parent reports changes upward, so edits made through a nested builder mark
    // the enclosing builder as changed.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfoList}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      TransWeatherInfoListOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Weather.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransWeatherInfoList_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Weather.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransWeatherInfoList_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              TransWeatherInfoList.class, Builder.class);
    }

    // Construct using com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfoList.newBuilder()
    private Builder() {

    }

    /**
     * Used when this list is edited as a nested field inside another message's builder.
     */
    private Builder(
        BuilderParent parent) {
      super(parent);

    }
    @Override
    public Builder clear() {
      // super.clear() drops the builder's unknown fields; the lines below reset the list storage.
      super.clear();
      bitField0_ = 0;
      // The storage to reset depends on which one is live: once the field builder exists it owns
      // the entries and weatherInfoData_ stays null.
      if (weatherInfoDataBuilder_ == null) {
        weatherInfoData_ = java.util.Collections.emptyList();
      } else {
        weatherInfoData_ = null;
        weatherInfoDataBuilder_.clear();
      }
      // Clearing the ownership bit makes the next mutation copy into a fresh ArrayList instead of
      // writing into the shared empty list.
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return Weather.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransWeatherInfoList_descriptor;
    }

    @Override
    public TransWeatherInfoList getDefaultInstanceForType() {
      return TransWeatherInfoList.getDefaultInstance();
    }

    @Override
    public TransWeatherInfoList build() {
      // buildPartial sets all state; the isInitialized check then always passes because the
      // message has no required fields.
      TransWeatherInfoList result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public TransWeatherInfoList buildPartial() {
      TransWeatherInfoList result = new TransWeatherInfoList(this);
      // The list is handed over first; any other pending state in bitField0_ is then applied by
      // buildPartial0.
      buildPartialRepeatedFields(result);
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartialRepeatedFields(TransWeatherInfoList result) {
      if (weatherInfoDataBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0)) {
          // Wrapping the list and clearing bit 0x1 lets the builder and the new message share one
          // read-only list; the builder's next change copies it through
          // ensureWeatherInfoDataIsMutable, so the built message never sees later edits.
          weatherInfoData_ = java.util.Collections.unmodifiableList(weatherInfoData_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.weatherInfoData_ = weatherInfoData_;
      } else {
        // In field-builder mode, the RepeatedFieldBuilder builds any open nested builders and
        // returns the finished list of entries.
        result.weatherInfoData_ = weatherInfoDataBuilder_.build();
      }
    }

    private void buildPartial0(TransWeatherInfoList result) {
    }

    @Override
    public Builder mergeFrom(Message other) {
      // A message of the same type takes the typed merge below; any other message is merged field
      // by field through the descriptor.
      if (other instanceof TransWeatherInfoList) {
        return mergeFrom((TransWeatherInfoList)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(TransWeatherInfoList other) {
      // Merging the default instance would add nothing, so it returns at once.
      if (other == TransWeatherInfoList.getDefaultInstance()) return this;
      if (weatherInfoDataBuilder_ == null) {
        if (!other.weatherInfoData_.isEmpty()) {
          // When this builder is empty it adopts the other message's read-only list without
          // copying and clears bit 0x1; for example, merging 3 entries into an empty builder
          // copies nothing until the next add.
          if (weatherInfoData_.isEmpty()) {
            weatherInfoData_ = other.weatherInfoData_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            // Otherwise the list is made private and the other entries are appended, so the result
            // is this builder's entries followed by the other's.
            ensureWeatherInfoDataIsMutable();
            weatherInfoData_.addAll(other.weatherInfoData_);
          }
          onChanged();
        }
      } else {
        if (!other.weatherInfoData_.isEmpty()) {
          if (weatherInfoDataBuilder_.isEmpty()) {
            // An empty field builder is discarded and the other list is adopted as in the plain
            // path; a new field builder is created at once only when
            // GeneratedMessage.alwaysUseFieldBuilders is set.
            weatherInfoDataBuilder_.dispose();
            weatherInfoDataBuilder_ = null;
            weatherInfoData_ = other.weatherInfoData_;
            bitField0_ = (bitField0_ & ~0x00000001);
            weatherInfoDataBuilder_ =
              GeneratedMessage.alwaysUseFieldBuilders ?
                 getWeatherInfoDataFieldBuilder() : null;
          } else {
            weatherInfoDataBuilder_.addAllMessages(other.weatherInfoData_);
          }
        }
      }
      // Unknown fields from both sides are combined, and onChanged notifies any parent builder.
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
      // A null registry is rejected before any bytes are consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input, which ends the loop through case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is field 1 as a length-delimited record; each occurrence appends one entry,
            // so repeated records accumulate in stream order.
            case 10: {
              TransWeatherInfo m =
                  input.readMessage(
                      TransWeatherInfo.parser(),
                      extensionRegistry);
              if (weatherInfoDataBuilder_ == null) {
                ensureWeatherInfoDataIsMutable();
                weatherInfoData_.add(m);
              } else {
                weatherInfoDataBuilder_.addMessage(m);
              }
              break;
            } // case 10
            // Any other tag, including field 1 with an unexpected wire type, is kept as an unknown
            // field; parseUnknownField returns false only for an end-group tag, which ends this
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
        // unwrapIOException rethrows the underlying IOException when the parse error only wrapped
        // one, so callers see the original I/O failure.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, because entries read before the failure stay in the
        // builder and a parent builder must still be notified.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Bit 0x1 set means weatherInfoData_ is this builder's own ArrayList and may be modified;
     * clear means the list may be shared with a built message or may be the shared empty list.
     */
    private int bitField0_;

    private List<TransWeatherInfo> weatherInfoData_ =
      java.util.Collections.emptyList();
    /**
     * Copy-on-write: the first mutation after creation, clear, adoption or build copies the list
     * into an ArrayList and sets the bit; later mutations skip the copy.
     */
    private void ensureWeatherInfoDataIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        weatherInfoData_ = new ArrayList<TransWeatherInfo>(weatherInfoData_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * Created lazily by getWeatherInfoDataFieldBuilder; once non-null it holds the entries and
     * weatherInfoData_ is null, which is why every accessor tests it first.
     */
    private RepeatedFieldBuilder<
        TransWeatherInfo, TransWeatherInfo.Builder, TransWeatherInfoOrBuilder> weatherInfoDataBuilder_;

    /**
     * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo weatherInfoData = 1;</code>
     */
    public List<TransWeatherInfo> getWeatherInfoDataList() {
      if (weatherInfoDataBuilder_ == null) {
        // A read-only view, so callers cannot modify the list without going through the
        // copy-on-write path.
        return java.util.Collections.unmodifiableList(weatherInfoData_);
      } else {
        return weatherInfoDataBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo weatherInfoData = 1;</code>
     */
    public int getWeatherInfoDataCount() {
      if (weatherInfoDataBuilder_ == null) {
        return weatherInfoData_.size();
      } else {
        return weatherInfoDataBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo weatherInfoData = 1;</code>
     */
    public TransWeatherInfo getWeatherInfoData(int index) {
      if (weatherInfoDataBuilder_ == null) {
        return weatherInfoData_.get(index);
      } else {
        return weatherInfoDataBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo weatherInfoData = 1;</code>
     */
    public Builder setWeatherInfoData(
        int index, TransWeatherInfo value) {
      if (weatherInfoDataBuilder_ == null) {
        // The plain-list path rejects null with NullPointerException before the list is copied or
        // changed.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureWeatherInfoDataIsMutable();
        // set replaces an existing entry; the index must lie in [0, count) or the list throws
        // IndexOutOfBoundsException.
        weatherInfoData_.set(index, value);
        onChanged();
      } else {
        weatherInfoDataBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo weatherInfoData = 1;</code>
     */
    public Builder setWeatherInfoData(
        int index, TransWeatherInfo.Builder builderForValue) {
      if (weatherInfoDataBuilder_ == null) {
        ensureWeatherInfoDataIsMutable();
        // builderForValue.build() takes a snapshot, so later edits to that builder do not change
        // the stored entry.
        weatherInfoData_.set(index, builderForValue.build());
        onChanged();
      } else {
        weatherInfoDataBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo weatherInfoData = 1;</code>
     */
    public Builder addWeatherInfoData(TransWeatherInfo value) {
      if (weatherInfoDataBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureWeatherInfoDataIsMutable();
        weatherInfoData_.add(value);
        onChanged();
      } else {
        weatherInfoDataBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo weatherInfoData = 1;</code>
     */
    public Builder addWeatherInfoData(
        int index, TransWeatherInfo value) {
      if (weatherInfoDataBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureWeatherInfoDataIsMutable();
        // Inserting shifts later entries up by one; an index equal to the count appends.
        weatherInfoData_.add(index, value);
        onChanged();
      } else {
        weatherInfoDataBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo weatherInfoData = 1;</code>
     */
    public Builder addWeatherInfoData(
        TransWeatherInfo.Builder builderForValue) {
      if (weatherInfoDataBuilder_ == null) {
        ensureWeatherInfoDataIsMutable();
        weatherInfoData_.add(builderForValue.build());
        onChanged();
      } else {
        weatherInfoDataBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo weatherInfoData = 1;</code>
     */
    public Builder addWeatherInfoData(
        int index, TransWeatherInfo.Builder builderForValue) {
      if (weatherInfoDataBuilder_ == null) {
        ensureWeatherInfoDataIsMutable();
        weatherInfoData_.add(index, builderForValue.build());
        onChanged();
      } else {
        weatherInfoDataBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo weatherInfoData = 1;</code>
     */
    public Builder addAllWeatherInfoData(
        Iterable<? extends TransWeatherInfo> values) {
      if (weatherInfoDataBuilder_ == null) {
        ensureWeatherInfoDataIsMutable();
        // Appends the values in iteration order after making the list private.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, weatherInfoData_);
        onChanged();
      } else {
        weatherInfoDataBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo weatherInfoData = 1;</code>
     */
    public Builder clearWeatherInfoData() {
      if (weatherInfoDataBuilder_ == null) {
        // Pointing back at the shared empty list, rather than clearing the current one, leaves
        // untouched any list already handed to a built message.
        weatherInfoData_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        weatherInfoDataBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo weatherInfoData = 1;</code>
     */
    public Builder removeWeatherInfoData(int index) {
      if (weatherInfoDataBuilder_ == null) {
        ensureWeatherInfoDataIsMutable();
        // Removing shifts later entries down by one; for example, removing index 0 from 3 entries
        // leaves the old indexes 1 and 2 at 0 and 1.
        weatherInfoData_.remove(index);
        onChanged();
      } else {
        weatherInfoDataBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo weatherInfoData = 1;</code>
     */
    public TransWeatherInfo.Builder getWeatherInfoDataBuilder(
        int index) {
      // Switches this builder into field-builder mode; the returned builder edits the entry in
      // place, and the change shows in the next build.
      return getWeatherInfoDataFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo weatherInfoData = 1;</code>
     */
    public TransWeatherInfoOrBuilder getWeatherInfoDataOrBuilder(
        int index) {
      if (weatherInfoDataBuilder_ == null) {
        return weatherInfoData_.get(index);  } else {
        return weatherInfoDataBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo weatherInfoData = 1;</code>
     */
    public List<? extends TransWeatherInfoOrBuilder>
         getWeatherInfoDataOrBuilderList() {
      if (weatherInfoDataBuilder_ != null) {
        return weatherInfoDataBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(weatherInfoData_);
      }
    }
    /**
     * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo weatherInfoData = 1;</code>
     */
    public TransWeatherInfo.Builder addWeatherInfoDataBuilder() {
      // Appends a default entry and returns its builder, so the new entry is filled in through
      // that builder.
      return getWeatherInfoDataFieldBuilder().addBuilder(
          TransWeatherInfo.getDefaultInstance());
    }
    /**
     * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo weatherInfoData = 1;</code>
     */
    public TransWeatherInfo.Builder addWeatherInfoDataBuilder(
        int index) {
      return getWeatherInfoDataFieldBuilder().addBuilder(
          index, TransWeatherInfo.getDefaultInstance());
    }
    /**
     * <code>repeated .com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfo weatherInfoData = 1;</code>
     */
    public List<TransWeatherInfo.Builder>
         getWeatherInfoDataBuilderList() {
      return getWeatherInfoDataFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilder<
        TransWeatherInfo, TransWeatherInfo.Builder, TransWeatherInfoOrBuilder>
        getWeatherInfoDataFieldBuilder() {
      if (weatherInfoDataBuilder_ == null) {
        // Hands the current list and its ownership flag to the RepeatedFieldBuilder and nulls
        // weatherInfoData_, so only one store is live; isClean tells the new builder whether a
        // parent still needs notifying.
        weatherInfoDataBuilder_ = new RepeatedFieldBuilder<
            TransWeatherInfo, TransWeatherInfo.Builder, TransWeatherInfoOrBuilder>(
                weatherInfoData_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        weatherInfoData_ = null;
      }
      return weatherInfoDataBuilder_;
    }
  }

  private static final TransWeatherInfoList DEFAULT_INSTANCE;
  static {
    // Built with the private no-argument constructor and an empty list; newBuilder,
    // getDefaultInstance and the identity check in Builder.mergeFrom all share this one object.
    DEFAULT_INSTANCE = new TransWeatherInfoList();
  }

  public static TransWeatherInfoList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<TransWeatherInfoList>
      PARSER = new AbstractParser<TransWeatherInfoList>() {
    @Override
    public TransWeatherInfoList parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse runs through a fresh builder; on failure, whatever was read so far is attached
      // to the thrown exception as the unfinished message.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // Converted so that every parse failure reaches callers as an
        // InvalidProtocolBufferException.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial is used instead of build, so no required-field check runs at the end of
      // parsing.
      return builder.buildPartial();
    }
  };

  public static Parser<TransWeatherInfoList> parser() {
    return PARSER;
  }

  @Override
  public Parser<TransWeatherInfoList> getParserForType() {
    return PARSER;
  }

  @Override
  public TransWeatherInfoList getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
