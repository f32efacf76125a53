/*
 * Refreshes the menstrual card status by delegating to getMenstrualCardStatus.
 */
package com.transsion.module.health.viewmodel

internal suspend fun HealthViewModel.initCardStatus() {
    getMenstrualCardStatus()
}
