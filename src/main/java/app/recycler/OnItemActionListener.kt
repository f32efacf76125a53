/*
 * Single-method callback that receives an adapter and a group and child position.
 */
package app.recycler

fun interface OnItemActionListener {
    fun onItemClick(
        adapter: BaseRecyclerAdapter?, groupPosition: Int, childPosition: Int
    )
}
