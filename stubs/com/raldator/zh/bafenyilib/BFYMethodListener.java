// Stand-in for the maker's SDK callback interfaces.
package com.raldator.zh.bafenyilib;

public interface BFYMethodListener {
    interface ITenseCityCallback {
        void onShowResult(boolean isSuccess, boolean backgroundMode, String userCountry, String result);
    }
}
