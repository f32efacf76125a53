/*
 * Adds nothing to protobuf's MessageOrBuilder; it only names a type.
 */
package app.proto;

import com.google.protobuf.MessageOrBuilder;

public interface RecordOrBuilder extends MessageOrBuilder {
}
