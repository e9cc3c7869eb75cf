/*
 * Holds a Context and two TimeSource clocks so they can be passed as one object; the constructor
 * only stores them.
 */
package unnamed;

import android.content.Context;

public class TimeContext {

    public final Context context;
    public final TimeSource primaryClock;
    public final TimeSource secondaryClock;

    public TimeContext(Context context, TimeSource primaryClock, TimeSource secondaryClock) {
        this.context = context;
        this.primaryClock = primaryClock;
        this.secondaryClock = secondaryClock;
    }

}
