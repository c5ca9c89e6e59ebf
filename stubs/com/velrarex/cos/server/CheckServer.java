// Stand-in for the content-check server: hands out the check config (GET) and checks images (POST,
// form or multipart) at CheckUtil.getCheckUrl, started in-process on 127.0.0.1 on a free port.
package com.velrarex.cos.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.velrarex.cos.check.CheckConfig;
import com.velrarex.cos.util.CheckUtil;
import com.velrarex.cos.util.CryptoUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class CheckServer {
    private final Map<String, String> appKeys = new ConcurrentHashMap<>();
    private final CheckConfig config;
    private HttpServer server;

    /**
     * @param config what the config GET hands out; its appSecret (20+ characters) keys the check POST.
     */
    public CheckServer(CheckConfig config) {
        this.config = config;
    }

    /**
     * Lets the app appId, signing its config requests with appKey, in.
     */
    public CheckServer addApp(String appId, String appKey) {
        appKeys.put(appId, appKey);
        return this;
    }

    public CheckServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(CheckUtil.getCheckUrl(""), this::handle);
        server.start();
        return this;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> answer;
        try {
            if ("GET".equals(exchange.getRequestMethod())) {
                answer = config(parse(exchange.getRequestURI().getRawQuery()));
            } else {
                byte[] body = exchange.getRequestBody().readAllBytes();
                String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
                Map<String, String> fields = new TreeMap<>();
                List<Map<String, Object>> results = new ArrayList<>();
                if (type.startsWith("multipart/form-data")) {
                    readMultipart(body, type.substring(type.indexOf("boundary=") + 9), fields, results);
                } else {
                    fields.putAll(parse(new String(body, StandardCharsets.UTF_8)));
                }
                // The "images" field: every image of a form check, the URL or byte ones of a multipart check.
                if (fields.containsKey("images")) {
                    for (JsonElement item : JsonParser.parseString(fields.get("images")).getAsJsonArray()) {
                        JsonObject image = item.getAsJsonObject();
                        String data = image.has("data") ? image.get("data").getAsString() : "";
                        results.add(image.get("type").getAsInt() == 1
                                ? result(image.get("name").getAsString(), "review", "url " + data + ", no bytes received")
                                : verdict(image.get("name").getAsString(), Base64.getDecoder().decode(data)));
                    }
                }
                answer = check(fields, results);
            }
        } catch (RuntimeException e) {
            answer = answer(4000, "bad request: " + e, null);
        }
        byte[] out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private Map<String, Object> config(Map<String, String> query) {
        String appKey = appKeys.get(query.get("appId"));
        if (appKey == null) {
            return answer(4001, "unknown app " + query.get("appId"), null);
        }
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            if (!"sign".equals(entry.getKey())) {
                content.append(content.length() > 0 ? "&" : "").append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        if (!CryptoUtil.sign(appKey, content.toString()).equals(query.get("sign"))) {
            return answer(4003, "config request sign mismatch", null);
        }
        return answer(0, "ok", config);
    }

    private Map<String, Object> check(Map<String, String> fields, List<Map<String, Object>> results) {
        if (!config.getAppId().equals(fields.get("appId"))) {
            return answer(4001, "unknown app " + fields.get("appId"), null);
        }
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            String value = entry.getValue();
            if ("images".equalsIgnoreCase(entry.getKey()) && value.length() > 500) {
                value = value.substring(0, 500);
            }
            if (!"sign".equals(entry.getKey())) {
                content.append(content.length() > 0 ? "&" : "").append(entry.getKey()).append("=").append(value);
            }
        }
        String s = config.getAppSecret();
        String key = s.substring(2, 5) + s.substring(10, 16) + s.substring(18, 20) + s.substring(14, 19);
        if (!CryptoUtil.sign(key, content.toString()).equals(fields.get("sign"))) {
            return answer(4003, "check sign mismatch", null);
        }
        return answer(0, "ok", results);
    }

    /**
     * Splits the body at the boundary: file parts named "images" are checked, the rest are fields.
     */
    private void readMultipart(byte[] body, String boundary, Map<String, String> fields,
                               List<Map<String, Object>> results) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String[] parts = text.split("(^|\r\n)--" + Pattern.quote(boundary));
        for (String part : parts) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            byte[] data = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName == null) {
                fields.put(name, new String(data, StandardCharsets.UTF_8));
            } else if ("images".equals(name)) {
                results.add(verdict(URLDecoder.decode(fileName, StandardCharsets.UTF_8), data));
            }
        }
    }

    private static String attribute(String headers, String name) {
        int start = headers.indexOf(" " + name + "=\"");
        return start < 0 ? null : headers.substring(start + name.length() + 3, headers.indexOf('"', start + name.length() + 3));
    }

    /**
     * The verdict on the bytes received: a PNG or JPEG passes, anything else is blocked.
     */
    private static Map<String, Object> verdict(String name, byte[] data) {
        boolean png = data.length >= 8 && data[0] == (byte) 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G'
                && data[4] == '\r' && data[5] == '\n' && data[6] == 0x1A && data[7] == '\n';
        boolean jpeg = data.length >= 3 && data[0] == (byte) 0xFF && data[1] == (byte) 0xD8 && data[2] == (byte) 0xFF;
        String size = data.length + " bytes";
        return png || jpeg ? result(name, "pass", (png ? "png, " : "jpeg, ") + size)
                : result(name, "block", "not png or jpeg, " + size);
    }

    private static Map<String, Object> result(String name, String suggestion, String reason) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("name", name);
        result.put("suggestion", suggestion);
        result.put("reason", reason);
        return result;
    }

    private static Map<String, Object> answer(int code, String message, Object result) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        answer.put("result", result);
        return answer;
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> map = new TreeMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
