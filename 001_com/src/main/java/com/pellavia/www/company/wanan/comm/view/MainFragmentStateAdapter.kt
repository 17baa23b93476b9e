/*
 * Builds the page fragment for each home tab by comparing the tab's type with MenuType values in
 * order. Most types get their fragment from TheRouter by route path, with the tab's position and,
 * for some routes, its id passed as extras. If the router returns null, or no type matches, a
 * SimpleFragment for that index is returned, so the pager always receives a fragment.
 */
package com.pellavia.www.company.wanan.comm.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.pellavia.comm.base.BaseFragmentStateAdapter
import com.pellavia.comm.base.SimpleFragment
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.entity.HomeTabEntity
import com.pellavia.comm.ui.SimpleWebFragment
import com.pellavia.comm.utils.MenuType
import com.therouter.TheRouter

class MainFragmentStateAdapter(fragmentActivity: FragmentActivity) :
    BaseFragmentStateAdapter<HomeTabEntity>(fragmentActivity) {

    override fun createFragment(index: Int, data: HomeTabEntity): Fragment {
        val id = data.id
        val columnId = data.columnId
        val type = data.type

        return when {
            type == MenuType.NEWS_TAB.value ->
                TheRouter.build("/news/newsIndex")
                    .withString("ID", id)
                    .withInt("index", index)
                    .createFragment()
                    ?: SimpleFragment.newInstance(index)

            type == MenuType.VIDEO.value ->
                TheRouter.build("/news/videoIndex")
                    .withString("ID", id)
                    .withInt("index", index)
                    .createFragment()
                    ?: SimpleFragment.newInstance(index)

            type == MenuType.MEDIA.value ->
                TheRouter.build("/media/mediaIndex")
                    .withInt("index", index)
                    .createFragment()
                    ?: SimpleFragment.newInstance(index)

            type == MenuType.MINE.value ->
                TheRouter.build("/mine/mineIndex")
                    .withInt("index", index)
                    .createFragment()
                    ?: SimpleFragment.newInstance(index)

            // LINK tabs skip the router and open a web fragment by url_name; a null url_name
            // throws a NullPointerException here.
            type == MenuType.LINK.value ->
                SimpleWebFragment.newInstanceForName(data.url_name!!)

            // NEWS_LIST passes the tab id as "modelid" and the showHeader flag. It also builds a
            // ColumnEntity from columnId, with its string form as catid and the value itself as
            // modelid. For example, columnId 12 gives catid "12", modelid 12 and type 1.
            type == MenuType.NEWS_LIST.value ->
                TheRouter.build("/news/list")
                    .withString("modelid", id)
                    .withBoolean("BOOLEAN", data.showHeader)
                    .withParcelable(
                        "DATA",
                        ColumnEntity(catid = "$columnId", modelid = columnId, type = 1)
                    )
                    .createFragment()
                    ?: SimpleFragment.newInstance(index)

            else -> SimpleFragment.newInstance(index)
        }
    }
}
