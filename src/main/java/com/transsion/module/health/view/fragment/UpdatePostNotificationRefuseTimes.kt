/*
 * Counts one more refusal of the notification permission and stores the time of this refusal.
 */
package com.transsion.module.health.view.fragment

import com.transsion.baselib.utils.DataStoreUtil

internal suspend fun HealthFragment.updatePostNotificationRefuseTimes() {
    var postNotificationRefuseTimes =
        DataStoreUtil.output(requireContext(), "post_notification_refuse_times", 0L)
    // The count stops rising past 4. A missing value reads as 0 and becomes 1, a stored 3 becomes
    // 4, and a stored 4 stays 4.
    if (postNotificationRefuseTimes <= 3L) {
        ++postNotificationRefuseTimes
    }
    DataStoreUtil.input(
        requireContext(),
        "post_notification_refuse_times",
        postNotificationRefuseTimes
    )
    DataStoreUtil.input(
        requireContext(),
        "post_notification_refuse_time",
        System.currentTimeMillis()
    )
}
