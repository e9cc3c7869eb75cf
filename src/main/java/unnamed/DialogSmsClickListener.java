/*
 * Click handler that opens a WhatsApp send link addressed to the customer, prefilled with a
 * message template read from preferences.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import in.scv.lite.QuickPaymentFragment;
import in.scv.lite.models.Customer;

public class DialogSmsClickListener implements View.OnClickListener
{
    public final QuickPaymentFragment fragment;
    public final Customer customer;

    public DialogSmsClickListener(QuickPaymentFragment fragment, Customer customer)
    {
        this.fragment = fragment;
        this.customer = customer;
    }

    public void onClick(View v)
    {
        try {
            ErrorLogger.logEvent(fragment.eventName, "QP_USER_INFO", "WHATSAPP");
            // customerDescription is used as the local number and gets the "+91" prefix.
            String mob = "+91" + customer.customerDescription;
            // The template follows the app language.
            String msg = PreferenceStore.getString(fragment.activity,
                    StringUtils.getLanguage(fragment.activity).equals("ta") ? "TAM_SMS_CONTENT" : "ENG_SMS_CONTENT");
            // The link goes out as a VIEW intent through the fragment's activity. Any exception
            // while building or starting it, such as no app able to handle the link, is silently
            // ignored.
            fragment.activity.startActivity(
                    new Intent("android.intent.action.VIEW", Uri.parse(
                            String.format("https://api.whatsapp.com/send?phone=%s&text=%s", mob, msg)
                    ))
            );
        } catch (Exception ignored) {
        }
    }
}
