package questionnaire

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.Looper
import android.os.Parcel
import com.questionnaire.sdk.QuestionnaireData
import com.transsion.common.view.activity.WebviewActivity
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import com.questionnaire.sdk.dao.QuestionClientData
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The questionnaires kept on the phone: one is shown at most once a day and no more than its limit. A
 * survey fetched from the questionnaire app is kept, and showing it opens its page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuestionnaireApiTest {
    private val api = QuestionnaireApi.getInstance(RuntimeEnvironment.getApplication())

    private fun questionnaire(id: String, shown: Int, maxShow: Int) = QuestionClientData().apply {
        questionnaireId = id; type = 1; title = "How do you sleep?"; url = "http://localhost/$id"
        showCount = shown; setMxShow(maxShow)
    }

    private fun show(id: String): Boolean {
        val results = ArrayBlockingQueue<Boolean>(1)
        api.showQuestionnaire(api.context, id, QuestionnaireApi.SurveyResultListener { results.add(it) })
        return results.poll(10, TimeUnit.SECONDS)!!
    }

    @Test
    fun aKeptQuestionnaireIsShownUntilItsLimit() {
        QuestionnaireWriteTask(0, api, listOf(questionnaire("q1", 0, 2), questionnaire("q2", 2, 2))).run()

        assertTrue(show("q1"))
        assertTrue(api.handler.hasMessages(1003))

        api.handler.removeMessages(1003)
        assertFalse(show("q2"))
        assertFalse(api.handler.hasMessages(1003))
    }

    @Test
    fun aFetchedSurveyIsKeptAndShowingItOpensItsPage() {
        val app = api.context as Application
        val survey = QuestionnaireData().apply {
            questionnaireId = "q3"; type = 1; title = "How do you run?"; url = "http://localhost/q3"; maxShow = 2
        }
        // the questionnaire app's service, as its binder answers getQuestionnaires (code 1)
        val service = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                reply!!.writeNoException()
                reply.writeTypedList(listOf(survey))
                return true
            }
        }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.questionnaire.sdk.IQuestionnaireService").setPackage("com.idea.questionnaire"),
            ComponentName("com.idea.questionnaire", "QuestionnaireService"), service
        )
        val fetched = ArrayBlockingQueue<List<*>>(1)
        api.fetchQuestionnaires { fetched.add(it) }
        var ids: List<*>? = null
        repeat(200) { if (ids == null) { shadowOf(Looper.getMainLooper()).idle(); ids = fetched.poll(20, TimeUnit.MILLISECONDS) } }
        assertEquals(listOf("q3"), ids!!.map { (it as QuestionnaireApi.Questionnaire).questionnaireId })

        assertTrue(show("q3"))
        shadowOf(Looper.getMainLooper()).idle()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, page.component!!.className)
        assertEquals("http://localhost/q3", page.getStringExtra("url"))
    }
}
