package com.transsion.transvasdk;

/**
 * Set by the app on the SDK configuration to supply name prefixes; the SDK only keeps and copies it.
 */
public interface TransNamePrefixCallback {
}
