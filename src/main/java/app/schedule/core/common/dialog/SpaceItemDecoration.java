package app.schedule.core.common.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space pixels between grid cells, half on each side of every cell.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Neighbouring cells each add half, so the gap between two cells is space and the outer
        // edge gets only half. An odd space loses a pixel: 5 gives 2 per side, a 4 px gap.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
