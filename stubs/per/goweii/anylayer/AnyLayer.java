// Stand-in for the AnyLayer dialog library: a layer laid over the activity's window holding an
// inflated content view, with a background colour, gravity, click bindings, back key and outside
// touch handling and optional in/out animations.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class AnyLayer {

    public interface IDataBinder {
        void bind(AnyLayer layer);
    }

    public interface OnLayerClickListener {
        void onClick(AnyLayer layer, View v);
    }

    public Activity activity;
    public int contentViewId;
    public boolean cancelableOnTouchOutside = false;
    public boolean cancelableOnClickKeyBack = true;
    public int backgroundColor = 0;
    public int gravity = Gravity.CENTER;
    public LayerManager.IAnim contentAnim;
    public List<IDataBinder> dataBinders = new ArrayList<>();
    public List<OnLayerClickListener> clickListeners = new ArrayList<>();
    public List<int[]> clickIds = new ArrayList<>();
    public FrameLayout container;
    public View contentView;

    public AnyLayer(Activity activity) {
        this.activity = activity;
    }

    public static AnyLayer with(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return new AnyLayer((Activity) context);
    }

    public AnyLayer contentView(int layoutId) {
        contentViewId = layoutId;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public AnyLayer backgroundColorInt(int color) {
        backgroundColor = color;
        return this;
    }

    public AnyLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public AnyLayer contentAnim(LayerManager.IAnim anim) {
        contentAnim = anim;
        return this;
    }

    public AnyLayer bindData(IDataBinder binder) {
        dataBinders.add(binder);
        return this;
    }

    public AnyLayer onClick(int viewId, OnLayerClickListener listener) {
        return onClick(listener, viewId);
    }

    public AnyLayer onClick(OnLayerClickListener listener, int... viewIds) {
        clickListeners.add(listener);
        clickIds.add(viewIds);
        return this;
    }

    public AnyLayer onClickToDismiss(int... viewIds) {
        return onClick((layer, v) -> layer.dismiss(), viewIds);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        return contentView == null ? null : (V) contentView.findViewById(viewId);
    }

    public void show() {
        if (container != null) {
            return;
        }
        container = new FrameLayout(activity);
        container.setBackgroundColor(backgroundColor);
        contentView = LayoutInflater.from(activity).inflate(contentViewId, container, false);
        // Taps on the content stay in it; only taps on the background count as outside.
        contentView.setClickable(true);
        ((FrameLayout.LayoutParams) contentView.getLayoutParams()).gravity = gravity;
        container.addView(contentView);
        container.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) {
                dismiss();
            }
        });
        container.setFocusableInTouchMode(true);
        container.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (cancelableOnClickKeyBack && event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        });
        for (IDataBinder binder : dataBinders) {
            binder.bind(this);
        }
        for (int i = 0; i < clickListeners.size(); i++) {
            OnLayerClickListener listener = clickListeners.get(i);
            for (int id : clickIds.get(i)) {
                View view = getView(id);
                if (view != null) {
                    view.setOnClickListener(v -> listener.onClick(this, v));
                }
            }
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.requestFocus();
        Animator in = contentAnim == null ? null : contentAnim.inAnim(contentView);
        if (in != null) {
            in.start();
        }
    }

    public void dismiss() {
        FrameLayout shown = container;
        if (shown == null) {
            return;
        }
        container = null;
        Animator out = contentAnim == null ? null : contentAnim.outAnim(contentView);
        if (out == null) {
            ((ViewGroup) shown.getParent()).removeView(shown);
            return;
        }
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ((ViewGroup) shown.getParent()).removeView(shown);
            }
        });
        out.start();
    }
}
