/*
 * Empty callback for places that need an action but want none.
 */
package com.transsion.healthlife.view

internal val noOpAction: () -> Unit = {}
