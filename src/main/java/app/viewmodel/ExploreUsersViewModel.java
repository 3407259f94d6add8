/*
 * View model for an explore screen that exposes the unfollowers LiveData of its own
 * UsersRepository under two fields.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.repository.UsersRepository;

import com.pribevan.base.ws.instagramapi.models.User;

import util.ServiceLocator;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ExploreUsersViewModel extends BaseViewModel {

    public final UsersRepository repository;
    public final LiveData<List<User>> exploreUpdates;
    public final LiveData<List<User>> exploreUsers;

    public ExploreUsersViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "application");
        // Each view model instance builds a new repository from the application's service locator.
        this.repository = new UsersRepository(ServiceLocator.from(app));
        // Both are the repository's unfollowers, the list that loadUnfollowers fills; the screen caps
        // exploreUpdates for free users.
        LiveData<List<User>> source = this.repository.getUnfollowers();
        this.exploreUsers = source;
        // getUnfollowers is called a second time. Whether it returns the same object as
        // exploreUsers depends on the repository.
        this.exploreUpdates = this.repository.getUnfollowers();
    }
}
