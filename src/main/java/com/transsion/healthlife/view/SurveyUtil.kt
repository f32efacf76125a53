/*
 * Decides whether to show a questionnaire, and then shows it. initSurvey(MainActivity) fetches the
 * list with a 10-second limit and saves the first entry's id in questionId. It then checks the
 * stored id, close count and last close time. onClickSurvey(MainActivity) shows that questionId,
 * so initSurvey must run first. onSurveyClose(MainActivity) stores closeCount + 1 and the current
 * time. The Context overloads suspend until the notifier given to QuestionnaireApi resumes their
 * continuation.
 */
package com.transsion.healthlife.view

import android.content.Context
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import questionnaire.QuestionnaireApi

object SurveyUtil {
    // Id of the questionnaire opened by onClickSurvey
    var questionId: String? = null

    suspend fun initSurvey(context: Context) : List<QuestionnaireApi.Questionnaire>? {
        // Suspends until the continuation wrapped in QuestionnaireListNotifier is resumed.
        return suspendCancellableCoroutine<List<QuestionnaireApi.Questionnaire>> {
            QuestionnaireApi.getInstance(context).fetchQuestionnaires(QuestionnaireListNotifier(it))
        }
    }

    suspend fun onClickSurvey(context: Context) : Boolean? {
        return suspendCancellableCoroutine<Boolean> {
            // Uses questionId as left by initSurvey(MainActivity); it is still null if that call
            // has not yet reached a non-empty list.
            QuestionnaireApi.getInstance(context).showQuestionnaire(context, questionId, SurveyResultNotifier(it))
        }
    }

    suspend fun onSurveyClose(context: Context) {
        // Refetches the list and discards the result.
        initSurvey(context)
    }

    @JvmField
    val TAG: String = SurveyUtil::class.java.simpleName

    // 问卷关闭次数
    private var closeCount: Int = 0

    // 上次关闭问卷时间
    private var lastSurveyTime: Long = 0

    // 间隔 24 小时
    private const val ONE_DAY_MS: Int = 24 * 60 * 60 * 1000

    /**
     * 在没有展示问卷的情况下，来判断此刻是否有问卷（不展示出来）
     */
    suspend fun initSurvey(activity: MainActivity): Boolean {
        // The cast selects the Context overload instead of recursing. A timeout yields null, so
        // the method returns false.
        val surveyList = withTimeoutOrNull(10 * 1000L) {
            initSurvey(activity as Context)
        } ?: return false
        if (surveyList.isEmpty()) {
            return false
        }

        // int
        closeCount = DataStoreUtil.output(activity, "QUESTION_COUNT", 0)
        // long
        lastSurveyTime = DataStoreUtil.output(activity, "QUESTION_TIME", 0L)
        // Only the first questionnaire in the list is considered.
        questionId = surveyList[0].questionnaireId
        LogUtil.logInfo("$TAG,mQuestionId=$questionId")

        // string
        val questionId1 = DataStoreUtil.output(activity, "QUESTION_ID", "")
        // A new or first-seen id resets the stored count and time. The final check still fails
        // here because questionId1 differs, so the questionnaire is not shown on this call.
        if (questionId1 != questionId) {
            // 更新 QUESTION_ID 数据存储，并重置次数与时间
            DataStoreUtil.input(activity, "QUESTION_ID", questionId)
            DataStoreUtil.input(activity, "QUESTION_COUNT", 0)
            DataStoreUtil.input(activity, "QUESTION_TIME", 0L)
            lastSurveyTime = 0
            LogUtil.logInfo("$TAG,questionId != mQuestionId")
        }
        LogUtil.logInfo("$TAG,questionId=$questionId1")

        // boolean 每24小时展示一次
        var is24hour = (System.currentTimeMillis() - lastSurveyTime) / ONE_DAY_MS > 0
        LogUtil.logInfo("$TAG,is24=$is24hour")
        LogUtil.logInfo("$TAG,mCloseCount=$closeCount")

        // 存储的问卷 ID 与后台问卷 ID 不一致时（如首次），本次不展示
        return questionId1 == questionId && is24hour && closeCount <= 3
    }

    /**
     * 展示弹窗，展示一次该问卷
     */
    suspend fun onClickSurvey(activity: MainActivity): Boolean {
        // A timeout or a null result gives false.
        return withTimeoutOrNull(10 * 1000L) {
            onClickSurvey(activity as Context)
        } ?: false
    }

    /**
     *  弹窗关闭
     */
    suspend fun onSurveyClose(activity: MainActivity) {
        // int
        DataStoreUtil.input(activity, "QUESTION_COUNT", closeCount + 1)
        // long
        DataStoreUtil.input(activity, "QUESTION_TIME", System.currentTimeMillis())
    }
}
