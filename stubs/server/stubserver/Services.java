// Stands in for the backend's service desks: orders, elderly applications and receipts, residence declaration / no-disturb, EMS.
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class Services {
    private final State s;

    Services(State s) { this.s = s; }

    void routes(Map<String, StubServer.Handler> r) {
        r.put("account/queryMyOrder/query", this::orders);
        r.put("account/queryMyOrderGoingCount/query", this::openCount);
        r.put("account/performMyOrder/query", this::complete);
        r.put("elderly/respectElderlyApply/query", q -> elderly(q, 60, "敬老优待证申请",
                new String[] {"蓝卡", "黄卡", "免费乘车证"}[q.param("rctype").matches("[012]") ? Integer.parseInt(q.param("rctype")) : 0]));
        r.put("elderly/allowanceElderlyApply/query", q -> elderly(q, 65, "高龄津贴申请", "高龄津贴"));
        r.put("elderly/uploadDigitalReceipt/query", this::receipt);
        r.put("CZB/fetchUserHouseInfoList/query", this::houses);
        r.put("CZB/simpleDeclare/query", this::declare);
        r.put("CZB/resideNoDisturb/query", this::noDisturb);
        r.put("EMSService/drivinglicense/query", s.record("drivinglicense"));
        r.put("EMSService/vehiclelicense/query", s.record("vehiclelicense"));
        r.put("EMSService/licenseService/query", q -> ems(q, "EMS证照业务",
                new String[] {"驾驶证换证", "补换领行驶证", "检验合格标志"}, "businessType", "senderName", "idNumber", "recAddress"));
        r.put("EMSService/passInfo/query", q -> ems(q, "港澳通行证续签",
                new String[] {"香港", "澳门", "港澳"}, "qwd", "sqrxm", "txzhm", "sjrdz"));
        r.put("EMSService/collect/query", q -> ems(q, "EMS上门揽收",
                new String[] {"文件", "物品"}, "yjlx", "jjrxm", "jjrdh", "jjrdz", "sl"));
    }

    /** Mainland ID number check digit (GB 11643). */
    static boolean validId(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private Object orders(StubServer.Req q) {
        if (s.user(q.param("userId")) == null) return fail("用户不存在");
        String state = q.param("instate");
        List<State.Order> list = s.orders.stream()
                .filter(o -> o.userId.equals(q.param("userId")))
                .filter(o -> state.equals("1") ? o.instate == 1 : !state.equals("0") || o.instate != 1)
                .sorted(Comparator.comparing((State.Order o) -> o.starttime).thenComparing(o -> Integer.parseInt(o.id)).reversed())
                .collect(Collectors.toList());
        return Community.page(list, q.param("page", "pageIndex"), q.param("size", "pageSize"), o -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", o.id);
            m.put("classification", o.classification);
            m.put("typeInform", o.typeInform);
            m.put("starttime", o.starttime);
            m.put("instate", o.instate);
            return m;
        });
    }

    private Object openCount(StubServer.Req q) {
        if (s.user(q.param("userId")) == null) return fail("用户不存在");
        Map<String, Object> m = ok();
        m.put("count", s.orders.stream().filter(o -> o.userId.equals(q.param("userId")) && o.instate != 1).count());
        return m;
    }

    private Object complete(StubServer.Req q) {
        State.Order o = s.orders.stream().filter(x -> x.id.equals(q.param("id")) && x.userId.equals(q.param("userId"))).findFirst().orElse(null);
        if (o == null) return fail("订单不存在");
        if (o.instate == 1) return fail("该订单已完成");
        o.instate = 1;
        return ok();
    }

    private Object elderly(StubServer.Req q, int minAge, String service, String kind) throws Exception {
        State.User u = s.user(q.param("userId"));
        String id = q.param("idcard");
        if (u == null) return fail("用户不存在");
        if (q.param("name").trim().isEmpty()) return fail("请输入姓名");
        if (!validId(id)) return fail("请检查身份证号");
        LocalDate birth = LocalDate.of(Integer.parseInt(id.substring(6, 10)), Integer.parseInt(id.substring(10, 12)), Integer.parseInt(id.substring(12, 14)));
        if (ChronoUnit.YEARS.between(birth, LocalDate.now(State.ZONE)) < minAge) return fail("申请人未满" + minAge + "周岁");
        if (q.param("rctype").equals("2") && q.param("nowaddr").contains("深圳市")) return fail("非深户才能申请免费乘车证");
        s.record(service).handle(q);
        s.order(u.userId, service, kind);
        return ok();
    }

    /** Keeps the user's latest digital receipt photo, served as /files/receipt-<userId>.jpg. */
    private Object receipt(StubServer.Req q) {
        State.User u = s.user(q.param("userId"));
        if (u == null) return fail("用户不存在");
        byte[] picture = StubServer.base64(q.param("photoData"));
        if (picture.length == 0) return fail("请选择数码回执照片");
        s.files.put("receipt-" + u.userId + ".jpg", picture);
        return ok();
    }

    private Object houses(StubServer.Req q) {
        if (s.user(q.param("userId")) == null) return fail("用户不存在");
        Map<String, Object> m = ok();
        m.put("dataArray", s.declarations.stream().filter(d -> d.userId.equals(q.param("userId"))).map(d -> {
            State.House h = s.house(d.houseNum);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("houseNum", h.houseNum);
            row.put("houseAddress", h.houseAddress);
            row.put("startDate", d.startDate);
            row.put("endDate", d.endDate);
            row.put("peopleNum", h.peopleNum);
            row.put("remainExpireDays", ChronoUnit.DAYS.between(LocalDate.now(State.ZONE), LocalDateTime.parse(d.endDate, State.TIME).toLocalDate()));
            return row;
        }).collect(Collectors.toList()));
        return m;
    }

    private void period(State.Declaration d) {
        LocalDateTime now = LocalDateTime.now(State.ZONE);
        d.startDate = now.format(State.TIME);
        d.endDate = now.plusDays(State.PERIOD_DAYS).format(State.TIME);
    }

    private Object declare(StubServer.Req q) {
        State.User u = s.user(q.param("userId"));
        State.House h = s.house(q.param("houseNum"));
        if (u == null) return fail("用户不存在");
        if (h == null) return fail("未找到该房屋信息");
        if (s.declaration(u.userId, h.houseNum) != null) return fail("您已申报过该房屋");
        State.Declaration d = new State.Declaration();
        d.userId = u.userId;
        d.houseNum = h.houseNum;
        period(d);
        s.declarations.add(d);
        s.order(u.userId, "居住登记", "简易申报");
        return ok();
    }

    private Object noDisturb(StubServer.Req q) {
        State.Declaration d = s.declaration(q.param("userId"), q.param("houseNum"));
        if (d == null) return fail("请先申报该房屋");
        period(d);
        return ok();
    }

    /** An EMS submission: checks the named fields, records it and opens an order classified by the choice field. */
    private Object ems(StubServer.Req q, String service, String[] kinds, String choice, String... required) throws Exception {
        State.User u = s.user(q.param("userId"));
        if (u == null) return fail("请先登录");
        for (String k : required) if (q.param(k).trim().isEmpty()) return fail("信息不完整：" + k);
        String c = q.param(choice);
        if (!c.matches("\\d") || Integer.parseInt(c) >= kinds.length) return fail("业务类型不正确");
        s.record(service).handle(q);
        s.order(u.userId, service, kinds[Integer.parseInt(c)]);
        return ok();
    }
}
