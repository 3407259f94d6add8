/*
 * Room's DatabaseConfiguration (androidx.room.DatabaseConfiguration) under its renamed name, as
 * UsersDatabase_Impl reads it: a is the open-helper factory, b the context, c the database name.
 */
package e1;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class c_2 {
    public final DatabaseConfiguration configuration;
    public final SupportSQLiteOpenHelper.Factory a;
    public final Context b;
    public final String c;

    c_2(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.a = configuration.sqliteOpenHelperFactory;
        this.b = configuration.context;
        this.c = configuration.name;
    }
}
