package util

import android.content.Context
import androidx.room.Room
import com.pribevan.base.storage.database.UsersDatabase

/**
 * The app's single UsersDatabase, built by Room on the application's first use; every later call
 * from that application returns the same one (another application, as each test has, gets its own).
 * Storage.database and getDatabase are the same call under the names the Kotlin view models use.
 */
object ServiceLocator {
    private var database: UsersDatabase? = null
    private var application: Context? = null

    @JvmStatic
    fun from(context: Context): UsersDatabase = synchronized(this) {
        val app = context.applicationContext
        database?.takeIf { application === app }
            ?: Room.databaseBuilder(app, UsersDatabase::class.java, "users_database").build()
                .also { database = it; application = app }
    }
}

object Storage {
    fun database(context: Context): UsersDatabase = ServiceLocator.from(context)
}

fun getDatabase(context: Context): UsersDatabase = ServiceLocator.from(context)
