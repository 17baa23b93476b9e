package com.pellavia.comm.works

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.blankj.utilcode.util.DeviceUtils
import com.pellavia.comm.entity.BaseResponse
import com.pellavia.comm.utils.ApiClient
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.BaseApi
import java.io.IOException
import java.util.UUID

/** 收藏、点赞、举报的请求；type：1 新闻，2 海报，3 报纸文章 */
interface WorkApi : BaseApi {
    @POST("v5/news/collect")
    @FormUrlEncoded
    suspend fun collect(@Field("id") id: String, @Field("type") type: Int, @Field("isCollect") isCollect: Int): BaseResponse<Boolean>

    @GET("v5/news/isCollect")
    suspend fun isCollect(@Query("id") id: String, @Query("type") type: Int): BaseResponse<Boolean>

    @POST("v5/news/digg")
    @FormUrlEncoded
    suspend fun digg(@Field("id") id: String, @Field("deviceId") deviceId: String): BaseResponse<Int>

    @POST("v5/news/report")
    @FormUrlEncoded
    suspend fun report(@Field("id") id: String, @Field("reason") reason: String, @Field("type") type: Int): BaseResponse<Any?>
}

/** 在后台发出一个请求的任务，结果为布尔值 "result"；网络不通时重试 */
abstract class ApiWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    protected val api: WorkApi get() = ApiClient.create(WorkApi::class.java)

    protected val id: String get() = inputData.getString("id").orEmpty()

    abstract suspend fun request(): Boolean

    override suspend fun doWork(): Result = try {
        Result.success(workDataOf("result" to request()))
    } catch (e: IOException) {
        Result.retry()
    } catch (e: Exception) {
        Result.failure()
    }
}

internal fun enqueue(context: Context, name: String, worker: Class<out ListenableWorker>, data: Data) {
    WorkManager.getInstance(context).enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.Builder(worker).setInputData(data).build())
}

/** 之后每次任务成功时回调其结果，之前已完成的不算 */
internal fun observe(owner: LifecycleOwner, context: Context, name: String, onChanged: (Boolean) -> Unit) {
    var seen: MutableSet<UUID>? = null
    WorkManager.getInstance(context).getWorkInfosForUniqueWorkLiveData(name).observe(owner) { infos ->
        val done = infos.filter { it.state == WorkInfo.State.SUCCEEDED }
        val known = seen ?: done.map { it.id }.toMutableSet().also { seen = it }
        done.filter { known.add(it.id) }.forEach { onChanged(it.outputData.getBoolean("result", false)) }
    }
}

class CollectWorker(context: Context, params: WorkerParameters) : ApiWorker(context, params) {
    override suspend fun request() = api.collect(id, inputData.getInt("type", 1), if (inputData.getBoolean("isCollect", false)) 0 else 1).data == true

    companion object {
        /** 收藏或取消收藏成功 */
        fun liveData(owner: LifecycleOwner, context: Context, id: String, onChanged: (Boolean) -> Unit) = observe(owner, context, "collect$id", onChanged)

        /** [isCollect] 为当前状态：已收藏时取消 */
        fun startCollect(context: Context, isCollect: Boolean, id: String, type: Int) =
            enqueue(context, "collect$id", CollectWorker::class.java, workDataOf("id" to id, "type" to type, "isCollect" to isCollect))
    }
}

class IsCollectWorker(context: Context, params: WorkerParameters) : ApiWorker(context, params) {
    override suspend fun request() = api.isCollect(id, inputData.getInt("type", 1)).data == true

    companion object {
        fun liveData(owner: LifecycleOwner, context: Context, id: String, onChanged: (Boolean) -> Unit) = observe(owner, context, "isCollect$id", onChanged)

        fun startIsCollect(context: Context, id: String, type: Int) =
            enqueue(context, "isCollect$id", IsCollectWorker::class.java, workDataOf("id" to id, "type" to type))
    }
}

class DiggWorker(context: Context, params: WorkerParameters) : ApiWorker(context, params) {
    override suspend fun request() = api.digg(id, DeviceUtils.getUniqueDeviceId()).data != null

    companion object {
        fun startPostDigg(context: Context, id: String) = enqueue(context, "digg$id", DiggWorker::class.java, workDataOf("id" to id))
    }
}

class ReportWorker(context: Context, params: WorkerParameters) : ApiWorker(context, params) {
    override suspend fun request(): Boolean {
        api.report(id, inputData.getString("reason").orEmpty(), inputData.getInt("type", 1))
        return true
    }

    companion object {
        fun startPostReport(context: Context, reason: String, id: String, type: Int = 1) =
            enqueue(context, "report$id", ReportWorker::class.java, workDataOf("id" to id, "reason" to reason, "type" to type))
    }
}
