package proto.api;

import com.google.protobuf.MessageOrBuilder;

/**
 * 协议消息视图。
 */
public interface ProtoMessageView extends MessageOrBuilder {
}
