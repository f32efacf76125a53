// Stands in for the OS oxygen-bus invoke library's ApiOptions annotation (the phone maker's service library, not to be had).
package com.transsion.apiinvoke.common.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ApiOptions {
    OptionItem[] options();
}
