/*
 * Lists the shift names of a frequency type as a single-choice list, with csl_bg acting as the
 * selection marker. It is visible only on the item at selectedPosition. A tap moves the selection,
 * refreshes just the old and new rows through payload updates, and reports the new position to the
 * listener. Each name's label is tinted by the shift word it contains, and the plain full bind
 * sets the text, colour, marker and click handler.
 */
package com.vr9.cv62.tvl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.schedule.dialog.ShiftNames;

import java.util.List;

public class FrequencyTodayAdapter extends RecyclerView.Adapter<FrequencyTodayAdapter.ViewHolder> {
    public Context context;
    public OnPositionSelectedListener listener;
    /**
     * Starts at 0, so the first shift is selected before any tap.
     */
    public int selectedPosition;
    public int frequencyType = 0;

    public FrequencyTodayAdapter(Context context, int frequencyType, OnPositionSelectedListener listener) {
        this.context = context;
        this.frequencyType = frequencyType;
        this.listener = listener;
        selectedPosition = 0;
    }

    /**
     * Any non-empty payload only toggles the marker and skips resetting the text, background and
     * click listener. The payload values 1 and 2 are never read.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (selectedPosition == position) {
                holder.csl_bg.setVisibility(View.VISIBLE);
            } else {
                holder.csl_bg.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return ShiftNames.getShiftNames(frequencyType).length;
    }

    @NonNull
    @Override
    public FrequencyTodayAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FrequencyTodayAdapter.ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_today_class, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FrequencyTodayAdapter.ViewHolder holder, final int position) {
        String shiftName = ShiftNames.getShiftNames(frequencyType)[position];
        if (selectedPosition == position) {
            holder.csl_bg.setVisibility(View.VISIBLE);
        } else {
            holder.csl_bg.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(view -> {
            // Rapid repeated taps are dropped.
            if (BaseActivity.isFastClick()) {
                return;
            }
            int oldPosition = selectedPosition;
            // The holder's current adapter position is read at tap time, not the position captured
            // when the row was bound.
            selectedPosition = holder.getAdapterPosition();
            // With 0 selected, a tap on row 3 hides row 0's marker and shows row 3's. Tapping the
            // selected row notifies it twice and it stays marked.
            notifyItemChanged(oldPosition, 1);
            notifyItemChanged(selectedPosition, 2);
            if (listener != null) {
                listener.onPositionSelected(selectedPosition);
            }
        });
        holder.tv_class_name.setText(shiftName);
        // The tint goes on the label here, because csl_bg is the selection marker.
        holder.tv_class_name.setBackground(ContextCompat.getDrawable(context, pickBackground(shiftName)));
    }

    /**
     * Same matching order as FrequencyAdapter, but with the "_3" drawables; unmatched names are
     * grey.
     */
    public final int pickBackground(String shiftName) {
        if (shiftName.contains("白班")) {
            return R.drawable.bg_blue_3;
        }
        if (shiftName.contains("中班")) {
            return R.drawable.bg_yellow_3;
        }
        if (shiftName.contains("夜班")) {
            return R.drawable.bg_purple_3;
        }
        return R.drawable.bg_grey_3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_class_name)
        public TextView tv_class_name;
        @BindView(R.id.csl_bg)
        public ConstraintLayout csl_bg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the newly selected adapter position after each accepted tap.
     */
    public interface OnPositionSelectedListener {
        void onPositionSelected(int position);
    }
}
