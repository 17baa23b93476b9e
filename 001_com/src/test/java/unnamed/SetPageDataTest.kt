/*
 * Robolectric test of setPageData on a BaseQuickAdapter with load-more. Page 1 replaces the old
 * rows and runs the callback once, page 2 appends without running it, and an empty page 3 keeps
 * the rows and sets the load-more status to End.
 */
package unnamed

import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SetPageDataTest {

    /**
     * convert is empty because only the data list and the load-more status are checked.
     */
    private class PagedAdapter : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: String) {}
    }

    @Test
    fun pagesReplaceThenAppendUntilAnEmptyPageEndsTheList() {
        val adapter = PagedAdapter().apply {
            setList(listOf("old"))
            // An empty listener is registered; the test reads only the status, never a load
            // request.
            loadMoreModule.setOnLoadMoreListener { }
        }
        var firstPageShown = 0

        adapter.setPageData(1, listOf("a", "b")) { firstPageShown++ }
        assertEquals(listOf("a", "b"), adapter.data)
        assertEquals(1, firstPageShown)
        assertEquals(LoadMoreStatus.Complete, adapter.loadMoreModule.loadMoreStatus)

        // A page after the first appends to the rows and does not call the callback again.
        adapter.setPageData(2, listOf("c")) { firstPageShown++ }
        assertEquals(listOf("a", "b", "c"), adapter.data)
        assertEquals(1, firstPageShown)

        adapter.setPageData(3, emptyList()) { firstPageShown++ }
        assertEquals(listOf("a", "b", "c"), adapter.data)
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)
    }
}
