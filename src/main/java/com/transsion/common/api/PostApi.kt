/*
 * Retrofit calls that POST to a path given by the caller and decode the reply as BaseResult<Any>.
 */
package com.transsion.common.api

import com.transsion.baselib.net.BaseResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PostApi {

    /**
     * With encoded = true the path is sent as written, so it may hold several slash-separated
     * segments.
     */
    @POST("{path}")
    suspend fun postRequestBody(@Path(encoded = true, value = "path") path: String, @Body body: RequestBody): BaseResult<Any>

    @POST("{path}")
    suspend fun postStringBody(@Path(encoded = true, value = "path") path: String, @Body body: String): BaseResult<Any>

    @POST("{path}")
    suspend fun postPath(@Path(encoded = true, value = "path") path: String): BaseResult<Any>

}
