// Stand-in for OtpView (com.mukesh:otpview, not served by Maven Central): an EditText for an
// N-character code that tells its listener when N characters are in. N is the layout's
// android:maxLength, 4 without it; input is numeric unless the layout sets another class.
package com.mukesh;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Arrays;

public class OtpView extends AppCompatEditText {

    private int itemCount = 4;
    private OnOtpCompletionListener otpCompletionListener;

    public OtpView(Context context) {
        this(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        InputFilter[] filters = getFilters();
        for (InputFilter filter : filters) {
            if (filter instanceof InputFilter.LengthFilter) {
                itemCount = ((InputFilter.LengthFilter) filter).getMax();
                filters = null;
                break;
            }
        }
        if (filters != null) {
            InputFilter[] limited = Arrays.copyOf(filters, filters.length + 1);
            limited[filters.length] = new InputFilter.LengthFilter(itemCount);
            setFilters(limited);
        }
        if ((getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    public void setOtpCompletionListener(OnOtpCompletionListener otpCompletionListener) {
        this.otpCompletionListener = otpCompletionListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The listener is still null while the super constructor sets the initial text.
        if (otpCompletionListener != null && text.length() == itemCount) {
            otpCompletionListener.onOtpCompleted(text.toString());
        }
    }
}
