package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.r_2;

import app.reels.UsersRepository;

import com.pribevan.base.ws.instagramapi.models.User;

import util.ServiceLocator;

import java.util.List;

import y5.u_2;

/**
 * Creates a separate repository, so nothing here is shared with other view models.
 */
public final class FollowStatsViewModel extends BaseViewModel {
    public final UsersRepository repository;
    public final r_2<Long> followerCount;
    public final LiveData<List<User>> followers;

    public FollowStatsViewModel(Application app) {
        super(app);
        u_2.e(app, "application");
        UsersRepository users = new UsersRepository(ServiceLocator.from(app));
        this.repository = users;
        // followers exposes followings and followerCount exposes followedUserPk, not copies.
        this.followers = this.repository.followings;
        this.followerCount = this.repository.followedUserPk;
    }
}
