package model

/** A title bar's title and what its back button does. */
class TitleBarItem(@JvmField val text: String, @JvmField val backListener: () -> Unit)
