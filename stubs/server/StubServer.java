package stub;

/*
 * Stand-in for every outside server the app calls, on one port (9978 by default): the app's own backend
 * (a sign-in and billing service, plainly: orders stay unpaid unless a test calls markPaid, no card key
 * is accepted), a video site, hot-word, suggestion, tag, subtitle and EPG services, a parse page, and the
 * files they point at. Start: java stubs/server/StubServer.java [port]
 */
import static java.nio.charset.StandardCharsets.UTF_8;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.util.*;

public class StubServer {
 static final String[][] VODS = {
  {"1", "1", "1", "Big Buck Bunny", "高清", "第1集$/media/bunny1.mp4#第2集$/media/bunny2.mp4#第3集$/media/bunny3.mp4", "备用", "正片$/page/bunny.html"},
  {"2", "1", "1", "Sintel", "高清", "正片$/media/sintel.mp4"},
  {"3", "1", "2", "Tears of Steel", "网页", "第1集$/page/tears1.html#第2集$/page/tears2.html"},
  {"4", "2", "1", "流浪地球", "高清", "正片$/media/earth.mp4"},
  {"5", "2", "2", "Big Buck Bunny 2", "高清", "正片$/media/bunny-2.mp4"},
 };
 static final String[][] TYPES = {{"1", "电影"}, {"2", "剧集"}};
 static final String[][] CHANNELS = {{"央视", "CCTV-1", "CCTV-2"}, {"卫视", "湖南卫视", "浙江卫视", "东方卫视"}};
 /**
  * Accounts and orders live only in memory for this process, unlike a real backend that keeps
  * them. Rows are positional arrays, with vip held as text giving an expiry in Unix seconds.
  */
 static final Map<String, String[]> USERS = new HashMap<>(); // name -> {pass, token, vip, fen, kam}
 static final Map<String, String[]> ORDERS = new HashMap<>(); // oid -> {user, gid, paid}
 static final String AD_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGP43cMARwzEcQCLYhhxYk93oQAAAABJRU5ErkJggg==";
 static HttpServer server;

 public static void main(String[] args) throws IOException {
  start(args.length > 0 ? Integer.parseInt(args[0]) : 9978);
  System.out.println("StubServer on port " + server.getAddress().getPort());
 }

 public static synchronized void start(int port) throws IOException {
  if (server != null) {
   return;
  }
  try {
   server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
  } catch (BindException e) {
   return;
  }
  server.createContext("/", StubServer::handle);
  server.start();
 }

 /**
  * Settles an order that no payment ever reached. It extends vip by 30 days from the later of now
  * and the current expiry: an expiry of 0 with now at 1000 gives 1000 + 2592000 = 2593000.
  */
 public static synchronized void markPaid(String oid) {
  String[] order = ORDERS.get(oid);
  String[] user = USERS.get(order[0]);
  long now = System.currentTimeMillis() / 1000;
  user[2] = String.valueOf(Math.max(now, Long.parseLong(user[2])) + 30L * 86400);
  order[2] = "y";
 }

 public static synchronized void giveCards(String name, String kam) {
  USERS.get(name)[4] = kam;
 }

