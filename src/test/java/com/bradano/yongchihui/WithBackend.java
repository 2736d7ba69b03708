package com.bradano.yongchihui;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import shopstub.ShopServer;

/** Base of the tests against the backend stand-in: one stand-in per test class. */
public abstract class WithBackend {
    protected static ShopServer server;

    @BeforeClass
    public static void startBackend() {
        server = Screens.backend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }
}
