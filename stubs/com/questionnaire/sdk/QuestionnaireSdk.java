// Stand-in for com.questionnaire.sdk.QuestionnaireSdk of the questionnaire SDK (not served): the
// SDK's entry, holding the config it was set up with (its database name).
package com.questionnaire.sdk;

public class QuestionnaireSdk {
    public static class Config {
        public String databaseName;
    }

    public final Config config = new Config();
    /** The app's questionnaire API the SDK was set up with (its context). */
    public questionnaire.QuestionnaireApi api;
}
