/*
 * Stand-in for the app's remote servers (product catalogue, translations, recommendation logic,
 * remote configuration, identity provider), on localhost. The port is a setting:
 * the system property "skinsight.server.port" (default 8089). Files come from stubs/server/data
 * (system property "skinsight.server.data").
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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
        server.createContext("/", StandInServer::serveFile);
        server.start();
        return server;
    }

    /**
     * Serves the file under dataDir() named by the path. In JSON files, "{server}" becomes this
     * server's own address, so the URLs they hand out follow the port setting.
     */
    static void serveFile(HttpExchange exchange) throws IOException {
        File root = dataDir().getCanonicalFile();
        File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
        byte[] body;
        int status = 200;
        if (!file.toPath().startsWith(root.toPath()) || !file.isFile()) {
            status = 404;
            body = "not found".getBytes(StandardCharsets.UTF_8);
        } else if (file.getName().endsWith(".json") || file.getName().endsWith(".js")) {
            body = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                    .replace("{server}", "http://localhost:" + port())
                    .getBytes(StandardCharsets.UTF_8);
        } else {
            body = Files.readAllBytes(file.toPath());
        }
        exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String contentType(String name) {
        if (name.endsWith(".json") || name.endsWith(".js")) return "application/json; charset=utf-8";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".gif")) return "image/gif";
        return "text/plain; charset=utf-8";
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("stand-in server on http://localhost:" + port() + "/");
    }
}
