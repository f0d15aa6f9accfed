/*
 * Stand-in for Qiyu customer service's com.qiyukf.unicorn.api.ConsultSource (Qiyu is not served).
 * Where a chat is opened from, with the product shown in it.
 */
package com.qiyukf.unicorn.api;

import com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleOptions;

public class ConsultSource {
    private final String uri;
    private final String title;
    private final String custom;
    public ProductDetail productDetail;
    public SessionLifeCycleOptions sessionLifeCycleOptions;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
