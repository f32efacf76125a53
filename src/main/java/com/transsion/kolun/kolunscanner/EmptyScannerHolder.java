/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.transsion.kolun.kolunscanner;

public final class EmptyScannerHolder {
}
