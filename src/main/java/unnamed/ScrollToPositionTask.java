/*
 * Deferred scroll for a calendar picker: when it runs, it animates to the position if smoothScroll
 * is set, and otherwise jumps there with setSelection.
 */
package unnamed;

import com.savvi.rangedatepicker.CalendarPickerView;

public class ScrollToPositionTask implements Runnable
{

	public final CalendarPickerView view;

	public final int position;

	public final boolean smoothScroll;

	public ScrollToPositionTask(CalendarPickerView view, int position, boolean smoothScroll)
	{
		this.view = view;
		this.position = position;
		this.smoothScroll = smoothScroll;
	}

	@Override
	public void run()
	{
		if(smoothScroll)
			view.smoothScrollToPosition(position);
		else
			view.setSelection(position);
	}
}
