package server;

/*
 * Stand-in for the live module's long-connection server (the one EchoClient talks to), which
 * can't be had here. Plain Java sockets on 127.0.0.1; frames are UTF-8 JSON lines ending in
 * "\n" (EchoClient: DelimiterBasedFrameDecoder on "\n", string codec), each a LongConnectData
 * {cmid, code, data} whose data is itself a JSON string:
 *   in   {"cmid":101}                              heartbeat (no answer)
 *   in   {"cmid":1100,"data":<token>}             token = Des3Util.encode(session id of cookie
 *                                                 JSSIONID): the connection is that user's
 *   in   {"cmid":1200}                              logout: the connection has no user again
 *   in   {"cmid":400400,"data":"{liveId,content}"}  chat: the message goes, as
 *   out  {"cmid":400930,"code":200,"data":"{liveId,nickName,content,randomCode,ifLeader,ifBillVip}"}
 *        to every connection of that live room (the rooms a connection last sent to, or every room
 *        while it has sent nothing: the client keeps only its room's messages), sender included;
 *        a connection with no user gets {"cmid":400930,"code":1406,"data":"{liveId}"} instead
 *   in   {"cmid":400300,"data":"{liveId}"}          like: the room's like count goes up
 *   in   {"cmid":400100,"data":"{liveId}"}          enter a room: the connection is that room's
 *   out  {"cmid":400902|400903,"code":200,"data":"{liveId,redPacketsId|couponId}"}  push(): a red
 *        packet or coupon issued in the room (LiveApi.issueRedPacket, issueCoupon)
 * The chat history and like counts are kept per room for tests.
 */

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LiveSocketServer {

    private final ShopServer shop;
    private final ServerSocket serverSocket;
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    /** live id -> chat messages (LiveVideoMessage JSON) sent to the room */
    private final Map<String, List<String>> chats = new HashMap<>();
    /** live id -> likes */
    private final Map<String, Integer> likes = new HashMap<>();

    private class Client {
        final Socket socket;
        final OutputStream out;
        String userId;
        String liveId;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        synchronized void send(String line) {
            try {
                out.write((line + "\n").getBytes(ShopServer.UTF8));
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            clients.remove(this);
            try {
                socket.close();
            } catch (IOException e) {
                // closed already
            }
        }
    }

    private LiveSocketServer(ShopServer shop, ServerSocket serverSocket) {
        this.shop = shop;
        this.serverSocket = serverSocket;
    }

    static LiveSocketServer start(ShopServer shop, int port) throws IOException {
        ServerSocket ss = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        final LiveSocketServer server = new LiveSocketServer(shop, ss);
        Thread accept = new Thread(new Runnable() {
            @Override
            public void run() {
                server.acceptLoop();
            }
        }, "live-socket-accept");
        accept.setDaemon(true);
        accept.start();
        return server;
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException e) {
            // closed already
        }
        for (Client c : clients) {
            c.close();
        }
    }

    /** for tests: the chat messages of a room (LiveVideoMessage JSON), oldest first */
    public synchronized List<String> chatOf(String liveId) {
        List<String> list = chats.get(liveId);
        return list == null ? new ArrayList<String>() : new ArrayList<>(list);
    }

    /** for tests: the likes of a room */
    public synchronized int likesOf(String liveId) {
        Integer n = likes.get(liveId);
        return n == null ? 0 : n;
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Client c = new Client(serverSocket.accept());
                clients.add(c);
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        readLoop(c);
                    }
                }, "live-socket-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    private void readLoop(Client c) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(c.socket.getInputStream(), ShopServer.UTF8));
            String line;
            while ((line = in.readLine()) != null) {
                if (line.trim().length() > 0) {
                    try {
                        handle(c, JsonParser.parseString(line).getAsJsonObject());
                    } catch (RuntimeException e) {
                        // not a message: dropped
                    }
                }
            }
        } catch (IOException e) {
            // gone
        }
        c.close();
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private synchronized void handle(Client c, JsonObject msg) {
        int cmid = msg.has("cmid") ? msg.get("cmid").getAsInt() : 0;
        String data = str(msg, "data");
        JsonObject body = null;
        if (data != null && data.startsWith("{")) {
            body = JsonParser.parseString(data).getAsJsonObject();
        }
        switch (cmid) {
            case 1100:
                c.userId = userOfToken(data);
                break;
            case 1200:
                c.userId = null;
                break;
            case 400100:
                if (body != null && str(body, "liveId") != null) {
                    c.liveId = str(body, "liveId");
                }
                break;
            case 400300:
                if (body != null && str(body, "liveId") != null) {
                    c.liveId = str(body, "liveId");
                    likes.put(c.liveId, likesOf(c.liveId) + 1);
                }
                break;
            case 400400:
                if (body != null && str(body, "liveId") != null) {
                    chat(c, str(body, "liveId"), str(body, "content"));
                }
                break;
            default:
                break;
        }
    }

    private void chat(Client c, String liveId, String content) {
        c.liveId = liveId;
        ShopState.User u;
        synchronized (shop.state) {
            u = c.userId == null ? null : shop.state.userById(c.userId);
        }
        if (u == null || content == null || content.trim().length() == 0) {
            JsonObject refused = new JsonObject();
            refused.addProperty("liveId", liveId);
            c.send(frame(1406, refused.toString()));
            return;
        }
        JsonObject m = new JsonObject();
        m.addProperty("liveId", liveId);
        m.addProperty("nickName", u.nickName == null || u.nickName.length() == 0 ? u.userName : u.nickName);
        m.addProperty("content", content);
        m.addProperty("randomCode", u.randomCode);
        m.addProperty("ifLeader", 0);
        m.addProperty("ifBillVip", u.ifBillVip);
        if (!chats.containsKey(liveId)) {
            chats.put(liveId, new ArrayList<String>());
        }
        chats.get(liveId).add(m.toString());
        String frame = frame(200, m.toString());
        for (Client other : clients) {
            if (other.liveId == null || other.liveId.equals(liveId)) {
                other.send(frame);
            }
        }
    }

    /**
     * The server's own message to a room (a red packet 400902, a coupon 400903, ...): the frame
     * {cmid, code 200, data} goes to every connection of that room (or of no room yet).
     */
    public void push(int cmid, String liveId, String data) {
        JsonObject f = new JsonObject();
        f.addProperty("cmid", cmid);
        f.addProperty("code", 200);
        f.addProperty("data", data);
        for (Client c : clients) {
            if (c.liveId == null || c.liveId.equals(liveId)) {
                c.send(f.toString());
            }
        }
    }

    private static String frame(int code, String data) {
        JsonObject f = new JsonObject();
        f.addProperty("cmid", 400930);
        f.addProperty("code", code);
        f.addProperty("data", data);
        return f.toString();
    }

    /**
     * The user of a token: the app sends Des3Util.encode(session id); it is decoded with the
     * app's own Des3Util when that class is there (the app's build), else taken as the plain
     * session id.
     */
    private String userOfToken(String token) {
        if (token == null) {
            return null;
        }
        String sessionId = token;
        try {
            Class<?> des = Class.forName("com.ellanor.videolab.util.socket.Des3Util");
            sessionId = (String) des.getMethod("decode", String.class).invoke(null, token);
        } catch (Throwable e) {
            // no Des3Util here: the token is the session id
        }
        synchronized (shop.state) {
            String userId = shop.state.sessions.get(sessionId);
            if (userId == null) {
                userId = shop.state.sessions.get(token);
            }
            return userId;
        }
    }
}
