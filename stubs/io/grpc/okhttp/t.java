// Stand-in for io.grpc.okhttp.t, a shrunk task of gRPC's OkHttp transport (the served grpc-okhttp keeps it under
// another, private name): the transport's socket, which the program's merged TaskRunner closes through GrpcUtil.
package io.grpc.okhttp;

public final class t {
    public final java.net.Socket e;

    public t(java.net.Socket e) {
        this.e = e;
    }
}
