// Stand-in for the dp/sp size helper the calendar views call under this short name;
// it hands on to the served com.blankj.utilcode.util.SizeUtils.
package h.b.a.a;

import com.blankj.utilcode.util.SizeUtils;

public class m_2 {

    /** dp to px. */
    public static int a(float dp) {
        return SizeUtils.dp2px(dp);
    }

    /** sp to px. */
    public static int b(float sp) {
        return SizeUtils.sp2px(sp);
    }
}
