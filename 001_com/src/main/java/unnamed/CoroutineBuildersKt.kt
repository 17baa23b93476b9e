@file:JvmName("zs2")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.Throws
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

// Facade that forwards the coroutine builders to their parts at2 and bt2

fun <T> async(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: (CoroutineScope, Continuation<T>) -> Any?
): Deferred<T> = bt2.async(scope, context, start, block)

/**
 * Unlike the builders, this takes the caller's continuation explicitly and returns whatever bt2
 * returns.
 */
fun <T> invoke(
    dispatcher: CoroutineDispatcher,
    block: (CoroutineScope, Continuation<T>) -> Any?,
    continuation: Continuation<T>
): Any? = bt2.invoke(dispatcher, block, continuation)

/**
 * By default this uses an empty context and CoroutineStart.DEFAULT; both are forwarded unchanged
 * to bt2.
 */
fun launch(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: (CoroutineScope, Continuation<Unit>) -> Any?
): Job = bt2.launch(scope, context, start, block)

@Throws(InterruptedException::class)
fun <T> runBlocking(
    context: CoroutineContext = EmptyCoroutineContext,
    block: (CoroutineScope, Continuation<T>) -> Any?
): T = at2.runBlocking(context, block)

fun <T> withContext(
    context: CoroutineContext,
    block: (CoroutineScope, Continuation<T>) -> Any?,
    continuation: Continuation<T>
): Any? = bt2.withContext(context, block, continuation)
