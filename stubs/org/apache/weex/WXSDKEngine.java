/*
 * Stand-in for Apache Weex's org.apache.weex.WXSDKEngine (Weex is not served).
 * There is no JS engine here: initialize keeps the config and the register calls keep the
 * module and component classes by name; no page ever calls them.
 */
package org.apache.weex;

import android.app.Application;

import org.apache.weex.common.WXException;
import org.apache.weex.common.WXModule;
import org.apache.weex.ui.component.WXComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * Here initialize only stores the config and ignores app, and each register call only maps the
 * name to the class and returns true; Weex's engine also starts its JS framework and registers
 * with its bridge.
 */
public class WXSDKEngine {
    private static InitConfig config;
    private static final Map<String, Class<? extends WXModule>> modules = new HashMap<>();
    private static final Map<String, Class<? extends WXComponent>> components = new HashMap<>();

    public static void initialize(Application app, InitConfig initConfig) {
        config = initConfig;
    }

    static InitConfig getConfig() {
        return config;
    }

    public static boolean registerModule(String moduleName, Class<? extends WXModule> moduleClass) throws WXException {
        modules.put(moduleName, moduleClass);
        return true;
    }

    public static boolean registerComponent(String type, Class<? extends WXComponent> clazz) throws WXException {
        components.put(type, clazz);
        return true;
    }
}
