/*
 * Loads menstrual data by delegating to getMenstrualData, with no extra steps.
 */
package com.transsion.module.health.viewmodel

internal suspend fun HealthViewModel.loadMenstrualData() {
    getMenstrualData()
}
