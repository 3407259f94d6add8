/*
 * View model exposing two lists from its own UsersRepository for a suggestions screen.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.repository.UsersRepository;

import com.pribevan.base.ws.instagramapi.models.User;

import util.ServiceLocator;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestedUsersViewModel extends BaseViewModel {

    public final UsersRepository repository;
    public final LiveData<List<User>> recommendedUsers;
    public final LiveData<List<User>> suggestedUsers;

    public SuggestedUsersViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "application");
        // A repository built per view model from the application's service locator.
        UsersRepository users = new UsersRepository(ServiceLocator.from(app));
        this.repository = users;
        // suggestedUsers is the new followers (followRequests) and recommendedUsers is mutualUsers from the repository.
        this.suggestedUsers = this.repository.getFollowRequests();
        this.recommendedUsers = this.repository.getMutualUsers();
    }
}
