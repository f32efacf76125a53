// Stand-in for com.evmero.protocol.listener.base.IListener of the watch vendor SDK (not available here): the
// marker every data listener of the SDK extends.
package com.evmero.protocol.listener.base;

public interface IListener {
}
