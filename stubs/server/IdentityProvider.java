/*
 * Stand-in for the identity provider (a sign-in service): authorize with a one-time code, token
 * exchange checking the PKCE verifier, refresh, logout, and the multi-stage login steps.
 * Users come from stubs/server/data.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Sessions, codes and refresh tokens are kept in memory and never expire here, even though OAuth
 * 2.0 expects authorization codes to be short-lived. The access tokens are random strings that no
 * endpoint here ever checks.
 */
public class IdentityProvider {

    /** Data file shape: {"clients":[{client_id, client_secret, redirect_uri}], "users":[{username, password, consultant_id}]} */
    static class Data {
        List<Client> clients;
        List<User> users;
    }

    static class Client {
        String client_id;
        String client_secret;
        String redirect_uri;
    }

    static class User {
        String username;
        String password;
        String consultant_id;
    }

    /** One sign-in in progress (a sessionID) or one issued code. */
    static class Grant {
        Client client;
        String redirectUri;
        String challenge;
        User user;
    }

    private static final int EXPIRES_IN = 3600;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Data data;
    private final Map<String, Grant> sessions = new ConcurrentHashMap<>();
    private final Map<String, Grant> codes = new ConcurrentHashMap<>();
    private final Map<String, Grant> refreshTokens = new ConcurrentHashMap<>();

    IdentityProvider(Data data) {
        this.data = data;
    }

    public static void register(HttpServer server, File dataDir) {
        Data data;
        try (Reader reader = new InputStreamReader(
                Files.newInputStream(new File(dataDir, "identity-users.json").toPath()), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, Data.class);
        } catch (IOException e) {
            throw new IllegalStateException("identity provider data not readable in " + dataDir, e);
        }
        IdentityProvider idp = new IdentityProvider(data);
        server.createContext("/oauth2/authorize", idp::authorize);
        server.createContext("/oauth2/token", idp::token);
        server.createContext("/auth/idp/oidc/logout", idp::logout);
    }

    /**
     * A request without credentials gets the sign-in page (a form with its sessionID); a form post
     * with the right credentials gets a 302 to the redirect URI carrying a one-time code.
     */
    private void authorize(HttpExchange ex) throws IOException {
        Map<String, String> p = params(ex);
        String sessionID = p.get("sessionID");
        if (sessionID == null) {
            Client client = client(p.get("client_id"));
            if (client == null) {
                send(ex, 400, "text/plain", "unknown client_id");
                return;
            }
            Grant g = new Grant();
            g.client = client;
            // the redirect_uri must be the registered one; without one the registered one applies
            g.redirectUri = p.getOrDefault("redirect_uri", client.redirect_uri);
            if (!g.redirectUri.equals(client.redirect_uri)) {
                send(ex, 400, "text/plain", "redirect_uri not registered");
                return;
            }
            g.challenge = p.get("code_challenge");
            if (g.challenge != null && !"S256".equals(p.get("code_challenge_method"))) {
                send(ex, 400, "text/plain", "code_challenge_method must be S256");
                return;
            }
            String id = randomToken();
            sessions.put(id, g);
            send(ex, 200, "text/html", loginPage(id, ""));
            return;
        }
        Grant g = sessions.get(sessionID);
        if (g == null) {
            send(ex, 400, "text/plain", "unknown sessionID");
            return;
        }
        User user = user(p.get("username"), p.get("password"));
        if (user == null) {
            send(ex, 200, "text/html", loginPage(sessionID, "Wrong username or password."));
            return;
        }
        sessions.remove(sessionID);
        g.user = user;
        String code = randomToken();
        codes.put(code, g);
        ex.getResponseHeaders().set("Location", g.redirectUri + (g.redirectUri.contains("?") ? "&" : "?")
                + "code=" + code + "&scope=openid");
        send(ex, 302, "text/plain", "");
    }

