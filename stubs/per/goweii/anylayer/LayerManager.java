// Stand-in for the AnyLayer dialog library's LayerManager: only the animation hook its callers implement.
package per.goweii.anylayer;

import android.animation.Animator;
import android.view.View;

public class LayerManager {

    /**
     * Builds the animators run when a layer's content appears and goes away; null means none.
     */
    public interface IAnim {
        Animator inAnim(View contentView);

        Animator outAnim(View contentView);
    }
}
