/*
 * Holds an action string and optional text for a click that jumps elsewhere.
 */
package com.transsion.healthlife.appwidget.outscreen.customview

class ClickJumpAction (val action: String,val text:String?=null)
