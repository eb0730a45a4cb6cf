package app.schedule.core.common.dialog.day;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import com.vr9.cv62.tvl.R;

/**
 * One row of DayPickerView: a "yyyy.MM.dd" date, on the clicked background when it is the clicked
 * day, in bold when it is today and today is marked.
 */
public class DayView extends TextView {

    public DayView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Padding is in raw pixels, not dp, so the row height changes with screen density.
        setPadding(0, 24, 0, 24);
    }

    public void setDay(String date, boolean clicked, boolean today) {
        setText(date);
        // The unclicked colour is set too, so a recycled row that showed the clicked day gets
        // reset.
        setBackgroundResource(clicked ? R.color.color_7C72C1_100 : R.color.color_ffffff_0);
        // A null typeface with a style keeps the default family and applies only the style.
        setTypeface(null, today ? Typeface.BOLD : Typeface.NORMAL);
    }
}
