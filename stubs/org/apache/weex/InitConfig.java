/*
 * Stand-in for Apache Weex's org.apache.weex.InitConfig (Weex is not served).
 * Holds what SuDianApp hands to WXSDKEngine.initialize: the image adapter.
 */
package org.apache.weex;

import org.apache.weex.adapter.IWXImgLoaderAdapter;

/**
 * Carries only the image adapter; Weex's InitConfig and its Builder also carry the HTTP, storage,
 * tracking and other adapters.
 */
public class InitConfig {
    private IWXImgLoaderAdapter imgAdapter;

    private InitConfig() {
    }

    public IWXImgLoaderAdapter getImgAdapter() {
        return imgAdapter;
    }

    public static class Builder {
        private IWXImgLoaderAdapter imgAdapter;

        public Builder() {
        }

        public Builder setImgAdapter(IWXImgLoaderAdapter imgAdapter) {
            this.imgAdapter = imgAdapter;
            return this;
        }

        public InitConfig build() {
            InitConfig config = new InitConfig();
            config.imgAdapter = imgAdapter;
            return config;
        }
    }
}
