package axis;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app-info server, the maker's own server, which is not rebuilt here: on
 * 127.0.0.1 at a free port it takes POST /api/app/info-cn with a JSON body, keeps the last body,
 * and answers Result, Yet and RName from its two settings; a body that is not JSON gets 400.
 */
public class AxisServer {
    public volatile int yet = 1;
    public volatile int rname = 1;
    public volatile JSONObject last;
    private final HttpServer server;

    public AxisServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/app/info-cn", this::handle);
        server.start();
    }

    public String addr() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        try {
            last = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            answer = new JSONObject().put("Result", 0).put("Yet", yet).put("RName", rname).toString();
        } catch (JSONException e) {
            status = 400;
            answer = e.getMessage();
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
