/*
 * Backs a RecyclerView of date rows. Each bind renders one date through DayView.setDay, deriving
 * its highlight and bold flags from two pieces of adapter state. The two setters change that state
 * and redraw every row.
 */
package app.schedule.core.common.dialog.day;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Lists "yyyy.MM.dd" dates as DayView rows; the clicked day takes the clicked background and,
 * when marked, today is bold.
 */
public class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is held by reference, so a caller that changes it must notify the adapter itself.
     */
    public List<String> dates;
    public String clickBackground = "";
    public boolean today;

    public DayAdapter(List<String> dates) {
        this.dates = dates;
    }

    /**
     * The match against each row is exact string equality, so the date must use the same
     * "yyyy.MM.dd" form. The whole list is redrawn because the previously highlighted position is
     * not tracked.
     */
    public void setClickBackground(String date) {
        clickBackground = date;
        notifyDataSetChanged();
    }

    public void setToday(boolean today) {
        this.today = today;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DayView view = new DayView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Today's string is formatted again on every bind with the default time zone. A row is
        // bold only when today is set and its text equals that string.
        String date = dates.get(position);
        ((DayView) holder.itemView).setDay(date, date.equals(clickBackground),
                today && date.equals(new SimpleDateFormat("yyyy.MM.dd").format(new Date())));
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }
}
