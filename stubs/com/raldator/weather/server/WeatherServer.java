// Stand-in for the weather server that ResultData asks: a small HTTP server on this machine that
// answers GET /weather?city=NAME with the JSON it was given for that city, and 404 for any other.
package com.raldator.weather.server;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class WeatherServer {

    public static HttpServer server;

    /**
     * Serves data (city name to weather JSON) on port (0 picks a free one), stopping any earlier
     * server. Returns the address to store in the app's "weather_url" setting.
     */
    public static synchronized String start(int port, Map<String, String> data) throws Exception {
        stop();
        Map<String, String> cities = new HashMap<>(data);
        InetAddress host = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/weather", exchange -> {
            String city = null;
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    if (pair.startsWith("city=")) {
                        city = URLDecoder.decode(pair.substring(5), "UTF-8");
                    }
                }
            }
            String json = city == null ? null : cities.get(city);
            byte[] body = (json == null ? "{\"error\":\"unknown city\"}" : json).getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(json == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK,
                    body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://" + host.getHostAddress() + ":" + server.getAddress().getPort() + "/weather";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }
}
