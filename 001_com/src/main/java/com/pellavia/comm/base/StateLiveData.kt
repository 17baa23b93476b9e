/*
 * LiveData for a request result, paired with a second LiveData for its ApiState, which
 * BaseViewModel sets while the request runs; ApiState lists the outcomes a page can render.
 */
package com.pellavia.comm.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 请求结果的 LiveData，[state] 报告请求所处的状态
 */
open class StateLiveData<T> : MutableLiveData<T>() {

    /**
     * Created lazily and kept, so every caller reading state gets the same instance.
     */
    val state: StateLiveData<ApiState> by lazy { StateLiveData() }

    fun observeInActivity(owner: LifecycleOwner, observer: Observer<T>) = observe(owner, observer)

    /** 跟随 fragment 视图的生命周期 */
    fun observeInFragment(fragment: Fragment, observer: Observer<T>) = observe(fragment.viewLifecycleOwner, observer)
}

/**
 * 请求状态
 */
sealed class ApiState {
    object Loading : ApiState()
    object Success : ApiState()

    /** 成功，但第 [page] 页没有数据 */
    class NoData(val page: Int) : ApiState()

    /** 服务器或程序报错 */
    class Error(val msg: String, val code: Int) : ApiState()

    /** 网络不通，可重试 */
    object TryAgain : ApiState()

    companion object {
        const val NET_ERROR = "网络不可用，请稍后重试"
    }
}
