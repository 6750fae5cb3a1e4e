/*
 * Stand-in for the app's backend server (not available): the endpoints of its own under /stub/ for what the
 * SMS gateway, the payment notify and the hospital side (doctors, assistants, pharmacy, staff) do, which the
 * app cannot. Tests call them; they are listed with their parameters at the top of backend.Server.
 */
package backend;

import static backend.Backend.clean;
import static backend.Backend.now;
import static backend.Backend.ok;
import static backend.Backend.s;
import static backend.Server.refuse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

class Hospital {

    final Backend b;

    Hospital(Backend b) {
        this.b = b;
    }

    void routes(Map<String, Server.Route> m) {
        m.put("/stub/sms", this::sms);
        m.put("/stub/pay", this::pay);
        m.put("/stub/order", this::orderStatus);
        m.put("/stub/accept", this::accept);
        m.put("/stub/diagnose", this::diagnose);
        m.put("/stub/prescribe", this::prescribe);
        m.put("/stub/end", this::end);
        m.put("/stub/ship", this::ship);
        m.put("/stub/message", this::message);
        m.put("/stub/notice", this::notice);
        m.put("/stub/version", this::version);
        m.put("/stub/shares", r -> ok("获取成功", Backend.views(Backend.newestFirst(b.shares, x -> s(x, "CustomerID").equals(r.get("CustomerID"))))));
    }

    JsonObject order(Server.Req r) {
        JsonObject o = b.orders.get(r.need("ID", "缺少订单ID"));
        if (o == null) throw refuse("订单不存在");
        return o;
    }

    JsonObject staff(Server.Req r) {
        JsonObject st = b.seedItem("staff", r.need("StaffID", "缺少StaffID"));
        if (st == null) throw refuse("医护人员不存在");
        return st;
    }

    /** "Account" for the order's doctor, "Assistant" for its assistant. */
    static String side(JsonObject st) {
        return s(st, "Role").equals("assistant") ? "Assistant" : "Account";
    }

    JsonObject sms(Server.Req r) {
        String[] sent = b.sms.get(r.get("Mobile") + "|" + r.get("SendType"));
        if (sent == null) throw refuse("没有发给该手机号的此类验证码");
        return ok("获取成功", new JsonPrimitive(sent[0]));
    }

    /**
     * Does what the payment provider's notify would do, but on the test's own call. No signature,
     * amount or trade data from a provider is checked, and the transaction ID is made up here as
     * "T" followed by b.number(""), where a provider's notify carries its own.
     */
    JsonObject pay(Server.Req r) {
        String no = r.need("OrderNo", "缺少订单号");
        String mode = r.get("PayMode").isEmpty() ? b.payChannel.getOrDefault(no, "1") : r.get("PayMode");
        if (!mode.matches("[12]")) throw refuse("支付方式不正确");
        for (JsonObject o : b.orders.values()) {
            if (s(o, "OrderNo").equals(no)) {
                Backend.status(o, "Status", "2", "1");
                o.addProperty("PayTime", now());
                o.addProperty("PayMode", mode);
                o.addProperty("TradeType", "APP");
                o.addProperty("RegistrationTransactionID", "T" + b.number(""));
                b.invoiceable(o, "1");
                return ok("支付成功", b.orderView(o));
            }
            if (s(o, "RecipeOrderNo").equals(no)) {
                if (!o.has("RecipeOrderPayAmount")) throw refuse("顾客尚未确认收货地址和金额");
                Backend.status(o, "RecipeOrderStatus", "2", "1");
                o.addProperty("RecipeOrderPayTime", now());
                o.addProperty("RecipeOrderPayMode", mode);
                o.addProperty("RecipeOrderTradeType", "APP");
                o.addProperty("RecipeOrderTransactionID", "T" + b.number(""));
                b.invoiceable(o, "2");
                return ok("支付成功", b.orderView(o));
            }
        }
        throw refuse("订单不存在");
    }

