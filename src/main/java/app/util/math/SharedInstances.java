package app.util.math;

import app.annotation3.q_2;

public final class SharedInstances {
    @w00.f_2
    @q_2
    public static final s00.a_2 instance = new s00.a_2();
}
