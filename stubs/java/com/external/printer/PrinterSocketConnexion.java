/*
 * Stand-in (replacement) for the outside printer library's connection, which no registry serves:
 * a TCP connection to a network ESC/POS printer on port 9100.
 */
package com.external.printer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class PrinterSocketConnexion {
    private static final int PORT = 9100;
    private static final int TIMEOUT_MS = 10000;

    private final Socket socket = new Socket();

    /**
     * Connects at once, so an address where no printer listens throws here.
     */
    public PrinterSocketConnexion(String address) throws IOException {
        socket.connect(new InetSocketAddress(address, PORT), TIMEOUT_MS);
    }

    OutputStream getOutputStream() throws IOException {
        return socket.getOutputStream();
    }

    void disconnect() throws IOException {
        socket.close();
    }
}
