/*
 * SupportSQLiteOpenHelper (androidx.sqlite.db.SupportSQLiteOpenHelper) under its renamed name.
 */
package h1;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface b_2 extends SupportSQLiteOpenHelper {
}
