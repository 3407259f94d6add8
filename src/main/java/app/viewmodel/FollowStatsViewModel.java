/*
 * View model for follow statistics that exposes its own UsersRepository's following list and a
 * user pk value as LiveData.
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

public final class FollowStatsViewModel extends BaseViewModel {
    public final UsersRepository repository;
    /**
     * Mutable and shared with the repository, so a value set through this field is seen by
     * observers of the repository's pk and the reverse.
     */
    public final MutableLiveData<Long> followedUserPk;
    public final LiveData<List<User>> followers;

    public FollowStatsViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "application");
        UsersRepository users = new UsersRepository(ServiceLocator.from(app));
        this.repository = users;
        // followers is the repository's followings and followedUserPk its followedUserPk, not copies.
        this.followers = this.repository.getFollowings();
        this.followedUserPk = this.repository.getFollowedUserPk();
    }
}
