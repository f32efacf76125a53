/*
 * Empty interface that adds no members to protobuf's MessageOrBuilder contract.
 */
package protobuf.generated;

import com.google.protobuf.MessageOrBuilder;

public interface ProtoOrBuilderT extends MessageOrBuilder {
}
