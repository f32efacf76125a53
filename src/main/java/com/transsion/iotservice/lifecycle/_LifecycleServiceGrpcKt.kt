package com.transsion.iotservice.lifecycle

import com.transsion.iotservice.lifecycle.PackageNameReply
import com.transsion.iotservice.lifecycle.PackageNameRequest
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.ServerServiceDefinition
import io.grpc.ServiceDescriptor
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls.unaryRpc
import io.grpc.kotlin.ServerCalls.unaryServerMethodDefinition
import io.grpc.kotlin.StubFor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Holder for Kotlin coroutine-based client and server APIs for lifecycle._LifecycleService.
 */
public object _LifecycleServiceGrpcKt {
  /**
   * Must match the service name in the descriptor; client and server route calls by this name.
   */
  public const val SERVICE_NAME: String = "lifecycle._LifecycleService"

  @JvmStatic
  public val serviceDescriptor: ServiceDescriptor
    get() = _LifecycleServiceGrpc.getServiceDescriptor()

  /**
   * Looked up on every access, so the stub and the server share one descriptor instance.
   */
  public val sendPackageNameMethod: MethodDescriptor<PackageNameRequest, PackageNameReply>
    @JvmStatic
    get() = _LifecycleServiceGrpc.getSendPackageNameMethod()

  /**
   * A stub for issuing RPCs to a(n) lifecycle._LifecycleService service as suspending coroutines.
   */
  @StubFor(_LifecycleServiceGrpc::class)
  public class _LifecycleServiceCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT
  ) : AbstractCoroutineStub<_LifecycleServiceCoroutineStub>(channel, callOptions) {
    // Options calls on the stub, such as a deadline, create the new copy here, so it must return
    // this same subclass.
    override fun build(channel: Channel, callOptions: CallOptions):
        _LifecycleServiceCoroutineStub = _LifecycleServiceCoroutineStub(channel, callOptions)

    /**
     * Executes this RPC and returns the response message.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.
     *
     * @return The single response from the server.
     */
    public suspend fun sendPackageName(request: PackageNameRequest, headers: Metadata = Metadata())
        : PackageNameReply = unaryRpc(
      channel,
      _LifecycleServiceGrpc.getSendPackageNameMethod(),
      request,
      callOptions,
      headers
    )
  }

  /**
   * Skeletal implementation of the lifecycle._LifecycleService service based on Kotlin coroutines.
   */
  public abstract class _LifecycleServiceCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Unless a subclass overrides this, every call fails with a StatusException instead of a
     * reply.
     */
    public open suspend fun sendPackageName(request: PackageNameRequest): PackageNameReply =
        throw StatusException(Status.UNIMPLEMENTED.withDescription("Method lifecycle._LifecycleService.sendPackageName is unimplemented"))

    /**
     * The method reference resolves to the subclass override, and the handler runs in the context
     * given to the constructor.
     */
    override fun bindService(): ServerServiceDefinition = ServerServiceDefinition
      .builder(_LifecycleServiceGrpc.getServiceDescriptor())
      .addMethod(unaryServerMethodDefinition(
      context = this@_LifecycleServiceCoroutineImplBase.context,
      descriptor = _LifecycleServiceGrpc.getSendPackageNameMethod(),
      implementation = ::sendPackageName
    )).build()
  }
}
