// Stands in for the list-adapter library's tree node (BaseRecyclerViewAdapterHelper's BaseNode, not
// on Maven Central) under its shrunk name app.provider.b_2: a node gives its child nodes.
package app.provider;

import java.util.List;

public abstract class b_2 {
    public abstract List<b_2> a();
}
