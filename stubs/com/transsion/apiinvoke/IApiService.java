// Stands in for the OS oxygen-bus invoke library's com.transsion.apiinvoke.IApiService (the phone maker's service library, not
// to be had): the mark of a class whose router methods the bus may call.
package com.transsion.apiinvoke;

public interface IApiService {
}
