package model

import android.view.MotionEvent

/** A touch event that the peer sent over the socket. */
data class TcpMotionEventModel(val motionEvent: MotionEvent?)
