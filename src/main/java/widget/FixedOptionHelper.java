package widget;

/** The user centre presenter's option-menu helper: while it is there the menu offers its options. */
public final class FixedOptionHelper {
}
