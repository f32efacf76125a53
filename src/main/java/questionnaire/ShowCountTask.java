/*
 * One Runnable that does one of two jobs, chosen by kind. Kind 0 stores the questionnaire's show
 * count plus one for its id, using the context of the SDK's API. Any other kind passes a list to
 * the reader's HRV listener. owner and data are cast according to kind.
 */
package questionnaire;

import com.questionnaire.sdk.QuestionnaireSdk;
import com.questionnaire.sdk.dao.QuestionClientData;
import com.questionnaire.sdk.dao.QuestionnaireDbHelper;

import java.io.Serializable;
import java.util.List;

import app.bluetooth.device.OriginDataReader2;

public final class ShowCountTask implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object data;

    public ShowCountTask(int kind, Object target, Serializable payload) {
        this.kind = kind;
        this.owner = target;
        this.data = payload;
    }

    @Override
    public void run() {

         switch (this.kind) {
            case 0: {
                QuestionnaireSdk sdk = (QuestionnaireSdk) owner;
                QuestionClientData clientData = (QuestionClientData) data;
                // Counts from the in-memory object, not a fresh read: with a show count of 2 this
                // writes 3, and two tasks built from the same object both write 3.
                int showCount = clientData.getShowCount() + 1;
                QuestionnaireDbHelper instance = QuestionnaireDbHelper.getInstance(sdk.api.context);
                String questionnaireId = clientData.getQuestionnaireId();
                instance.updateShowCount(showCount, questionnaireId);
                break;
            }

            default: {
                 OriginDataReader2 reader = (OriginDataReader2) owner;
                 List allDetail = (List) data;

                 reader.dataListener.onOriginHRVOriginListDataChange(allDetail);
                 break;
             }
        }

    }


}
