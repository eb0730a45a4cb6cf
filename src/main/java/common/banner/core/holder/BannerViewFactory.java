package common.banner.core.holder;

import android.content.Context;
import android.view.View;

/** Builds the page at position of a banner from its data entry. */
public interface BannerViewFactory {

    /**
     * data is the untyped entry at position; the factory casts it itself.
     */
    View createView(Context context, int position, Object data);
}
