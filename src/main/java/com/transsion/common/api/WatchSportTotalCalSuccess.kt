/*
 * On success, stores the returned calories bean in the shared holder; a null bean leaves the
 * holder null.
 */
package com.transsion.common.api

import com.transsion.common.bean.WatchSportCalBean
import kotlin.jvm.internal.Ref

class WatchSportTotalCalSuccess(private val data: Ref.ObjectRef<WatchSportCalBean?>) {
    operator fun invoke(bean: WatchSportCalBean?) {
        data.element = bean
    }
}
