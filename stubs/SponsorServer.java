// Stand-in for the ad server (POST http://ad.getjar.com/export/) and the registration server
// (GET http://registration.example/app/newuser.php), which can't be reached here: not those
// services, only what IQ Chainsaw calls. The app reaches it through http.proxyHost/http.proxyPort.
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Vector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class SponsorServer {
    /** The bodies of the ad requests and the decoded registration records, in the order received. */
    public static final List<String> adRequests = new Vector<>(), registered = new Vector<>();

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // the ads, as AdResponseParser reads them, from stubs/ads.txt
        server.createContext("/export/", exchange -> {
            adRequests.add(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            reply(exchange, Files.readAllBytes(Paths.get("stubs", "ads.txt")));
        });
        server.createContext("/app/newuser.php", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String record = URLDecoder.decode(query.substring(query.indexOf("id=") + 3), "UTF-8");
            System.out.println("registered: " + record);
            registered.add(record);
            reply(exchange, "OK".getBytes());
        });
        // anything else, such as a click URL
        server.createContext("/", exchange -> reply(exchange, "OK".getBytes()));
        server.start();
        return server;
    }

    static void reply(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("SponsorServer on 127.0.0.1:" + server.getAddress().getPort());
    }
}
