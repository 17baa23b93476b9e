package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * 检查协程是否完成
 */
internal fun checkCompletion(context: CoroutineContext) {
    val job = context[Job]
    if (job != null && !job.isActive)
        throw job.cancellationException
}

/**
 * Yields the thread (or thread pool) of the current coroutine dispatcher
 *
 * 交出当前协程调度器所在的线程执行权
 * 当发现被取消了，抛出 Job 的取消异常
 */
suspend fun yield(): Unit = suspendCoroutineUninterceptedOrReturn<Unit> sc@{ cont ->
    val context = cont.context
    // Checking cancellation first makes a cancelled coroutine throw instead of yielding.
    checkCompletion(context)
    // Without a DispatchedContinuation there is nothing to yield to, so return without suspending.
    val dispatched = cont.intercepted() as? DispatchedContinuation<Unit> ?: return@sc Unit
    if (dispatched.dispatcher.isDispatchNeeded(context)) {
        dispatched.dispatchYield(context, Unit)
    } else {
        // 调度器无需分派时，借助 YieldContext 判断是否为非受限调度器
        val yieldContext = YieldContext()
        dispatched.dispatchYield(context + yieldContext, Unit)
        if (yieldContext.dispatcherWasUnconfined) {
            // Under an unconfined dispatcher, suspend only when yieldUndispatched returns true.
            return@sc if (dispatched.yieldUndispatched()) COROUTINE_SUSPENDED else Unit
        }
    }
    COROUTINE_SUSPENDED
}
