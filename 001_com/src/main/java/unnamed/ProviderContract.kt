/*
 * Describes a list style by its adapter view type and the layout id of its child view.
 */
package unnamed

/**
 * 新闻列表样式：视图类型与子布局
 */
interface ChildLayoutProvider {
    val itemViewType: Int
    val childId: Int
}
