// Stand-in loan backend (not part of the app): the in-memory state and the rule of each request the app
// makes. Login state is tied to the device cookie "game". Replies follow the entities the app parses
// (JSON keys as in its entity classes). See LoanServer for the transport.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.HashSet;
import java.util.stream.Collectors;

class LoanApi {
    static final long DAY = 86_400_000L, MINUTE = 60_000L;
    static final long DISBURSE_DELAY = 10 * MINUTE;

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Product {
        int id, sort, defTerm;
        String name;
        long min, max, def, approveLimit;
        int[] terms;
        double rate, admin;
        boolean enabled = true;
    }

    static class User {
        String phone, password;
        int wind;
        boolean bankVerified, signed;
        final TreeSet<Integer> done = new TreeSet<>();
        final Map<String, String> fields = new HashMap<>();
        final List<Map<String, Object>> events = new ArrayList<>();
        final Set<Integer> acked = new HashSet<>();
    }

    static class Order {
        int id, productId, term, state, rollovers;
        String sn, phone, bankCode, account;
        long amount, interest, fee, submitted, approved, disbursed, due, rolloverAmount, paid;
    }

    static class Schedule {
        String id, phone;
        List<Integer> orders = new ArrayList<>();
        Set<Integer> offered = new HashSet<>();
    }

    private final Random random = new Random();
    private long offset;
    private int nextId = 1001;
    private final Map<String, String> devices = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String[]> sms = new HashMap<>(); // phone -> {code, sentAt, verifiedAt}
    private final Map<Integer, Product> products = new LinkedHashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<String, Schedule> schedules = new HashMap<>();
    private final List<byte[]> uploads = new ArrayList<>();
    private final List<Object> logs = new ArrayList<>(), feedback = new ArrayList<>();
    // id, parent id, name, level, postcode
    private static final Object[][] REGIONS = {
            {11, 1, "DKI Jakarta", "province", ""}, {12, 1, "Jawa Barat", "province", ""},
            {1101, 11, "Jakarta Selatan", "city", ""}, {1201, 12, "Bandung", "city", ""},
            {110101, 1101, "Kebayoran Baru", "county", ""}, {120101, 1201, "Coblong", "county", ""},
            {11010101, 110101, "Senayan", "village", "12190"}, {12010101, 120101, "Dago", "village", "40135"}};
    private static final String[][] BANKS = {{"014", "BCA"}, {"009", "BNI"}, {"002", "BRI"}, {"008", "Mandiri"}};
    private static final String[][] RELATIONS = {{"1", "Orang Tua"}, {"2", "Pasangan"}, {"3", "Saudara"}, {"4", "Teman"}};
    // choices of the identity / basic-info fields that offer them
    private static final Map<String, String[][]> CHOICES = Map.of(
            "892", new String[][]{{"1", "< Rp 3.000.000"}, {"2", "Rp 3.000.000 - 6.000.000"}, {"3", "> Rp 6.000.000"}},
            "893", new String[][]{{"1", "Rumah sendiri"}, {"2", "Sewa"}, {"3", "Rumah keluarga"}},
            "894", new String[][]{{"1", "Teman"}, {"2", "Iklan"}, {"3", "Lainnya"}},
            "917", new String[][]{{"1", "SD"}, {"2", "SMP"}, {"3", "SMA"}, {"4", "Diploma"}, {"5", "Sarjana"}},
            "918", new String[][]{{"1", "Belum menikah"}, {"2", "Menikah"}, {"3", "Cerai"}});

    LoanApi() {
        product(1, "Kilat Dana", 500_000, 3_000_000, 1_000_000, 3_000_000, new int[]{91, 120}, 0.0005, 0.08);
        product(2, "Rupiah Cepat", 600_000, 4_000_000, 1_500_000, 2_000_000, new int[]{91, 180}, 0.0004, 0.1);
        product(3, "Pinjam Mudah", 500_000, 2_000_000, 800_000, 2_000_000, new int[]{120}, 0.0006, 0.09);
    }

    private void product(int id, String name, long min, long max, long def, long approveLimit, int[] terms, double rate, double admin) {
        Product p = new Product();
        p.id = id;
        p.sort = id;
        p.name = name;
        p.min = min;
        p.max = max;
        p.def = def;
        p.approveLimit = approveLimit;
        p.terms = terms;
        p.defTerm = terms[0];
        p.rate = rate;
        p.admin = admin;
        products.put(id, p);
    }

    long now() {
        return System.currentTimeMillis() + offset;
    }

    synchronized void advance(long ms) {
        offset += ms;
    }

    synchronized String smsCode(String phone) {
        String[] s = sms.get(phone(phone));
        return s == null ? null : s[0];
    }

    synchronized void setWind(String phone, int pattern) {
        user(phone(phone)).wind = pattern;
    }

    synchronized void login(String game, String phone, int... steps) {
        User u = user(phone(phone));
        if (u.password == null) u.password = "rahasia1";
        for (int s : steps) u.done.add(s);
        devices.put(game, u.phone);
    }

    synchronized int addOrder(String phone, int productId, long amount, int term, long age) {
        Order o = newOrder(user(phone(phone)), product(productId), amount, term, "");
        o.submitted -= age;
        advance(o);
        o.approved -= age;
        advance(o);
        return o.id;
    }

    synchronized void setBank(String phone, String code, String account) {
        User u = user(phone(phone));
        u.fields.put("968", code);
        u.fields.put("969", bankName(code));
        u.fields.put("970", account);
    }

