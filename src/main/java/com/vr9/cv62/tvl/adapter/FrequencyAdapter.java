/*
 * Displays in a RecyclerView the shift names ShiftNames returns for the current frequencyType.
 * Each row's background colour depends on which shift word its name contains. Changing the type
 * reloads the whole list, because both the row count and the names depend on it.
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

import app.schedule.dialog.ShiftNames;

public class FrequencyAdapter extends RecyclerView.Adapter<FrequencyAdapter.ViewHolder> {

    public Context context;
    public int frequencyType = 0;

    public FrequencyAdapter(Context context, int frequencyType) {
        this.context = context;
        this.frequencyType = frequencyType;
    }

    public void setFrequencyType(int frequencyType) {
        this.frequencyType = frequencyType;
        // A full refresh is needed because getItemCount and each row's text are both recomputed
        // from the new type.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Recomputed on every call from the current type, so the count always matches
        // onBindViewHolder's lookup.
        return ShiftNames.getShiftNames(frequencyType).length;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_class, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String shiftName = ShiftNames.getShiftNames(frequencyType)[position];
        holder.tv_class_name.setText(shiftName);
        holder.csl_bg.setBackground(ContextCompat.getDrawable(context, pickBackground(shiftName)));
    }

    /**
     * The first matching word wins, in the order 白班, 中班, 夜班: a name containing both 白班 and 夜班 gets
     * blue. A name with none of them gets grey.
     */
    public final int pickBackground(String shiftName) {
        if (shiftName.contains("白班")) {
            return R.drawable.bg_blue_2;
        }
        if (shiftName.contains("中班")) {
            return R.drawable.bg_yellow_2;
        }
        if (shiftName.contains("夜班")) {
            return R.drawable.bg_purple_2;
        }
        return R.drawable.bg_grey_2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_class_name)
        public TextView tv_class_name;
        @BindView(R.id.csl_bg)
        public ConstraintLayout csl_bg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated ViewHolder binding.
            ButterKnife.bind(this, itemView);
        }
    }
}
