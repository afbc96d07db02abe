/*
 * Checks how convertToFormattedText turns a JSON array of print items into tagged text for a
 * printer of 203 dpi, 80 mm and 45 characters. TEXT gives one aligned line inside a font tag, and
 * TABLE gives cells on one line. NEWLINE adds empty lines, and SEPARATOR adds a centred line of
 * dashes. Three empty [L] lines end each conversion that runs to completion.
 */
package com.external.printer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExternalPrinterUtilTest {
    /**
     * Trailer that follows a complete conversion. The last test's second case expects it to be
     * absent.
     */
    private static final String END = "[L]\n[L]\n[L]\n";
    /**
     * Built without a connection, because conversion only reads the printer's settings, such as 45
     * characters per line.
     */
    private final Printer printer = new Printer(null, 203, 80, 45);

    private String convert(String items) {
        return ExternalPrinterUtil.convertToFormattedText(items, printer);
    }

    @Test
    public void textFontSizeBandsAndAlignments() {
        // Font sizes 24 and under give small, 25 to 35 give medium, 36 and up give big, and no
        // size gives medium. Alignment 1 gives [C] and 2 gives [R], while 7 and an absent
        // alignment give [L]. Bold and underline nest inside the font tag.
        assertEquals("[L]<font size='small'>a</font>\n"
                + "[C]<font size='medium'>b</font>\n"
                + "[R]<font size='medium'>c</font>\n"
                + "[L]<font size='big'>d</font>\n"
                + "[L]<font size='medium'><u><b>e</b></u></font>\n" + END,
                convert("[{'printType': 'TEXT', 'value': 'a', 'fontSize': 24},"
                        + "{'printType': 'TEXT', 'value': 'b', 'fontSize': 25, 'alignment': 1},"
                        + "{'printType': 'TEXT', 'value': 'c', 'fontSize': 35, 'alignment': 2},"
                        + "{'printType': 'TEXT', 'value': 'd', 'fontSize': 36, 'alignment': 7},"
                        + "{'printType': 'TEXT', 'value': 'e', 'isBold': true, 'isUnderline': true}]"));
    }

    @Test
    public void tableCellsNewLinesAndSeparator() {
        // Each cell takes its alignment from the row's alignments, and fontSize 10 makes the third
        // cell small. NEWLINE 2 adds two empty lines and NEWLINE 0 adds none. SEPARATOR '1' gives
        // 45 dashes, matching the printer's characters per line.
        assertEquals("[L]<font size='medium'>Item</font>[C]<font size='medium'>1</font>[R]<font size='small'>9.99</font>\n"
                + "[L]\n[L]\n"
                + "[C]" + "-".repeat(45) + "\n" + END,
                convert("[{'printType': 'TABLE', 'rows': [{'values': [{'value': 'Item'}, {'value': '1'}, {'value': '9.99', 'fontSize': 10}],"
                        + " 'alignments': [0, 1, 2]}]},"
                        + "{'printType': 'NEWLINE', 'value': 2}, {'printType': 'NEWLINE', 'value': 0},"
                        + "{'printType': 'SEPARATOR', 'value': '1'}]"));
    }

    @Test
    public void unknownTypeIsSkippedAndABadItemStopsTheConversion() {
        // The unknown QRCODE item is skipped. In the second case the non-numeric separator value
        // 'wide' stops conversion: a is kept, while b and the trailer are dropped.
        assertEquals("[L]<font size='medium'>a</font>\n" + END,
                convert("[{'printType': 'QRCODE', 'value': 'x'}, {'printType': 'TEXT', 'value': 'a'}]"));
        assertEquals("[L]<font size='medium'>a</font>\n",
                convert("[{'printType': 'TEXT', 'value': 'a'}, {'printType': 'SEPARATOR', 'value': 'wide'},"
                        + " {'printType': 'TEXT', 'value': 'b'}]"));
    }
}
