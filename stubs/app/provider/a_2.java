// Stands in for the list-adapter library's expandable node (BaseRecyclerViewAdapterHelper's
// BaseExpandNode, not on Maven Central) under its shrunk name app.provider.a_2: a node that is
// expanded (a) or not.
package app.provider;

public abstract class a_2 extends b_2 {
    public boolean a = true;
}
