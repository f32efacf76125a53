/*
 * Converts stored oxygen rows into watch beans one for one, keeping list order and each row's
 * timestamp and oxygen value while dropping the device.
 */
package app.melritec.data

import com.transsion.wearablelinksdk.bean.WatchBloodOxygenBean
import io.reactivex.rxjava3.functions.Function
import java.util.ArrayList

object BloodOxygenListMapper : Function<List<FcOxygenEntity>, List<WatchBloodOxygenBean>> {
    override fun apply(bloodOxygens: List<FcOxygenEntity>): List<WatchBloodOxygenBean> {
        // Sized to the input so the list never regrows; an empty input gives an empty list.
        val list = ArrayList<WatchBloodOxygenBean>(bloodOxygens.size)
        for (entity in bloodOxygens) {
            list.add(
                WatchBloodOxygenBean(
                    entity.timestamp,
                    entity.oxygen
                )
            )
        }
        return list
    }
}
