/*
 * Rx error consumer that tags the shared log tree Fc#Connector, then logs the throwable with an
 * applyUserInfo message.
 */
package app.connector

import io.reactivex.rxjava3.functions.Consumer
import logging.AppLog

object ApplyUserInfoErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val tree = AppLog.logTree
        tree.tag("Fc#Connector")
        tree.e(t, "applyUserInfo error")
    }
}
