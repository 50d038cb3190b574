/*
 * Stand-in for the school bell device, which can't be had here (see the README). A small HTTP
 * server on the JDK's own com.sun.net.httpserver, listening on 127.0.0.1, that does the device's
 * part of the protocol with its state in memory:
 *   POST /time     form fields Year, Month, Day, Hour, Minute, Second: sets its clock from them and
 *                  answers with the date and time it set.
 *   POST /Receive  form fields Normal, Exam1, Exam2, Exam3, Friday (each a JSON array of slots) and
 *                  FridayEn ("255" or "0"): keeps them and answers with what it took.
 *   POST /Read     answers with the five tables it keeps and FridayEn as a number, one JSON object;
 *                  before anything was received, 20 disabled slots at 23:00 a table and FridayEn 0.
 * Start: java stubs/bell/BellDevice.java PORT
 */
package bell;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class BellDevice {
    static final String[] TABLES = {"Normal", "Exam1", "Exam2", "Exam3", "Friday"};
    static final String DEFAULT_SLOT =
            "{\"Enable\":false,\"OnHr\":23,\"OnMin\":0,\"DurHr\":0,\"DurMin\":0,\"DurSec\":0}";

    private final Map<String, String> tables = new LinkedHashMap<>();
    private int fridayEn = 0;
    private LocalDateTime clock = LocalDateTime.now();

    BellDevice() {
        String table = "[" + String.join(",", Collections.nCopies(20, DEFAULT_SLOT)) + "]";
        for (String name : TABLES) {
            tables.put(name, table);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("Bell device stand-in listening on http://127.0.0.1:"
                + server.getAddress().getPort());
    }

    /** Starts the stand-in on 127.0.0.1 at the port (0 takes a free one). */
    public static HttpServer start(int port) throws IOException {
        BellDevice device = new BellDevice();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/time", exchange -> device.handle(exchange, device::setTime));
        server.createContext("/Receive", exchange -> device.handle(exchange, device::receive));
        server.createContext("/Read", exchange -> device.handle(exchange, fields -> device.read()));
        server.start();
        return server;
    }

    interface Handler {
        String answer(Map<String, String> fields);
    }

    private synchronized void handle(HttpExchange exchange, Handler handler) throws IOException {
        int status = 200;
        String reply;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            reply = "POST only";
        } else {
            try {
                reply = handler.answer(form(new String(exchange.getRequestBody().readAllBytes(),
                        StandardCharsets.UTF_8)));
            } catch (RuntimeException e) {
                status = 400;
                reply = "Bad request: " + e.getMessage();
            }
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static String field(Map<String, String> fields, String name) {
        String value = fields.get(name);
        if (value == null) {
            throw new IllegalArgumentException("missing " + name);
        }
        return value.trim();
    }

    private static int number(Map<String, String> fields, String name) {
        return Integer.parseInt(field(fields, name));
    }

    private String setTime(Map<String, String> fields) {
        clock = LocalDateTime.of(number(fields, "Year"), number(fields, "Month"),
                number(fields, "Day"), number(fields, "Hour"), number(fields, "Minute"),
                number(fields, "Second"));
        return "Clock set to " + clock.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private String receive(Map<String, String> fields) {
        Map<String, String> taken = new LinkedHashMap<>();
        StringBuilder reply = new StringBuilder("Received");
        for (String name : TABLES) {
            String table = field(fields, name);
            if (!table.startsWith("[") || !table.endsWith("]")) {
                throw new IllegalArgumentException(name + " is not a JSON array");
            }
            taken.put(name, table);
            long slots = table.chars().filter(c -> c == '{').count();
            reply.append(' ').append(name).append(' ').append(slots).append(" slots,");
        }
        int friday = number(fields, "FridayEn");
        if (friday != 255 && friday != 0) {
            throw new IllegalArgumentException("FridayEn must be 255 or 0");
        }
        tables.putAll(taken);
        fridayEn = friday;
        return reply.append(" FridayEn ").append(friday).toString();
    }

    private String read() {
        StringBuilder json = new StringBuilder("{");
        tables.forEach((name, table) -> json.append('"').append(name).append("\":").append(table).append(','));
        return json.append("\"FridayEn\":").append(fridayEn).append('}').toString();
    }
}
