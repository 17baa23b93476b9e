/*
 * Picks the fragment for each column tab by the column's type and builds it through TheRouter from
 * a route path and arguments. News and video list routes get the model id and the whole column.
 * The web route gets only the column URL. The paper route gets fixed flags and the parent id. Type
 * 8 and any type not listed here use the same news list route.
 */
package com.pellavia.www.company.wanan.news.ui.adapter

import androidx.fragment.app.Fragment
import com.pellavia.comm.base.BaseFragmentStateAdapter
import com.pellavia.comm.entity.ColumnEntity
import com.therouter.TheRouter

class NewsFragmentStateAdapter(private val modelId: String, fragment: Fragment) :
    BaseFragmentStateAdapter<ColumnEntity>(fragment) {
    override fun createFragment(index: Int, data: ColumnEntity): Fragment {
        return when (data.type) {
            // If the router cannot create a fragment, an empty Fragment is returned, so the pager
            // always gets a page for the index.
            8 -> TheRouter.build("/news/list")
                .withString("modelid", modelId)
                .withParcelable("DATA", data)
                .createFragment() ?: Fragment()

            13 -> TheRouter.build("/news/video/list")
                .withString("modelid", modelId)
                .withParcelable("DATA", data)
                .createFragment() ?: Fragment()

            7 -> TheRouter.build("/news/web")
                .withString("URL", data.url ?: "")
                .createFragment() ?: Fragment()

            // Type 10 sends the column's parentId under the DATA key, or -1 when parentId is null,
            // instead of the column itself.
            10 -> TheRouter.build("/media/paperMain")
                .withInt("ID", -1)
                .withInt("DATA", data.parentId ?: -1)
                .withBoolean("BOOLEAN", true)
                .createFragment() ?: Fragment()

            else -> TheRouter.build("/news/list")
                .withString("modelid", modelId)
                .withParcelable("DATA", data)
                .createFragment() ?: Fragment()
        }
    }
}
