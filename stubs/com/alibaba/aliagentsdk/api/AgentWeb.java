// Stands in for the Ali agent SDK's agent (not served; the type of AliAgentSdk.getAgent()): the
// phone-side link of the agent. With no agent service it keeps the callbacks it is given and
// answers no check.
package com.alibaba.aliagentsdk.api;

import com.alibaba.aliagentsdk.callback.IConnectCallback;
import com.alibaba.aliagentsdk.callback.IFgsStateCheckCallback;

public final class AgentWeb {
    private IJustDataTransportAliBt transport;
    private IConnectCallback connectCallback;

    public void checkFgsState(IFgsStateCheckCallback callback) {
    }

    public void customBtImpl(IJustDataTransportAliBt transport) {
        this.transport = transport;
    }

    public void setLpConnectedCallback(IConnectCallback callback) {
        connectCallback = callback;
    }

    public void disconnectLp() {
    }
}
