/*
 * Counts each set value so that observers ignore the value held before they subscribed.
 */
package com.pellavia.comm.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 只把观察之后发出的值交给观察者，不重放之前的值（一次性事件）
 */
class UnPeekLiveData<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val start = version
        // If version is 3 at observe time, the replayed value is dropped and only version 4 onward
        // is delivered.
        super.observe(owner) { if (version > start) observer.onChanged(it) }
    }
}