    synchronized void extraProducts(int n) {
        products.keySet().removeIf(id -> id >= 100);
        for (int i = 0; i < n; i++) product(100 + i, "Produk " + (i + 1), 500_000, 2_000_000, 1_000_000, 2_000_000, new int[]{91}, 0.0005, 0.08);
    }

    synchronized void addUser(String phone, String password, int... steps) {
        User u = user(phone(phone));
        u.password = password;
        for (int s : steps) u.done.add(s);
    }

    synchronized int logCount(String text) {
        return (int) logs.stream().filter(l -> l.toString().contains(text)).count();
    }

    synchronized String dump() {
        return LoanServer.GSON.toJson(Map.of("devices", devices, "orders", orders.values(), "feedback", feedback, "logs", logs.size(),
                "users", users.values().stream().collect(Collectors.toMap(x -> x.phone, x -> m("events", x.events.size(), "acked", x.acked)))));
    }

    synchronized Map<String, Object> upload(byte[] file, String game, String host) {
        Map<String, Object> reply = new LinkedHashMap<>();
        if (!devices.containsKey(game)) {
            reply.put("error_code", 5);
            reply.put("message", "Silakan login kembali");
        } else if (file == null || file.length == 0) {
            reply.put("error_code", 1);
            reply.put("message", "Gambar kosong");
        } else {
            uploads.add(file);
            reply.put("error_code", 0);
            reply.put("message", "ok");
            reply.put("body", m("url", img(host, "upload/" + uploads.size()).replace(".png", ".jpg")));
        }
        return reply;
    }

    synchronized byte[] image(String name) {
        String n = name.replace(".jpg", "");
        return n.matches("\\d{1,6}") && Integer.parseInt(n) >= 1 && Integer.parseInt(n) <= uploads.size() ? uploads.get(Integer.parseInt(n) - 1) : null;
    }

    synchronized Map<String, Object> call(String path, JsonArray a, String game, String host) {
        User u = devices.containsKey(game) ? users.get(devices.get(game)) : null;
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            Object body = route(path, a, game, u, host);
            reply.put("error_code", 0);
            reply.put("message", "ok");
            reply.put("body", body);
        } catch (ApiError e) {
            reply.put("error_code", e.code);
            reply.put("message", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.put("error_code", 1);
            reply.put("message", "Parameter tidak valid");
        }
        return reply;
    }

    private Object route(String path, JsonArray a, String game, User u, String host) {
        String op = str(a, 0);
        switch (path) {
            case "/pus":
                return 1;
            case "/conf":
                return appInfo(u, host);
            case "/s1/2/rg":
                return "896".equals(op) ? bindCard(need(u), str(a, 1), str(a, 2), str(a, 3)) : status(u, host);
            case "/s1/cpt":
                return applyFor(need(u), (int) num(a, 1));
            case "/s1/ists": {
                String p = phone(op);
                if (p.length() < 8) throw new ApiError(1, "Nomor ponsel salah");
                User x = users.get(p);
                if (x != null && x.password != null) return verify("login", p);
                sendSms(p);
                return verify("verifyCode", p);
            }
            case "/consumerOperation":
                return consumer(a.size() > 0 && a.get(0).isJsonArray() ? a.get(0).getAsJsonArray() : a, game);
            case "/s1/heo": {
                String p = phone(op);
                checkSms(p, str(a, 1));
                if ("2".equals(str(a, 2))) {
                    User x = need(u);
                    x.bankVerified = true;
                    x.done.add(5);
                    return verify("application", x.phone);
                }
                return verify("setPassword", p);
            }
            case "/s1/oi": {
                User x = users.get(phone(op));
                if (x == null || x.password == null || !x.password.equals(str(a, 1)))
                    throw new ApiError(1, "Nomor ponsel atau kata sandi salah");
                devices.put(game, x.phone);
                return verify("", x.phone);
            }
            case "/s1/eao": {
                String p = phone(op), p1 = str(a, 1);
                if (!p1.equals(str(a, 2))) throw new ApiError(1, "Kata sandi tidak sama");
                if (p1.length() < 6) throw new ApiError(1, "Kata sandi minimal 6 karakter");
                String[] s = sms.get(p);
                boolean verified = s != null && s[2] != null && now() - Long.parseLong(s[2]) < 10 * MINUTE;
                if (!verified && !p.equals(devices.get(game))) throw new ApiError(1, "Silakan verifikasi nomor ponsel terlebih dahulu");
                user(p).password = p1;
                if (s != null) s[2] = null;
                devices.put(game, p);
                return verify("", p);
            }
            case "/happenLog":
            case "/setdeviceinfo":
                logs.add(List.of(path, game, a.toString()));
                return Map.of();
            case "/umpanbalik": {
                Map<String, String> f = pairs(a);
                if (f.getOrDefault("914", "").isBlank()) throw new ApiError(1, "Silakan isi masukan Anda");
                feedback.add(Map.of("phone", u == null ? "" : u.phone, "text", f.get("914"), "score", f.getOrDefault("915", "")));
                return "ok";
            }
            case "/s1/2/ri":
                return Map.of("pattern", need(u).wind);
            case "/accessToApplications":
                return applications(need(u), pairs(a), host);
            case "/getTheproduct":
                need(u);
                return productList(pairs(a), host);
            case "/event":
                return event(need(u), op, a);
            case "/s1/nt":
                return paidOff(need(u), op, str(a, 1), host);
            case "/s1/2/can":
                return canApply(need(u), (int) num(a, 0));
            case "/extracontact":
                return contact(need(u), op, a);
            case "/bank":
                return bankInfo(need(u), op, a);
            case "/identity":
                return form(need(u), op, a, 1, new String[]{"886", "887", "888", "889", "890", "891", "892", "893", "894"}, host);
            case "/basicinfo":
                return form(need(u), op, a, 2, new String[]{"917", "918", "919", "920", "921", "922", "923", "924", "925"}, host);
            case "/dapatkanwilayah": {
                List<Object> list = new ArrayList<>();
                for (Object[] r : REGIONS)
                    if ((int) r[1] == (int) num(a, 0))
                        list.add(m("designation", r[2], "pattern", r[3], "penomoran", r[0], "pid", r[1], "postcode", r[4]));
                return list;
            }
            case "/amountCount": {
                JsonArray t = a.get(0).getAsJsonArray();
                Product p = product((int) num(t, 0));
                return List.of(trial(p, (long) num(t, 1), (int) num(t, 2)));
            }
            case "/s1/2/sa":
                return submit(need(u), a);
            case "/s1/2/st":
                return stats(need(u), op, host);
            case "/s1/2/re":
                return resubmit(need(u), a);
            case "/getApplicationDetails":
                return List.of(details(order(need(u), op), host));
            case "/payinfo":
                return payInfo(order(need(u), op), str(a, 2), str(a, 3));
            case "/s1/2/pd":
                return creditFirst(need(u), host);
            case "/paychannel": {
                List<Object> list = new ArrayList<>();
                for (String[] b : BANKS) list.add(m("Marking", img(host, "bank" + b[0]), "designation", b[1], "penomoran", b[0]));
                return list;
            }
            default:
                throw new ApiError(1, "Permintaan tidak dikenal");
        }
    }

