/*
 * Runs the older agent transport, where the agent SDK drives the link through its own callbacks.
 * The constructor subscribes to two connector streams for the object's lifetime. State values of
 * type 71 trigger an FGS state check while the session is active, and data requests passing
 * ControlResponseFilter are logged. start marks the session active and registers the data and
 * connect callbacks with the agent. stop acts only when active: it clears the flag and asks the
 * agent to disconnect.
 */
package ble.aliagent

import app.device.DataControlResponseObservable
import app.device.observeStates
import com.alibaba.aliagentsdk.AliAgentSdk
import com.alibaba.aliagentsdk.api.IJustDataTransportAliBt
import com.alibaba.aliagentsdk.callback.IConnectCallback
import com.alibaba.aliagentsdk.callback.IFgsStateCheckCallback
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import app.sms.TaggedValue
import connector.BleConnector
import timber.log.Timber
import io.reactivex.rxjava3.internal.functions.Functions

class OldCompatSession(
    private val connector: BleConnector,
    private val aliAgent: AliAgentSdk
) {

    @Volatile
    private var isSubscription = false
    private val fgsCallback = FgsStateCallback()
    private val dataCallback = DataTransportCallback()
    private val connectCallback = ConnectCallback()

    init {
        ObservableFilter(connector.observeStates(), FgsStateFilter)
            .subscribe({
                // Events arriving while inactive are dropped, so checks run only between start and
                // stop.
                if (isSubscription) {
                    Timber.tag("Fc#AliAgentOld")
                    Timber.d("checkFgsState start")
                    // Exceptions from the agent are caught and logged so that one failing check
                    // does not terminate this subscription.
                    try {
                        val agentWeb = aliAgent.agent
                        agentWeb.checkFgsState(fgsCallback)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }, FgsStateErrorIgnorer, Functions.EMPTY_ACTION)

        // This subscription does not consult isSubscription, so matching responses are logged even
        // while the session is stopped.
        DataControlResponseObservable(ObservableFilter(connector.dataObservable(), ControlResponseFilter))
            .subscribe({ bytes: ByteArray ->
                Timber.tag("Fc#AliAgentOld")
                // String(bytes) decodes with the platform default charset, which is UTF-8 on
                // Android.
                Timber.d("Upload Ali callback:%s, data:%s", null, String(bytes))
            }, ErrorIgnorer, Functions.EMPTY_ACTION)
    }

    fun start() {
        isSubscription = true
        // The same callback instances are registered on every start, since the session object is
        // reused across reconnects.
        aliAgent.agent.customBtImpl(dataCallback)
        aliAgent.agent.setLpConnectedCallback(connectCallback)
    }

    fun stop() {
        if (!isSubscription) {
            return
        }
        isSubscription = false
        aliAgent.agent.disconnectLp()
    }

    private class FgsStateCallback : IFgsStateCheckCallback

    private class DataTransportCallback : IJustDataTransportAliBt()

    private class ConnectCallback : IConnectCallback

    companion object {
        private object FgsStateFilter : io.reactivex.rxjava3.functions.Predicate<TaggedValue> {
            override fun test(type: TaggedValue): Boolean {
                return type.type == 71
            }
        }

        private object FgsStateErrorIgnorer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
            override fun accept(t: Throwable) {
            }
        }

        private object ErrorIgnorer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
            override fun accept(t: Throwable) {
            }
        }
    }
}
