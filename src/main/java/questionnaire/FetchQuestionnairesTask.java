/*
 * Fetches questionnaires for this app's package from the bound remote service and hands a
 * converted list to the listener. If the remote call throws, including the NullPointerException
 * raised while client.service is still unset, the task ends without calling the listener. A null
 * result is reported as an empty list.
 */
package questionnaire;

import android.util.Log;

import com.questionnaire.sdk.QuestionnaireData;

import java.util.ArrayList;
import java.util.List;

public final class FetchQuestionnairesTask implements Runnable {
    public final QuestionnaireApi client;
    public final QuestionnaireApi.QuestionnaireListener listener;

    public FetchQuestionnairesTask(QuestionnaireApi api, QuestionnaireApi.QuestionnaireListener listener) {

        this.client = api;
        this.listener = listener;
    }

    @Override
    public void run() {
        List<QuestionnaireData> qaDataList;
        try {
            qaDataList = client.service.getQuestionnaires(this.client.context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        QuestionnaireApi.QuestionnaireListener dataEnd = this.listener;
        try {
            if (qaDataList != null) {
                Log.d("QuestionnaireClient", "getQuestionnaires qaDataList: " + qaDataList.size());
            } else {
                Log.d("QuestionnaireClient", "getQuestionnaires qaDataList == null");
                // An empty list, rather than no call at all, lets the listener tell a null reply
                // apart from a failed call.
                dataEnd.onQuestionnairesLoaded(new ArrayList());
                return;
            }
            // Exceptions from the conversion or from the listener itself are caught below and only
            // printed.
            dataEnd.onQuestionnairesLoaded(QuestionnaireApi.convertQuestionnaires(this.client, qaDataList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
