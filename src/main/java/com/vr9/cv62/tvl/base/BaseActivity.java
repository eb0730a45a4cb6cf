/*
 * Screens subclass it for shared setup and helpers. createEventBus registers the activity with
 * EventBus and keeps one listener, onMessageEvent hands each EventMessage to that listener on the
 * main thread, and onDestroy unregisters. Static helpers give a press-shrink effect and a 500 ms
 * click guard that all screens share through one static timestamp.
 */
package com.vr9.cv62.tvl.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.schedule.dialog.event.EventMessage;
import app.scheduling.AccountManager;
import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets getLayout() as content, binds views with ButterKnife, then calls
 * initView; initAnylayerShow runs once the window is shown.
 */
public abstract class BaseActivity extends BFYBaseActivity {
    /**
     * Static, so it is shared by every caller of isFastClick across all screens: a tap on one
     * screen within 500 ms of a tap on another also counts as fast.
     */
    public static long lastClickTime;
    public AccountManager realm = AccountManager.getInstance();
    /**
     * Only one listener is kept, and a second createEventBus call replaces the first. While it is
     * null, onMessageEvent drops messages.
     */
    public OnEventBusListener eventBusListener;

    public abstract int getLayout();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);
        initView(savedInstanceState);
        // Posting to the decor view defers initAnylayerShow to a later main-thread turn, after
        // onCreate has returned.
        getWindow().getDecorView().post(this::initAnylayerShow);
    }

    public void initAnylayerShow() {
    }

    public void createEventBus(OnEventBusListener listener) {
        eventBusListener = listener;
        // The isRegistered check lets createEventBus be called more than once, since EventBus
        // throws on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void postEventBus(int type, Object data) {
        EventBus.getDefault().post(new EventMessage(type, data));
    }

    /**
     * MAIN delivers on the UI thread even when the post came from a worker thread, so listeners
     * may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        if (eventBusListener != null) {
            eventBusListener.onMessageEvent(message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because activities that never called createEventBus are not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Gives view the status bar's height.
     */
    public void setStatusHeight(View view) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Falls back to height 0 when the platform has no such dimension resource.
        params.height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        view.setLayoutParams(params);
    }

    /**
     * Shrinks view a little while it is pressed; clicks still reach it.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void addScaleTouch(View view) {
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                v.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
            }
            // Returning false leaves the event unconsumed, so the view's own click handling still
            // runs.
            return false;
        });
    }

    /**
     * True when called again within 500 ms of the previous call.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Example: calls at 1000 ms and 1400 ms make the second one fast. The timestamp is updated
        // on every call, so taps every 400 ms stay fast indefinitely.
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    public interface OnEventBusListener {
        void onMessageEvent(EventMessage message);
    }
}