    // ---- accounts and SMS ----

    private Object consumer(JsonArray op, String game) {
        switch (str(op, 0)) {
            case "907":
                sendSms(phone(str(op, 1)));
                return Map.of();
            case "908": {
                String p = phone(str(op, 1));
                checkSms(p, str(op, 2));
                boolean isNew = !users.containsKey(p);
                user(p);
                devices.put(game, p);
                return Map.of("newUser", isNew ? 1 : 0);
            }
            case "910":
                devices.remove(game);
                return Map.of();
            default:
                throw new ApiError(1, "Operasi tidak dikenal");
        }
    }

    private void sendSms(String p) {
        if (p.length() < 8) throw new ApiError(1, "Nomor ponsel salah");
        String code = String.format("%06d", random.nextInt(1_000_000));
        sms.put(p, new String[]{code, String.valueOf(now()), null});
        System.out.println("[stub-server] SMS to 0" + p + ": kode verifikasi Anda " + code);
    }

    private void checkSms(String p, String code) {
        String[] s = sms.get(p);
        if (s == null || !s[0].equals(code) || now() - Long.parseLong(s[1]) > 5 * MINUTE)
            throw new ApiError(1, "Kode verifikasi salah");
        s[2] = String.valueOf(now());
    }

    private User user(String p) {
        return users.computeIfAbsent(p, k -> {
            User u = new User();
            u.phone = k;
            event(u, "register", "firebase");
            return u;
        });
    }

    private void event(User u, String name, String pattern) {
        u.events.add(m("designation", name, "pattern", pattern, "penomoran", nextId++));
    }

    private static Map<String, Object> verify(String comeHere, String phone) {
        return m("comeHere", comeHere, "phone", phone);
    }

    private static User need(User u) {
        if (u == null) throw new ApiError(5, "Silakan login kembali");
        return u;
    }

    // ---- status, config, steps ----

    private Map<String, Object> appInfo(User u, String host) {
        return m("accessKey", "stub-access-key", "secretKey", "stub-secret-key", "checkKTPTime", "3", "checkLiveTIme", "3",
                "isShowAuthor", "FALSE", "logged", u == null ? 0 : 1, "minSimilarity", "70", "confirmBtn", "Ajukan Sekarang",
                "kontrakUrl", "https://" + host + "/h5/complaint");
    }

    private Map<String, Object> status(User u, String host) {
        Map<String, Object> r = appInfo(u, host);
        List<Object> bank = new ArrayList<>();
        if (u != null) for (Order o : ordersOf(u)) if (o.state == 12) bank.add(bankItem(o, host));
        r.put("bank", bank);
        r.put("stateOfAffairs", bank.isEmpty() ? 0 : 1);
        r.put("services", bank.isEmpty() ? "" : "Pencairan gagal, silakan perbarui rekening bank Anda");
        return r;
    }

    private Map<String, Object> bankItem(Order o, String host) {
        Product p = products.get(o.productId);
        return m("number", o.amount, "record", bankChoices("password", "designation"),
                "goOver", "Pencairan pinjaman " + p.name + " gagal karena rekening bank " + o.account + " tidak valid.",
                "tagline", "Silakan pilih bank dan masukkan nomor rekening yang benar.",
                "Marking", img(host, "p" + p.id), "designation", p.name, "favorSn", o.sn, "productName", p.name);
    }

