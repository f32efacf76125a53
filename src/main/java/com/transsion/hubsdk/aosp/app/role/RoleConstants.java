/*
 * Declares a final class with nothing in its body.
 */
package com.transsion.hubsdk.aosp.app.role;

public final class RoleConstants {}
