/*
 * Suspending source of EpoFileBean data; the result may be null.
 */
package com.transsion.wearablelinksdk.listener

interface EpoFileRequestInterface {
    suspend fun requestEpoFiles(): EpoFileBean?
}
