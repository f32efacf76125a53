package questionnaire

import android.app.Application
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

/** The questionnaires kept on the phone: one is shown at most once a day and no more than its limit. */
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
}
