package util

import android.content.Context
import androidx.room.Room
import com.pribevan.base.storage.database.UsersDatabase

/**
 * The app's single UsersDatabase, built by Room on first use; every later call returns the same
 * one. Storage.database and getDatabase are the same call under the names the Kotlin view models
 * use.
 */
object ServiceLocator {
    @Volatile
    private var database: UsersDatabase? = null

    @JvmStatic
    fun from(context: Context): UsersDatabase = database ?: synchronized(this) {
        database ?: Room.databaseBuilder(context.applicationContext, UsersDatabase::class.java, "users_database").build()
            .also { database = it }
    }
}

object Storage {
    fun database(context: Context): UsersDatabase = ServiceLocator.from(context)
}

fun getDatabase(context: Context): UsersDatabase = ServiceLocator.from(context)
