/*
 * Error handling splits three ways: cancellation propagates, IOException becomes TryAgain, and any
 * other exception becomes Error.
 */
package com.pellavia.comm.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pellavia.comm.entity.ApiException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * 请求的公共部分：发起请求，把结果交给 liveData，把过程交给 liveData.state
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * On success the order is Loading, value, Success, then onResult. onError runs before the
     * Error state is set, and a network failure calls no callback.
     */
    fun <T> launchUI(
        block: suspend CoroutineScope.() -> T,
        onResult: (T) -> Unit = {},
        onError: (String, Int) -> Unit = { _, _ -> },
        liveData: StateLiveData<T>,
        scope: CoroutineScope = viewModelScope
    ) {
        scope.launch {
            liveData.state.value = ApiState.Loading
            val result = try {
                block()
            } catch (e: CancellationException) {
                // Rethrown so the coroutine still ends as cancelled instead of reporting an error.
                throw e
            } catch (e: IOException) {
                liveData.state.value = ApiState.TryAgain
                return@launch
            } catch (e: Exception) {
                // Only an ApiException carries the server code; anything else reports -1, and the
                // message falls back to toString().
                val code = (e as? ApiException)?.code ?: -1
                val msg = e.message ?: e.toString()
                onError(msg, code)
                liveData.state.value = ApiState.Error(msg, code)
                return@launch
            }
            liveData.value = result
            // For launchUIPage, an empty page first stores the empty list and Success, then
            // onResult replaces the state with NoData(page).
            liveData.state.value = ApiState.Success
            onResult(result)
        }
    }

    /** 分页请求：空页报告 [ApiState.NoData] */
    fun <E> launchUIPage(
        scope: CoroutineScope = viewModelScope,
        page: Int,
        block: suspend CoroutineScope.() -> List<E>,
        liveData: StateLiveData<List<E>>
    ) = launchUI(block = block, onResult = { if (it.isEmpty()) liveData.state.value = ApiState.NoData(page) }, liveData = liveData, scope = scope)
}
