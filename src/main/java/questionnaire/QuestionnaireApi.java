package questionnaire;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.questionnaire.sdk.QuestionnaireData;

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

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = binder == null ? null : new QuestionnaireService.Stub.Proxy2(binder);
            // the tasks queued while binding run now
            while (pendingTasks.size() > 0) {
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

    /** Hands back the ids of the questionnaires fetched. */
    public static ArrayList<Questionnaire> convertQuestionnaires(QuestionnaireApi api, List<QuestionnaireData> dataList) {
        ArrayList<Questionnaire> result = new ArrayList<>();
        for (QuestionnaireData data : dataList) {
            result.add(new Questionnaire(data.questionnaireId));
        }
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
    }
}
