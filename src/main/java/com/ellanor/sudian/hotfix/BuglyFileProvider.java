/*
 * Deprecated subclass of the support-library FileProvider that adds no behaviour of its own.
 */
package com.ellanor.sudian.hotfix;

import android.support.v4.content.FileProvider;

@Deprecated
public class BuglyFileProvider extends FileProvider {

    public BuglyFileProvider() { }
}
