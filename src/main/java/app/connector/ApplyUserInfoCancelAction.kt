/*
 * Rx Action that tags the shared log tree Fc#Connector and logs applyUserInfo cancel.
 */
package app.connector

import io.reactivex.rxjava3.functions.Action
import logging.AppLog

object ApplyUserInfoCancelAction : Action {
    override fun run() {
        val tree = AppLog.logTree
        tree.tag("Fc#Connector")
        tree.e("applyUserInfo cancel")
    }
}
