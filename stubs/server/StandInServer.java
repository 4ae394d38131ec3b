/*
 * Stand-in for the app's remote servers (product catalogue, translations, recommendation logic,
 * remote configuration, identity provider), on localhost. The port is a setting:
 * the system property "skinsight.server.port" (default 8089). Files come from stubs/server/data
 * (system property "skinsight.server.data").
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;

public class StandInServer {

    public static int port() {
        return Integer.getInteger("skinsight.server.port", 8089);
    }

    public static File dataDir() {
        return new File(System.getProperty("skinsight.server.data", "stubs/server/data"));
    }

    /** Starts the server on localhost; the identity provider's paths are registered beside the files. */
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port()), 0);
        IdentityProvider.register(server, dataDir());
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("stand-in server on http://localhost:" + port() + "/");
    }
}
