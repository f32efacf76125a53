// Stands in for the Ali agent SDK's entry point (not served): the voice agent that a watch reaches
// through the phone. There is no agent service on this host: it keeps what it is given, and nothing
// ever calls back.
package com.alibaba.aliagentsdk;

import android.content.Context;

import com.alibaba.aliagentsdk.api.AgentWeb;
import com.alibaba.aliagentsdk.callback.BtMsgCallback;

public final class AliAgentSdk {
    private static final AliAgentSdk INSTANCE = new AliAgentSdk();

    private final AgentWeb agent = new AgentWeb();
    private Context context;
    private BtMsgCallback btMsgCallback;
    private String productId;

    private AliAgentSdk() {
    }

    public static AliAgentSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean debug, boolean log) {
        this.context = context;
    }

    public void setBtMsgCallback(BtMsgCallback callback) {
        btMsgCallback = callback;
    }

    public void initBtMsg(String productId, BtMsgCallback callback) {
        this.productId = productId;
    }

    public void closeBtMsg() {
        productId = null;
    }

    public AgentWeb getAgent() {
        return agent;
    }
}
