/*
 * Runnable whose every run calls sync on the SportTimerCounter it was built with.
 */
package com.transsion.module.sport.utils

class SportTimerTask(private val timerCounter: SportTimerCounter) : Runnable {

    override fun run() {
        timerCounter.sync()
    }
}
