/*
 * Binder interface for a remote questionnaire service, plus a client proxy that marshals calls
 * into Parcels. Each proxy call writes the interface token and then its arguments, sends a
 * transaction code (1 for getQuestionnaires, 2 for uploadQuestionnaire), rethrows any exception
 * the service wrote into the reply, and recycles both parcels in finally. The token string and the
 * codes must match what the service side expects.
 */
package questionnaire;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.questionnaire.sdk.QuestionnaireData;

import java.util.ArrayList;

public interface QuestionnaireService extends IInterface {
    ArrayList getQuestionnaires(String packageName) throws RemoteException;

    void uploadQuestionnaire(QuestionnaireData questionnaireData) throws RemoteException;

    abstract class Stub extends Binder implements QuestionnaireService {
        public static final int resultCode = 0;

        /**
         * Client-side proxy around the remote IBinder; asBinder returns that same binder.
         */
        public static final class Proxy2 implements QuestionnaireService {
            public final IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final void uploadQuestionnaire(QuestionnaireData questionnaireData) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.questionnaire.sdk.IQuestionnaireService");
                    // The 1 or 0 flag lets the receiving side tell a null argument apart from an
                    // object whose fields follow.
                    if (questionnaireData != null) {
                        obtain.writeInt(1);
                        questionnaireData.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Flags 0 makes this a two-way call, so the thread blocks until the service
                    // has filled the reply.
                    if (!this.remote.transact(2, obtain, obtain2, 0)) {
                        int a2 = resultCode;

                    }
                    // readException must be read first from the reply; it throws the remote
                    // exception if the service recorded one.
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final ArrayList getQuestionnaires(String packageName) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.questionnaire.sdk.IQuestionnaireService");
                    obtain.writeString(packageName);
                    if (!this.remote.transact(1, obtain, obtain2, 0)) {
                        int a2 = resultCode;

                    }
                    obtain2.readException();
                    // Reads a length and then that many QuestionnaireData objects through CREATOR;
                    // a negative length in the reply gives null.
                    return obtain2.createTypedArrayList(QuestionnaireData.CREATOR);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
