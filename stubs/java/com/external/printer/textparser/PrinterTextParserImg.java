/*
 * Stand-in (replacement) for the outside printer library's image helper, which no registry serves.
 */
package com.external.printer.textparser;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.external.printer.Printer;

public class PrinterTextParserImg {

    /**
     * The bitmap as a black and white raster, scaled down to the printer's width when wider, in
     * hexadecimal: two bytes of width in bytes and two of height in dots (low byte first), then
     * each row, eight dots a byte, the leftmost dot in the high bit. Dark opaque pixels print.
     */
    public static String bitmapToHexadecimalString(Printer printer, Bitmap bitmap) {
        int maxWidth = printer.getPrinterWidthPx();
        if (bitmap.getWidth() > maxWidth) {
            int height = Math.max(1, bitmap.getHeight() * maxWidth / bitmap.getWidth());
            bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, height, false);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int widthBytes = (width + 7) / 8;
        StringBuilder hex = new StringBuilder();
        appendByte(hex, widthBytes & 0xFF);
        appendByte(hex, widthBytes >> 8);
        appendByte(hex, height & 0xFF);
        appendByte(hex, height >> 8);
        for (int y = 0; y < height; y++) {
            for (int xByte = 0; xByte < widthBytes; xByte++) {
                int value = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = xByte * 8 + bit;
                    if (x < width && isDark(bitmap.getPixel(x, y))) {
                        value |= 0x80 >> bit;
                    }
                }
                appendByte(hex, value);
            }
        }
        return hex.toString();
    }

    private static boolean isDark(int color) {
        int luminance = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
        return Color.alpha(color) > 127 && luminance < 128;
    }

    private static void appendByte(StringBuilder hex, int value) {
        hex.append(String.format("%02X", value));
    }
}
