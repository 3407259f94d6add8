/*
 * SupportSQLiteDatabase (androidx.sqlite.db.SupportSQLiteDatabase) under its renamed name, as the
 * schema code in UsersDatabase_Impl is handed it: the real database, plus m = execSQL. of wraps a
 * database so that every call goes on to it.
 */
package h1;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public interface a_2 extends SupportSQLiteDatabase {
    void m(String sql);

    static a_2 of(SupportSQLiteDatabase db) {
        return (a_2) Proxy.newProxyInstance(a_2.class.getClassLoader(), new Class<?>[]{a_2.class}, (proxy, method, args) -> {
            Method target = method.getName().equals("m") ? SupportSQLiteDatabase.class.getMethod("execSQL", String.class) : method;
            try {
                return target.invoke(db, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }
}
