/*
 * Two-step picker that shows a date page and then a time page inside a CustomDialog's ViewFlipper
 * (index 0 is the date page, index 1 the time page). showPicker builds the dialog and seeds both
 * pickers from initialTime or the current time. It then wires NextButtonListener and
 * BackButtonListener, which use this object's package fields to flip pages, relabel buttons and
 * read selectedTime. Every picker change rebuilds selectedTime as "yyyy-MM-dd HH:mm" from both
 * pickers. Before API 21 that text is also shown as the title.
 */
package im.velnetro.colorful.widget.dialog;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ViewFlipper;

import im.velnetro.colorful.company.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTimePicker implements DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {
    Activity activity;
    CustomDialog dialog;
    DatePicker datePicker;
    TimePicker timePicker;
    ViewFlipper flipper;
    private String initialTime;
    String selectedTime;
    private final long minInterval = 60000L;

    public DateTimePicker(Activity activity, String initialTime) {
        this.activity = activity;
        this.initialTime = initialTime;
    }


    /**
     * Returns the text before ("front") or after (any other position) the first ("index") or last
     * (any other direction) match of splitStr, or "" when there is no match. Only one character is
     * skipped after the match, so splitStr is expected to be one character long. Example:
     * ("a-b-c", "-", "index", "front") gives "a", and ("a-b-c", "-", "last", "back") gives "c".
     */
    public static String substringAt( String orignalStr,  String splitStr, String direction, String position) {
        int indexNum = -1;

        if (direction.equalsIgnoreCase("index")) {
            indexNum = orignalStr.indexOf(splitStr);
        } else {
            indexNum = orignalStr.lastIndexOf(splitStr);
        }

        return position.equalsIgnoreCase("front") ? (indexNum == -1 ? "" : orignalStr.substring(0, indexNum)) : (indexNum == -1 ? "" : orignalStr.substring(indexNum + 1, orignalStr.length()));
    }

    /**
     * 根据给定的字符串的日期"yyyy-MM-dd HH:mm"及时间的String转化为Calendar类型.
     */
    private Calendar parseDateTime( String orignalStr) {
        // Seconds and milliseconds are not set below, so they keep the current time's values.
        Calendar calendar = Calendar.getInstance();
        String dateStr = substringAt(orignalStr, " ", "index", "front");
        String timeStr = substringAt(orignalStr, " ", "index", "back");
        String yearStr = substringAt(dateStr, "-", "index", "front");
        String dayStr = substringAt(dateStr, "-", "index", "back");
        String monthStr = substringAt(dayStr, "-", "index", "front");
        String dayTmp = substringAt(dayStr, "-", "index", "back");
        String hourStr = substringAt(timeStr, ":", "index", "front");
        String minuStr = substringAt(timeStr, ":", "index", "back");
        // Calendar counts months from zero, hence the minus one. A missing or non-numeric part
        // makes Integer.valueOf throw NumberFormatException.
        calendar.set(Integer.valueOf(yearStr.trim()), Integer.valueOf(monthStr.trim()) - 1, Integer.valueOf(dayTmp.trim()), Integer.valueOf(hourStr.trim()), Integer.valueOf(minuStr.trim()));
        return calendar;
    }

    public CustomDialog showPicker( final TextView valueView) {
        this.dialog = new CustomDialog(this.activity, 0.8F);
        View contentView = this.dialog.inflateCustomView(R.layout.common_datetime);
        this.datePicker = (DatePicker) contentView.findViewById(R.id.datepicker);
        this.timePicker = (TimePicker) contentView.findViewById(R.id.timepicker);
        this.flipper = (ViewFlipper) contentView.findViewById(R.id.fliper);
        this.timePicker.setIs24HourView(true);
        this.timePicker.setOnTimeChangedListener(this);
        this.datePicker.setDescendantFocusability(393216);
        this.timePicker.setDescendantFocusability(393216);
        this.initPickers(this.datePicker, this.timePicker);
        if (Build.VERSION.SDK_INT < 21) {
            this.dialog.setTitleText(this.initialTime);
        }

        this.dialog.setPositiveListener( new BackButtonListener(this));
        this.dialog.setNegativeButton(this.activity.getString(R.string.next_step),  new NextButtonListener(this, valueView));
        this.dialog.show();
        // Seeds selectedTime from the initial picker values, so it holds a value even if the user
        // confirms without touching either picker.
        this.onDateChanged((DatePicker)null, 0, 0, 0);
        return this.dialog;
    }

    public void initPickers( DatePicker datePicker, TimePicker timePicker) {
        Calendar calendar = Calendar.getInstance();
        if (this.initialTime != null && !"".equals(this.initialTime)) {
            calendar = this.parseDateTime(this.initialTime);
        } else {
            // With no initial text, the current time is used and a string built from it is stored
            // as initialTime.
            this.initialTime = calendar.get(1) + "-" + calendar.get(2) + "-" + calendar.get(5) + calendar.get(11) + ":" + calendar.get(12);
        }

        datePicker.init(calendar.get(1), calendar.get(2), calendar.get(5), this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.dialog.setTitleText("请选择日期");
            // Dates before the starting moment cannot be picked.
            datePicker.setMinDate(calendar.getTimeInMillis());
        }

        timePicker.setCurrentHour(calendar.get(11));
        timePicker.setCurrentMinute(calendar.get(12));
    }

    @Override
    public void onDateChanged( DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // The arguments are ignored and both pickers are read directly, which is why callers can
        // pass null and zeros.
        calendar.set(this.datePicker.getYear(), this.datePicker.getMonth(), this.datePicker.getDayOfMonth(), this.timePicker.getCurrentHour().intValue(), this.timePicker.getCurrentMinute().intValue());
        this.selectedTime = (new SimpleDateFormat("yyyy-MM-dd HH:mm")).format(calendar.getTime());
        if (Build.VERSION.SDK_INT < 21) {
            this.dialog.setTitleText(this.selectedTime);
        }

    }

    @Override
    public void onTimeChanged( TimePicker view, int hourOfDay, int minute) {
        this.onDateChanged((DatePicker)null, 0, 0, 0);
    }
}
