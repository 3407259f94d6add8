/*
 * Declares Room access to the post table: a replacing insert that returns the row id, a LiveData
 * list of every post newest first by taken_at, and a delete of all rows.
 */
package app.storage.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.pribevan.base.storage.database.Post;

import java.util.List;

@Dao
public abstract class PostDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insertPost(Post post);

    @Query("select * from post order by taken_at desc")
    public abstract LiveData<List<Post>> getPosts();

    @Query("delete from post")
    public abstract void deleteAll();
}