    private Object bindCard(User u, String sn, String code, String account) {
        Order o = orders.values().stream().filter(x -> x.sn.equals(sn) && x.phone.equals(u.phone)).findFirst()
                .orElseThrow(() -> new ApiError(1, "Pesanan tidak ditemukan"));
        advance(o);
        if (o.state != 12) throw new ApiError(1, "Pesanan tidak memerlukan perubahan rekening");
        checkBank(code, account);
        o.bankCode = code;
        o.account = account;
        o.state = 11;
        o.approved = now();
        u.fields.put("968", code);
        u.fields.put("969", bankName(code));
        u.fields.put("970", account);
        return "ok";
    }

    private Map<String, Object> applyFor(User u, int pid) {
        Product p = products.containsKey(pid) ? products.get(pid) : products.values().iterator().next();
        Map<String, Object> t = trial(p, p.def, p.defTerm);
        return m("completion", new ArrayList<>(u.done),
                "default", m("number", p.def, "servicecharge", String.valueOf(t.get("servicecharge")), "shijian", String.valueOf(p.defTerm), "taux", p.rate),
                "first", ordersOf(u).isEmpty() ? 1 : 0, "loan", m("productId", p.id));
    }

    private Map<String, Object> canApply(User u, int pid) {
        if (u.wind != 0) return m("password", 0, "goOver", "", "tagline", u.wind);
        Product p = products.get(pid);
        if (p == null || !p.enabled) return m("password", 0, "goOver", "Produk tidak tersedia", "tagline", 0);
        for (Order o : ordersOf(u))
            if (o.productId == pid && o.state >= 3 && o.state <= 15 && o.state != 5)
                return m("password", 0, "goOver", "Anda masih memiliki pinjaman " + p.name + " yang berjalan", "tagline", 4);
        if (!u.done.containsAll(List.of(1, 2, 4, 5))) return m("password", 0, "goOver", "Lengkapi data Anda", "tagline", 5);
        return m("password", 1, "goOver", "", "tagline", 0);
    }

    private Object contact(User u, String op, JsonArray a) {
        if ("896".equals(op)) {
            String json = null;
            for (String v : pairs(a).values()) if (v.trim().startsWith("[[")) json = v;
            if (json == null) throw new ApiError(1, "Data kontak kosong");
            JsonArray list = com.google.gson.JsonParser.parseString(json).getAsJsonArray();
            if (list.size() != 2) throw new ApiError(1, "Harap isi dua kontak darurat");
            JsonArray c1 = list.get(0).getAsJsonArray(), c2 = list.get(1).getAsJsonArray();
            for (JsonArray c : List.of(c1, c2)) {
                if (str(c, 0).isBlank()) throw new ApiError(1, "Nama kontak kosong");
                if (!phone(str(c, 2)).matches("8\\d{7,12}")) throw new ApiError(1, "Nomor ponsel kontak salah");
                if (label(RELATIONS, str(c, 1)) == null) throw new ApiError(1, "Hubungan tidak valid");
            }
            if (str(c1, 0).equalsIgnoreCase(str(c2, 0)) || phone(str(c1, 2)).equals(phone(str(c2, 2))))
                throw new ApiError(1, "Harap masukkan kontak yang berbeda");
            u.fields.put("966", json);
            u.done.add(4);
            return Map.of();
        }
        List<Object> rel = choices(RELATIONS);
        return m("info", m("ebook", "Kontak Darurat", "penomoran", "966", "significance", u.fields.getOrDefault("966", ""), "optional", rel),
                "optional", rel);
    }

    private Object bankInfo(User u, String op, JsonArray a) {
        if ("896".equals(op)) {
            Map<String, String> f = pairs(a);
            String code = f.getOrDefault("968", ""), account = f.getOrDefault("970", ""), name = f.getOrDefault("891", "");
            if (name.isBlank()) throw new ApiError(1, "Nama lengkap kosong");
            checkBank(code, account);
            boolean changed = !account.equals(u.fields.get("970")) || !code.equals(u.fields.get("968"));
            u.fields.put("891", name);
            u.fields.put("968", code);
            u.fields.put("969", bankName(code));
            u.fields.put("970", account);
            if (changed) u.bankVerified = false;
            if (!u.bankVerified) {
                sendSms(u.phone);
                return m("shouldRz", 1, "smsMobile", u.phone);
            }
            u.done.add(5);
            return m("shouldRz", 0, "smsMobile", "");
        }
        List<Object> info = new ArrayList<>();
        String[][] labels = {{"891", "Nama Lengkap"}, {"968", "Kode Bank"}, {"969", "Nama Bank"}, {"970", "Nomor Rekening"}};
        for (String[] l : labels)
            info.add(m("ebook", l[1], "penomoran", l[0], "significance", u.fields.getOrDefault(l[0], ""), "optional", List.of()));
        return m("info", info, "loan", Map.of(), "optional", bankChoices("ebook", "significance"));
    }

    private void checkBank(String code, String account) {
        if (bankName(code) == null) throw new ApiError(1, "Bank tidak dikenal");
        if (!account.matches("\\d{9,16}")) throw new ApiError(1, "Kesalahan format rekening bank, harap input ulang");
    }

