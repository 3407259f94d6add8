/*
 * Seeds the app's Room database through its DAOs and reads each list back the way the screens do.
 * The seed is a small graph of users around account 1 ("me"), two posts and one statistic row.
 * Writes and one-shot reads go through onIo. LiveData queries go through read, which idles
 * Robolectric's main looper until a value arrives. names and archived reduce rows to sorted
 * usernames, so the assertions do not depend on query order.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.storage.dao.UserDao;
import app.user.mapper.UserMapperExtensionsKt;

import com.pribevan.base.storage.database.Post;
import com.pribevan.base.storage.database.Statistic;
import com.pribevan.base.storage.database.User;
import com.pribevan.base.storage.database.UserArchived;
import com.pribevan.base.storage.database.UsersDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import mappers.MappersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class UsersDatabaseTest {
    @Test
    public void eachScreenReadsBackItsListFromTheAppsDatabase() throws Exception {
        // ServiceLocator returns the database the app itself uses, so the DAOs under test are the
        // screens' own.
        UsersDatabase db = ServiceLocator.from(RuntimeEnvironment.getApplication());
        UserDao users = db.userDao();
        onIo(() -> {
            users.insertUser(MappersKt.toUser(api(1, "me"), true));
            // Follower lists are mapped with the flags (true, false) and the following list with
            // (false, true). ann is in both lists, bob only among followers and cat only among
            // followings.
            users.replaceFollowers(UserMapperExtensionsKt.toDatabaseUserList(Arrays.asList(api(2, "ann"), api(3, "bob")), true, false), true);
            users.replaceFollowings(UserMapperExtensionsKt.toDatabaseUserList(Arrays.asList(api(2, "ann"), api(4, "cat")), false, true), true);
            users.replaceUnfollowers(UserMapperExtensionsKt.toDatabaseUserList(Collections.singletonList(api(3, "bob")), true, false), true);
            users.insertArchivedUsers(UserMapperExtensionsKt.toDatabaseUserList(Collections.singletonList(api(5, "eve")), true, false), true);
            // With followers archived, a follower added on a later load is archived as new.
            users.replaceFollowers(UserMapperExtensionsKt.toDatabaseUserList(Collections.singletonList(api(6, "fay")), true, false), true);
            db.postDao().insertPost(new Post(10, 100, 1, 0, 0, null, null, null));
            db.postDao().insertPost(new Post(11, 200, 1, 0, 0, 640, 640, "u"));
            // subList(0, 1) stores the first follower read back, which the top-followers check
            // below expects to be ann.
            return db.statisticDao().insertStatistic(new Statistic(1, 5, 3, 2, users.getFollowers().subList(0, 1),
                    Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList()));
        });

        assertEquals("me", read(users.observeCurrentUser()).getUsername());
        // Worked sets: after the fay load the followers are {ann, bob, fay} and the followings are
        // {ann, cat}. So cat is the only following outside the followers, and bob and fay are the
        // followers outside the followings.
        assertEquals(Arrays.asList("cat"), names(read(users.observeFollowers())));      // who doesn't follow me back
        assertEquals(Arrays.asList("bob", "fay"), names(read(users.observeFollowings())));            // whom I don't follow back
        assertEquals(Arrays.asList("bob"), names(read(users.observeUnfollowers())));           // who viewed my profile
        assertEquals(Arrays.asList("ann", "bob", "fay"), names(read(users.observeMutualUsers())));    // free users' sample
        assertEquals(Arrays.asList("eve"), archived(read(users.observeArchivedUsers())));      // archived by insertArchivedUsers
        assertEquals(Arrays.asList("fay"), archived(read(users.observeFollowRequests())));     // new followers
        // Expects ann and bob to remain after the second replaceFollowers call, which passed only
        // fay.
        assertEquals(Arrays.asList("ann", "bob", "fay"), names(onIo(users::getFollowers)));
        assertEquals(Arrays.asList("ann", "cat"), names(onIo(users::getFollowings)));
        assertEquals(11L, read(db.postDao().getPosts()).get(0).getPk());                    // newest post first
        Statistic statistic = onIo(() -> db.statisticDao().getStatistic(1));
        assertEquals(5L, statistic.getTotal_like());
        assertEquals(Arrays.asList("ann"), names(statistic.getTop_followers()));
        // A list column holding the text null (what Gson writes for a null list) reads back as an empty list.
        onIo(() -> {
            // Raw SQL on the open helper skips Room's type converters, so the column holds the
            // literal text instead of an encoded list.
            db.getOpenHelper().getWritableDatabase().execSQL("UPDATE Statistic SET top_likers = ? WHERE pk = ?", new Object[] {"null", 1});
            return null;
        });
        assertEquals(Collections.emptyList(), onIo(() -> db.statisticDao().getStatistic(1)).getTop_likers());
    }

    private static com.pribevan.base.ws.instagramapi.models.User api(long pk, String username) {
        // Uses the username for both string arguments and zeros or nulls for the rest, since only
        // pk and username matter here.
        return new com.pribevan.base.ws.instagramapi.models.User(pk, username, username, false, null, null, 0, 0, 0, 0, 0);
    }

    // Room refuses the main thread; the app calls its DAOs on the IO dispatcher.
    private static <T> T onIo(Callable<T> call) throws Exception {
        // get blocks the test thread until the call finishes and rethrows any failure wrapped in
        // an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    private static <T> T read(LiveData<T> live) throws InterruptedException {
        List<T> values = new ArrayList<>();
        Observer<T> observer = values::add;
        // observeForever needs no lifecycle owner, so the LiveData becomes active at once and Room
        // starts its query.
        live.observeForever(observer);
        // Up to 3000 rounds of 10 ms, about 30 seconds. Each idle runs the main-thread deliveries
        // queued so far.
        for (int i = 0; i < 3000 && values.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If no value ever arrived, get(0) throws IndexOutOfBoundsException.
        live.removeObserver(observer);
        return values.get(0);
    }

    private static List<String> names(List<User> list) {
        List<String> names = new ArrayList<>();
        for (User user : list) names.add(user.getUsername());
        Collections.sort(names);
        return names;
    }

    private static List<String> archived(List<UserArchived> list) {
        List<User> users = new ArrayList<>();
        for (UserArchived entry : list) users.add(entry.getUser());
        return names(users);
    }
}
