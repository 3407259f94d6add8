/*
 * Declares access to the statistic table: a replacing insert that returns the row id, and a lookup
 * of one row by pk.
 */
package app.storage.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.pribevan.base.storage.database.Statistic;

@Dao
public abstract class StatisticDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insertStatistic(Statistic statistic);

    @Query("select * from statistic where pk = :pk")
    public abstract Statistic getStatistic(long pk);
}
