// Stand-in for the app's feedback server (its online database), which can't be had here. It listens
// on loopback, takes the contact form that BackgroundTask POSTs, appends each entry to a file whose
// path it prints, and answers with what it stored. Start: java stubs/FeedbackServer.java 8765
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import static java.nio.charset.StandardCharsets.UTF_8;

public class FeedbackServer {
    public static void main(String[] args) throws IOException {
        Path store = Path.of(System.getProperty("java.io.tmpdir"), "feedback.txt");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/feedback", exchange -> {
            StringBuilder entry = new StringBuilder();
            for (String field : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] pair = field.split("=", 2);
                entry.append(URLDecoder.decode(pair[0], UTF_8)).append(": ")
                        .append(pair.length > 1 ? URLDecoder.decode(pair[1], UTF_8) : "").append("; ");
            }
            Files.writeString(store, entry + "\n", UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            byte[] reply = ("Stored " + entry).getBytes(UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        System.out.println("Feedback server on http://localhost:" + args[0] + "/feedback, storing entries in " + store);
    }
}
