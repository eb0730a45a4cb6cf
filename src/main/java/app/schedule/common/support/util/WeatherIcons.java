/*
 * Maps a weather condition code string to a mipmap resource id. Codes 0, 1, 3 and 13 have a
 * separate night icon chosen by isNight, and all other codes ignore it.
 */
package app.schedule.common.support.util;

import com.vr9.cv62.tvl.R;

/**
 * The weather icon of a condition code ("0" clear ... "31"), the same code table as the weather
 * screen's small icons; clear, cloudy, showers and snow showers have a night icon.
 */
public class WeatherIcons {

    /**
     * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, so those
     * inputs get the same ic_2_mai icon as an unknown code. For example, "3" gives
     * ic_2_zhenyu_wanshang when isNight is true and ic_2_zhenyu_bai when it is false, while "4"
     * gives ic_2_leizhenyu either way.
     */
    public static int getIconResource(String img, boolean isNight) {
        int code;
        try {
            code = Integer.parseInt(img);
        } catch (NumberFormatException e) {
            return R.mipmap.ic_2_mai;
        }
        // Several codes fall through to a shared icon: 6 and 19, 7 and 21, 8 and 22, 9 to 12 with
        // 23 to 25, 14 and 26, 15 and 27, 16, 17 and 28, 20 and 31, 29 and 30.
        switch (code) {
            case 0:
                return isNight ? R.mipmap.ic_2_qing_wanshang : R.mipmap.ic_2_qing_bai;
            case 1:
                return isNight ? R.mipmap.ic_2_duoyun_wanshang : R.mipmap.ic_2_duoyun_bai;
            case 2:
                return R.mipmap.ic_2_yin_bai;
            case 3:
                return isNight ? R.mipmap.ic_2_zhenyu_wanshang : R.mipmap.ic_2_zhenyu_bai;
            case 4:
                return R.mipmap.ic_2_leizhenyu;
            case 5:
                return R.mipmap.ic_2_bingbao;
            case 6:
            case 19:
                return R.mipmap.ic_2_yujiaxue;
            case 7:
            case 21:
                return R.mipmap.ic_2_xiaoyu;
            case 8:
            case 22:
                return R.mipmap.ic_2_zhongyu;
            case 9:
            case 10:
            case 11:
            case 12:
            case 23:
            case 24:
            case 25:
                return R.mipmap.ic_2_dayu;
            case 13:
                return isNight ? R.mipmap.ic_2_zhenxue_wanshang : R.mipmap.ic_2_zhenxue_bai;
            case 14:
            case 26:
                return R.mipmap.ic_2_xiaoxue;
            case 15:
            case 27:
                return R.mipmap.ic_2_zhongxue;
            case 16:
            case 17:
            case 28:
                return R.mipmap.ic_2_daxue;
            case 18:
                return R.mipmap.ic_2_wu;
            case 20:
            case 31:
                return R.mipmap.ic_2_longjuanfeng;
            case 29:
            case 30:
                return R.mipmap.ic_2_huichen;
            // Negative codes and codes above 31 land here. For example, "32" and "-1" give the
            // same icon as an unparsable string.
            default:
                return R.mipmap.ic_2_mai;
        }
    }
}
