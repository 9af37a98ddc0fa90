/*
 * 替身服务器：代替 App 的社保后台（端口 3281，App 以 api.example、service.example、portal.example、auth.example、
 * service-portal.example、hotline.social.example 等名字访问它；stubs/server/hosts 把这些名字指到本机）。
 * 只供测试使用，不编进 App。数据来自同目录的 data.json（目录取系统属性 stub.dir，默认 stubs/server），
 * 其它路径返回 files/ 下的占位文件（欢迎图、列表图标、更新用的 apk）。
 * 注册的用户、新密码、手势、短信验证码和图形验证码只保存在内存里，随进程结束。
 *
 * 应答格式：{"Success":true,"Data":...}；拒绝时 {"Success":false,"Data":"<提示>"}（App 把 Data 当作提示读出）。
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {

    private static final String API = "/lssb/jf/itf/api/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern MONTH = Pattern.compile("(\\d{4})-?(\\d{1,2})(-\\d{1,2})?");
    // 七段数码管的笔画（a..g 对应第 0..6 位），验证码图片用它画数字，不依赖字体
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    private static HttpServer server;
    private static File dir;
    private static JsonObject data;
    private static JsonArray people;
    private static final Map<String, String> captchas = new HashMap<>(); // rand -> 图形验证码
    private static final Map<String, String> smsCodes = new HashMap<>(); // 手机号 -> 最近一次短信验证码
    private static final Random random = new Random();

    public static void main(String[] args) throws IOException {
        start();
    }

    /** 读入 data.json，在 127.0.0.1:3281（或 stub.host 给的本机回环地址）上开始服务；已在运行时什么也不做。 */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        dir = new File(System.getProperty("stub.dir", "stubs/server"));
        try (Reader reader = new InputStreamReader(new FileInputStream(new File(dir, "data.json")), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        people = data.getAsJsonArray("people");
        captchas.clear();
        smsCodes.clear();
        server = HttpServer.create(new InetSocketAddress(System.getProperty("stub.host", "127.0.0.1"), 3281), 0);
        // 不设 executor：所有请求在同一个线程里依次处理，内存里的数据因此无需加锁
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
        System.out.println("StubServer: listening on " + server.getAddress() + ", data from " + dir);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        try {
            // 带密码的接口（登录、注册、重置密码、短信、手势）用 POST 表单；表单参数在前，拦截器加的查询参数在后
            String raw = uri.getRawQuery();
            if ("POST".equals(exchange.getRequestMethod())) {
                String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                raw = raw == null ? form : form + "&" + raw;
            }
            Map<String, String> q = query(raw);
            JsonObject answer = path.startsWith(API) ? api(path.substring(API.length()), q) : null;
            if (answer != null) {
                send(exchange, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/lssb/jf/platform/authImg")) {
                String code = String.format("%04d", random.nextInt(10000));
                captchas.put(p(q, "rand"), code);
                send(exchange, 200, "image/png", captcha(code));
            } else if (path.equals("/stub/captcha") || path.equals("/stub/sms")) {
                // 仅供测试：测试读不了图片，也收不到短信，这两个查询代替“看图片”和“看手机”
                String code = path.equals("/stub/captcha") ? captchas.get(p(q, "rand")) : smsCodes.get(p(q, "mphone"));
                send(exchange, code == null ? 404 : 200, "text/plain;charset=utf-8", String.valueOf(code).getBytes(StandardCharsets.UTF_8));
            } else {
                file(exchange, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain;charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** 接口应答；不认识的接口名返回 null（按文件处理）。 */
    private static JsonObject api(String name, Map<String, String> q) throws IOException {
        JsonObject person;
        JsonObject result = new JsonObject();
        switch (name) {
            case "versions_update":
                return ok(data.get("config"));
            case "Login":
                person = person(q, "ls_id");
                if (person != null && str(person, "password").equals(p(q, "password"))) {
                    return ok(state(1, "登录成功", person));
                }
                return ok(state(0, "身份证号或密码错误", null));
            case "entry_login":
                person = person(q, "ls_id");
                if (person == null) {
                    return no("用户不存在");
                }
                return ok(GSON.toJsonTree(str(person, "gesture").isEmpty() ? "1" : "2"));
            case "new_gesture":
                person = person(q, "Ids");
                if (person == null) {
                    return no("用户不存在");
                }
                person.addProperty("gesture", p(q, "passwd"));
                return ok(GSON.toJsonTree("手势密码设置成功"));
            case "Login_gesture":
                person = person(q, "Ids");
                if (person == null || str(person, "gesture").isEmpty() || !str(person, "gesture").equals(p(q, "passwd"))) {
                    return no("手势密码错误");
                }
                return ok(state(1, "登录成功", person));
            case "sendsms": {
                String refusal = checkCodes(q, null);
                if (refusal != null) {
                    return no(refusal);
                }
                String phone = p(q, "mphone");
                if (phone.isEmpty()) {
                    person = person(q, "ls_id");
                    if (person == null) {
                        return no("用户不存在");
                    }
                    phone = str(user(person), "ls_phone");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                // 不真的发短信：验证码打印在服务器输出上
                System.out.println("StubServer: SMS code for " + phone + " is " + code);
                return ok(GSON.toJsonTree("发送成功"));
            }
            case "Reg": {
                String refusal = checkCodes(q, "mphone");
                if (refusal != null) {
                    return no(refusal);
                }
                if (person(q, "ls_id") != null) {
                    return ok(state(0, "用户已存在", null));
                }
                JsonObject user = new JsonObject();
                user.addProperty("ids", UUID.randomUUID().toString().replace("-", ""));
                user.addProperty("ls_id", p(q, "ls_id"));
                // App 先自己 URLEncoder.encode 了姓名，Retrofit 又编码一次，所以这里要再解一次
                user.addProperty("ls_name", URLDecoder.decode(p(q, "username"), "UTF-8"));
                user.addProperty("ls_phone", p(q, "mphone"));
                user.addProperty("el_ye", 0);
                user.addProperty("yl_ye", "0.00");
                user.addProperty("state", 1);
                user.addProperty("createdate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                person = new JsonObject();
                person.addProperty("password", p(q, "password"));
                person.addProperty("gesture", "");
                person.add("user", user);
                people.add(person);
                return ok(state(1, "注册成功", person));
            }
            case "passwordreset": {
                String refusal = checkCodes(q, "ls_Phone");
                if (refusal != null) {
                    return no(refusal);
                }
                person = person(q, "ls_id");
                if (person == null) {
                    return no("用户不存在");
                }
                if (!str(user(person), "ls_name").equals(p(q, "ls_name")) || !str(user(person), "ls_phone").equals(p(q, "ls_Phone"))) {
                    return no("姓名或手机号与登记信息不符");
                }
                person.addProperty("password", p(q, "password"));
                return ok(GSON.toJsonTree("密码重置成功，请用新密码登录"));
            }
            case "get_userinfo":
            case "insurance_information":
            case "medical_info":
            case "retire":
            case "occupational_injury":
            case "get_shebaoka_xinxi":
                return personal(name, q);
            case "organization":
                for (JsonElement e : data.getAsJsonArray("organizations")) {
                    JsonObject o = e.getAsJsonObject();
                    if (str(o, "type").equals(p(q, "type")) && (str(o, "organization_name").contains(p(q, "keywords"))
                            || str(o, "organization_site").contains(p(q, "keywords")))) {
                        list(result).add(o);
                    }
                }
                list(result);
                return ok(result);
            case "zddyy": {
                List<JsonElement> rows = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("hospitals")) {
                    JsonObject h = e.getAsJsonObject();
                    if ((str(h, "hospital_name").contains(p(q, "keywords")) || str(h, "hospital_site").contains(p(q, "keywords")))
                            && (p(q, "yy_quyu").isEmpty() || str(h, "hospital_area").equals(p(q, "yy_quyu")))
                            && (p(q, "yy_dengji").isEmpty() || str(h, "hospital_class").equals(p(q, "yy_dengji")))) {
                        rows.add(h);
                    }
                }
                return ok(page(rows, p(q, "pageNumber"), 10));
            }
            case "zddyy_qy":
            case "zddyy_dj": {
                String key = name.equals("zddyy_qy") ? "hospital_area" : "hospital_class";
                List<String> values = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("hospitals")) {
                    if (!values.contains(str(e.getAsJsonObject(), key))) {
                        values.add(str(e.getAsJsonObject(), key));
                    }
                }
                return ok(GSON.toJsonTree(values));
            }
            case "get_gonggao_page":
                return ok(page(notices(), p(q, "pageNumber"), number(p(q, "pageSize"), 10)));
            case "get_gonggao": {
                JsonArray latest = new JsonArray();
                List<JsonElement> rows = notices();
                for (JsonElement e : rows.subList(0, Math.min(5, rows.size()))) {
                    latest.add(e);
                }
                return ok(latest);
            }
            case "zt_contents": {
                List<JsonElement> rows = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("topics")) {
                    if (str(e.getAsJsonObject(), "type").equals(p(q, "type"))) {
                        rows.add(e);
                    }
                }
                return ok(page(rows, p(q, "page"), 10));
            }
            default:
                return null;
        }
    }

    /** 只看本人数据的接口：按请求自己的 id 参数找人，没有就按 App 每次都带的 ids 找。 */
    private static JsonObject personal(String name, Map<String, String> q) {
        String own = name.equals("insurance_information") ? "idCards" : name.equals("get_shebaoka_xinxi") ? "Ids" : "ids";
        JsonObject person = person(q, own);
        if (person == null) {
            return no("用户不存在");
        }
        JsonObject result;
        switch (name) {
            case "get_userinfo":
                return ok(user(person));
            case "insurance_information":
                result = new JsonObject();
                result.add("user", user(person));
                result.add("insured_list", array(person, "insured_list"));
                return ok(result);
            case "medical_info":
                result = object(person, "medical");
                result.add("user", user(person));
                result.add("yiliao_list", within(array(result, "yiliao_list"), "time", month(p(q, "start_date")), month(p(q, "end_date"))));
                return ok(result);
            case "retire": {
                if (!person.has("retire")) {
                    return no("暂无退休信息");
                }
                result = object(person, "retire");
                int month = month(p(q, "yearmonth"));
                result.add("retire_daiyu_list", within(array(result, "retire_daiyu_list"), "yearMonth", month, month));
                return ok(result);
            }
            case "occupational_injury":
                result = object(person, "injury");
                result.add("injury_daiyu_list", within(array(result, "injury_daiyu_list"), "time", month(p(q, "start_date")), month(p(q, "end_date"))));
                return ok(result);
            default: // get_shebaoka_xinxi
                if (!person.has("card")) {
                    return no("暂无社保卡信息");
                }
                return ok(person.get("card"));
        }
    }

    /** 核对图形验证码（rand + authCode）和发到 phoneParam 那个手机号的短信验证码（phoneParam 为 null 时只核对图形验证码）；不对时返回提示。 */
    private static String checkCodes(Map<String, String> q, String phoneParam) {
        if (!p(q, "authCode").equals(captchas.get(p(q, "rand")))) {
            return "图形验证码错误";
        }
        if (phoneParam != null && !p(q, "verification_code").equals(smsCodes.get(p(q, phoneParam)))) {
            return "短信验证码错误";
        }
        return null;
    }

    /** 按请求自己的 id 参数（ids 或身份证号）找人；该参数为空时按 CommonInterceptor 加上的 ids 找。 */
    private static JsonObject person(Map<String, String> q, String own) {
        String id = p(q, own).isEmpty() ? p(q, "ids") : p(q, own);
        for (JsonElement e : people) {
            JsonObject user = user(e.getAsJsonObject());
            if (!id.isEmpty() && (id.equals(str(user, "ids")) || id.equalsIgnoreCase(str(user, "ls_id")))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject user(JsonObject person) {
        return person.getAsJsonObject("user");
    }

    private static JsonObject state(int state, String desc, JsonObject person) {
        JsonObject result = new JsonObject();
        result.addProperty("state", state);
        result.addProperty("state_desc", desc);
        if (person != null) {
            result.add("user", user(person));
        }
        return result;
    }

    private static JsonObject ok(JsonElement payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Success", true);
        answer.add("Data", payload);
        return answer;
    }

    private static JsonObject no(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Success", false);
        answer.addProperty("Data", message);
        return answer;
    }

    /** 年月换成 yyyymm：“2019-03”“2019-03-15”“20193”“201903”都是 201903；空的或不是年月的返回 -1（不限）。 */
    private static int month(String text) {
        Matcher m = MONTH.matcher(text.trim());
        return m.matches() ? Integer.parseInt(m.group(1)) * 100 + Integer.parseInt(m.group(2)) : -1;
    }

    private static JsonArray within(JsonArray rows, String key, int from, int to) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            int m = month(str(e.getAsJsonObject(), key));
            if ((from < 0 || m >= from) && (to < 0 || m <= to)) {
                out.add(e);
            }
        }
        return out;
    }

    /** 第 pageNumber 页（从 1 起）的 size 行，装成 {list:[...]}。 */
    private static JsonObject page(List<JsonElement> rows, String pageNumber, int size) {
        int first = (number(pageNumber, 1) - 1) * size;
        JsonObject result = new JsonObject();
        JsonArray list = list(result);
        for (int i = Math.max(first, 0); i < rows.size() && i < first + size; i++) {
            list.add(rows.get(i));
        }
        return result;
    }

    private static JsonArray list(JsonObject result) {
        if (!result.has("list")) {
            result.add("list", new JsonArray());
        }
        return result.getAsJsonArray("list");
    }

    /** 公告，新的在前。 */
    private static List<JsonElement> notices() {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("notices")) {
            rows.add(e);
        }
        Collections.sort(rows, new Comparator<JsonElement>() {
            @Override
            public int compare(JsonElement a, JsonElement b) {
                return str(b.getAsJsonObject(), "createdate").compareTo(str(a.getAsJsonObject(), "createdate"));
            }
        });
        return rows;
    }

    private static JsonObject object(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonObject(key).deepCopy() : new JsonObject();
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int number(String text, int otherwise) {
        return text.matches("\\d{1,6}") ? Integer.parseInt(text) : otherwise;
    }

    private static String p(Map<String, String> q, String key) {
        String value = q.get(key);
        return value == null ? "" : value.trim();
    }

    /** 查询参数；同名参数出现多次时取第一个非空的（ids 可能既是接口参数又被拦截器加一次）。 */
    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String key = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String value = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            if (p(q, key).isEmpty()) {
                q.put(key, value);
            }
        }
        return q;
    }

    /** 白底上用七段笔画画出的 4 位数字 PNG。 */
    private static byte[] captcha(String code) throws IOException {
        BufferedImage image = new BufferedImage(88, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(238, 242, 246));
        g.fillRect(0, 0, 88, 32);
        g.setColor(new Color(30, 60, 140));
        for (int i = 0; i < code.length(); i++) {
            int s = SEGMENTS[code.charAt(i) - '0'];
            int x = 8 + i * 20;
            int y = 5;
            int w = 12;
            int h = 11;
            if ((s & 1) != 0) g.fillRect(x, y, w, 2);
            if ((s & 2) != 0) g.fillRect(x + w - 2, y, 2, h);
            if ((s & 4) != 0) g.fillRect(x + w - 2, y + h, 2, h);
            if ((s & 8) != 0) g.fillRect(x, y + 2 * h - 2, w, 2);
            if ((s & 16) != 0) g.fillRect(x, y + h, 2, h);
            if ((s & 32) != 0) g.fillRect(x, y, 2, h);
            if ((s & 64) != 0) g.fillRect(x, y + h - 1, w, 2);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** files/ 下与请求路径同名的文件。 */
    private static void file(HttpExchange exchange, String path) throws IOException {
        Path base = new File(dir, "files").toPath().toAbsolutePath().normalize();
        Path file = base.resolve(path.substring(1)).normalize();
        if (!file.startsWith(base) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain;charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = path.endsWith(".png") ? "image/png" : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
