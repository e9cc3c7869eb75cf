/*
 * Holds a fixed Context together with a title and a visibility flag that starts false.
 */
package unnamed;

import android.content.Context;

public class ContextState {

    public boolean visible;
    public String title;
    public final Context context;

    public ContextState(Context context) {
        this.visible = false;
        this.context = context;
    }
}
