// Stands in for the Ali agent SDK's BtMsgCallback (not served): the callback of the agent's Bluetooth messages.
package com.alibaba.aliagentsdk.callback;

public interface BtMsgCallback {
}
