package app.proto2;

import com.google.protobuf.MessageOrBuilder;

/**
 * It extends protobuf MessageOrBuilder only and adds no accessor methods here.
 */
public interface DeviceInfoOrBuilder extends MessageOrBuilder {
}
