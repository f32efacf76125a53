// Stands in for a shrunk name of ConstraintLayout's ConstraintSet, kept for d(id, target, side), which
// joins the view's top to the target's side (ConstraintSet's connect with TOP as the view's side);
// the rest is ConstraintSet's own.
package androidx.constraintlayout.widget;

public class a_2 extends ConstraintSet {
    public void d(int viewId, int targetId, int targetSide) {
        connect(viewId, TOP, targetId, targetSide);
    }
}
