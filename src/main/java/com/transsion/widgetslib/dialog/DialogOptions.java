/*
 * Declares no members; implementing it adds no methods.
 */
package com.transsion.widgetslib.dialog;

public interface DialogOptions {
}
