// 后端替身：应用的真实后端在这里拿不到，这个小服务代替它，回答应用的每个调用。
// Stand-in for the app's backend (the real one can't be had here): answers every call the app
// makes (the api package) from its own data (data.json) and today's date.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

public class BackendServer {
    private static final String API = "/app/lexiang/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    // 接受 "2024-03-05" 也接受 "2024-3-5"；不存在的日期（如 02-30）算格式错误
    private static final DateTimeFormatter IN_DAY = DateTimeFormatter.ofPattern("uuuu-M-d").withResolverStyle(ResolverStyle.STRICT);
    private static final DateTimeFormatter IN_MONTH = DateTimeFormatter.ofPattern("uuuu-M").withResolverStyle(ResolverStyle.STRICT);
    private static final DateTimeFormatter OUT_DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter OUT_MD = DateTimeFormatter.ofPattern("MM-dd");

    private final Data data;
    private final Set<String> namedFiles = new HashSet<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private HttpServer server;

    private BackendServer(Data data) {
        this.data = data;
        for (Head h : data.heads) {
            namedFiles.add(h.photo);
        }
        for (Coach c : data.coaches) {
            namedFiles.add(c.photo);
        }
        for (Student s : data.students) {
            namedFiles.add(s.photo);
        }
    }

    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(load());
            s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.server.createContext("/", s::handle);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 9001);
        System.out.println("backend stand-in on http://127.0.0.1:" + s.port() + "/");
    }

    // ---------- HTTP ----------

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            drain(ex.getRequestBody());
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                serveFile(ex, path.startsWith(API) ? path.substring(API.length()) : path.substring(1));
                return;
            }
            String call = path.startsWith(API) ? path.substring(API.length()) : "";
            Map<String, Object> answer;
            try {
                answer = "POST".equals(ex.getRequestMethod()) ? answer(call, query(ex.getRequestURI().getRawQuery())) : null;
            } catch (Refused r) {
                answer = new LinkedHashMap<>();
                answer.put("flg", "schoolmaster/homeInfo".equals(call) ? (Object) "0" : (Object) 0);
                answer.put("msg", r.getMessage());
            }
            if (answer == null) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> answer(String call, Map<String, String> q) {
        switch (call) {
            case "login/appMsgCode": return msgCode(q);
            case "login/appHeadmasterPhoneLogin": return phoneLogin(q);
            case "login/appHeadmasterOnlyPhoneLogin": return onlyPhoneLogin(q);
            case "login/appHeadmasterLogout": return ok("退出成功", null);
            case "headmasterSetting/uploadHeadmasterImage": return uploadImage(q);
            case "headmasterSetting/appHeadmasterCheckOldPhone": return checkOldPhone(q);
            case "headmasterSetting/appHeadmasterCheckNewPhone": return checkNewPhone(q);
            case "homePage/versionUpdate": return versionUpdate(q);
            case "schoolmaster/homeInfo": return homeInfo(q);
            case "schoolmasterCourse/findDateList": return findDateList(q);
            case "schoolmasterCourse/findAppointmentListByDate": return findAppointmentList(q);
            case "schoolmasterCourse/findAppointmentDetail": return findAppointmentDetail(q);
            case "schoolmasterCourse/findStudentEvaluation": return findStudentEvaluation(q);
            case "schoolmaster/studentExamQualityStatistics": return examQuality(q);
            case "schoolmaster/findStudentSignUpList": return findSignUpList(q);
            case "schoolmaster/onlineExamStatistics": return examStatistics(q);
            case "schoolmaster/findStudentAppointment": return findStudentAppointment(q);
            default: return null;
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] body = uploads.get(name);
        String type;
        if (body != null) {
            type = body.length > 1 && (body[0] & 0xff) == 0xff && (body[1] & 0xff) == 0xd8 ? "image/jpeg" : "image/png";
        } else {
            // 只给数据里写到的文件，别的路径一律 404
            body = namedFiles.contains(name) ? readFile(name) : null;
            type = name.endsWith(".png") ? "image/png" : "image/jpeg";
        }
        if (body == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, body);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return q;
        }
        try {
            for (String part : raw.split("&")) {
                int eq = part.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), "UTF-8");
                q.put(key, eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw new Refused("参数编码错误");
        }
        return q;
    }

    // ---------- 登录与账号 ----------

    private Map<String, Object> msgCode(Map<String, String> q) {
        String phone = need(q, "phone", "请输入手机号");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("SMS " + phone + " " + code);
        return ok("验证码已发送", null);
    }

    private Map<String, Object> phoneLogin(Map<String, String> q) {
        String phone = need(q, "phone", "请输入手机号");
        Head head = headByPhone(phone);
        if (head == null) {
            throw new Refused("该手机号未注册");
        }
        checkCode(phone, need(q, "msgCode", "请输入验证码"));
        return ok("登录成功", user(head));
    }

    private Map<String, Object> onlyPhoneLogin(Map<String, String> q) {
        Head head = headByPhone(need(q, "phone", "请输入手机号"));
        if (head == null) {
            throw new Refused("该手机号未注册");
        }
        return ok("登录成功", user(head));
    }

    private Map<String, Object> uploadImage(Map<String, String> q) {
        Head head = headByPhone(need(q, "phone", "请输入手机号"));
        if (head == null) {
            throw new Refused("该手机号未注册");
        }
        byte[] image;
        try {
            // MIME 解码器跳过换行（Android 的 Base64.DEFAULT 会每 76 个字符换行）
            image = Base64.getMimeDecoder().decode(need(q, "imageCode", "没有图片数据"));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (image.length == 0) {
            throw new Refused("图片数据错误");
        }
        String path = "upload/head_" + (uploads.size() + 1) + ".png";
        uploads.put(path, image);
        head.photo = path;
        return ok("上传成功", path);
    }

    private Map<String, Object> checkOldPhone(Map<String, String> q) {
        String phone = need(q, "phone", "请输入手机号");
        String code = need(q, "msgCode", "请输入验证码");
        Head head = headById(need(q, "id", "缺少用户id"));
        if (!head.phone.equals(phone)) {
            throw new Refused("原手机号不正确");
        }
        checkCode(phone, code);
        return ok("验证成功", null);
    }

    private Map<String, Object> checkNewPhone(Map<String, String> q) {
        String phone = need(q, "phone", "请输入手机号");
        String code = need(q, "msgCode", "请输入验证码");
        Head head = headById(need(q, "id", "缺少用户id"));
        Head owner = headByPhone(phone);
        if (owner != null && owner != head) {
            throw new Refused("该手机号已被使用");
        }
        checkCode(phone, code);
        head.phone = phone;
        return ok("修改成功", null);
    }

    private void checkCode(String phone, String code) {
        if (!code.equals(codes.get(phone))) {
            throw new Refused("验证码错误");
        }
    }

    private Head headByPhone(String phone) {
        for (Head h : data.heads) {
            if (h.phone.equals(phone)) {
                return h;
            }
        }
        return null;
    }

    private Head headById(String id) {
        for (Head h : data.heads) {
            if (String.valueOf(h.id).equals(id)) {
                return h;
            }
        }
        throw new Refused("用户不存在");
    }

    private Map<String, Object> user(Head h) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", h.id);
        m.put("schoolId", h.schoolId);
        m.put("name", h.name);
        m.put("phone", h.phone);
        m.put("photo", h.photo);
        m.put("schoolName", h.schoolId == data.school.id ? data.school.name : "");
        return m;
    }

    private Map<String, Object> versionUpdate(Map<String, String> q) {
        String title = need(q, "title", "缺少版本标题");
        Release newest = null;
        for (Release r : data.releases) {
            if (r.title.equals(title) && (newest == null || newer(r.version, newest.version))) {
                newest = r;
            }
        }
        if (newest == null) {
            throw new Refused("暂无版本信息");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("version", newest.version);
        m.put("froceUpdate", newest.froceUpdate);
        m.put("downloadUrl", newest.downloadUrl);
        return ok("成功", m);
    }

    // 按点分的各段数字比较版本号，a 比 b 新时为 true
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length ? Integer.parseInt(x[i]) : 0;
            int v = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (u != v) {
                return u > v;
            }
        }
        return false;
    }

    // ---------- 首页与统计 ----------

    // 本月 = 本月 1 日到今天（含今天）；预约按课程所在日计，本月今天以后的课不计入
    private Map<String, Object> homeInfo(Map<String, String> q) {
        school(q);
        LocalDate today = LocalDate.now();
        LocalDate first = today.withDayOfMonth(1);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("signUpTodayCount", signUps(today, today));
        m.put("signUpYesterdayCount", signUps(today.minusDays(1), today.minusDays(1)));
        m.put("signUpMonthCount", signUps(first, today));
        m.put("appointTodayCount", bookings(today, today, HELD));
        m.put("appointTodayCancelCount", bookings(today, today, CANCELLED));
        m.put("appointMonthCount", bookings(first, today, HELD));
        m.put("appointMonthCancelCount", bookings(first, today, CANCELLED));
        m.put("examCount", exams(first, today, false));
        m.put("examPass", exams(first, today, true));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("flg", "1");
        answer.put("msg", "成功");
        answer.put("data", m);
        return answer;
    }

    private Map<String, Object> examQuality(Map<String, String> q) {
        school(q);
        YearMonth month;
        try {
            month = YearMonth.parse(need(q, "date", "请选择月份"), IN_MONTH);
        } catch (DateTimeParseException e) {
            throw new Refused("月份格式错误");
        }
        String subType = need(q, "subType", "请选择科目");
        if (!subType.matches("[0-4]")) {
            throw new Refused("科目参数错误");
        }
        int wanted = Integer.parseInt(subType);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int sub = 1; sub <= 4; sub++) {
            if (wanted != 0 && wanted != sub) {
                continue;
            }
            int num = 0;
            int pass = 0;
            for (Exam e : data.exams) {
                if (e.subType == sub && YearMonth.from(day(e.dayOffset)).equals(month)) {
                    num++;
                    pass += e.passed ? 1 : 0;
                }
            }
            if (num > 0 || wanted != 0) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("subType", String.valueOf(sub));
                row.put("examNum", String.valueOf(num));
                row.put("passNum", String.valueOf(pass));
                row.put("passRate", String.format(Locale.ROOT, "%.1f%%", num == 0 ? 0.0 : pass * 100.0 / num));
                rows.add(row);
            }
        }
        return ok("成功", rows);
    }

    private Map<String, Object> findSignUpList(Map<String, String> q) {
        school(q);
        LocalDate[] range = range(q);
        String viewType = q.get("viewType");
        List<Map<String, Object>> rows = new ArrayList<>();
        if ("0".equals(viewType)) {
            int page = positive(q, "page");
            int size = positive(q, "rows");
            // 报名和退学都算，按日期从新到旧
            List<Object[]> events = new ArrayList<>();
            for (Student s : data.students) {
                addEvent(events, range, s.name, "报名", s.signUpDay);
                if (s.withdrawDay != null) {
                    addEvent(events, range, s.name, "退学", s.withdrawDay);
                }
            }
            events.sort((a, b) -> ((LocalDate) b[2]).compareTo((LocalDate) a[2]));
            for (Object[] e : page(events, page, size)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("studentName", e[0]);
                row.put("signUpType", e[1]);
                row.put("signUpDate", OUT_DAY.format((LocalDate) e[2]));
                rows.add(row);
            }
        } else if ("1".equals(viewType)) {
            for (LocalDate d = range[0]; !d.isAfter(range[1]); d = d.plusDays(1)) {
                rows.add(dayCount("name", d, signUps(d, d)));
            }
        } else {
            throw new Refused("查看方式参数错误");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rows", rows);
        return ok("成功", m);
    }

    private void addEvent(List<Object[]> events, LocalDate[] range, String name, String type, int offset) {
        LocalDate d = day(offset);
        if (!d.isBefore(range[0]) && !d.isAfter(range[1])) {
            events.add(new Object[]{name, type, d});
        }
    }

    private Map<String, Object> examStatistics(Map<String, String> q) {
        school(q);
        LocalDate[] range = range(q);
        List<Map<String, Object>> exams = new ArrayList<>();
        List<Map<String, Object>> passes = new ArrayList<>();
        for (LocalDate d = range[0]; !d.isAfter(range[1]); d = d.plusDays(1)) {
            exams.add(dayCount("data", d, exams(d, d, false)));
            passes.add(dayCount("data", d, exams(d, d, true)));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("examStatistics", exams);
        m.put("passStatistics", passes);
        return ok("成功", Collections.singletonList(m));
    }

    private Map<String, Object> findStudentAppointment(Map<String, String> q) {
        school(q);
        LocalDate[] range = range(q);
        List<Map<String, Object>> online = new ArrayList<>();
        List<Map<String, Object>> held = new ArrayList<>();
        List<Map<String, Object>> cancelled = new ArrayList<>();
        for (LocalDate d = range[0]; !d.isAfter(range[1]); d = d.plusDays(1)) {
            online.add(dayCount("name", d, bookings(d, d, ONLINE)));
            held.add(dayCount("name", d, bookings(d, d, HELD)));
            cancelled.add(dayCount("name", d, bookings(d, d, CANCELLED)));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appointmentOnline", online);
        m.put("appointmentReserve", held);
        m.put("appointmentCancel", cancelled);
        return ok("成功", m);
    }

    private static Map<String, Object> dayCount(String key, LocalDate d, int count) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, OUT_MD.format(d));
        m.put("count", count);
        return m;
    }

    private static final int ONLINE = 0;
    private static final int HELD = 1;
    private static final int CANCELLED = 2;

    // 课程日期在 [from, to] 内的预约数：ONLINE 线上预约的（含已取消），HELD 未取消的，CANCELLED 已取消的
    private int bookings(LocalDate from, LocalDate to, int kind) {
        int n = 0;
        for (Slot s : data.slots) {
            LocalDate d = day(s.dayOffset);
            if (d.isBefore(from) || d.isAfter(to)) {
                continue;
            }
            for (Booking b : s.bookings) {
                if (kind == ONLINE ? b.online : (kind == CANCELLED) == b.cancelled) {
                    n++;
                }
            }
        }
        return n;
    }

    private int signUps(LocalDate from, LocalDate to) {
        int n = 0;
        for (Student s : data.students) {
            LocalDate d = day(s.signUpDay);
            if (!d.isBefore(from) && !d.isAfter(to)) {
                n++;
            }
        }
        return n;
    }

    private int exams(LocalDate from, LocalDate to, boolean passedOnly) {
        int n = 0;
        for (Exam e : data.exams) {
            LocalDate d = day(e.dayOffset);
            if (!d.isBefore(from) && !d.isAfter(to) && (!passedOnly || e.passed)) {
                n++;
            }
        }
        return n;
    }

    // ---------- 课程表 ----------

    private Map<String, Object> findDateList(Map<String, String> q) {
        school(q);
        TreeSet<LocalDate> days = new TreeSet<>();
        for (Slot s : data.slots) {
            if (s.dayOffset >= 0) {
                days.add(day(s.dayOffset));
            }
        }
        List<String> list = new ArrayList<>();
        for (LocalDate d : days) {
            list.add(OUT_DAY.format(d));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        return ok("成功", m);
    }

    private Map<String, Object> findAppointmentList(Map<String, String> q) {
        school(q);
        LocalDate date = parseDay(need(q, "date", "请选择日期"));
        int page = positive(q, "page");
        int rows = positive(q, "rows");
        Map<String, Object> m = new LinkedHashMap<>();
        for (int category = 1; category <= 3; category++) {
            List<Slot> slots = new ArrayList<>();
            for (Slot s : data.slots) {
                if (s.category == category && day(s.dayOffset).equals(date)) {
                    slots.add(s);
                }
            }
            slots.sort((a, b) -> a.shortPeriodTime.equals(b.shortPeriodTime) ? a.id - b.id : a.shortPeriodTime.compareTo(b.shortPeriodTime));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Slot s : page(slots, page, rows)) {
                Coach c = coach(s.coachId);
                int booked = held(s);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("appointmentId", s.id);
                item.put("shortPeriodTime", s.shortPeriodTime);
                item.put("maxNum", s.maxNum);
                item.put("appointmentNum", booked);
                item.put("noAppointmentNum", s.maxNum - booked);
                item.put("subjectName", s.subjectName);
                item.put("coachName", c.name);
                item.put("coachPhoto", c.photo);
                item.put("coachSex", c.sex);
                item.put("identity", String.join(",", c.identity));
                items.add(item);
            }
            m.put("list_" + category, items);
        }
        return ok("成功", m);
    }

    private Map<String, Object> findAppointmentDetail(Map<String, String> q) {
        String id = need(q, "appointmentId", "缺少课程id");
        Slot slot = null;
        for (Slot s : data.slots) {
            if (String.valueOf(s.id).equals(id)) {
                slot = s;
            }
        }
        if (slot == null) {
            throw new Refused("课程不存在");
        }
        Coach c = coach(slot.coachId);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Booking b : slot.bookings) {
            if (!b.cancelled) {
                Student st = data.students.get(b.studentIndex);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", st.name);
                row.put("courseRecordId", b.courseRecordId);
                row.put("studentPhoto", st.photo);
                row.put("subject", b.subject);
                row.put("isEvaluation", b.evaluation != null ? 1 : 0);
                list.add(row);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("coachName", c.name);
        m.put("coachPhoto", c.photo);
        m.put("subjectName", slot.subjectName);
        m.put("appointmentDate", OUT_DAY.format(day(slot.dayOffset)));
        m.put("coachSex", c.sex);
        m.put("coachStar", c.star);
        m.put("teachType", c.teachType);
        m.put("teachAge", c.teachAge);
        m.put("identity", String.join(",", c.identity));
        m.put("carNo", c.carNo);
        m.put("hours", slot.hours);
        m.put("list", list);
        return ok("成功", m);
    }

    private Map<String, Object> findStudentEvaluation(Map<String, String> q) {
        String id = need(q, "courseRecordId", "缺少学时记录id");
        for (Slot s : data.slots) {
            for (Booking b : s.bookings) {
                if (String.valueOf(b.courseRecordId).equals(id)) {
                    if (b.evaluation == null) {
                        throw new Refused("该学员还没有评价");
                    }
                    List<Map<String, Object>> labels = new ArrayList<>();
                    for (String label : b.evaluation.labels) {
                        Map<String, Object> l = new LinkedHashMap<>();
                        l.put("labelName", label);
                        labels.add(l);
                    }
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("coachEvaluationContent", b.evaluation.content);
                    m.put("coachAbilityScore", b.evaluation.ability);
                    m.put("coachAttitudeScore", b.evaluation.attitude);
                    m.put("coachHygieneScore", b.evaluation.hygiene);
                    m.put("list", labels);
                    return ok("成功", m);
                }
            }
        }
        throw new Refused("学时记录不存在");
    }

    private static int held(Slot s) {
        int n = 0;
        for (Booking b : s.bookings) {
            n += b.cancelled ? 0 : 1;
        }
        return n;
    }

    private Coach coach(int id) {
        for (Coach c : data.coaches) {
            if (c.id == id) {
                return c;
            }
        }
        throw new IllegalStateException("data.json: no coach " + id);
    }

    // ---------- 参数与工具 ----------

    private static Map<String, Object> ok(String msg, Object payload) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("flg", 1);
        m.put("msg", msg);
        if (payload != null) {
            m.put("data", payload);
        }
        return m;
    }

    private static String need(Map<String, String> q, String name, String msg) {
        String v = q.get(name);
        if (v == null || v.isEmpty()) {
            throw new Refused(msg);
        }
        return v;
    }

    private void school(Map<String, String> q) {
        if (!String.valueOf(data.school.id).equals(need(q, "schoolId", "缺少学校id"))) {
            throw new Refused("学校不存在");
        }
    }

    private static int positive(Map<String, String> q, String name) {
        try {
            int v = Integer.parseInt(need(q, name, "缺少分页参数"));
            if (v >= 1) {
                return v;
            }
        } catch (NumberFormatException e) {
            // 落到下面
        }
        throw new Refused("分页参数错误");
    }

    private static LocalDate parseDay(String s) {
        try {
            return LocalDate.parse(s, IN_DAY);
        } catch (DateTimeParseException e) {
            throw new Refused("日期格式错误");
        }
    }

    private static LocalDate[] range(Map<String, String> q) {
        LocalDate start = parseDay(need(q, "startDate", "请选择开始日期"));
        LocalDate end = parseDay(need(q, "endDate", "请选择结束日期"));
        if (start.isAfter(end)) {
            throw new Refused("开始日期不能晚于结束日期");
        }
        return new LocalDate[]{start, end};
    }

    private static <T> List<T> page(List<T> all, int page, int rows) {
        long from = (long) (page - 1) * rows;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return all.subList((int) from, (int) Math.min(all.size(), from + rows));
    }

    private static LocalDate day(int offset) {
        return LocalDate.now().plusDays(offset);
    }

    private static Data load() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/data.json");
        if (in == null) {
            in = new FileInputStream("stubs/server/data.json");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(r, Data.class);
        }
    }

    private static byte[] readFile(String name) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/" + name);
        if (in == null) {
            File f = new File("stubs/server", name);
            if (!f.isFile()) {
                return null;
            }
            in = new FileInputStream(f);
        }
        try (InputStream i = in) {
            return drain(i);
        }
    }

    private static byte[] drain(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // 参数不对或查不到时抛出，回答 flg 0 和这个原因
    private static class Refused extends RuntimeException {
        Refused(String msg) {
            super(msg);
        }
    }

    // ---------- data.json 的结构 ----------

    private static class Data {
        School school;
        List<Head> heads;
        List<Coach> coaches;
        List<Student> students;
        List<Slot> slots;
        List<Exam> exams;
        List<Release> releases;
    }

    private static class School {
        int id;
        String name;
    }

    private static class Head {
        int id;
        int schoolId;
        String name;
        String phone;
        String photo;
    }

    private static class Coach {
        int id;
        String name;
        String sex;
        String photo;
        String star;
        String teachType;
        String teachAge;
        List<String> identity;
        String carNo;
    }

    private static class Student {
        String name;
        String photo;
        int signUpDay;
        Integer withdrawDay;
    }

    private static class Slot {
        int id;
        int dayOffset;
        int category;
        String shortPeriodTime;
        String subjectName;
        int coachId;
        int maxNum;
        int hours;
        List<Booking> bookings;
    }

    private static class Booking {
        int studentIndex;
        boolean online;
        boolean cancelled;
        int courseRecordId;
        int subject;
        Evaluation evaluation;
    }

    private static class Evaluation {
        String content;
        String ability;
        String attitude;
        String hygiene;
        List<String> labels;
    }

    private static class Exam {
        int studentIndex;
        int dayOffset;
        int subType;
        boolean passed;
    }

    private static class Release {
        String title;
        String version;
        int froceUpdate;
        String downloadUrl;
    }
}
