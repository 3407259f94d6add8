package app.user.mapper;

import com.pribevan.base.storage.database.User;
import com.pribevan.base.storage.database.UserArchived;

import java.util.ArrayList;
import java.util.List;

public final class UserMappersKt {
    /**
     * Converts an API user into a database user. Each bit of {@code defaults} that is set
     * resets the matching flag (isFollowing, isFollowedBy, isStalker, isMe) to false.
     */
    public static User toDatabaseUser(com.pribevan.base.ws.instagramapi.models.User user, boolean isFollowing,
            boolean isFollowedBy, boolean isStalker, boolean isMe, int defaults) {
        // Bits of defaults map as 1 following, 2 followedBy, 4 stalker, 8 me; for example,
        // defaults = 5 clears following and stalker and keeps the other two as passed.
        boolean following = (defaults & 1) != 0 ? false : isFollowing;
        boolean followedBy = (defaults & 2) != 0 ? false : isFollowedBy;
        boolean stalker = (defaults & 4) != 0 ? false : isStalker;
        boolean me = (defaults & 8) != 0 ? false : isMe;
        long pk = user.getPk();
        String username = user.getUsername();
        String full_name = user.getFull_name();
        boolean is_private = user.is_private();
        String profile_pic_url = user.getProfile_pic_url();
        String profile_pic_id = user.getProfile_pic_id();
        int media_count = user.getMedia_count();
        int geo_media_count = user.getGeo_media_count();
        int following_count = user.getFollowing_count();
        int follower_count = user.getFollower_count();
        int following_tag_count = user.getFollowing_tag_count();
        // Counts go in follower-then-following order here and in every other mapper, while the
        // locals above are read the other way round; swapping two adjacent ints here would compile
        // but exchange the two counts.
        // The flags go in column order: followedBy is is_follower, following is_following, stalker
        // is_stalker and me is_me.
        return new User(pk, username, full_name, is_private, profile_pic_url, profile_pic_id, media_count,
                geo_media_count, follower_count, following_count, following_tag_count, followedBy, following,
                stalker, me);
    }

    /**
     * Converts a list of API users into database users. Each bit of {@code defaults} that is set
     * resets the matching flag (isFollowing, isFollowedBy, isStalker) to false; isMe is always false.
     */
    public static List<User> toDatabaseUserList(List<com.pribevan.base.ws.instagramapi.models.User> list,
            boolean isFollowing, boolean isFollowedBy, boolean isStalker, int defaults) {
        // Starting from false means bit 4 leaves stalker false without a separate branch.
        boolean stalker = false;
        // The flags are computed once, so every user in the list gets the same following,
        // followedBy and stalker values.
        boolean following = (defaults & 1) != 0 ? false : isFollowing;
        boolean followedBy = (defaults & 2) != 0 ? false : isFollowedBy;
        if ((defaults & 4) == 0) {
            stalker = isStalker;
        }
        ArrayList<User> result = new ArrayList<>(list.size());
        for (com.pribevan.base.ws.instagramapi.models.User user : list) {
            result.add(new User(user.getPk(), user.getUsername(), user.getFull_name(), user.is_private(),
                    user.getProfile_pic_url(), user.getProfile_pic_id(), user.getMedia_count(),
                    user.getGeo_media_count(), user.getFollower_count(), user.getFollowing_count(),
                    user.getFollowing_tag_count(), followedBy, following, stalker, false));
        }
        return result;
    }

    /**
     * The domain user has no relationship flags, so following, followedBy, stalker and me are
     * dropped and a round trip back resets them.
     */
    public static final com.pribevan.base.ws.instagramapi.models.User asDomainModel(User user) {
        return new com.pribevan.base.ws.instagramapi.models.User(user.getPk(),
                user.getUsername(), user.getFull_name(), user.is_private(),
                user.getProfile_pic_url(), user.getProfile_pic_id(),
                user.getMedia_count(), user.getGeo_media_count(),
                user.getFollower_count(), user.getFollowing_count(),
                user.getFollowing_tag_count());
    }

    public static final List<com.pribevan.base.ws.instagramapi.models.User> asDomainModelFromArchivedUserList(
            List<UserArchived> archivedUsers) {
        ArrayList<com.pribevan.base.ws.instagramapi.models.User> list = new ArrayList<>(archivedUsers.size());
        for (UserArchived userArchived : archivedUsers) {
            // Each archived entry is read through its wrapped user; a null wrapped user throws
            // NullPointerException.
            list.add(new com.pribevan.base.ws.instagramapi.models.User(userArchived.getUser().getPk(),
                    userArchived.getUser().getUsername(), userArchived.getUser().getFull_name(),
                    userArchived.getUser().is_private(), userArchived.getUser().getProfile_pic_url(),
                    userArchived.getUser().getProfile_pic_id(), userArchived.getUser().getMedia_count(),
                    userArchived.getUser().getGeo_media_count(), userArchived.getUser().getFollower_count(),
                    userArchived.getUser().getFollowing_count(), userArchived.getUser().getFollowing_tag_count()));
        }
        return list;
    }

    public static final List<com.pribevan.base.ws.instagramapi.models.User> asDomainModel(List<User> users) {
        ArrayList<com.pribevan.base.ws.instagramapi.models.User> list = new ArrayList<>(users.size());
        for (User user : users) {
            list.add(new com.pribevan.base.ws.instagramapi.models.User(user.getPk(), user.getUsername(),
                    user.getFull_name(), user.is_private(), user.getProfile_pic_url(), user.getProfile_pic_id(),
                    user.getMedia_count(), user.getGeo_media_count(), user.getFollower_count(),
                    user.getFollowing_count(), user.getFollowing_tag_count()));
        }
        return list;
    }

    /**
     * String.valueOf turns a null message into the text "null" rather than failing.
     */
    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * Returning the value lets the check be used inline in an assignment.
     */
    public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    public static int checkNonNegative(int value, String errorMessage) {
        if (value < 0) {
            throw new IllegalArgumentException(errorMessage);
        }
        return value;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void checkState(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /** Remainder that is never negative for a positive divisor. */
    public static final int mod(int dividend, int divisor) {
        // Java's % takes the dividend's sign, so mod(-7, 3) gives -1 + 3 = 2; a divisor of 0
        // throws ArithmeticException.
        int remainder = dividend % divisor;
        return remainder < 0 ? remainder + divisor : remainder;
    }

    public static String statusName(int status) {
        switch (status) {
            case 1:
                return "PLATFORM_VERSION_TOO_LOW";
            case 2:
                return "CONTEXT_NOT_AN_ACTIVITY";
            case 3:
                return "CONTEXT_NULL";
            case 4:
                return "CCT_NOT_SUPPORTED";
            case 5:
                return "CCT_READY_TO_OPEN";
            case 6:
                return "ACTIVITY_NOT_FOUND";
            case 7:
                return "EMPTY_URL";
            case 8:
                return "UNKNOWN";
            default:
                // Every code outside 1 to 8, including 0 and negatives, gets this name.
                return "WRONG_EXP_SETUP";
        }
    }
}
