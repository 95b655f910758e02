// Stand-in for the app's news server, which cannot be had here: a small HTTP server (JDK only)
// that serves a folder of news data as static files on a free local port, as the real server
// serves its JSON feeds, pages, playlists and images. It writes its own address in place of
// ${SERVER} in the text files it serves, so that every link in the data leads back to it.
package newsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class NewsServer {
    private final HttpServer server;
    private final Path folder;

    private NewsServer(Path folder) throws IOException {
        this.folder = folder.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Serves the given folder; stubs/news-data holds the app's data. */
    public static NewsServer start(String folder) throws IOException {
        return new NewsServer(Paths.get(folder));
    }

    /** "http://127.0.0.1:port", the prefix of every URL this server answers. */
    public String address() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (!file.startsWith(folder) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            String name = file.getFileName().toString();
            byte[] body = Files.readAllBytes(file);
            String type = "application/octet-stream";
            if (name.endsWith(".json")) type = "application/json; charset=utf-8";
            else if (name.endsWith(".html")) type = "text/html; charset=utf-8";
            else if (name.endsWith(".m3u8")) type = "application/vnd.apple.mpegurl";
            else if (name.endsWith(".png")) type = "image/png";
            if (!name.endsWith(".png")) {
                body = new String(body, StandardCharsets.UTF_8).replace("${SERVER}", address())
                        .getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }
}
