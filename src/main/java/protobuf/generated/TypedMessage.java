/*
 * Holds a two-field protobuf message, a type string and a body string, and parses it from the wire
 * format. The static PARSER drives a TypedMessageBuilder through readFrom. That call fills the
 * builder's fields and sets a presence bit for each one it reads; buildPartial then copies only
 * the flagged fields into a new TypedMessage. Both string fields are declared as Object so each
 * can hold a String or a ByteString, and the getters decode a ByteString to a String on first read
 * and cache it. Equality and hashing go through those getters, so they compare decoded text plus
 * unknown fields.
 */
package protobuf.generated;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class TypedMessage extends GeneratedMessageV3 implements TypedMessageOrBuilder {
    /**
     * Shared message with both fields set to "". It is created during class initialization, before
     * the static block assigns PARSER.
     */
    public static final TypedMessage DEFAULT_INSTANCE = new TypedMessage();
    private static final Parser<TypedMessage> PARSER;
    /**
     * Holds a String or a ByteString; volatile makes the String cached by getType visible to other
     * threads.
     */
    public volatile Object type = "";
    public volatile Object body = "";
    /**
     * -1 means not yet computed, 1 means true and 0 means false; the shown code only ever stores
     * 1.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * Used by buildPartial; the field initializers still set type and body to "" until
     * buildPartial copies the flagged values over them.
     */
    public TypedMessage(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public TypedMessage() {
        this.type = "";
        this.body = "";
    }

    public static TypedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<TypedMessage> getParserForType() {
        return PARSER;
    }

    /**
     * On the first call a ByteString is decoded as UTF-8 and the field is replaced by the
     * resulting String, so later calls return it directly.
     */
    public final String getType() {
        Object ref = this.type;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            String value = ((ByteString) ref).toStringUtf8();
            this.type = value;
            return value;
        }
    }

    /**
     * Same lazy decode-and-cache as getType, applied to body.
     */
    public final String getBody() {
        Object ref = this.body;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            String value = ((ByteString) ref).toStringUtf8();
            this.body = value;
            return value;
        }
    }

    /**
     * Nothing is checked: an unknown state is recorded as 1 and reported as true.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    /**
     * Compares decoded type text, then body text, then unknown fields. An object that is not a
     * TypedMessage is handed to the base protobuf comparison.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof TypedMessage)) {
                return super.equals(obj);
            }

            TypedMessage other = (TypedMessage) obj;
            if (!this.getType().equals(other.getType())) {
                return false;
            }

            if (!this.getBody().equals(other.getBody())) {
                return false;
            }

            if (!this.getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }

            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The result is cached in the inherited memoizedHashCode, where 0 also means "not
        // computed", so a hash that works out to exactly 0 is recomputed on every call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }

        // Each field mixes in 37 * hash plus its field number (1 for type, 2 for body), then
        // multiplies by 53 and adds the value's hash; unknown fields are folded in last with
        // factor 29.
        int hash = 779 + OriginReadHolder.typedMessageDescriptor.hashCode();
        hash = 53 * (37 * hash + 1) + this.getType().hashCode();
        hash = 53 * (37 * hash + 2) + this.getBody().hashCode();
        hash = 29 * hash + this.getUnknownFields().hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    static {
        // Parses into a fresh builder. On any failure the thrown exception carries whatever the
        // builder had read so far as the unfinished message, and plain IOExceptions are wrapped so
        // callers only ever see InvalidProtocolBufferException.
        PARSER = new AbstractParser() {
            @Override
            public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                TypedMessage.TypedMessageBuilder builder = new TypedMessage.TypedMessageBuilder();

                try {
                    builder.readFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
                }

                // Partial build, so the result gets no initialization check.
                return builder.buildPartial();
            }
        };
    }

    /**
     * Mutable staging area filled by readFrom; bitField0 records which fields were read so that
     * buildPartial copies only those.
     */
    public static final class TypedMessageBuilder extends GeneratedMessageV3.Builder<TypedMessageBuilder> implements TypedMessageOrBuilder {
        /**
         * Bit 1 is set once type is read and bit 2 once body is read.
         */
        public int bitField0;
        public Object type;
        public Object body;

        @Override
        public final Descriptors.Descriptor getDescriptorForType() {
            return OriginReadHolder.typedMessageDescriptor;
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return TypedMessage.DEFAULT_INSTANCE;
        }

        public final Object copy() throws CloneNotSupportedException {
            return (TypedMessage.TypedMessageBuilder) super.clone();
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads tags until the input ends or an end-group tag appears. A null registry is rejected
         * up front with a NullPointerException.
         */
        public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            boolean done = false;

            try {
                while (!done) {
                    // A tag is the field number shifted left by 3, OR-ed with the wire type. 10 =
                    // (1 << 3) | 2 is field 1 length-delimited and 18 = (2 << 3) | 2 is field 2; 0
                    // means the input is exhausted.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            // Throws on bytes that are not valid UTF-8. If field 1 appears twice,
                            // the later value overwrites the earlier one.
                            this.type = input.readStringRequireUtf8();
                            this.bitField0 |= 1;
                            break;
                        case 18:
                            this.body = input.readStringRequireUtf8();
                            this.bitField0 |= 2;
                            break;
                        default:
                            // Unrecognized fields are kept in the unknown-field set; a false
                            // return signals an end-group tag and stops the loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Rethrows the underlying IOException when the protobuf exception wraps one,
                // otherwise rethrows the exception itself.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so any parent builder is still told that this
                // builder changed.
                this.onChanged();
            }
        }

        public final TypedMessage buildPartial() {
            TypedMessage result = new TypedMessage(this);
            // Example: after reading only field 2, bitField0 is 2, so body is copied and type
            // stays "".
            if (this.bitField0 != 0) {
                int fromBitField0 = this.bitField0;
                if ((fromBitField0 & 1) != 0) {
                    result.type = this.type;
                }

                if ((fromBitField0 & 2) != 0) {
                    result.body = this.body;
                }
            }

            this.onBuilt();
            return result;
        }

        public TypedMessageBuilder() {
            this.type = "";
            this.body = "";
        }
    }
}
