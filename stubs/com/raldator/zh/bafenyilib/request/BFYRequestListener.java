// Stand-in for the maker's SDK request callbacks.
package com.raldator.zh.bafenyilib.request;

public interface BFYRequestListener {
    interface TimeStampResult {
        void onResult(boolean isSuccess, String result);
    }

    interface GetParamsResult {
        void onResult(boolean success);
    }
}
