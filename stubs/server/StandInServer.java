/*
 * Stand-in for the two servers the app talks to and that can't be had here: its backend (host
 * images.example) and the video search API (https://www.googleapis.com/youtube/v3/search).
 *
 *   java stubs/server/StandInServer.java [port] [data folder]      (defaults: 0 = any free port,
 *                                                                    stubs/server/data)
 *
 * It is an HTTP proxy on the loopback address: plain requests arrive in absolute form, and a CONNECT
 * is answered by terminating TLS itself, with a certificate for www.googleapis.com that it makes at
 * start with the JDK's keytool. Once it listens it prints one line:
 *   READY port=<port> truststore=<path> password=<password>
 * The app reaches it through JVM settings only: http(s).proxyHost/Port, javax.net.ssl.trustStore
 * and javax.net.ssl.trustStorePassword.
 *
 * Backend: /<name>.php answers data/<name>.json; POST /like.php records and prints a like, and
 * /likes.php lists the likes recorded; /<name>.jpg or .png is a generated placeholder picture.
 * Video search: the videos of data/videos.tsv, paged by maxResults and pageToken.
 */

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class StandInServer
{
    static Path data;

    static SSLContext tls;

    static final List<String> likes = new ArrayList<>();

    public static void main(String[] args) throws Exception
    {
        System.setProperty("java.awt.headless", "true");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        data = Path.of(args.length > 1 ? args[1] : "stubs/server/data");

        Path dir = Files.createTempDirectory("standin-server");
        String password = Long.toHexString(new SecureRandom().nextLong());
        Path keystore = dir.resolve("server.p12"), cert = dir.resolve("server.cer"), truststore = dir.resolve("truststore.p12");
        for (Path file : List.of(dir, keystore, cert, truststore))
            file.toFile().deleteOnExit();
        keytool("-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=www.googleapis.com", "-ext", "SAN=dns:www.googleapis.com",
                "-storetype", "PKCS12", "-keystore", keystore.toString(), "-storepass", password, "-keypass", password);
        keytool("-exportcert", "-alias", "server", "-keystore", keystore.toString(), "-storepass", password, "-file", cert.toString());
        keytool("-importcert", "-noprompt", "-alias", "server", "-file", cert.toString(),
                "-storetype", "PKCS12", "-keystore", truststore.toString(), "-storepass", password);

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore))
        {
            keys.load(in, password.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password.toCharArray());
        tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);

        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        System.out.println("READY port=" + server.getLocalPort() + " truststore=" + truststore + " password=" + password);
        while (true)
        {
            Socket socket = server.accept();
            new Thread(() -> handle(socket)).start();
        }
    }

    static void keytool(String... args) throws Exception
    {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "keytool").toString()));
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) throw new IOException("keytool failed: " + output);
    }

    static void handle(Socket socket)
    {
        try (socket)
        {
            InputStream in = socket.getInputStream();
            String requestLine = readLine(in);
            if (requestLine == null) return;
            String[] parts = requestLine.split(" ");
            if (parts[0].equals("CONNECT"))
            {
                readHeaders(in);
                OutputStream out = socket.getOutputStream();
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                String host = parts[1].substring(0, parts[1].lastIndexOf(':'));
                SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(socket, host, socket.getPort(), true);
                secure.setUseClientMode(false);
                try (secure)
                {
                    InputStream secureIn = secure.getInputStream();
                    serve(host, readLine(secureIn), secureIn, secure.getOutputStream());
                }
            }
            else
            {
                serve(URI.create(parts[1]).getHost(), requestLine, in, socket.getOutputStream());
            }
        }
        catch (Exception e)
        {
            System.out.println("error: " + e);
        }
    }

    static void serve(String host, String requestLine, InputStream in, OutputStream out) throws IOException
    {
        if (requestLine == null) return;
        String[] parts = requestLine.split(" ");
        URI uri = URI.create(parts[1]);
        String path = uri.getPath();
        Map<String, String> headers = readHeaders(in);
        String body = new String(in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0"))), StandardCharsets.UTF_8);
        System.out.println(parts[0] + " " + host + parts[1].replaceFirst("^https?://[^/]+", ""));

        String name = path.substring(path.lastIndexOf('/') + 1);
        if (host.equals("www.googleapis.com") && path.equals("/youtube/v3/search"))
        {
            search(parseForm(uri.getRawQuery()), out);
        }
        else if (name.endsWith(".jpg") || name.endsWith(".png"))
        {
            respond(out, 200, name.endsWith(".jpg") ? "image/jpeg" : "image/png", picture(name));
        }
        else if (name.equals("like.php") && parts[0].equals("POST"))
        {
            Map<String, String> form = parseForm(body);
            String like = "{\"img_id\":\"" + form.get("img_id") + "\",\"status\":\"" + form.get("status") + "\"}";
            synchronized (likes)
            {
                likes.add(like);
            }
            System.out.println("LIKE " + like);
            respond(out, 200, "application/json", "{\"success\":1}".getBytes(StandardCharsets.UTF_8));
        }
        else if (name.equals("likes.php"))
        {
            synchronized (likes)
            {
                respond(out, 200, "application/json", ("{\"data\":[" + String.join(",", likes) + "]}").getBytes(StandardCharsets.UTF_8));
            }
        }
        else if (name.endsWith(".php") && Files.isRegularFile(data.resolve(name.replace(".php", ".json"))))
        {
            respond(out, 200, "application/json", Files.readAllBytes(data.resolve(name.replace(".php", ".json"))));
        }
        else
        {
            respond(out, 404, "text/plain", ("no " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One page of the search answer, in the API's shape; pageToken names the first video of the page. */
    static void search(Map<String, String> query, OutputStream out) throws IOException
    {
        List<String> videos = Files.readAllLines(data.resolve("videos.tsv"), StandardCharsets.UTF_8);
        // Any maxResults is taken here, where the YouTube Data API accepts only 0 to 50; q, part
        // and key are ignored, so every search lists the same videos.
        int pageSize = Integer.parseInt(query.getOrDefault("maxResults", "5"));
        String token = query.get("pageToken");
        if (token != null && !token.matches("page\\d+"))
        {
            // The error body here is a flat string; the real API wraps an error in an object with
            // a code and a message.
            respond(out, 400, "application/json", "{\"error\":\"invalid pageToken\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Tokens here are page plus the index of the first video, so page10 starts at the
        // eleventh; the real API's tokens are opaque.
        int start = token == null ? 0 : Integer.parseInt(token.substring(4));
        int end = Math.min(videos.size(), start + pageSize);
        StringBuilder json = new StringBuilder("{\"kind\":\"youtube#searchListResponse\",");
        if (end < videos.size()) json.append("\"nextPageToken\":\"page").append(end).append("\",");
        json.append("\"pageInfo\":{\"totalResults\":").append(videos.size()).append(",\"resultsPerPage\":").append(pageSize).append("},\"items\":[");
        for (int i = start; i < end; i++)
        {
            String[] video = videos.get(i).split("\t");
            if (i > start) json.append(',');
            // Each item here holds only the video id, the title and one medium thumbnail; real
            // search results also carry an etag and snippet fields such as description, channel
            // and publish time.
            json.append("{\"id\":{\"kind\":\"youtube#video\",\"videoId\":\"").append(video[0])
                    .append("\"},\"snippet\":{\"title\":\"").append(video[1].replace("\\", "\\\\").replace("\"", "\\\""))
                    .append("\",\"thumbnails\":{\"medium\":{\"url\":\"http://images.example/video_").append(video[0]).append("_thumb.jpg\"}}}}");
        }
        json.append("]}");
        respond(out, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A placeholder picture: one shape on a ground whose colour comes from the name; thumbnails and icons are small. */
    static byte[] picture(String name) throws IOException
    {
        boolean small = name.contains("thumb") || name.contains("icon");
        int width = small ? 160 : 360, height = small ? 160 : 480;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        float hue = (name.replace("_thumb", "").hashCode() & 0xffff) / 65536f;
        g.setColor(Color.getHSBColor(hue, 0.45f, 0.95f));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.getHSBColor(hue, 0.9f, 0.45f));
        g.fillOval(width / 6, height / 6, width * 2 / 3, height * 2 / 3);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, name.endsWith(".jpg") ? "jpg" : "png", bytes);
        return bytes.toByteArray();
    }

    static void respond(OutputStream out, int status, String type, byte[] body) throws IOException
    {
        String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }

    static Map<String, String> parseForm(String form)
    {
        Map<String, String> values = new HashMap<>();
        if (form == null || form.isEmpty()) return values;
        for (String pair : form.split("&"))
        {
            int eq = pair.indexOf('=');
            if (eq > 0) values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    static Map<String, String> readHeaders(InputStream in) throws IOException
    {
        Map<String, String> headers = new HashMap<>();
        for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in))
        {
            int colon = line.indexOf(':');
            if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
        }
        return headers;
    }

    /** One header line, read byte by byte so that nothing after it is taken from the stream. */
    static String readLine(InputStream in) throws IOException
    {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\n')
            if (c != '\r') line.append((char) c);
        return c == -1 && line.length() == 0 ? null : line.toString();
    }
}
