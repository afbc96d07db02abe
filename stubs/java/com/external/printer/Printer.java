/*
 * Stand-in (replacement) for the outside printer library's printer, which no registry serves: it
 * turns the library's tagged text into ESC/POS bytes and sends them on its connection.
 */
package com.external.printer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each line of the text is one or more cells, each after its alignment tag ([L], [C], [R]). A
 * line of one cell is aligned by the printer; the cells of a longer line share the line's
 * characters equally and are padded with spaces. Inside a cell: <b>, <u>,
 * <font size='small|medium|big'>, <img>hexadecimal raster</img> and
 * <barcode type='ean13' height='mm'>digits</barcode>.
 */
public class Printer {
    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;
    private static final Pattern TAG = Pattern.compile("<(/?)(\\w+)([^>]*)>");
    private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)='([^']*)'");
    private static final Charset CHARSET = Charset.forName("windows-1252");

    private final PrinterSocketConnexion connection;
    private final int dpi;
    private final float widthMM;
    private final int charactersPerLine;

    public Printer(PrinterSocketConnexion connection, int dpi, float widthMM, int charactersPerLine) {
        this.connection = connection;
        this.dpi = dpi;
        this.widthMM = widthMM;
        this.charactersPerLine = charactersPerLine;
    }

    public int getNbrCharactersPerLine() {
        return charactersPerLine;
    }

    public int getPrinterWidthPx() {
        return Math.round(widthMM * dpi / 25.4f);
    }

    public Printer printFormattedText(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Initialize, then code page 16 (Windows-1252) for the text bytes.
        write(out, ESC, '@', ESC, 't', 16);
        for (String line : text.split("\n")) {
            printLine(out, line);
        }
        send(out.toByteArray());
        return this;
    }

    public Printer cutPaper() {
        // Feed three lines past the cutter, then a partial cut.
        send(new byte[]{ESC, 'd', 3, GS, 'V', 1});
        return this;
    }

    public void disconnectPrinter() {
        try {
            connection.disconnect();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void printLine(ByteArrayOutputStream out, String line) {
        String[] cells = line.split("(?=\\[[LCR]\\])");
        if (cells.length == 1) {
            write(out, ESC, 'a', alignment(cells[0]));
            printCell(out, content(cells[0]));
        } else {
            write(out, ESC, 'a', 0);
            int width = charactersPerLine / cells.length;
            for (String cell : cells) {
                String content = content(cell);
                int padding = Math.max(0, width - TAG.matcher(content).replaceAll("").length());
                int left = alignment(cell) == 0 ? 0 : alignment(cell) == 1 ? padding / 2 : padding;
                spaces(out, left);
                printCell(out, content);
                spaces(out, padding - left);
            }
        }
        write(out, '\n');
    }

    private static int alignment(String cell) {
        return cell.startsWith("[C]") ? 1 : cell.startsWith("[R]") ? 2 : 0;
    }

    private static String content(String cell) {
        return cell.matches("(?s)\\[[LCR]\\].*") ? cell.substring(3) : cell;
    }

    private void printCell(ByteArrayOutputStream out, String content) {
        Matcher tag = TAG.matcher(content);
        int index = 0;
        while (tag.find(index)) {
            text(out, content.substring(index, tag.start()));
            index = tag.end();
            String name = tag.group(2);
            boolean closing = !tag.group(1).isEmpty();
            Map<String, String> attributes = attributes(tag.group(3));
            if (!closing && (name.equals("img") || name.equals("barcode"))) {
                int end = content.indexOf("</" + name + ">", index);
                String inner = content.substring(index, end);
                index = end + name.length() + 3;
                if (name.equals("img")) {
                    printImage(out, inner);
                } else {
                    printBarcode(out, attributes, inner);
                }
            } else if (name.equals("b")) {
                write(out, ESC, 'E', closing ? 0 : 1);
            } else if (name.equals("u")) {
                write(out, ESC, '-', closing ? 0 : 1);
            } else if (name.equals("font")) {
                String size = closing ? "medium" : attributes.getOrDefault("size", "medium");
                // small is font B; big is double width and height.
                write(out, ESC, 'M', size.equals("small") ? 1 : 0, GS, '!', size.equals("big") ? 0x11 : 0);
            }
        }
        text(out, content.substring(index));
    }

    /** GS v 0: the raster's header and rows, as PrinterTextParserImg writes them in hexadecimal. */
    private void printImage(ByteArrayOutputStream out, String hex) {
        write(out, GS, 'v', '0', 0);
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            out.write(Integer.parseInt(hex.substring(i, i + 2), 16));
        }
    }

    /** GS k 67: an EAN-13 of 12 or 13 digits, its height given in millimetres, its digits below it. */
    private void printBarcode(ByteArrayOutputStream out, Map<String, String> attributes, String digits) {
        int heightMM = Integer.parseInt(attributes.getOrDefault("height", "10"));
        int heightDots = Math.min(255, Math.max(1, Math.round(heightMM * dpi / 25.4f)));
        write(out, GS, 'h', heightDots, GS, 'w', 2, GS, 'H', 2, GS, 'k', 67, digits.length());
        text(out, digits);
    }

    private static Map<String, String> attributes(String text) {
        Map<String, String> attributes = new HashMap<>();
        Matcher attribute = ATTRIBUTE.matcher(text);
        while (attribute.find()) {
            attributes.put(attribute.group(1), attribute.group(2));
        }
        return attributes;
    }

    private static void write(ByteArrayOutputStream out, int... bytes) {
        for (int b : bytes) {
            out.write(b);
        }
    }

    private static void spaces(ByteArrayOutputStream out, int count) {
        for (int i = 0; i < count; i++) {
            out.write(' ');
        }
    }

    private static void text(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(CHARSET);
        out.write(bytes, 0, bytes.length);
    }

    private void send(byte[] bytes) {
        try {
            connection.getOutputStream().write(bytes);
            connection.getOutputStream().flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
