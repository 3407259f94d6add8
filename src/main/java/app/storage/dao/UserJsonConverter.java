package app.storage.dao;

import androidx.room.TypeConverter;

import com.pribevan.base.storage.database.User;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import x6.ms;
import x6.ns;

/**
 * Bridges user lists and JSON text for Room columns, and also implements the ms, ns and l3.g_2
 * interfaces.
 */
public class UserJsonConverter implements l3.g_2, ms, ns {
    // The argument is not used.
    public UserJsonConverter(int variant) {}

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

    @Override
    public void a(l3.h_2 listener) {}

    /**
     * Unlike a, which does nothing, b calls the listener's h at once on the calling thread.
     */
    @Override
    public void b(l3.h_2 listener) {
        listener.h();
    }

    // The object already is the JSON form, so it is passed through unchanged.
    @Override
    public JSONObject k(Object value) {
        return (JSONObject) value;
    }

    /**
     * The inverse of k: the JSONObject is returned as is.
     */
    @Override
    public Object u(JSONObject object) {
        return object;
    }
}
