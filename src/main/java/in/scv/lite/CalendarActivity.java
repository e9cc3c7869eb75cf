/*
 * Lets the user choose a date range and hands it back to the caller as "startDate" and "endDate"
 * extras in dd-MMM-yyyy form. onCreate sets the calendar span to run from six months back to one
 * day ahead in RANGE mode, preselects today and makes today both defaults. The result is set only
 * by updateResult, which onBackPressed calls before leaving, so leaving with Back gives RESULT_OK
 * with the range.
 */
package in.scv.lite;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.savvi.rangedatepicker.CalendarPickerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarActivity extends AppCompatActivity {
    @BindView(R.id.calendar_view)
    public CalendarPickerView calendarView;

    public String startDate, endDate;
    public DateFormat dateFormat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_activity);
        ButterKnife.bind(this);

        SimpleDateFormat csDate = new SimpleDateFormat("dd-MMM-yyyy");
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);

        Calendar startCalendar = Calendar.getInstance();
        // The selectable span runs from six months before now to one day after now.
        startCalendar.add(Calendar.MONTH, -6);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.DAY_OF_MONTH, +1);

        CalendarPickerView.FluentInitializer dirctD = calendarView.init(startCalendar.getTime(), endCalendar.getTime());
        dirctD.inMode(CalendarPickerView.SelectionMode.RANGE);
        dirctD.withSelectedDate(new Date());

        // These defaults are returned when nothing is selected.
        startDate = dateFormat.format(new Date());
        endDate = dateFormat.format(new Date());
    }

    /**
     * Back is the way out of the screen: the picked range goes back with it.
     */
    @Override
    public void onBackPressed() {
        updateResult();
        // updateResult must run before super.onBackPressed finishes the activity, so the result is
        // in place when the caller receives it.
        super.onBackPressed();
    }

    /**
     * Returns the picked range (first and last selected day) as startDate and endDate.
     */
    public void updateResult() {
        List<Date> dates = calendarView.getSelectedDates();
        // An empty selection keeps the previous values, which start as today.
        if (!dates.isEmpty()) {
            startDate = dateFormat.format(dates.get(0));
            // A single selected day is both the first and last element, so start and end are
            // equal.
            endDate = dateFormat.format(dates.get(dates.size() - 1));
        }
        Intent data = new Intent();
        data.putExtra("startDate", startDate);
        data.putExtra("endDate", endDate);
        setResult(RESULT_OK, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