    JsonObject orderStatus(Server.Req r) {
        JsonObject o = order(r);
        switch (r.get("Status")) {
            case "3":
                Backend.status(o, "Status", "3", "2");
                o.addProperty("UseTime", now());
                break;
            case "4":
                Backend.status(o, "Status", "4", "3");
                o.addProperty("FinishTime", now());
                for (String side : new String[]{"Account", "Assistant"}) {
                    if (s(o, side + "Status").equals("1")) o.addProperty(side + "Status", "2");
                }
                break;
            case "6":
                Backend.status(o, "Status", "6", "5");
                break;
            default:
                throw refuse("状态只能改为3（已使用）、4（已完成）或6（退款成功）");
        }
        return ok("修改成功", b.orderView(o));
    }

    JsonObject accept(Server.Req r) {
        JsonObject o = order(r), st = staff(r);
        String side = side(st);
        if (!s(o, "Status").matches("[23]")) throw refuse("订单未支付或已结束");
        if (!s(o, side + "ID").equals("0")) throw refuse("该咨询已有" + (side.equals("Account") ? "医师" : "助理") + "接诊");
        o.addProperty(side + "ID", s(st, "ID"));
        o.addProperty(side + "Name", s(st, "Name"));
        o.addProperty(side + "GUID", s(st, "GUID"));
        o.addProperty(side + "HeadPortrait", s(st, "HeadPortrait"));
        o.addProperty(side + "Status", "1");
        if (side.equals("Assistant")) o.addProperty("IsAssistant", "1");
        if (s(o, "Status").equals("2")) {
            o.addProperty("Status", "3");
            o.addProperty("UseTime", now());
        }
        return ok("接诊成功", b.orderView(o));
    }

    JsonObject doctorOrder(Server.Req r) {
        JsonObject o = order(r);
        if (!s(o, "AccountStatus").equals("1")) throw refuse("医师未在服务中");
        return o;
    }

    JsonObject diagnose(Server.Req r) {
        JsonObject o = doctorOrder(r);
        o.addProperty("RecipeOrderContent", r.need("Content", "请填写诊断结果"));
        o.addProperty("RecipeOrderContentRemark", r.get("Remark"));
        o.addProperty("UpdateTime", now());
        return ok("诊断已保存", b.orderView(o));
    }

    JsonObject prescribe(Server.Req r) {
        JsonObject o = doctorOrder(r);
        if (o.has("RecipeOrderNo")) throw refuse("该咨询已开具推荐用品");
        JsonArray lines = new JsonArray();
        for (String item : r.need("Drugs", "请选择药品").split(",")) {
            String[] p = item.trim().split(":");
            JsonObject drug = b.seedItem("drugs", p[0].trim());
            int num = p.length > 1 ? (int) Backend.num(p[1].trim(), "数量") : 1;
            if (drug == null) throw refuse("药品" + p[0] + "不存在");
            if (num < 1) throw refuse("数量至少为1");
            JsonObject l = drug.deepCopy();
            l.addProperty("DrugID", s(drug, "ID"));
            l.addProperty("ID", b.id());
            l.addProperty("RegistrationOrderID", s(o, "ID"));
            l.addProperty("Num", String.valueOf(num));
            l.addProperty("CreateID", s(o, "AccountID"));
            l.addProperty("CreateTime", now());
            lines.add(l);
        }
        o.add("_drugs", lines);
        o.addProperty("RecipeOrderNo", b.number("CF"));
        o.addProperty("RecipeOrderStatus", "1");
        o.addProperty("RecipeOrderTime", now());
        o.addProperty("RecipeOrderRemark", r.get("Remark"));
        o.addProperty("IsDrug", "1");
        o.addProperty("IsSendCustomer", "0");
        o.addProperty("IsSendCustomerContent", "");
        return ok("已开具推荐用品", b.recipe(o));
    }

    JsonObject end(Server.Req r) {
        JsonObject o = order(r), st = staff(r);
        String side = side(st);
        if (!s(o, side + "ID").equals(s(st, "ID")) || !s(o, side + "Status").equals("1")) throw refuse("该人员未在服务此咨询");
        o.addProperty(side + "Status", "2");
        boolean assistant = !s(o, "AssistantID").equals("0");
        if (s(o, "AccountStatus").equals("2") && (!assistant || s(o, "AssistantStatus").equals("2")) && s(o, "Status").equals("3")) {
            o.addProperty("Status", "4");
            o.addProperty("FinishTime", now());
        }
        return ok("服务已结束", b.orderView(o));
    }

