// Replaces the app's REST server (local stand-in): draws the placeholder pictures and captcha PNGs it serves.
package com.zenvira.bakingshop.server;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;
import javax.imageio.ImageIO;

/** PNG drawing without fonts, so it also works on a headless JVM with no fonts installed. */
final class Images {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    private static final int[] PALETTE = {0xF4C27A, 0xE8A15C, 0xD98E73, 0xC9B28A, 0xF0D9B5, 0xB5835A,
            0xE6C3A1, 0xCFA66B, 0xF2B880, 0xD4A373, 0xE9C46A, 0xC08552};
    private static final Map<Integer, byte[]> PLACEHOLDERS = new ConcurrentHashMap<>();

    /** Segments a-g of a seven-segment digit, on a 0..1 grid: x1, y1, x2, y2. */
    private static final float[][] SEG = {
            {0, 0, 1, 0}, {1, 0, 1, .5f}, {1, .5f, 1, 1}, {0, 1, 1, 1}, {0, .5f, 0, 1}, {0, 0, 0, .5f}, {0, .5f, 1, .5f}};
    private static final String[] DIGITS = {"abcdef", "bc", "abged", "abgcd", "fgbc", "afgcd", "afgedc", "abc", "abcdefg", "abcdfg"};

    private Images() {
    }

    /** A small picture of one warm colour, chosen by the name so different images look different. */
    static byte[] placeholder(String name) {
        int idx = Math.floorMod(name.hashCode(), PALETTE.length);
        return PLACEHOLDERS.computeIfAbsent(idx, i -> {
            BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(PALETTE[i]));
            g.fillRect(0, 0, 160, 120);
            g.dispose();
            return png(img);
        });
    }

    /** Draws the digits of a captcha as slanted seven-segment figures over noise lines. */
    static byte[] captcha(String code) {
        Random r = new Random(code.hashCode() * 31L + System.nanoTime());
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(250, 244, 232));
        g.fillRect(0, 0, 120, 44);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(180 + r.nextInt(60), 180 + r.nextInt(60), 180 + r.nextInt(60)));
            g.drawLine(r.nextInt(120), r.nextInt(44), r.nextInt(120), r.nextInt(44));
        }
        g.setStroke(new BasicStroke(3f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        for (int c = 0; c < code.length(); c++) {
            int d = code.charAt(c) - '0';
            float x0 = 12 + c * 27 + r.nextInt(4), y0 = 8 + r.nextInt(5), w = 15, h = 26, slant = 3;
            g.setColor(new Color(r.nextInt(120), r.nextInt(90), 40 + r.nextInt(120)));
            for (char s : DIGITS[d].toCharArray()) {
                float[] p = SEG[s - 'a'];
                g.drawLine(Math.round(x0 + p[0] * w + (1 - p[1]) * slant), Math.round(y0 + p[1] * h),
                        Math.round(x0 + p[2] * w + (1 - p[3]) * slant), Math.round(y0 + p[3] * h));
            }
        }
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
