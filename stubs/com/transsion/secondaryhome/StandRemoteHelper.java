// Stands in for the cover-screen launcher's com.transsion.secondaryhome.StandRemoteHelper (the phone maker's
// secondary-home host, not to be had): the host's relay asks the user to unfold and then starts the target
// action; here the target action is started at once.
package com.transsion.secondaryhome;

import android.content.Context;
import android.content.Intent;

public final class StandRemoteHelper {
    public static final String EXTRA_TIP_TEXT = "tip_text";

    private StandRemoteHelper() {
    }

    public static void startUnfoldRelayActivity(Context context, RelayIntentBuilder builder) {
        Intent intent = builder.build();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static class RelayIntentBuilder {
        private String targetAction;
        private String tipText;

        public RelayIntentBuilder setTargetAction(String action) {
            this.targetAction = action;
            return this;
        }

        public RelayIntentBuilder setTipText(String text) {
            this.tipText = text;
            return this;
        }

        public Intent build() {
            Intent intent = new Intent(targetAction);
            if (tipText != null) {
                intent.putExtra(EXTRA_TIP_TEXT, tipText);
            }
            return intent;
        }
    }
}
