/*
 * Declares no members of its own; all of its behavior comes from its superclass.
 */
package gms.api;

public class ApiClientBase extends com.google.android.gms.common.api.c_2 { }
