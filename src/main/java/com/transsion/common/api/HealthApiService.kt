/*
 * Declares the health module's HTTP endpoints for Retrofit, which builds the implementation from
 * the annotations. The endpoints cover user profile, phone and watch health records, sport data,
 * device configuration, banners, privacy texts and generic URL access. Each suspend method sends
 * one request whose relative path resolves against the Retrofit instance's base URL. Most upload
 * and query methods take a caller-built RequestBody and return a page of items wrapped in
 * BaseResult. The methods share no state and need no call order. The last few take a raw path or a
 * full URL and return either untyped or raw bodies.
 */
package com.transsion.common.api

import com.transsion.baselib.net.BaseResult
import com.transsion.common.bean.DailyItem
import com.transsion.common.bean.HealthBannerBean
import com.transsion.common.bean.MotionRecordCyclingRemoteEntity
import com.transsion.common.bean.MotionRecordRemoteEntity
import com.transsion.common.bean.MotionRecordWalkRemoteEntity
import com.transsion.common.bean.PageBean
import com.transsion.common.bean.PrivacyLinkBean
import com.transsion.common.bean.PrivacyVersionBean
import com.transsion.common.bean.RemoteWatchBloodOxygenBean
import com.transsion.common.bean.SportDistanceBean
import com.transsion.common.bean.StepItem
import com.transsion.common.bean.UserInfoBean
import com.transsion.common.bean.WatchHeartRateItem
import com.transsion.common.bean.WatchHrvItem
import com.transsion.common.bean.WatchPressureItem
import com.transsion.common.bean.WatchSleepItem
import com.transsion.common.bean.WatchSportBean
import com.transsion.common.bean.WatchSportCalBean
import com.transsion.common.bean.WatchStepItem
import com.transsion.common.bean.WeightItem
import com.transsion.common.db.entity.ExtraSportEntity
import com.transsion.common.db.entity.PhoneBloodOxygenEntity
import com.transsion.common.db.entity.PhoneHeartRateEntity
import com.transsion.common.db.entity.WholePlanEntity
import com.transsion.spi.devicemanager.bean.HealthDeviceBannerEntity
import com.transsion.spi.devicemanager.bean.HealthDeviceOnlineEntity

import marker.RequestMarker

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 健康模块的网络请求接口
 */
@Suppress("LongMethod", "TooManyFunctions")
interface HealthApiService {


    /**
     * Posts the caller-encoded body unchanged to the user endpoint. The response data is typed as
     * Any, so callers get no specific bean and must inspect the value themselves.
     */
    @POST("user/ins/info")
    suspend fun postInsInfo(@Body body: RequestBody): BaseResult<Any>

    /**
     * 获取用户信息
     */
    @GET("user/sync/user/info")
    suspend fun getUserInfo(): BaseResult<UserInfoBean>

    /**
     * 更新用户信息
     */
    @POST("user/info")
    suspend fun updateUserInfo(@Body body: RequestBody): BaseResult<UserInfoBean>


    /**
     * 获取用户注销信息
     */
    @GET("user/sync/user/logout/info/{xuanniaoId}")
    suspend fun getLogoutInfo(@Path("xuanniaoId") xuanniaoId: String?): BaseResult<Any>


    /**
     * 手机心率数据
     */
    @POST("phone/heart/rate/info")
    suspend fun uploadPhoneHeartRate(@Body body: RequestBody): BaseResult<PageBean<PhoneHeartRateEntity>>

    /**
     * 手机血氧数据
     */
    @POST("phone/blood/oxygen/info")
    suspend fun uploadPhoneBloodOxygen(@Body body: RequestBody): BaseResult<PageBean<PhoneBloodOxygenEntity>>


    /**
     * 获取配置后台设备信息
     */
    @GET("index/discovery/device/config")
    @RequestMarker
    suspend fun getDeviceConfig(): BaseResult<List<HealthDeviceOnlineEntity>>

    /**
     * 获取配置后台设备信息
     */
    @GET("index/discovery/device/config/v4")
    suspend fun getDeviceConfigV4(): BaseResult<List<HealthDeviceOnlineEntity>>

    /**
     * Brand-level variant of the v4 device configuration. It returns the same list type as
     * getDeviceConfigV4, so callers can handle both lists the same way.
     */
    @GET("index/discovery/device/brand/config/v4")
    suspend fun getBrandDeviceConfig(): BaseResult<List<HealthDeviceOnlineEntity>>

    /**
     * 获取首页健康旗帜
     */
    @GET("marketing/health/homepage/banner")
    suspend fun getHomepageBanner(
        @Query("type") type: String,
        @Query("maxBannerSort") maxBannerSort: Int,
        @Query("num") num: Int
    ): BaseResult<HealthBannerBean>

    /**
     * 体重数据
     */
    @POST("sports/user/weight/data")
    suspend fun queryWeightData(@Body body: RequestBody): BaseResult<PageBean<WeightItem>>

    /**
     * 每日基础数据
     */
    @POST("sports/user/base/data")
    suspend fun queryBaseData(@Body body: RequestBody): BaseResult<PageBean<DailyItem>>

    /**
     * 跑步数据
     */
    @POST("sports/user/running/data")
    suspend fun uploadRunningData(@Body body: RequestBody): BaseResult<PageBean<MotionRecordRemoteEntity>>

    /**
     * 快走数据
     */
    @POST("sports/user/fast/walking/data")
    suspend fun uploadFastWalkingData(@Body body: RequestBody): BaseResult<PageBean<MotionRecordWalkRemoteEntity>>

