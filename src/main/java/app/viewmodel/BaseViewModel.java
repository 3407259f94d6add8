/*
 * Base for the app's view models. It reads the stored cookie from private preferences. It builds a
 * coroutine scope on the main dispatcher, tied to a supervisor job that is cancelled when the
 * model is cleared. It exposes LiveData flags that postError, postSuccess and postCompleted set to
 * report outcomes to observers.
 */
package app.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import app.prefs.PreferencesHolder;

import kotlin.coroutines.CoroutineContext;

import retrofit2.HttpException;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

public class BaseViewModel extends AndroidViewModel {
    /**
     * Read once at construction. Empty string when no cookie is stored.
     */
    public final String cookie;
    public final CoroutineScope coroutineScope;
    public final CompletableJob job;
    public MutableLiveData<Boolean> completeFlag;
    public MutableLiveData<Exception> error;

    public MutableLiveData<Boolean> genericErrorFlag;
    public MutableLiveData<Boolean> serverErrorFlag;
    public MutableLiveData<Boolean> successFlag;
    public MutableLiveData<Boolean> unauthorizedFlag;
    public MutableLiveData<Boolean> rateLimitedFlag;

    public BaseViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "application");
        // Mode 0 is private mode, matching the message checked on the next line.
        SharedPreferences sharedPreferences = app.getSharedPreferences("FILE_PREFS", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
        // Stored in a static holder, so each new view model overwrites it with the same
        // preferences file.
        PreferencesHolder.sharedPreferences = sharedPreferences;
        String cookieValue = sharedPreferences.getString("cookie", "");
        Intrinsics.checkNotNull(cookieValue);
        this.cookie = cookieValue;
        // A supervisor job, so one failing child coroutine does not cancel its siblings.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        this.job = job;
        CoroutineContext merged = job.plus(Dispatchers.getMain());
        // Add a job to the context when it has none yet
        CoroutineContext mergedWithJob =
                (merged.get(Job.Key) == null) ? merged.plus(JobKt.Job(null))
                        : merged;
        this.coroutineScope = CoroutineScopeKt.CoroutineScope(mergedWithJob);
        // All flags start false and error starts null.
        java.lang.Boolean bool = Boolean.FALSE;
        this.genericErrorFlag = new MutableLiveData<>(bool);
        this.successFlag = new MutableLiveData<>(bool);
        this.unauthorizedFlag = new MutableLiveData<>(bool);
        this.rateLimitedFlag = new MutableLiveData<>(bool);
        this.serverErrorFlag = new MutableLiveData<>(bool);
        this.completeFlag = new MutableLiveData<>(bool);
        this.error = new MutableLiveData<>(null);
    }

    @Override
    public void onCleared() {
        // The merged context already holds this job, so it is the scope's job. Cancelling it stops
        // every coroutine started in coroutineScope.
        this.job.cancel(null);
    }

    public final void postError(Exception exception) {
        MutableLiveData<Boolean> flag;
        // Uses setValue, which LiveData only allows on the main thread, so postError must be
        // called there. The flag below uses postValue, which may be called from any thread.
        this.error.setValue(exception);

        // Exceptions other than HttpException set genericErrorFlag whatever their cause.
        if (exception instanceof HttpException) {
            int statusCode = ((HttpException) exception).code();
            // For example 401 sets unauthorizedFlag, 429 sets rateLimitedFlag, and 404 or 500 set
            // serverErrorFlag.
            if (statusCode == 400 || statusCode == 401 || statusCode == 403) {
                flag = this.unauthorizedFlag;
            } else if (statusCode == 429) {
                flag = this.rateLimitedFlag;
            } else {
                flag = this.serverErrorFlag;
            }
        } else {
            flag = this.genericErrorFlag;
        }
        // Nothing in this class sets a flag back to false, so a flag stays true until other code
        // resets it.
        flag.postValue(true);
    }

    public final void postSuccess() {
        this.successFlag.postValue(true);
    }

    public final void postCompleted() {
        this.completeFlag.postValue(true);
    }
}
