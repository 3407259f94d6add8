/*
 * View model exposing the followers list of its own UsersRepository, plus a pk value for the user
 * most recently unfollowed, as LiveData.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.repository.UsersRepository;

import com.pribevan.base.ws.instagramapi.models.User;

import util.ServiceLocator;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MutualFollowersViewModel extends BaseViewModel {
    public final UsersRepository repository;
    public final LiveData<List<User>> mutualFollowers;
    /**
     * Mutable and shared with the repository, so a pk set here or there is seen by observers of
     * both.
     */
    public final MutableLiveData<Long> unfollowedUserPk;

    public MutualFollowersViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "application");
        this.repository = new UsersRepository(ServiceLocator.from(app));
        // mutualFollowers is the repository's followers and unfollowedUserPk its unfollowedUserPk.
        LiveData<List<User>> source = this.repository.getFollowers();
        this.mutualFollowers = source;
        this.unfollowedUserPk = this.repository.getUnfollowedUserPk();
    }
}
