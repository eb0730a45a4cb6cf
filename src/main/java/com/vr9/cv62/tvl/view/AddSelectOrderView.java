/*
 * Row for choosing a shift order, whose type comes from the orderType layout attribute. The
 * constructor inflates the layout, binds the views and reads the attribute, which sets the type
 * label and fills a four-column grid of frequency items for that type. A click marks the row's
 * select icon and opens the order dialog for the same type, handing it an OrderSelectCallback
 * built on this view. The caller registers an OrderSelectListener through setSaveDateBack.
 */
package com.vr9.cv62.tvl.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.adapter.FrequencyAdapter;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.util.ui.density.DensityUtils;
import app.schedule.dialog.ScheduleDialogs;
import app.schedule.dialog.ShiftNames;
import app.schedule.core.common.dialog.SpaceItemDecoration;
import app.schedule.core.common.order.OrderSelectCallback;

public class AddSelectOrderView extends ConstraintLayout {
    public interface OrderSelectListener {
        /**
         * Receives the picked position in the cycle and the cycle's order type.
         */
        void onOrderSelected(int order, int orderType);
    }

    @BindView(R.id.lstv_type)
    public LetterSpacingTextView lstv_type;
    @BindView(R.id.rc_date)
    public RecyclerView rc_date;
    public FrequencyAdapter adapter = null;
    @BindView(R.id.csl_main)
    public ConstraintLayout csl_main;
    @BindView(R.id.iv_select)
    public ImageView iv_select;

    /**
     * Stays null until setSaveDateBack is called.
     */
    public OrderSelectListener callback = null;
    public Context context;
    public int orderType;

    public AddSelectOrderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_add_class_type, this);
        this.context = context;
        ButterKnife.bind(this);
        applyAttributes(context, attrs);
        csl_main.setOnClickListener(v -> {
            if (BaseActivity.isFastClick()) return;
            iv_select.setImageResource(R.mipmap.ic_order_select);
            // The context is cast to Activity, so the view must be inflated from an Activity
            // context.
            ScheduleDialogs.showOrderDialog((Activity) context, orderType, new OrderSelectCallback(this));

        });
    }

    public void setSaveDateBack(OrderSelectListener callback) {
        this.callback = callback;
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddSelectOrderView);
        // The order type attribute defaults to 0 and also indexes shiftPairNames, so it must stay
        // within that array.
        orderType = typedArray.getInt(R.styleable.AddSelectOrderView_orderType, 0);
        lstv_type.setText(ShiftNames.shiftPairNames[orderType]);
        setupDateList();
        typedArray.recycle();
    }

    public final void setupDateList() {
        // With no bound list view, no adapter is created and adapter stays null.
        if (rc_date == null) {
            return;
        }
        // A GridLayoutManager is a LinearLayoutManager, so it can be held by that type; it lays
        // out four columns per row, filled vertically.
        LinearLayoutManager layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_date.setLayoutManager(layoutManager);
        // The adapter is built with the same orderType that picked the label, so the grid and the
        // label match.
        adapter = new FrequencyAdapter(context, orderType);
        // Item spacing of 10dp is converted to pixels for the current screen density.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(DensityUtils.dpToPx(10f));
        rc_date.addItemDecoration(spaceItemDecoration);
        rc_date.setAdapter(adapter);
    }
}
