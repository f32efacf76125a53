package com.transsion.watchute

import java.text.SimpleDateFormat
import java.util.Date

fun SimpleDateFormat.formatTimestamp(): String = format(Date())
