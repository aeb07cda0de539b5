// Stands in for the backend's community services (gbsq): overview, news, home-network accounts and the forum.
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;
import java.util.stream.Collectors;

class Community {
    private static final String[] THEMES = {"社区论坛", "求助", "投诉"};
    private static final State.Community BLANK = new State.Community();
    private final State s;
    private final Random random = new Random();

    Community(State s) { this.s = s; }

    void routes(Map<String, StubServer.Handler> r) {
        r.put("gbsq/fetchCommOverview/query", this::overview);
        r.put("gbsq/fetchCommNewsList/query", this::newsList);
        r.put("gbsq/fetchCommNewsDetail/query", this::newsDetail);
        r.put("gbsq/hasGbsqAccount/query", this::hasAccount);
        r.put("gbsq/completeAccountMsg/query", this::completeAccount);
        r.put("gbsq/loginByPassword/query", this::loginByPassword);
        r.put("gbsq/forgotPassword/query", this::forgotPassword);
        r.put("gbsq/queryUserMsg/query", this::userMsg);
        r.put("gbsq/fetchCommTopicList/query", this::topicList);
        r.put("gbsq/fetchForumTopicDetail/query", this::topicDetail);
        r.put("gbsq/forumTopicLike/query", this::like);
        r.put("gbsq/forumTopicReply/query", this::reply);
        r.put("gbsq/forumSendPosts/query", this::sendPost);
    }

    /** One page of a list: {dataCount (rows on this page), dataEnd, dataArray}; pages count from 1. */
    static <T> Map<String, Object> page(List<T> all, String index, String size, Function<T, Object> row) {
        int n = size.matches("\\d+") ? Math.max(1, Integer.parseInt(size)) : 10;
        int from = (index.matches("\\d+") ? Math.max(1, Integer.parseInt(index)) - 1 : 0) * n;
        List<Object> rows = all.stream().skip(from).limit(n).map(row).collect(Collectors.toList());
        Map<String, Object> m = ok();
        m.put("dataCount", rows.size());
        m.put("dataEnd", from + n >= all.size());
        m.put("dataArray", rows);
        return m;
    }

    private Object overview(StubServer.Req q) {
        State.Community c = s.community(q.param("communityId"));
        Map<String, Object> m = c == null ? fail("社区不存在") : ok();
        if (c == null) c = BLANK;
        m.put("communityId", q.param("communityId"));
        m.put("communityName", c.communityName);
        m.put("description", c.description);
        m.put("address", c.address);
        m.put("contactPerson", c.contactPerson);
        m.put("contactNumber", c.contactNumber);
        m.put("workTime", c.workTime);
        return m;
    }

