package model

/** An app notification that the peer relays: its message type and text. */
data class AppRemindInfo(val messageType: Int, val content: String)
