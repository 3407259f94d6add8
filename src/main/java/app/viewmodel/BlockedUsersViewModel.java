/*
 * View model exposing the blocked users list from a UsersRepository built on the application's
 * service locator.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.pribevan.base.ws.instagramapi.models.BlockedUser;

import app.repository.UsersRepository;

import util.ServiceLocator;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BlockedUsersViewModel extends BaseViewModel {
    public final MutableLiveData<List<BlockedUser>> blockedUsers;

    public final UsersRepository repository;

    public BlockedUsersViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "application");
        this.repository = new UsersRepository(ServiceLocator.from(app));
        // The field holds the repository's own LiveData object, so values the repository posts
        // reach observers of blockedUsers.
        MutableLiveData<List<BlockedUser>> source = this.repository.getBlockedUsers();
        this.blockedUsers = source;
    }
}
