/*
 * Converts API users into profile rows by passing the same list straight to
 * ProfileMapper.toProfileItems and returning its result.
 */
package common;

import app.listeners.ProfileItem;
import app.mapping.ProfileMapper;

import com.pribevan.base.ws.instagramapi.models.User;

import java.util.List;

/** The new followers screen's name for ProfileMapper.toProfileItems. */
public final class ProfileItemMapper {
    public static List<ProfileItem> asProfileItemList(List<User> users) {
        return ProfileMapper.toProfileItems(users);
    }
}
