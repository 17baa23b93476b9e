/*
 * Checks how BaseViewModel's launchUI and launchUIPage turn a block's result or exception into a
 * StateLiveData state, and how apiState routes that state to the loading, success, error,
 * try-again and no-data callbacks. The showOn helper maps each callback to one child of a
 * StateLayout: 3 loading, 0 success, 1 error, 2 try again. visibleState therefore tells which
 * callback ran last. Errors are collected as message/code strings for comparison.
 */
package com.pellavia.comm.base

import android.view.View
import android.widget.TextView
import com.pellavia.comm.entity.ApiException
import com.pellavia.comm.weight.StateLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.apiState
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class RequestStateTest {

    /**
     * An empty subclass that gives the tests a BaseViewModel instance.
     */
    private class TestViewModel : BaseViewModel()

    private val content = TextView(RuntimeEnvironment.getApplication())
    private val stateLayout = StateLayout(RuntimeEnvironment.getApplication()).apply { addView(content) }

    /** How the screens map a request's state onto their state view. */
    private fun StateLiveData<*>.showOn(layout: StateLayout, errors: MutableList<String>, withTryAgain: Boolean) =
        state.observeForever {
            it.apiState(loading = { layout.setViewState(3) }, onSuccess = { layout.setViewState(0) },
                error = { msg, code -> errors += "$msg/$code"; layout.setViewState(1) },
                tryAgain = if (withTryAgain) ({ layout.setViewState(2) }) else null)
        }

    /**
     * single fails the test unless exactly one of states 0 to 3 is visible, so it also checks that
     * each switch hides the other states.
     */
    private fun visibleState() = (0..3).single { stateLayout.getView(it)!!.visibility == View.VISIBLE }

    @Test
    fun serverErrorReachesTheErrorViewWithItsMessage() {
        val data = StateLiveData<String>()
        val errors = mutableListOf<String>()
        val reported = mutableListOf<String>()
        data.showOn(stateLayout, errors, withTryAgain = true)
        // Starting from the loading state makes the later switch to the error view observable.
        stateLayout.setViewState(3)
        assertEquals(3, visibleState())

        // The thrown ApiException reaches both the observer's error callback and launchUI's own
        // onError with the same message and code, and no value is posted.
        TestViewModel().launchUI(block = { throw ApiException("新闻不存在", 404) }, onError = { m, c -> reported += "$m/$c" }, liveData = data)

        assertEquals(listOf("新闻不存在/404"), errors)
        assertEquals(errors, reported)
        assertNull(data.value)
        assertEquals(1, visibleState())
    }

    @Test
    fun unreachableNetworkShowsTryAgainOrElseTheError() {
        val errors = mutableListOf<String>()
        val first = StateLiveData<String>().apply { showOn(stateLayout, errors, withTryAgain = true) }
        // With a try-again callback, an IOException shows the try-again state and error is never
        // called.
        TestViewModel().launchUI(block = { throw IOException("down") }, liveData = first)
        assertEquals(2, visibleState())
        assertEquals(emptyList<String>(), errors)

        val second = StateLiveData<String>().apply { showOn(stateLayout, errors, withTryAgain = false) }
        // Without that callback, the same failure falls back to error with ApiState.NET_ERROR and
        // code -1.
        TestViewModel().launchUI(block = { throw IOException("down") }, liveData = second)
        assertEquals(1, visibleState())
        assertEquals(listOf("${ApiState.NET_ERROR}/-1"), errors)
    }

    @Test
    fun emptyPageIsReportedAfterItsData() {
        val list = StateLiveData<List<Int>>()
        val states = mutableListOf<String>()
        list.state.observeForever { it.apiState(onSuccess = { states += "success" }, whenNoData = { page -> states += "noData$page" }) }

        // The empty list is posted as the value, success is reported first, and then whenNoData
        // receives the page number 3.
        TestViewModel().launchUIPage(page = 3, block = { emptyList() }, liveData = list)

        assertEquals(emptyList<Int>(), list.value)
        assertEquals(listOf("success", "noData3"), states)
    }
}
