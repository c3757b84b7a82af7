/*
 * Stand-in for the fleet/GPS platform server that the app calls at
 * http://gps.fleet.example:8080/mobile/guanjia/v100/<Endpoint> (api.impl.GuanjiaApi, 49 endpoints).
 * A small HTTP server on this machine: it answers every endpoint from the JSON data file it is given
 * (accounts with their car, device, trips, alarms, messages, bookings, settings; news, brands, versions...),
 * checks the sign-in (the password as the app sends it: MD5 hex of the URL-encoded password) and the token
 * of later calls, and keeps in memory what the app writes, so that a later read shows it.
 * Answers: {"status":1,"msg":...,<data>} on success, status 0 with "msg" on failure. Lists with offId/pageSize
 * are paged from the request (newest id first; offId = last id already shown, 0 = from the start).
 * Start: new FleetServer(dataFile).start(0) returns the port; command line: FleetServer <data file> [port].
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

public class FleetServer {
    private final JsonObject data;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private HttpServer http;

    public FleetServer(File dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    public static void main(String[] args) throws IOException {
        int port = new FleetServer(new File(args[0])).start(args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Fleet server stand-in on http://127.0.0.1:" + port);
    }

    /** Starts listening on 127.0.0.1 (port 0 = a free one) and returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The live data: the file's content with what the app has written since the start. */
    public synchronized JsonObject data() {
        return data;
    }

    private static class Failure extends Exception {
        Failure(String msg) {
            super(msg);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer = null;
        String page = null;
        try {
            Map<String, String> p = new HashMap<>();
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), p);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), p);
            }
            if (exchange.getRequestURI().getRawQuery() != null) {
                parseForm(exchange.getRequestURI().getRawQuery(), p);
            }
            String path = exchange.getRequestURI().getPath();
            synchronized (this) {
                if (path.endsWith("/GetOrderList.do")) {
                    page = orderPage(account(p.get("token")));
                } else {
                    answer = answer(path.substring(path.lastIndexOf('/') + 1), p);
                }
            }
        } catch (Failure | RuntimeException f) {
            answer = new JsonObject();
            answer.addProperty("status", 0);
            answer.addProperty("msg", f instanceof Failure ? f.getMessage() : "参数错误: " + f);
        }
        byte[] out = (page != null ? page : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (page != null ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject answer(String endpoint, Map<String, String> p) throws Failure {
        switch (endpoint) {
            case "Login":
                return login(p);
            case "SetMobileInfo":
                return keep("mobileInfoList", p);
            case "BindPushToken":
                return keep("pushTokenList", p);
            case "AddFeedback":
                return keep("feedbackList", p);
            case "GetVersion":
                return ok("version", first(array(data, "versionList"), o -> str(o, "type").equals(p.get("type")), "没有该类型的版本"));
            case "GetProvinceCityList":
                return ok("provinceList", data.get("provinceList"));
            case "GetNewsTypeList":
            case "GetServiceCenterInfo":
            case "GetAboutInfo":
            case "GetCarBrandList":
                String key = Character.toLowerCase(endpoint.charAt(3)) + endpoint.substring(4);
                return ok(key, data.get(key));
            case "GetCarSeriesList":
                return ok("carSeriesList", filter(array(data, "carSeriesList"), o -> str(o, "carBrandId").equals(p.get("carBrandId"))));
            default:
                return answerSignedIn(endpoint, p, account(p.get("token")));
        }
    }

    private JsonObject answerSignedIn(String endpoint, Map<String, String> p, JsonObject acc) throws Failure {
        JsonObject info = acc.getAsJsonObject("userInfo");
        if (p.containsKey("deviceId") && !p.get("deviceId").equals(str(info.getAsJsonObject("device"), "id"))) {
            throw new Failure("设备不存在");
        }
        JsonObject sub = acc.getAsJsonObject("carSubInfo");
        JsonObject config = acc.getAsJsonObject("deviceConfig");
        switch (endpoint) {
            case "GetUserInfo":
                return ok("user", info.get("user"), "carInfo", info.get("carInfo"), "device", info.get("device"), "store", info.get("store"));
            case "UpdateUserPassword":
                if (!str(acc, "pwd").equals(p.get("oldPwd"))) {
                    throw new Failure("原密码错误");
                }
                acc.addProperty("pwd", p.get("newPwd"));
                return ok();
            case "GetCarObd":
            case "GetDeviceGps":
            case "GetHealthCheck":
            case "GetPushConfig":
                String key = Character.toLowerCase(endpoint.charAt(3)) + endpoint.substring(4);
                return ok(key, acc.get(key));
            case "GetErrorCheck":
                return ok("errorCheckList", acc.get("errorCheckList"));
            case "GetCarSubInfo":
                return ok("maintain", sub.get("maintain"), "yearlyInspection", sub.get("yearlyInspection"),
                        "autoInsurance", sub.get("autoInsurance"));
            case "UpdateMaintain":
                return set(sub.getAsJsonObject("maintain"), p, "timeInterval", "mileageInterval", "lastMaintainMileage", "lastMaintainDate");
            case "UpdateYearlyInspection":
                return set(sub.getAsJsonObject("yearlyInspection"), p, "lastYearlyInspectionDate", "yearlyInspectionCycle");
            case "UpdateAutoInsurance":
                return set(sub.getAsJsonObject("autoInsurance"), p, "insuranceBeginDate", "insuranceEndDate");
            case "GetDeviceDefenseConfig":
            case "GetDeviceInvisibleConfig":
            case "GetMaintainConfig":
                return ok("deviceConfig", config);
            case "SetDeviceDefenseConfig":
                return set(config, p, "defenseStatus", "defenseRadius");
            case "SetDeviceInvisibleConfig":
                return set(config, p, "invisibleStatus", "invisibleFromDate", "invisibleToDate");
            case "SetMaintainConfig":
                return set(config, p, "maintainStatus", "maintainFromDate", "maintainToDate");
            case "SetPushConfig":
                JsonObject push = acc.getAsJsonObject("pushConfig");
                for (Map.Entry<String, String> e : p.entrySet()) {
                    if (!e.getKey().equals("token") && !e.getKey().equals("system")) {
                        push.addProperty(e.getKey(), Boolean.parseBoolean(e.getValue()));
                    }
                }
                return ok();
            case "GetDeviceGpsList":
                return ok("gpsList", filter(array(acc, "gpsList"), o -> inRange(str(o, "gpsDate"), p.get("beginDate"), p.get("endDate"))));
            case "DeleteDeviceGpsList":
                JsonArray gps = array(acc, "gpsList");
                for (JsonElement e : filter(gps, o -> inRange(str(o, "gpsDate"), p.get("beginDate"), p.get("endDate")))) {
                    gps.remove(e);
                }
                return ok();
            case "GetDriveHistoryList":
                return ok("driveHistoryList", page(array(acc, "driveHistoryList"), p, o -> true));
            case "GetDriveHistoryDayList":
                return ok("driveHistoryDayList", totals(acc, "day", p.get("fromDay"), p.get("toDay")));
            case "GetDriveHistoryMonthList":
                return ok("driveHistoryMonthList", totals(acc, "month", p.get("fromMonth"), p.get("toMonth")));
            case "GetDriveHistoryDay":
                return ok("driveHistoryDay", behavior(acc, p.get("day")));
            case "GetDriveHistoryMonth":
                return ok("driveHistoryMonth", behavior(acc, p.get("month")));
            case "GetAlarmOverSpeedList":
            case "GetAlarmSpeedUpList":
            case "GetAlarmSpeedDownList":
                String list = "alarm" + endpoint.substring(8);
                return ok(list, page(array(acc, list), p, o -> true));
            case "GetMessageList":
                int type = Integer.parseInt(p.get("type"));
                return ok("messageList", page(array(acc, "messageList"), p, o -> type <= 0 || str(o, "type").equals(p.get("type"))));
            case "GetNewsList":
                return ok("newsList", page(array(data, "newsList"), p, o -> str(o, "type").equals(p.get("type"))));
            case "GetNewsDetail":
                return ok("bodyList", first(array(data, "newsList"), o -> str(o, "id").equals(p.get("newsId")), "新闻不存在").get("bodyList"));
            case "GetBookList":
                return ok("bookList", acc.get("bookList"));
            case "AddBook":
                JsonObject book = new JsonObject();
                book.addProperty("id", nextId(array(acc, "bookList")));
                for (String k : new String[]{"content", "bookDate", "contact"}) {
                    book.addProperty(k, p.get(k));
                }
                array(acc, "bookList").add(book);
                return ok();
            case "DeleteBook":
                array(acc, "bookList").remove(first(array(acc, "bookList"), o -> str(o, "id").equals(p.get("bookId")), "预约不存在"));
                return ok();
            case "GetMaintainItemList":
                int mileage = Integer.parseInt(p.get("mileage"));
                return ok("maintainItemList", filter(array(data, "maintainItemList"), o -> mileage > 0 && mileage % o.get("mileage").getAsInt() == 0));
            case "UploadAccidentImage":
                JsonObject image = new JsonObject();
                image.addProperty("addr", p.get("addr"));
                image.addProperty("fileName", p.get("fileName"));
                image.addProperty("size", Integer.parseInt(p.get("fileSize")));
                array(acc, "accidentImageList").add(image);
                return ok();
            case "GetGoodsListForCharge":
                return ok("phoneInfo", first(array(data, "simList"), o -> str(o, "phoneNumber").equals(p.get("phoneNumber")), "未找到该号码"),
                        "goodsList", data.get("goodsList"));
            case "AddOrdering":
                goods(p.get("goodsId"));
                JsonObject order = new JsonObject();
                p.forEach(order::addProperty);
                order.remove("token");
                order.addProperty("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
                array(acc, "orderList").add(order);
                return ok("prepayId", order.get("prepayId"));
            default:
                throw new Failure("未知接口: " + endpoint);
        }
    }

    // 我的订单：账号下过的订单（套餐、价格、充值号码、是否已支付）
    private String orderPage(JsonObject acc) throws Failure {
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>我的订单</title></head><body><table>"
                + "<tr><th>套餐</th><th>价格(元)</th><th>号码</th><th>状态</th></tr>");
        for (JsonElement e : array(acc, "orderList")) {
            JsonObject order = e.getAsJsonObject();
            JsonObject goods = goods(str(order, "goodsId"));
            page.append("<tr><td>").append(str(goods, "title")).append("</td><td>").append(str(goods, "priceNow"))
                    .append("</td><td>").append(str(order, "name")).append("</td><td>")
                    .append(order.has("paid") && order.get("paid").getAsBoolean() ? "已支付" : "未支付").append("</td></tr>");
        }
        return page.append("</table></body></html>").toString();
    }

    private JsonObject goods(String id) throws Failure {
        return first(array(data, "goodsList"), o -> str(o, "id").equals(id), "套餐不存在");
    }

    private JsonObject login(Map<String, String> p) throws Failure {
        for (JsonElement e : array(data, "accounts")) {
            JsonObject acc = e.getAsJsonObject();
            if (!acc.has("pwd")) {
                acc.addProperty("pwd", md5(URLEncoder.encode(str(acc, "password"), StandardCharsets.UTF_8)));
            }
            if (str(acc, "login").equals(p.get("user")) && str(acc, "pwd").equals(p.get("pwd"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, acc);
                return ok("token", token);
            }
        }
        throw new Failure("用户名或密码错误");
    }

    private JsonObject account(String token) throws Failure {
        JsonObject acc = token == null ? null : sessions.get(token);
        if (acc == null) {
            throw new Failure("登录已失效，请重新登录");
        }
        return acc;
    }

    // 保存无需登录的写入（手机信息、推送 token、意见反馈）
    private JsonObject keep(String listName, Map<String, String> p) {
        JsonObject entry = new JsonObject();
        p.forEach(entry::addProperty);
        array(data, listName).add(entry);
        return ok();
    }

    private static JsonObject set(JsonObject target, Map<String, String> p, String... keys) {
        for (String k : keys) {
            String v = p.get(k);
            if (v != null && v.matches("-?\\d+")) {
                target.addProperty(k, Long.parseLong(v));
            } else {
                target.addProperty(k, v);
            }
        }
        return ok();
    }

    // 从行程与报警数据算出某天（yyyy-MM-dd）或某月（yyyy-MM）的驾驶行为
    private static JsonObject behavior(JsonObject acc, String prefix) {
        double distance = 0;
        int takeTime = 0, maxSpeed = 0, points = 0, trips = 0;
        for (JsonElement e : array(acc, "driveHistoryList")) {
            JsonObject trip = e.getAsJsonObject();
            if (str(trip, "beginDate").startsWith(prefix)) {
                distance += trip.get("distance").getAsDouble();
                takeTime += trip.get("takeTime").getAsInt();
                maxSpeed = Math.max(maxSpeed, trip.get("maxSpeed").getAsInt());
                points += trip.get("point").getAsInt();
                trips++;
            }
        }
        JsonObject b = new JsonObject();
        b.addProperty("distance", Math.round(distance * 10) / 10.0);
        b.addProperty("takeTime", takeTime);
        b.addProperty("maxSpeed", maxSpeed);
        b.addProperty("averageSpeed", takeTime > 0 ? Math.round(distance * 3600 / takeTime) : 0);
        b.addProperty("totalPoint", trips > 0 ? Math.round((float) points / trips) : 0);
        b.addProperty("overSpeedCount", filter(array(acc, "alarmOverSpeedList"), o -> str(o, "alarmDate").startsWith(prefix)).size());
        b.addProperty("fasCount", filter(array(acc, "alarmSpeedUpList"), o -> str(o, "alarmDate").startsWith(prefix)).size());
        b.addProperty("sloCount", filter(array(acc, "alarmSpeedDownList"), o -> str(o, "alarmDate").startsWith(prefix)).size());
        return b;
    }

    // 按天（key "day"）或按月（key "month"）合计 from..to 之间的行程
    private static JsonArray totals(JsonObject acc, String key, String from, String to) {
        int length = key.equals("day") ? 10 : 7;
        Map<String, double[]> sums = new TreeMap<>();
        for (JsonElement e : array(acc, "driveHistoryList")) {
            JsonObject trip = e.getAsJsonObject();
            String unit = str(trip, "beginDate").substring(0, length);
            if (inRange(unit, from, to)) {
                double[] sum = sums.computeIfAbsent(unit, u -> new double[2]);
                sum[0] += trip.get("distance").getAsDouble();
                sum[1] += trip.get("takeTime").getAsInt();
            }
        }
        JsonArray result = new JsonArray();
        sums.forEach((unit, sum) -> {
            JsonObject o = new JsonObject();
            o.addProperty(key, unit);
            o.addProperty("distance", Math.round(sum[0] * 10) / 10.0);
            o.addProperty("takeTime", (int) sum[1]);
            result.add(o);
        });
        return result;
    }

    // 新的在前；offId 为已显示的最后一条 id（0 从头开始），每页 pageSize 条
    private static JsonArray page(JsonArray list, Map<String, String> p, Predicate<JsonObject> keep) {
        int offId = Integer.parseInt(p.get("offId"));
        int size = Integer.parseInt(p.get("pageSize"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : filter(list, o -> keep.test(o) && (offId <= 0 || o.get("id").getAsInt() < offId))) {
            items.add(e.getAsJsonObject());
        }
        items.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        JsonArray result = new JsonArray();
        for (int i = 0; i < items.size() && (size <= 0 || i < size); i++) {
            result.add(items.get(i));
        }
        return result;
    }

    // 日期字符串在 [from, to] 内；to 可以只写到天或月
    private static boolean inRange(String date, String from, String to) {
        return date.compareTo(from) >= 0 && date.substring(0, Math.min(date.length(), to.length())).compareTo(to) <= 0;
    }

    private static JsonArray filter(JsonArray list, Predicate<JsonObject> keep) {
        JsonArray result = new JsonArray();
        for (JsonElement e : list) {
            if (keep.test(e.getAsJsonObject())) {
                result.add(e);
            }
        }
        return result;
    }

    private static JsonObject first(JsonArray list, Predicate<JsonObject> keep, String missing) throws Failure {
        JsonArray found = filter(list, keep);
        if (found.size() == 0) {
            throw new Failure(missing);
        }
        return found.get(0).getAsJsonObject();
    }

    private static int nextId(JsonArray list) {
        int max = 0;
        for (JsonElement e : list) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    private static JsonArray array(JsonObject owner, String name) {
        if (!owner.has(name)) {
            owner.add(name, new JsonArray());
        }
        return owner.getAsJsonArray(name);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject ok(Object... keyValues) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("msg", "操作成功");
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            o.add((String) keyValues[i], v == null || v instanceof JsonElement ? (JsonElement) v : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void parseForm(String form, Map<String, String> p) {
        if (form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            p.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    // multipart：文本字段放进参数，文件记下名字（fileName）和字节数（fileSize）
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> p) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4, part.length() - 2);
            String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                p.put("fileName", head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                p.put("fileSize", String.valueOf(value.length()));
            } else {
                p.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}
