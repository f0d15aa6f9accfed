/*
 * Callback with only a success path, which receives a url String.
 */
package com.ellanor.sudian.myinterface;

public interface VideoUploadI {
    void onSuccess(String url);
}
