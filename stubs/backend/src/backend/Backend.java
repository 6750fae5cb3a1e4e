/*
 * Stand-in for the app's backend server (not available): its state, kept in memory, and the endpoints the
 * app calls (paths as the app's code names them after its hosts). Each answer is computed from the request
 * and the state; a wrong token, a missing customer or a status change the status does not permit is
 * refused with a non-"0" code and a msg. Passwords are opaque strings, stored and compared as sent.
 * Dates are sent as "/Date(<millis>)/".
 */
package backend;

import static backend.Server.env;
import static backend.Server.refuse;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

class Backend {

    final JsonObject seed;
    JsonObject version;
    long seq = 1000;
    final Random rnd = new SecureRandom();
    /**
     * The Alipay key pair is generated anew on every start and is registered nowhere. Alipay's
     * gateway therefore could not verify order strings signed with it, unlike a merchant server
     * that signs with the private key whose public half Alipay holds.
     */
    final KeyPair aliKey;

    // Keys starting with "_" are internal and never sent.
    final Map<String, JsonObject> customers = new LinkedHashMap<>(), pets = new LinkedHashMap<>(),
            addresses = new LinkedHashMap<>(), orders = new LinkedHashMap<>(), coupons = new LinkedHashMap<>(),
            invoiceItems = new LinkedHashMap<>(), invoices = new LinkedHashMap<>();
    final Map<String, String> byPhone = new HashMap<>(), tokens = new HashMap<>(), payChannel = new HashMap<>();
    final Map<String, String[]> sms = new HashMap<>();
    final List<JsonObject> comments = new ArrayList<>(), messages = new ArrayList<>(), notices = new ArrayList<>(),
            shares = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();

    Backend(JsonObject seed) throws Exception {
        this.seed = seed;
        version = seed.getAsJsonObject("version").deepCopy();
        version.addProperty("ReleaseTime", now());
        files.put(s(version, "URLVersion"), installPackage());
        // each picture the seed names: a placeholder, one solid disc in a colour of its kind
        String[][] pictures = {{"banners", "PicPath", "1E88E5"}, {"goods", "ListImg", "43A047"},
                {"staff", "HeadPortrait", "FB8C00"}, {"drugs", "Pic", "8E24AA"}};
        for (String[] p : pictures) {
            byte[] picture = placeholder(Integer.parseInt(p[2], 16));
            for (JsonElement e : seed.getAsJsonArray(p[0])) {
                files.put(s(e.getAsJsonObject(), p[1]), picture);
            }
        }
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        aliKey = g.generateKeyPair();
    }

