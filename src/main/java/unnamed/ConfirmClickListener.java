/*
 * Dialog button handler that fetches the listener registered on its ActionDialog and calls
 * onDialogClick, doing nothing when no listener is set.
 */
package unnamed;

import android.content.DialogInterface;

public final class ConfirmClickListener
    implements DialogInterface.OnClickListener
{

	public final ActionDialog owner;

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		DialogListener container = ActionDialog.getListener(owner);
		if(container != null)
			container.onDialogClick();
	}

	public ConfirmClickListener(ActionDialog owner)
	{
		this.owner = owner;
	}
}
