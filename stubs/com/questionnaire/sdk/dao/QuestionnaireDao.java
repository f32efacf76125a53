// Stand-in for com.questionnaire.sdk.dao.QuestionnaireDao of the questionnaire SDK (not served): the
// SDK's questionnaire store by database name. No SDK store is opened on this host, so a delete
// finds nothing to remove.
package com.questionnaire.sdk.dao;

public class QuestionnaireDao {
    public final String databaseName;

    private QuestionnaireDao(String databaseName) {
        this.databaseName = databaseName;
    }

    public static QuestionnaireDao getInstance(String databaseName) {
        return new QuestionnaireDao(databaseName);
    }

    public void deleteQuestionnaire(String questionnaireId) {
    }
}
