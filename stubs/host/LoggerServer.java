/*
 * Binds to an ephemeral loopback port (port 0), so the port is known only through url() after
 * construction; the handler queues each POST body and next() hands them out in arrival order.
 */
package host;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the device-logger server that RestSaveData posts DeviceLogger's JSON to: an HTTP
 * server on loopback that takes POSTs on /truapp/persistence/logger, prints and keeps each body,
 * and answers success.
 */
public class LoggerServer {

    public static final String PATH = "/truapp/persistence/logger";
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private final HttpServer server;

    public LoggerServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PATH, exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
            } else {
                String body = read(exchange.getRequestBody());
                System.out.println("logger received: " + body);
                received.add(body);
                exchange.sendResponseHeaders(200, -1);
            }
            exchange.close();
        });
        server.start();
    }

    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                + server.getAddress().getPort() + PATH;
    }

    /**
     * The next body received, waiting up to the given seconds; null when none came.
     */
    public String next(int seconds) throws InterruptedException {
        return received.poll(seconds, TimeUnit.SECONDS);
    }

    public void stop() {
        server.stop(0);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
