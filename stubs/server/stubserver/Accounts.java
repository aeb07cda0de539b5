// Stands in for the backend's app and account services: version, feedback, codes, register/login, profile, bindings, coins, real name.
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

import java.time.LocalDate;
import java.util.Map;
import java.util.Random;

class Accounts {
    private final State s;
    private final Random random = new Random();

    Accounts(State s) { this.s = s; }

    void routes(Map<String, StubServer.Handler> r) {
        r.put("app/fetchAPPLatestVersionInfo/query", this::version);
        r.put("app/sendHelpAndResponse/query", this::help);
        r.put("app/fetchPhoneVerifyCode/query", this::verifyCode);
        r.put("account/register/query", this::register);
        r.put("account/loginByPhoneNumber/query", this::login);
        r.put("account/resetPassword/query", this::resetPassword);
        r.put("account/loginByThirdPlatform/query", this::thirdLogin);
        r.put("account/registerByThirdPlatform/query", this::thirdRegister);
        r.put("account/fetchUserInfo/query", this::userInfo);
        r.put("account/modifyUserInfo/query", this::modify);
        r.put("account/bindThirdPlatform/query", this::bind);
        r.put("account/unbindThirdPlatform/query", this::unbind);
        r.put("account/queryMyCoin/query", this::coins);
        r.put("account/signin/query", this::signIn);
        r.put("account/realNameAuthQuery/query", this::realNameQuery);
        r.put("account/realNameAuthentication/query", this::realNameSubmit);
    }

    private Object version(StubServer.Req q) {
        Map<String, Object> m = ok();
        m.put("versionName", s.version.versionName);
        m.put("versionCode", s.version.versionCode);
        m.put("downloadLink", StubServer.url(q, s.version.apk));
        return m;
    }

    private Object help(StubServer.Req q) throws Exception {
        if (q.param("responseText").trim().isEmpty()) return fail("反馈内容不能为空");
        return s.record("help").handle(q);
    }

    private Object verifyCode(StubServer.Req q) {
        String phone = q.param("phoneNum");
        if (!phone.matches("1\\d{10}")) return fail("手机号码格式不正确");
        String code = String.format("%04d", random.nextInt(10000));
        s.codes.put(phone, code);
        s.sms(phone, "【便民服务】您的验证码：" + code + "，请勿泄露。", code);
        return ok();
    }

