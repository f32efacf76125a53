/*
 * Holds one message with an int32 count (field 1), an int32 URL byte limit (field 2) and a
 * repeated list of TransElectronCard messages (field 3), with code to serialize, parse, compare
 * and build it. Data comes in through the Builder's setters and mergeFrom overloads, or through
 * PARSER, which runs Builder.mergeFrom over a CodedInputStream and then buildPartial. Data goes
 * out through writeTo, sized by getSerializedSize. The Builder keeps its own bit flags for which
 * scalars were set and whether it owns a mutable copy of the card list. It moves the list into a
 * RepeatedFieldBuilder the first time nested card builders are requested, and from then on every
 * list access goes through that builder.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TransElectronCardTotalInfo extends GeneratedMessage
    implements
        
        TransElectronCardTotalInfoOrBuilder {
  private static final long serialVersionUID = 0L;
  
  static {
      // Runs once at class load and asks the protobuf runtime to confirm that it accepts the
      // version this message class expects; if the runtime rejects it, class initialization fails.
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC,  4, 27,  0, "", TransElectronCardTotalInfo.class.getName());
   }
  
  /**
   * Used by Builder.buildPartial; the fields start at their Java defaults here and buildPartial
   * fills them in afterwards.
   */
  private TransElectronCardTotalInfo(GeneratedMessage.Builder<?> builder) {
    super(builder);
  }
  /**
   * Only used for DEFAULT_INSTANCE, so the default message has count 0, limit 0 and an empty,
   * immutable card list.
   */
  private TransElectronCardTotalInfo() {
    electronCardData_ = Collections.emptyList();
  }
  
  /**
   * Returns the message descriptor held by ElectronCard, which reflection, hashCode and
   * getDescriptorForType all rely on.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return ElectronCard.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransElectronCardTotalInfo_descriptor;
  }

  /**
   * Binds the reflective field accessors to this class and its Builder on first use; later calls
   * return the already initialized table.
   */
  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ElectronCard.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransElectronCardTotalInfo_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            TransElectronCardTotalInfo.class, Builder.class);
  }

  public static final int COUNT_FIELD_NUMBER = 1;
  /**
   * Zero doubles as "absent": writeTo skips it and Builder.mergeFrom never copies it.
   */
  private int count_ = 0;
  
  @Override
  public int getCount() {
    return count_;
  }

  public static final int URLBYTESLIMIT_FIELD_NUMBER = 2;
  /**
   * Same zero-means-absent rule as count_, so a limit of 0 can't be told apart from an unset one
   * on the wire.
   */
  private int urlBytesLimit_ = 0;
  
  @Override
  public int getUrlBytesLimit() {
    return urlBytesLimit_;
  }

  public static final int ELECTRONCARDDATA_FIELD_NUMBER = 3;
  
  /**
   * Either Collections.emptyList() or a list handed over by the Builder, already wrapped
   * unmodifiable or owned by a RepeatedFieldBuilder, so callers can't change a built message
   * through the getters.
   */
  @SuppressWarnings("serial")
  private List<TransElectronCard> electronCardData_;
  
  @Override
  public List<TransElectronCard> getElectronCardDataList() {
    return electronCardData_;
  }
  
  /**
   * Returns the same list as getElectronCardDataList, typed as the read-only interface.
   */
  @Override
  public List<? extends TransElectronCardOrBuilder> 
      getElectronCardDataOrBuilderList() {
    return electronCardData_;
  }
  
  @Override
  public int getElectronCardDataCount() {
    return electronCardData_.size();
  }
  
  /**
   * Throws IndexOutOfBoundsException for an index outside 0 to getElectronCardDataCount() - 1.
   */
  @Override
  public TransElectronCard getElectronCardData(int index) {
    return electronCardData_.get(index);
  }
  
  @Override
  public TransElectronCardOrBuilder getElectronCardDataOrBuilder(
      int index) {
    return electronCardData_.get(index);
  }

  /**
   * Cache for isInitialized: -1 not yet computed, 0 false, 1 true.
   */
  private byte memoizedIsInitialized = -1;
  
  @Override
  public final boolean isInitialized() {
    // The message has no required fields, so once the cache is empty the answer is always true and
    // is stored as 1.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Fields are written in field-number order, then unknown fields, so a message parsed with fields
   * this class doesn't know keeps them on re-serialization.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Zero scalars are left out entirely; for example, count 5 writes tag byte 8 and then 5, while
    // count 0 writes nothing.
    if (count_ != 0) {
      output.writeInt32(1, count_);
    }
    if (urlBytesLimit_ != 0) {
      output.writeInt32(2, urlBytesLimit_);
    }
    // Each card is written as its own length-prefixed field 3 entry, one per element, rather than
    // as a packed block.
    for (int i = 0; i < electronCardData_.size(); i++) {
      output.writeMessage(3, electronCardData_.get(i));
    }
    getUnknownFields().writeTo(output);
  }

  /**
   * Must stay in step with writeTo field by field, because the length prefixes that writeMessage
   * emits depend on it.
   */
  @Override
  public int getSerializedSize() {
    // memoizedSize holds -1 until the first computation; since the message is immutable, the
    // cached value stays valid.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Example: count 5 adds 2 bytes (tag and value), while count -1 adds 11 bytes, because
    // negative int32 values are sign-extended to a ten-byte varint.
    if (count_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(1, count_);
    }
    if (urlBytesLimit_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(2, urlBytesLimit_);
    }
    for (int i = 0; i < electronCardData_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(3, electronCardData_.get(i));
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  /**
   * Compares by value: both scalars, the card lists element by element in order, and the unknown
   * fields.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Any other type is handed to the superclass comparison, so objects of another type are not
    // rejected here directly.
    if (!(obj instanceof TransElectronCardTotalInfo)) {
      return super.equals(obj);
    }
    TransElectronCardTotalInfo other = (TransElectronCardTotalInfo) obj;

    if (getCount()
        != other.getCount()) return false;
    if (getUrlBytesLimit()
        != other.getUrlBytesLimit()) return false;
    if (!getElectronCardDataList()
        .equals(other.getElectronCardDataList())) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  /**
   * Mixes the descriptor with each field number and value; memoizedHashCode stays 0 until
   * computed, so a hash that really is 0 is recomputed on every call.
   */
  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + COUNT_FIELD_NUMBER;
    hash = (53 * hash) + getCount();
    hash = (37 * hash) + URLBYTESLIMIT_FIELD_NUMBER;
    hash = (53 * hash) + getUrlBytesLimit();
    // An empty card list adds nothing, which matches equals treating every empty list as equal.
    if (getElectronCardDataCount() > 0) {
      hash = (37 * hash) + ELECTRONCARDDATA_FIELD_NUMBER;
      hash = (53 * hash) + getElectronCardDataList().hashCode();
    }
    // Unknown fields take part in the hash just as they do in equals.
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each parseFrom overload hands its input to PARSER; a malformed input throws
   * InvalidProtocolBufferException carrying whatever was parsed so far.
   */
  public static TransElectronCardTotalInfo parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransElectronCardTotalInfo parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransElectronCardTotalInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransElectronCardTotalInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TransElectronCardTotalInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TransElectronCardTotalInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Stream variants report read failures as plain IOException instead of wrapping them.
   */
  public static TransElectronCardTotalInfo parseFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static TransElectronCardTotalInfo parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first and then parses just that many bytes, so several messages
   * can follow each other in one stream.
   */
  public static TransElectronCardTotalInfo parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static TransElectronCardTotalInfo parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static TransElectronCardTotalInfo parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static TransElectronCardTotalInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starts from the default instance, which toBuilder turns into an empty Builder without merging
   * anything.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies the prototype's non-zero scalars and all of its cards into a new Builder, following
   * mergeFrom's rules.
   */
  public static Builder newBuilder(TransElectronCardTotalInfo prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * The default instance has nothing to copy, so it skips the merge.
   */
  @Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * The parent is notified through onChanged when this builder is edited while nested inside
   * another builder.
   */
  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  
  /**
   * Mutable counterpart of the message. Its card list lives either in electronCardData_ or in
   * electronCardDataBuilder_, never in both, and every list method checks which of the two is
   * active.
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      
      TransElectronCardTotalInfoOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ElectronCard.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransElectronCardTotalInfo_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ElectronCard.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransElectronCardTotalInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              TransElectronCardTotalInfo.class, Builder.class);
    }

    // Construct using com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransElectronCardTotalInfo.newBuilder()
    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      super(parent);
    }
    /**
     * Resets both scalars and the list; once a field builder exists it is kept and emptied, and
     * the plain list is nulled, so list access stays in builder mode.
     */
    @Override
    public Builder clear() {
      super.clear();
      bitField0_ = 0;
      count_ = 0;
      urlBytesLimit_ = 0;
      if (electronCardDataBuilder_ == null) {
        electronCardData_ = Collections.emptyList();
      } else {
        electronCardData_ = null;
        electronCardDataBuilder_.clear();
      }
      // Clears only the ownership bit; it has no effect here because bitField0_ was already set to
      // 0 above.
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return ElectronCard.internal_static_com_transsion_wearablelinkplugin_trans_flutter_lib_odm_watch_plugin_model_TransElectronCardTotalInfo_descriptor;
    }

    @Override
    public TransElectronCardTotalInfo getDefaultInstanceForType() {
      return TransElectronCardTotalInfo.getDefaultInstance();
    }

    /**
     * isInitialized is always true for this type, so build never throws in practice and returns
     * the same thing as buildPartial.
     */
    @Override
    public TransElectronCardTotalInfo build() {
      TransElectronCardTotalInfo result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * The list is handed over first; the scalars are copied only if some bit is set, and otherwise
     * stay 0 in the new message.
     */
    @Override
    public TransElectronCardTotalInfo buildPartial() {
      TransElectronCardTotalInfo result = new TransElectronCardTotalInfo(this);
      buildPartialRepeatedFields(result);
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    /**
     * Wrapping the owned list as unmodifiable and clearing bit 0x4 means the message and the
     * builder now share the list, and the builder's next edit copies it instead of changing the
     * message.
     */
    private void buildPartialRepeatedFields(TransElectronCardTotalInfo result) {
      if (electronCardDataBuilder_ == null) {
        if (((bitField0_ & 0x00000004) != 0)) {
          electronCardData_ = Collections.unmodifiableList(electronCardData_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.electronCardData_ = electronCardData_;
      } else {
        result.electronCardData_ = electronCardDataBuilder_.build();
      }
    }

    /**
     * Copies only the scalars whose set bits are on; for example, bitField0_ = 0x2 copies
     * urlBytesLimit_ and leaves the message's count at 0.
     */
    private void buildPartial0(TransElectronCardTotalInfo result) {
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.count_ = count_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.urlBytesLimit_ = urlBytesLimit_;
      }
    }

    /**
     * Takes the typed path for this class and falls back to reflection-based merging for any other
     * message.
     */
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof TransElectronCardTotalInfo) {
        return mergeFrom((TransElectronCardTotalInfo)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Merges with proto3 semantics: non-zero scalars overwrite, zero scalars are ignored, and
     * cards are appended after the existing ones.
     */
    public Builder mergeFrom(TransElectronCardTotalInfo other) {
      // Merging the default instance would change nothing, so it returns early.
      if (other == TransElectronCardTotalInfo.getDefaultInstance()) return this;
      if (other.getCount() != 0) {
        setCount(other.getCount());
      }
      if (other.getUrlBytesLimit() != 0) {
        setUrlBytesLimit(other.getUrlBytesLimit());
      }
      if (electronCardDataBuilder_ == null) {
        if (!other.electronCardData_.isEmpty()) {
          // When this list is empty it just adopts the other message's immutable list and clears
          // the ownership bit, so copying waits until a later edit.
          if (electronCardData_.isEmpty()) {
            electronCardData_ = other.electronCardData_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureElectronCardDataIsMutable();
            electronCardData_.addAll(other.electronCardData_);
          }
          onChanged();
        }
      } else {
        if (!other.electronCardData_.isEmpty()) {
          // An empty field builder is thrown away so the other list can be adopted without
          // copying; a new field builder is created only when alwaysUseFieldBuilders is set.
          if (electronCardDataBuilder_.isEmpty()) {
            electronCardDataBuilder_.dispose();
            electronCardDataBuilder_ = null;
            electronCardData_ = other.electronCardData_;
            bitField0_ = (bitField0_ & ~0x00000004);
            electronCardDataBuilder_ = 
              GeneratedMessage.alwaysUseFieldBuilders ?
                 getElectronCardDataFieldBuilder() : null;
          } else {
            electronCardDataBuilder_.addAllMessages(other.electronCardData_);
          }
        }
      }
      // Unknown fields from the other message are merged too, so data this class doesn't know
      // survives.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Reads tag after tag until the input ends, overwriting scalars and appending cards. It
     * returns this builder, and whatever was read stays in it even if parsing fails part way.
     */
    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // A null registry is rejected up front, even though it is only passed on when nested cards
      // are read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // Each tag is (field number << 3) | wire type, which is why the cases below are 8, 16
          // and 26.
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means the input is exhausted.
            case 0:
              done = true;
              break;
            // 8 = (1 << 3) | 0: field 1 as a varint. A repeated occurrence overwrites the earlier
            // value.
            case 8: {
              count_ = input.readInt32();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            // 16 = (2 << 3) | 0: field 2 as a varint.
            case 16: {
              urlBytesLimit_ = input.readInt32();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            // 26 = (3 << 3) | 2: field 3 as a length-delimited nested card, parsed in full and
            // then appended.
            case 26: {
              TransElectronCard m =
                  input.readMessage(
                      TransElectronCard.parser(),
                      extensionRegistry);
              if (electronCardDataBuilder_ == null) {
                ensureElectronCardDataIsMutable();
                electronCardData_.add(m);
              } else {
                electronCardDataBuilder_.addMessage(m);
              }
              break;
            } // case 26
            // Unknown tags are kept in the unknown-field set; a false return means an end-group
            // tag was hit, which ends this message.
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // If the exception wraps an underlying I/O failure, that IOException is thrown instead of
        // the protocol exception.
        throw e.unwrapIOException();
      } finally {
        // Runs on success and on failure alike, so a parent builder always learns that this one
        // may have changed.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Bit 0x1 means count was set, 0x2 means urlBytesLimit was set, and 0x4 means
     * electronCardData_ is a private mutable ArrayList.
     */
    private int bitField0_;

    private int count_ ;
    
    @Override
    public int getCount() {
      return count_;
    }
    /**
     * Marks the field as set even for 0, so buildPartial copies it; the wire form still leaves 0
     * out.
     */
    public Builder setCount(int value) {

      count_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * Clearing the bit makes buildPartial leave the message's count at its default of 0.
     */
    public Builder clearCount() {
      bitField0_ = (bitField0_ & ~0x00000001);
      count_ = 0;
      onChanged();
      return this;
    }

    private int urlBytesLimit_ ;
    
    @Override
    public int getUrlBytesLimit() {
      return urlBytesLimit_;
    }
    /**
     * Sets the limit and marks bit 0x2; any int value is accepted as is.
     */
    public Builder setUrlBytesLimit(int value) {

      urlBytesLimit_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    public Builder clearUrlBytesLimit() {
      bitField0_ = (bitField0_ & ~0x00000002);
      urlBytesLimit_ = 0;
      onChanged();
      return this;
    }

    /**
     * Starts as the shared immutable empty list, so nothing is allocated until the first add.
     */
    private List<TransElectronCard> electronCardData_ =
      Collections.emptyList();
    
    /**
     * Copy-on-write: with bit 0x4 off the list may be shared or immutable, so it is copied into a
     * new ArrayList before any change; with the bit on it is already private.
     */
    private void ensureElectronCardDataIsMutable() {
      if (!((bitField0_ & 0x00000004) != 0)) {
        electronCardData_ = new ArrayList<TransElectronCard>(electronCardData_);
        bitField0_ |= 0x00000004;
      }
    }

    /**
     * Null until nested builders are requested; once set, electronCardData_ is null and this holds
     * the cards.
     */
    private RepeatedFieldBuilder<
        TransElectronCard, TransElectronCard.Builder, TransElectronCardOrBuilder> electronCardDataBuilder_;

    /**
     * In plain-list mode it returns an unmodifiable view, so callers must use the add and set
     * methods to change cards.
     */
    @Override
    public List<TransElectronCard> getElectronCardDataList() {
      if (electronCardDataBuilder_ == null) {
        return Collections.unmodifiableList(electronCardData_);
      } else {
        return electronCardDataBuilder_.getMessageList();
      }
    }
    @Override
    public int getElectronCardDataCount() {
      if (electronCardDataBuilder_ == null) {
        return electronCardData_.size();
      } else {
        return electronCardDataBuilder_.getCount();
      }
    }
    @Override
    public TransElectronCard getElectronCardData(int index) {
      if (electronCardDataBuilder_ == null) {
        return electronCardData_.get(index);
      } else {
        return electronCardDataBuilder_.getMessage(index);
      }
    }
    /**
     * Replaces the card at an existing index; null is rejected with NullPointerException, and an
     * index out of range throws.
     */
    public Builder setElectronCardData(
        int index, TransElectronCard value) {
      if (electronCardDataBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureElectronCardDataIsMutable();
        electronCardData_.set(index, value);
        onChanged();
      } else {
        electronCardDataBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * Builds the given builder right away, so later edits to that builder don't reach this list.
     */
    public Builder setElectronCardData(
        int index, TransElectronCard.Builder builderForValue) {
      if (electronCardDataBuilder_ == null) {
        ensureElectronCardDataIsMutable();
        electronCardData_.set(index, builderForValue.build());
        onChanged();
      } else {
        electronCardDataBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * Appends one card; a null value is rejected before the list is copied.
     */
    public Builder addElectronCardData(TransElectronCard value) {
      if (electronCardDataBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureElectronCardDataIsMutable();
        electronCardData_.add(value);
        onChanged();
      } else {
        electronCardDataBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * Inserts at index, moving later cards up; index may equal the current count to append.
     */
    public Builder addElectronCardData(
        int index, TransElectronCard value) {
      if (electronCardDataBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureElectronCardDataIsMutable();
        electronCardData_.add(index, value);
        onChanged();
      } else {
        electronCardDataBuilder_.addMessage(index, value);
      }
      return this;
    }
    public Builder addElectronCardData(
        TransElectronCard.Builder builderForValue) {
      if (electronCardDataBuilder_ == null) {
        ensureElectronCardDataIsMutable();
        electronCardData_.add(builderForValue.build());
        onChanged();
      } else {
        electronCardDataBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    public Builder addElectronCardData(
        int index, TransElectronCard.Builder builderForValue) {
      if (electronCardDataBuilder_ == null) {
        ensureElectronCardDataIsMutable();
        electronCardData_.add(index, builderForValue.build());
        onChanged();
      } else {
        electronCardDataBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * Appends each element of values in order, after making sure the list is owned.
     */
    public Builder addAllElectronCardData(
        Iterable<? extends TransElectronCard> values) {
      if (electronCardDataBuilder_ == null) {
        ensureElectronCardDataIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, electronCardData_);
        onChanged();
      } else {
        electronCardDataBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * In plain-list mode it drops back to the shared empty list and clears the ownership bit
     * instead of emptying the old list, which a built message may still share.
     */
    public Builder clearElectronCardData() {
      if (electronCardDataBuilder_ == null) {
        electronCardData_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
      } else {
        electronCardDataBuilder_.clear();
      }
      return this;
    }
    /**
     * Removes the card at index and moves later cards down; an index out of range throws.
     */
    public Builder removeElectronCardData(int index) {
      if (electronCardDataBuilder_ == null) {
        ensureElectronCardDataIsMutable();
        electronCardData_.remove(index);
        onChanged();
      } else {
        electronCardDataBuilder_.remove(index);
      }
      return this;
    }
    /**
     * Switches the list into field-builder mode for good, so a later build reads the card back
     * from the nested builder.
     */
    public TransElectronCard.Builder getElectronCardDataBuilder(
        int index) {
      return getElectronCardDataFieldBuilder().getBuilder(index);
    }
    @Override
    public TransElectronCardOrBuilder getElectronCardDataOrBuilder(
        int index) {
      if (electronCardDataBuilder_ == null) {
        return electronCardData_.get(index);  } else {
        return electronCardDataBuilder_.getMessageOrBuilder(index);
      }
    }
    @Override
    public List<? extends TransElectronCardOrBuilder> 
         getElectronCardDataOrBuilderList() {
      if (electronCardDataBuilder_ != null) {
        return electronCardDataBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(electronCardData_);
      }
    }
    /**
     * Appends an empty card and returns its builder; the new element is included when this builder
     * is built.
     */
    public TransElectronCard.Builder addElectronCardDataBuilder() {
      return getElectronCardDataFieldBuilder().addBuilder(
          TransElectronCard.getDefaultInstance());
    }
    public TransElectronCard.Builder addElectronCardDataBuilder(
        int index) {
      return getElectronCardDataFieldBuilder().addBuilder(
          index, TransElectronCard.getDefaultInstance());
    }
    /**
     * Returns the nested builders for all cards, which forces field-builder mode the same way.
     */
    public List<TransElectronCard.Builder> 
         getElectronCardDataBuilderList() {
      return getElectronCardDataFieldBuilder().getBuilderList();
    }
    /**
     * Creates the field builder from the current list on first use and then returns the same
     * instance.
     */
    private RepeatedFieldBuilder<
        TransElectronCard, TransElectronCard.Builder, TransElectronCardOrBuilder> 
        getElectronCardDataFieldBuilder() {
      if (electronCardDataBuilder_ == null) {
        // The ownership flag tells the field builder whether it may change the list in place, and
        // isClean decides whether changes must be reported to the parent.
        electronCardDataBuilder_ = new RepeatedFieldBuilder<
            TransElectronCard, TransElectronCard.Builder, TransElectronCardOrBuilder>(
                electronCardData_,
                ((bitField0_ & 0x00000004) != 0),
                getParentForChildren(),
                isClean());
        // Nulling the plain list makes the field builder the only holder of the cards, which every
        // other list method depends on.
        electronCardData_ = null;
      }
      return electronCardDataBuilder_;
    }
  }

  /**
   * Shared immutable empty message; mergeFrom compares against it by identity to skip useless
   * merges.
   */
  private static final TransElectronCardTotalInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TransElectronCardTotalInfo();
  }

  public static TransElectronCardTotalInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Parses through a fresh Builder; on any failure it attaches the partly built message to the
   * thrown InvalidProtocolBufferException, so callers can inspect what was read.
   */
  private static final Parser<TransElectronCardTotalInfo>
      PARSER = new AbstractParser<TransElectronCardTotalInfo>() {
    @Override
    public TransElectronCardTotalInfo parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // Protocol errors keep their type and just carry the partial message.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // Converted for completeness; this type has no required fields, so the builder doesn't
        // throw this exception here.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Plain I/O errors are wrapped so that parsePartialFrom only throws
        // InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // Uses buildPartial and skips the initialization check; the parseFrom helpers on the message
      // rely on the parser base class for that check.
      return builder.buildPartial();
    }
  };

  /**
   * The same parser instance is returned every time; it keeps no state between calls.
   */
  public static Parser<TransElectronCardTotalInfo> parser() {
    return PARSER;
  }

  @Override
  public Parser<TransElectronCardTotalInfo> getParserForType() {
    return PARSER;
  }

  @Override
  public TransElectronCardTotalInfo getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
