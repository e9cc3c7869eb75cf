/*
 * Holds a Context for three native-lib methods, loaded with the class; getLocalizedText returns
 * gettext's result for that stored context.
 */
package in.scv.lite;

import android.content.Context;

public class StudioClass {

    public Context context;

    static {
        System.loadLibrary("native-lib");
    }

    public StudioClass(Context context){
        this.context = context;

    }


    public String getLocalizedText(){
        String text;
        text=gettext(context);

        return text;
    }

    public native String gettext(Context c);
    public native String getdata(Context c);
    public native int getOTP(Context c);

}
