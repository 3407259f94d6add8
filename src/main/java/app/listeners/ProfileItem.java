/*
 * Value holder for one listed profile: picture URL, full name, username, numeric id and an
 * earnedReward flag, the only field that can change after construction. equals, hashCode and
 * toString each cover all five fields. Setting earnedReward on an item already stored in a
 * hash-based collection therefore changes its hash.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileItem {
    public final String profilePictureUrl;
    public final String fullname;
    public final long userId;
    public final String username;
    public boolean earnedReward;

    /**
     * Example: a mask of 16 with earnedReward true stores false, while a mask of 0 keeps true; no
     * other bit of the mask is read.
     */
    public ProfileItem(String profilePictureUrl, String fullname, String username, long userId, boolean earnedReward, int defaultsMask) {
        // Bit 16 of the mask selects the default value for earnedReward.
        earnedReward = (defaultsMask & 16) != 0 ? false : earnedReward;
        // profilePictureUrl is not checked and may be null, but fullname and username must be
        // non-null.
        Intrinsics.checkNotNullParameter(fullname, "fullname");
        Intrinsics.checkNotNullParameter(username, "username");
        this.profilePictureUrl = profilePictureUrl;
        this.fullname = fullname;
        this.username = username;
        this.userId = userId;
        this.earnedReward = earnedReward;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once. Any other object must be a ProfileItem with all
        // five fields equal, and the strings are compared null-safely.
        if (this != obj) {
            if (obj instanceof ProfileItem) {
                ProfileItem profileItem = (ProfileItem) obj;
                if (Intrinsics.areEqual(this.profilePictureUrl, profileItem.profilePictureUrl) && Intrinsics.areEqual(this.fullname, profileItem.fullname) && Intrinsics.areEqual(this.username, profileItem.username) && this.userId == profileItem.userId && this.earnedReward == profileItem.earnedReward) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as (h + fieldHash) * 31, with a null string counting as 0 and
        // userId reduced to an int by xoring its halves. Example: all strings null, userId 1 and
        // earnedReward true gives 0, 0, 0, then (0 + 1) * 31 = 31, and finally 31 + 1 = 32.
        int hashCode = (this.profilePictureUrl != null ? this.profilePictureUrl.hashCode() : 0) * 31;
        hashCode = (hashCode + (this.fullname != null ? this.fullname.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.username != null ? this.username.hashCode() : 0)) * 31;
        hashCode = (hashCode + (int) (this.userId ^ (this.userId >>> 32))) * 31;
        return hashCode + (this.earnedReward ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ProfileItem(profilePictureUrl=");
        builder.append(this.profilePictureUrl);
        builder.append(", fullname=");
        builder.append(this.fullname);
        builder.append(", username=");
        builder.append(this.username);
        builder.append(", userId=");
        builder.append(this.userId);
        builder.append(", earnedReward=");
        builder.append(this.earnedReward);
        builder.append(")");
        return builder.toString();
    }
}