    JsonObject ship(Server.Req r) {
        JsonObject o = order(r);
        String no = r.need("LogisticsOrderNo", "请填写物流单号");
        Backend.status(o, "RecipeOrderStatus", "3", "2");
        o.addProperty("LogisticsOrderNo", no);
        o.addProperty("LogisticsCompanyCode", r.get("LogisticsCompanyCode"));
        o.addProperty("LogisticsCompanyName", r.get("LogisticsCompanyName"));
        o.addProperty("LogisticsID", b.id());
        o.addProperty("LogisticsTime", now());
        o.addProperty("RecipeOrderUpdateTime", now());
        return ok("已发货", b.orderView(o));
    }

    JsonObject message(Server.Req r) {
        JsonObject o = b.orders.get(r.need("OrderID", "缺少订单ID"));
        if (o == null) throw refuse("订单不存在");
        String customer = s(b.customers.get(s(o, "CustomerID")), "GUID");
        String from = r.need("From", "缺少发送者"), to = r.need("To", "缺少接收者");
        boolean fromCustomer = from.equalsIgnoreCase(customer), toCustomer = to.equalsIgnoreCase(customer);
        String staff = fromCustomer ? to : from;
        if (fromCustomer == toCustomer || !(staff.equalsIgnoreCase(s(o, "AccountGUID")) || staff.equalsIgnoreCase(s(o, "AssistantGUID")))) {
            throw refuse("消息双方应为该咨询的顾客与其医师或助理");
        }
        String type = r.get("MsgType").isEmpty() ? "1" : r.get("MsgType");
        if (!type.matches("[123]")) throw refuse("消息类型不正确");
        if (type.equals("1") && r.get("MsgContent").isEmpty()) throw refuse("消息内容为空");
        JsonObject msg = new JsonObject();
        msg.addProperty("ID", b.id());
        msg.addProperty("OrderID", s(o, "ID"));
        msg.addProperty("From_Account", from);
        msg.addProperty("To_Account", to);
        msg.addProperty("MsgTime", now());
        msg.addProperty("MsgType", type);
        msg.addProperty("MsgContent", r.raw("MsgContent"));
        msg.addProperty("ImageURL", r.get("ImageURL"));
        msg.addProperty("VideoURL", r.get("VideoURL"));
        b.messages.add(msg);
        return ok("已发送", msg);
    }

    JsonObject notice(Server.Req r) {
        String to = r.get("CustomerID");
        if (!to.isEmpty() && !b.customers.containsKey(to)) throw refuse("客户不存在");
        JsonObject n = new JsonObject();
        n.addProperty("ID", b.id());
        n.addProperty("Title", r.need("Title", "请填写标题"));
        n.addProperty("Content", r.need("Content", "请填写内容"));
        n.addProperty("CustomerID", to);
        n.addProperty("CreateTime", now());
        b.notices.add(n);
        return ok("已发布", n);
    }

    JsonObject version(Server.Req r) {
        String no = r.need("VersionNo", "请填写版本号");
        if (Backend.num(no, "版本号") <= Backend.num(s(b.version, "VersionNo"), "版本号")) throw refuse("版本号须大于当前版本" + s(b.version, "VersionNo"));
        JsonObject v = b.version.deepCopy();
        v.addProperty("ID", b.id());
        v.addProperty("VersionNo", no);
        v.addProperty("URLVersion", r.need("URLVersion", "请填写下载路径"));
        b.files.putIfAbsent(s(v, "URLVersion"), Backend.installPackage());
        v.addProperty("VersionContent", r.get("VersionContent"));
        v.addProperty("Mandatory", Boolean.parseBoolean(r.get("Mandatory")));
        v.addProperty("ReleaseTime", now());
        b.version = v;
        return ok("已发布", clean(v));
    }
}
