/*
 * Appends one electronic card, built from the id, title and url the watch reports, to the shared
 * cards list on each callback. It then cancels any job in jobRef.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.bean.CRPElectronicCardInfo
import com.caltenex.ble.conn.callback.CRPElectronicCardCallback
import com.transsion.spi.devicemanager.device.watch.WatchElectronCardBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class ElectronicCardCallback(
    val cards: MutableList<WatchElectronCardBean>,
    val jobRef: Ref.ObjectRef<Job?>
) : CRPElectronicCardCallback {

    override fun onElectronicCard(cRPElectronicCardInfo: CRPElectronicCardInfo) {
        // Cards are only appended, with no check for duplicates, so repeated callbacks for the
        // same card add repeated entries.
        cards.add(
            WatchElectronCardBean(
                cRPElectronicCardInfo.id,
                cRPElectronicCardInfo.title,
                cRPElectronicCardInfo.url
            )
        )
        jobRef.element?.cancel(null)
    }
}
