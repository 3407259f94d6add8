/*
 * Observer that reports each emitted exception to Firebase, splitting by type. An HttpException
 * becomes an Analytics event carrying only its status code. Any other exception is recorded as a
 * Crashlytics non-fatal by building the record task directly: it gets the Crashlytics component
 * from the default FirebaseApp, takes the crash controller's worker, and submits a task stamped
 * with the current time and thread. A null value does nothing.
 */
package app.listeners;

import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dradadex.unfollow.ui.MainActivity;

import crashreport.CrashController;
import crashreport.CrashWorker;
import crashreport.NonFatalExceptionTask;
import crashreport.WorkerTask;
import retrofit2.HttpException;

public final class CrashReportObserver<T> implements androidx.lifecycle.Observer {
    public final MainActivity activity;

    public CrashReportObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        Exception err = (Exception) it;
        if (err != null) {
            if ((err instanceof HttpException)) {
                Bundle params = new Bundle();
                // For example, a 404 response logs an "HttpException" event whose "status"
                // parameter is 404.
                params.putInt("status", ((HttpException) err).code());

                FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(activity);
                firebase.logEvent("HttpException", params);
            } else {
                // Other errors are recorded as non-fatal crash reports.
                FirebaseApp firebaseApp = FirebaseApp.getInstance();
                firebaseApp.checkNotDeleted();
                // The component comes from the app's component runtime, so a missing Crashlytics
                // setup ends in the NullPointerException below rather than a silent skip.
                FirebaseCrashlytics firebaseCrashlytics = firebaseApp.componentRuntime.get(FirebaseCrashlytics.class);
                if (firebaseCrashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                CrashController controller = firebaseCrashlytics.core.controller;
                Thread currentThread = Thread.currentThread();
                long currentTimeMillis = System.currentTimeMillis();
                CrashWorker worker = controller.worker;
                // The time and thread are taken here, before the task is queued, so the record
                // reflects when and where the error was observed.
                worker.submit(new WorkerTask(worker, new NonFatalExceptionTask(controller, currentTimeMillis, err, currentThread)));
            }

        }
    }
}
