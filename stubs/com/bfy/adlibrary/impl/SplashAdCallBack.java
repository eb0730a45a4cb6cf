// Stand-in for the ad library's splash-ad callback.
package com.bfy.adlibrary.impl;

public interface SplashAdCallBack {
    void OnShow(boolean isTimeOut);

    void OnClick();

    void OnError(boolean isTimeOut, String message, int code);

    void skipNextPager();
}
