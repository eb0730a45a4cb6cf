package app.util.ui.density;

import com.blankj.utilcode.util.SizeUtils;

/**
 * dp to pixel conversion with the system display metrics.
 */
public class DensityUtils {

    public static int dpToPx(float dp) {
        // Rounds to whole pixels; for example, 8 dp at density 2 gives 16.
        return SizeUtils.dp2px(dp);
    }
}
