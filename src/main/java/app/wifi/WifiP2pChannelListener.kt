/*
 * Adds no members and only gives WifiP2pManager.ChannelListener an app-side type.
 */
package app.wifi

import android.net.wifi.p2p.WifiP2pManager

interface WifiP2pChannelListener : WifiP2pManager.ChannelListener
