/*
 * Room data access for the columnentity table, whose rows are looked up by channelId and narrowed
 * by modelId, columnGroup, catId, type, channel name and a newAdded flag. Every vararg groups
 * parameter is expanded by Room into the IN (...) list of its query, so callers can pass any
 * number of groups. Suspend methods run on Room's coroutine dispatcher, while the plain ones block
 * the calling thread and must be kept off the main thread unless the database allows main-thread
 * queries.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.pellavia.comm.entity.ColumnEntity

@Dao
interface ColumnDao {

    @Query(value = "SELECT * FROM columnentity WHERE columnGroup IN (:groups)")
    suspend fun getAllByGroup(vararg groups: Int): List<ColumnEntity>?

    @Query("DELETE FROM columnentity WHERE columnGroup=:group")
    suspend fun deleteAll(group: Int)

    /**
     * Single-entity queries return null when no row matches, and only the first row when several
     * share the channelId.
     */
    @Query("SELECT * FROM columnentity WHERE channelId=:channelId")
    suspend fun getById(channelId: Int): ColumnEntity?

    @Query("SELECT * FROM columnentity WHERE channelId=:channelId AND modelId=:modelId")
    fun getByIdAndModel(modelId: String, channelId: Int): ColumnEntity?

    @Query("SELECT * FROM columnentity WHERE channelId=:channelId AND modelId=:modelId AND columnGroup IN (:groups)")
    fun getByIdAndModelAndGroups(channelId: Int, modelId: String, vararg groups: Int): ColumnEntity?

    @Query(value = "SELECT * FROM columnentity WHERE type = :type AND columnGroup IN (:groups)")
    suspend fun getByTypeAndGroup(type: Int, vararg groups: Int): ColumnEntity?

    @Query(value = "SELECT * FROM columnentity WHERE type = :type AND modelId=:modelId AND columnGroup IN (:groups)")
    suspend fun getByTypeAndGroupAndModel(modelId: String, type: Int, vararg groups: Int): ColumnEntity?

    @Query(value = "SELECT * FROM columnentity WHERE channelName LIKE :name AND modelId=:modelId AND columnGroup IN (:groups)")
    suspend fun getByNameAndGroupAndModel(modelId: String, name: String, vararg groups: Int): ColumnEntity?

    @Query(value = "SELECT * FROM columnentity WHERE modelId=:modelId")
    suspend fun getAllByModel(modelId: String): List<ColumnEntity>?

    @Query("SELECT * FROM columnentity WHERE modelId=:modelId AND columnGroup IN (:groups)")
    fun getAllByModelAndGroups(modelId: String, vararg groups: Int): List<ColumnEntity>?

    @Query("SELECT COUNT(*) FROM columnentity WHERE modelId=:modelId AND columnGroup IN (:groups)")
    fun getAllByModelAndGroupsCount(modelId: String, vararg groups: Int): Int

    /**
     * Counts flagged rows across every model and group; updateAllNew0 clears the same flag on all
     * rows.
     */
    @Query("SELECT COUNT(*) FROM columnentity WHERE newAdded = 1")
    fun getCountByNew(): Int

    /**
     * Narrower form of getCountByNew that counts only flagged rows for one model, one category and
     * the given groups.
     */
    @Query(value = "SELECT COUNT(*) FROM columnentity WHERE modelId=:modelId AND columnGroup IN (:groups) AND catId=:catId AND newAdded = 1")
    suspend fun getNewByModelAndGroupsAndCatCount(modelId: String, catId: Int, vararg groups: Int): Int

    /**
     * Same filter as getNewByModelAndGroupsAndCatCount without the newAdded condition, returning
     * the rows instead of a count.
     */
    @Query("SELECT * FROM columnentity WHERE modelId=:modelId AND columnGroup IN (:groups) AND catId=:catId")
    suspend fun getAllByModelAndGroupsAndCat(modelId: String, catId: Int, vararg groups: Int): List<ColumnEntity>?

    @Query("DELETE FROM columnentity WHERE modelId=:modelId AND catId=:catId AND columnGroup IN (:groups)")
    fun deleteAll(catId: Int, modelId: String, vararg groups: Int)

    /**
     * Room matches each entity to a row by primary key, and entities with no matching row are left
     * out without error.
     */
    @Update
    fun update(vararg entity: ColumnEntity)

    /**
     * Returns how many rows the update touched, which is every row in the table.
     */
    @Query("UPDATE columnentity SET newAdded = 0")
    suspend fun updateAllNew0(): Int

    /**
     * Deletes by the entity's primary key, while delete(channelId) removes every row with that
     * channelId.
     */
    @Delete
    suspend fun delete(entity: ColumnEntity)

    @Query("DELETE FROM columnentity WHERE channelId =:channelId")
    suspend fun delete(channelId: Int)

    /**
     * The deleteAll overloads differ only in scope: one group, a model plus category and groups, a
     * model plus groups, or the whole table.
     */
    @Query("DELETE FROM columnentity WHERE modelId=:modelId AND columnGroup IN (:groups)")
    fun deleteAll(modelId: String, vararg groups: Int)

    @Query("DELETE FROM columnentity")
    suspend fun deleteAll()

    /**
     * REPLACE removes any row with a conflicting key and inserts the new one, then returns the new
     * rowId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: ColumnEntity): Long

    /**
     * The returned rowIds are in the same order as the input list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: List<ColumnEntity>): List<Long>

}
