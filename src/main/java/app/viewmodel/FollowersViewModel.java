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
 * Builds its own repository, so its data is not shared with other view models.
 */
public final class FollowersViewModel extends app.viewmodel.BaseViewModel {
    public final UsersRepository repository;
    public final r_2<List<User>> users;

    public final LiveData<List<User>> userUpdates;

    public FollowersViewModel(Application app) {
        super(app);
        u_2.e(app, "application");
        this.repository = new UsersRepository(ServiceLocator.from(app));
        r_2<List<User>> source = this.repository.usersResult;
        // users and userUpdates are the repository's usersResult and mutualUsers objects, not
        // copies.
        this.users = source;
        this.userUpdates = this.repository.mutualUsers;
    }
}
