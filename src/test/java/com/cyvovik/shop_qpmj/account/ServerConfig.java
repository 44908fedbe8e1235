package com.cyvovik.shop_qpmj.account;

import com.cyvovik.shop_qpmj.AppTestBase;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

/**
 * Sets a value of the running server stand-in's "config" (seed.json), as an operator would publish
 * a new version; the server rule keeps its server private, so this reaches it by reflection.
 */
final class ServerConfig {

    static void set(String key, Object value) {
        JsonObject config = (JsonObject) get(get(get(AppTestBase.server, "server"), "db"), "config");
        if (value instanceof Number) {
            config.addProperty(key, (Number) value);
        } else {
            config.addProperty(key, String.valueOf(value));
        }
    }

    private static Object get(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private ServerConfig() {
    }
}
