package app.ble.stub

import card.CardRequestRegistry
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.transsion.module.sport.view.FragmentLongClickListener
import com.transsion.module.sport.view.SportFragment
import com.transsion.dalnolix.qiwo.HwLordanixDevice
import function.throwing.QueryAction
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.o0_2
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * Shared callback; the type of [target] depends on which interface is invoked.
 */
class CallbackAdapter(val target: Any) : SingleOnSubscribe<Any?>, TabLayoutMediator.TabConfigurationStrategy, QueryAction, BasicMessageChannel.Reply<Any?> {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // target must be an IntArray of string resource ids indexed by tab position; a position
        // past its end throws.
        val fragment = target as IntArray
        SportFragment.initMarker
        val id = fragment[position]
        val view = tab.parent
        // A tab whose parent is null is not in a TabLayout, so there are no resources to read its
        // title from.
        if (view != null) {
            tab.setText(view.resources.getText(id))
            tab.view.setOnLongClickListener(FragmentLongClickListener())
            return
        }
        throw IllegalArgumentException("Tab not attached to a TabLayout")
    }

    override fun subscribe(resultCallback: SingleEmitter<Any?>) {
        val activity = target as BluetoothEnableCallback
        // The callback is registered before the query starts, so it is already in place when the
        // count comes back.
        CardRequestRegistry.instance.holder.callback = resultCallback
        activity.client().queryElectronicCardCount(androidx.emoji2.text.flatbuffer.f_2())
    }

    override fun reply(message: Any?) {
        (target as o0_2).a()
    }

    override fun run() {
        HwLordanixDevice.runSelectedDialSuccess(target as HwLordanixDevice)
    }
}
