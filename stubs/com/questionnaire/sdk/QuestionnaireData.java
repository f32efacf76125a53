// Stand-in for com.questionnaire.sdk.QuestionnaireData of the questionnaire SDK (an outside library,
// not served): a questionnaire as the questionnaire app's service sends it over its binder. The
// parcel carries the fields below in this order; no such service runs on this host.
package com.questionnaire.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionnaireData implements Parcelable {
    public String questionnaireId;
    public int type;
    public String title;
    public String url;
    public int maxScore;
    public String maxDesc;
    public String minDesc;
    public String successTip;
    public String failTip;
    public String triggerCond;
    public int maxShow;

    public QuestionnaireData() {
    }

    protected QuestionnaireData(Parcel in) {
        questionnaireId = in.readString();
        type = in.readInt();
        title = in.readString();
        url = in.readString();
        maxScore = in.readInt();
        maxDesc = in.readString();
        minDesc = in.readString();
        successTip = in.readString();
        failTip = in.readString();
        triggerCond = in.readString();
        maxShow = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(questionnaireId);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeInt(maxScore);
        dest.writeString(maxDesc);
        dest.writeString(minDesc);
        dest.writeString(successTip);
        dest.writeString(failTip);
        dest.writeString(triggerCond);
        dest.writeInt(maxShow);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuestionnaireData> CREATOR = new Creator<QuestionnaireData>() {
        @Override
        public QuestionnaireData createFromParcel(Parcel in) {
            return new QuestionnaireData(in);
        }

        @Override
        public QuestionnaireData[] newArray(int size) {
            return new QuestionnaireData[size];
        }
    };
}
