/*
 * Room database with ColumnEntity as its only table, stored in the file wanan.db at version 1 with
 * no schema export.
 */
package unnamed

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.pellavia.comm.entity.ColumnEntity

/** 应用的数据库：订阅的栏目 */
@Database(entities = [ColumnEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun columnDao(): ColumnDao

    companion object {
        /**
         * Built on first access with the application context; the lazy delegate is synchronized,
         * so every caller shares one instance.
         */
        val instance: AppDatabase by lazy { Room.databaseBuilder(Utils.getApp(), AppDatabase::class.java, "wanan.db").build() }
    }
}
