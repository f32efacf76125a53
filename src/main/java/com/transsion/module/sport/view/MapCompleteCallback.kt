package com.transsion.module.sport.view

import app.map.view.MapReadyListener

/**
 * Told once the map has drawn what it was given (its load completes).
 */
fun interface MapCompleteCallback : MapReadyListener
