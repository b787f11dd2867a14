/*
 * Draws each given line as black 36-point sans-serif text on a white image 600 pixels wide, writes
 * it as PNG to the given file and returns the file's absolute path, ready for use as a filePath
 * extra.
 */
package com.lornevan.scanner;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Writes a PNG of black lines of text on white, for the screens that read pictures.
 */
public class TestImages {
    public static String png(File file, String... lines) throws IOException {
        // Height is 60 plus 60 per line, so two lines give 600×180 with baselines at 70 and 130;
        // no lines gives a blank 600×60 image.
        BufferedImage image = new BufferedImage(600, 60 + 60 * lines.length, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 36));
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], 30, 70 + 60 * i);
        }
        g.dispose();
        ImageIO.write(image, "png", file);
        return file.getAbsolutePath();
    }
}
