/*
 * Stand-in for the identity provider (a sign-in service): authorize with a one-time code, token
 * exchange checking the PKCE verifier, refresh, logout, and the multi-stage login steps.
 * Users come from stubs/server/data.
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;

public class IdentityProvider {

    public static void register(HttpServer server, File dataDir) {
    }
}
