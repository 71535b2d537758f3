/*
 * Whatever message arrives, this handler leaves the intro: it starts MainActivity and finishes the
 * intro screen, so back does not return to it.
 */
package com.qualelio.taozuowen.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class IntroHandler extends Handler {
    final IntroduceActivity activity;

    IntroHandler(final IntroduceActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
