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
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import retrofit2.Response;

/** The view models' tasks, started as their screens start them, against the Instagram API's replacement. */
@RunWith(RobolectricTestRunner.class)
public class ViewModelTasksTest {
    private Application app;

    @Before
    public void signIn() {
        InstagramReplacement.start();
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("FILE_PREFS", 0).edit()
                .putString("cookie", "csrftoken=x; ds_user_id=1000; sessionid=1000%3AsampleSession01").commit();
    }

    @Test
    public void mainScreenLoadsTheCurrentUserAndTheStoryTray() throws InterruptedException {
        MainViewModel viewModel = new MainViewModel(app);
        viewModel.loadCurrentUser();
        assertEquals("sample.account", await(viewModel.getCurrentUser()).getUsername());
        List<Long> trayUsers = new ArrayList<>();
        for (ReelsTray tray : await(viewModel.getReelsTrays())) trayUsers.add(tray.getUser().getPk());
        assertEquals(Arrays.asList(2001L, 2002L), trayUsers);
    }

    @Test
    public void mutualFollowersTaskListsWhoDoesNotFollowBack() throws InterruptedException {
        MutualFollowersViewModel viewModel = new MutualFollowersViewModel(app);
        BuildersKt.launch(viewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new FetchMutualFollowersTask(viewModel, null));
        List<String> names = new ArrayList<>();
        for (User user : await(viewModel.mutualFollowers)) names.add(user.getUsername());
        assertEquals(Arrays.asList("elif.s", "burak.t"), names);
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
        return new HttpException(Response.error(code, ResponseBody.create(null, "")));
    }

    private List<Boolean> flagsAfter(Exception exception) {
        MainViewModel viewModel = new MainViewModel(app);
        viewModel.postError(exception);
        shadowOf(Looper.getMainLooper()).idle();
        return Arrays.asList(viewModel.unauthorizedFlag.getValue(), viewModel.rateLimitedFlag.getValue(),
                viewModel.serverErrorFlag.getValue(), viewModel.genericErrorFlag.getValue());
    }

    // The tasks run on the main looper and the IO dispatcher; waits (bounded) for a non-empty value.
    private static <T> T await(LiveData<T> live) throws InterruptedException {
        List<T> values = new ArrayList<>();
        live.observeForever(value -> {
            if (value != null && !(value instanceof List && ((List<?>) value).isEmpty())) values.add(value);
        });
        for (int i = 0; i < 1000 && values.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return values.get(0);
    }
}
