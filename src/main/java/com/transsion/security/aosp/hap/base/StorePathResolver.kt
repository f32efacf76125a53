/*
 * Maps a file name to a datastore path under the app's files directory, so "a.pb" becomes
 * filesDir/datastore/a.pb.
 */
package com.transsion.security.aosp.hap.base

import android.content.Context

typealias ResolveStorePath = (Context, String) -> String

internal object StorePathResolver : ResolveStorePath {
    override fun invoke(context: Context, fileName: String) =
        "${context.applicationContext.filesDir.path}/datastore/${fileName}"
}
