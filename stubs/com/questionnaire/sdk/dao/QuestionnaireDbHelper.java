// Stand-in for com.questionnaire.sdk.dao.QuestionnaireDbHelper of the questionnaire SDK (an outside
// library, not served): the app-side store of the questionnaires fetched, with the columns that the
// app's tasks read and write.
package com.questionnaire.sdk.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class QuestionnaireDbHelper extends SQLiteOpenHelper {
    private static volatile QuestionnaireDbHelper instance;

    private QuestionnaireDbHelper(Context context) {
        super(context, "questionnaire.db", null, 1);
    }

    public static QuestionnaireDbHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (QuestionnaireDbHelper.class) {
                if (instance == null) {
                    instance = new QuestionnaireDbHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE questionnaire (questionnaire_id TEXT, type INTEGER, title TEXT, url TEXT,"
                + " max_score INTEGER, max_desc TEXT, min_desc TEXT, success_tip TEXT, fail_tip TEXT,"
                + " trigger_cond TEXT, max_show INTEGER, show_count INTEGER, show_timestamp INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void delete(String questionnaireId) {
        getWritableDatabase().delete("questionnaire", "questionnaire_id=?", new String[]{questionnaireId});
    }

    public void updateShowCount(int showCount, String questionnaireId) {
        ContentValues values = new ContentValues();
        values.put("show_count", showCount);
        getWritableDatabase().update("questionnaire", values, "questionnaire_id=?", new String[]{questionnaireId});
    }
}
