// Stands in for a shrunk name of ConstraintLayout's ConstraintSet: hands on to it. c clones a
// layout, d(id, target, side) joins the view's top to the target's side, l sets a visibility and a
// applies the set to a layout.
package androidx.constraintlayout.widget;

public class a_2 extends ConstraintSet {
    public void c(ConstraintLayout layout) {
        clone(layout);
    }

    public void d(int viewId, int targetId, int targetSide) {
        connect(viewId, TOP, targetId, targetSide);
    }

    public void l(int viewId, int visibility) {
        setVisibility(viewId, visibility);
    }

    public void a(ConstraintLayout layout) {
        applyTo(layout);
    }
}
