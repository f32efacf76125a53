package com.transsion.module.device.bean

/**
 * A watch-face category of the dial centre. Its callers only keep lists of them.
 */
class WatchDialCenterTypeBean
