package backend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Seed data of the backend stand-in, built at start relative to the current time so that the
 * timetable has a lesson starting in a few minutes, more today and later, and finished ones.
 * <p>
 * Seeded parent account: phone {@link #PHONE} (or e-mail {@link #EMAIL}), password
 * {@link #PASSWORD}. The app sends passwords encoded; {@link #PASSWORD_ENCODED} is that form.
 * Three more children (13800000002..4, same password) are there for the friend and class lists.
 */
public final class Seed {
    public static final String PHONE = "13800000001";
    public static final String EMAIL = "parent@example.com";
    public static final String PASSWORD = "abc123";
    /** PASSWORD as the login screen sends it (its encodePassword, without the trailing newline). */
    public static final String PASSWORD_ENCODED = "MTc1MjA5MjE1MjExMTY2MTYyMTY4";
    /** A teacher's account (accountType 2, same password). */
    public static final String TEACHER_PHONE = "13900000001";

    private static final String[] TOPICS = {"Hello", "Colours", "Numbers", "Animals", "Family", "Food",
        "Toys", "Weather", "My Body", "Clothes", "School", "Sports", "Fruit", "Transport", "Jobs", "Home",
        "Music", "Nature"};

    /** Three words (English:Chinese) per topic, for the preview and review games. */
    static final String[] WORDS = {"hello:你好 hi:嗨 bye:再见", "red:红色 blue:蓝色 green:绿色",
        "one:一 two:二 three:三", "cat:猫 dog:狗 bird:鸟", "mum:妈妈 dad:爸爸 baby:宝宝", "rice:米饭 egg:鸡蛋 milk:牛奶",
        "ball:球 doll:娃娃 kite:风筝", "sun:太阳 rain:雨 snow:雪", "head:头 hand:手 foot:脚", "hat:帽子 coat:外套 shoe:鞋",
        "book:书 pen:钢笔 desk:书桌", "run:跑 jump:跳 swim:游泳", "apple:苹果 pear:梨 banana:香蕉",
        "car:汽车 bus:公共汽车 train:火车", "doctor:医生 cook:厨师 farmer:农民", "bed:床 door:门 sofa:沙发",
        "song:歌 drum:鼓 piano:钢琴", "tree:树 flower:花 river:河"};

    private Seed() {
    }

    static Store build(long now) {
        Store s = new Store(now);
        for (int i = 0; i < TOPICS.length; i++) {
            s.lessonNames.put(1001 + i, "Unit " + (i + 1) + ": " + TOPICS[i]);
        }
        for (int level = 1; level <= 3; level++) {
            s.levels.put(level, "Level " + level);
            List<Integer> ids = new ArrayList<Integer>();
            for (int i = 0; i < 6; i++) {
                ids.add(1001 + (level - 1) * 6 + i);
            }
            s.levelLessons.put(level, ids);
        }
        teacher(s, 501, "Anna Reed", "Phonics and songs, eight years with young learners.", "Patient", "Phonics");
        teacher(s, 502, "Ben Carter", "Stories and drama; makes shy children talk.", "Fun", "Speaking");
        teacher(s, 503, "Cleo Martin", "Small groups and games.", "Energetic", "Games");

        Store.User parent = user(s, PHONE, "小明", "Tom", 1, 2016, 5, 1);
        parent.email = EMAIL;
        parent.cityId = 110100;
        parent.cityName = "Beijing";
        parent.level = 2;
        parent.stars = 120;
        parent.bearName = "Bobo";
        parent.exp = 40;
        parent.goodsId = 1;
        parent.videoType = 2;
        Store.User lily = user(s, "13800000002", "丽丽", "Lily", 0, 2015, 9, 12);
        Store.User max = user(s, "13800000003", "", "Max", 1, 2016, 2, 20);
        Store.User nina = user(s, "13800000004", "", "Nina", 0, 2017, 1, 8);
        Store.User sam = user(s, "13800000005", "", "Sam", 1, 2016, 6, 6);
        // a teacher's account, which the parents' app refuses at login
        user(s, TEACHER_PHONE, "", "Anna Reed", 0, 1990, 3, 3).accountType = 2;
        lily.bearName = "Honey";
        lily.exp = 80;
        max.exp = 15;
        nina.exp = 5;
        sam.exp = 40;
        parent.friends.add(lily.id);
        lily.friends.add(parent.id);
        parent.applies.add(max.id);
        // Sam has a bear and stars of his own and two waiting requests
        sam.bearName = "Sunny";
        sam.stars = 100;
        sam.applies.add(max.id);
        sam.applies.add(lily.id);
        s.dynamic(parent, lily, 1, 5);

        long m = now - now % Store.MINUTE;
        long h = now - now % Store.HOUR;
        // one-to-one lessons of the parent's child: one about to start, more later, some over
        long[] oneToOne = {m + 10 * Store.MINUTE, h + 3 * Store.HOUR, h + Store.DAY, h + 3 * Store.DAY, h + 8 * Store.DAY,
            h - Store.DAY, h - 3 * Store.DAY, h - 6 * Store.DAY};
        int lessonId = 1005;
        int teacher = 501;
        for (long begin : oneToOne) {
            Store.Lesson l = lesson(s, lessonId, teacher, begin, 25);
            l.booked.add(parent.id);
            lessonId = lessonId == 1001 ? 1010 : lessonId - 1;
            teacher = teacher == 501 ? 502 : 501;
        }
        // held on Zoom: the one about to start and the oldest one; the next oldest is a boutique (public) lesson
        s.lessons.get(2001).zoom = true;
        s.lessons.get(2008).zoom = true;
        s.lessons.get(2007).publishType = 2;
        s.lessons.get(2006).studentComments.put(parent.id, BackendServer.obj("atmosphere", 5, "interaction", 4,
                "soundArticulation", 5, "videoSharpness", 4, "requireIds", "3", "commentTime", h - Store.DAY + Store.HOUR));
        // a small group class (class 301) shared with Lily
        long[] group = {h + 2 * Store.DAY, h + 9 * Store.DAY, h - 2 * Store.DAY};
        for (int i = 0; i < group.length; i++) {
            Store.Lesson l = lesson(s, 1012 + i, 503, group[i], 45);
            l.teachType = 2;
            l.publishType = 6;
            l.classType = 2;
            l.classId = 301;
            l.maxNum = 4;
            l.booked.add(parent.id);
            l.booked.add(lily.id);
        }
        // open classes (internal type 1 boutique, 2 public), not booked by the parent
        long evening = Store.dayStart(now) + 19 * Store.HOUR;
        long[] open = {evening + Store.DAY, evening + 2 * Store.DAY, evening + 4 * Store.DAY, evening + 5 * Store.DAY};
        for (int i = 0; i < open.length; i++) {
            Store.Lesson l = lesson(s, 1015 + i, 502 + i % 2, open[i], 30);
            l.teachType = 3;
            l.publishType = 2;
            l.internalType = 1 + i % 2;
            l.maxNum = 20;
            l.booked.add(lily.id);
        }

        order(s, parent, "2001", "1-on-1 package, 48 lessons", 4800, 1, 2, 1, 48, now - 60 * Store.DAY);
        order(s, parent, "2002", "Group class, 24 lessons", 2400, 1, 2, 6, 24, now - 50 * Store.DAY);
        order(s, parent, "2003", "Open class pass, 10 lessons", 300, 1, 2, 2, 10, now - 40 * Store.DAY);
        order(s, parent, "2004", "1-on-1 package, 96 lessons", 8800, 2, 1, 1, 96, now - 5 * Store.DAY);
        order(s, parent, "2005", "Summer camp, 12 lessons", 1200, 1, 0, 1, 12, now - Store.DAY);
        order(s, lily, "2006", "1-on-1 package, 48 lessons", 4800, 1, 2, 1, 48, now - 30 * Store.DAY);

        goods(s, 1, "Bear T-shirt", 50);
        goods(s, 2, "Story book", 80);
        goods(s, 3, "Pencil case", 30);
        goods(s, 4, "Bear bicycle", 500);
        s.trade(parent, s.goods.get(2));
        s.trades.get(0).put("status", 1);
        s.trades.get(0).put("orderTime", now - 20 * Store.DAY);
        s.trades.get(0).put("deliveryCompany", "Example Express");
        s.trades.get(0).put("deliveryNum", "EX" + parent.id + "0001");
        prop(s, 1, 10, 5, "1");
        prop(s, 2, 30, 12, "1");
        prop(s, 3, 60, 20, "2");
        prop(s, 4, 100, 500, "3");
        s.requirements.put(1, "Speak more slowly");
        s.requirements.put(2, "Speak a little faster");
        s.requirements.put(3, "More games");
        s.requirements.put(4, "More speaking practice");
        s.requirements.put(5, "More homework");
        s.classCodes.put("CRAFT01", 0);
        s.classCodes.put("CRAFT02", 0);
        s.classCodes.put("CRAFT03", lily.id);
        return s;
    }

    private static void teacher(Store s, int id, String name, String intro, String... labels) {
        Store.Teacher t = new Store.Teacher();
        t.id = id;
        t.name = name;
        t.intro = intro;
        t.labels = labels;
        s.teachers.put(id, t);
    }

    private static Store.User user(Store s, String phone, String cn, String en, int gender, int y, int mo, int d) {
        Store.User u = s.addUser(phone, PASSWORD_ENCODED);
        u.cn = cn;
        u.en = en;
        u.gender = gender;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, mo - 1, d);
        u.birthday = c.getTimeInMillis();
        u.registered = s.started - 90 * Store.DAY;
        return u;
    }

    private static Store.Lesson lesson(Store s, int lessonId, int teacherId, long begin, int minutes) {
        Store.Lesson l = new Store.Lesson();
        l.periodId = 2001 + s.lessons.size();
        l.lessonId = lessonId;
        l.name = s.lessonNames.get(lessonId);
        l.level = (lessonId - 1001) / 6 + 1;
        l.teacherId = teacherId;
        l.begin = begin;
        l.end = begin + minutes * Store.MINUTE;
        s.lessons.put(l.periodId, l);
        return l;
    }

    private static void order(Store s, Store.User u, String id, String name, int amount, int payType, int status,
                              int periodType, int periods, long created) {
        Store.Order o = new Store.Order();
        o.orderId = id;
        o.userId = u.id;
        o.packageName = name;
        o.amount = amount;
        o.payType = payType;
        o.status = status;
        o.periodType = periodType;
        o.periods = periods;
        o.created = created;
        o.endTime = status == 0 ? s.started + 2 * Store.DAY : created + 365 * Store.DAY;
        s.orders.add(o);
    }

    private static void goods(Store s, int id, String name, int needStar) {
        Store.Goods g = new Store.Goods();
        g.id = id;
        g.name = name;
        g.needStar = needStar;
        s.goods.add(g);
    }

    private static void prop(Store s, int id, int addExp, int needPoint, String type) {
        Store.Prop p = new Store.Prop();
        p.id = id;
        p.addExp = addExp;
        p.needPoint = needPoint;
        p.type = type;
        s.props.add(p);
    }
}
