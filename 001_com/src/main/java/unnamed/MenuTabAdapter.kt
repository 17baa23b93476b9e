/*
 * Builds the home screen's bottom tabs from the app config's menus for a MagicIndicator navigator.
 * getTitleView creates each tab view and keeps it by index; the selection callbacks and setTop
 * redraw that view through update(). update() picks the icon's drawable name, top icon, selected
 * icon or normal icon, and resolves it at runtime.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.pellavia.comm.entity.HomeTabEntity
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.wanan.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * 首页底部菜单：图标按名称取 drawable，选中时用 selectedIcon；setTop 时该项显示“回到顶部”图标
 */
class MenuTabAdapter(private val onTabClick: (tab: HomeTabEntity, position: Int) -> Unit) : CommonNavigatorAdapter() {

    /**
     * Read once when the adapter is created; later config changes do not reach it.
     */
    val menus: List<HomeTabEntity> = AppConfigManager.getInstance().menus

    /**
     * Filled by getTitleView so that setTop can redraw a tab already on screen.
     */
    private val titleViews = HashMap<Int, CommonPagerTitleView>()
    /**
     * Indexes currently showing the back-to-top icon while selected.
     */
    private val topIndexes = HashSet<Int>()
    private var selected = 0

    /** 菜单栏背景色，null 为默认 */
    var backgroundColor: Int? = null
        set(value) {
            field = value
            // The navigator is notified so title views are rebuilt through getTitleView with the
            // new background.
            notifyDataSetChanged()
        }

    override val count: Int get() = menus.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val tab = menus[index]
        val view = CommonPagerTitleView(context)
        view.setContentView(R.layout.item_menu_tab)
        view.findViewById<TextView>(R.id.title_tv)?.text = tab.title
        view.setBackgroundColor(backgroundColor ?: SkinHelper.getColor(R.color.menu_bg_color))
        view.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
            override fun onSelected(index: Int, totalCount: Int) {
                selected = index
                update(view, index)
            }

            override fun onDeselected(index: Int, totalCount: Int) = update(view, index)
        }
        view.setOnClickListener { onTabClick(tab, index) }
        // A later getTitleView for the same index replaces the stored view.
        titleViews[index] = view
        update(view, index)
        return view
    }

    /** 第 [index] 项在列表离开顶部时显示“回到顶部” */
    fun setTop(index: Int, isTop: Boolean) {
        // Recorded even before the tab has a view; that view picks it up when update() first runs.
        if (isTop) topIndexes.add(index) else topIndexes.remove(index)
        titleViews[index]?.let { update(it, index) }
    }

    private fun update(view: CommonPagerTitleView, index: Int) {
        val tab = menus[index]
        val isSelected = index == selected
        val icon = view.findViewById<ImageView>(R.id.icon_iv) ?: return
        // The top icon shows only when the tab is selected and marked, e.g. tab 2 selected and set
        // top shows ic_tab_top, and once deselected it shows tab.icon again.
        val name = if (isSelected && index in topIndexes) "ic_tab_top" else if (isSelected) tab.selectedIcon else tab.icon
        // Names resolve to drawables at runtime, and an unknown name gives 0, which clears the
        // icon.
        val res = view.resources.getIdentifier(name, "drawable", view.context.packageName)
        icon.setImageDrawable(if (res != 0) SkinHelper.getDrawable(res) else null)
        view.findViewById<TextView>(R.id.title_tv)
            ?.setTextColor(SkinHelper.getColor(if (isSelected) R.color.menu_text_selected else R.color.menu_text_color))
    }
}
