/*
 * Marker interface extending protobuf MessageOrBuilder and adding no members of its own.
 */
package proto;

import com.google.protobuf.MessageOrBuilder;

public interface ProtoMessageOrBuilder extends MessageOrBuilder {
}
