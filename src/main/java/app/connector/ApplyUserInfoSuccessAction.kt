/*
 * Rx Action that tags the shared log tree Fc#Connector and logs applyUserInfo success.
 */
package app.connector

import io.reactivex.rxjava3.functions.Action
import logging.AppLog

object ApplyUserInfoSuccessAction : Action {
    override fun run() {
        val tree = AppLog.logTree
        tree.tag("Fc#Connector")
        tree.e("applyUserInfo success")
    }
}
