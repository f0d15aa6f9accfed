package server;

/*
 * Stand-in for the shop's backend (its HTTP API), which can't be had here: a small working
 * server on the JDK's HttpServer and Gson, with its state in memory (ShopState), seeded from
 * shop-data.json beside this file. It serves Constants.HOST = http://127.0.0.1:<port>/sdapp, so
 * every path the app calls is answered at /sdapp/<path>.
 *
 * Every answer is the envelope {"code":<int>,"msg":"<text>","data":<payload>} with HTTP status
 * 200: code 200 with the data, 401 "未登录状态" for a user-scoped path without a session, 400
 * with the reason for a refused request, 20001/200002 for no data, 500 for an error of the
 * server itself, 404 for a path it doesn't know. Logging in sets the session cookie
 * (Set-Cookie: JSSIONID=<id>; Path=/). Pictures named in the data are served by the server
 * itself (/sdapp/img/<name>: a small plain PNG), and uploads too (/sdapp/img/up/<name>); the
 * picture check's picture too (/sdapp/picture/getVerificationCode, PictureApi).
 *
 * Start: ShopServer.start(port) (0 = a free port), stop(); alone: main(args) or
 * -Dshop.port=<port> (see main). The routing table is filled by the handler classes by area
 * (CoreApi, UserApi, GoodsApi, TradeApi): one method per path.
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShopServer {

    public static final String BASE_PATH = "/sdapp";
    /** HttpConfig.cookieName as SuDianApp sets it */
    public static final String COOKIE_NAME = "JSSIONID";
    public static final Charset UTF8 = Charset.forName("UTF-8");
    /** the data file, relative to the project folder */
    public static final String DATA_FILE = "stubs/server/shop-data.json";

    /** One handler method per path: returns the data of the answer (null = no data). */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    final Gson gson = new GsonBuilder().create();
    final ShopState state;
    final Rsa rsa = new Rsa();
    final PictureApi pictures = new PictureApi(this);
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;
    private LiveSocketServer socket;
    /** -Dshop.server.log=true or the environment SHOP_SERVER_LOG=true: each request is printed */
    private boolean log = Boolean.getBoolean("shop.server.log") || "true".equals(System.getenv("SHOP_SERVER_LOG"));

    /** the whole data file, for areas that keep their own state seeded from their own key */
    public final JsonObject data;

    private ShopServer(ShopState state, JsonObject data) {
        this.state = state;
        this.data = data;
        new CoreApi(this).register(routes);
        new UserApi(this).register(routes);
        new AccountApi(this).register(routes);
        new GoodsApi(this).register(routes);
        new BrowseApi(this).register(routes);
        new TradeApi(this).register(routes);
        new BuyApi(this).register(routes);
        new OrderTrackApi(this).register(routes);
        new RefundApi(this).register(routes);
        new ServiceApi(this).register(routes);
        new MaterialApi(this).register(routes);
        new LiveApi(this).register(routes);
        new InbuyApi(this).register(routes);
        new GroupApi(this).register(routes);
        new CashApi(this).register(routes);
    }

    /**
     * Starts the server on 127.0.0.1:port (0 = a free port), seeded from the data file.
     */
    public static ShopServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        int realPort = http.getAddress().getPort();
        String text = readDataFile().replace("{img}", "http://127.0.0.1:" + realPort + BASE_PATH + "/img");
        ShopState state = new GsonBuilder().create().fromJson(text, ShopState.class);
        state.init();
        ShopServer server = new ShopServer(state, new JsonParser().parse(text).getAsJsonObject());
        server.http = http;
        server.executor = Executors.newSingleThreadExecutor();
        http.setExecutor(server.executor);
        http.createContext(BASE_PATH + "/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                server.handle(exchange);
            }
        });
        http.start();
        return server;
    }

    /**
     * Also starts the live module's socket stand-in (EchoClient's protocol) on 127.0.0.1:port
     * (0 = a free port); its port is getSocketPort().
     */
    public LiveSocketServer startSocket(int port) throws IOException {
        socket = LiveSocketServer.start(this, port);
        return socket;
    }

    public void stop() {
        if (socket != null) {
            socket.stop();
            socket = null;
        }
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public int getSocketPort() {
        return socket == null ? -1 : socket.getPort();
    }

    /** for Constants.BASTHOST and H5HOST: http://127.0.0.1:port */
    public String getBaseHost() {
        return "http://127.0.0.1:" + getPort();
    }

    /** for Constants.HOST: http://127.0.0.1:port/sdapp */
    public String getHost() {
        return getBaseHost() + BASE_PATH;
    }

    /**
     * Runs the server alone: java server.ShopServer [port [socketPort]], or the system
     * properties shop.port and shop.socketPort (default 8080 and 5150; 0 = a free port).
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("shop.port", 8080);
        int socketPort = args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("shop.socketPort", 5150);
        ShopServer server = start(port);
        server.startSocket(socketPort);
        System.out.println("shop server: " + server.getHost() + "  live socket: 127.0.0.1:" + server.getSocketPort());
    }

    /** system property shop.data, else the data file relative to the working folder or its parents */
    static String readDataFile() throws IOException {
        String name = System.getProperty("shop.data");
        File file = name != null ? new File(name) : null;
        if (file == null) {
            File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
            while (dir != null && !new File(dir, DATA_FILE).isFile()) {
                dir = dir.getParentFile();
            }
            file = dir == null ? null : new File(dir, DATA_FILE);
        }
        if (file != null && file.isFile()) {
            return new String(Files.readAllBytes(file.toPath()), UTF8);
        }
        InputStream in = ShopServer.class.getResourceAsStream("/server/shop-data.json");
        if (in == null) {
            throw new IOException("shop data file not found: " + DATA_FILE + " (or -Dshop.data=...)");
        }
        try {
            return new String(readAll(in), UTF8);
        } finally {
            in.close();
        }
    }

    // ---- for tests: read the state ----

    /** Runs f on the state while no request is being handled. */
    public <T> T read(java.util.function.Function<ShopState, T> f) {
        synchronized (state) {
            return f.apply(state);
        }
    }

    public ShopState getState() {
        return state;
    }

    /** the last SMS (or voice) code the server "sent" to the phone, or null */
    public String lastSmsCode(String mobile) {
        synchronized (state) {
            return state.smsCodes.get(mobile);
        }
    }

    public ShopState.User user(String mobile) {
        synchronized (state) {
            return state.userByMobile(mobile);
        }
    }

    /** the cart lines of the user with that phone */
    public List<ShopState.CartItem> cartOf(String mobile) {
        synchronized (state) {
            ShopState.User u = state.userByMobile(mobile);
            return u == null ? new java.util.ArrayList<ShopState.CartItem>() : state.cartOf(u.id);
        }
    }

    /** the orders of the user with that phone */
    public List<ShopState.Order> ordersOf(String mobile) {
        synchronized (state) {
            ShopState.User u = state.userByMobile(mobile);
            return u == null ? new java.util.ArrayList<ShopState.Order>() : state.ordersOf(u.id);
        }
    }

    /**
     * A test's own call that an order was paid (payments answer unpaid otherwise): it goes from
     * 待付款 (1) to 待发货 (2). Returns false when there is no such unpaid order.
     */
    public boolean setOrderPaid(String tradeNo) {
        synchronized (state) {
            ShopState.Order o = state.order(tradeNo);
            if (o == null || o.status != 1) {
                return false;
            }
            o.status = 2;
            o.payTime = System.currentTimeMillis() / 1000;
            return true;
        }
    }

    /** A test's own call that an order was shipped: 待发货 (2) -> 待收货 (3). */
    public boolean shipOrder(String tradeNo) {
        synchronized (state) {
            ShopState.Order o = state.order(tradeNo);
            if (o == null || o.status != 2) {
                return false;
            }
            o.status = 3;
            return true;
        }
    }

    /** the live socket stand-in (chatOf, likesOf), or null when not started */
    public LiveSocketServer getSocket() {
        return socket;
    }

    // ---- the HTTP side ----

    /** how many requests have been answered (tests wait for the app to be quiet) */
    public volatile int answered;

    private void handle(HttpExchange exchange) throws IOException {
        answered++;
        try {
            String path = exchange.getRequestURI().getPath().substring(BASE_PATH.length());
            byte[] body = readAll(exchange.getRequestBody());
            if (path.startsWith("/img/")) {
                sendImage(exchange, path.substring("/img/".length()));
                return;
            }
            if (path.equals(PictureApi.PATH)) {
                sendPicture(exchange, body);
                return;
            }
            int code = 200;
            String msg = "";
            Object data = null;
            Route route = routes.get(path);
            if (route == null) {
                code = 404;
                msg = "接口不存在:" + path;
            } else {
                synchronized (state) {
                    Req req = new Req(this, exchange, path, body);
                    try {
                        data = route.handle(req);
                    } catch (ApiException e) {
                        code = e.code;
                        msg = e.getMessage();
                    } catch (Exception e) {
                        code = 500;
                        msg = "服务器错误:" + e;
                        e.printStackTrace();
                    }
                    if (log) {
                        System.out.println("[shop] " + exchange.getRequestMethod() + " " + path + " " + req.params + " -> " + code + " " + msg);
                    }
                }
            }
            JsonObject root = new JsonObject();
            root.addProperty("code", code);
            root.addProperty("msg", msg);
            JsonElement json = data == null ? JsonNull.INSTANCE : (data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
            root.add("data", json);
            send(exchange, "application/json;charset=UTF-8", root.toString().getBytes(UTF8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        }
    }

    private void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream os = exchange.getResponseBody();
        os.write(bytes);
        os.close();
    }

    /** an uploaded file, or a small PNG of one colour made from the name */
    private void sendImage(HttpExchange exchange, String name) throws IOException {
        byte[] bytes;
        synchronized (state) {
            bytes = name.startsWith("up/") ? state.uploads.get(name.substring(3)) : null;
        }
        if (bytes == null) {
            BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.35f, 0.95f);
            for (int x = 0; x < 16; x++) {
                for (int y = 0; y < 16; y++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bos);
            bytes = bos.toByteArray();
        }
        send(exchange, "image/png", bytes);
    }

    /** the picture check's picture for the request's r (PictureApi), its count and tip in headers */
    private void sendPicture(HttpExchange exchange, byte[] body) throws IOException {
        PictureApi.Picture p;
        synchronized (state) {
            String r = new Req(this, exchange, PictureApi.PATH, body).str("r");
            p = pictures.make(r == null ? "" : r);
        }
        exchange.getResponseHeaders().set("count", String.valueOf(p.taps.size()));
        exchange.getResponseHeaders().set("tip", java.net.URLEncoder.encode(String.join("、", p.names), "UTF-8"));
        send(exchange, "image/png", p.png);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        return bos.toByteArray();
    }
}