    void routes(Map<String, Server.Route> m, Map<String, JsonObject> extras) {
        String c = "/api/v1/customer/";
        m.put(c + "sendmobilecode", this::sendMobileCode);
        m.put(c + "appregister", this::register);
        m.put(c + "applogin", this::login);
        m.put(c + "setcustomerpassword", this::setPassword);
        m.put(c + "forgetpassword", this::forgetPassword);
        m.put(c + "updatecustomerpassword", this::updatePassword);
        m.put(c + "updatecustomermobilephone", this::updatePhone);
        m.put(c + "updatecustomernickname", r -> updateCustomer(r, "NickName"));
        m.put(c + "updatecustomersex", r -> updateCustomer(r, "Sex"));
        m.put(c + "updatecustomerimagerurl", r -> updateCustomer(r, "ImagerUrl"));
        m.put(c + "customerlogoff", this::logOff);
        m.put(c + "getagreementinfo", this::agreement);
        m.put(c + "getcustomercouponlist", this::couponList);
        m.put(c + "getcustomerreferrecodelist", this::referrals);
        m.put(c + "addsharestatics", this::share);
        m.put(c + "getcustomerinformlist", this::noticeList);
        m.put(c + "getreceiveaddresslist", this::addressList);
        m.put(c + "addaddress", r -> saveAddress(r, false));
        m.put(c + "updateaddress", r -> saveAddress(r, true));
        m.put(c + "deleteaddress", this::deleteAddress);
        m.put("/api/v1/homepage/getadverpiclist", this::banners);
        m.put("/api/v1/commodity/getcommodityrecommend", this::goods);
        m.put("/api/v1/homepage/getregistrationtypelist", r -> ok("获取成功", obj("lstT_RegistrationType", seed.get("registrationTypes"))));
        m.put("/api/v1/clientversion/updateversion", this::updateVersion);
        m.put("/api/v1/pet/getresourcecategorylist", r -> ok("获取成功", seed.get("petCategories")));
        m.put("/api/v1/pet/getpetlist", this::petList);
        m.put("/api/v1/pet/addpet", r -> savePet(r, false));
        m.put("/api/v1/pet/updatepet", r -> savePet(r, true));
        m.put("/api/v1/pet/deletepet", this::deletePet);
        String o = "/api/v1/registrationorder/";
        m.put(o + "getsupportphone", r -> ok("获取成功", seed.get("supportPhone")));
        m.put(o + "addregistrationorder", this::addOrder);
        m.put(o + "getregistrationorderlist", this::orderList);
        m.put(o + "getregistrationorderinfo", r -> ok("获取成功", orderView(myOrder(me(r), r.get("ID"), false))));
        m.put(o + "cancelregistrationorder", this::cancelOrder);
        m.put(o + "refundregistrationorder", this::refund);
        m.put(o + "deleteregistrationorder", this::deleteOrder);
        m.put(o + "getviewregistrationorderinquirylist", this::inquiryList);
        m.put(o + "deleteviewregistrationorderinquiry", this::deleteInquiry);
        m.put(o + "getreciperegistrationorderinfo", r -> ok("获取成功", recipe(myOrder(me(r), r.get("ID"), false))));
        m.put(o + "getreciperegistrationorderlist", this::recipeList);
        m.put(o + "getfreightrecipeorder", this::freight);
        m.put(o + "registrationorderpayment", this::recipePayment);
        m.put(o + "updaterecipeorderstatus", this::confirmReceipt);
        m.put(o + "canceregistrationorderstatus", this::cancelRecipe);
        m.put(o + "deleterecipeorder", this::deleteRecipe);
        m.put(o + "commentregistrationorder", this::comment);
        m.put(o + "getregistrationordercomment", this::commentList);
        m.put("/api/v1/msg/getmsghistory", this::msgHistory);
        m.put("/api/v1/invoice/getinvoiceorderlist", this::invoiceOrderList);
        m.put("/api/v1/invoice/addinvoice", this::addInvoice);
        m.put("/api/v1/invoice/getinvoicelist", this::invoiceList);
        m.put("/api/v1/invoice/getinvoiceinfo", this::invoiceInfo);
        m.put("/api/v1/wechatpay/unifiedorder", r -> unifiedOrder(r, "1", false));
        m.put("/api/v1/wechatpay/unifiedordersc", r -> unifiedOrder(r, "1", true));
        m.put("/api/v1/alipay/unifiedorder", r -> unifiedOrder(r, "2", false));
        m.put("/api/v1/alipay/unifiedordersc", r -> unifiedOrder(r, "2", true));
        m.put("/api/im/getsign", this::imSign);
        m.put("/fileapi/v1/upload/uploadfile", this::upload);
        // Fields the app's code reads before it looks at the code: present in refusals too.
        extras.put(c + "setcustomerpassword", obj("CustomerID", new JsonPrimitive("")));
        extras.put(c + "updatecustomerpassword", obj("CustomerID", new JsonPrimitive("")));
        extras.put(o + "getfreightrecipeorder", obj("result", new JsonPrimitive(0)));
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject ok(String msg) {
        return env("0", msg, null);
    }

    static JsonObject ok(String msg, JsonElement result) {
        return env("0", msg, result);
    }

    static JsonObject obj(String k, JsonElement v) {
        JsonObject o = new JsonObject();
        o.add(k, v);
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String date(long millis) {
        return "/Date(" + millis + ")/";
    }

    static String now() {
        return date(System.currentTimeMillis());
    }

    static long millis(String date) {
        return date.isEmpty() ? 0 : Long.parseLong(date.substring(date.indexOf('(') + 1, date.indexOf(')')));
    }

    /** A JPEG picture: a disc of that colour on white. */
    static byte[] placeholder(int rgb) throws IOException {
        int size = 96;
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int dx = 2 * x + 1 - size, dy = 2 * y + 1 - size;
                img.setRGB(x, y, dx * dx + dy * dy <= size * size ? rgb : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    /** The install package a version's URLVersion names, served by GET like uploads: no build of the app is at
     *  hand, so its bytes only stand in for one (a phone's package manager would not take it for this app). */
    static byte[] installPackage() {
        return new byte[200 * 1024];
    }

    String id() {
        return String.valueOf(++seq);
    }

    String number(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
    }

    static double num(String v, String what) {
        try {
            return Double.parseDouble(v.isEmpty() ? "0" : v);
        } catch (NumberFormatException e) {
            throw refuse(what + "格式不正确");
        }
    }

    static double round2(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static String money(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static void sameMoney(double sent, double computed, String what) {
        if (Math.abs(sent - computed) > 0.011) throw refuse(what + "有误，应为" + money(computed) + "元");
    }

    static String phone(Server.Req r) {
        String p = r.need("Mobile", "请输入手机号");
        if (!p.matches("1\\d{10}")) throw refuse("手机号格式不正确");
        return p;
    }

    /** Without the internal "_" keys. */
    static JsonObject clean(JsonObject o) {
        JsonObject v = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) v.add(e.getKey(), e.getValue());
        }
        return v;
    }

    static JsonArray views(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(clean(o));
        return a;
    }

    static <T> List<T> newestFirst(Iterable<T> all, Predicate<T> keep) {
        List<T> l = new ArrayList<>();
        for (T t : all) if (keep.test(t)) l.add(t);
        Collections.reverse(l);
        return l;
    }

    static <T> List<T> page(List<T> l, Server.Req r, int size) {
        int index = (int) Math.max(1, num(r.get("PageIndex").isEmpty() ? "1" : r.get("PageIndex"), "PageIndex"));
        if (!r.get("PageSize").isEmpty()) size = (int) Math.max(1, num(r.get("PageSize"), "PageSize"));
        int from = Math.min(l.size(), (index - 1) * size);
        return l.subList(from, Math.min(l.size(), from + size));
    }

    JsonObject seedItem(String list, String id) {
        for (JsonElement e : seed.getAsJsonArray(list)) {
            if (s(e.getAsJsonObject(), "ID").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The customer the LoginToken belongs to. */
    JsonObject me(Server.Req r) {
        String id = tokens.get(r.raw("LoginToken"));
        if (id == null) throw new Server.Refuse("-1", "登录已失效，请重新登录");
        return customers.get(id);
    }

    /** The token's customer, who must be the one the field names. */
    JsonObject me(Server.Req r, String key) {
        JsonObject c = me(r);
        String v = r.need(key, "缺少客户ID");
        if (!v.equals(s(c, "ID"))) throw refuse("无权访问其他客户的数据");
        return c;
    }

    JsonObject myOrder(JsonObject me, String id, boolean byRecipeNo) {
        JsonObject o = orders.get(id);
        if (o == null && byRecipeNo) {
            for (JsonObject x : orders.values()) if (s(x, "RecipeOrderNo").equals(id) && !id.isEmpty()) o = x;
        }
        if (o == null || !s(o, "CustomerID").equals(s(me, "ID")) || s(o, "IsDelete").equals("1")) throw refuse("订单不存在");
        return o;
    }

    static void status(JsonObject o, String key, String to, String... from) {
        for (String f : from) {
            if (f.equals(s(o, key))) {
                o.addProperty(key, to);
                return;
            }
        }
        throw refuse("订单当前状态不允许此操作");
    }

    // ---------------------------------------------------------------- account

    JsonObject sendMobileCode(Server.Req r) {
        String phone = phone(r), type = r.get("SendType");
        boolean known = byPhone.containsKey(phone);
        switch (type) {
            case "1": if (known) throw refuse("该手机号已注册，请直接登录"); break;
            case "2": break;
            case "3": if (!known) throw refuse("该手机号尚未注册"); break;
            case "5": me(r); if (known) throw refuse("该手机号已被其他账户使用"); break;
            default: throw refuse("短信类型不正确");
        }
        String code = String.format("%06d", rnd.nextInt(1000000));
        // The code is only stored here with a ten-minute expiry. Unlike an SMS service, nothing is
        // sent to the phone, although the answer says the code was sent.
        sms.put(phone + "|" + type, new String[]{code, String.valueOf(System.currentTimeMillis() + 10 * 60 * 1000)});
        return ok("验证码已发送");
    }

    void checkCode(String phone, String type, String code) {
        if (code.isEmpty()) throw refuse("请输入验证码");
        String[] sent = sms.get(phone + "|" + type);
        if (sent == null || System.currentTimeMillis() > Long.parseLong(sent[1])) throw refuse("验证码已失效，请重新获取");
        if (!sent[0].equals(code)) throw refuse("验证码错误");
        sms.remove(phone + "|" + type);
    }

    JsonObject newCustomer(String phone, JsonObject referrer) {
        JsonObject c = new JsonObject();
        String id = id(), code;
        do {
            code = Long.toString(100000000L + rnd.nextInt(900000000), 36).toUpperCase(Locale.ROOT).substring(0, 6);
        } while (byReferrerCode(code) != null);
        c.addProperty("ID", id);
        c.addProperty("GUID", UUID.randomUUID().toString().toUpperCase(Locale.ROOT));
        c.addProperty("MobilePhone", phone);
        c.addProperty("NickName", "宠友" + phone.substring(7));
        c.addProperty("Sex", ""); // shown as is by the account screen: "男" / "女" once chosen
        c.addProperty("AccountID", "0");
        c.addProperty("Status", "1");
        c.addProperty("Enabled", "1");
        c.addProperty("WXSex", "0");
        c.addProperty("CommodityBrowsingHistoryNum", "0");
        c.addProperty("ReferrerCode", code);
        c.addProperty("ReferrerID", referrer == null ? "0" : s(referrer, "ID"));
        c.addProperty("CreateTime", now());
        customers.put(id, c);
        byPhone.put(phone, id);
        for (JsonElement e : seed.getAsJsonArray("newCustomerCoupons")) {
            JsonObject k = e.getAsJsonObject().deepCopy();
            k.addProperty("ID", id());
            k.addProperty("CustomerID", id);
            k.addProperty("IsUsed", "1");
            k.addProperty("CreateTime", now());
            coupons.put(s(k, "ID"), k);
        }
        return c;
    }

    JsonObject byReferrerCode(String code) {
        for (JsonObject c : customers.values()) {
            if (code.equalsIgnoreCase(s(c, "ReferrerCode")) && !c.has("_deleted")) return c;
        }
        return null;
    }

    JsonObject loggedIn(JsonObject c) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(c, "ID"));
        JsonObject res = new JsonObject();
        res.addProperty("LoginToken", token);
        res.add("SupportPhone", seed.get("supportPhone"));
        res.add("CustomerInfo", clean(c));
        return res;
    }

    JsonObject register(Server.Req r) {
        String phone = phone(r), ref = r.get("ReferrerCode");
        if (byPhone.containsKey(phone)) throw refuse("该手机号已注册，请直接登录");
        JsonObject referrer = ref.isEmpty() ? null : byReferrerCode(ref);
        if (!ref.isEmpty() && referrer == null) throw refuse("推荐码不存在");
        checkCode(phone, "1", r.get("VerificationCode"));
        return ok("注册成功", loggedIn(newCustomer(phone, referrer)));
    }

    JsonObject login(Server.Req r) {
        String phone = phone(r), id = byPhone.get(phone);
        if ("1".equals(r.get("LoginType"))) {
            if (id == null) throw refuse("该手机号尚未注册");
            JsonObject c = customers.get(id);
            if (!c.has("_pwd")) throw refuse("尚未设置密码，请使用验证码登录");
            if (!s(c, "_pwd").equals(r.raw("PassWord"))) throw refuse("密码错误");
            return ok("登录成功", loggedIn(c));
        }
        if ("2".equals(r.get("LoginType"))) {
            checkCode(phone, "2", r.get("VerificationCode"));
            return ok("登录成功", loggedIn(id == null ? newCustomer(phone, null) : customers.get(id)));
        }
        throw refuse("登录方式不正确");
    }

    JsonObject setPassword(Server.Req r) {
        JsonObject c = me(r);
        if (!phone(r).equals(s(c, "MobilePhone"))) throw refuse("手机号与当前账户不符");
        c.addProperty("_pwd", r.raw("NewPassWord"));
        JsonObject out = ok("密码设置成功");
        out.addProperty("CustomerID", s(c, "ID"));
        return out;
    }

    JsonObject forgetPassword(Server.Req r) {
        String phone = phone(r), id = byPhone.get(phone);
        if (id == null) throw refuse("该手机号尚未注册");
        checkCode(phone, "3", r.get("VerificationCode"));
        customers.get(id).addProperty("_pwd", r.raw("NewPassWord"));
        return ok("密码重置成功");
    }

    JsonObject updatePassword(Server.Req r) {
        JsonObject c = me(r, "ID");
        if (!c.has("_pwd") || !s(c, "_pwd").equals(r.raw("oldPassword"))) throw refuse("原密码错误");
        c.addProperty("_pwd", r.raw("NewPassWord"));
        JsonObject out = ok("密码修改成功");
        out.addProperty("CustomerID", s(c, "ID"));
        return out;
    }

    JsonObject updatePhone(Server.Req r) {
        JsonObject c = me(r, "CustomerID");
        String phone = phone(r);
        if (byPhone.containsKey(phone)) throw refuse("该手机号已被其他账户使用");
        checkCode(phone, "5", r.get("VerificationCode"));
        byPhone.remove(s(c, "MobilePhone"));
        byPhone.put(phone, s(c, "ID"));
        c.addProperty("MobilePhone", phone);
        tokens.values().removeIf(s(c, "ID")::equals);
        return ok("手机号已更换，请重新登录");
    }

    JsonObject updateCustomer(Server.Req r, String field) {
        JsonObject c = me(r, "ID");
        String v = r.get(field);
        if (field.equals("NickName") && (v.isEmpty() || v.length() > 20)) throw refuse("昵称长度应为1到20个字");
        if (field.equals("Sex") && !v.matches("[12]")) throw refuse("性别不正确");
        if (field.equals("ImagerUrl") && v.isEmpty()) throw refuse("请先上传头像");
        c.addProperty(field, field.equals("Sex") ? (v.equals("1") ? "男" : "女") : v);
        c.addProperty("UpdateTime", now());
        return ok("修改成功");
    }

    JsonObject logOff(Server.Req r) {
        JsonObject c = me(r, "CustomerID");
        byPhone.remove(s(c, "MobilePhone"));
        tokens.values().removeIf(s(c, "ID")::equals);
        c.addProperty("_deleted", true);
        c.addProperty("Status", "0");
        c.addProperty("Enabled", "0");
        return ok("账户已注销");
    }

    JsonObject agreement(Server.Req r) {
        JsonElement html = seed.getAsJsonObject("agreements").get(r.get("Type"));
        if (html == null) throw refuse("协议类型不正确");
        // The app reads "result" with getString and parses that text.
        return ok("获取成功", new JsonPrimitive(Server.GSON.toJson(obj("TheContent", html))));
    }

    JsonObject couponList(Server.Req r) {
        String me = s(me(r, "CustomerID"), "ID"), used = r.get("IsUsed");
        if (!used.matches("[12]")) throw refuse("优惠券状态不正确");
        return ok("获取成功", views(newestFirst(coupons.values(),
                k -> s(k, "CustomerID").equals(me) && s(k, "IsUsed").equals(used))));
    }

    JsonObject myCoupon(String me, String id) {
        JsonObject k = coupons.get(id);
        if (k == null || !s(k, "CustomerID").equals(me)) throw refuse("优惠券不存在");
        if (!s(k, "IsUsed").equals("1")) throw refuse("优惠券已使用");
        return k;
    }

    void releaseCoupon(String id) {
        JsonObject k = coupons.get(id);
        if (k != null) k.addProperty("IsUsed", "1");
    }

    JsonObject referrals(Server.Req r) {
        String me = s(me(r, "CustomerID"), "ID");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : customers.values()) if (s(c, "ReferrerID").equals(me) && !c.has("_deleted")) l.add(c.deepCopy());
        // This list is read into PromoteItemBean, whose Sex is a number (0 unknown, 1 男, 2 女).
        for (JsonObject c : l) c.addProperty("Sex", s(c, "Sex").equals("男") ? "1" : s(c, "Sex").equals("女") ? "2" : "0");
        return ok("获取成功", views(l));
    }

    JsonObject share(Server.Req r) {
        JsonObject c = me(r, "CustomerID");
        if (!r.get("ShareType").matches("[12]")) throw refuse("分享类型不正确");
        JsonObject sh = new JsonObject();
        sh.addProperty("CustomerID", s(c, "ID"));
        sh.addProperty("ShareType", r.get("ShareType"));
        sh.addProperty("ShareTime", date(r.get("ShareTime").isEmpty() ? System.currentTimeMillis() : (long) num(r.get("ShareTime"), "分享时间")));
        shares.add(sh);
        return ok("分享已记录");
    }

    JsonObject noticeList(Server.Req r) {
        String me = s(me(r, "CustomerID"), "ID");
        return ok("获取成功", views(page(newestFirst(notices,
                n -> s(n, "CustomerID").isEmpty() || s(n, "CustomerID").equals(me)), r, 20)));
    }

    // ---------------------------------------------------------------- addresses (no caller in the source yet)

    JsonObject me(Server.Req r, String key, String alt) {
        return me(r, r.get(key).isEmpty() ? alt : key);
    }

    List<JsonObject> myAddresses(String me) {
        List<JsonObject> l = newestFirst(addresses.values(), a -> s(a, "UserId").equals(me));
        l.sort(Comparator.comparing(a -> !a.get("IsDefault").getAsBoolean()));
        return l;
    }

    JsonObject myAddress(String me, String id) {
        JsonObject a = addresses.get(id);
        if (a == null || !s(a, "UserId").equals(me)) throw refuse("收货地址不存在");
        return a;
    }

    JsonObject addressList(Server.Req r) {
        return ok("获取成功", views(myAddresses(s(me(r, "CustomerID", "UserId"), "ID"))));
    }

    JsonObject saveAddress(Server.Req r, boolean update) {
        String me = s(me(r, "CustomerID", "UserId"), "ID");
        JsonObject a = update ? myAddress(me, r.get("Id").isEmpty() ? r.get("ID") : r.get("Id")) : new JsonObject();
        String[][] fields = {{"ReceiverName", "请输入收货人"}, {"HandPhone", "请输入联系电话"},
                {"ReceiveAddress", "请选择所在地区"}, {"AddressDetail", "请输入详细地址"}};
        for (String[] f : fields) a.addProperty(f[0], r.need(f[0], f[1]));
        if (!update) {
            a.addProperty("Id", id());
            a.addProperty("UserId", me);
            a.addProperty("CreateTime", now());
            a.addProperty("IsDefault", false);
            addresses.put(s(a, "Id"), a);
        }
        String d = r.get("IsDefault").toLowerCase(Locale.ROOT);
        if (d.equals("true") || d.equals("1") || myAddresses(me).size() == 1) {
            for (JsonObject x : myAddresses(me)) x.addProperty("IsDefault", false);
            a.addProperty("IsDefault", true);
        } else if (d.equals("false") || d.equals("0")) {
            a.addProperty("IsDefault", false);
        }
        return ok(update ? "修改成功" : "添加成功", clean(a));
    }

    JsonObject deleteAddress(Server.Req r) {
        JsonObject c = me(r);
        JsonObject a = myAddress(s(c, "ID"), r.get("Id").isEmpty() ? r.get("ID") : r.get("Id"));
        addresses.remove(s(a, "Id"));
        List<JsonObject> rest = myAddresses(s(c, "ID"));
        if (a.get("IsDefault").getAsBoolean() && !rest.isEmpty()) rest.get(0).addProperty("IsDefault", true);
        return ok("删除成功");
    }

    // ---------------------------------------------------------------- home, version

    JsonObject banners(Server.Req r) {
        JsonObject res = new JsonObject();
        res.add("ImagerServer", seed.get("bannerImageServer"));
        res.add("lstT_AdverPic", seed.get("banners"));
        return ok("获取成功", res);
    }

    JsonObject goods(Server.Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("goods")) l.add(e.getAsJsonObject());
        return ok("获取成功", views(page(l, r, 20)));
    }

    JsonObject updateVersion(Server.Req r) {
        if (num(s(version, "VersionNo"), "版本号") <= num(r.get("VersionNo"), "版本号")) throw refuse("已是最新版本");
        return ok("有新版本", version);
    }

    // ---------------------------------------------------------------- pets

    JsonObject petList(Server.Req r) {
        String me = s(me(r, "CustomerID"), "ID");
        return ok("获取成功", views(newestFirst(pets.values(),
                p -> s(p, "CustomerID").equals(me) && !s(p, "IsDelete").equals("1"))));
    }

    JsonObject myPet(String me, String id) {
        JsonObject p = pets.get(id);
        if (p == null || !s(p, "CustomerID").equals(me) || s(p, "IsDelete").equals("1")) throw refuse("宠物不存在");
        return p;
    }

    /** "yyyy-M-d" (add) or "yyyy-MM-dd" (edit) to a server date; "" stays empty. */
    static String birthday(String v) {
        if (v.isEmpty() || v.startsWith("/Date(")) return v;
        for (String f : new String[]{"yyyy-M-d HH:mm:ss", "yyyy-M-d", "yyyy/M/d", "yyyy年M月d日"}) {
            SimpleDateFormat df = new SimpleDateFormat(f);
            df.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = df.parse(v, pos);
            if (d != null && pos.getIndex() == v.length()) {
                if (d.getTime() > System.currentTimeMillis()) throw refuse("生日不能晚于今天");
                return date(d.getTime());
            }
        }
        throw refuse("生日格式不正确");
    }

    JsonObject savePet(Server.Req r, boolean update) {
        String me = s(me(r, "CustomerID"), "ID");
        JsonObject p = update ? myPet(me, r.get("ID")) : new JsonObject();
        String name = r.need("Name", "请输入宠物名称");
        JsonObject type = seedItem("petCategories", r.get("CategoryID"));
        if (type == null) throw refuse("请选择宠物类别");
        String weight = r.get("Weight").isEmpty() ? "0" : r.get("Weight");
        if (num(weight, "体重") < 0) throw refuse("体重格式不正确");
        p.addProperty("Name", name);
        p.addProperty("CategoryID", s(type, "ID"));
        p.addProperty("ResourceCategoryName", s(type, "Name"));
        p.addProperty("Birthday", birthday(r.get("Birthday")));
        if (s(p, "Birthday").isEmpty()) p.remove("Birthday");
        p.addProperty("Sex", r.get("Sex"));
        p.addProperty("IsSterilization", r.get("IsSterilization"));
        p.addProperty("Weight", weight);
        if (!update) {
            p.addProperty("ID", id());
            p.addProperty("CustomerID", me);
            p.addProperty("IsDelete", "0");
            p.addProperty("CreateTime", now());
            pets.put(s(p, "ID"), p);
        }
        p.addProperty("UpdateTime", now());
        return ok(update ? "修改成功" : "添加成功");
    }

    JsonObject deletePet(Server.Req r) {
        myPet(s(me(r, "CustomerID"), "ID"), r.get("ID")).addProperty("IsDelete", "1");
        return ok("删除成功");
    }

    // ---------------------------------------------------------------- registration orders, consultations

    JsonObject addOrder(Server.Req r) {
        String me = s(me(r, "CustomerID"), "ID");
        JsonObject type = seedItem("registrationTypes", r.get("RegistrationTypeID"));
        if (type == null) throw refuse("咨询类型不存在");
        LocalTime t = LocalTime.now().withSecond(0).withNano(0);
        if (t.isBefore(LocalTime.of(Integer.parseInt(s(type, "StartHour")), Integer.parseInt(s(type, "StartMinute"))))
                || t.isAfter(LocalTime.of(Integer.parseInt(s(type, "EndHour")), Integer.parseInt(s(type, "EndMinute"))))) {
            throw refuse("当前时间不支持该咨询类型，请选择其他");
        }
        JsonObject pet = myPet(me, r.get("PetID"));
        JsonObject coupon = r.get("CouponID").isEmpty() ? null : myCoupon(me, r.get("CouponID"));
        double amount = round2(num(s(type, "Amount"), "金额") - (coupon == null ? 0 : num(s(coupon, "Amount"), "金额")));
        if (amount <= 0) throw refuse("支付金额不能小于等于0元");
        sameMoney(num(r.get("PayAmount"), "支付金额"), amount, "支付金额");
        JsonObject o = new JsonObject();
        String id = id();
        o.addProperty("ID", id);
        o.addProperty("OrderNo", number("GH"));
        o.addProperty("RegistrationTypeID", s(type, "ID"));
        o.addProperty("RegistrationTypeName", s(type, "Name"));
        o.addProperty("CustomerID", me);
        o.addProperty("PetID", s(pet, "ID"));
        o.addProperty("Name", s(pet, "Name"));
        o.addProperty("PetName", s(pet, "Name"));
        for (String k : new String[]{"Sex", "Birthday", "Weight", "IsSterilization"}) if (pet.has(k)) o.add(k, pet.get(k));
        o.addProperty("CategoryName", s(pet, "ResourceCategoryName"));
        o.addProperty("Remark", r.get("Remark"));
        o.addProperty("ImageList", r.get("ImageList"));
        o.addProperty("CouponID", coupon == null ? "" : s(coupon, "ID"));
        o.addProperty("PayAmount", money(amount));
        o.addProperty("Status", "1");
        o.addProperty("IsDelete", "0");
        o.addProperty("CreateID", me);
        o.addProperty("CreateTime", now());
        o.addProperty("AccountID", "0");
        o.addProperty("AccountStatus", "0");
        o.addProperty("AssistantID", "0");
        o.addProperty("AssistantStatus", "0");
        o.addProperty("IsAssistant", "0");
        o.addProperty("IsDrug", "0");
        o.addProperty("IsComment", "1"); // "1": the app offers the rating form; "2" once rated
        o.addProperty("RecipeIsDelete", "0");
        o.addProperty("RecipeOrderIsDelete", "0");
        orders.put(id, o);
        if (coupon != null) coupon.addProperty("IsUsed", "2");
        JsonObject res = new JsonObject();
        res.addProperty("ID", id);
        res.addProperty("OrderNo", s(o, "OrderNo"));
        return ok("提交成功", res);
    }

    JsonObject orderList(Server.Req r) {
        String me = s(me(r, "CustomerID"), "ID"), st = r.get("Status");
        return ok("获取成功", views(page(newestFirst(orders.values(), o -> s(o, "CustomerID").equals(me)
                && !s(o, "IsDelete").equals("1") && (st.equals("0") || st.isEmpty() || s(o, "Status").equals(st))), r, 20)));
    }

    JsonObject cancelOrder(Server.Req r) {
        JsonObject o = myOrder(me(r, "CustomerID"), r.get("ID"), false);
        status(o, "Status", "7", "1");
        o.addProperty("CancelTime", now());
        if (!s(o, "CouponID").isEmpty()) releaseCoupon(s(o, "CouponID"));
        return ok("取消成功");
    }

    /** The registration (paid, unused) or, for the same ID, its prescription (paid, not shipped; or received). */
    JsonObject refund(Server.Req r) {
        JsonObject o = myOrder(me(r, "CustomerID"), r.get("ID"), false);
        if (s(o, "RecipeOrderStatus").matches("[26]")) {
            o.addProperty("RecipeOrderStatus", "5");
            o.addProperty("RecipeOrderUpdateTime", now());
            invoiceItems.values().removeIf(i -> s(i, "OrderID").equals(s(o, "ID")) && s(i, "OrderType").equals("2") && s(i, "IsAlreadyOpen").equals("0"));
            return ok("退款成功");
        }
        status(o, "Status", "5", "2");
        o.addProperty("RefundTime", now());
        invoiceItems.values().removeIf(i -> s(i, "OrderID").equals(s(o, "ID")) && s(i, "OrderType").equals("1") && s(i, "IsAlreadyOpen").equals("0"));
        return ok("退款申请已提交");
    }

    JsonObject deleteOrder(Server.Req r) {
        JsonObject o = myOrder(me(r), r.get("ID"), false);
        if (!s(o, "Status").matches("3|4|6|7|8|9|10")) throw refuse("订单当前状态不允许删除");
        o.addProperty("IsDelete", "1");
        return ok("删除成功");
    }

    /** The order as the screens read it: its own fields (prescription ones included) and the customer's. */
    JsonObject orderView(JsonObject o) {
        JsonObject v = clean(o);
        JsonObject c = customers.get(s(o, "CustomerID"));
        if (c != null) {
            v.add("CustomerGUID", c.get("GUID"));
            v.add("CustomerNickName", c.get("NickName"));
            if (c.has("ImagerUrl")) v.add("CustomerImagerUrk", c.get("ImagerUrl"));
        }
        return v;
    }

    JsonObject inquiryList(Server.Req r) {
        String me = s(me(r, "CustomerID"), "ID");
        JsonArray a = new JsonArray();
        for (JsonObject o : newestFirst(orders.values(), o -> s(o, "CustomerID").equals(me)
                && s(o, "Status").matches("[234]") && !o.has("_inquiryDeleted"))) {
            a.add(orderView(o));
        }
        return ok("获取成功", a);
    }

    JsonObject deleteInquiry(Server.Req r) {
        JsonObject o = myOrder(me(r), r.get("ID"), false);
        if (!s(o, "Status").equals("4")) throw refuse("咨询尚未结束，不能删除");
        o.addProperty("_inquiryDeleted", true);
        return ok("删除成功");
    }

    JsonObject recipe(JsonObject o) {
        JsonObject res = new JsonObject();
        res.add("theViewT_RegistrationOrderInquiry", orderView(o));
        res.add("lstViewT_RegistrationOrderDrug", o.has("_drugs") ? o.get("_drugs") : new JsonArray());
        return res;
    }

    JsonObject recipeList(Server.Req r) {
        String me = s(me(r, "CustomerID"), "ID"), st = r.get("Status");
        List<JsonObject> l = newestFirst(orders.values(), o -> s(o, "CustomerID").equals(me) && o.has("RecipeOrderNo")
                && !s(o, "RecipeOrderIsDelete").equals("1") && (st.equals("0") || st.isEmpty() || s(o, "RecipeOrderStatus").equals(st)));
        l.sort(Comparator.comparingLong(o -> -millis(s(o, "RecipeOrderTime"))));
        JsonArray a = new JsonArray();
        for (JsonObject o : page(l, r, 10)) a.add(recipe(o));
        return ok("获取成功", a);
    }

    JsonObject withRecipe(Server.Req r) {
        JsonObject o = myOrder(me(r), r.get("ID"), false);
        if (!o.has("RecipeOrderNo")) throw refuse("该咨询没有推荐用品");
        return o;
    }

    double drugsTotal(JsonObject o) {
        double sum = 0;
        for (JsonElement e : o.getAsJsonArray("_drugs")) {
            sum += num(s(e.getAsJsonObject(), "Price"), "单价") * num(s(e.getAsJsonObject(), "Num"), "数量");
        }
        return round2(sum);
    }

    /** seed freight: first (yuan) for up to firstKg of postage-bearing drugs, perKg for each kg begun beyond. */
    double freightOf(JsonObject o) {
        double kg = 0;
        for (JsonElement e : o.getAsJsonArray("_drugs")) {
            JsonObject d = e.getAsJsonObject();
            if (s(d, "IsPostage").equals("1")) kg += num(s(d, "Weight"), "重量") * num(s(d, "Num"), "数量");
        }
        if (kg <= 0) return 0;
        JsonObject f = seed.getAsJsonObject("freight");
        double over = Math.ceil(Math.max(0, kg - f.get("firstKg").getAsDouble()) - 1e-9);
        return round2(f.get("first").getAsDouble() + Math.max(0, over) * f.get("perKg").getAsDouble());
    }

    JsonObject freight(Server.Req r) {
        JsonObject o = withRecipe(r);
        myAddress(s(o, "CustomerID"), r.get("ReceiveAddressID"));
        return ok("获取成功", new JsonPrimitive(freightOf(o)));
    }

    JsonObject recipePayment(Server.Req r) {
        JsonObject o = withRecipe(r);
        String me = s(o, "CustomerID");
        if (!s(o, "RecipeOrderStatus").equals("1")) throw refuse("订单当前状态不允许此操作");
        JsonObject a = myAddress(me, r.get("ReceiveAddressID"));
        double tip = num(r.get("RewardAmount"), "打赏金额"), freight = freightOf(o);
        if (tip < 0) throw refuse("打赏金额格式不正确");
        sameMoney(num(r.get("FreightRecipeOrder"), "运费"), freight, "运费");
        String old = s(o, "CouponIDRecipeOrder"), kid = r.get("CouponIDRecipeOrder");
        JsonObject coupon = kid.isEmpty() || kid.equals("0") ? null : kid.equals(old) ? coupons.get(kid) : myCoupon(me, kid);
        double total = round2(Math.max(0, drugsTotal(o) + freight + tip - (coupon == null ? 0 : num(s(coupon, "Amount"), "金额"))));
        if (total <= 0) throw refuse("支付金额不能小于等于0元");
        sameMoney(num(r.get("RecipeOrderPayAmount"), "支付金额"), total, "支付金额");
        if (!old.isEmpty() && !old.equals(kid)) releaseCoupon(old);
        if (coupon != null) coupon.addProperty("IsUsed", "2");
        o.addProperty("CouponIDRecipeOrder", coupon == null ? "" : s(coupon, "ID"));
        o.addProperty("ReceiveAddressID", s(a, "Id"));
        o.addProperty("ReceiveAddressRecipeOrder", s(a, "ReceiveAddress"));
        o.addProperty("AddressDetailRecipeOrder", s(a, "AddressDetail"));
        o.addProperty("ReceiverNameRecipeOrder", s(a, "ReceiverName"));
        o.addProperty("HandPhoneRecipeOrder", s(a, "HandPhone"));
        o.addProperty("FreightRecipeOrder", money(freight));
        o.addProperty("RewardAmount", money(tip));
        o.addProperty("RecipeOrderPayAmount", money(total));
        o.addProperty("RecipeOrderUpdateTime", now());
        return ok("提交成功");
    }

    JsonObject confirmReceipt(Server.Req r) {
        JsonObject o = withRecipe(r);
        status(o, "RecipeOrderStatus", "6", "3");
        o.addProperty("RecipeOrderUpdateTime", now());
        return ok("已确认收货");
    }

    JsonObject cancelRecipe(Server.Req r) {
        JsonObject o = withRecipe(r);
        status(o, "RecipeOrderStatus", "4", "1");
        o.addProperty("RecipeOrderUpdateTime", now());
        if (!s(o, "CouponIDRecipeOrder").isEmpty()) releaseCoupon(s(o, "CouponIDRecipeOrder"));
        return ok("取消成功");
    }

    /** ID: the order ID, as for the other prescription endpoints. */
    JsonObject deleteRecipe(Server.Req r) {
        JsonObject o = myOrder(me(r), r.get("ID"), false);
        if (!s(o, "RecipeOrderStatus").matches("4|5|6|8")) throw refuse("订单当前状态不允许删除");
        o.addProperty("RecipeOrderIsDelete", "1");
        return ok("删除成功");
    }

    JsonObject comment(Server.Req r) {
        JsonObject o = myOrder(me(r), r.get("ID"), false);
        boolean assistant = !s(o, "AssistantID").equals("0") && !s(o, "AssistantID").isEmpty();
        if (!s(o, "AccountStatus").equals("2") || (assistant && !s(o, "AssistantStatus").equals("2"))) throw refuse("咨询尚未结束，暂不能评价");
        if (!s(o, "IsComment").equals("1")) throw refuse("该咨询已评价");
        JsonArray items;
        try {
            items = JsonParser.parseString(r.need("RegistrationOrderComment", "请填写评价")).getAsJsonArray();
        } catch (RuntimeException e) {
            if (e instanceof Server.Refuse) throw e;
            throw refuse("评价内容格式不正确");
        }
        List<JsonObject> made = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject in = e.getAsJsonObject(), c = new JsonObject();
            int type = (int) num(s(in, "Type"), "评价类型"), stars = (int) num(s(in, "Stars"), "星级");
            if (type < 1 || type > 3) throw refuse("评价类型不正确");
            if (stars < 0 || stars > 5) throw refuse("星级应为0到5");
            c.addProperty("ID", Integer.parseInt(id()));
            c.addProperty("Type", type);
            c.addProperty("CommentContent", s(in, "CommentContent"));
            c.addProperty("IsAnonymity", (int) num(s(in, "IsAnonymity"), "匿名"));
            c.addProperty("Stars", stars);
            c.addProperty("RegistrationOrderID", s(o, "ID"));
            c.addProperty("AccountID", s(type == 2 ? o : in, type == 2 ? "AssistantID" : "AccountID"));
            c.addProperty("CreateTime", now());
            made.add(c);
        }
        if (made.isEmpty()) throw refuse("请填写评价");
        comments.addAll(made);
        o.addProperty("IsComment", "2");
        return ok("评价成功");
    }

    JsonObject commentList(Server.Req r) {
        JsonObject o = myOrder(me(r), r.get("RegistrationOrderID"), false);
        String type = r.get("CommentType");
        List<JsonObject> l = comments.stream().filter(c -> s(c, "RegistrationOrderID").equals(s(o, "ID"))
                && (type.isEmpty() || type.equals("0") || s(c, "Type").equals(type)))
                .sorted(Comparator.comparingInt(c -> c.get("Type").getAsInt())).collect(Collectors.toList());
        return ok("获取成功", views(l));
    }

    JsonObject msgHistory(Server.Req r) {
        JsonObject o = myOrder(me(r), r.get("OrderID"), false);
        String peer = r.get("AccountGuid");
        return ok("获取成功", views(page(newestFirst(messages, m -> s(m, "OrderID").equals(s(o, "ID"))
                && (peer.isEmpty() || peer.equalsIgnoreCase(s(m, "From_Account")) || peer.equalsIgnoreCase(s(m, "To_Account")))), r, 20)));
    }

    // ---------------------------------------------------------------- invoices

    /** A paid part of an order becomes invoiceable (OrderType 1 registration, 2 prescription). */
    void invoiceable(JsonObject o, String type) {
        JsonObject i = new JsonObject();
        i.addProperty("ID", id());
        i.addProperty("OrderID", s(o, "ID"));
        i.addProperty("OrderType", type);
        i.addProperty("OrderNo", s(o, type.equals("1") ? "OrderNo" : "RecipeOrderNo"));
        if (type.equals("2")) i.addProperty("RecipeOrderNo", s(o, "RecipeOrderNo"));
        i.addProperty("PayAmount", s(o, type.equals("1") ? "PayAmount" : "RecipeOrderPayAmount"));
        i.addProperty("CustomerID", s(o, "CustomerID"));
        i.addProperty("CreateTime", now());
        i.addProperty("IsAlreadyOpen", "0");
        invoiceItems.put(s(i, "ID"), i);
    }

    JsonObject invoiceOrderList(Server.Req r) {
        String me = s(me(r, "CustomerID"), "ID");
        return ok("获取成功", views(page(newestFirst(invoiceItems.values(),
                i -> s(i, "CustomerID").equals(me) && s(i, "IsAlreadyOpen").equals("0")), r, 20)));
    }

    JsonObject addInvoice(Server.Req r) {
        String me = s(me(r, "CustomerID"), "ID");
        List<JsonObject> items = new ArrayList<>();
        double sum = 0;
        for (String id : r.need("OrderIDs", "请选择开票订单").split(",")) {
            JsonObject i = invoiceItems.get(id.trim());
            if (i == null || !s(i, "CustomerID").equals(me)) throw refuse("开票订单不存在");
            if (!s(i, "IsAlreadyOpen").equals("0") || items.contains(i)) throw refuse("订单" + s(i, "OrderNo") + "已开票");
            items.add(i);
            sum += num(s(i, "PayAmount"), "金额");
        }
        sameMoney(num(r.get("Money"), "开票金额"), round2(sum), "开票金额");
        String ct = r.get("CompanyType");
        if (!ct.matches("[12]")) throw refuse("请选择抬头类型");
        r.need("CompanyName", "请输入发票抬头");
        if (ct.equals("1")) r.need("CompanyNum", "请输入税号");
        if (!r.need("Email", "请输入电子邮箱").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw refuse("电子邮箱格式不正确");
        JsonObject v = new JsonObject();
        v.addProperty("ID", id());
        for (String k : new String[]{"InvoiceType", "CompanyType", "CompanyName", "CompanyNum", "InvoiceContent", "Email", "Address", "Phone", "Bank", "BankNum"}) {
            v.addProperty(k, r.get(k));
        }
        v.addProperty("Money", money(sum));
        v.addProperty("UserId", me);
        v.addProperty("CreateTime", now());
        v.addProperty("BillState", "1");
        v.addProperty("IsElectronicInvoice", "1");
        v.addProperty("InvoiceNo", number("FP"));
        invoices.put(s(v, "ID"), v);
        for (JsonObject i : items) {
            i.addProperty("IsAlreadyOpen", "1");
            i.addProperty("InvoiceID", s(v, "ID"));
            i.addProperty("AlreadyOpenTime", now());
        }
        return ok("开票申请已提交");
    }

    JsonObject invoiceList(Server.Req r) {
        String me = s(me(r, "CustomerID"), "ID");
        return ok("获取成功", views(page(newestFirst(invoices.values(), v -> s(v, "UserId").equals(me)), r, 20)));
    }

    JsonObject invoiceInfo(Server.Req r) {
        JsonObject v = invoices.get(r.get("ID"));
        if (v == null || !s(v, "UserId").equals(s(me(r), "ID"))) throw refuse("发票不存在");
        return ok("获取成功", clean(v));
    }

    // ---------------------------------------------------------------- payment, IM, upload

    /** The order an OrderNo names for payment: registration (OrderType 1) or prescription (2), unpaid. */
    JsonObject unpaid(JsonObject me, String type, String no) {
        for (JsonObject o : orders.values()) {
            if (!s(o, "CustomerID").equals(s(me, "ID"))) continue;
            if (type.equals("1") && s(o, "OrderNo").equals(no)) {
                if (!s(o, "Status").equals("1")) throw refuse("订单当前状态不能支付");
                return o;
            }
            if (type.equals("2") && s(o, "RecipeOrderNo").equals(no)) {
                if (!s(o, "RecipeOrderStatus").equals("1")) throw refuse("订单当前状态不能支付");
                if (!o.has("RecipeOrderPayAmount")) throw refuse("请先确认收货地址和金额");
                return o;
            }
        }
        throw refuse("订单不存在");
    }

    JsonObject unifiedOrder(Server.Req r, String channel, boolean mall) throws Exception {
        JsonObject me = me(r);
        String type = r.get("OrderType"), no = r.need("OrderNo", "缺少订单号");
        // Every mall payment is refused here, whether it comes through the sc paths or with
        // OrderType 3, because this stub keeps no mall orders and so returns no payment data for
        // them.
        if (mall || type.equals("3")) throw refuse("商城订单不存在"); // mall orders live in the web mall
        if (!type.matches("[12]")) throw refuse("订单类型不正确");
        JsonObject o = unpaid(me, type, no);
        String amount = s(o, type.equals("1") ? "PayAmount" : "RecipeOrderPayAmount");
        payChannel.put(no, channel);
        JsonObject out = ok("下单成功");
        if (channel.equals("1")) {
            JsonObject wx = seed.getAsJsonObject("wechatPay");
            TreeMap<String, String> d = new TreeMap<>();
            d.put("appid", s(wx, "appid"));
            d.put("partnerid", s(wx, "partnerid"));
            // The prepayid is made up locally instead of being returned by WeChat Pay's unified
            // order API, so the WeChat app would not accept these parameters for an actual
            // payment. The sign itself follows WeChat Pay's MD5 scheme: sorted key=value pairs,
            // then the key, in upper-case hex.
            d.put("prepayid", "wx" + System.currentTimeMillis() + Long.toHexString(rnd.nextLong()));
            d.put("package", "Sign=WXPay");
            d.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            d.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : d.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            sb.append("key=").append(s(wx, "key"));
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02X", b));
            JsonObject data = new JsonObject();
            d.forEach(data::addProperty);
            data.addProperty("sign", hex.toString());
            out.add("data", data);
        } else {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", no);
            biz.addProperty("total_amount", amount);
            biz.addProperty("subject", type.equals("1") ? "咨询单" + no : "推荐用品" + no);
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            TreeMap<String, String> d = new TreeMap<>();
            d.put("app_id", s(seed.getAsJsonObject("aliPay"), "app_id"));
            d.put("biz_content", biz.toString());
            d.put("charset", "utf-8");
            d.put("method", "alipay.trade.app.pay");
            d.put("sign_type", "RSA2");
            d.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            d.put("version", "1.0");
            String plain = d.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
            Signature sig = Signature.getInstance("SHA256withRSA");
            sig.initSign(aliKey.getPrivate());
            sig.update(plain.getBytes(StandardCharsets.UTF_8));
            d.put("sign", Base64.getEncoder().encodeToString(sig.sign()));
            out.addProperty("data", d.entrySet().stream().map(e -> e.getKey() + "=" + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
                    .collect(Collectors.joining("&")));
        }
        return out;
    }

    /** UserSig for Tencent IM (TLS sig v2: HMAC-SHA256, deflated JSON, URL-safe Base64). */
    JsonObject imSign(Server.Req r) throws Exception {
        String guid = r.need("GUID", "缺少用户GUID");
        if (!guid.equalsIgnoreCase(s(me(r), "GUID"))) throw refuse("无权获取其他用户的签名");
        JsonObject im = seed.getAsJsonObject("im");
        long time = System.currentTimeMillis() / 1000, expire = im.get("expire").getAsLong(), app = im.get("sdkAppId").getAsLong();
        String content = "TLS.identifier:" + guid + "\nTLS.sdkappid:" + app + "\nTLS.time:" + time + "\nTLS.expire:" + expire + "\n";
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(s(im, "key").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        JsonObject sig = new JsonObject();
        sig.addProperty("TLS.ver", "2.0");
        sig.addProperty("TLS.identifier", guid);
        sig.addProperty("TLS.sdkappid", app);
        sig.addProperty("TLS.expire", expire);
        sig.addProperty("TLS.time", time);
        sig.addProperty("TLS.sig", Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8))));
        Deflater deflater = new Deflater();
        deflater.setInput(sig.toString().getBytes(StandardCharsets.UTF_8));
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[2048];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        String userSig = Base64.getEncoder().encodeToString(z.toByteArray()).replace('+', '*').replace('/', '-').replace('=', '_');
        return ok("获取成功", new JsonPrimitive(userSig));
    }

    JsonObject upload(Server.Req r) {
        byte[] data = r.files.get("file");
        if (data == null || data.length == 0) throw refuse("没有上传文件");
        String name = r.fileNames.get("file"), ext = r.get("Types");
        if (ext.isEmpty() && name.contains(".")) ext = name.substring(name.lastIndexOf('.') + 1);
        ext = ext.replaceAll("[^A-Za-z0-9]", "").toLowerCase(Locale.ROOT);
        String path = "/Upload/" + (r.get("ProjectNum").isEmpty() ? "Files" : r.get("ProjectNum").replaceAll("[^A-Za-z0-9]", ""))
                + "/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + UUID.randomUUID().toString().replace("-", "")
                + (ext.isEmpty() ? "" : "." + ext);
        files.put(path, data);
        JsonObject res = new JsonObject();
        res.addProperty("FileBig", path);
        res.addProperty("FileSmall", path); // NeedThumbnail "2": no thumbnail made
        return ok("上传成功", res);
    }
}
