/*
 * Keeps a module's columns in the database in two groups and merges server lists into them. sync
 * fetches, merges and returns the subscribed group. save rewrites both groups in the order given.
 * subscribed and others each read one group back.
 */
package com.pellavia.www.company.wanan.news.base

import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.Constants
import com.pellavia.comm.entity.ColumnEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppDatabase

/**
 * 模块的栏目：服务器的栏目保存在数据库中，分为已订阅和其他两组，组内按保存的顺序
 */
object ColumnRepository {
    const val SUBSCRIBED = 1
    const val OTHER = 2

    private val dao get() = AppDatabase.instance.columnDao()

    /** 与服务器同步：第一次全部订阅；之后新出现的栏目放入其他并标为新加入，服务器已没有的删除 */
    suspend fun sync(api: NewsApi, modelId: String): List<ColumnEntity> {
        // The network call is made before the IO block. If the reply is empty while columns are
        // stored, kept and added are both empty, so every stored column is removed.
        val remote = api.getColumnList(modelId).data.orEmpty()
        return withContext(Dispatchers.IO) {
            val stored = dao.getAllByModelAndGroups(modelId, SUBSCRIBED, OTHER).orEmpty()
            if (stored.isEmpty()) {
                save(modelId, remote, emptyList())
            } else {
                val byId = remote.associateBy { it.channelId }
                // Example: stored A (subscribed), B (other), C (subscribed) and remote A, B, D
                // give kept A and B, each the server's object with its stored group and newAdded
                // copied in, in stored order. C is dropped, and D joins the others as newly added.
                val kept = stored.mapNotNull { old -> byId[old.channelId]?.also { it.columnGroup = old.columnGroup; it.newAdded = old.newAdded } }
                val added = remote.filter { new -> stored.none { it.channelId == new.channelId } }.onEach { it.newAdded = 1 }
                save(modelId, kept.filter { it.columnGroup == SUBSCRIBED }, kept.filter { it.columnGroup == OTHER } + added)
                if (added.isNotEmpty()) LiveEventBus.get<Boolean>(Constants.COLUMN_NEW).post(true)
            }
            subscribed(modelId)
        }
    }

    /** 保存两组栏目，顺序即列表顺序 */
    fun save(modelId: String, subscribed: List<ColumnEntity>, others: List<ColumnEntity>) {
        dao.deleteAll(modelId, SUBSCRIBED, OTHER)
        val rows = subscribed.onEach { it.columnGroup = SUBSCRIBED } + others.onEach { it.columnGroup = OTHER }
        // Writes the group, id 0 and modelid onto the given objects themselves before inserting
        // them, so callers' lists are changed in place.
        dao.insertAll(rows.onEach { it.id = 0; it.modelid = modelId })
    }

    fun subscribed(modelId: String): List<ColumnEntity> = dao.getAllByModelAndGroups(modelId, SUBSCRIBED).orEmpty()

    fun others(modelId: String): List<ColumnEntity> = dao.getAllByModelAndGroups(modelId, OTHER).orEmpty()
}
