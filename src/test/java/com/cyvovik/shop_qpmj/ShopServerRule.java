package com.cyvovik.shop_qpmj;

import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;

import shopserver.ShopServer;

/**
 * Starts the shop server stand-in on a free localhost port for a test, points the app at it
 * (System property shop.api.host, read by MainApplication) and stops it afterwards.
 */
public class ShopServerRule extends ExternalResource {
    private ShopServer server;

    @Override
    protected void before() {
        server = ShopServer.start(0);
        System.setProperty("shop.api.host", "http://localhost:" + server.getPort() + "/");
    }

    /** The running stand-in's settings (seed.json "config"), as an operator would publish them. */
    public JsonObject config() {
        return server.config();
    }

    @Override
    protected void after() {
        System.clearProperty("shop.api.host");
        server.stop();
    }
}
