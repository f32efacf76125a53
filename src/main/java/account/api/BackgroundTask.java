/*
 * A Runnable that does one of two jobs chosen by taskType, casting target and callback to
 * different types for each job. Type 0 loads the country list: it reads cacheDir/<language>.txt,
 * parses it with Gson into CountryData, clears every country's selection flag and passes the
 * result to the callback. When the file is missing, is a directory or is empty, it falls back to
 * CountryData.makeCountryData. Any other type deletes one questionnaire from the database named in
 * the SDK config. The work runs on whatever thread calls run; CountryLoaderLauncher starts it on a
 * new thread.
 */
package account.api;

import account.network.AccountApiCallback;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.questionnaire.sdk.QuestionnaireSdk;
import com.questionnaire.sdk.dao.QuestionClientData;
import com.questionnaire.sdk.dao.QuestionnaireDao;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.model.data.CountryData;
import com.transsion.xuanniao.account.model.data.CountryListReq;

import palm.auth.SdkConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;

public final class BackgroundTask implements Runnable {
    public final int taskType;
    public final Object callback;
    public final Object target;

    /**
     * target and callback are untyped here and only cast inside run(), so passing the wrong types
     * for taskType fails there with ClassCastException.
     */
    public BackgroundTask(int taskType, Object target, Object callback) {
        this.taskType = taskType;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                Context context = (Context) this.target;
                AccountApiCallback accountApiCallback = (AccountApiCallback) this.callback;
                CountryListReq countryListReq = new CountryListReq();
                countryListReq.appId = SdkConfig.Holder.INSTANCE.moduleName;
                countryListReq.language = context.getResources().getString(R.string.xn_language);
                // The country list is cached per language as a text file in the cache directory
                String path = StringConcat.concat(new StringBuilder().append(context.getCacheDir().getAbsolutePath()).append("/"), countryListReq.language, ".txt");
                StringBuilder sb = new StringBuilder();
                File file = new File(path);
                // A directory at the path is treated like a missing file: sb stays empty, and the
                // built-in list is used.
                if (file.isDirectory()) {
                    Log.d("com.palm.id.log", StringConcat.concat(new StringBuilder(), path, ",The File doesn't not exist."));
                } else {
                    try {
                        FileInputStream fileInputStream = new FileInputStream(file);
                        InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
                        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            // readLine drops line breaks, so the lines are joined with no
                            // separator between them.
                            sb.append(readLine);
                        }
                        fileInputStream.close();
                    } catch (FileNotFoundException e) {
                        Log.d("com.palm.id.log", StringConcat.concat(new StringBuilder(), path, ",The File doesn't not exist."));
                    } catch (IOException e2) {
                        Log.d("com.palm.id.log", e2.getMessage());
                    }
                }
                String content = sb.toString();
                if (TextUtils.isEmpty(content)) {
                    // Empty content covers missing, unreadable and empty files alike.
                    accountApiCallback.dispatchSuccess(CountryData.makeCountryData(context));
                } else {
                    try {
                        CountryData countryData = new Gson().fromJson(content, CountryData.class);
                        Iterator<CountryData.Country> it = countryData.countries.iterator();
                        while (it.hasNext()) {
                            // Selection flags from the cached data are reset so that no country
                            // starts out selected.
                            it.next().isSelected = false;
                        }
                        accountApiCallback.dispatchSuccess(countryData);
                    } catch (Exception e) {
                        accountApiCallback.showError(null, null);
                    }
                }
                return;
            }
            default: {
                // Here target is the QuestionnaireSdk whose config names the database, and
                // callback carries the id of the questionnaire to delete.
                QuestionnaireSdk questionnaireSdk = (QuestionnaireSdk) this.target;
                QuestionClientData questionClientData = (QuestionClientData) this.callback;
                QuestionnaireDao.getInstance(questionnaireSdk.config.databaseName).deleteQuestionnaire(questionClientData.getQuestionnaireId());
                return;
            }
        }
    }
}
