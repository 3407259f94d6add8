package app.storage.dao;

import androidx.room.TypeConverter;

import com.pribevan.base.storage.database.User;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Bridges user lists and JSON text for Room columns.
 */
public class UserJsonConverter {
    /**
     * Reads a stored JSON array back into users; Gson builds the array, and the switch below picks
     * the list type.
     */
    @TypeConverter
    public List<User> parseUsers(String value) {
        User[] users = new Gson().fromJson(value, User[].class);
        // A null, empty or "null" value (Gson gives null) and an empty array are an immutable empty
        // list, a single element an immutable list, larger ones a mutable copy.
        switch (users == null ? 0 : users.length) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(users[0]);
            default:
                return new ArrayList<>(Arrays.asList(users));
        }
    }

    /**
     * Writes the whole list as one JSON array string for a single text column.
     */
    @TypeConverter
    public String toJsonString(List<User> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }
}
