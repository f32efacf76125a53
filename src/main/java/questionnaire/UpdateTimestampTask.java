/*
 * Writes one show time into show_timestamp for the row matching the data's questionnaire id, on
 * the writable database from the shared helper. The id must already be set on the data, which
 * ShowQuestionnaireTask does before queueing this task.
 */
package questionnaire;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.questionnaire.sdk.dao.QuestionClientData;
import com.questionnaire.sdk.dao.QuestionnaireDbHelper;

public final class UpdateTimestampTask implements Runnable {


    public UpdateTimestampTask(ShowQuestionnaireTask t, QuestionClientData d, long st) {
        this.owner = t;
        this.data = d;
        this.stamp = st;
    }

    @Override
    public void run() {
        QuestionnaireApi client = this.owner.client;
        long stamp = this.stamp;

        SQLiteOpenHelper dbHelper = QuestionnaireDbHelper.getInstance(client.context);
        String questionnaireId = this.data.getQuestionnaireId();
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        try {

            ContentValues values = new ContentValues();
            values.put("show_timestamp", stamp);

            // No matching row changes 0 rows without an error; exceptions from the update are only
            // printed.
            db.update("questionnaire", values, "questionnaire_id=?", new String[]{questionnaireId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final ShowQuestionnaireTask owner;
    public final QuestionClientData data;
    public final long stamp;

}
