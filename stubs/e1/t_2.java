/*
 * Room's RoomOpenHelper (androidx.room.RoomOpenHelper) under its renamed name, with its Delegate
 * (a_2) and ValidationResult (b_2). a_2's renamed methods: a createAllTables, b dropAllTables,
 * c onCreate, d onOpen, e onPostMigrate, f onPreMigrate, g onValidateSchema; each is handed the
 * real database as an h1.a_2.
 */
package e1;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class t_2 extends RoomOpenHelper {
    public t_2(c_2 configuration, t_2.a_2 delegate, String identityHash, String legacyHash) {
        super(configuration.configuration, delegate, identityHash, legacyHash);
    }

    public abstract static class a_2 extends RoomOpenHelper.Delegate {
        public a_2(int version) {
            super(version);
        }

        public abstract void a(h1.a_2 db);

        public abstract void b(h1.a_2 db);

        public abstract void c(h1.a_2 db);

        public abstract void d(h1.a_2 db);

        public abstract void e(h1.a_2 db);

        public abstract void f(h1.a_2 db);

        public abstract b_2 g(h1.a_2 db);

        @Override
        protected void createAllTables(SupportSQLiteDatabase db) {
            a(h1.a_2.of(db));
        }

        @Override
        protected void dropAllTables(SupportSQLiteDatabase db) {
            b(h1.a_2.of(db));
        }

        @Override
        protected void onCreate(SupportSQLiteDatabase db) {
            c(h1.a_2.of(db));
        }

        @Override
        protected void onOpen(SupportSQLiteDatabase db) {
            d(h1.a_2.of(db));
        }

        @Override
        protected void onPostMigrate(SupportSQLiteDatabase db) {
            e(h1.a_2.of(db));
        }

        @Override
        protected void onPreMigrate(SupportSQLiteDatabase db) {
            f(h1.a_2.of(db));
        }

        @Override
        protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return g(h1.a_2.of(db));
        }
    }

    public static class b_2 extends RoomOpenHelper.ValidationResult {
        public b_2(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
