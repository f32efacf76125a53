/*
 * Declares an empty final class with no members.
 */
package com.transsion.hubsdk.aosp.app;

public final class AospAppConstants {}
