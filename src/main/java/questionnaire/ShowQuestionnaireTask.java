/*
 * Reads a questionnaire's stored row by id, decides whether it may be shown, and if so posts it to
 * the client's handler and records the show time. Every path reports a boolean to the listener
 * exactly once. A show count at or above the maximum reports false. A last show more than a day
 * ago posts a message, queues UpdateTimestampTask and reports the result. Any other case reports
 * true without posting. The show count itself is never changed here.
 */
package questionnaire;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Log;

import com.questionnaire.sdk.dao.QuestionClientData;
import com.questionnaire.sdk.dao.QuestionnaireDbHelper;

import app.threads2.ThreadPoolHelper;

public final class ShowQuestionnaireTask implements Runnable {

    public final void run() {

        String questionnaireId = this.questionnaireId;
        QuestionnaireApi client = this.client;

        SQLiteOpenHelper dbHelper = QuestionnaireDbHelper.getInstance(client.context);
        QuestionClientData clientData = new QuestionClientData();
        // Column order must match the cursor indices 0 to 10 used below.
        String[] columns = {"type", "title", "url", "max_score", "max_desc", "min_desc", "success_tip", "fail_tip",
                "max_show", "show_count", "show_timestamp"};
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        // A failed query is only printed, and the decision below still runs on whatever clientData
        // holds.
        try {
            cursor = db.query("questionnaire", columns, "questionnaire_id=?", new String[]{questionnaireId},
                    null, null, null);
            // If several rows share the id, the last row's values win; if none match, clientData
            // keeps the values it was created with.
            while (cursor != null && cursor.moveToNext()) {
                clientData.setType(cursor.getInt(0));
                clientData.setTitle(cursor.getString(1));
                clientData.setUrl(cursor.getString(2));
                clientData.setMaxScore(cursor.getInt(3));
                clientData.setMaxDesc(cursor.getString(4));
                clientData.setMinDesc(cursor.getString(5));
                clientData.setSuccessTip(cursor.getString(6));
                clientData.setFailTip(cursor.getString(7));
                clientData.setMxShow(cursor.getInt(8));
                clientData.setShowCount(cursor.getInt(9));
                clientData.setShowTimestamp(cursor.getLong(10));
            }
            Log.d("QuestionnaireDBHelper", "getQuestionnaireData, clientData: " + clientData);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        boolean showed = true;
        long currentTimeMillis = System.currentTimeMillis();
        // Example: maxShow 3 and showCount 3 gives false, and nothing is posted.
        if (clientData.getShowCount() >= clientData.getMaxShow()) {
            listener.onResult(false);
            Log.d("QuestionnaireClient", "showQuestionnaire show count is maxed");
        } else if (clientData.getShowTimestamp() + DateUtils.DAY_IN_MILLIS < currentTimeMillis) {
            // at most one show per day
            int type = clientData.getType();
            // Example: a stored timestamp of 0 gives 0 + 86,400,000 < now, so the show path runs;
            // a timestamp one hour old falls to the final branch instead.
            Message message = Message.obtain();
            // force is set to false by the constructor, so this path removes any queued 1003
            // message and sends a new one, leaving at most one pending.
            if (force) {
                if (type == 1) {
                    client.handler.removeMessages(1001);
                    message.what = 1001;
                } else if (type == 2) {
                    client.handler.removeMessages(1002);
                    message.what = 1002;
                }
            } else {
                client.handler.removeMessages(1003);
                message.what = 1003;
            }
            // The query does not select questionnaire_id, so the id is copied in here for the
            // handler and for UpdateTimestampTask.
            clientData.setQuestionnaireId(questionnaireId);
            message.obj = clientData;
            client.handler.sendMessage(message);
            // Stores the same currentTimeMillis used in the check above, so another call within a
            // day takes the final branch.
            ThreadPoolHelper.execute(new UpdateTimestampTask(this, clientData, currentTimeMillis));
            //handle result
            QuestionnaireApi.SurveyResultListener surveyListener = this.listener;
            // The first branch ensures showCount < maxShow here, so showCount + 1 <= maxShow
            // always holds and true is reported; for example, count 2 of 3 gives 3 <= 3.
            if (clientData.getShowCount() + 1 <= clientData.getMaxShow()) {
                showed = true;
            } else {
                showed = false;
            }
            surveyListener.onResult(showed);
            Log.d("QuestionnaireClient", "showQuestionnaire show success");
        } else {
            listener.onResult(true);
            Log.d("QuestionnaireClient", "showQuestionnaire show time is expired");
        }
    }

    public final QuestionnaireApi client;
    public final String questionnaireId;
    public final QuestionnaireApi.SurveyResultListener listener;
    public final boolean force;

    public ShowQuestionnaireTask(QuestionnaireApi client, String id, QuestionnaireApi.SurveyResultListener listener) {
        this.client = client;
        this.questionnaireId = id;
        this.listener = listener;
        this.force = false;
    }

}