    /**
     * 骑行数据
     */
    @POST("sports/user/cycling/data")
    suspend fun uploadCyclingData(@Body body: RequestBody): BaseResult<PageBean<MotionRecordCyclingRemoteEntity>>

    /**
     * 心率数据
     */
    @POST("health/heart/info")
    suspend fun uploadHeartRate(@Body body: RequestBody): BaseResult<PageBean<WatchHeartRateItem>>

    /**
     * HRV数据
     */
    @POST("health/hrv/data/info")
    suspend fun uploadHrvData(@Body body: RequestBody): BaseResult<PageBean<WatchHrvItem>>

    /**
     * 压力数据
     */
    @POST("health/pressure/monitoring/info")
    suspend fun queryPressureInfo(@Body body: RequestBody): BaseResult<PageBean<WatchPressureItem>>

    /**
     * 专业运动数据
     */
    @POST("health/sports/user/upload/all/professional")
    suspend fun uploadProfessionalSports(@Body body: RequestBody): BaseResult<PageBean<ExtraSportEntity>>

    /**
     * 步数统计
     */
    @POST("sports/user/step/count")
    suspend fun uploadStepCount(@Body body: RequestBody): BaseResult<PageBean<StepItem>>

    /**
     * 步数记录
     */
    @POST("sports/step/record")
    suspend fun uploadStepRecord(@Body body: RequestBody): BaseResult<PageBean<WatchStepItem>>

    /**
     * 睡眠数据
     */
    @POST("health/sleep/info")
    suspend fun querySleepInfo(@Body body: RequestBody): BaseResult<PageBean<WatchSleepItem>>

    /**
     * 获取最近的血氧数据
     */
    @GET("health/recent/blood/oxygen/data/{count}")
    suspend fun getRecentBloodOxygen(@Path("count", encoded = true) count: Int): BaseResult<List<RemoteWatchBloodOxygenBean>>

    /**
     * 所有专业运动数据
     */
    @POST("sports/user/all/professional")
    suspend fun uploadAllProfessionalSports(@Body body: RequestBody): BaseResult<PageBean<WatchSportBean>>

    /**
     * 获取专业运动卡路里
     */
    @GET("sports/calories/professional/{professionalSportsType}")
    suspend fun getProfessionalSportCalories(@Path("professionalSportsType", encoded = true) professionalSportsType: Int): BaseResult<WatchSportCalBean>

    /**
     * 获取月度运动数据
     */
    @GET("sports/data/month")
    suspend fun getMonthlySportData(): BaseResult<Map<String, List<Int>>>

    /**
     * 获取快走累计数据统计
     */
    @GET("sports/user/fast/walking/sum/data")
    suspend fun getFastWalkingSumData(): BaseResult<SportDistanceBean>

    /**
     * 获取运动累计数据统计
     */
    @GET("sports/user/{type}/sum/data")
    suspend fun getSportSumData(@Path("type") type: String): BaseResult<SportDistanceBean>

    /**
     * The Long is written in decimal as its own path segment, so a value of 42 requests
     * health/exercise/v2/get/user/plan/42.
     */
    @GET("health/exercise/v2/get/user/plan/{date}")
    suspend fun getUserPlanByDate(@Path("date") date: Long): BaseResult<WholePlanEntity>

    /**
     * Deserializes into the nested remote banner type of HealthDeviceBannerEntity rather than
     * HealthBannerBean, which getHomepageBanner uses.
     */
    @GET("marketing/health/banner/info")
    suspend fun getHealthBanners(): BaseResult<List<HealthDeviceBannerEntity.HealthDeviceRemoteBannerEntity>>

    /**
     * With encoded = true the language value is inserted as given, without percent-encoding, so
     * callers must pass a value that is already path-safe.
     */
    @GET("marketing/user/privacy/agreement/{language}")
    suspend fun getPrivacyAgreement(@Path("language", encoded = true) language: String): BaseResult<PrivacyLinkBean>

    /**
     * Unlike getPrivacyAgreement, this language value is percent-encoded by Retrofit. A space
     * becomes %20 and a slash becomes %2F, so it stays within one segment.
     */
    @GET("marketing/user/privacy/popup/{language}")
    suspend fun getPrivacyPopup(@Path("language") language: String): BaseResult<PrivacyVersionBean>

    @POST("{path}")
    suspend fun postToPath(@Path("path", encoded = true) path: String): BaseResult<Any>

    /**
     * Same raw-path handling as postToPath, but it sends the caller's RequestBody as the POST
     * content.
     */
    @POST("{path}")
    suspend fun postToPathWithBody(@Path("path", encoded = true) path: String, @Body body: RequestBody): BaseResult<Any>

    @GET
    suspend fun getUrlContent(@Url url: String?): BaseResult<String>

    /**
     * Returns the raw ResponseBody without any BaseResult decoding. The caller must read and close
     * it to release the connection.
     */
    @POST
    suspend fun postToUrl(@Url url: String): ResponseBody

    /**
     * GET counterpart of postToUrl. It also returns an unwrapped ResponseBody that the caller
     * reads and closes.
     */
    @GET
    suspend fun getFromUrl(@Url url: String): ResponseBody


    /**
     * Not a suspend function: it returns a Call, so the caller chooses between execute and enqueue
     * and can cancel the call. The header is added with whatever value is passed for each request.
     */
    @GET
    fun downloadByUrl(
        @Url url: String,
        @Header("NoNeedAuthorization") noNeedAuthorization: String
    ): Call<ResponseBody>
}