    /** Checks and uses up the last code sent to the phone; null when it matches. */
    private String useCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(s.codes.get(phone))) return "验证码错误";
        s.codes.remove(phone);
        return null;
    }

    private Map<String, Object> idAnswer(State.User u) {
        Map<String, Object> m = ok();
        m.put("userId", u.userId);
        m.put("gbsqUid", u.gbsqUId == null ? "" : u.gbsqUId);
        return m;
    }

    private Object register(StubServer.Req q) {
        String phone = q.param("phoneNum");
        String pwd = StubServer.decrypt(q.param("password"), q.param("keywords"));
        if (!phone.matches("1\\d{10}")) return fail("手机号码格式不正确");
        if (s.userByPhone(phone) != null) return fail("该手机号已注册");
        String bad = pwd == null ? "密码解析失败" : pwd.length() < 6 ? "密码长度不能少于6位" : useCode(phone, q.param("verifyCode"));
        if (bad != null) return fail(bad);
        State.User u = newUser("用户" + phone.substring(7), "");
        u.phone = phone;
        u.password = pwd;
        return idAnswer(u);
    }

    private State.User newUser(String nickname, String avatar) {
        State.User u = new State.User();
        u.userId = s.id("u");
        u.nickname = nickname;
        u.avatar = avatar;
        s.users.add(u);
        return u;
    }

    private Object login(StubServer.Req q) {
        State.User u = s.userByPhone(q.param("phoneNum"));
        if (u == null) return fail("该手机号未注册");
        String pwd = StubServer.decrypt(q.param("password"), q.param("keywords"));
        if (pwd == null || u.password == null || !u.password.equals(pwd)) return fail("密码错误");
        return idAnswer(u);
    }

    private Object resetPassword(StubServer.Req q) {
        String phone = q.param("phoneNum");
        State.User u = s.userByPhone(phone);
        if (u == null) return fail("该手机号未注册");
        String pwd = StubServer.decrypt(q.param("password"), q.param("keywords"));
        String bad = pwd == null ? "密码解析失败" : pwd.length() < 6 ? "密码长度不能少于6位" : useCode(phone, q.param("verifyCode"));
        if (bad != null) return fail(bad);
        u.password = pwd;
        return ok();
    }

    private Object thirdLogin(StubServer.Req q) {
        State.User u = s.userByBinding(q.param("thirdPlatformType"), q.param("thirdPlatformId"));
        if (u != null) return idAnswer(u);
        return fail("不存在用户");
    }

    private Object thirdRegister(StubServer.Req q) {
        String type = q.param("thirdPlatformType"), id = q.param("thirdPlatformId");
        if (!type.matches("[012]") || id.isEmpty()) return fail("第三方账号信息不完整");
        if (s.userByBinding(type, id) != null) return fail("该第三方账号已注册");
        State.User u = newUser(q.param("userNickname"), q.param("userAvatar"));
        u.bind.put(type, id);
        return idAnswer(u);
    }

    private Object userInfo(StubServer.Req q) {
        State.User u = s.user(q.param("userId"));
        if (u == null) return fail("用户不存在");
        Map<String, Object> m = ok();
        m.put("userName", u.auth == 1 ? u.realName : "");
        m.put("userNickName", u.nickname);
        m.put("userAvatarUrl", StubServer.url(q, u.avatar));
        m.put("userPhoneNum", u.phone == null ? "" : u.phone);
        m.put("userIdCardNum", u.auth == 1 ? u.idCard : "");
        m.put("isAuthRealname", u.auth == 1 ? "1" : "0");
        m.put("userGbsqUId", u.gbsqUId == null ? "" : u.gbsqUId);
        m.put("userQQId", u.bind.getOrDefault("0", ""));
        m.put("userSinaWeiboId", u.bind.getOrDefault("1", ""));
        m.put("userWeChatId", u.bind.getOrDefault("2", ""));
        State.Gbsq g = u.gbsqUId == null ? null : s.gbsq(u.gbsqUId);
        State.Community c = g == null ? null : s.community(g.communityId);
        m.put("userVillageFullName", c == null ? "" : c.streetName + c.communityName);
        return m;
    }

    private Object modify(StubServer.Req q) {
        State.User u = s.user(q.param("userId"));
        if (u == null) return fail("用户不存在");
        String content = q.param("modifyContent");
        switch (q.param("modifyType")) {
            case "0":
                if (content.isEmpty()) return fail("头像不能为空");
                String name = "avatar-" + s.id(u.userId + "-") + ".jpg";
                s.files.put(name, StubServer.base64(content));
                u.avatar = name;
                return ok();
            case "1":
                if (content.trim().isEmpty() || content.length() > 12) return fail("昵称须为1到12个字");
                u.nickname = content;
                return ok();
            case "2":
                if (!content.matches("1\\d{10}")) return fail("手机号码格式不正确");
                State.User other = s.userByPhone(content);
                if (other != null && other != u) return fail("该手机号已被其他账号使用");
                String bad = useCode(content, q.param("verifyCode"));
                if (bad != null) return fail(bad);
                u.phone = content;
                return ok();
            default:
                return fail("不支持的修改类型");
        }
    }

    private Object bind(StubServer.Req q) {
        State.User u = s.user(q.param("userId"));
        String type = q.param("thirdPlatformType"), id = q.param("thirdPlatformId");
        if (u == null) return fail("用户不存在");
        if (!type.matches("[012]") || id.isEmpty()) return fail("第三方账号信息不完整");
        State.User owner = s.userByBinding(type, id);
        if (owner != null && owner != u) return fail("该第三方账号已绑定其他用户");
        u.bind.put(type, id);
        return ok();
    }

    private Object unbind(StubServer.Req q) {
        State.User u = s.user(q.param("userId"));
        if (u == null) return fail("用户不存在");
        if (u.bind.remove(q.param("thirdPlatformType")) == null) return fail("尚未绑定该平台账号");
        return ok();
    }

    private Object coins(StubServer.Req q) {
        State.User u = s.user(q.param("userId"));
        if (u == null) return fail("用户不存在");
        Map<String, Object> m = ok();
        m.put("signin", LocalDate.now(State.ZONE).toString().equals(u.signinDay));
        m.put("longhuacoin", u.coins);
        return m;
    }

    private Object signIn(StubServer.Req q) {
        State.User u = s.user(q.param("userId"));
        if (u == null) return fail("用户不存在");
        Map<String, Object> m = ok();
        String today = LocalDate.now(State.ZONE).toString();
        if (today.equals(u.signinDay)) {
            m.put("errMsg", "，今天已经签到过了");
            m.put("isSignin", "0");
        } else {
            u.signinDay = today;
            u.coins++;
            m.put("isSignin", "1");
        }
        return m;
    }

    private Object realNameQuery(StubServer.Req q) {
        State.User u = s.user(q.param("userId"));
        Map<String, Object> m = u == null ? fail("用户不存在") : ok();
        if (u != null) m.put("authResult", u.auth);
        if (u != null && u.auth == 1) {
            m.put("userRealname", u.realName);
            m.put("userIdCardNum", u.idCard);
        }
        return m;
    }

    /** Reviews at once: a named submission with a well-formed number passes, anything else is rejected. */
    private Object realNameSubmit(StubServer.Req q) throws Exception {
        State.User u = s.user(q.param("userId"));
        if (u == null) return fail("用户不存在");
        if (u.auth == 1) return fail("您已通过实名认证");
        String name = q.param("name").trim(), id = q.param("idNum").trim();
        if (name.isEmpty() || id.isEmpty()) return fail("姓名和证件号码不能为空");
        s.record("realname").handle(q);
        boolean mainland = id.matches("\\d{17}[\\dXx]");
        u.auth = (mainland ? Services.validId(id) : id.length() >= 7) ? 1 : 2;
        if (u.auth == 1) {
            u.realName = name;
            u.idCard = id;
        }
        return ok();
    }
}
