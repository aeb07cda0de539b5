// Stands in for the outside services: the card OCR service (/icr/...) and WeChat's sign-in and user-info API (/sns/...).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

class Outside {
    private final State s;

    Outside(State s) { this.s = s; }

    void routes(Map<String, StubServer.Handler> r) {
        r.put("/icr/recognize_id_card", this::ocr);
        r.put("/icr/recognize_driving_license", this::ocr);
        r.put("/icr/recognize_vehicle_license", this::ocr);
        r.put("/sns/oauth2/access_token", this::wechatToken);
        r.put("/sns/userinfo", this::wechatUser);
    }

    /**
     * No package here reads card photos, so the card's fields travel in the JPEG's comment segment (marker 0xFFFE) as a
     * JSON object with the service's own keys. The answer is that object, with the card type told by its keys when it
     * has none, and the picture itself as cropped_image / head_portrait.image when the query asks for them.
     */
    private Object ocr(StubServer.Req q) {
        byte[] jpeg = q.files.get("file");
        JsonObject card = jpeg == null ? null : comment(jpeg);
        if (card == null) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("error_code", 431);
            m.put("error_msg", "recognize failed");
            return m;
        }
        String keys = card.keySet().toString();
        if (!card.has("type"))
            card.addProperty("type", keys.contains("vehicle_license_main_") ? "中国行驶证正本" : keys.contains("driving_license_main_")
                    ? "中华人民共和国机动车驾驶证" : card.has("issue_authority") || card.has("validity") ? "第二代身份证背面" : "第二代身份证");
        String picture = Base64.getEncoder().encodeToString(jpeg);
        if (q.param("crop_image").equals("1") && !card.has("cropped_image")) card.addProperty("cropped_image", picture);
        if (q.param("head_portrait").equals("1") && !card.has("head_portrait") && card.get("type").getAsString().equals("第二代身份证")) {
            JsonObject head = new JsonObject();
            head.addProperty("image", picture);
            card.add("head_portrait", head);
        }
        return card;
    }

    /** The first comment segment before the image data that holds a JSON object, or null. */
    static JsonObject comment(byte[] jpeg) {
        int i = 2;
        if (jpeg.length < 4 || (jpeg[0] & 0xff) != 0xff || (jpeg[1] & 0xff) != 0xd8) return null;
        while (i + 4 <= jpeg.length && (jpeg[i] & 0xff) == 0xff) {
            int marker = jpeg[i + 1] & 0xff, len = ((jpeg[i + 2] & 0xff) << 8) | (jpeg[i + 3] & 0xff);
            if (marker == 0xda || i + 2 + len > jpeg.length) break;
            if (marker == 0xfe) {
                try {
                    return new Gson().fromJson(new String(jpeg, i + 4, len - 2, StandardCharsets.UTF_8).trim(), JsonObject.class);
                } catch (RuntimeException notJson) {
                    // another comment; keep looking
                }
            }
            i += 2 + len;
        }
        return null;
    }

    /** Exchanges an auth code that the server holds for its WeChat user's openid and a new access token. */
    private Object wechatToken(StubServer.Req q) {
        String openid = s.wechatCodes.get(q.param("code"));
        Map<String, Object> m = new LinkedHashMap<>();
        if (openid == null) {
            m.put("errcode", 40029);
            m.put("errmsg", "invalid code");
            return m;
        }
        // Unlike WeChat's real answer, which also carries a refresh_token, this stub returns none.
        m.put("access_token", "wx-token-" + UUID.randomUUID());
        m.put("expires_in", 7200);
        m.put("openid", openid);
        m.put("scope", "snsapi_userinfo");
        return m;
    }

    /** Any access token is accepted; the identity comes from the openid: a seeded name, else "微信用户" and its last 4 characters. */
    private Object wechatUser(StubServer.Req q) {
        String openid = q.param("openid");
        Map<String, Object> m = new LinkedHashMap<>();
        if (openid.isEmpty()) {
            m.put("errcode", 41009);
            m.put("errmsg", "missing openid");
            return m;
        }
        String name = s.wechatNames.get(openid);
        // WeChat's real user info also carries sex, province, city, country and privilege; this
        // stub sends only these three fields.
        m.put("openid", openid);
        m.put("nickname", name != null ? name : "微信用户" + openid.substring(Math.max(0, openid.length() - 4)));
        m.put("headimgurl", q.base + "/files/wechat-" + Math.abs(openid.hashCode()) + ".png");
        s.placeholder("wechat-" + Math.abs(openid.hashCode()) + ".png");
        return m;
    }
}