    private Object newsList(StubServer.Req q) {
        List<State.News> list = s.news.stream()
                .filter(n -> n.communityId.equals(q.param("communityId")) && String.valueOf(n.type).equals(q.param("type")))
                .sorted(Comparator.comparing((State.News n) -> n.date).reversed()).collect(Collectors.toList());
        return page(list, q.param("pageIndex", "page"), q.param("pageSize", "size"), n -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("newsId", n.newsId);
            m.put("title", n.title);
            m.put("date", State.ms(n.date));
            m.put("picUrl", StubServer.url(q, n.pic));
            m.put("commentCount", n.commentCount);
            return m;
        });
    }

    private Object newsDetail(StubServer.Req q) {
        State.News n = s.news.stream().filter(x -> x.newsId.equals(q.param("newsId"))).findFirst().orElse(null);
        if (n == null) return fail("资讯不存在");
        Map<String, Object> m = ok();
        m.put("newsId", n.newsId);
        m.put("title", n.title);
        m.put("date", State.ms(n.date));
        m.put("author", n.author);
        m.put("picUrl", StubServer.url(q, n.pic));
        m.put("commentCount", n.commentCount);
        m.put("content", n.content);
        return m;
    }

    /** The GbsqMsgBean answer; the id goes out under both spellings the app's beans read. */
    private Map<String, Object> account(State.Gbsq g, String communityId) {
        Map<String, Object> m = ok();
        m.put("hasaccount", g != null);
        m.put("communityId", g == null ? "" : communityId);
        m.put("gbsqUId", g == null ? "" : g.gbsqUId);
        m.put("gbsqUid", g == null ? "" : g.gbsqUId);
        m.put("gbsqUserName", g == null ? "" : g.userName);
        return m;
    }

    private Object hasAccount(StubServer.Req q) {
        State.User u = s.user(q.param("userId"));
        if (u == null) return fail("用户不存在");
        State.Gbsq g = u.gbsqUId == null ? null : s.gbsq(u.gbsqUId);
        return account(g, g == null ? "" : g.communityId);
    }

    private Object completeAccount(StubServer.Req q) {
        State.User u = s.user(q.param("userId"));
        String name = q.param("gbsqUserName").trim(), community = q.param("communityId");
        if (u == null) return fail("用户不存在");
        if (u.gbsqUId != null) return fail("您已有家园网账号");
        if (name.isEmpty()) return fail("请输入您的用户名");
        if (community.isEmpty()) return fail("请选择您所在的社区");
        if (s.gbsq.stream().anyMatch(x -> x.userName.equals(name))) return fail("该用户名已被使用");
        State.Gbsq g = new State.Gbsq();
        g.gbsqUId = s.id("g");
        g.userId = u.userId;
        g.userName = name;
        g.communityId = community;
        g.password = String.format("%06d", random.nextInt(1000000));
        s.gbsq.add(g);
        u.gbsqUId = g.gbsqUId;
        sendPassword(u.phone, g);
        return account(g, g.communityId);
    }

    private void sendPassword(String phone, State.Gbsq g) {
        if (phone != null && !phone.isEmpty())
            s.sms(phone, "【家园网】您的家园网账号" + g.userName + "的密码：" + g.password + "，请妥善保管。", g.password);
    }

    private Object loginByPassword(StubServer.Req q) {
        State.Gbsq g = s.gbsq(q.param("gbsqUId", "gbsqUid"));
        if (g == null) return fail("家园网账号不存在");
        String pwd = StubServer.decrypt(q.param("password"), q.param("keywords"));
        if (pwd == null || !pwd.equals(g.password)) return fail("密码错误");
        return account(g, g.communityId);
    }

    private Object forgotPassword(StubServer.Req q) {
        State.User u = s.userByPhone(q.param("tel"));
        State.Gbsq g = u == null || u.gbsqUId == null ? null : s.gbsq(u.gbsqUId);
        if (g == null) return fail("该手机号未开通家园网账号");
        sendPassword(u.phone, g);
        return ok();
    }

    private Object userMsg(StubServer.Req q) {
        State.Gbsq g = s.gbsq(q.param("gbsqUId", "gbsqUid"));
        return g == null ? fail("家园网账号不存在") : account(g, g.communityId);
    }

    private int likes(State.Topic t) { return t.likes + t.likedBy.size(); }

    /** A row that starts with the author's gbsq name and avatar. */
    private Map<String, Object> byAuthor(StubServer.Req q, String gbsqUId) {
        State.Gbsq g = s.gbsq(gbsqUId);
        State.User owner = g == null ? null : s.user(g.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("authorNickName", g == null ? "" : g.userName);
        m.put("authorAvatarUrl", owner == null ? "" : StubServer.url(q, owner.avatar));
        return m;
    }

    private Map<String, Object> topicRow(StubServer.Req q, State.Topic t) {
        Map<String, Object> m = byAuthor(q, t.gbsqUId);
        m.put("topicId", t.topicId);
        m.put("title", t.title);
        m.put("date", State.ms(t.date));
        m.put("fromBoard", THEMES[Integer.parseInt(t.themeId)]);
        m.put("likes", likes(t));
        m.put("replies", t.replyList.size());
        m.put("status", t.status);
        m.put("thumbUrl", t.pics.isEmpty() ? "" : StubServer.url(q, t.pics.get(0)));
        return m;
    }

    /** moduleType 0: the forum, type 0 newest first, 1 busiest first; moduleType 1: type 0 help, 1 complaints. Pinned rows lead. */
    private Object topicList(StubServer.Req q) {
        String community = q.param("communityId"), module = q.param("moduleType"), type = q.param("type");
        String theme = module.equals("1") ? (type.equals("1") ? "2" : "1") : "0";
        Comparator<State.Topic> order = Comparator.comparing((State.Topic t) -> t.date).thenComparingInt(t -> t.topicId);
        if (module.equals("0") && type.equals("1")) order = Comparator.comparingInt((State.Topic t) -> likes(t) + t.replyList.size()).thenComparing(order);
        List<State.Topic> list = s.topics.stream()
                .filter(t -> t.themeId.equals(theme) && (community.equals("-1") || t.communityId.equals(community)))
                .sorted(Comparator.comparingInt((State.Topic t) -> t.status).thenComparing(order).reversed())
                .collect(Collectors.toList());
        return page(list, q.param("pageIndex", "page"), q.param("pageSize", "size"), t -> topicRow(q, t));
    }

    private Object topicDetail(StubServer.Req q) {
        State.Topic t = s.topic(q.param("topicId"));
        if (t == null) return fail("帖子不存在");
        List<Map<String, Object>> replies = new ArrayList<>();
        for (State.Reply r : t.replyList) {
            Map<String, Object> m = byAuthor(q, r.gbsqUId);
            m.put("replyId", replies.size() + 1);
            m.put("date", State.ms(r.date));
            m.put("replyDetail", r.detail);
            replies.add(m);
        }
        Map<String, Object> m = page(replies, q.param("pageIndex", "page"), q.param("pageSize", "size"), x -> x);
        m.putAll(topicRow(q, t));
        m.put("body", t.body);
        m.put("pics", t.pics.stream().map(p -> StubServer.url(q, p)).collect(Collectors.toList()));
        return m;
    }

    private Object like(StubServer.Req q) {
        State.Gbsq g = s.gbsq(q.param("gbsqUid", "gbsqUId"));
        State.Topic t = s.topic(q.param("topicId"));
        if (g == null) return fail("家园网账号不存在");
        if (t == null) return fail("帖子不存在");
        if (!t.likedBy.add(g.gbsqUId)) return fail("您已经点过赞了");
        return ok();
    }

    private Object reply(StubServer.Req q) {
        State.Gbsq g = s.gbsq(q.param("gbsqUid", "gbsqUId"));
        State.Topic t = s.topic(q.param("topicId"));
        String text = q.param("replyDetail");
        if (g == null) return fail("家园网账号不存在");
        if (t == null) return fail("帖子不存在");
        if (text.replaceAll("<[^>]*>", "").trim().isEmpty()) return fail("请输入回复内容");
        State.Reply r = new State.Reply();
        r.gbsqUId = g.gbsqUId;
        r.date = State.now();
        r.detail = text;
        t.replyList.add(r);
        return ok();
    }

    private Object sendPost(StubServer.Req q) {
        State.Gbsq g = s.gbsq(q.param("gbsqUid", "gbsqUId"));
        String theme = q.param("themeId");
        if (g == null) return fail("家园网账号不存在");
        if (!theme.matches("[012]")) return fail("请选择主题");
        if (q.param("title").trim().isEmpty()) return fail("标题不能为空");
        if (q.param("body").replaceAll("<[^>]*>", "").trim().length() < 5) return fail("内容不能少于5个字");
        State.Topic t = new State.Topic();
        t.topicId = Integer.parseInt(s.id(""));
        t.communityId = q.param("communityId").isEmpty() ? g.communityId : q.param("communityId");
        t.themeId = theme;
        t.title = q.param("title");
        t.gbsqUId = g.gbsqUId;
        t.date = State.now();
        t.body = q.param("body");
        for (String pic : q.param("postsPic").split(";")) {
            if (pic.trim().isEmpty()) continue;
            String name = "post-" + t.topicId + "-" + (t.pics.size() + 1) + ".jpg";
            s.files.put(name, StubServer.base64(pic));
            t.pics.add(name);
        }
        s.topics.add(t);
        return ok();
    }
}
