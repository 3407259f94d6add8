package app.mapping;

import app.listeners.ProfileItem;

import com.pribevan.base.ws.instagramapi.models.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the API's users into the list screens' rows (picture, full name, username, pk), none of
 * them rewarded yet.
 */
public final class ProfileMapper {
    public static List<ProfileItem> toProfileItems(List<User> users) {
        List<ProfileItem> items = new ArrayList<>();
        for (User user : users) {
            items.add(new ProfileItem(user.getProfile_pic_url(), user.getFull_name(), user.getUsername(), user.getPk(), false, 0));
        }
        return items;
    }
}
