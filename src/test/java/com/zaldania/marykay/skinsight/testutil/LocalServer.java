package com.zaldania.marykay.skinsight.testutil;

import java.io.IOException;
import java.net.BindException;

import server.StandInServer;

/**
 * Starts the stand-in server once per JVM. Another test JVM may hold the port for a moment, so a
 * BindException is retried for a while.
 */
public final class LocalServer {
    private static boolean started;

    private LocalServer() {
    }

    public static synchronized void startOnce() {
        if (started) {
            return;
        }
        for (int attempt = 0; ; attempt++) {
            try {
                StandInServer.start();
                started = true;
                return;
            } catch (BindException e) {
                if (attempt == 60) {
                    throw new AssertionError("port " + StandInServer.port() + " stays busy", e);
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    throw new AssertionError(ie);
                }
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
    }
}
