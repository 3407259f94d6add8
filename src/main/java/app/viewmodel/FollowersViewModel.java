/*
 * View model exposing the results list and the mutual users of its own UsersRepository as
 * LiveData.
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

public final class FollowersViewModel extends app.viewmodel.BaseViewModel {
    public final UsersRepository repository;
    public final MutableLiveData<List<User>> users;

    public final LiveData<List<User>> userUpdates;

    public FollowersViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "application");
        this.repository = new UsersRepository(ServiceLocator.from(app));
        // Mutable and shared with the repository, so values set through users change the
        // repository's result for all its observers.
        MutableLiveData<List<User>> source = this.repository.getUsersResult();
        this.users = source;
        // userUpdates is the repository's mutual users, a different list from users.
        this.userUpdates = this.repository.getMutualUsers();
    }
}
