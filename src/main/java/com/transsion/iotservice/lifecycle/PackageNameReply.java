package com.transsion.iotservice.lifecycle;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public  final class PackageNameReply extends
    GeneratedMessageLite<
        PackageNameReply, PackageNameReply.Builder> implements
    PackageNameReplyOrBuilder {
  private PackageNameReply() {
    packageNameReply_ = "";
  }
  public static final int PACKAGENAMEREPLY_FIELD_NUMBER = 1;
  private java.lang.String packageNameReply_;
  /**
   * <code>string packageNameReply = 1;</code>
   * @return The packageNameReply.
   */
  @java.lang.Override
  public java.lang.String getPackageNameReply() {
    return packageNameReply_;
  }
  /**
   * <code>string packageNameReply = 1;</code>
   * @return The bytes for packageNameReply.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getPackageNameReplyBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(packageNameReply_);
  }
  /**
   * <code>string packageNameReply = 1;</code>
   * @param value The packageNameReply to set.
   */
  private void setPackageNameReply(
      java.lang.String value) {
    value.getClass();
  
    packageNameReply_ = value;
  }
  /**
   * <code>string packageNameReply = 1;</code>
   */
  private void clearPackageNameReply() {
    
    packageNameReply_ = getDefaultInstance().getPackageNameReply();
  }
  /**
   * <code>string packageNameReply = 1;</code>
   * @param value The bytes for packageNameReply to set.
   */
  private void setPackageNameReplyBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    packageNameReply_ = value.toStringUtf8();
    
  }

  public static com.transsion.iotservice.lifecycle.PackageNameReply parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(
        com.transsion.iotservice.lifecycle.PackageNameReply.DEFAULT_INSTANCE,
        data);
  }

  public static com.transsion.iotservice.lifecycle.PackageNameReply parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(
        com.transsion.iotservice.lifecycle.PackageNameReply.DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static com.transsion.iotservice.lifecycle.PackageNameReply parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(
        com.transsion.iotservice.lifecycle.PackageNameReply.DEFAULT_INSTANCE, data);
  }

  public static com.transsion.iotservice.lifecycle.PackageNameReply parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(
        com.transsion.iotservice.lifecycle.PackageNameReply.DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static com.transsion.iotservice.lifecycle.PackageNameReply parseFrom(
      byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(
        com.transsion.iotservice.lifecycle.PackageNameReply.DEFAULT_INSTANCE, data);
  }

  public static com.transsion.iotservice.lifecycle.PackageNameReply parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(
        com.transsion.iotservice.lifecycle.PackageNameReply.DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static com.transsion.iotservice.lifecycle.PackageNameReply parseFrom(
      InputStream input)
      throws IOException {
    return parseFrom(
        com.transsion.iotservice.lifecycle.PackageNameReply.DEFAULT_INSTANCE, input);
  }

  public static com.transsion.iotservice.lifecycle.PackageNameReply parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(
        com.transsion.iotservice.lifecycle.PackageNameReply.DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static com.transsion.iotservice.lifecycle.PackageNameReply parseDelimitedFrom(
      InputStream input)
      throws IOException {
    return parseDelimitedFrom(
        com.transsion.iotservice.lifecycle.PackageNameReply.DEFAULT_INSTANCE, input);
  }

  public static com.transsion.iotservice.lifecycle.PackageNameReply parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        com.transsion.iotservice.lifecycle.PackageNameReply.DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static com.transsion.iotservice.lifecycle.PackageNameReply parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(
        com.transsion.iotservice.lifecycle.PackageNameReply.DEFAULT_INSTANCE, input);
  }

  public static com.transsion.iotservice.lifecycle.PackageNameReply parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(
        com.transsion.iotservice.lifecycle.PackageNameReply.DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(com.transsion.iotservice.lifecycle.PackageNameReply prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static com.transsion.iotservice.lifecycle.PackageNameReply getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.protobuf.Parser<com.transsion.iotservice.lifecycle.PackageNameReply> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          com.transsion.iotservice.lifecycle.PackageNameReply, Builder> implements
      com.transsion.iotservice.lifecycle.PackageNameReplyOrBuilder {
    // Construct using com.transsion.iotservice.lifecycle.PackageNameReply.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string packageNameReply = 1;</code>
     * @return The packageNameReply.
     */
    @java.lang.Override
    public java.lang.String getPackageNameReply() {
      return instance.getPackageNameReply();
    }
    /**
     * <code>string packageNameReply = 1;</code>
     * @return The bytes for packageNameReply.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPackageNameReplyBytes() {
      return instance.getPackageNameReplyBytes();
    }
    /**
     * <code>string packageNameReply = 1;</code>
     * @param value The packageNameReply to set.
     * @return This builder for chaining.
     */
    public Builder setPackageNameReply(
        java.lang.String value) {
      copyOnWrite();
      instance.setPackageNameReply(value);
      return this;
    }
    /**
     * <code>string packageNameReply = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearPackageNameReply() {
      copyOnWrite();
      instance.clearPackageNameReply();
      return this;
    }
    /**
     * <code>string packageNameReply = 1;</code>
     * @param value The bytes for packageNameReply to set.
     * @return This builder for chaining.
     */
    public Builder setPackageNameReplyBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPackageNameReplyBytes(value);
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.transsion.iotservice.lifecycle.PackageNameReply();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "packageNameReply_",
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.transsion.iotservice.lifecycle.PackageNameReply> parser = PARSER;
        if (parser == null) {
          synchronized (com.transsion.iotservice.lifecycle.PackageNameReply.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<
                      com.transsion.iotservice.lifecycle.PackageNameReply>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final com.transsion.iotservice.lifecycle.PackageNameReply DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new PackageNameReply();
    GeneratedMessageLite.registerDefaultInstance(
      PackageNameReply.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser<PackageNameReply> PARSER;
}
