// Stand-in for the app's server (the Java API and NodeJS hosts of Endpoint). A small HTTP server
// on 127.0.0.1 that answers every request from a data folder:
//   METHOD /a/b/c?query  ->  <dataDir>/a/b/c.json, sent as the reply body with status 200
//   no such file         ->  404
// A file named exactly as the path (e.g. <dataDir>/apk/oms-2.0.apk) is sent as it is (a download).
// A reply may depend on what is asked: <dataDir>/a/b/c@<word>.json answers instead of c.json when
// the query or the body holds <word> (e.g. a scanned code); where several words are held, the
// longest one's file answers.
// Each file holds the whole reply, in the envelope the app parses (BaseDataEntity):
//   {"code": 200, "success": true, "msg": "...", "data": ...}
// A code other than 200 is an error the app shows; code 401 means the login is needed.
// Each request is printed as one line: METHOD path params=<query> body=<body>.
// Run: java standin.StubServer <port> <dataDir>   (port 0 picks a free one)
// The app is pointed at it by the setting -Dendpoint.host=http://127.0.0.1:<port>, or by
// assigning Endpoint.javaHost and Endpoint.nodeJsHost.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StubServer {
    private final HttpServer server;
    private final File dataDir;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    public StubServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The lines printed so far, oldest first. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String line = exchange.getRequestMethod() + " " + path + " params=" + (query == null ? "" : query)
                + " body=" + body.replaceAll("\\s+", " ").trim();
        requests.add(line);
        System.out.println("[server] " + line);

        File file = new File(dataDir, path + ".json");
        String asked = exchange.getRequestURI().getQuery() + " " + body;
        String base = file.getName().replaceAll("\\.json$", "@");
        String[] names = file.getParentFile().list((dir, name) -> name.startsWith(base) && name.endsWith(".json"));
        for (String name : names == null ? new String[0] : names) {
            String word = name.substring(base.length(), name.length() - 5);
            if (asked.contains(word) && name.length() > file.getName().length()) {
                file = new File(file.getParentFile(), name);
            }
        }
        File plain = new File(dataDir, path);
        file = plain.isFile() ? plain : file;
        byte[] reply = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        exchange.getResponseHeaders().set("Content-Type", plain.isFile() ? "application/octet-stream" : "application/json; charset=utf-8");
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, reply.length);
            OutputStream out = exchange.getResponseBody();
            out.write(reply);
        }
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: StubServer <port> <dataDir>");
            System.exit(2);
        }
        StubServer server = new StubServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("[server] " + server.url() + " serving " + new File(args[1]).getAbsolutePath());
    }
}
