/*
 * Stand-in host for the local replacements of the app's servers (Instagram's private API and the
 * maker's billing server): one HTTP server on 127.0.0.1 that each replacement adds its paths to. Starting
 * it sets the setting network.BaseUrls reads, so that every client the app builds talks to it.
 */
package localserver;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

import network.BaseUrls;

public final class LocalServer {
    private static HttpServer server;

    private LocalServer() {
    }

    /** Starts the server once, on any free port, and returns its base URL. */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(BaseUrls.PROPERTY, base);
        return base;
    }

    /** Serves the paths under the prefix with the handler, starting the server if need be. */
    public static synchronized void handle(String pathPrefix, HttpHandler handler) {
        start();
        try {
            server.removeContext(pathPrefix);
        } catch (IllegalArgumentException notThere) {
            // first registration of this prefix
        }
        server.createContext(pathPrefix, handler);
    }
}
