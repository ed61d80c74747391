/*
 * Stand-in for the app's update/config file server (http://files.example/...), which is not
 * reachable here. A small static file server (JDK com.sun.net.httpserver) on 127.0.0.1 that runs
 * and tests use as an HTTP proxy, so the URLs in the app stay as written: a request
 * "GET http://files.example/<path>" is answered with stubs/stubserver/files/<path>, 404 if absent.
 * The folder can be moved with the system property stubserver.root.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Only GET requests for host files.example whose normalized path stays under the root are served;
 * any other request gets the 404 "not found" body. Files ending in .json are sent as
 * application/json, others as application/octet-stream, and stop() clears the proxy properties
 * even if the server was never started.
 */
public class StubFileServer {

    public static final String HOST = "files.example";
    private static HttpServer server;

    /**
     * Starts the server once (later calls return the same port) and makes it the HTTP proxy of
     * this JVM through http.proxyHost / http.proxyPort.
     */
    public static synchronized int start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException("stub file server cannot start", e);
            }
            server.createContext("/", new FileHandler(root()));
            server.start();
        }
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static Path root() {
        return Paths.get(System.getProperty("stubserver.root", "stubs/stubserver/files")).toAbsolutePath().normalize();
    }

    static final class FileHandler implements HttpHandler {
        private final Path root;

        FileHandler(Path root) {
            this.root = root;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            URI uri = exchange.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
            Path file = root.resolve(uri.getPath().replaceFirst("^/+", "")).normalize();
            boolean found = HOST.equals(host) && "GET".equals(exchange.getRequestMethod())
                    && file.startsWith(root) && Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : "not found".getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", found && file.toString().endsWith(".json")
                    ? "application/json; charset=utf-8" : "application/octet-stream");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
