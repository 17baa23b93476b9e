package unnamed

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.JobSupport

private class ResumeOnJobCancel<T>(
    job: JobSupport,
    private val continuation: CancellableContinuationImpl<T>
) : JobNode<JobSupport>(job) {
    /**
     * Runs once the job has reached a final state, which the assert checks.
     */
    override fun invoke(cause: Throwable?) {
        val state = job.state
        assert { state !is Incomplete }
        // An exceptional completion passes the job's failure cause to the continuation; otherwise
        // the completed value is unboxed and passed on.
        if (state is CompletedExceptionally)
            continuation.resumeWithException(state.cause)
        else
            continuation.resume(state.unboxState() as T)
    }
}
