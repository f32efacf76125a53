/*
 * Defines one unary gRPC call, sendPackageName, which takes a PackageNameRequest and returns a
 * PackageNameReply, and connects it to both client and server code. The method descriptor and the
 * service descriptor are each built on first use and then cached in volatile static fields, so
 * every stub and every server binding shares the same objects. Clients create an async, blocking
 * or future stub from a Channel, and each stub fetches the method descriptor on every call. On the
 * server, bindService wraps an AsyncService in MethodHandlers keyed by an integer method id and
 * registers that single method.
 */
package com.transsion.iotservice.lifecycle;

import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.CallOptions;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.stub.AbstractFutureStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

@io.grpc.stub.annotations.GrpcGenerated
public final class _LifecycleServiceGrpc {

  private _LifecycleServiceGrpc() {}

  /**
   * Prefix of the full method name: generateFullMethodName joins it with the method name and a
   * slash, giving lifecycle._LifecycleService/sendPackageName.
   */
  public static final String SERVICE_NAME = "lifecycle._LifecycleService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.transsion.iotservice.lifecycle.PackageNameRequest,
      com.transsion.iotservice.lifecycle.PackageNameReply> getSendPackageNameMethod;

  /**
   * Filled once by getServiceDescriptor; because the field is volatile, a thread that reads a
   * non-null value sees the fully built descriptor.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * The annotation's name, request and response types and kind match what the builder below sets,
   * so the two must be changed together.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "sendPackageName",
      requestType = com.transsion.iotservice.lifecycle.PackageNameRequest.class,
      responseType = com.transsion.iotservice.lifecycle.PackageNameReply.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.transsion.iotservice.lifecycle.PackageNameRequest,
      com.transsion.iotservice.lifecycle.PackageNameReply> getSendPackageNameMethod() {
    // Local copy so the fast path reads the volatile field only once.
    io.grpc.MethodDescriptor<com.transsion.iotservice.lifecycle.PackageNameRequest, com.transsion.iotservice.lifecycle.PackageNameReply> getSendPackageNameMethod;
    // First check without the lock: once the descriptor exists, callers return without
    // synchronizing.
    if ((getSendPackageNameMethod = _LifecycleServiceGrpc.getSendPackageNameMethod) == null) {
      // Second check under the class lock, so two threads racing on first use build only one
      // descriptor; getServiceDescriptor uses the same lock.
      synchronized (_LifecycleServiceGrpc.class) {
        if ((getSendPackageNameMethod = _LifecycleServiceGrpc.getSendPackageNameMethod) == null) {
          // Both marshallers use proto-lite encoding and parse into copies of the default
          // instances. The field is assigned only after build returns, so readers never see a
          // partly set descriptor.
          _LifecycleServiceGrpc.getSendPackageNameMethod = getSendPackageNameMethod =
              io.grpc.MethodDescriptor.<com.transsion.iotservice.lifecycle.PackageNameRequest, com.transsion.iotservice.lifecycle.PackageNameReply>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "sendPackageName"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.transsion.iotservice.lifecycle.PackageNameRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.transsion.iotservice.lifecycle.PackageNameReply.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSendPackageNameMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static _LifecycleServiceStub newStub(io.grpc.Channel channel) {
    // The factory lets AbstractStub reach the private constructor; newStub then pairs it with the
    // channel and default call options.
    AbstractStub.StubFactory<_LifecycleServiceStub> factory =
      new AbstractStub.StubFactory<_LifecycleServiceStub>() {
        @Override
        public _LifecycleServiceStub newStub(io.grpc.Channel channel, CallOptions callOptions) {
          return new _LifecycleServiceStub(channel, callOptions);
        }
      };
    return _LifecycleServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static _LifecycleServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same pattern as newStub, but each call on this stub blocks the caller until the reply or an
    // error arrives.
    AbstractStub.StubFactory<_LifecycleServiceBlockingStub> factory =
      new AbstractStub.StubFactory<_LifecycleServiceBlockingStub>() {
        @Override
        public _LifecycleServiceBlockingStub newStub(io.grpc.Channel channel, CallOptions callOptions) {
          return new _LifecycleServiceBlockingStub(channel, callOptions);
        }
      };
    return _LifecycleServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static _LifecycleServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same pattern again, but each call on this stub returns a future.
    AbstractStub.StubFactory<_LifecycleServiceFutureStub> factory =
      new AbstractStub.StubFactory<_LifecycleServiceFutureStub>() {
        @Override
        public _LifecycleServiceFutureStub newStub(io.grpc.Channel channel, CallOptions callOptions) {
          return new _LifecycleServiceFutureStub(channel, callOptions);
        }
      };
    return _LifecycleServiceFutureStub.newStub(factory, channel);
  }

  public interface AsyncService {

    /**
     * An implementation that does not override this method still binds, but every call is answered
     * with an UNIMPLEMENTED status.
     */
    default void sendPackageName(com.transsion.iotservice.lifecycle.PackageNameRequest request,
        StreamObserver<com.transsion.iotservice.lifecycle.PackageNameReply> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getSendPackageNameMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service _LifecycleService.
   */
  public static abstract class _LifecycleServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Delegates to the static bindService with this instance, so a subclass only needs to override
     * sendPackageName.
     */
    @Override public final ServerServiceDefinition bindService() {
      return _LifecycleServiceGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service _LifecycleService.
   */
  public static final class _LifecycleServiceStub
      extends io.grpc.stub.AbstractAsyncStub<_LifecycleServiceStub> {
    private _LifecycleServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build to make a copy with changed call options (deadline, interceptors
     * and so on), so it must return this same stub type.
     */
    @Override
    public _LifecycleServiceStub build(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new _LifecycleServiceStub(channel, callOptions);
    }

    public void sendPackageName(com.transsion.iotservice.lifecycle.PackageNameRequest request,
        StreamObserver<com.transsion.iotservice.lifecycle.PackageNameReply> responseObserver) {
      // Starts a new call on each use and returns at once; the reply or the error is delivered to
      // responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSendPackageNameMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service _LifecycleService.
   */
  public static final class _LifecycleServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<_LifecycleServiceBlockingStub> {
    private _LifecycleServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public _LifecycleServiceBlockingStub build(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new _LifecycleServiceBlockingStub(channel, callOptions);
    }

    public com.transsion.iotservice.lifecycle.PackageNameReply sendPackageName(com.transsion.iotservice.lifecycle.PackageNameRequest request) {
      // Blocks until the single reply arrives; a failed call is raised as a
      // StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSendPackageNameMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service _LifecycleService.
   */
  public static final class _LifecycleServiceFutureStub
      extends AbstractFutureStub<_LifecycleServiceFutureStub> {
    private _LifecycleServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public _LifecycleServiceFutureStub build(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new _LifecycleServiceFutureStub(channel, callOptions);
    }

    public ListenableFuture<com.transsion.iotservice.lifecycle.PackageNameReply> sendPackageName(
        com.transsion.iotservice.lifecycle.PackageNameRequest request) {
      // The future completes with the reply or fails with the call's error status, and cancelling
      // it cancels the call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSendPackageNameMethod(), getCallOptions()), request);
    }
  }

  /**
   * Routing key that MethodHandlers switches on; it must match the id that bindService passes in.
   */
  private static final int METHODID_SEND_PACKAGE_NAME = 0;

  /**
   * A single handler type implements all four server call shapes and dispatches on methodId; only
   * the unary overload has a case here.
   */
  public static final class MethodHandlers<Req, Resp> implements
      ServerCalls.UnaryMethod<Req, Resp>,
      ServerCalls.ServerStreamingMethod<Req, Resp>,
      ServerCalls.ClientStreamingMethod<Req, Resp>,
      ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final AsyncService serviceImpl;
    private final int methodId;

    public MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_SEND_PACKAGE_NAME:
          // These unchecked casts hold because bindService pairs this id only with
          // sendPackageName's request and reply types.
          serviceImpl.sendPackageName((com.transsion.iotservice.lifecycle.PackageNameRequest) request,
              (StreamObserver<com.transsion.iotservice.lifecycle.PackageNameReply>) responseObserver);
          break;
        default:
          // Reached only if a handler was created with an id that has no case.
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // Only streaming calls reach this overload, and no streaming method is defined, so every id
      // ends in the AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    // Built from the shared service descriptor, so the binding and the descriptor name the same
    // service and method.
    ServerServiceDefinition.Builder b = ServerServiceDefinition.builder(getServiceDescriptor());

    // The unary wrapper makes the framework call the one-argument invoke, with id 0 routing to
    // sendPackageName.
    b.addMethod(
      getSendPackageNameMethod(),
      io.grpc.stub.ServerCalls.asyncUnaryCall(
        new MethodHandlers<
          com.transsion.iotservice.lifecycle.PackageNameRequest,
          com.transsion.iotservice.lifecycle.PackageNameReply>(
            service, METHODID_SEND_PACKAGE_NAME)));
    return b.build();}

  /**
   * Uses the same lazy double-checked build as the method descriptor, under the same class lock;
   * the result lists the service name and its one method.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (_LifecycleServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getSendPackageNameMethod())
              .build();
        }
      }
    }
    return result;
  }
}
