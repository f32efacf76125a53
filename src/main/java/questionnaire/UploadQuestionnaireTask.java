/*
 * Sends one questionnaire to the bound remote service on the current thread. A RemoteException, or
 * the NullPointerException raised while client.service is unset, is caught and printed, so the
 * caller never learns of the failure.
 */
package questionnaire;

import com.questionnaire.sdk.QuestionnaireData;

public final class UploadQuestionnaireTask implements Runnable {
    public final QuestionnaireApi client;
    public final QuestionnaireData data;

    public UploadQuestionnaireTask(QuestionnaireApi questionnaireApi, QuestionnaireData questionnaireData) {
        this.client = questionnaireApi;
        this.data = questionnaireData;
    }

    @Override
    public void run() {
        try {
            client.service.uploadQuestionnaire(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
