package com.zaldania.marykay.skinsight.testutil;

import java.net.BindException;

import server.StandInServer;

/**
 * Starts the stand-in server in-process once per JVM. Another test run may hold the port for a
 * while: then it waits and tries again.
 */
public final class StandInServers {
    private static boolean started;

    private StandInServers() {
    }

    public static synchronized void ensureStarted() throws Exception {
        long end = System.currentTimeMillis() + 120_000;
        while (!started) {
            try {
                StandInServer.start();
                started = true;
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }
}
