/*
 * Clears the stored notification-permission refusal count and last-refusal time by writing 0 to
 * both DataStore keys.
 */
package com.transsion.module.health.view.fragment

import com.transsion.baselib.utils.DataStoreUtil

internal suspend fun HealthFragment.resetPostNotificationRefuseTimes() {
    DataStoreUtil.input(requireContext(), "post_notification_refuse_times", 0L)
    DataStoreUtil.input(requireContext(), "post_notification_refuse_time", 0L)
}
