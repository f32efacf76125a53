package com.transsion.module.sport.view

import app.map.view.SnapshotListener

/**
 * Receives the map's snapshot for sharing.
 */
fun interface ShareCallback : SnapshotListener
