/*
 * One Runnable that does one of two jobs, chosen by kind. Kind 0 deletes a questionnaire row by id
 * through the database helper, using the context of the owner's outer API. Any other kind passes
 * UiData to the sender's operate listener. owner and data are cast according to kind, so a kind
 * paired with the wrong objects throws ClassCastException when the task runs.
 */
package questionnaire;

import com.questionnaire.sdk.dao.QuestionClientData;
import com.questionnaire.sdk.dao.QuestionnaireDbHelper;
import com.evmero.protocol.model.datas.UiData;

import app.bluetooth.device.UiCommandSender;

public final class QuestionnaireDeleteTask implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object data;

    public QuestionnaireDeleteTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.owner = target;
        this.data = payload;
    }


    @Override
    public void run() {

         switch (this.kind) {
            case 0: {
                QuestionnaireApi.Owner apiOwner = (QuestionnaireApi.Owner) owner;
                QuestionClientData clientData = (QuestionClientData) data;
                // The helper is fetched through getInstance on every run; only the id of
                // clientData is used.
                QuestionnaireDbHelper instance = QuestionnaireDbHelper.getInstance(apiOwner.outer.context);
                String questionnaireId = clientData.getQuestionnaireId();
                instance.delete(questionnaireId);
                break;
            }

            default: {
                UiCommandSender sender = (UiCommandSender) owner;
                UiData uiData =(UiData) data;
                sender.operateListener.onUIOprateCallckback(uiData);

                break;
            }
        }

    }
}
