/*
 * Runnable calling f_2.b with its stored file and play flag.
 */
package com.tencent.qgame.animplayer

import file.FileContainer

class e_2(@JvmField val a: f_2, @JvmField val b: FileContainer, @JvmField val c: Boolean) : Runnable {
    override fun run() {
        a.b(b, c)
    }
}
