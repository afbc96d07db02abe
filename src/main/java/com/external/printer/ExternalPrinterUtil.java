/*
 * Turns a JSON array of print elements into the formatted-text markup understood by Printer and
 * sends it to a networked printer. print builds the text, prints it, cuts the paper and
 * disconnects, in that order. convertToFormattedText walks the array and hands each element, by
 * its printType, to a helper that emits lines with an [L], [C] or [R] alignment prefix plus font,
 * bold, underline, image or barcode tags. Unknown types add nothing, and a failure while
 * converting stops the walk, keeping the text built so far.
 */
package com.external.printer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.external.printer.textparser.PrinterTextParserImg;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExternalPrinterUtil {
    public static void print(String jsonArray, Printer printer)
    {
        // The calls are chained in order, so the connection is closed only after the text is
        // printed and the paper cut.
        printer
                .printFormattedText(convertToFormattedText(jsonArray, printer))
                .cutPaper()
                .disconnectPrinter();
    }

    public static String convertToFormattedText(String jsonArray, Printer printer)
    {
        String formattedText = "";
        try {
            JSONArray listOfPrintedObject = new JSONArray(jsonArray);
            for (int i = 0; i < listOfPrintedObject.length(); i++) {
                JSONObject object = listOfPrintedObject.getJSONObject(i);
                // getString throws if printType is missing, which ends the loop through the catch
                // below.
                switch (object.getString("printType")) {
                    case "TEXT":
                        formattedText += getText(object, false);
                        break;
                    case "IMAGE":
                        formattedText += getImage(object, printer);
                        break;
                    case "BARCODE":
                        formattedText += getBarCode(object);
                        break;
                    case "NEWLINE":
                        formattedText += getNewLines(object);
                        break;
                    case "TABLE":
                        formattedText += getTable(object);
                        break;
                    case "SEPARATOR":
                        formattedText += getSeparator(object, printer);
                        break;
                }
            }

            // Three blank left-aligned lines follow the content, feeding paper before print cuts
            // it.
            formattedText += "[L]\n[L]\n[L]\n";
        } catch (Exception e) {
            // The exception is only printed; callers get partial or empty text rather than an
            // error.
            e.printStackTrace();
        }
        return formattedText;
    }


    private static String getBarCode(JSONObject object) throws JSONException {
        // The value is placed as-is inside a centered EAN-13 barcode tag with height 10.
        return "[C]<barcode type='ean13' height='10'>"+object.getString("value")+"</barcode>\n";
    }

    private static String getNewLines(JSONObject object) throws JSONException {
        // Example: value 2 yields [L]\n[L]\n; zero or a negative value yields an empty string.
        int numberOfLines = object.getInt("value");
        String nl = "";
        for (int i = 0; i <numberOfLines; i++)
        {
            nl +="[L]\n";
        }
        return nl;
    }

    private static String getImage(JSONObject object, Printer printer) throws JSONException, IOException {
        // The value is an image URL, downloaded synchronously here, so this path must run off the
        // main thread, as PrintersUtil does.
        URL imageUrl = new URL(object.getString("value"));
        URLConnection connection = imageUrl.openConnection();
        Bitmap image;
        try (InputStream stream = connection.getInputStream()) {
            // The stream is closed by the try-with-resources block once decoding ends, whether or
            // not it succeeds.
            image = BitmapFactory.decodeStream(stream);
        }
        return "[C]<img>" + PrinterTextParserImg.bitmapToHexadecimalString(printer, image) + "</img>\n";
    }

    private static String getSeparator(JSONObject object, Printer printer) throws JSONException {
        // The value must be numeric, even though the line always spans the printer's width
        Integer.parseInt(object.getString("value"));
        String separatedLine = "";
        // Example: a printer reporting 32 characters per line gives a centered line of 32 dashes.
        for (int i = 0; i < printer.getNbrCharactersPerLine(); i++)
        {
            separatedLine += "-";
        }
        return "[C]"+ separatedLine+ "\n";
    }
    /**
     * isInTable drops the alignment prefix and trailing newline so getTable can put several cells
     * on one line.
     */
    private static String getText(JSONObject object, boolean isInTable) throws JSONException {
        String value = object.getString("value");
        // Bold is applied first, so a bold, underlined value becomes <u><b>value</b></u>.
        if (object.has("isBold") && object.getBoolean("isBold")) {
            value = "<b>" + value + "</b>";
        }
        if (object.has("isUnderline") && object.getBoolean("isUnderline")) {
            value = "<u>" + value + "</u>";
        }
        String size = "medium";
        if (object.has("fontSize")) {
            int fontSize = object.getInt("fontSize");
            // Example: fontSize 20 gives small, 30 gives medium and 40 gives big; 25 and 35 both
            // stay medium.
            if (fontSize < 25)
            {
                size = "small";
            } else if (fontSize > 35) {
                size = "big";
            } else {
                size = "medium";
            }
        }
        String markup;
        if (object.has("alignment")) {
            // Alignment 1 centers, 2 right-aligns, and any other value, like a missing key,
            // left-aligns.
            int align = object.getInt("alignment");
            if (align == 1) {
                markup = "[C]";
            } else if (align == 2) {
                markup = "[R]";
            } else {
                markup = "[L]";
            }
        } else {
            markup = "[L]";
        }

        String text;

        if (isInTable) {
            text = "<font size='"+size+"'>" + value+ "</font>";
        } else {
            text =  markup + "<font size='"+size+"'>" + value+ "</font>" + "\n";
        }

        return  text;
    }

    private static String getTable(JSONObject object) throws JSONException {
        // Each row holds parallel values and alignments arrays; a cell's alignment is read at the
        // same index, so alignments must be at least as long as values or getInt throws.
        JSONArray rows = object.getJSONArray("rows");
        String tableString = "";
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            JSONArray values = row.getJSONArray("values");
            JSONArray alignments = row.getJSONArray("alignments");
            for (int j = 0; j < values.length(); j++) {
                String alignment = "";
                if (alignments.getInt(j) == 1) {
                    alignment = "[C]";
                } else if (alignments.getInt(j) == 2) {
                    alignment = "[R]";
                } else {
                    alignment = "[L]";
                }
                // Example: a row with cells A and B aligned 0 and 2 gives [L]<font
                // size='medium'>A</font>[R]<font size='medium'>B</font> and then a newline.
                tableString += alignment + getText(values.getJSONObject(j),true);
            }
            tableString += "\n";
        }
        return tableString;
    }
}
