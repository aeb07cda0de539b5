// Stands in for the backend's database: all data lives in memory, filled first from seed.json.
package stubserver;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class State {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The backend's times are China time, as the app shows them. */
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    /** How long a residence declaration or a no-disturb period lasts. */
    static final int PERIOD_DAYS = 180;

    static class Version { String versionName; int versionCode; String apk; }
    static class User {
        String userId, phone, password, nickname, avatar, realName, idCard, gbsqUId, signinDay;
        int auth = 3, coins;
        /** Third-party bindings: "0" QQ, "1" Weibo, "2" WeChat, to the platform's user id. */
        Map<String, String> bind = new HashMap<>();
    }
    static class Gbsq { String gbsqUId, userId, userName, password, communityId; }
    static class Community {
        String communityId = "", communityName = "", streetName = "", description = "", address = "", contactPerson = "", contactNumber = "", workTime = "";
    }
    static class News { String newsId, communityId, title, date, pic, author, content; int type, commentCount; }
    static class Reply { String gbsqUId, date, detail; }
    static class Topic {
        int topicId, status, likes;
        String communityId, themeId, title, gbsqUId, date, body;
        List<String> pics = new ArrayList<>();
        Set<String> likedBy = new LinkedHashSet<>();
        List<Reply> replyList = new ArrayList<>();
    }
    static class House { String houseNum, houseAddress; int peopleNum; }
    static class Declaration { String userId, houseNum, startDate, endDate; Integer remainDays; }
    static class Order { String id, userId, typeInform, classification, starttime; int instate; }
    static class Sms { String phone, from, text, code; long time; }

    Version version;
    List<User> users = new ArrayList<>();
    List<Gbsq> gbsq = new ArrayList<>();
    List<Community> communities = new ArrayList<>();
    List<News> news = new ArrayList<>();
    List<Topic> topics = new ArrayList<>();
    List<House> houses = new ArrayList<>();
    List<Declaration> declarations = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    /** Platform id to nickname, for the WeChat user-info stand-in. */
    Map<String, String> wechatNames = new HashMap<>();
    /** WeChat auth codes that the user-approved sign-ins hand out, to the WeChat user's openid. */
    Map<String, String> wechatCodes = new HashMap<>();

    transient List<Sms> outbox = new ArrayList<>();
    transient Map<String, String> codes = new HashMap<>();
    transient Map<String, byte[]> files = new HashMap<>();
    transient List<Map<String, String>> records = new ArrayList<>();
    transient int nextId = 2000;

    static State load() throws IOException {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            State s = new Gson().fromJson(in, State.class);
            s.init();
            return s;
        }
    }

    private void init() throws IOException {
        for (User u : users) placeholder(u.avatar);
        for (News n : news) placeholder(n.pic);
        for (Topic t : topics) {
            t.pics.forEach(this::placeholder);
            nextId = Math.max(nextId, t.topicId + 1);
        }
        for (Declaration d : declarations) {
            LocalDateTime end = LocalDate.now(ZONE).plusDays(d.remainDays).atTime(18, 0);
            d.endDate = end.format(TIME);
            d.startDate = end.minusDays(PERIOD_DAYS).format(TIME);
        }
        for (Order o : orders) o.id = id("");
        if (version.apk != null && !version.apk.isEmpty()) files.put(version.apk, apk());
    }

    /** Keeps a submission that nothing reads back (feedback, licence uploads, applications) with its kind and time. */
    StubServer.Handler record(String kind) {
        return q -> {
            Map<String, String> rec = new HashMap<>(q.params);
            rec.put("kind", kind);
            rec.put("time", now());
            records.add(rec);
            return StubServer.ok();
        };
    }

    String id(String prefix) { return prefix + nextId++; }

    static String now() { return LocalDateTime.now(ZONE).format(TIME); }

    static long ms(String time) { return LocalDateTime.parse(time, TIME).atZone(ZONE).toInstant().toEpochMilli(); }

    User user(String userId) { return users.stream().filter(u -> u.userId.equals(userId)).findFirst().orElse(null); }

    User userByPhone(String phone) { return users.stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null); }

    User userByBinding(String type, String id) {
        return users.stream().filter(u -> id.equals(u.bind.get(type))).findFirst().orElse(null);
    }

    Gbsq gbsq(String gbsqUId) { return gbsq.stream().filter(g -> g.gbsqUId.equals(gbsqUId)).findFirst().orElse(null); }

    Community community(String id) { return communities.stream().filter(c -> c.communityId.equals(id)).findFirst().orElse(null); }

    Topic topic(String id) { return topics.stream().filter(t -> String.valueOf(t.topicId).equals(id)).findFirst().orElse(null); }

    House house(String num) { return houses.stream().filter(h -> h.houseNum.equals(num)).findFirst().orElse(null); }

    Declaration declaration(String userId, String num) {
        return declarations.stream().filter(d -> d.userId.equals(userId) && d.houseNum.equals(num)).findFirst().orElse(null);
    }

    void sms(String phone, String text, String code) {
        Sms m = new Sms();
        m.phone = phone;
        m.from = "10655020033770026111";
        m.text = text;
        m.code = code;
        m.time = System.currentTimeMillis();
        outbox.add(m);
    }

    Order order(String userId, String typeInform, String classification) {
        Order o = new Order();
        o.id = id("");
        o.userId = userId;
        o.typeInform = typeInform;
        o.classification = classification;
        o.starttime = now();
        orders.add(o);
        return o;
    }

    /** Serves a plain 8x8 PNG under a seed image name, so the name is a picture. */
    void placeholder(String name) {
        if (name == null || name.isEmpty() || name.startsWith("http") || files.containsKey(name)) return;
        files.put(name, Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mNoWHAAK2IYWhIA03p4AVaoTYQAAAAASUVORK5CYII="));
    }

    /** The download that the version answer names: a package archive holding only a note. */
    private byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("Stand-in package, version " + version.versionName + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