    /** Identity (step 1) and basic information (step 2): read ["895",pid], write ["896",pid,[[code,value],...]]. */
    private Object form(User u, String op, JsonArray a, int step, String[] codes, String host) {
        if ("896".equals(op)) {
            Map<String, String> f = pairs(a);
            f.keySet().retainAll(List.of(codes));
            if (f.isEmpty()) throw new ApiError(1, "Data kosong");
            f.forEach((k, v) -> u.fields.put(step + ":" + k, v));
            if (step == 1 && !u.signed)
                return m("kspUrl", "https://" + host + "/h5/sign?phone=" + u.phone + "&product=" + (int) num(a, 1));
            u.done.add(step);
            return step == 1 ? m("kspUrl", "") : Map.of();
        }
        List<Object> info = new ArrayList<>();
        for (String c : codes) {
            String v = u.fields.getOrDefault(step + ":" + c, "");
            String[][] ch = CHOICES.get(c);
            String ebook = ch != null ? String.valueOf(label(ch, v) == null ? "" : label(ch, v)) : region(v);
            info.add(m("ebook", ebook, "penomoran", c, "significance", v, "optional", ch == null ? List.of() : choices(ch)));
        }
        return step == 1 ? m("info", info, "verify", u.done.size()) : m("info", info);
    }

    private Object event(User u, String op, JsonArray a) {
        if ("896".equals(op)) {
            int id = (int) num(a, 1);
            u.events.removeIf(e -> ((Integer) e.get("penomoran")) == id);
        }
        return m("event", new ArrayList<>(u.events));
    }

    // ---- products and orders ----

    private Object productList(Map<String, String> f, String host) {
        List<Product> list = products.values().stream().filter(p -> p.enabled).sorted((x, y) -> x.sort - y.sort).collect(Collectors.toList());
        if (f.containsKey("926")) list = list.subList(0, Math.min(2, list.size()));
        return page(list.stream().map(p -> (Object) middle(p, host)).collect(Collectors.toList()), f);
    }

    private Map<String, Object> page(List<Object> all, Map<String, String> f) {
        int page = Math.max(1, Integer.parseInt(f.getOrDefault("905", "1"))), size = Integer.parseInt(f.getOrDefault("906", "20"));
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        int pages = (all.size() + size - 1) / size;
        return m("assemble", all.size(), "leaf", Math.max(0, pages - page), "record", new ArrayList<>(all.subList(from, to)));
    }

    private Map<String, Object> middle(Product p, String host) {
        Map<String, Object> r = m("Marking", img(host, "p" + p.id), "appId", "1", "appStoreRatings", "4.5", "bag", "", "designation", p.name,
                "dibuat", "", "displayMinimumAmount", p.min, "displayTheDefaultCycle", String.valueOf(p.defTerm), "enabled", "1",
                "handlingChargeScore", "", "loanRateGrade", "", "openWith", "", "pag", "", "passScore", "", "pattern", "",
                "penomoran", p.id, "peringkatKeseluruhan", 4.5, "productId", String.valueOf(p.id), "propGoldWeight", "",
                "propListWeight", "", "regenerate", "", "remark", "", "revealTheDefaultValue", String.valueOf(p.def),
                "showLoanCycle", p.rate, "showLoanDuration", p.terms[0] + "-" + p.terms[p.terms.length - 1] + " Hari",
                "showMaximumAmountOfMoney", p.max, "showMaximumCycle", String.valueOf(p.terms[p.terms.length - 1]),
                "showMinimumPeriod", String.valueOf(p.terms[0]), "showSymbolPeriod", "Hari", "sortNum", String.valueOf(p.sort),
                "tagline", "Cair cepat", "tampilkanBiayaLayanan", java.math.BigDecimal.valueOf(p.admin).toPlainString(), "webSite", "");
        return r;
    }

    private Map<String, Object> productOf(Product p, String host) {
        return m("penomoran", p.id, "pag", "", "designation", p.name, "Marking", img(host, "p" + p.id),
                "revealTheDefaultValue", (int) p.def, "showLoanCycle", p.rate);
    }

    private Map<String, Object> trial(Product p, long money, int term) {
        if (money < p.min || money > p.max) throw new ApiError(1, "Jumlah pinjaman di luar batas");
        long interest = Math.round(money * p.rate * term), fee = Math.round(money * p.admin);
        return m("Fee", fee, "aggregateamount", money + interest, "dateOfExpiry", date(now() + term * DAY), "number", String.valueOf(money),
                "record", "", "servicecharge", interest, "shijian", String.valueOf(term), "taux", rate(p),
                "uangyangnyata", money - fee, "unitwaktu", "1");
    }

    private Order newOrder(User u, Product p, long money, int term, String scheduleId) {
        if (!p.enabled) throw new ApiError(1, "Produk tidak tersedia");
        trial(p, money, term);
        Order o = new Order();
        o.id = nextId++;
        o.sn = "PK" + o.id;
        o.phone = u.phone;
        o.productId = p.id;
        o.amount = money;
        o.term = term;
        o.interest = Math.round(money * p.rate * term);
        o.fee = Math.round(money * p.admin);
        o.state = 3;
        o.submitted = now();
        o.bankCode = u.fields.get("968");
        o.account = u.fields.get("970");
        orders.put(o.id, o);
        return o;
    }

    private Object submit(User u, JsonArray a) {
        if (!u.done.containsAll(List.of(1, 2, 4, 5))) throw new ApiError(1, "Lengkapi data Anda terlebih dahulu");
        if (a.size() == 0) throw new ApiError(1, "Pilih produk");
        Schedule s = new Schedule();
        s.id = String.valueOf(nextId++);
        s.phone = u.phone;
        for (JsonElement e : a) {
            JsonArray t = e.getAsJsonArray();
            Product p = product((int) num(t, 0));
            s.orders.add(newOrder(u, p, (long) num(t, 1), (int) num(t, 2), s.id).id);
            s.offered.add(p.id);
        }
        schedules.put(s.id, s);
        event(u, "apply", "facebook");
        return Map.of("penomoran", s.id);
    }

