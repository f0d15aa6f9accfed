package server;

/*
 * Stand-in for the shop backend's picture check (图形验证, code 7001): a phone that asks for
 * another code (SMS, voice or pay SMS) within CODE_WINDOW of its last one is asked for the check
 * first (7001). The app then loads /picture/getVerificationCode?r=<time>
 * (BBCHttpUtil.reqHttpBitmap: a PNG of plain shapes, the header count the taps wanted and tip the
 * shapes to tap in order, URL-encoded) and sends the request again with r and pictureCodeData,
 * its taps in the picture's pixels ("x_y,x_y,..."). Taps each near the centre of the shape asked,
 * in order, pass and the code is sent; other taps answer 7002 (the app loads a new picture). A
 * picture serves one check. The shapes and the picture's answer (pictures) are made at random
 * per r; tests read them here.
 */

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

public class PictureApi {

    public static final String PATH = "/picture/getVerificationCode";
    /** how long (ms) after a phone's code another code for it asks for the check */
    static final long CODE_WINDOW = 3 * 60 * 1000;
    static final int WIDTH = 300;
    static final int HEIGHT = 150;
    /** how far (pixels) from a shape's centre a tap counts */
    static final int REACH = 20;
    private static final String[] NAMES = {"圆形", "方块", "三角", "菱形"};
    private static final Color[] COLORS = {new Color(0xE8, 0x5A, 0x71), new Color(0x4A, 0x90, 0xE2),
            new Color(0x3D, 0xBE, 0x8B), new Color(0xF5, 0xA6, 0x23)};
    private static final Map<ShopServer, PictureApi> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<ShopServer, PictureApi>());

    /** a picture made for one r: the names asked and the centres to tap, in order */
    public static class Picture {
        public final List<String> names = new ArrayList<>();
        public final List<int[]> taps = new ArrayList<>();
        byte[] png;
    }

    /** r -> the picture made for it */
    public final Map<String, Picture> pictures = new LinkedHashMap<>();
    /** mobile -> when its last code was sent */
    public final Map<String, Long> codeTimes = new HashMap<>();
    private final Random random = new Random();

    PictureApi(ShopServer server) {
        BY_SERVER.put(server, this);
    }

    public static PictureApi of(ShopServer server) {
        return BY_SERVER.get(server);
    }

    /** a new picture for r: the four shapes in random places, three of them asked in random order */
    Picture make(String r) throws IOException {
        BufferedImage img = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        List<int[]> centres = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            // one shape a quarter of the width, somewhere in it
            int x = i * WIDTH / 4 + 25 + random.nextInt(WIDTH / 4 - 50);
            int y = 25 + random.nextInt(HEIGHT - 50);
            centres.add(new int[]{x, y});
            g.setColor(COLORS[i]);
            if (i == 0) {
                g.fillOval(x - 18, y - 18, 36, 36);
            } else if (i == 1) {
                g.fillRect(x - 16, y - 16, 32, 32);
            } else if (i == 2) {
                g.fillPolygon(new Polygon(new int[]{x, x + 19, x - 19}, new int[]{y - 18, y + 16, y + 16}, 3));
            } else {
                g.fillPolygon(new Polygon(new int[]{x, x + 18, x, x - 18}, new int[]{y - 20, y, y + 20, y}, 4));
            }
        }
        g.dispose();
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            order.add(i);
        }
        Collections.shuffle(order, random);
        Picture p = new Picture();
        for (int i : order.subList(0, 3)) {
            p.names.add(NAMES[i]);
            p.taps.add(centres.get(i));
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        p.png = bos.toByteArray();
        pictures.put(r, p);
        return p;
    }

    /**
     * The check before a code is sent to the phone: within CODE_WINDOW of its last code the
     * request must carry the right taps on a picture made for its r (7001 when it carries none,
     * 7002 when they are wrong; the picture is used up). Passed, the time of this code is kept.
     */
    void check(Req req, String mobile) throws ApiException {
        Long last = codeTimes.get(mobile);
        if (last != null && System.currentTimeMillis() - last < CODE_WINDOW) {
            checkTaps(req);
        }
        codeTimes.put(mobile, System.currentTimeMillis());
    }

    private void checkTaps(Req req) throws ApiException {
        String r = req.str("r");
        String data = req.str("pictureCodeData");
        if (r == null || data == null) {
            throw new ApiException(7001, "请完成图形验证");
        }
        Picture p = pictures.remove(r);
        String[] taps = data.split(",");
        boolean right = p != null && taps.length == p.taps.size();
        for (int i = 0; right && i < taps.length; i++) {
            String[] xy = taps[i].split("_");
            try {
                right = xy.length == 2 && Math.hypot(Double.parseDouble(xy[0]) - p.taps.get(i)[0],
                        Double.parseDouble(xy[1]) - p.taps.get(i)[1]) <= REACH;
            } catch (NumberFormatException e) {
                right = false;
            }
        }
        if (!right) {
            throw new ApiException(7002, "验证失败，请重新验证");
        }
    }
}
