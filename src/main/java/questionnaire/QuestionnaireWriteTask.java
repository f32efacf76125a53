/*
 * One Runnable that does one of two jobs, chosen by kind. Kind 0 writes a list of questionnaires
 * into the questionnaire table inside one transaction. Any other kind passes a UIDataCustom to the
 * sender's base-info listener. owner and data are cast according to kind, so mismatched objects
 * throw ClassCastException when the task runs.
 */
package questionnaire;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.questionnaire.sdk.dao.QuestionClientData;
import com.questionnaire.sdk.dao.QuestionnaireDbHelper;
import com.evmero.protocol.model.datas.UIDataCustom;

import java.util.List;

import app.bluetooth.device.UiCommandSender;

public final class QuestionnaireWriteTask implements Runnable {
    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                QuestionnaireApi client = (QuestionnaireApi) owner;
                // A null list makes the loop below throw NullPointerException, which the catch
                // prints before the empty transaction is ended.
                List<QuestionClientData> dataList = (List) data;
                SQLiteDatabase db = QuestionnaireDbHelper.getInstance(client.context).getWritableDatabase();
                // If an exception escapes the loop, setTransactionSuccessful is skipped and
                // endTransaction rolls back every row inserted so far; an empty list commits an
                // empty transaction.
                db.beginTransaction();
                try {
                    for (QuestionClientData questionClientData : dataList) {
                        ContentValues values = new ContentValues();
                        values.put("questionnaire_id", questionClientData.getQuestionnaireId());
                        values.put("type", questionClientData.getType());
                        values.put("title", questionClientData.getTitle());
                        values.put("url", questionClientData.getUrl());
                        values.put("max_score", questionClientData.getMaxScore());
                        values.put("max_desc", questionClientData.getMaxDesc());
                        values.put("min_desc", questionClientData.getMinDesc());
                        values.put("success_tip", questionClientData.getSuccessTip());
                        values.put("fail_tip", questionClientData.getFailTip());
                        values.put("trigger_cond", questionClientData.getTriggerCond());
                        values.put("max_show", questionClientData.getMaxShow());
                        values.put("show_count", questionClientData.getShowCount());
                        values.put("show_timestamp", questionClientData.getShowTimestamp());
                        // insert returns -1 instead of throwing when a row is rejected, so one
                        // failed row neither stops the loop nor rolls back the others. The
                        // max_show null-column hack only applies to empty values, and these always
                        // hold thirteen columns.
                        db.insert("questionnaire", "max_show", values);
                    }
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    db.endTransaction();
                }
                return;
            }
            default: {
                UiCommandSender sender = (UiCommandSender) owner;
                UIDataCustom uiData = (UIDataCustom) data;
                sender.baseInfoListener.onBaseUiInfo(uiData);
                return;
            }
        }
    }

    public final Object owner;
    public final Object data;
    public final int kind;

    public QuestionnaireWriteTask(int kind, Object t, Object d) {
        this.kind = kind;
        this.owner = t;
        this.data = d;
    }
}
