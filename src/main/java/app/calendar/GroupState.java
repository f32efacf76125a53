/*
 * Mutable holder for one group's display state; index, maxCount and minCount start at -1 until
 * something assigns them.
 */
package app.calendar;

import app.annotation3.Nullable2;

public final class GroupState {
    public boolean enabled;
    public boolean expanded;
    public int index = -1;
    public int maxCount = -1;
    public int minCount = -1;
    @Nullable2
    public String subtitle;
    public boolean selected;
    @Nullable2
    public String title;

    public GroupState() {
    }
}
