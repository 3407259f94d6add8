/*
 * Declares the Room database's three abstract DAO getters, which a subclass implements, and three
 * alias methods that only delegate to them, so each alias returns whatever its getter returns.
 */
package com.pribevan.base.storage.database;

import androidx.room.RoomDatabase;

import app.storage.dao.PostDao;
import app.storage.dao.StatisticDao;
import app.storage.dao.UserDao;

public abstract class UsersDatabase extends RoomDatabase {
    public abstract UserDao getUserDao();
    public abstract PostDao getPostDao();
    public abstract StatisticDao getStatisticDao();

    // The same three DAOs under the names the loaders call.
    public UserDao userDao() { return getUserDao(); }
    public PostDao postDao() { return getPostDao(); }
    public StatisticDao statisticDao() { return getStatisticDao(); }
}