 static void handle(HttpExchange ex) throws IOException {
  try {
   String path = ex.getRequestURI().getPath();
   Map<String, String> q = form(ex.getRequestURI().getRawQuery());
   q.putAll(form(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
   String base = "http://" + ex.getRequestHeaders().getFirst("Host");
   if (path.equals("/api.php")) {
    reply(ex, 200, api(q, base));
   } else if (path.startsWith("/vod/")) {
    reply(ex, 200, vod(path.substring(5), q, base));
   } else if (path.equals("/hot")) {
    StringBuilder s = new StringBuilder();
    for (String[] v : VODS) {
     s.append(s.length() > 0 ? "," : "").append("{\"title\":\"《").append(v[3]).append("》 热播\"}");
    }
    reply(ex, 200, "{\"data\":{\"itemList\":[" + s + "]}}");
   } else if (path.equals("/suggest")) {
    StringBuilder s = new StringBuilder();
    for (String[] v : VODS) {
     if (v[3].toLowerCase().contains(q.getOrDefault("wd", "").toLowerCase())) {
      s.append(s.length() > 0 ? "," : "").append("{\"name\":").append(str(v[3])).append("}");
     }
    }
    reply(ex, 200, "{\"data\":[" + s + "]}");
   } else if (path.equals("/tag")) {
    reply(ex, 200, tags(q.getOrDefault("title", "")));
   } else if (path.equals("/subtitle")) {
    String name = q.getOrDefault("name", "");
    String file = base + "/subtitle/file.srt?name=" + URLEncoder.encode(name, UTF_8);
    reply(ex, 200, "[{\"name\":" + str(name + ".zh.srt") + ",\"url\":" + str(file + "&lang=zh")
      + "},{\"name\":" + str(name + ".en.srt") + ",\"url\":" + str(file + "&lang=en") + "}]");
   } else if (path.equals("/subtitle/file.srt")) {
    // The subtitles are made up: 20 cues three seconds apart, with cue 2 running from 00:00:03,000
    // to 00:00:05,500, and each cue's text only echoes the name, language and number.
    StringBuilder s = new StringBuilder();
    for (int i = 0; i < 20; i++) {
     s.append(i + 1).append("\n00:00:").append(String.format("%02d,000 --> 00:00:%02d,500\n", i * 3, i * 3 + 2))
       .append(q.get("name")).append(" [").append(q.get("lang")).append("] ").append(i + 1).append("\n\n");
    }
    reply(ex, 200, s.toString());
   } else if (path.equals("/epg")) {
    StringBuilder s = new StringBuilder();
    for (int h = 0; h < 24; h += 2) {
     s.append(s.length() > 0 ? "," : "").append(String.format("{\"time\":\"%02d:00\",\"title\":", h))
       .append(str(q.getOrDefault("ch", "") + " 节目 " + (h / 2 + 1))).append("}");
    }
    reply(ex, 200, "[" + s + "]");
   } else if (path.equals("/parse")) {
    String url = q.getOrDefault("url", "");
    // A real parse service resolves a page to its stream; here the stream is only the page's file
    // name with .mp4, so /page/tears1.html becomes /media/tears1.mp4.
    String media = base + "/media/" + url.replaceAll(".*/", "").replace(".html", ".mp4");
    reply(ex, 200, "<html><body><video src=\"" + media + "\" autoplay></video></body></html>");
   } else if (path.startsWith("/page/")) {
    reply(ex, 200, "<html><body>" + path + "</body></html>");
   } else if (path.startsWith("/media/") || path.startsWith("/live/")) {
    // Media and live paths answer with an empty body, not with playable video.
    reply(ex, 200, "");
   } else if (path.equals("/img/ad.png")) {
    ex.getResponseHeaders().set("Content-Type", "image/png");
    byte[] png = Base64.getDecoder().decode(AD_PNG);
    ex.sendResponseHeaders(200, png.length);
    ex.getResponseBody().write(png);
    ex.close();
   } else {
    reply(ex, 404, "not found");
   }
  } catch (RuntimeException e) {
   e.printStackTrace();
   reply(ex, 500, String.valueOf(e));
  }
 }

 static synchronized String api(Map<String, String> q, String base) {
  String act = q.getOrDefault("act", "");
  String user = q.get("user");
  String[] byToken = null;
  String tokenName = null;
  for (Map.Entry<String, String[]> e : USERS.entrySet()) {
   if (e.getValue()[1] != null && e.getValue()[1].equals(q.get("token"))) {
    byToken = e.getValue();
    tokenName = e.getKey();
   }
  }
  switch (act) {
   case "site": {
    StringBuilder lives = new StringBuilder();
    for (String[] g : CHANNELS) {
     StringBuilder chs = new StringBuilder();
     for (int i = 1; i < g.length; i++) {
      String id = g[0].hashCode() + "-" + i;
      chs.append(i > 1 ? "," : "").append("{\"name\":").append(str(g[i])).append(",\"urls\":[")
        .append(str(base + "/live/" + id + "a.m3u8")).append(",").append(str(base + "/live/" + id + "b.m3u8")).append("]}");
     }
     lives.append(lives.length() > 0 ? "," : "").append("{\"group\":").append(str(g[0])).append(",\"channels\":[").append(chs).append("]}");
    }
    return ok("{\"sites\":[{\"key\":\"site1\",\"name\":\"示例影视\",\"api\":" + str(base + "/vod/1")
      + "},{\"key\":\"site2\",\"name\":\"备用影视\",\"api\":" + str(base + "/vod/2") + "}],"
      + "\"parses\":[{\"name\":\"解析一\",\"url\":" + str(base + "/parse?url=") + "},{\"name\":\"解析二\",\"url\":"
      + str(base + "/parse?p=2&url=") + "}],\"lives\":[" + lives + "]}");
   }
   case "level":
    return ok("[{\"name\":\"青铜\",\"fen\":0},{\"name\":\"白银\",\"fen\":100},{\"name\":\"黄金\",\"fen\":1000}]");
   case "ini":
    return ok("{\"appHuoDong\":\"新用户注册即送100积分\",\"uiButtonadimg\":" + str(base + "/img/ad.png") + ",\"pay\":{\"state\":\"y\"}}");
   case "notice":
    return ok("[{\"content\":\"欢迎使用本应用\"},{\"content\":\"今日新增影片 " + VODS.length + " 部\"}]");
   case "user_reg":
    if (user == null || user.isEmpty() || USERS.containsKey(user)) {
     return fail("用户名已存在");
    }
    USERS.put(user, new String[] {q.get("pass"), null, "0", "100", ""});
    return ok("\"注册成功\"");
   case "user_logon": {
    String[] u = USERS.get(user);
    if (u == null || !u[0].equals(q.get("pass"))) {
     return fail("账号或密码错误");
    }
    u[1] = UUID.randomUUID().toString();
    return ok("{\"token\":" + str(u[1]) + ",\"info\":{\"name\":" + str(user) + ",\"vip\":" + u[2] + ",\"fen\":" + u[3] + "}}");
   }
   case "user_info":
    if (byToken == null) {
     return fail("登录已失效");
    }
    return ok("{\"name\":" + str(tokenName) + ",\"vip\":" + byToken[2] + ",\"fen\":" + byToken[3] + ",\"kam\":" + str(byToken[4]) + "}");
   case "goods":
    return ok("[{\"id\":1,\"name\":\"月卡\",\"price\":\"15.00\"},{\"id\":2,\"name\":\"季卡\",\"price\":\"40.00\"},{\"id\":3,\"name\":\"年卡\",\"price\":\"128.00\"}]");
   case "pay": {
    if (byToken == null) {
     return fail("请先登录");
    }
    String oid = String.valueOf(System.nanoTime());
    ORDERS.put(oid, new String[] {tokenName, q.get("gid"), "n"});
    return ok("{\"oid\":" + str(oid) + ",\"url\":" + str(base + "/pay?oid=" + oid + "&type=" + q.get("type")) + "}");
   }
   case "pay_res": {
    String[] order = ORDERS.get(q.get("oid"));
    return order != null && order[2].equals("y") ? ok("\"支付成功\"") : fail("未支付");
   }
   case "card":
    return fail("卡密无效");
   default:
    return fail("未知操作");
  }
 }

 static String vod(String site, Map<String, String> q, String base) {
  StringBuilder list = new StringBuilder();
  boolean detail = "detail".equals(q.get("ac"));
  for (String[] v : VODS) {
   boolean hit = v[1].equals(site) && (detail ? v[0].equals(q.get("ids"))
     : q.containsKey("wd") ? v[3].toLowerCase().contains(q.get("wd").toLowerCase()) : !q.containsKey("t") || v[2].equals(q.get("t")));
   if (!hit) {
    continue;
   }
   list.append(list.length() > 0 ? "," : "").append("{\"vod_id\":").append(str(v[0])).append(",\"vod_name\":").append(str(v[3]));
   if (detail) {
    StringBuilder from = new StringBuilder();
    StringBuilder urls = new StringBuilder();
    for (int i = 4; i < v.length; i += 2) {
     from.append(i > 4 ? "$$$" : "").append(v[i]);
     urls.append(i > 4 ? "$$$" : "").append(v[i + 1].replace("$/", "$" + base + "/"));
    }
    list.append(",\"vod_play_from\":").append(str(from.toString())).append(",\"vod_play_url\":").append(str(urls.toString()));
   }
   list.append("}");
  }
  StringBuilder types = new StringBuilder();
  for (String[] t : TYPES) {
   types.append(types.length() > 0 ? "," : "").append("{\"type_id\":").append(str(t[0])).append(",\"type_name\":").append(str(t[1])).append("}");
  }
  return "{" + (q.containsKey("t") || detail || q.containsKey("wd") ? "" : "\"class\":[" + types + "],") + "\"list\":[" + list + "]}";
 }

 static String tags(String title) {
  StringBuilder s = new StringBuilder();
  for (String[] v : VODS) {
   if (v[3].equals(title) || title.contains(v[3])) {
    s.append(s.length() > 0 ? "," : "").append("{\"t\":").append(str(TYPES[Integer.parseInt(v[2]) - 1][1])).append("}");
    for (String word : v[3].split(" ")) {
     s.append(",{\"t\":").append(str(word)).append("}");
    }
   }
  }
  return "[" + s + "]";
 }

 static String ok(String msgJson) {
  return Base64.getEncoder().encodeToString(("{\"code\":200,\"msg\":" + msgJson + "}").getBytes(UTF_8));
 }

 static String fail(String msg) {
  return Base64.getEncoder().encodeToString(("{\"code\":201,\"msg\":" + str(msg) + "}").getBytes(UTF_8));
 }

 static String str(String s) {
  return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
 }

 static Map<String, String> form(String raw) {
  Map<String, String> map = new HashMap<>();
  if (raw != null && !raw.isEmpty()) {
   for (String pair : raw.split("&")) {
    String[] kv = pair.split("=", 2);
    map.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
   }
  }
  return map;
 }

 static void reply(HttpExchange ex, int code, String body) throws IOException {
  byte[] bytes = body.getBytes(UTF_8);
  String type = body.startsWith("<") ? "text/html" : body.matches("(?s)[\\[{].*") ? "application/json" : "text/plain";
  ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
  ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
  try (OutputStream out = ex.getResponseBody()) {
   out.write(bytes);
  }
 }
}
