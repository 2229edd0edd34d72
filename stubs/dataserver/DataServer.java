/*
 * Stand-in for the maker's data server (a game's server, not to be had here); it is not part of
 * the app. Run it with
 *     java stubs/dataserver/DataServer.java [port, default 8080] [data folder, default stubs/dataserver/data]
 * It answers each request with the file of the data folder that the path names (404 when there is
 * none) and prints each request's method, path and body.
 */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class DataServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/dataserver/data");
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println(exchange.getRequestMethod() + " " + path + " " + body);
            Path file = data.resolve(path.substring(1));
            if (Files.isRegularFile(file)) {
                byte[] answer = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, answer.length);
                exchange.getResponseBody().write(answer);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        System.out.println("Data server on http://localhost:" + port + "/ serving " + data.toAbsolutePath());
    }
}
