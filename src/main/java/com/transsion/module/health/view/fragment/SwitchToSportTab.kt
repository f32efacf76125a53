/*
 * Asks every SwitchTabSpi implementation found by ServiceLoader, through the fragment class's
 * loader, to switch to the sport tab.
 */
package com.transsion.module.health.view.fragment

import com.transsion.spi.app.SwitchTabSpi
import java.util.ServiceLoader

/**
 * Switches to the sport tab.
 */
internal class SwitchToSportTab(private val fragment: HealthFragment) : () -> Unit {
    override fun invoke() {
        val iterator = ServiceLoader.load(
            SwitchTabSpi::class.java,
            fragment::class.java.classLoader
        ).iterator()
        // If no implementation is registered, the loop does nothing. If there are several, each
        // one is called in the order they are loaded.
        while (iterator.hasNext()) {
            iterator.next().toSportTab()
        }
    }
}
