// Stands in for the Ali agent SDK's IConnectCallback (not served): the callback of the agent's link.
package com.alibaba.aliagentsdk.callback;

public interface IConnectCallback {
}
