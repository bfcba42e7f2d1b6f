// Stand-in for the app's back ends (RC home page, forum groups, global search and sign-in), which
// can't be had here: one small HTTP server on loopback that answers the app's JSON posts with
// {"meta":{"code":..,"message":..},"data":..}, looking everything up in a JSON data file
// (stubs/server/data.json). Sign-in is a plain stand-in: a known phone with a non-empty password
// or code. Start it on its own with the command in the README.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubServer {

    public static final int BAD_REQUEST = 1001;
    public static final int SIGN_IN_FAILED = 1002;
    public static final int NOT_FOUND = 1003;

    /**
     * mobile -> userId, as /user/login stored them.
     */
    public final Map<String, String> savedMobiles = new ConcurrentHashMap<>();
    private final JsonObject mData;
    private final HttpServer mServer;

    public StubServer(int port, String dataFile) throws IOException {
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            mData = JsonParser.parseReader(in).getAsJsonObject();
        }
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::handle);
        mServer.setExecutor(Executors.newCachedThreadPool());
        mServer.start();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090, args.length > 1 ? args[1] : "stubs/server/data.json");
        System.out.println("stub server on http://127.0.0.1:" + server.getPort());
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try (InputStreamReader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            answer = answer(exchange.getRequestURI().getPath(), JsonParser.parseReader(in).getAsJsonObject());
        } catch (RuntimeException e) {
            answer = error(BAD_REQUEST, "请求不是JSON对象");
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String path, JsonObject body) {
        switch (path) {
            case "/mainpage/getRoles":
                return roles(text(body, "feedIds"));
            case "/mainpage/getAll":
                return page(text(body, "feedId"), text(body, "userType"));
            case "/user/login":
                return saveMobile(text(body, "mobile"), text(body, "userId"));
            case "/group/searchGroup":
                return searchGroup(body);
            case "/search/bbs":
                return searchBbs(text(body, "keyword"));
            case "/user/signIn":
                return signIn(text(body, "mobile"), text(body, "password"), text(body, "code"));
            default:
                return error(BAD_REQUEST, "未知接口 " + path);
        }
    }

    private JsonObject roles(String feedIds) {
        if (feedIds == null) {
            return error(BAD_REQUEST, "缺少feedIds");
        }
        List<String> ids = Arrays.asList(feedIds.split(","));
        JsonArray roles = new JsonArray();
        for (JsonElement role : mData.getAsJsonArray("roles")) {
            if (ids.contains(text(role.getAsJsonObject(), "feedId"))) {
                roles.add(role);
            }
        }
        return ok(roles);
    }

    private JsonObject page(String feedId, String userType) {
        for (JsonElement entry : mData.getAsJsonArray("pages")) {
            JsonObject page = entry.getAsJsonObject();
            if (text(page, "feedId").equals(feedId) && text(page, "userType").equals(userType)) {
                return ok(page.get("page"));
            }
        }
        return error(NOT_FOUND, "没有该身份的主页");
    }

    private JsonObject saveMobile(String mobile, String userId) {
        if (isEmpty(mobile) || isEmpty(userId)) {
            return error(BAD_REQUEST, "缺少mobile或userId");
        }
        savedMobiles.put(mobile, userId);
        return ok(new JsonPrimitive(true));
    }

    /**
     * Groups matching every filter given (group numbers, keyword in the title, group types), then
     * limit of them from offset.
     */
    private JsonObject searchGroup(JsonObject form) {
        JsonArray groupNos = form.has("groupNoList") ? form.getAsJsonArray("groupNoList") : null;
        JsonArray types = form.has("typeList") ? form.getAsJsonArray("typeList") : null;
        String keyword = text(form, "keyword");
        int offset = form.has("offset") ? form.get("offset").getAsInt() : 0;
        int limit = form.has("limit") ? form.get("limit").getAsInt() : 0;
        JsonArray found = new JsonArray();
        int matched = 0;
        for (JsonElement element : mData.getAsJsonArray("groups")) {
            JsonObject group = element.getAsJsonObject();
            if ((groupNos == null || groupNos.size() == 0 || groupNos.contains(group.get("groupNo")))
                    && (types == null || types.size() == 0 || types.contains(group.get("groupType")))
                    && titleHas(group, keyword) && matched++ >= offset && (limit <= 0 || found.size() < limit)) {
                found.add(group);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", found);
        return ok(data);
    }

    private JsonObject searchBbs(String keyword) {
        if (isEmpty(keyword)) {
            return error(BAD_REQUEST, "缺少keyword");
        }
        JsonArray found = new JsonArray();
        for (JsonElement group : mData.getAsJsonArray("groups")) {
            if (titleHas(group.getAsJsonObject(), keyword)) {
                found.add(group);
            }
        }
        JsonObject data = new JsonObject();
        data.add("bbsList", found);
        return ok(data);
    }

    private JsonObject signIn(String mobile, String password, String code) {
        for (JsonElement user : mData.getAsJsonArray("users")) {
            if (text(user.getAsJsonObject(), "mobile").equals(mobile) && !(isEmpty(password) && isEmpty(code))) {
                return ok(user);
            }
        }
        return error(SIGN_IN_FAILED, "手机号或密码错误");
    }

    private static boolean titleHas(JsonObject group, String keyword) {
        return isEmpty(keyword) || text(group, "title").toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = meta(0, "");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject error(int code, String message) {
        return meta(code, message);
    }

    private static JsonObject meta(int code, String message) {
        JsonObject meta = new JsonObject();
        meta.addProperty("code", code);
        meta.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("meta", meta);
        return answer;
    }
}
