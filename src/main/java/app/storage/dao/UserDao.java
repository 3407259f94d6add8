package app.storage.dao;

import androidx.lifecycle.LiveData;

import com.pribevan.base.storage.database.User;
import com.pribevan.base.storage.database.UserArchived;

import java.util.List;

public abstract class UserDao {
    // Grows the capacity by half plus one, at least to the power of two that covers minCapacity; overflow gives Integer.MAX_VALUE.
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        // For example, old 10 and min 40 give 16; since 16 is below 40, highestOneBit(39) is 32,
        // and the result is 64.
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            int highestOneBit = Integer.highestOneBit(minCapacity - 1);
            newCapacity = highestOneBit + highestOneBit;
        }
        return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
    }

    public abstract long insertUser(User user);

    public abstract long insertArchivedUser(UserArchived userArchived);

    public void replaceFollowers(List<User> users, boolean isFollower) {
        // The archive is read once, before the loop, so users inserted in this call don't change
        // the flag. The flag is true only for a follower list when archived users already exist.
        boolean oneTimeLoadFollowing = !getAllArchived().isEmpty() && isFollower;
        for (User user : users) {
            // A result of -1 is taken to mean the user already exists; then only its follower
            // flag is updated by pk.
            if (insertUser(user) == -1) setFollower(isFollower, user.getPk());
            // An existing archive entry is reset to not archived with oneTimeLoad false, whatever
            // oneTimeLoadFollowing is.
            if (insertArchivedUser(new UserArchived(user.getPk(), user, false, oneTimeLoadFollowing)) == -1) updateArchived(false, false, user.getPk());
        }
    }

    public abstract void setFollowing(boolean isFollowing, long pk);

    public abstract List<User> getFollowers();

    public abstract LiveData<List<User>> observeFollowings();

    public abstract List<User> getFollowings();

    public abstract List<UserArchived> getAllArchived();

    public void replaceFollowings(List<User> users, boolean isFollowing) {
        for (User user : users) {
            // As in replaceFollowers, -1 leads to updating only the following flag of the existing row.
            if (insertUser(user) == -1) setFollowing(isFollowing, user.getPk());
        }
    }

    public void replaceUnfollowers(List<User> users, boolean isRestricted) {
        for (User user : users) {
            if (insertUser(user) == -1) setRestricted(isRestricted, user.getPk());
        }
    }

    public abstract void setFollower(boolean isFollower, long pk);

    public abstract void setRestricted(boolean isRestricted, long pk);

    public abstract LiveData<List<User>> observeFollowers();

    public abstract LiveData<List<User>> observeUnfollowers();

    public abstract LiveData<User> observeCurrentUser();

    public void insertArchivedUsers(List<User> users, boolean isArchived) {
        for (User user : users) {
            // New entries are stored with oneTimeLoad false, and existing ones get the same
            // isArchived with oneTimeLoad cleared.
            if (insertArchivedUser(new UserArchived(user.getPk(), user, isArchived, false)) == -1) updateArchived(isArchived, false, user.getPk());
        }
    }

    public abstract void updateArchived(boolean isArchived, boolean oneTimeLoad, long pk);

    public abstract void deleteAllUsers();

    public abstract void deleteStalkers();

    public abstract void deleteAllArchived();

    public abstract List<User> getUsersNotArchived();

    public abstract LiveData<List<User>> observeMutualUsers();

    public abstract List<UserArchived> getArchivedUsers();

    public abstract LiveData<List<UserArchived>> observeArchivedUsers();

    public abstract User getCurrentUser();

    public abstract LiveData<List<UserArchived>> observeFollowRequests();
}
