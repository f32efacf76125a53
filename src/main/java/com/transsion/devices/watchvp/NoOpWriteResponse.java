/*
 * Accepts a Bluetooth write result and discards it.
 */
package com.transsion.devices.watchvp;

import com.evmero.protocol.listener.base.IBleWriteResponse;

/**
 * Ignore the response of Bluetooth（无操作的蓝牙写入响应）
 */
public final class NoOpWriteResponse implements IBleWriteResponse
{
    @Override
    public final void onResponse(int code)
    {
    }

    /**
     * Holds no state, so one shared instance can serve every call site.
     */
    public static final NoOpWriteResponse noOpResponse = new NoOpWriteResponse();
}
