package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.reels.UsersRepository;

import com.pribevan.base.ws.instagramapi.models.User;

import util.ServiceLocator;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates its own repository, so its lists are not shared with other view models.
 */
public final class ExploreUsersViewModel extends BaseViewModel {

    public final UsersRepository repository;
    public final LiveData<List<User>> exploreUpdates;
    public final LiveData<List<User>> exploreUsers;

    public ExploreUsersViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "application");
        this.repository = new UsersRepository(ServiceLocator.from(app));
        // exploreUsers is followRequests and exploreUpdates is followers from the repository.
        LiveData<List<User>> source = this.repository.getFollowRequests();
        this.exploreUsers = source;
        this.exploreUpdates = this.repository.getFollowers();
    }
}
