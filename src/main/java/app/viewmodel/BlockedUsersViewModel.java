package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.r_2;

import com.pribevan.base.ws.instagramapi.models.BlockedUser;

import app.reels.UsersRepository;

import util.ServiceLocator;

import java.util.List;

import y5.u_2;

/**
 * Has its own repository, so its list is not shared with other view models.
 */
public final class BlockedUsersViewModel extends BaseViewModel {
    public final r_2<List<BlockedUser>> blockedUsers;

    public final UsersRepository repository;

    public BlockedUsersViewModel(Application app) {
        super(app);
        u_2.e(app, "application");
        this.repository = new UsersRepository(ServiceLocator.from(app));
        // Same object as the repository's blockedUsers, not a copy.
        r_2<List<BlockedUser>> source = this.repository.blockedUsers;
        this.blockedUsers = source;
    }
}
