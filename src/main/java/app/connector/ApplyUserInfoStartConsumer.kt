/*
 * Rx consumer shaped for a subscribe hook; it ignores the Disposable, tags the log tree
 * Fc#Connector and logs applyUserInfo start.
 */
package app.connector

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import logging.AppLog

object ApplyUserInfoStartConsumer : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        val tree = AppLog.logTree
        tree.tag("Fc#Connector")
        tree.e("applyUserInfo start")
    }
}
