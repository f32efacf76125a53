/*
 * Gives the library one shared TagLogger, built with the fixed tag "baseLib".
 */
package com.transsion.baselib.utils;

import annotations.NonNull;

public final class BaseLibLogger extends TagLogger {

    @NonNull
    public static final BaseLibLogger INSTANCE = new BaseLibLogger();

    public BaseLibLogger() {
        super("baseLib");
    }
}
