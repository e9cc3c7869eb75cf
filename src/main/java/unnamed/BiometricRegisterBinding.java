/*
 * Binds a fragment's submit and back views with Butter Knife and handles submit taps. The
 * constructor finds both views and attaches a debounced click listener. A tap checks the entered
 * code against the stored SMS_CODE preference. It then builds a request from operator preferences
 * and an encrypted string, and sends it through a native call with a callback. unbind clears the
 * view fields, the listener and the target, and may run only once.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import in.scv.lite.BiometricRegisterFragment;
import in.scv.lite.StudioClass;
import in.scv.lite.jni.CallJNI;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class BiometricRegisterBinding<T extends BiometricRegisterFragment>
    implements Unbinder
{

    public BiometricRegisterBinding(final T target, Finder viewfinder, Object obj)
    {
        this.target = target;
        // findRequiredView fails when the view is absent; the description string names the field
        // and method in that failure.
        View view = viewfinder.findRequiredView(obj, 0x7f090271, "field 'submit_btn' and method 'submit_btn'");
        target.submit_btn = (AppCompatTextView)view;
        // Kept so unbind can detach the listener after the target's fields are cleared.
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view1)
            {
                BiometricRegisterFragment fragment = target;
                // Empty input and a code that differs from SMS_CODE both end in the same toast.
                if (!TextUtils.isEmpty(fragment.codeInput.getText().toString()))
                {
                    if (PreferenceStore.getString(fragment.context, "SMS_CODE").equals(fragment.codeInput.getText().toString()))
                    {
                        Context applicationContext = fragment.context.getApplicationContext();
                        PaymentRequestParams request = new PaymentRequestParams();
                        String encoded = "";
                        String key = new StudioClass(fragment.context.getApplicationContext()).getLocalizedText();
                        // The key must hold at least 20 characters for both substrings. A shorter
                        // key makes substring throw here, the catch logs it, and the request is
                        // still sent with only the fields set before the throw.
                        try
                        {
                            // Two encryption rounds, keyed by the first and the second ten characters of the key
                            String encrypted = StringUtils.encrypt(PreferenceStore.getString(applicationContext, "OPERATOR_MOB") + "|"
                                    + PreferenceStore.getString(applicationContext, "OPERATOR_ID") + "|" + Dialogs.getAndroidId(applicationContext),
                                    key.substring(0, 10));
                            // The second round encrypts the first round's output: plaintext
                            // "mob|id|androidId" is encrypted with key characters 0 to 9, and that
                            // result with characters 10 to 19.
                            String encryptedTwice = StringUtils.encrypt(encrypted, key.substring(10, 20));
                            try
                            {
                                // encoded goes to the callback: it stays "" if encryption threw,
                                // and becomes null if UTF-8 is unsupported.
                                encoded = URLEncoder.encode(encryptedTwice, "utf-8");
                            }
                            catch (UnsupportedEncodingException e)
                            {
                                e.printStackTrace();
                                encoded = null;
                            }
                            request.setPart1(PreferenceStore.getString(applicationContext, "OPERATOR_ID"));
                            request.setPart2(PreferenceStore.getString(applicationContext, "OPERATOR_MOB"));
                            request.setPart19(encrypted);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        // Reached even when the try block failed, so request may lack part1, part2
                        // and part19.
                        new CallJNI().call(AppLogger.ApiCodes.PACK_MIGRATION, request, new PinRegisterCallback(fragment, encoded));
                    } else
                    {
                        Dialogs.showErrorToast(fragment.activity, "Enter valid MPIN");
                    }
                } else
                {
                    Dialogs.showErrorToast(fragment.activity, "Enter valid MPIN");
                }
            }
        });
        target.back_btn = viewfinder.findRequiredViewAsType(obj, 0x7f090075, "field 'back_btn'", AppCompatImageView.class);
    }

    @Override
    public void unbind()
    {
        BiometricRegisterFragment biometricregisterfragment = target;
        // A second unbind throws instead of passing silently.
        if (biometricregisterfragment == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        } else
        {
            target.submit_btn = null;
            target.back_btn = null;
            // Dropping the listener also drops its captured reference to the fragment.
            submitView.setOnClickListener(null);
            submitView = null;
            target = null;
            return;
        }
    }

    public T target;
    public View submitView;
}
