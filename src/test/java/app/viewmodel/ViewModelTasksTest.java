/*
 * Drives MainViewModel and MutualFollowersViewModel against InstagramReplacement with a stored
 * session cookie. It then waits on their LiveData for the values their screens would show. await
 * idles the main looper until a predicate passes, because the tasks move between the IO dispatcher
 * and the main thread. postError is checked by mapping each exception kind to the single flag it
 * raises.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.pribevan.base.ws.instagramapi.models.ReelsTray;
import com.pribevan.base.ws.instagramapi.models.User;

import instagramreplacement.InstagramReplacement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import mappers.MappersKt;

import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import retrofit2.Response;

import util.ServiceLocator;

/** The view models' tasks, started as their screens start them, against the Instagram API's replacement. */
@RunWith(RobolectricTestRunner.class)
public class ViewModelTasksTest {
    private Application app;

    @Before
    public void signIn() {
        InstagramReplacement.start();
        app = RuntimeEnvironment.getApplication();
        // Mode 0 is MODE_PRIVATE. commit writes synchronously, so the cookie, whose ds_user_id is
        // 1000, is stored before any view model reads it.
        app.getSharedPreferences("FILE_PREFS", 0).edit()
                .putString("cookie", "csrftoken=x; ds_user_id=1000; sessionid=1000%3AsampleSession01").commit();
    }

    @Test
    public void mainScreenLoadsTheCurrentUserAndTheStoryTray() throws InterruptedException {
        MainViewModel viewModel = new MainViewModel(app);
        viewModel.loadCurrentUser();
        assertEquals("sample.account", await(viewModel.currentUser, user -> user != null).getUsername());
        List<Long> trayUsers = new ArrayList<>();
        for (ReelsTray tray : await(viewModel.reelsTrays, trays -> trays != null)) trayUsers.add(tray.getUser().getPk());
        // The replacement's tray holds users 2001 and 2002, in that order.
        assertEquals(Arrays.asList(2001L, 2002L), trayUsers);
    }

    @Test
    public void mutualFollowersTaskListsWhoDoesNotFollowBack() throws Exception {
        // The main screen has stored the account before a list screen opens.
        User account = new User(1000, "sample.account", "", false, null, null, 0, 0, 0, 0, 0);
        // The insert runs on a background thread and get waits for it, so the account row exists
        // before the view model starts its task.
        Executors.newSingleThreadExecutor().submit(() -> ServiceLocator.from(app).userDao().insertUser(MappersKt.toUser(account, true))).get();
        MutualFollowersViewModel viewModel = new MutualFollowersViewModel(app);
        // The task is launched in the view model's own scope with default start, so it begins
        // running right away.
        Job task = BuildersKt.launch(viewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LoadMutualFollowersTask(viewModel, null));
        List<String> expected = Arrays.asList("elif.s", "burak.t");
        // The predicate also waits for the job to complete, since earlier values may be null or a
        // partial list.
        List<User> shown = await(viewModel.mutualFollowers, users -> task.isCompleted() && users != null && expected.equals(names(users)));
        assertEquals(expected, names(shown));
        // A false generic flag shows the task finished without posting an error.
        assertEquals(false, viewModel.genericErrorFlag.getValue());
    }

    @Test
    public void postErrorRaisesOneFlagByKind() {
        // unauthorized, rate limited, server error, generic error
        assertEquals(Arrays.asList(true, false, false, false), flagsAfter(http(401)));
        assertEquals(Arrays.asList(false, true, false, false), flagsAfter(http(429)));
        assertEquals(Arrays.asList(false, false, true, false), flagsAfter(http(500)));
        assertEquals(Arrays.asList(false, false, false, true), flagsAfter(new IOException("offline")));
    }

    private static HttpException http(int code) {
        // Response.error needs an error status and a body. An empty body with no media type is
        // enough for the flag mapping.
        return new HttpException(Response.error(code, ResponseBody.create(null, "")));
    }

    private List<Boolean> flagsAfter(Exception exception) {
        // A new view model per exception keeps flags from earlier cases out of the result.
        MainViewModel viewModel = new MainViewModel(app);
        viewModel.postError(exception);
        // Idling runs any flag update queued on the main looper before the values are read.
        shadowOf(Looper.getMainLooper()).idle();
        return Arrays.asList(viewModel.unauthorizedFlag.getValue(), viewModel.rateLimitedFlag.getValue(),
                viewModel.serverErrorFlag.getValue(), viewModel.genericErrorFlag.getValue());
    }

    private static List<String> names(List<User> users) {
        List<String> names = new ArrayList<>();
        for (User user : users) names.add(user.getUsername());
        // Keeps the order the LiveData gave, unlike a sorted list, so the expected lists here are
        // ordered.
        return names;
    }

    // The tasks run on the main looper and the IO dispatcher: idles it (bounded) until the latest value passes.
    private static <T> T await(LiveData<T> live, Predicate<T> done) throws InterruptedException {
        // A one-slot list, starting as null, holds the latest value so the lambda can replace it.
        List<T> latest = new ArrayList<>(Collections.singletonList(null));
        // The observer is never removed, so it keeps updating the slot for the rest of the test.
        live.observeForever(value -> latest.set(0, value));
        for (int i = 0; i < 3000 && !done.test(latest.get(0)); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After about 30 seconds the latest value is returned even if it never passed, leaving the
        // assertion to report it.
        return latest.get(0);
    }
}
