package com.eldero.stub.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for the JMS push gateway (the app's BASE_URL meta-data): answers every form POST to
 * gateway.do (sendTokenweb, appcallbackweb, jms-*) with a gateway response whose data is a
 * report {success, code, message}, and keeps each request's form fields for the tests to read.
 * One server per class loader, on 127.0.0.1 and a free port.
 */
public final class PushGateway {
    private static PushGateway instance;

    public final String baseUrl;
    public final LinkedBlockingQueue<Map<String, String>> requests = new LinkedBlockingQueue<>();
    /** What the reports answer: success true, or false with code 500. */
    public volatile boolean reportSuccess = true;

    public static synchronized PushGateway get() throws IOException {
        if (instance == null) instance = new PushGateway();
        return instance;
    }

    private PushGateway() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/push/gateway.do", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> form = new HashMap<>();
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            String report = reportSuccess ? "{\\\"success\\\":true,\\\"code\\\":0,\\\"message\\\":\\\"ok\\\"}"
                    : "{\\\"success\\\":false,\\\"code\\\":500,\\\"message\\\":\\\"refused\\\"}";
            byte[] answer = ("{\"success\":true,\"code\":200,\"msg\":\"\",\"data\":\"" + report + "\"}")
                    .getBytes(StandardCharsets.UTF_8);
            requests.add(form);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/push/";
    }
}
