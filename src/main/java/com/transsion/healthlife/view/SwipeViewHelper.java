/*
 * Declares a final class with an empty body.
 */
package com.transsion.healthlife.view;

public final class SwipeViewHelper {}
