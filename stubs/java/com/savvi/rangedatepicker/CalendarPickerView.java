// Stand-in for rangedatepicker (com.savvi.datepicker:rangepicker, not served by Maven Central):
// CalendarPickerView lists the days from the min date up to (not including) the max date, one
// row a day, and selects one day, several, or a range by taps on the rows.
package com.savvi.rangedatepicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarPickerView extends ListView {

    public enum SelectionMode {
        SINGLE, MULTIPLE, RANGE
    }

    /** Every selectable day, at midnight. */
    private final List<Date> days = new ArrayList<>();
    /** Tapped days; in RANGE mode the first and last day of the range. */
    private final List<Date> picked = new ArrayList<>();
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private final DayAdapter adapter = new DayAdapter();

    public CalendarPickerView(Context context) {
        this(context, null);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(days.get(position));
            }
        });
    }

    /** Shows the days from minDate to the day before maxDate, in SINGLE mode with none selected. */
    public FluentInitializer init(Date minDate, Date maxDate) {
        if (minDate == null || maxDate == null || !minDate.before(maxDate)) {
            throw new IllegalArgumentException("minDate must be before maxDate: " + minDate + ", " + maxDate);
        }
        days.clear();
        picked.clear();
        selectionMode = SelectionMode.SINGLE;
        Calendar day = midnight(minDate);
        while (day.getTime().before(maxDate)) {
            days.add(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        adapter.notifyDataSetChanged();
        return new FluentInitializer();
    }

    /** The selected days in order; in RANGE mode every day of the range. */
    public List<Date> getSelectedDates() {
        List<Date> selected = new ArrayList<>();
        for (Date day : days) {
            if (isSelected(day)) {
                selected.add(day);
            }
        }
        return selected;
    }

    public class FluentInitializer {

        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            picked.clear();
            adapter.notifyDataSetChanged();
            return this;
        }

        /** Selects the day of date as if tapped, and scrolls to it. */
        public FluentInitializer withSelectedDate(Date date) {
            int position = days.indexOf(midnight(date).getTime());
            if (position < 0) {
                throw new IllegalArgumentException("Selected date must be between minDate and maxDate: " + date);
            }
            pick(days.get(position));
            setSelection(position);
            return this;
        }
    }

    private void pick(Date day) {
        if (selectionMode == SelectionMode.SINGLE) {
            picked.clear();
            picked.add(day);
        } else if (selectionMode == SelectionMode.MULTIPLE) {
            if (!picked.remove(day)) {
                picked.add(day);
            }
        } else {
            // A tap after a whole range, or before the start, starts a new range.
            if (picked.size() != 1 || day.before(picked.get(0))) {
                picked.clear();
            }
            picked.add(day);
        }
        adapter.notifyDataSetChanged();
    }

    private boolean isSelected(Date day) {
        if (selectionMode == SelectionMode.RANGE && picked.size() == 2) {
            return !day.before(picked.get(0)) && !day.after(picked.get(1));
        }
        return picked.contains(day);
    }

    private static Calendar midnight(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private class DayAdapter extends BaseAdapter {

        private final DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault());

        @Override
        public int getCount() {
            return days.size();
        }

        @Override
        public Date getItem(int position) {
            return days.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setText(format.format(days.get(position)));
            boolean selected = isSelected(days.get(position));
            row.setBackgroundColor(selected ? Color.rgb(0x3F, 0x51, 0xB5) : Color.TRANSPARENT);
            row.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
            return row;
        }
    }
}
