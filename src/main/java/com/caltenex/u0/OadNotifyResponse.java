package com.caltenex.u0;

import com.evmero.protocol.listener.base.INotifyResponse;

/**
 * The program's own notify response, given to the OAD session's connect: the session reads the
 * CPU type once connected, so the notify state is not used.
 */
public final class OadNotifyResponse implements INotifyResponse {
    @Override
    public void notifyState(int state) {
    }
}
