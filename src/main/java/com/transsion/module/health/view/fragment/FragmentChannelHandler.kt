/*
 * Adapts one target to two callbacks: Flutter channel messages are unpacked and forwarded with
 * their reply to the target, and progress changes go to the health fragment's damping layout.
 */
package com.transsion.module.health.view.fragment

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.imagepicker.Messages
import io.flutter.plugins.imagepicker.n_2
import listener.FragmentChannel
import java.util.ArrayList

class FragmentChannelHandler(private val target: Any) : FragmentChannel,
    BasicMessageChannel.MessageHandler<Any> {

    /**
     * Expects a list of at least three items in this order; a shorter list or mismatched element
     * types throw before the target is called.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        (target as Messages.e_2).a(
            ((message as ArrayList<*>)[0] as Messages.k_2?),
            (message[1] as Messages.f_2?),
            message[2] as Messages.d_2?,
            n_2(
                ArrayList(),
                reply
            )
        )
    }

    override fun onProgressChanged(destProgress: Float) {
        target as HealthFragment
        if (!target.viewDestroyed) {
            target.binding!!.dampingLayout.updateProgress(destProgress)
        }

    }
}
