package multitype

/**
 * Rows of several kinds in one list: the view type of each item, and the layout of each type.
 */
interface LayoutTypeDelegate<T> {

    fun getItemType(position: Int, t: T): Int

    fun getLayoutId(viewType: Int): Int
}
