// Stand-in for the maker's SDK base activity: a FragmentActivity that hands permission results to
// permissionsLinsten and has a swipe-back switch (no swipe-back gesture is drawn here).
package com.raldator.zh.bafenyilib.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

public class BFYBaseActivity extends FragmentActivity {
    public PermissionsListener permissionsLinsten;
    public SwipeBackLayout swipeBackLayout = new SwipeBackLayout();

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionsLinsten != null) {
            permissionsLinsten.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public interface PermissionsListener {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public static class SwipeBackLayout {
        public boolean enableGesture = true;

        public void setEnableGesture(boolean enable) {
            enableGesture = enable;
        }
    }
}