    private Object stats(User u, String id, String host) {
        Schedule s = schedules.get(id);
        if (s == null || !s.phone.equals(u.phone)) throw new ApiError(1, "Pengajuan tidak ditemukan");
        List<Object> records = new ArrayList<>();
        boolean pending = false;
        int ok = 0, failedAt = -1;
        for (int i = 0; i < s.orders.size(); i++) {
            Order o = orders.get(s.orders.get(i));
            advance(o);
            Product p = products.get(o.productId);
            int st = o.state <= 9 && o.state != 5 ? 0 : o.state == 5 || o.state == 19 ? 2 : 1;
            if (st == 0) pending = true;
            if (st == 1) ok++;
            if (st == 2 && failedAt < 0) failedAt = i;
            records.add(m("Marking", img(host, "p" + p.id), "designation", p.name, "number", o.amount, "productSerialNumber", p.id, "stateOfAffairs", st));
        }
        List<Object> events = u.events.stream().map(e -> (Object) m("designation", e.get("designation"), "pattern", e.get("pattern"),
                "penomoran", String.valueOf(e.get("penomoran")))).collect(Collectors.toList());
        Map<String, Object> r = m("completed", 0, "assemble", pending ? 0 : ok, "record", records, "event", events);
        if (!pending && failedAt >= 0) {
            Product alt = products.values().stream().filter(p -> p.enabled && !s.offered.contains(p.id)).findFirst().orElse(null);
            if (alt != null) {
                Map<String, Object> t = trial(alt, alt.def, alt.defTerm);
                r.put("completed", 1);
                r.put("produce", m("Fee", t.get("Fee"), "Marking", img(host, "p" + alt.id), "dateOfExpiry", t.get("dateOfExpiry"),
                        "designation", alt.name, "number", alt.def, "position", failedAt, "productSerialNumber", alt.id,
                        "servicecharge", t.get("servicecharge"), "shijian", alt.defTerm, "uangyangnyata", t.get("uangyangnyata")));
            }
        }
        return r;
    }

    private Object resubmit(User u, JsonArray a) {
        Schedule old = schedules.get(str(a, 0));
        if (old == null || !old.phone.equals(u.phone)) throw new ApiError(1, "Pengajuan tidak ditemukan");
        int pos = (int) num(a, 2);
        JsonArray t = a.get(3).getAsJsonArray();
        Product p = product((int) num(t, 0));
        if (pos < 0 || pos >= old.orders.size()) throw new ApiError(1, "Posisi tidak valid");
        Schedule s = new Schedule();
        s.id = String.valueOf(nextId++);
        s.phone = u.phone;
        s.orders.addAll(old.orders);
        s.offered.addAll(old.offered);
        s.orders.set(pos, newOrder(u, p, (long) num(t, 1), (int) num(t, 2), s.id).id);
        s.offered.add(p.id);
        schedules.put(s.id, s);
        return Map.of("penomoran", s.id);
    }

    /** Moves an order along by the server clock. */
    private void advance(Order o) {
        Product p = products.get(o.productId);
        if (o.state == 3) {
            o.approved = now();
            o.state = p.enabled && o.amount <= p.approveLimit ? 10 : 19;
        }
        if ((o.state == 10 || o.state == 11) && o.account != null && o.account.endsWith("0000")) o.state = 12;
        if ((o.state == 10 || o.state == 11) && now() >= o.approved + DISBURSE_DELAY) {
            o.state = 13;
            o.disbursed = o.approved + DISBURSE_DELAY;
            o.due = o.disbursed + o.term * DAY;
        }
        if (o.state == 13 && now() > o.due) o.state = 15;
    }

