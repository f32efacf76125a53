/*
 * Handles the two buttons of a confirmation popup for one questionnaire. onConfirm hands a
 * BubbleCloseTask, built with 2 and the same data, to the thread pool. onCancel opens the web
 * questionnaire activity with the questionnaire's URL and id, then queues a b4_2 task built with 1
 * and the same data.
 */
package questionnaire;

import android.content.Intent;
import android.util.Log;

import androidx.camera.camera2.internal.b4_2;

import account.api.BubbleCloseTask;

import com.questionnaire.sdk.dao.QuestionClientData;

import app.threads2.ThreadPoolHelper;

import ui.popup.ConfirmPopup;

public final class BubbleCallback implements ConfirmPopup.PopupCallback {

    public BubbleCallback(QuestionnaireApi client, QuestionClientData data) {
        this.api = client;
        this.data = data;
    }

    @Override
    public void onConfirm() {
        Log.d("QuestionnaireClient", "showBubble onClose");
        ThreadPoolHelper.execute(new BubbleCloseTask(2,this, data));
    }

    @Override
    public void onCancel() {
        Log.d("QuestionnaireClient", "showBubble onBubble");
        Intent intent = new Intent();
        intent.setClassName("com.idea.questionnaire","com.idea.questionnaire.questionnaire.WebQuestionnaireActivity");
        // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TASK, which
        // only works alongside it, clears any existing task for that activity before it starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("URL", data.getUrl());
        intent.putExtra("QID", data.getQuestionnaireId());
        intent.putExtra("APPNAME", "");
        // The activity is started before the follow-up task is queued, so the launch does not wait
        // on the thread pool.
        api.context.startActivity(intent);
        ThreadPoolHelper.execute(new b4_2(1,this, data));
    }

    public final QuestionnaireApi api;
    public final QuestionClientData data;

}
