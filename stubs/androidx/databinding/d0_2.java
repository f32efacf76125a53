// Stands in for androidx.databinding.ViewStubProxy under its shrunk name androidx.databinding.d0_2.
package androidx.databinding;

import android.view.ViewStub;

public class d0_2 extends ViewStubProxy {
    public d0_2(ViewStub viewStub) {
        super(viewStub);
    }
}
