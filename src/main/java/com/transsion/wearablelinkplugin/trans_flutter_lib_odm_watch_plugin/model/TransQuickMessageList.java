/*
 * Holds a single repeated text field, quickMessageData (field 1), as an immutable protobuf message
 * with a mutable Builder. Strings enter a Builder through add, set, merge or tag-by-tag parsing,
 * and buildPartial freezes the builder's list and hands it to the new message. The message writes
 * each string as its own field-1 record and caches its size and hash. Every parse entry point goes
 * through PARSER, which fills a fresh builder and returns buildPartial. On a parse error, PARSER
 * attaches the partial result to the exception. Descriptors and reflection accessors come from the
 * QuickMessage holder class.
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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransQuickMessageList}
 */
public final class TransQuickMessageList extends
                                         GeneratedMessage implements
                                                          // @@protoc_insertion_point(message_implements:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransQuickMessageList)
                                                          TransQuickMessageListOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // Runs once at class load and checks that the protobuf runtime accepts the 4.27.0 level
    // declared here. If it does not, the check throws and class initialization fails.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 27,
      /* patch= */ 0,
      /* suffix= */ "",
      TransQuickMessageList.class.getName());
  }
  // Use TransQuickMessageList.newBuilder() to construct.
  private TransQuickMessageList(GeneratedMessage.Builder<?> builder) {
    // The base constructor copies the builder's unknown fields. quickMessageData_ keeps its empty
    // initializer value unless buildPartial0 later replaces it.
    super(builder);
  }
  private TransQuickMessageList() {
    // Only DEFAULT_INSTANCE is made through this constructor, so the default message always has an
    // empty list.
    quickMessageData_ =
        LazyStringArrayList.emptyList();
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return QuickMessage.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransQuickMessageList_descriptor;
  }

  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective field accessors for both the message and Builder classes on first use.
    // Later calls reuse the same table.
    return QuickMessage.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransQuickMessageList_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            TransQuickMessageList.class, TransQuickMessageList.Builder.class);
  }

  /**
   * Field 1 with the length-delimited wire type gives the wire tag (1 << 3) | 2 = 10, the case
   * matched in Builder.mergeFrom.
   */
  public static final int QUICKMESSAGEDATA_FIELD_NUMBER = 1;
  @SuppressWarnings("serial")
  private LazyStringArrayList quickMessageData_ =
      LazyStringArrayList.emptyList();
  /**
   * <code>repeated string quickMessageData = 1;</code>
   * @return A list containing the quickMessageData.
   */
  public ProtocolStringList
      getQuickMessageDataList() {
    // Returns the internal list itself without a copy; because that list is frozen, any attempt to
    // modify it through the returned view throws.
    return quickMessageData_;
  }
  /**
   * <code>repeated string quickMessageData = 1;</code>
   * @return The count of quickMessageData.
   */
  public int getQuickMessageDataCount() {
    return quickMessageData_.size();
  }
  /**
   * <code>repeated string quickMessageData = 1;</code>
   * @param index The index of the element to return.
   * @return The quickMessageData at the given index.
   */
  public String getQuickMessageData(int index) {
    // An index outside 0..count-1 throws IndexOutOfBoundsException.
    return quickMessageData_.get(index);
  }
  /**
   * <code>repeated string quickMessageData = 1;</code>
   * @param index The index of the value to return.
   * @return The bytes of the quickMessageData at the given index.
   */
  public ByteString
      getQuickMessageDataBytes(int index) {
    // Entries may be stored as String or as ByteString; this returns the UTF-8 bytes, converting
    // from the stored form when needed.
    return quickMessageData_.getByteString(index);
  }

  /**
   * Uses -1 for not yet computed and 1 for initialized. Only 1 is ever stored, because the message
   * has no required fields, so isInitialized always returns true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Writes each element as a separate tag-10 record, in list order. getRaw passes the stored
    // String or ByteString without forcing a conversion.
    for (int i = 0; i < quickMessageData_.size(); i++) {
      GeneratedMessage.writeString(output, 1, quickMessageData_.getRaw(i));
    }
    // Unknown fields kept from parsing are written back after the known field, so they survive a
    // parse and re-write round trip.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // Caching is valid only because the message never changes after it is built; -1 means the size
    // has not been computed yet.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    {
      int dataSize = 0;
      for (int i = 0; i < quickMessageData_.size(); i++) {
        // Each string costs a varint length prefix plus its UTF-8 bytes, so "Hi" adds 1 + 2 = 3.
        dataSize += computeStringSizeNoTag(quickMessageData_.getRaw(i));
      }
      size += dataSize;
      // Adds one byte per element for tag 10, which fits in a single varint byte. For the two
      // strings "Hi" and "OK" the total is 3 + 3 + 2 = 8 bytes.
      size += 1 * getQuickMessageDataList().size();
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
    if (!(obj instanceof TransQuickMessageList)) {
      // For objects of another type, the base comparison decides.
      return super.equals(obj);
    }
    TransQuickMessageList other = (TransQuickMessageList) obj;

    // Compares the lists element by element in order, so ["a","b"] and ["b","a"] are not equal.
    if (!getQuickMessageDataList()
        .equals(other.getQuickMessageDataList())) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A stored 0 means the hash has not been computed; a real hash of 0 is simply recomputed on
    // each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // Skipping an empty field keeps the hash consistent with equals: two messages with empty lists
    // get the same contribution.
    if (getQuickMessageDataCount() > 0) {
      hash = (37 * hash) + QUICKMESSAGEDATA_FIELD_NUMBER;
      hash = (53 * hash) + getQuickMessageDataList().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static TransQuickMessageList parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Each byte-based overload delegates to PARSER. Malformed or non-UTF-8 input surfaces as
    // InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static TransQuickMessageList parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransQuickMessageList parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransQuickMessageList parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransQuickMessageList parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransQuickMessageList parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransQuickMessageList parseFrom(InputStream input)
      throws IOException {
    // For streams, an I/O failure wrapped during parsing is rethrown as the underlying IOException
    // instead of the protobuf wrapper.
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static TransQuickMessageList parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static TransQuickMessageList parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix and then parses exactly that many bytes, which allows several
    // messages to share one stream.
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static TransQuickMessageList parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static TransQuickMessageList parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static TransQuickMessageList parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static TransQuickMessageList.Builder newBuilder() {
    // The default instance maps to a fresh, empty Builder in toBuilder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static TransQuickMessageList.Builder newBuilder(TransQuickMessageList prototype) {
    // Starts from an empty builder and appends the prototype's strings and unknown fields through
    // mergeFrom.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Merging the default instance would add nothing, so that case skips mergeFrom.
    return this == DEFAULT_INSTANCE
        ? new TransQuickMessageList.Builder() : new TransQuickMessageList.Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      AbstractMessage.BuilderParent parent) {
    // A builder with a parent reports its changes upward through onChanged, so the enclosing
    // builder sees edits made inside it.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransQuickMessageList}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransQuickMessageList)
      TransQuickMessageListOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return QuickMessage.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransQuickMessageList_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return QuickMessage.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransQuickMessageList_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              TransQuickMessageList.class, TransQuickMessageList.Builder.class);
    }

    // Construct using com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransQuickMessageList.newBuilder()
    private Builder() {

    }

    private Builder(
        AbstractMessage.BuilderParent parent) {
      super(parent);

    }
    @Override
    public Builder clear() {
      super.clear();
      // Clearing the bit and restoring the shared empty list means buildPartial skips the
      // transfer. The next add then makes a fresh mutable copy.
      bitField0_ = 0;
      quickMessageData_ =
          LazyStringArrayList.emptyList();
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return QuickMessage.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransQuickMessageList_descriptor;
    }

    @Override
    public TransQuickMessageList getDefaultInstanceForType() {
      return TransQuickMessageList.getDefaultInstance();
    }

    @Override
    public TransQuickMessageList build() {
      // isInitialized always returns true for this message, so build never throws here.
      TransQuickMessageList result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public TransQuickMessageList buildPartial() {
      TransQuickMessageList result = new TransQuickMessageList(this);
      // With the bit clear the builder's list is still the empty default, so the result keeps its
      // own empty list.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartial0(TransQuickMessageList result) {
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // The frozen list is shared by the builder and the new message. Any later builder edit
        // goes through ensureQuickMessageDataIsMutable, which copies first, so the built message
        // never changes.
        quickMessageData_.makeImmutable();
        result.quickMessageData_ = quickMessageData_;
      }
    }

    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof TransQuickMessageList) {
        // Same-type messages take the field-aware merge; other messages fall back to generic
        // descriptor-based merging.
        return mergeFrom((TransQuickMessageList)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(TransQuickMessageList other) {
      // Checks identity with the default instance, so merging an empty default is a no-op that
      // does not even notify listeners.
      if (other == TransQuickMessageList.getDefaultInstance()) return this;
      if (!other.quickMessageData_.isEmpty()) {
        if (quickMessageData_.isEmpty()) {
          // Adopts the other message's frozen list by reference instead of copying it. A later add
          // copies it first: merging ["a","b"] and then adding "c" leaves the source message
          // unchanged.
          quickMessageData_ = other.quickMessageData_;
          bitField0_ |= 0x00000001;
        } else {
          // A repeated field concatenates: a builder holding ["x"] that merges ["a"] ends with
          // ["x","a"].
          ensureQuickMessageDataIsMutable();
          quickMessageData_.addAll(other.quickMessageData_);
        }
        onChanged();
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
      if (extensionRegistry == null) {
        // A null registry is rejected before any input is read.
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of input, which ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // Invalid UTF-8 raises InvalidProtocolBufferException rather than producing a
              // damaged string.
              String s = input.readStringRequireUtf8();
              ensureQuickMessageDataIsMutable();
              quickMessageData_.add(s);
              break;
            } // case 10
            default: {
              // Unrecognized tags are stored as unknown fields; a false return marks an end-group
              // tag, which stops the loop.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // If the parse failure wrapped an IOException, that IOException is rethrown; otherwise the
        // protobuf exception itself is rethrown.
        throw e.unwrapIOException();
      } finally {
        // Runs even on failure, so a parent builder is notified about strings added before the
        // error.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Bit 0x1 is set whenever the list may hold entries, through ensureQuickMessageDataIsMutable
     * or adoption in mergeFrom. While it is clear the list is the shared empty one.
     */
    private int bitField0_;

    private LazyStringArrayList quickMessageData_ =
        LazyStringArrayList.emptyList();
    private void ensureQuickMessageDataIsMutable() {
      // Frozen or shared lists report isModifiable as false and are copied before mutation
      // (copy-on-write), so lists that were handed out are never altered.
      if (!quickMessageData_.isModifiable()) {
        quickMessageData_ =
            new LazyStringArrayList(quickMessageData_);
      }
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>repeated string quickMessageData = 1;</code>
     * @return A list containing the quickMessageData.
     */
    public ProtocolStringList
        getQuickMessageDataList() {
      // Freezes the list before returning it, so callers cannot change builder state through it.
      // The next edit to the builder then pays for a copy.
      quickMessageData_.makeImmutable();
      return quickMessageData_;
    }
    /**
     * <code>repeated string quickMessageData = 1;</code>
     * @return The count of quickMessageData.
     */
    public int getQuickMessageDataCount() {
      return quickMessageData_.size();
    }
    /**
     * <code>repeated string quickMessageData = 1;</code>
     * @param index The index of the element to return.
     * @return The quickMessageData at the given index.
     */
    public String getQuickMessageData(int index) {
      return quickMessageData_.get(index);
    }
    /**
     * <code>repeated string quickMessageData = 1;</code>
     * @param index The index of the value to return.
     * @return The bytes of the quickMessageData at the given index.
     */
    public ByteString
        getQuickMessageDataBytes(int index) {
      return quickMessageData_.getByteString(index);
    }
    /**
     * <code>repeated string quickMessageData = 1;</code>
     * @param index The index to set the value at.
     * @param value The quickMessageData to set.
     * @return This builder for chaining.
     */
    public Builder setQuickMessageData(
        int index, String value) {
      // Null values are rejected; an index outside the current list size throws
      // IndexOutOfBoundsException.
      if (value == null) { throw new NullPointerException(); }
      ensureQuickMessageDataIsMutable();
      quickMessageData_.set(index, value);
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string quickMessageData = 1;</code>
     * @param value The quickMessageData to add.
     * @return This builder for chaining.
     */
    public Builder addQuickMessageData(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureQuickMessageDataIsMutable();
      quickMessageData_.add(value);
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string quickMessageData = 1;</code>
     * @param values The quickMessageData to add.
     * @return This builder for chaining.
     */
    public Builder addAllQuickMessageData(
        Iterable<String> values) {
      ensureQuickMessageDataIsMutable();
      // Appends the values in iteration order to the now-mutable list.
      AbstractMessageLite.Builder.addAll(
          values, quickMessageData_);
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string quickMessageData = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearQuickMessageData() {
      quickMessageData_ =
        LazyStringArrayList.emptyList();
      // Clearing the bit lets buildPartial skip the transfer, so the result keeps its own empty
      // list.
      bitField0_ = (bitField0_ & ~0x00000001);;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string quickMessageData = 1;</code>
     * @param value The bytes of the quickMessageData to add.
     * @return This builder for chaining.
     */
    public Builder addQuickMessageDataBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Bytes that are not valid UTF-8 are rejected here. Valid bytes are stored as given and
      // decoded only when read as a String.
      checkByteStringIsUtf8(value);
      ensureQuickMessageDataIsMutable();
      quickMessageData_.add(value);
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransQuickMessageList)
  }

  // @@protoc_insertion_point(class_scope:com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransQuickMessageList)
  private static final TransQuickMessageList DEFAULT_INSTANCE;
  static {
    // The shared empty message returned by getDefaultInstance; it is also compared by identity in
    // toBuilder and mergeFrom.
    DEFAULT_INSTANCE = new TransQuickMessageList();
  }

  public static TransQuickMessageList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<TransQuickMessageList>
      PARSER = new AbstractParser<TransQuickMessageList>() {
    @Override
    public TransQuickMessageList parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Every parse starts from a new empty builder, so parses never share state.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The strings read before the failure are attached to the exception, so callers can still
        // inspect partial data.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Any other I/O failure is wrapped as an InvalidProtocolBufferException that carries the
        // partial message.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check; for this type that check would always pass
      // anyway.
      return builder.buildPartial();
    }
  };

  public static Parser<TransQuickMessageList> parser() {
    return PARSER;
  }

  @Override
  public Parser<TransQuickMessageList> getParserForType() {
    return PARSER;
  }

  @Override
  public TransQuickMessageList getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
