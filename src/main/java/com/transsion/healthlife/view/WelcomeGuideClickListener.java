/*
 * Opens the guide screen, named only by class string, in a new task when clicked. The component is
 * resolved in the welcome activity's own package.
 */
package com.transsion.healthlife.view;

import android.content.Intent;
import android.view.View;

public final class WelcomeGuideClickListener implements View.OnClickListener {
    public final WelcomeActivity activity;

    public WelcomeGuideClickListener(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public final void onClick(View view) {
        WelcomeActivity context = this.activity;
        Intent intent = new Intent().setClassName(context, "com.transsion.module.mine.view.activity.GuideActivity");
        // NEW_TASK starts the guide activity in a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
