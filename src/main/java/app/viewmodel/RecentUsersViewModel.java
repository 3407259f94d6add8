/*
 * View model exposing the unfollowers list of its own UsersRepository as recentUsers.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.repository.UsersRepository;

import com.pribevan.base.ws.instagramapi.models.User;

import util.ServiceLocator;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecentUsersViewModel extends BaseViewModel {
    public final UsersRepository repository;
    public final LiveData<List<User>> recentUsers;

    public RecentUsersViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "application");
        UsersRepository users = new UsersRepository(ServiceLocator.from(app));
        this.repository = users;
        // Same repository getter as ExploreUsersViewModel uses for its lists.
        this.recentUsers = this.repository.getUnfollowers();
    }
}
