package app.wiz.sleep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/** Today's sleep as the health provider stores it (serialized): the wake day and its stages. */
public final class SleepDayBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public Date date;
    public ArrayList<SleepSegment> sleepList;
}