    private List<Order> ordersOf(User u) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values())
            if (o.phone.equals(u.phone)) {
                advance(o);
                list.add(0, o);
            }
        return list;
    }

    private Order order(User u, String id) {
        Order o = id.matches("\\d+") ? orders.get(Integer.parseInt(id)) : null;
        if (o == null) o = orders.values().stream().filter(x -> x.sn.equals(id)).findFirst().orElse(null);
        if (o == null || !o.phone.equals(u.phone)) throw new ApiError(1, "Pesanan tidak ditemukan");
        advance(o);
        return o;
    }

    private Object applications(User u, Map<String, String> f, String host) {
        Set<String> states = Set.of(f.getOrDefault("973", "").split(","));
        List<Object> all = new ArrayList<>();
        for (Order o : ordersOf(u)) if (states.contains(String.valueOf(o.state))) all.add(top(o, host));
        return page(all, f);
    }

    private Map<String, Object> top(Order o, String host) {
        Product p = products.get(o.productId);
        return m("Fee", o.fee, "accountType", "1", "amount", o.amount, "appId", 1, "contractNumber", "KTR" + o.id,
                "creditCardNumbers", nz(o.account), "dateOfExpiry", o.due, "dateOfSubmission", o.submitted,
                "favorSn", o.sn, "kontrakUrl", "https://" + host + "/h5/contract?order=" + o.id, "loanExtendedId", "",
                "loanOriginationDate", o.disbursed, "numberManager", "", "outProductId", String.valueOf(p.id), "penomoran", o.id,
                "produce", productOf(p, host), "productId", p.id, "productSerialNumber", p.id, "repayAmount", repay(o),
                "shijian", o.term, "stateOfAffairs", o.state, "sukuBungaPinjaman", rate(p), "unitwaktu", 1);
    }

    private Object paidOff(User u, String op, String id, String host) {
        if ("896".equals(op)) {
            u.acked.add(Integer.parseInt(id.trim()));
            List<Object> rest = new ArrayList<>();
            for (Order o : ordersOf(u)) if (o.state == 16 && !u.acked.contains(o.id)) rest.add(top(o, host));
            return rest.isEmpty() ? Map.of() : Map.of("paidOff", rest);
        }
        for (Order o : ordersOf(u)) if (o.state == 16 && !u.acked.contains(o.id)) return Map.of("paidOff", top(o, host));
        return Map.of();
    }

    private int overdueDays(Order o) {
        return o.state == 15 ? (int) ((now() - o.due) / DAY) + 1 : 0;
    }

    private long overdueInterest(Order o) {
        return Math.round((o.amount + o.interest) * 0.01 * overdueDays(o));
    }

    private long repay(Order o) {
        return o.state == 16 ? o.paid : o.amount + o.interest + overdueInterest(o);
    }

    private long rolloverFee(Order o) {
        return o.interest + overdueInterest(o);
    }

    private boolean canDefer(Order o) {
        return (o.state == 13 || o.state == 14 || o.state == 15) && o.rollovers < 1;
    }

    private Map<String, Object> details(Order o, String host) {
        Product p = products.get(o.productId);
        String base = "https://" + host + "/h5/";
        Map<String, Object> msg = m("Bankaccountn", nz(o.account), "Fee", o.fee, "produce", productOf(p, host),
                "aggregateamount", o.amount + o.interest, "amount", o.amount, "contractNumber", "KTR" + o.id,
                "creditCardNumbers", nz(o.account), "dateOfExpiry", o.due, "dateOfSubmission", o.submitted,
                "designation", p.name, "favorSn", o.sn, "loanExtendedId", "", "loanOriginationDate", o.disbursed,
                "mortgageInterest", o.interest, "numberManager", "", "overdueDay", overdueDays(o), "overdueInterest", overdueInterest(o),
                "penomoran", o.id, "productSerialNumber", p.id, "realLoanAmount", o.amount - o.fee, "repayAmount", repay(o),
                "rolloverAmount", o.rolloverAmount, "rolloverMaxTime", 1, "rolloverSuccessTime", o.rollovers, "shijian", o.term,
                "stateOfAffairs", o.state, "statusPartner", "", "sukuBungaPinjaman", p.rate, "unitwaktu", 1);
        return m("applicationMessage", msg, "dapatmenunda", canDefer(o) ? 1 : 0, "toDeferUrl", base + "defer?order=" + o.id,
                "kontrakUrl", base + "contract?order=" + o.id, "pembayaranKembaliUrl", base + "repay?order=" + o.id);
    }

    private Object payInfo(Order o, String bankCode, String type) {
        String bank = bankName(bankCode);
        if (bank == null) throw new ApiError(1, "Bank tidak dikenal");
        if (o.state < 13 || o.state > 15) throw new ApiError(1, "Pesanan tidak dalam masa pembayaran");
        long amount = "2".equals(type) ? rolloverFee(o) : repay(o);
        return m("expireTime", (int) (now() / 1000 + 24 * 3600), "loanAccount", bankCode + String.format("%010d", o.id), "number", amount, "repayName", bank,
                "repayGuide", List.of("Buka aplikasi atau ATM " + bank, "Pilih menu Transfer Virtual Account",
                        "Masukkan nomor " + bankCode + String.format("%010d", o.id), "Bayar Rp " + amount));
    }

    private Object creditFirst(User u, String host) {
        List<Object> list = new ArrayList<>();
        boolean first = true;
        for (Product p : products.values()) {
            if (!p.enabled) continue;
            List<Object> range = new ArrayList<>();
            List<Integer> terms = new ArrayList<>();
            for (int t : p.terms) terms.add(t);
            for (long n = p.min; n <= p.max; n += 500_000) range.add(m("number", n, "shijian", terms));
            list.add(m("Marking", img(host, "p" + p.id), "designation", p.name, "penomoran", p.id, "must", first ? 1 : 0,
                    "defaultLoan", m("number", p.def, "shijian", p.defTerm), "rangeLoan", range));
            first = false;
        }
        return m("produce", list, "pattern", 0, "goOver", "", "designation", u.fields.getOrDefault("891", ""),
                "bankName", u.fields.getOrDefault("969", ""), "akunBank", u.fields.getOrDefault("970", ""), "buttonText", "Ajukan Sekarang");
    }

    // ---- web pages ----

    synchronized String page(String name, Map<String, String> q, String form, String host) {
        switch (name) {
            case "complaint":
                if (!form.isEmpty()) {
                    feedback.add(Map.of("complaint", LoanServer.parseQuery(form).getOrDefault("text", "")));
                    return html("Pusat Pengaduan", "<p>Pengaduan Anda telah diterima.</p>");
                }
                return html("Pusat Pengaduan", "<form method='post'><textarea name='text'></textarea><button>Kirim</button></form>");
            case "sign": {
                User u = users.get(phone(q.getOrDefault("phone", "")));
                if (u == null) return null;
                if (q.containsKey("confirm")) {
                    u.signed = true;
                    u.done.add(1);
                    return html("Tanda Tangan", "<p>Tanda tangan berhasil.</p><script>window.close()</script>");
                }
                return html("Tanda Tangan Elektronik", "<p>Perjanjian pinjaman untuk 0" + u.phone + "</p><a id='confirm' href='sign?phone="
                        + u.phone + "&product=" + q.getOrDefault("product", "") + "&confirm=1'>Setuju dan tanda tangan</a>");
            }
            default:
        }
        String id = q.getOrDefault("order", "");
        Order o = id.matches("\\d{1,9}") ? orders.get(Integer.parseInt(id)) : null;
        if (o == null) return null;
        advance(o);
        Product p = products.get(o.productId);
        switch (name) {
            case "contract":
                return html("Kontrak " + o.sn, "<p>Pinjaman " + p.name + " Rp " + o.amount + ", tenor " + o.term + " hari, biaya layanan Rp "
                        + o.interest + ", biaya admin Rp " + o.fee + ".</p>");
            case "repay":
                return html("Pembayaran", "<p>Total pembayaran Rp " + repay(o) + "</p><a id='confirm' href='repay/confirm?order=" + o.id + "'>Bayar</a>");
            case "repay/confirm":
                if (o.state < 13 || o.state > 15) return html("Pembayaran", "<p>Pesanan tidak dalam masa pembayaran.</p>");
                o.paid = repay(o);
                o.state = 16;
                return html("Pembayaran", "<p>Pembayaran Rp " + o.paid + " berhasil.</p>");
            case "defer":
                return html("Perpanjangan", "<p>Biaya perpanjangan Rp " + rolloverFee(o) + ", tenor +" + o.term + " hari</p><a id='confirm' href='defer/confirm?order=" + o.id + "'>Bayar</a>");
            case "defer/confirm":
                if (!canDefer(o)) return html("Perpanjangan", "<p>Pesanan tidak dapat diperpanjang.</p>");
                o.rolloverAmount += rolloverFee(o);
                o.rollovers++;
                o.due = Math.max(o.due, now()) + o.term * DAY;
                o.state = 13;
                return html("Perpanjangan", "<p>Perpanjangan berhasil. Jatuh tempo " + date(o.due) + ".</p>");
            default:
                return null;
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    // ---- helpers ----

    private Product product(int id) {
        Product p = products.get(id);
        if (p == null) throw new ApiError(1, "Produk tidak ditemukan");
        return p;
    }

    /** Images are fetched by Glide, which resolves names itself: they are served from this machine's address. */
    private static String img(String host, String name) {
        int port = host.lastIndexOf(':');
        return "https://127.0.0.1" + (port < 0 ? "" : host.substring(port)) + "/img/" + name + ".png";
    }

    private static List<Object> bankChoices(String codeKey, String nameKey) {
        List<Object> list = new ArrayList<>();
        for (String[] b : BANKS) list.add(codeKey.equals("password") ? m(codeKey, b[0], nameKey, b[1]) : m(codeKey, b[1], nameKey, b[0]));
        return list;
    }

    private static List<Object> choices(String[][] table) {
        List<Object> list = new ArrayList<>();
        for (String[] c : table) list.add(m("ebook", c[1], "significance", c[0]));
        return list;
    }

    private static String label(String[][] table, String key) {
        for (String[] c : table) if (c[0].equals(key)) return c[1];
        return null;
    }

    private static String bankName(String code) {
        return label(BANKS, code);
    }

    private static String region(String v) {
        for (Object[] r : REGIONS) if (String.valueOf(r[0]).equals(v)) return (String) r[2];
        return v;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String rate(Product p) {
        return java.math.BigDecimal.valueOf(p.rate).toPlainString();
    }

    private static String date(long ms) {
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date(ms));
    }

    static String phone(String p) {
        p = p == null ? "" : p.replaceAll("[\\s-]", "");
        if (p.startsWith("+62")) p = p.substring(3);
        else if (p.startsWith("62")) p = p.substring(2);
        while (p.startsWith("0")) p = p.substring(1);
        return p;
    }

    private static String str(JsonArray a, int i) {
        if (a == null || i >= a.size() || a.get(i).isJsonNull()) return "";
        JsonElement e = a.get(i);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(JsonArray a, int i) {
        try {
            return Double.parseDouble(str(a, i).trim());
        } catch (NumberFormatException e) {
            throw new ApiError(1, "Parameter tidak valid");
        }
    }

    /** Collects [code, value] pairs found anywhere in the arguments. */
    private static Map<String, String> pairs(JsonElement e) {
        Map<String, String> out = new HashMap<>();
        collect(e, out);
        return out;
    }

    private static void collect(JsonElement e, Map<String, String> out) {
        if (!e.isJsonArray()) return;
        JsonArray arr = e.getAsJsonArray();
        if (arr.size() >= 2 && arr.get(0).isJsonPrimitive() && arr.get(1).isJsonPrimitive() && arr.get(0).getAsString().matches("\\d{3}")
                && (arr.size() == 2 || arr.get(2).isJsonPrimitive())) {
            out.put(arr.get(0).getAsString(), arr.get(1).getAsString());
            return;
        }
        for (JsonElement x : arr) collect(x, out);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }
}
