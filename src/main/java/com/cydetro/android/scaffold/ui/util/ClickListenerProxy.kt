/*
 * Adapts a WearLinkCallback, held as a View.OnClickListener, into a click listener that hands each
 * click to actionProxy.proxy as a block calling the stored listener.
 */
package com.cydetro.android.scaffold.ui.util

import android.view.View

import pw.ActionProxy

import com.transsion.wearlink.qiwo.trim.WearLinkCallback

open class ClickListenerProxy(
    @JvmField val actionProxy: ActionProxy<Unit>,
    clickListener: WearLinkCallback
) : View.OnClickListener {
    @JvmField
    val clickListener: View.OnClickListener = clickListener

    final override fun onClick(v: View?) {
        actionProxy.proxy {
            clickListener.onClick(v)
        }
    }
}
