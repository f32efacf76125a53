// Stands in for androidx.fragment.app.BackStackRecord (a fragment transaction) under its shrunk name
// androidx.fragment.app.a_2; it hands on to FragmentManager.beginTransaction().
package androidx.fragment.app

class a_2(fragmentManager: FragmentManager) {
    private val transaction = fragmentManager.beginTransaction()

    /** doAddOp: adds [fragment] to [containerViewId] (0 for none) under [tag]. */
    fun d(containerViewId: Int, fragment: Fragment, tag: String?, opcmd: Int) {
        transaction.add(containerViewId, fragment, tag)
    }

    /** commit */
    fun c(): Int = transaction.commit()
}