    /** authorization_code (PKCE verifier, or the client secret when no challenge was given) and refresh_token. */
    private void token(HttpExchange ex) throws IOException {
        Map<String, String> p = params(ex);
        Client client = client(p.get("client_id"));
        Grant g;
        if (client == null) {
            g = null;
        } else if ("authorization_code".equals(p.get("grant_type"))) {
            g = p.get("code") == null ? null : codes.remove(p.get("code"));
            if (g != null && (g.client != client || !proofHolds(g, p))) {
                g = null;
            }
        } else if ("refresh_token".equals(p.get("grant_type"))) {
            g = p.get("refresh_token") == null ? null : refreshTokens.get(p.get("refresh_token"));
            if (g != null && g.client != client) {
                g = null;
            }
        } else {
            send(ex, 400, "application/json", "{\"error\":\"unsupported_grant_type\"}");
            return;
        }
        if (g == null) {
            send(ex, 400, "application/json", "{\"error\":\"invalid_grant\"}");
            return;
        }
        String refreshToken = p.get("refresh_token");
        if (refreshToken == null) {
            refreshToken = randomToken();
            refreshTokens.put(refreshToken, g);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", randomToken());
        answer.addProperty("refresh_token", refreshToken);
        answer.addProperty("id_token", idToken(g));
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("expires_in", EXPIRES_IN);
        send(ex, 200, "application/json", answer.toString());
    }

    private static boolean proofHolds(Grant g, Map<String, String> p) {
        if (g.challenge == null) {
            return g.client.client_secret.equals(p.get("client_secret"));
        }
        String verifier = p.get("code_verifier");
        return verifier != null && base64url(sha256(verifier.getBytes(StandardCharsets.US_ASCII))).equals(g.challenge);
    }

    /** Ends the session of the id_token_hint's user: their refresh tokens stop working. */
    private void logout(HttpExchange ex) throws IOException {
        String hint = params(ex).get("id_token_hint");
        String subject = hint == null ? null : subjectOf(hint);
        if (subject != null) {
            refreshTokens.values().removeIf(g -> g.user.username.equals(subject));
        }
        send(ex, 200, "text/html", "<html><body><p>Signed out.</p></body></html>");
    }

    private String idToken(Grant g) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject payload = new JsonObject();
        payload.addProperty("sub", g.user.username);
        payload.addProperty("aud", g.client.client_id);
        payload.addProperty("iat", now);
        payload.addProperty("exp", now + EXPIRES_IN);
        JsonObject custom = new JsonObject();
        custom.addProperty("authorized_consultant_id", g.user.consultant_id);
        payload.add("custom_attributes", custom);
        String unsigned = base64url("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + base64url(payload.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(g.client.client_secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return unsigned + "." + base64url(mac.doFinal(unsigned.getBytes(StandardCharsets.US_ASCII)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String subjectOf(String jwt) {
        String[] parts = jwt.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
            JsonObject json = new Gson().fromJson(payload, JsonObject.class);
            return json != null && json.has("sub") ? json.get("sub").getAsString() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Client client(String clientId) {
        for (Client c : data.clients) {
            if (c.client_id.equals(clientId)) {
                return c;
            }
        }
        return null;
    }

    private User user(String username, String password) {
        for (User u : data.users) {
            if (u.username.equalsIgnoreCase(String.valueOf(username)) && u.password.equals(password)) {
                return u;
            }
        }
        return null;
    }

    private static String loginPage(String sessionID, String error) {
        return "<html><head><meta charset=\"utf-8\"><title>Sign in</title></head><body>"
                + "<p>" + error + "</p>"
                + "<form method=\"post\" action=\"/oauth2/authorize?response_type=code\">"
                + "<input type=\"hidden\" name=\"sessionID\" value=\"" + sessionID + "\"/>"
                + "<input type=\"text\" name=\"username\"/>"
                + "<input type=\"password\" name=\"password\"/>"
                + "<input type=\"submit\" name=\"action\" value=\"Log In\"/>"
                + "</form></body></html>";
    }

    /** Query parameters and, for a form post, the form fields. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseInto(p, ex.getRequestURI().getRawQuery());
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parseInto(p, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        }
        return p;
    }

    private static void parseInto(Map<String, String> p, String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            p.put(name, value);
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String randomToken() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return base64url(bytes);
    }

    private static String base64url(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static byte[] sha256(byte[] bytes) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(bytes);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
