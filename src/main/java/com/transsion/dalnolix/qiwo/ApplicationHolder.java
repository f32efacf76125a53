/*
 * Stores one Application in a public static field, which stays null until some code assigns it.
 */
package com.transsion.dalnolix.qiwo;

import android.app.Application;

public class ApplicationHolder {
     public static Application sApplication;
}
