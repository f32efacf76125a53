// Stands in for androidx.viewbinding.ViewBinding under its shrunk name x3.a_2.
package x3;

import androidx.viewbinding.ViewBinding;

public interface a_2 extends ViewBinding {
}
