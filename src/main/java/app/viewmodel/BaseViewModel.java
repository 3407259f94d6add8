package app.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.r_2;

import app.threadcontext.c_2;
import app.threadcontext.k_2;

import app.prefs.PreferencesHolder;

import coroutine.context.f_2;

import pc.l_2;

import y5.u_2;

import yb.c0_2;
import yb.f1_2;
import yb.n_2;
import yb.r0_2;
import yb.u0_2;
import yb.v_2;
import yb.x_2;

/**
 * Each instance reads the cookie once, owns a coroutine scope and exposes one flag per kind of
 * outcome.
 */
public class BaseViewModel extends AndroidViewModel {
    public final String cookie;
    public final x_2 coroutineScope;
    public final n_2 scope;
    public r_2<Boolean> completeFlag;
    public r_2<Exception> errorMessage;

    public r_2<Boolean> genericErrorFlag;
    public r_2<Boolean> serverErrorFlag;
    public r_2<Boolean> successFlag;
    public r_2<Boolean> unauthorizedFlag;
    public r_2<Boolean> rateLimitedFlag;

    public BaseViewModel(Application app) {
        super(app);
        u_2.e(app, "application");
        SharedPreferences sharedPreferences = app.getSharedPreferences("FILE_PREFS", 0);
        u_2.d(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
        // This is a static field, so each new model overwrites the shared preferences held there.
        PreferencesHolder.sharedPreferences = sharedPreferences;
        String str = "cookie";
        // Empty when no cookie is stored. The field is final, so later preference changes are not
        // seen.
        String cookieValue = sharedPreferences.getString(str, "");
        u_2.c(cookieValue);
        this.cookie = cookieValue;
        f1_2 defaultJob = new f1_2(null);
        // This object also goes into coroutineScope's context, and onCleared acts on it.
        this.scope = defaultJob;
        v_2 dispatcher = c0_2.a;
        f_2 merged = f_2.b_2.a_2.d(defaultJob, k_2.a);
        // Add a job to the context when it has none yet
        f_2 mergedWithJob =
                (merged.get(r0_2.p_3) == null) ? merged.plus(new u0_2(null))
                        : merged;
        c_2 scoped = new c_2(mergedWithJob);
        this.coroutineScope = scoped;
        // All flags start false and errorMessage starts null.
        java.lang.Boolean bool = Boolean.FALSE;
        this.genericErrorFlag = new r_2<>(bool);
        this.successFlag = new r_2<>(bool);
        this.unauthorizedFlag = new r_2<>(bool);
        this.rateLimitedFlag = new r_2<>(bool);
        this.serverErrorFlag = new r_2<>(bool);
        this.completeFlag = new r_2<>(bool);
        this.errorMessage = new r_2<>(null);
    }

    @Override
    public void onCleared() {
        n_2 parent = this.scope;
        parent.a0(null);
    }

    public final void postError(Exception exception) {
        r_2<Boolean> flag;
        this.errorMessage.j(exception);

        // Exceptions other than l_2 set genericErrorFlag whatever their cause.
        if (exception instanceof l_2) {
            int statusCode = ((l_2) exception).q;
            // 400 and 403 are grouped with 401 as unauthorized. Any status besides these and 429
            // counts as a server error.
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
        // Exactly one flag is set per call.
        flag.l(true);
    }

    public final void postSuccess() {
        this.successFlag.l(true);
    }

    public final void postCompleted() {
        this.completeFlag.l(true);
    }
}
