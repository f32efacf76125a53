package questionnaire;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.questionnaire.sdk.QuestionnaireData;
import com.questionnaire.sdk.QuestionnaireSdk;
import com.questionnaire.sdk.dao.QuestionClientData;
import com.questionnaire.sdk.dao.QuestionnaireDbHelper;
import com.transsion.common.view.activity.WebviewActivity;

import java.util.ArrayList;
import java.util.List;

import app.threads2.ThreadPoolHelper;

/**
 * The questionnaire client: binds the questionnaire app's service, fetches the questionnaires meant
 * for this app (kept in the local store) and decides whether one may be shown.
 */
public final class QuestionnaireApi {
    private static volatile QuestionnaireApi instance;

    public final Context context;
    public volatile QuestionnaireService service;
    public final List<Runnable> pendingTasks = new ArrayList<>();
    public final Intent serviceIntent;
    public final Owner handler = new Owner(this);
    /** The SDK entry the show counts are written through. */
    public final QuestionnaireSdk sdk = new QuestionnaireSdk();

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = binder == null ? null : new QuestionnaireService.Stub.Proxy2(binder);
            // the tasks queued while binding run now, once there is a service to ask
            while (service != null && pendingTasks.size() > 0) {
                ThreadPoolHelper.execute(pendingTasks.remove(0));
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    private QuestionnaireApi(Context context) {
        this.context = context.getApplicationContext();
        serviceIntent = new Intent("com.questionnaire.sdk.IQuestionnaireService");
        serviceIntent.setPackage("com.idea.questionnaire");
        sdk.api = this;
    }

    public static QuestionnaireApi getInstance(Context context) {
        if (instance == null) {
            synchronized (QuestionnaireApi.class) {
                if (instance == null) {
                    instance = new QuestionnaireApi(context);
                }
            }
        }
        return instance;
    }

    /** The listener hears the list only once the service answers. */
    public void fetchQuestionnaires(QuestionnaireListener listener) {
        runWithService(new FetchQuestionnairesTask(this, listener));
    }

    public void showQuestionnaire(Context context, String questionnaireId, SurveyResultListener listener) {
        ThreadPoolHelper.execute(new ShowQuestionnaireTask(this, questionnaireId, listener));
    }

    private void runWithService(Runnable task) {
        if (service != null) {
            ThreadPoolHelper.execute(task);
        } else {
            new Handler(Looper.getMainLooper()).post(new BindServiceTask(this, task));
        }
    }

    /**
     * Keeps the questionnaires fetched that the store doesn't hold yet (a kept one keeps its show
     * count and time) and hands back the ids of all of them.
     */
    public static ArrayList<Questionnaire> convertQuestionnaires(QuestionnaireApi api, List<QuestionnaireData> dataList) {
        ArrayList<Questionnaire> result = new ArrayList<>();
        List<QuestionClientData> newOnes = new ArrayList<>();
        SQLiteDatabase db = QuestionnaireDbHelper.getInstance(api.context).getReadableDatabase();
        for (QuestionnaireData data : dataList) {
            result.add(new Questionnaire(data.questionnaireId));
            if (DatabaseUtils.queryNumEntries(db, "questionnaire", "questionnaire_id=?", new String[]{data.questionnaireId}) == 0) {
                QuestionClientData kept = new QuestionClientData();
                kept.setQuestionnaireId(data.questionnaireId);
                kept.setType(data.type);
                kept.setTitle(data.title);
                kept.setUrl(data.url);
                kept.setMaxScore(data.maxScore);
                kept.setMaxDesc(data.maxDesc);
                kept.setMinDesc(data.minDesc);
                kept.setSuccessTip(data.successTip);
                kept.setFailTip(data.failTip);
                kept.setTriggerCond(data.triggerCond);
                kept.setMxShow(data.maxShow);
                newOnes.add(kept);
            }
        }
        new QuestionnaireWriteTask(0, api, newOnes).run();
        return result;
    }

    public static final class Questionnaire {
        private final String questionnaireId;

        public Questionnaire(String questionnaireId) {
            this.questionnaireId = questionnaireId;
        }

        public String getQuestionnaireId() {
            return questionnaireId;
        }
    }

    public interface QuestionnaireListener {
        void onQuestionnairesLoaded(ArrayList list);
    }

    public interface SurveyResultListener {
        void onResult(boolean result);
    }

    /** The client's main-thread handler; messages 1001 to 1003 ask for a questionnaire to be shown. */
    public static final class Owner extends Handler {
        public final QuestionnaireApi outer;

        public Owner(QuestionnaireApi outer) {
            super(Looper.getMainLooper());
            this.outer = outer;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what < 1001 || msg.what > 1003 || !(msg.obj instanceof QuestionClientData)) {
                return;
            }
            // the survey's page opens in the app's web screen, and the show is counted in the store
            QuestionClientData data = (QuestionClientData) msg.obj;
            outer.context.startActivity(new Intent(outer.context, WebviewActivity.class)
                    .putExtra("url", data.getUrl())
                    .putExtra("title", data.getTitle())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            ThreadPoolHelper.execute(new ShowCountTask(0, outer.sdk, data));
        }
    }
}
