package com.vr9.cv62.tvl.bean;

/**
 * The local notification's content, parsed from the "notifyLocalJson" setting, e.g.
 * {"title":"...","text":"...","url":"..."}. Null until parsed.
 */
public class NotifyContentDataBean {
    /**
     * Null until something assigns it; callers of getInstance must check.
     */
    public static NotifyContentDataBean instance;

    public String title;
    public String text;
    public String url;

    public static NotifyContentDataBean getInstance() {
        return instance;
    }
}
