/*
 * Stands in for Play Core's PlayCoreDialogWrapperActivity, which shows the review dialog. There is no
 * dialog to show here: it tells the result receiver the flow is over and closes.
 */
package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

public final class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        receiver.send(0, new Bundle());
        finish();
    }
}
