package com.bellevio.pointofsale.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bellevio.pointofsale.AppTestSupport;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JsObjectPrintingTest {
    private String backend;
    private JsObject bridge;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startApp().baseUrl();
        AppTestSupport.setMerchant("m-100");
        bridge = new JsObject(Robolectric.buildActivity(PointOfSaleActivity.class).setup().get());
    }

    private static int indexOf(byte[] data, byte[] part) {
        for (int i = 0; i + part.length <= data.length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }

    private static void assertHas(byte[] data, String text, int... prefix) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        byte[] part = new byte[prefix.length + bytes.length];
        for (int i = 0; i < prefix.length; i++) {
            part[i] = (byte) prefix[i];
        }
        System.arraycopy(bytes, 0, part, prefix.length, bytes.length);
        assertTrue("missing " + text, indexOf(data, part) >= 0);
    }

    @Test
    public void printsAReceiptOnTheNetworkPrinter() throws Exception {
        byte[] received;
        try (ServerSocket printer = new ServerSocket()) {
            printer.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 9100));
            CompletableFuture<byte[]> bytes = CompletableFuture.supplyAsync(() -> {
                try (Socket socket = printer.accept(); InputStream in = socket.getInputStream()) {
                    return in.readAllBytes();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            String receipt = "[{'printType': 'TEXT', 'value': 'Demo Burger', 'isBold': true, 'alignment': 1, 'fontSize': 40},"
                    + "{'printType': 'TABLE', 'rows': [{'values': [{'value': 'Pizza'}, {'value': '6.00'}], 'alignments': [0, 2]}]},"
                    + "{'printType': 'SEPARATOR', 'value': '1'},"
                    + "{'printType': 'BARCODE', 'value': '400638133393'},"
                    + "{'printType': 'IMAGE', 'value': '" + backend + "media/logo.png'}]";
            assertTrue(bridge.print(receipt, "127.0.0.1", 1));
            received = bytes.get(10, TimeUnit.SECONDS);
        }
        // centred, bold, big
        assertHas(received, "Demo Burger", 0x1B, 'a', 1, 0x1B, 'M', 0, 0x1D, '!', 0x11, 0x1B, 'E', 1);
        // a row of two cells of 22 characters: the first left, the second right
        assertHas(received, "Pizza\u001BM\u0000\u001D!\u0000" + " ".repeat(35) + "\u001BM\u0000\u001D!\u00006.00");
        assertHas(received, "-".repeat(45) + "\n");
        assertHas(received, "400638133393", 0x1D, 'k', 67, 12);
        // a 64 x 64 raster: 8 bytes a row, 64 rows
        assertHas(received, "", 0x1D, 'v', '0', 0, 8, 0, 64, 0);
        assertHas(received, "", 0x1D, 'V', 1);
    }

    @Test
    public void addressWhereNothingListensFailsAndNoAddressUsesTheTerminal() throws Exception {
        // nothing listens on the printer port 9100 of 127.0.0.1 here
        assertFalse(bridge.print("[]", "127.0.0.1", 1));
        assertTrue(bridge.print("[{'printType': 'NEWLINE', 'value': 1}]", null, 1));
        assertEquals(1, ShadowLog.getLogsForTag("SunmiPrinterUtil").size());
    }

    @Test
    public void openCashDrawerReachesTheTerminal() {
        bridge.openCashDrawer();
        assertEquals("openCashDrawer", ShadowLog.getLogsForTag("AidlUtil").get(0).msg);
    }
}
