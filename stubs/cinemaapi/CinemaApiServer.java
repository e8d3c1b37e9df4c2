/*
 * Stand-in for the cinema chain's API server, which can't be had here; not the chain's code. Written
 * from the app's callers (com.teldarex.trinum.trinumdal PathBuilder, RequestBuilder, BodyBuilder,
 * responses and models): it answers only the endpoints the app calls, computing each reply from the
 * request and cinema-data.json beside this file, and keeps seats, transactions, orders, users and
 * sign-in tokens in memory. Money amounts are in cents, as the app reads them (prices, fees, taxes,
 * totals, payment values). Payment is not processed: buy/complete records the order it is sent (what it pays
 * with points, passes or a movie card comes off their balance), and a card purchase, loyalty, sign-up or wallet-card
 * payment intent stays unpaid until settlePayment (a test's own call) settles it.
 *
 * Base URL: http://<loopback>:<port>/rest/<version>/ (any version segment).
 * Run:  java -cp target/classes:$(cat /tmp/cp.txt) cinemaapi.CinemaApiServer [port]   (default 8089)
 * Stop: a request to http://<loopback>:<port>/stop, or stop() when started in-process with start(0).
 */
package cinemaapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CinemaApiServer {
    private static final DateTimeFormatter DATETIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> cinemas = new LinkedHashMap<>();
    private final Map<String, JsonObject> versionMovie = new HashMap<>();
    private final Map<String, Show> shows = new LinkedHashMap<>();
    /** session id -> seat id -> transaction id holding it, or "sold". */
    private final Map<String, Map<String, String>> seatOwners = new HashMap<>();
    private final Map<String, Tx> transactions = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    /** Uploaded images (avatars) by their media path. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, PaymentIntent> intents = new HashMap<>();
    private int counter = 1000;

    private static final class Show {
        JsonObject src, cinema, movie, version, auditorium;
        ZonedDateTime at;
    }

    private static final class Tx {
        String id;
        Show show;
        final Map<String, Integer> tickets = new LinkedHashMap<>();
        final List<String> seats = new ArrayList<>();
    }

    private static final class Order {
        JsonObject owner, reservation;
        ZonedDateTime at;
    }

    /** A card payment the app started for a loyalty sign-up, migration or renewal, or a sign-up with one. */
    private static final class PaymentIntent {
        String id, secret;
        boolean register;     // register/stripe: the account is made when paid; else the signed-in user's
        boolean wallet;       // wallet/purchase: the card is issued when paid
        boolean checkout;     // buy/stripe: the order (a buy/complete body) is recorded when paid
        boolean paypal;       // paypal: an approval that the order's buy/complete names
        String billingToken;  // paypal/createBillingAgreement: the agreement's token, sent back with the approval
        boolean packages;     // loyalty/packages: the packages' passes join the member's when paid
        JsonObject body, user;
        Boolean paid;         // null while the payment processor has not answered
        JsonObject result;    // the status reply once settled and applied
    }

    private static final class ApiError extends RuntimeException {
        final int status;
        final String code;

        final JsonObject extra;   // further fields of the error body, as terms_link

        ApiError(int status, String code, String message) {
            this(status, code, message, new JsonObject());
        }

        ApiError(int status, String code, String message, JsonObject extra) {
            super(message);
            this.status = status;
            this.code = code;
            this.extra = extra;
        }
    }

    /** Starts on the loopback address; port 0 picks a free one. */
    public static CinemaApiServer start(int port) throws IOException {
        return new CinemaApiServer(port, loadData());
    }

    private static CinemaApiServer shared;

    /**
     * One server for every test in this JVM, on a free port, with cinema.api.host pointing at it: the
     * data layer reads its base URL once, so tests that each started their own server would reach a
     * stopped one. Not to be stopped.
     */
    public static synchronized CinemaApiServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
            System.setProperty("cinema.api.host", "127.0.0.1:" + shared.port());
        }
        return shared;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + port() + "/rest/v2/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        CinemaApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Cinema API stand-in at " + api.baseUrl() + " ; stop with GET http://"
                + api.server.getAddress().getHostString() + ":" + api.port() + "/stop");
    }

    private CinemaApiServer(int port, JsonObject data) throws IOException {
        this.data = data;
        for (JsonElement e : data.getAsJsonArray("cinemas")) cinemas.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement m : data.getAsJsonArray("movies"))
            for (JsonElement v : m.getAsJsonObject().getAsJsonArray("versions"))
                versionMovie.put(str(v.getAsJsonObject(), "id"), m.getAsJsonObject());
        LocalDate today = LocalDate.now();
        for (JsonElement e : data.getAsJsonArray("sessions")) {
            Show s = new Show();
            s.src = e.getAsJsonObject();
            s.cinema = cinemas.get(str(s.src, "cinema"));
            s.movie = versionMovie.get(str(s.src, "version"));
            for (JsonElement v : s.movie.getAsJsonArray("versions"))
                if (str(v.getAsJsonObject(), "id").equals(str(s.src, "version"))) s.version = v.getAsJsonObject();
            s.auditorium = s.cinema.getAsJsonObject("auditoriums").getAsJsonObject(str(s.src, "auditorium"));
            s.at = s.src.has("in_minutes") // a session that starts that many minutes after the server's start
                    ? ZonedDateTime.now().plusMinutes(s.src.get("in_minutes").getAsLong()).withSecond(0).withNano(0)
                    : today.plusDays(s.src.get("day").getAsLong()).atTime(LocalTime.parse(str(s.src, "time")))
                    .atZone(ZoneId.systemDefault());
            shows.put(str(s.src, "id"), s);
            seatOwners.put(str(s.src, "id"), new HashMap<>());
        }
        seedOrders();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.createContext("/media/", this::media);
        server.createContext("/pay/", this::payPage);
        server.start();
    }

    /** The stand-in's data file (cinema-data.json beside this class), parsed afresh. */
    public static JsonObject loadData() throws IOException {
        try (InputStream in = CinemaApiServer.class.getResourceAsStream("cinema-data.json")) {
            String text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : new String(Files.readAllBytes(Paths.get("stubs/cinemaapi/cinema-data.json")), StandardCharsets.UTF_8);
            return JsonParser.parseString(text).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement out;
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/stop")) {
                reply(ex, 200, obj("stopping", true));
                new Thread(this::stop).start();
                return;
            }
            String[] parts = path.split("/", 4);
            if (parts.length < 4 || !parts[1].equals("rest")) throw new ApiError(404, "not-found", "No existe " + path);
            String route = parts[3].replaceAll("/+$", "").trim();
            byte[] raw = ex.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject body = type != null && type.startsWith("multipart/form-data") ? obj("file", filePart(raw, type))
                    : text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            String auth = ex.getRequestHeaders().getFirst("X-Authorization");
            synchronized (this) {
                JsonObject user = auth != null && auth.startsWith("Token ") ? tokens.get(auth.substring(6).trim()) : null;
                out = route(ex.getRequestMethod() + " " + route, query(ex.getRequestURI().getRawQuery()), body, user);
            }
        } catch (ApiError e) {
            status = e.status;
            out = obj("error", e.code, "errorcode", e.code, "message", e.getMessage());
            for (String k : e.extra.keySet()) out.getAsJsonObject().add(k, e.extra.get(k));
        } catch (RuntimeException e) {
            status = 400;
            out = obj("error", "bad-request", "message", String.valueOf(e.getMessage()));
        }
        reply(ex, status, out);
    }

    /** Placeholder art for the wallet's card images: one solid colour per file name, so cards tell apart. */
    private void media(HttpExchange ex) throws IOException {
        byte[] upload;
        synchronized (this) {
            upload = uploads.get(ex.getRequestURI().getPath().substring(1));
        }
        if (upload != null) {
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
            ex.sendResponseHeaders(200, upload.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(upload);
            }
            return;
        }
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(160, 100, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.getHSBColor((ex.getRequestURI().getPath().hashCode() & 0xff) / 255f, 0.6f, 0.8f));
        g.fillRect(0, 0, 160, 100);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream os = ex.getResponseBody()) {
            os.write(png.toByteArray());
        }
    }

    /** A data file's "media/..." image path as an absolute URL on this server. */
    private String mediaUrl(String path) {
        return path == null || !path.startsWith("media/") ? path
                : "http://" + server.getAddress().getHostString() + ":" + port() + "/" + path;
    }

    /** The splash promos, their image and link ("media/...") as URLs on this server. */
    private JsonArray splashScreens() {
        JsonArray screens = data.getAsJsonArray("splash_screens").deepCopy();
        for (JsonElement e : screens)
            for (String key : new String[] {"image_v", "url"})
                e.getAsJsonObject().addProperty(key, mediaUrl(str(e.getAsJsonObject(), key)));
        return screens;
    }

    private static void reply(HttpExchange ex, int status, JsonElement out) throws IOException {
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null)
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        return q;
    }

    private JsonElement route(String key, Map<String, String> q, JsonObject body, JsonObject user) {
        Matcher m;
        if ((m = match(key, "GET cinemas/area/([^/]+)/movies")) != null) return billboardByZone(m.group(1));
        if ((m = match(key, "GET cinemas/([^/]+)/movies")) != null) return cinemaMovies(m.group(1));
        if ((m = match(key, "GET cinemas/state/([^/]+)")) != null) return stateCinemas(m.group(1));
        if ((m = match(key, "GET movies/area/([^/]+)")) != null) return areaMovies(m.group(1));
        if ((m = match(key, "GET me/wallet/purchase/options/([^/]+)")) != null) return walletBuyOptions(m.group(1), requireUser(user));
        if ((m = match(key, "GET me/wallet/cards/([0-9]+)/balance")) != null) return walletBalance(walletCard(requireUser(user), m.group(1)));
        if ((m = match(key, "DELETE me/wallet/cards/([0-9]+)")) != null) return deleteWalletCard(requireUser(user), m.group(1));
        if ((m = match(key, "(POST|DELETE) me/candybar/favorites/items/([^/]+)")) != null)
            return candyFavorite(requireUser(user), candyItem(m.group(2)), m.group(1).equals("POST"));
        if ((m = match(key, "GET sessions/now/nearCinema/([^/]+)")) != null) return nowNear(requireCinema(m.group(1)), q);
        if ((m = match(key, "GET sessions/([^/]+)")) != null) return sessionJson(requireShow(m.group(1)), true);
        if ((m = match(key, "POST me/ie/getSignUpOptions/cinema/([^/]+)")) != null) return loyaltySignUpOptions(requireCinema(m.group(1)), requireUser(user));
        if ((m = match(key, "GET loyalty/getSignUpOptions/cinema/([^/]+)")) != null) return registerOptions(requireCinema(m.group(1)));
        if ((m = match(key, "GET loyalty/packages/cinema/([^/]+)")) != null) return packages(requireCinema(m.group(1)), requireUser(user));
        switch (key) {
            case "GET states": return data.get("states").deepCopy();
            case "GET cinemas": {
                JsonArray out = new JsonArray();
                for (JsonObject c : cinemas.values()) out.add(cinemaJson(c));
                return out;
            }
            case "POST buy/selectTickets": return selectTickets(body);
            case "POST buy/selectSeats": return selectSeats(body);
            case "POST buy/invalidateTransaction": return invalidate(body);
            case "POST buy/complete": return complete(authorised(body, user), user);
            case "POST buy/setIeNip": return setIeNip(body, user);
            case "POST buy/stripe/createPaymentIntent": return checkoutIntent(body, user);
            case "POST buy/paymentSuggestions": return paymentSuggestions(body, user);
            case "POST couponCodes/getInfo": return couponInfo(body);
            case "POST buy/getPaymentUrl": case "POST buy/getSmartUrl": return obj("url", payUrl(str(checkoutIntent(body, user), "transaction_id")));
            case "POST paypal/createPayment": case "POST paypal/createBillingAgreement": {
                PaymentIntent p = newIntent(body, user, false);
                p.paypal = true;
                if (key.endsWith("Agreement")) p.billingToken = "BA-" + p.id;
                return obj("redirect_url", payUrl(p.id));
            }
            case "GET candybar/catalog": return catalog(q);
            case "GET me/purchaseHistory": return history(requireUser(user), "1".equals(q.get("future")));
            case "GET me/candybar/purchaseHistory": return candyHistory(requireUser(user));
            case "POST login": return login(body);
            case "POST register": return register(body);
            case "POST ie/payment/stripe/createPaymentIntent": return loyaltyIntent(body, requireUser(user));
            case "POST register/stripe/createPaymentIntent": return registerIntent(body);
            case "GET me/wallet/cards": return walletCards(requireUser(user));
            case "POST wallet/purchase/stripe/createPaymentIntent": return walletIntent(body, requireUser(user));
            case "POST me/wallet/add-card/validate": return obj("valid", true, "giftCard", walletCardJson(physicalCard(body), 0));
            case "POST me/wallet/add-card/confirm": return addPhysicalCard(body, requireUser(user));
            case "POST transactions/temp/getStatus": return paymentStatus(str(body, "transaction_id"));
            case "GET me": return publicUser(requireUser(user));
            case "GET me/iecode": return obj("data", obj("send_email_for_nip", false, "ie", ieJson(requireIe(user))));
            case "GET me/ie/points": return requireIe(user).get("points_detail").deepCopy();   // the app puts the body under "data"
            case "GET me/ie/details": return ieJson(requireIe(user));
            case "GET me/ie/card": return ieCard(requireIe(user));
            case "PUT me": return updateMe(requireUser(user), body);
            case "POST recoverPass": return recoverPass(body);
            case "POST me/iecode/validate": return validateCard(requireUser(user), body);
            case "POST me/iecode": return linkCard(requireUser(user), body);
            case "POST me/ie/nip/update": return updateNip(requireIe(user), body);
            case "POST me/avatar": return avatar(requireUser(user), body);
            case "GET me/coupons": return meCoupons(requireUser(user));
            case "POST me/delete-account": return deleteAccount(requireUser(user));
            case "POST me/phone": return changePhone(requireUser(user), body);
            case "DELETE me/iecode": return unlinkCard(requireUser(user));
            case "POST me/ie/getRenewalOptions": return procedureOptions("renewal", requireIe(user), requireUser(user));
            case "POST me/ie/getMigrationOptions": return procedureOptions("migration", requireIe(user), requireUser(user));
            case "POST loyalty/packages/stripe/createPaymentIntent": return packagesIntent(body, requireIe(user), requireUser(user));
            case "GET app/settings": return settings();
            case "GET splashscreens": return obj("screens", splashScreens());
            case "GET articles": return articles();
            case "GET promos": return promos();
            case "GET movies/coming": return obj("movies", upcomingMovies());
            case "POST notifications/movies/upcoming/subscribe": return premiere(body, true);
            case "POST notifications/movies/upcoming/unsubscribe": return premiere(body, false);
            case "POST contact": return contact(body);
            default: throw new ApiError(404, "not-found", "No existe " + key);
        }
    }

    private static Matcher match(String key, String regex) {
        Matcher m = Pattern.compile(regex).matcher(key);
        return m.matches() ? m : null;
    }

    // ---------------------------------------------------------------- billboard

    private JsonArray billboardByZone(String areaId) {
        JsonArray out = new JsonArray();
        for (JsonObject c : cinemas.values())
            if (areaId.equals(str(c, "area"))) {
                JsonObject cj = cinemaJson(c);
                cj.add("movies", moviesOf(s -> s.cinema == c));
                out.add(cj);
            }
        if (out.size() == 0) throw new ApiError(404, "area-not-found", "No hay cines en la zona " + areaId);
        return out;
    }

    /** Movies released after today ("release_day" counts from the server's start date), without versions. */
    private JsonArray upcomingMovies() {
        JsonArray out = new JsonArray();
        LocalDate today = LocalDate.now();
        for (JsonElement me : data.getAsJsonArray("movies")) {
            JsonObject movie = movieJson(me.getAsJsonObject());
            LocalDate release = movie.has("release_day") ? today.plusDays(movie.remove("release_day").getAsLong())
                    : LocalDate.parse(str(movie, "release_date"));
            if (!release.isAfter(today)) continue;
            movie.addProperty("release_date", release.toString());
            movie.remove("versions");
            out.add(movie);
        }
        return out;
    }

    private final JsonArray premiereAlarms = new JsonArray();

    /** An upcoming movie's premiere reminder for the device (and the user's token, if any) set or removed. */
    private JsonObject premiere(JsonObject body, boolean subscribe) {
        String movieId = str(body, "movie_id");
        boolean upcoming = false;
        for (JsonElement m : upcomingMovies()) upcoming |= str(m.getAsJsonObject(), "id").equals(movieId);
        if (!upcoming) throw new ApiError(404, "movie-not-found", "No existe el estreno " + movieId);
        JsonObject alarm = obj("movie_id", movieId, "token", str(body, "token"), "device", str(body, "device"));
        boolean had = false;
        for (java.util.Iterator<JsonElement> it = premiereAlarms.iterator(); it.hasNext(); ) {
            JsonObject a = it.next().getAsJsonObject().deepCopy();
            a.remove("device_name");
            if (a.equals(alarm)) { it.remove(); had = true; }
        }
        if (!subscribe) return obj("deleted", had);   // the app puts the body under "data"
        alarm.addProperty("device_name", str(body, "device_name"));
        premiereAlarms.add(alarm);
        return obj("data", obj("subscribed", true));
    }

    /** The premiere reminders set now (movie_id, token, device, device_name). */
    public synchronized JsonArray premiereAlarms() {
        return premiereAlarms.deepCopy();
    }

    /** Sessions of the cinema's zone that start within time_limit minutes (default 30), soonest first. */
    private JsonArray nowNear(JsonObject cinema, Map<String, String> q) {
        ZonedDateTime now = ZonedDateTime.now(), end = now.plusMinutes(Long.parseLong(q.getOrDefault("time_limit", "30")));
        List<Show> near = new ArrayList<>();
        for (Show s : shows.values())
            if (str(s.cinema, "area").equals(str(cinema, "area")) && !s.at.isBefore(now) && !s.at.isAfter(end)) near.add(s);
        near.sort((a, b) -> a.at.compareTo(b.at));
        JsonArray out = new JsonArray();
        for (Show s : near) {
            JsonObject o = sessionJson(s, false);
            o.add("cinema", cinemaJson(s.cinema));
            JsonObject movie = movieJson(s.movie), version = s.version.deepCopy();
            version.add("sessions", new JsonArray());
            version.getAsJsonArray("sessions").add(sessionJson(s, false));
            movie.add("versions", new JsonArray());
            movie.getAsJsonArray("versions").add(version);
            o.add("movie", movie);
            out.add(o);
        }
        return out;
    }

    private final JsonArray contactMessages = new JsonArray();

    /** A contact-form message: kept when it names a sender, a reachable email and some text. */
    private JsonObject contact(JsonObject body) {
        String name = java.util.Objects.toString(str(body, "name"), ""), email = java.util.Objects.toString(str(body, "email"), "");
        if (name.isBlank() || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || java.util.Objects.toString(str(body, "msg"), "").isBlank())
            throw new ApiError(422, "contact-invalid", "Faltan datos de contacto");
        contactMessages.add(body.deepCopy());
        return obj("status", "received", "id", "contact-" + contactMessages.size());
    }

    /** The contact messages received so far, oldest first. */
    public synchronized JsonArray contactMessages() {
        return contactMessages.deepCopy();
    }

    private JsonArray cinemaMovies(String cinemaId) {
        JsonObject c = requireCinema(cinemaId);
        return moviesOf(s -> s.cinema == c);
    }

    private JsonArray areaMovies(String areaId) {
        return moviesOf(s -> areaId.equals(str(s.cinema, "area")));
    }

    /** Movies that have sessions passing the filter, each version carrying its sessions. */
    private JsonArray moviesOf(java.util.function.Predicate<Show> filter) {
        JsonArray out = new JsonArray();
        for (JsonElement me : data.getAsJsonArray("movies")) {
            JsonObject movie = movieJson(me.getAsJsonObject());
            JsonArray versions = new JsonArray();
            for (JsonElement ve : me.getAsJsonObject().getAsJsonArray("versions")) {
                JsonArray sessions = new JsonArray();
                for (Show s : shows.values())
                    if (s.version == ve && filter.test(s)) sessions.add(sessionJson(s, false));
                if (sessions.size() > 0) {
                    JsonObject v = ve.getAsJsonObject().deepCopy();
                    v.add("sessions", sessions);
                    versions.add(v);
                }
            }
            if (versions.size() > 0) {
                movie.add("versions", versions);
                out.add(movie);
            }
        }
        return out;
    }

    private static JsonObject movieJson(JsonObject movie) {
        JsonObject m = movie.deepCopy();
        m.remove("versions");
        return m;
    }

    /** An order's movie: its "label" names the version bought, which the ticket's Format row shows. */
    private static JsonObject orderMovie(Show s) {
        JsonObject m = movieJson(s.movie);
        m.addProperty("label", str(s.version, "label"));
        return m;
    }

    /** The cinemas whose area lies in the state, as "GET cinemas" gives them. */
    private JsonArray stateCinemas(String stateId) {
        JsonArray out = new JsonArray();
        for (JsonObject c : cinemas.values()) {
            JsonObject cj = cinemaJson(c);
            if (cj.has("area") && stateId.equals(str(cj.getAsJsonObject("area"), "state_id"))) out.add(cj);
        }
        return out;
    }

    private JsonObject cinemaJson(JsonObject c) {
        JsonObject cj = c.deepCopy();
        cj.remove("auditoriums");
        cj.remove("area");
        for (JsonElement state : data.getAsJsonArray("states"))
            for (JsonElement area : state.getAsJsonObject().getAsJsonArray("areas"))
                if (str(area.getAsJsonObject(), "id").equals(str(c, "area"))) {
                    cj.add("area", area.deepCopy());
                    cj.add("state", obj("id", str(state.getAsJsonObject(), "id"), "name", str(state.getAsJsonObject(), "name"),
                            "short_name", str(state.getAsJsonObject(), "short_name")));
                }
        JsonArray attributes = new JsonArray();
        attributes.add(c.get("platinum").getAsBoolean() ? "platinum" : "traditional");
        cj.add("attributes", attributes);
        return cj;
    }

    private JsonObject sessionJson(Show s, boolean withTickets) {
        JsonObject o = obj("id", str(s.src, "id"), "cinema_id", str(s.cinema, "id"), "movie_id", str(s.movie, "id"),
                "datetime", s.at.format(DATETIME), "timestamp", s.at.format(DATETIME), "date", s.at.toEpochSecond(),
                "tz_offset", s.at.getOffset().getTotalSeconds(),
                "auditorium_number", str(s.src, "auditorium"), "auditorium_name", str(s.auditorium, "name"),
                "seatallocation", true, "premium", s.src.has("premium") && s.src.get("premium").getAsBoolean(),
                "candybar", s.cinema.get("candybar").getAsBoolean(), "tickets_limit", data.get("tickets_limit").getAsInt(),
                "payment_methods", data.getAsJsonObject("settings").get("payment_methods").deepCopy());
        if (withTickets) {
            JsonArray tickets = new JsonArray();
            for (JsonElement t : data.getAsJsonArray("tickets")) tickets.add(ticketJson(s, t.getAsJsonObject(), 0));
            o.add("tickets", tickets);
        }
        return o;
    }

    private JsonObject ticketJson(Show s, JsonObject t, double discount) {
        double price = t.get("price").getAsDouble();
        if (s.src.has("premium") && s.src.get("premium").getAsBoolean()) price += data.get("premium_surcharge").getAsDouble();
        JsonObject o = obj("id", str(t, "id"), "name", str(t, "name"), "description", str(t, "description"),
                "price", Math.round(price * (1 - discount)), "fee", t.get("fee").getAsLong());
        if (t.has("combinable")) o.add("combinable", t.get("combinable"));   // types that may be bought together
        return o;
    }

    // ---------------------------------------------------------------- tickets and seats

    private JsonObject selectTickets(JsonObject body) {
        Show s = requireShow(str(body, "session_id"));
        Tx tx = new Tx();
        int total = 0;
        for (JsonElement e : body.getAsJsonArray("tickets")) {
            String type = str(e.getAsJsonObject(), "type");
            int qty = e.getAsJsonObject().get("qty").getAsInt();
            ticketType(type);
            if (qty > 0) tx.tickets.merge(type, qty, Integer::sum);
            total += Math.max(qty, 0);
        }
        if (total == 0 || total > data.get("tickets_limit").getAsInt())
            throw new ApiError(422, "tickets-count", "Elige de 1 a " + data.get("tickets_limit").getAsInt() + " boletos");
        tx.id = "T" + (++counter);
        tx.show = s;
        transactions.put(tx.id, tx);
        return txJson(tx);
    }

    private JsonObject selectSeats(JsonObject body) {
        Tx tx = requireTx(str(body, "transaction_id"));
        Map<String, String> owners = seatOwners.get(str(tx.show.src, "id"));
        List<String> wanted = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray("seats")) wanted.add(e.getAsString());
        if (wanted.size() != seatsCount(tx))
            throw new ApiError(422, "seats-count", "Selecciona " + seatsCount(tx) + " asientos");
        for (String seat : wanted) {
            if (!seatExists(tx.show.auditorium, seat)) throw new ApiError(422, "seat-unknown", "No existe el asiento " + seat);
            String owner = owners.get(seat);
            if (owner != null && !owner.equals(tx.id))
                throw new ApiError(409, "seat-taken", "El asiento " + seat + " ya no está disponible");
        }
        for (String seat : tx.seats) owners.remove(seat);
        tx.seats.clear();
        for (String seat : wanted) owners.put(seat, tx.id);
        tx.seats.addAll(wanted);
        return txJson(tx);
    }

    private JsonObject invalidate(JsonObject body) {
        Tx tx = requireTx(str(body, "transaction_id"));
        for (String seat : tx.seats) seatOwners.get(str(tx.show.src, "id")).remove(seat);
        transactions.remove(tx.id);
        return new JsonObject();
    }

    private JsonObject txJson(Tx tx) {
        double subtotal = 0, booking = 0;
        for (Map.Entry<String, Integer> t : tx.tickets.entrySet()) {
            JsonObject tj = ticketJson(tx.show, ticketType(t.getKey()), 0);
            subtotal += tj.get("price").getAsDouble() * t.getValue();
            booking += tj.get("fee").getAsDouble() * t.getValue();
        }
        double rate = data.get("tax_rate").getAsDouble();
        JsonArray seats = new JsonArray();
        tx.seats.forEach(seats::add);
        int minutes = data.get("timeout_minutes").getAsInt();
        return obj("transaction_id", tx.id, "timeout_time", String.valueOf(minutes), "timeout", String.valueOf(minutes * 60),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "seats_count", seatsCount(tx),
                "seats", seats, "layout", layout(tx),
                "taxes", obj("tickets", Math.round(subtotal * rate), "booking", Math.round(booking * rate), "candybar", 0,
                        "total", Math.round((subtotal + booking) * rate)),
                "fees", obj("tickets", 0, "booking", Math.round(booking), "candybar", 0, "total", Math.round(booking)),
                "payment_methods", data.getAsJsonObject("settings").get("payment_methods").deepCopy(),
                // cards through the payment sheet (buy/stripe), unless the cinema names its own gateway
                "payment_gateway", tx.show.cinema.has("payment_gateway") ? str(tx.show.cinema, "payment_gateway") : "stripe-elements");
    }

    /** Rows of the auditorium; each row starts with its label, "E" marks labels and aisles. */
    private JsonArray layout(Tx tx) {
        JsonObject aud = tx.show.auditorium;
        Map<String, String> owners = seatOwners.get(str(tx.show.src, "id"));
        List<String> aisles = new ArrayList<>(), wheelchair = new ArrayList<>();
        aud.getAsJsonArray("aisle_after").forEach(e -> aisles.add(e.getAsString()));
        aud.getAsJsonArray("wheelchair").forEach(e -> wheelchair.add(e.getAsString()));
        JsonArray rows = new JsonArray();
        for (char row : str(aud, "rows").toCharArray()) {
            JsonArray seats = new JsonArray();
            seats.add(obj("id", String.valueOf(row), "label", String.valueOf(row), "type", "label", "status", "E"));
            for (int n = 1; n <= aud.get("seats").getAsInt(); n++) {
                String id = row + String.valueOf(n);
                String owner = owners.get(id);
                String status = owner == null ? "0" : owner.equals(tx.id) ? "selected" : "1";
                seats.add(obj("id", id, "label", String.valueOf(n), "type", wheelchair.contains(id) ? "wheelchair" : "regular", "status", status));
                if (aisles.contains(String.valueOf(n))) seats.add(obj("id", id + "-aisle", "label", "", "type", "corridor", "status", "E"));
            }
            rows.add(obj("name", String.valueOf(row), "seats", seats));
        }
        return rows;
    }

    private static boolean seatExists(JsonObject aud, String seat) {
        if (seat == null || seat.length() < 2 || str(aud, "rows").indexOf(seat.charAt(0)) < 0) return false;
        try {
            int n = Integer.parseInt(seat.substring(1));
            return n >= 1 && n <= aud.get("seats").getAsInt();
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static int seatsCount(Tx tx) {
        return tx.tickets.values().stream().mapToInt(Integer::intValue).sum();
    }

    // ---------------------------------------------------------------- coupons, candy bar, purchase

    private JsonObject couponInfo(JsonObject body) {
        Show s = requireShow(str(body, "session_id"));
        JsonObject coupon = requireCoupon(str(body, "code"));
        JsonArray tickets = new JsonArray();
        for (JsonElement id : coupon.getAsJsonArray("tickets")) {
            JsonObject t = ticketJson(s, ticketType(id.getAsString()), coupon.get("discount").getAsDouble());
            t.addProperty("id", couponTicketId(coupon, id.getAsString()));
            t.addProperty("coupon", str(coupon, "code"));
            tickets.add(t);
        }
        return obj("tickets", tickets);
    }

    /**
     * A purchase paid with a movie card (the app sends its number as `cc`): the data's card pays the money part
     * from its balance (cents); an unknown card or a short balance is refused.
     */
    private void chargeMovieCard(String number, long amount) {
        for (JsonElement e : data.getAsJsonArray("wallet_physical_cards")) {
            JsonObject card = e.getAsJsonObject();
            if (!"moviecard".equals(str(card, "type")) || !str(card, "cardNumber").equals(number)) continue;
            if (card.get("balance").getAsLong() < amount) throw new ApiError(402, "insufficient-balance", "Saldo insuficiente en la tarjeta");
            card.addProperty("balance", card.get("balance").getAsLong() - amount);
            return;
        }
        throw new ApiError(404, "card-not-found", "No existe la tarjeta " + number);
    }

    private JsonObject catalog(Map<String, String> q) {
        JsonObject c = q.containsKey("session_id") ? requireShow(q.get("session_id")).cinema : requireCinema(q.get("cinema_id"));
        if (!c.get("candybar").getAsBoolean()) throw new ApiError(404, "no-candybar", str(c, "name") + " no tiene dulcería");
        JsonObject cb = data.getAsJsonObject("candybar");
        return obj("catalog", cb.get("categories").deepCopy(), "blocks", cb.get("blocks").deepCopy());
    }

    /** The member's NIP for a purchase paid with points: the answer says whether it is the account's. */
    private JsonObject setIeNip(JsonObject body, JsonObject user) {
        requireTx(str(body, "transaction_id"));
        JsonObject ie = requireIe(user);
        return obj("valid", ie.has("nip") && str(ie, "nip").equals(str(body, "nip")));
    }

    /** A buyer whose data names an authorisation PIN completes a purchase only with it (auth_pin): the app asks for it. */
    private static JsonObject authorised(JsonObject body, JsonObject user) {
        if (user != null && user.has("purchase_auth_pin") && !str(user, "purchase_auth_pin").equals(str(body, "auth_pin")))
            throw new ApiError(403, "auth-pin-required", body.has("auth_pin") ? "El PIN de autorización no es correcto"
                    : "Escribe el PIN de autorización de tus compras");
        return body;
    }

    private JsonObject complete(JsonObject body, JsonObject user) {
        if (body.has("paypal")) {   // paid only once the buyer approved the PayPal payment it names
            PaymentIntent p = intents.get(str(body.getAsJsonObject("paypal"), "payment_id"));
            if (p == null || !p.paypal || !Boolean.TRUE.equals(p.paid) || p.result != null)
                throw new ApiError(402, "paypal-not-approved", "El pago con PayPal no fue aprobado");
            p.result = new JsonObject();
        }
        Tx tx = body.has("transaction_id") ? requireTx(str(body, "transaction_id")) : null;
        JsonArray candy = body.has("candybar") ? body.getAsJsonArray("candybar") : new JsonArray();
        if (tx == null && candy.size() == 0) throw new ApiError(422, "empty-order", "No hay nada que comprar");
        if (tx != null && tx.seats.size() != seatsCount(tx)) throw new ApiError(422, "seats-missing", "Selecciona tus asientos");
        JsonObject cinema = tx != null ? tx.show.cinema : requireCinema(str(body, "cinema_id"));
        if (body.has("coupon_code") && !str(body, "coupon_code").isBlank()) requireCoupon(str(body, "coupon_code"));   // "" without one; an unknown one is refused
        String id = String.valueOf(++counter);
        double total = 0, ticketsTotal = 0, booking = 0, candyTotal = 0;
        JsonArray tickets = new JsonArray();
        if (tx != null)
            for (Map.Entry<String, Integer> t : tx.tickets.entrySet()) {
                JsonObject applied = couponOfTicket(t.getKey());   // a coupon's own row is charged at the coupon's price
                JsonObject tj = ticketJson(tx.show, ticketType(t.getKey()), applied != null ? applied.get("discount").getAsDouble() : 0);
                tj.addProperty("qty", t.getValue());
                if (applied != null) {
                    tj.addProperty("id", t.getKey());
                    tj.addProperty("coupon", str(applied, "code"));
                }
                ticketsTotal += tj.get("price").getAsDouble() * t.getValue();
                booking += tj.get("fee").getAsDouble() * t.getValue();
                tickets.add(tj);
            }
        JsonArray summary = new JsonArray();
        if (candy.size() > 0 && !cinema.get("candybar").getAsBoolean())
            throw new ApiError(404, "no-candybar", str(cinema, "name") + " no tiene dulcería");
        for (JsonElement e : candy) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = candyItem(str(line, "id"));
            int qty = line.get("qty").getAsInt();
            double unit = item.get("price").getAsDouble();
            StringBuilder chosen = new StringBuilder();
            if (line.has("configs"))
                for (JsonElement ce : line.getAsJsonArray("configs"))
                    for (JsonElement v : ce.getAsJsonObject().getAsJsonArray("value")) {
                        JsonObject option = candyOption(item, str(ce.getAsJsonObject(), "id"), v.getAsString());
                        unit += option.get("price").getAsDouble();
                        chosen.append(", ").append(str(option, "name"));
                    }
            candyTotal += unit * qty;
            summary.add(obj("id", str(item, "id"), "name", str(item, "name"), "price", Math.round(unit * qty), "type", item.get("type").getAsLong(),
                    "description", qty + " x " + str(item, "name") + chosen, "comments", str(line, "comments")));
        }
        total = ticketsTotal + booking + candyTotal;
        // Tickets the order pays with points or passes (their payment element) leave the money paid, their booking
        // fees too: the points suggestion asks for no money for them (their fee is paid apart, as its message says).
        JsonObject methods = new JsonObject();
        double cash = total;
        if (body.has("tickets"))
            for (JsonElement e : body.getAsJsonArray("tickets")) {
                JsonObject line = e.getAsJsonObject(), pay = line.getAsJsonObject("payment");
                String method = pay == null ? null : str(pay, "id");
                if (!"ie".equals(method) && !"passes".equals(method)) continue;
                cash -= (line.get("price").getAsDouble() + ticketType(str(line, "type")).get("fee").getAsDouble()) * line.get("qty").getAsInt();
                methods.addProperty(method, (methods.has(method) ? methods.get(method).getAsDouble() : 0) + pay.get("value").getAsDouble());
            }
        methods.addProperty("cash", Math.round(Math.max(cash, 0)));
        if (body.has("cc")) chargeMovieCard(str(body, "cc"), Math.round(Math.max(cash, 0)));
        for (String method : new String[]{"ie", "passes"})
            if (methods.has(method)) spend(requireIe(user), method, methods.get(method).getAsLong());
        double rate = data.get("tax_rate").getAsDouble();
        JsonObject payment = obj("details", obj("tickets", Math.round(ticketsTotal), "candybar", Math.round(candyTotal),
                "fees", obj("booking", Math.round(booking), "tickets", 0),
                "taxes", obj("tickets", Math.round(ticketsTotal * rate), "booking", Math.round(booking * rate),
                        "candybar", Math.round(candyTotal * rate), "total", Math.round(total * rate))), "methods", methods);
        JsonObject r = obj("id", id, "confirmation_code", Long.toString(Long.parseLong(id) * 7919L, 36).toUpperCase(),
                "purchase_date", System.currentTimeMillis() / 1000, "total", Math.round(total), "payment", payment, "location_id", str(cinema, "id"),
                "cinema", cinemaJson(cinema), "email", body.has("email") ? str(body, "email") : user != null ? str(user, "email") : null);
        if (tx != null) {
            Map<String, String> owners = seatOwners.get(str(tx.show.src, "id"));
            JsonArray seats = new JsonArray();
            for (String seat : tx.seats) {
                owners.put(seat, "sold");
                seats.add(seat);
            }
            transactions.remove(tx.id);
            r.add("seats", seats);
            r.add("tickets", tickets);
            r.add("movie", orderMovie(tx.show));
            r.add("session", sessionJson(tx.show, false));
            r.addProperty("datetime", tx.show.at.format(DATETIME));
            r.addProperty("auditorium_number", str(tx.show.src, "auditorium"));
            r.addProperty("auditorium_name", str(tx.show.auditorium, "name"));
            r.addProperty("qr", mediaUrl("media/qr/" + str(r, "confirmation_code") + ".png"));
        }
        if (summary.size() > 0) r.add("candybar", obj("id", "C" + id, "summary", summary));
        Order o = new Order();
        o.owner = user;
        o.reservation = r;
        o.at = tx != null ? tx.show.at : ZonedDateTime.now();
        orders.add(0, o);
        return withActive(o);
    }

    /**
     * Payment options for the tickets and candy bar items sent: "cash" pays everything in money; "ie"
     * pays ticket by ticket from the signed-in user's points entries sent, in the order sent (the app
     * sorts them by priority), each within its balance and tickets_limit, and the rest in money. Each
     * entry is taken from the user's stored loyalty data, not from the body. A points entry is worth
     * ceil(price in pesos / value) points a ticket, a passes entry the ticket's pass multiplier (else the
     * entry's). Money amounts are in cents; a ticket paid in money pays its booking fee with it; candy
     * bar items are always paid in money.
     */
    private JsonObject paymentSuggestions(JsonObject body, JsonObject user) {
        JsonArray lines = body.has("tickets") ? body.getAsJsonArray("tickets") : new JsonArray();
        JsonArray candy = body.has("candybar") ? body.getAsJsonArray("candybar") : new JsonArray();
        if (lines.size() == 0 && candy.size() == 0) throw new ApiError(422, "empty-order", "No hay nada que comprar");
        JsonArray candyOut = new JsonArray();
        for (JsonElement e : candy) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = candyItem(str(line, "id"));
            int qty = line.get("qty").getAsInt();
            double unit = item.get("price").getAsDouble();
            JsonArray configs = line.has("configs") ? line.getAsJsonArray("configs") : new JsonArray();
            for (JsonElement ce : configs)
                for (JsonElement v : ce.getAsJsonObject().getAsJsonArray("value"))
                    unit += candyOption(item, str(ce.getAsJsonObject(), "id"), v.getAsString()).get("price").getAsDouble();
            candyOut.add(obj("id", str(item, "id"), "qty", qty, "type", item.get("type").getAsLong(), "price", Math.round(unit),
                    "comments", str(line, "comments"), "configs", configs.deepCopy(), "payment", payment("cash", unit * qty)));
        }
        JsonArray cashTickets = new JsonArray(), ieTickets = new JsonArray();
        JsonArray messages = new JsonArray();
        List<JsonObject> entries = new ArrayList<>();
        List<double[]> left = new ArrayList<>();   // per entry: balance, tickets
        JsonArray points = body.has("points") ? body.getAsJsonArray("points") : new JsonArray();
        for (JsonElement e : points) {
            JsonObject stored = pointsEntry(requireIe(user), str(e.getAsJsonObject(), "id"));
            if (stored == null) {
                messages.add("El saldo " + str(e.getAsJsonObject(), "id") + " no existe");
                continue;
            }
            entries.add(stored);
            left.add(new double[]{stored.get("available").getAsDouble(), stored.get("tickets_limit").getAsDouble()});
        }
        int byPoints = 0;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject type = ticketType(str(line, "type"));
            double price = line.get("price").getAsDouble();
            int qty = line.get("qty").getAsInt();
            Double lineMultiplier = null;
            if (line.has("payment"))
                for (JsonElement pe : line.getAsJsonArray("payment"))
                    if ("passes".equals(str(pe.getAsJsonObject(), "id")) && str(pe.getAsJsonObject(), "multiplier") != null)
                        lineMultiplier = pe.getAsJsonObject().get("multiplier").getAsDouble();
            double fee = type.get("fee").getAsDouble();
            cashTickets.add(ticketLine(type, price, qty, payment("cash", (price + fee) * qty)));
            Map<Integer, double[]> used = new LinkedHashMap<>();   // entry index -> tickets, amount
            int cash = 0;
            for (int n = 0; n < qty; n++) {
                int chosen = -1;
                double cost = 0;
                for (int i = 0; i < entries.size() && chosen < 0; i++) {
                    JsonObject entry = entries.get(i);
                    boolean passes = "passes".equals(str(entry, "type"));
                    double value = entry.get("value").getAsDouble();
                    cost = passes ? (lineMultiplier != null ? lineMultiplier : entry.get("multiplier").getAsDouble())
                            : value > 0 ? Math.ceil(price / 100 / value) : Double.MAX_VALUE;
                    if (left.get(i)[1] >= 1 && left.get(i)[0] >= cost) chosen = i;
                }
                if (chosen < 0) {
                    cash++;
                    continue;
                }
                left.get(chosen)[0] -= cost;
                left.get(chosen)[1] -= 1;
                double[] u = used.computeIfAbsent(chosen, k -> new double[2]);
                u[0]++;
                u[1] += cost;
                byPoints++;
            }
            for (Map.Entry<Integer, double[]> u : used.entrySet()) {
                String id = "passes".equals(str(entries.get(u.getKey()), "type")) ? "passes" : "ie";
                ieTickets.add(ticketLine(type, price, (int) u.getValue()[0], obj("id", id, "value", u.getValue()[1])));
            }
            if (cash > 0) ieTickets.add(ticketLine(type, price, cash, payment("cash", (price + fee) * cash)));
        }
        JsonObject options = new JsonObject();
        options.add("cash", obj("tickets", cashTickets, "candybar", candyOut));
        if (byPoints > 0) {
            options.add("ie", obj("tickets", ieTickets, "candybar", candyOut.deepCopy()));
            String fee = str(body, "booking_fee");
            if (fee != null && Double.parseDouble(fee) > 0)
                messages.add(String.format(Locale.US, "El cargo por servicio de $%.2f se paga aparte", Double.parseDouble(fee) / 100));
        } else if (!entries.isEmpty()) {
            messages.add("Tu saldo no alcanza para ningún boleto");
        }
        return obj("payment_options", options, "messages", messages);
    }

    private static JsonObject ticketLine(JsonObject type, double price, int qty, JsonObject payment) {
        return obj("id", str(type, "id"), "type", str(type, "id"), "name", str(type, "name"), "description", str(type, "description"),
                "price", Math.round(price), "fee", type.get("fee").getAsLong(), "qty", qty, "payment", payment);
    }

    /** A money payment element of amount cents (the app reads money amounts from 900 up as cents). */
    private static JsonObject payment(String id, double amount) {
        return obj("id", id, "value", Math.round(amount));
    }

    /** The loyalty card: its holder, number and level are the account's name, code and level id (as the app reads it), its points the account's entries. */
    private JsonObject ieCard(JsonObject ie) {
        String levelId = ie.has("level") ? str(ie, "level") : "basic";
        JsonObject level = data.getAsJsonObject("loyalty_levels").getAsJsonObject(levelId);
        String expires = LocalDate.now().plusDays(ie.has("expires_in_days") ? ie.get("expires_in_days").getAsLong() : 365).toString();
        JsonArray benefits = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("loyalty_benefits")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("balance_expiration_date_string", expires);
            b.add("cinemas", new JsonArray());
            for (JsonObject c : cinemas.values())
                b.getAsJsonArray("cinemas").add(obj("id", c.get("id"), "balance", b.get("balance"), "balance_expiration_date", expires, "name", str(c, "name")));
            benefits.add(b);
        }
        String color = str(level, "color");
        return obj("name", str(ie, "name"), "level", levelId, "color", color, "cardholder_name", str(ie, "name"),
                "card_number", str(ie, "iecode"), "barcode_image", barcodeSvg(str(ie, "iecode"), "#000000"),
                "barcode_image_neg", barcodeSvg(str(ie, "iecode"), "#FFFFFF"), "visits", ie.has("visits") ? ie.get("visits").getAsInt() : 0,
                "gold_required_visits", level.get("gold_required_visits"), "premium_required_visits", level.get("premium_required_visits"),
                "message", "Vigente hasta " + expires, "points", ie.get("points_detail").deepCopy(), "benefits", benefits);
    }

    private static JsonObject ieJson(JsonObject ie) {
        JsonObject out = ie.deepCopy();
        out.remove("points_detail");
        out.remove("nip");
        return out;
    }

    private JsonElement history(JsonObject user, boolean future) {
        JsonArray out = new JsonArray();
        for (Order o : orders)
            if (o.owner == user && (!future || o.at.isAfter(ZonedDateTime.now()))) out.add(withActive(o));
        return future ? out : obj("data", out);
    }

    private JsonArray candyHistory(JsonObject user) {
        JsonArray out = new JsonArray();
        for (Order o : orders)
            if (o.owner == user && o.reservation.has("candybar")) out.add(withActive(o));
        return out;
    }

    private static JsonObject withActive(Order o) {
        JsonObject r = o.reservation.deepCopy();
        r.addProperty("active", o.at.isAfter(ZonedDateTime.now()));
        return r;
    }

    // ---------------------------------------------------------------- users

    private JsonObject login(JsonObject body) {
        if (body.has("fbaccess_token")) {   // a token of the sign-in stand-in names a Facebook account; its user is signed in
            String account = login.LoginController.accountOf(str(body, "fbaccess_token"));
            for (JsonElement e : data.getAsJsonArray("users"))
                if (account != null && account.equals(str(e.getAsJsonObject(), "facebook_id"))) return session(e.getAsJsonObject());
            throw new ApiError(401, "invalid-facebook-token", "No pudimos iniciar sesión con Facebook");
        }
        String email = str(body, "email"), password = str(body, "password");
        JsonObject user = email == null ? null : userByEmail(email);
        if (user == null || !str(user, "password").equals(password))
            throw new ApiError(401, "invalid-credentials", "Correo o contraseña incorrectos");
        return session(user);
    }

    private JsonObject register(JsonObject body) {
        String email = str(body, "email");
        if (email == null || email.isBlank()) throw new ApiError(422, "email-required", "Escribe tu correo");
        if (!body.has("password")) {   // email verification (BodyBuilder.postEmailVerification): a taken e-mail is refused, else a code is e-mailed and asked for
            if (userByEmail(email) != null) throw new ApiError(409, "duplicated-email", "Ya existe una cuenta con ese correo");
            String key = email.trim().toLowerCase(Locale.ROOT), pin = str(body, "auth_pin");
            if (pin == null || !emailCodes.containsKey(key)) {
                emailCodes.put(key, newCode());
                throw new ApiError(403, "auth-pin-required", "Te enviamos un código a " + email.trim());
            }
            if (!emailCodes.get(key).equals(pin.trim())) throw new ApiError(403, "auth-pin-invalid", "El código no es correcto");
            return obj("available", userByEmail(email) == null, "has_loyalty_account", false,
                    "token", "ev_" + UUID.nameUUIDFromBytes(email.trim().toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8)));
        }
        if (userByEmail(email) != null) throw new ApiError(409, "duplicated-email", "Ya existe una cuenta con ese correo");
        if (!body.has("terms") || !body.get("terms").getAsBoolean())
            throw new ApiError(422, "terms-required", "Acepta los términos y condiciones");
        return session(newUser(body));
    }

    /**
     * The account as sent, with the sign-up option it chose: the loyalty card sent, where the data holds
     * it, becomes the account's (one linked to another account is refused); an option of the program's
     * gives the account a new loyalty account.
     */
    private JsonObject newUser(JsonObject body) {
        JsonArray users = data.getAsJsonArray("users");
        JsonObject user = obj("id", String.valueOf(users.size() + 1), "email", str(body, "email"), "password", str(body, "password"),
                "first_name", str(body, "first_name"), "last_name", str(body, "f_last_name"),
                "mothers_last_name", str(body, "m_last_name"), "gender", str(body, "gender"),
                "birth_date", str(body, "birth_date"), "mobile_number", str(body, "phone"), "receive_emails", 1, "receive_sms", 0,
                "sign_up_option", str(body, "sign_up_option"));
        JsonObject card = freeCard(user, "iecode", str(body, "loyalty_card_number"));
        if (card != null) link(user, card);
        for (JsonElement e : data.getAsJsonArray("loyalty_sign_up_options"))
            if (str(e.getAsJsonObject(), "id").equals(str(body, "sign_up_option")))
                user.add("ie", newIe(str(body, "first_name"), str(body, "f_last_name"), str(body, "m_last_name")));
        users.add(user);
        return user;
    }

    // ---------------------------------------------------------------- loyalty payments

    /**
     * A loyalty sign-up, migration or renewal (type) for the options in items. A sign-up needs a user
     * with no loyalty account, the others one with an account. With no amount to pay the action is
     * done at once ("complete"); else a payment intent is made for the amount and the action waits
     * for its payment ("payment").
     */
    private JsonObject loyaltyIntent(JsonObject body, JsonObject user) {
        String type = str(body, "type");
        if (!"sign-up".equals(type) && !"migration".equals(type) && !"renewal".equals(type))
            throw new ApiError(422, "type-unknown", "No existe el trámite " + type);
        if (!body.has("items") || body.getAsJsonArray("items").size() == 0)
            throw new ApiError(422, "option-required", "Elige una opción");
        if ("sign-up".equals(type) == user.has("ie"))
            throw new ApiError(409, "sign-up".equals(type) ? "ie-exists" : "ie-not-found",
                    "sign-up".equals(type) ? "Ya tienes una cuenta de lealtad" : "No tienes una cuenta de lealtad");
        JsonObject data = body.getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonObject("data");
        if (data == null || !data.has("terms") || !data.get("terms").getAsBoolean())
            throw new ApiError(422, "terms-required", "Acepta los términos y condiciones");
        PaymentIntent p = newIntent(body, user, false);
        if (!body.has("amount") || body.get("amount").getAsDouble() <= 0) {
            p.paid = true;
            paymentStatus(p.id);
            return obj("transaction_id", p.id, "action", "complete");
        }
        return obj("client_secret", p.secret, "transaction_id", p.id, "action", "payment");
    }

    /** A sign-up that pays for a loyalty option (sign_up_option at sign_up_option_price): the account is made once paid. */
    private JsonObject registerIntent(JsonObject body) {
        String email = str(body, "email");
        if (email == null || email.isBlank()) throw new ApiError(422, "email-required", "Escribe tu correo");
        if (userByEmail(email) != null) throw new ApiError(409, "duplicated-email", "Ya existe una cuenta con ese correo");
        if (!body.has("terms") || !body.get("terms").getAsBoolean())
            throw new ApiError(422, "terms-required", "Acepta los términos y condiciones");
        if (str(body, "sign_up_option") == null || !body.has("sign_up_option_price") || body.get("sign_up_option_price").getAsDouble() <= 0)
            throw new ApiError(422, "option-required", "Elige una opción con costo");
        PaymentIntent p = newIntent(body, null, true);
        return obj("client_secret", p.secret, "transaction_id", p.id);
    }

    private PaymentIntent newIntent(JsonObject body, JsonObject user, boolean register) {
        PaymentIntent p = new PaymentIntent();
        p.id = "TT" + (++counter);
        p.secret = "pi_" + p.id + "_secret_" + UUID.randomUUID().toString().replace("-", "");
        p.register = register;
        p.body = body.deepCopy();
        p.user = user;
        intents.put(p.id, p);
        return p;
    }

    /**
     * Not ready while unpaid. Once paid, the action is applied the first time it is asked for: a
     * sign-up makes the account (register/stripe) and gives it a session, a loyalty sign-up gives the
     * user a new loyalty account; a migration moves the account to the chosen level, a renewal keeps it. A declined payment is
     * ready and not successful.
     */
    private JsonObject paymentStatus(String id) {
        PaymentIntent p = id == null ? null : intents.get(id);
        if (p == null) throw new ApiError(404, "transaction-not-found", "La transacción " + id + " no existe");
        if (p.paid == null) return obj("ready", false, "success", false, "message", "El pago aún no se procesa");
        if (!p.paid) return obj("ready", true, "success", false, "message", "El pago fue rechazado");
        if (p.result == null) {
            if (p.checkout) {
                p.result = complete(p.body, p.user);
            } else if (p.wallet) {
                // A gift is sent to its recipient (recorded in gifts) and joins the wallet of the account with that
                // e-mail or phone, if any; only a card bought for oneself joins the buyer's wallet.
                boolean gift = isGift(p.body);
                String to = gift ? java.util.Objects.toString(str(p.body, "gift_to_email"), str(p.body, "gift_to_phone")) : null;
                JsonObject owner = gift ? null : p.user;
                for (JsonElement e : gift ? data.getAsJsonArray("users") : new JsonArray())
                    if (to.equalsIgnoreCase(str(e.getAsJsonObject(), "email")) || to.equals(str(e.getAsJsonObject(), "mobile_number"))) owner = e.getAsJsonObject();
                for (JsonElement item : p.body.getAsJsonArray("items")) {
                    JsonObject design = walletDesign(item.getAsJsonObject().get("id").getAsInt());
                    JsonObject card = obj("id", ++counter, "cardNumber", String.format(Locale.US, "%016d", 6000100020000000L + counter),
                            "type", str(design, "type"), "parentId", design.get("parent_id").getAsInt(),
                            "name", str(design, "name"), "description", str(design, "description"), "image", str(design, "image"),
                            "balance", (int) item.getAsJsonObject().get("price").getAsDouble(), "expirationDate", LocalDate.now().plusYears(1).toString());
                    if (gift) gifts.add(obj("to", to, "to_name", str(p.body, "gift_to_name"), "from_name", str(p.body, "gift_from_name"),
                            "via", str(p.body, "gift"), "message", str(p.body, "gift_message"), "card", walletCardJson(card, 0)));
                    if (owner != null) {
                        if (!owner.has("wallet_cards")) owner.add("wallet_cards", new JsonArray());
                        owner.getAsJsonArray("wallet_cards").add(card);
                    }
                }
                p.result = obj("cards", walletCards(p.user));
            } else if (p.register) {
                if (userByEmail(str(p.body, "email")) != null)
                    return obj("ready", true, "success", false, "message", "Ya existe una cuenta con ese correo");
                p.result = session(newUser(p.body));
            } else {
                if ("sign-up".equals(str(p.body, "type"))) {
                    JsonObject d = p.body.getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonObject("data");
                    p.user.add("ie", newIe(str(d, "first_name"), str(d, "f_last_name"), str(d, "m_last_name")));
                }
                if (p.packages) addPackages(p);
                if ("migration".equals(str(p.body, "type")))   // the member moves to the chosen level
                    p.user.getAsJsonObject("ie").addProperty("level", str(p.body.getAsJsonArray("items").get(0).getAsJsonObject(), "id"));
                p.result = obj("user_info", publicUser(p.user));
            }
            p.result.addProperty("ready", true);
            p.result.addProperty("success", true);
        }
        return p.result.deepCopy();
    }

    // ---------------------------------------------------------------- wallet cards

    private JsonArray walletBuyOptions(String type, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("wallet_buy_options"))
            if (type.equals(str(e.getAsJsonObject(), "type"))) {
                JsonObject option = e.getAsJsonObject().deepCopy();
                option.addProperty("image", mediaUrl(str(option, "image")));
                for (JsonElement d : option.getAsJsonArray("designs"))
                    d.getAsJsonObject().addProperty("image", mediaUrl(str(d.getAsJsonObject(), "image")));
                out.add(option);
            }
        if (out.size() == 0) throw new ApiError(404, "category-not-found", "No hay tarjetas de tipo " + type);
        return out;
    }

    private JsonArray walletCards(JsonObject user) {
        JsonArray out = new JsonArray();
        if (user.has("wallet_cards"))
            for (JsonElement e : user.getAsJsonArray("wallet_cards")) out.add(walletCardJson(e.getAsJsonObject(), e.getAsJsonObject().get("id").getAsInt()));
        return out;
    }

    private JsonObject walletDesign(int id) {
        for (JsonElement o : data.getAsJsonArray("wallet_buy_options"))
            for (JsonElement d : o.getAsJsonObject().getAsJsonArray("designs"))
                if (d.getAsJsonObject().get("id").getAsInt() == id) return d.getAsJsonObject();
        throw new ApiError(404, "design-not-found", "No existe el diseño " + id);
    }

    /** A card purchase: each item's price (in cents) must be the design's, or within its range when variable. */
    private JsonObject walletIntent(JsonObject body, JsonObject user) {
        if (!body.has("items") || body.getAsJsonArray("items").size() == 0)
            throw new ApiError(422, "option-required", "Elige una tarjeta");
        for (JsonElement e : body.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject design = walletDesign(item.get("id").getAsInt());
            double price = item.has("price") ? item.get("price").getAsDouble() : 0;
            boolean variable = design.has("isVariablePrice") && design.get("isVariablePrice").getAsBoolean();
            if (variable ? price < design.get("minPrice").getAsDouble() || price > design.get("maxPrice").getAsDouble()
                    : price != design.get("price").getAsDouble())
                throw new ApiError(422, "price-invalid", "El monto no es válido para " + str(design, "name"));
        }
        if (isGift(body)) {
            String to = str(body, "gift_to_name");
            if (to == null || to.isBlank() || (str(body, "gift_to_email") == null && str(body, "gift_to_phone") == null))
                throw new ApiError(422, "gift-recipient-required", "Indica a quién envías la tarjeta");
        }
        PaymentIntent p = newIntent(body, user, false);
        p.wallet = true;
        return obj("client_secret", p.secret, "transaction_id", p.id, "action", "payment");
    }

    private final JsonArray gifts = new JsonArray();

    /** The gift cards sent so far (to, to_name, from_name, via, message, card), oldest first. */
    public synchronized JsonArray gifts() {
        return gifts.deepCopy();
    }

    /** A wallet card as the app reads it (id, cardNumber, type, parentId, name, description, image as an absolute link). */
    private JsonObject walletCardJson(JsonObject card, int id) {
        return obj("id", id, "cardNumber", str(card, "cardNumber"), "type", str(card, "type"), "parentId", card.get("parentId"),
                "name", str(card, "name"), "description", str(card, "description"), "image", mediaUrl(str(card, "image")));
    }

    private static JsonObject walletCard(JsonObject user, String id) {
        for (JsonElement e : user.has("wallet_cards") ? user.getAsJsonArray("wallet_cards") : new JsonArray())
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new ApiError(404, "card-not-found", "No tienes la tarjeta " + id);
    }

    /** The card's balance: money in cents, tickets, combos and its expiry (yyyy-MM-dd). */
    private static JsonObject walletBalance(JsonObject card) {
        return obj("money", card.has("balance") ? card.get("balance").getAsInt() : 0, "tickets", card.has("tickets") ? card.get("tickets").getAsInt() : 0,
                "combos", card.has("combos") ? card.get("combos").getAsInt() : 0, "expirationDate", str(card, "expirationDate"));
    }

    private static JsonObject deleteWalletCard(JsonObject user, String id) {
        user.getAsJsonArray("wallet_cards").remove(walletCard(user, id));
        return obj("deleted", true);
    }

    /**
     * The data's physical card with the add-card form's number and type, proved by its PIN (a movie card) or its
     * expiry (yyyy-MM-dd); one that is already in a wallet can't be added again.
     */
    private JsonObject physicalCard(JsonObject body) {
        for (JsonElement e : data.getAsJsonArray("wallet_physical_cards")) {
            JsonObject card = e.getAsJsonObject();
            if (!str(card, "cardNumber").equals(str(body, "cardNumber")) || !str(card, "type").equals(str(body, "type"))) continue;
            boolean pin = "moviecard".equals(str(card, "type"));
            if (!str(card, pin ? "pin" : "expirationDate").equals(str(body, pin ? "pin" : "expirationDate")))
                throw new ApiError(422, "card-auth-invalid", pin ? "El NIP no corresponde a la tarjeta" : "La fecha de vencimiento no corresponde a la tarjeta");
            for (JsonElement u : data.getAsJsonArray("users"))
                for (JsonElement c : u.getAsJsonObject().has("wallet_cards") ? u.getAsJsonObject().getAsJsonArray("wallet_cards") : new JsonArray())
                    if (str(card, "cardNumber").equals(str(c.getAsJsonObject(), "cardNumber")))
                        throw new ApiError(409, "card-in-wallet", "La tarjeta ya está en una cartera");
            return card;
        }
        throw new ApiError(404, "card-not-found", "No existe la tarjeta " + str(body, "cardNumber"));
    }

    private JsonObject addPhysicalCard(JsonObject body, JsonObject user) {
        JsonObject card = physicalCard(body).deepCopy();
        card.remove("pin");
        card.addProperty("id", ++counter);
        if (!user.has("wallet_cards")) user.add("wallet_cards", new JsonArray());
        user.getAsJsonArray("wallet_cards").add(card);
        return obj("success", true);
    }

    /** A card payment for a purchase: the order, as buy/complete takes it, is checked now and recorded once paid. */
    private JsonObject checkoutIntent(JsonObject body, JsonObject user) {
        Tx tx = body.has("transaction_id") ? requireTx(str(body, "transaction_id")) : null;
        if (tx == null && !body.has("candybar")) throw new ApiError(422, "empty-order", "No hay nada que comprar");
        if (tx != null && tx.seats.size() != seatsCount(tx)) throw new ApiError(422, "seats-missing", "Selecciona tus asientos");
        PaymentIntent p = newIntent(body, user, false);
        p.checkout = true;
        return obj("client_secret", p.secret, "transaction_id", p.id, "action", "payment");
    }

    /** The stand-in's payment page for an intent's id (a web gateway, smart URL or PayPal approval). */
    private String payUrl(String id) {
        return "http://" + server.getAddress().getHostString() + ":" + port() + "/pay/" + id;
    }

    /**
     * The payment page: it waits while unpaid; once a test's settlePayment answers, it sends the buyer back to
     * the app: a PayPal approval to cytatro-paypal://callback/ with its payment id, a paid (or declined) order,
     * recorded as buy/complete records it, to cytatro-payments://callback/ with the result.
     */
    private void payPage(HttpExchange ex) throws IOException {
        String back;
        synchronized (this) {
            String id = ex.getRequestURI().getPath().substring(5);
            PaymentIntent p = intents.get(id);
            if (p == null || p.paid == null || (p.paypal && !p.paid)) {
                byte[] page = ("<html><body>" + (p == null ? "No existe el pago " + id : p.paid == null ? "Pago pendiente" : "Pago rechazado")
                        + "</body></html>").getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                ex.sendResponseHeaders(p == null ? 404 : 200, page.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(page);
                }
                return;
            }
            if (p.paypal) {
                back = "cytatro-paypal://callback/payment_id=" + p.id + "&payer_id=" + (p.user != null ? str(p.user, "id") : "guest")
                        + (p.billingToken != null ? "&billing_token=" + p.billingToken : "");
            } else {
                JsonObject status = paymentStatus(id);
                back = "cytatro-payments://callback/" + URLEncoder.encode(obj("success", status.get("success").getAsBoolean(),
                        "data", status).toString(), StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Location", back);
        ex.sendResponseHeaders(302, -1);
        ex.close();
    }

    /** A wallet purchase's `gift` holds the delivery method (the app sends "email" or "sms"), or false for oneself. */
    private static boolean isGift(JsonObject body) {
        JsonElement gift = body.get("gift");
        if (gift == null || !gift.isJsonPrimitive()) return false;
        return gift.getAsJsonPrimitive().isBoolean() ? gift.getAsBoolean() : !gift.getAsString().isBlank();
    }

    /** A new loyalty account with no points, its code made from the running counter. */
    private JsonObject newIe(String first, String last, String mothersLast) {
        StringBuilder name = new StringBuilder();
        for (String part : new String[]{first, last, mothersLast})
            if (part != null && !part.isBlank()) name.append(name.length() > 0 ? " " : "").append(part.trim());
        return obj("iecode", String.format(Locale.US, "%016d", 1000200030000000L + (++counter)), "name", name.toString(),
                "points", "0", "passes", "0", "messages", new JsonArray(), "points_detail", new JsonArray());
    }

    /**
     * The payment processor's answer for the intent transaction_id, which this stand-in never gives
     * by itself: only a test calls this, as the processor would once the card is charged or declined.
     */
    public synchronized void settlePayment(String transactionId, boolean paid) {
        PaymentIntent p = intents.get(transactionId);
        if (p == null) throw new IllegalArgumentException("No payment intent " + transactionId);
        if (p.paid == null) p.paid = paid;
    }

    private JsonObject session(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return obj("access_token", token, "user_info", publicUser(user));
    }

    private JsonObject updateMe(JsonObject user, JsonObject body) {
        String email = str(body, "email");
        if (email != null && !email.isBlank() && userByEmail(email) != null && userByEmail(email) != user)
            throw new ApiError(409, "duplicated-email", "Ya existe una cuenta con ese correo");
        for (String key : new String[]{"first_name", "last_name", "email", "gender", "birth_date"}) {
            String value = str(body, key);
            if (value != null && !value.isBlank()) user.addProperty(key, value);
        }
        return publicUser(user);
    }

    /** The coupon book: the coupons the account's loyalty points reach (none without a loyalty account), dated from today. */
    private JsonObject meCoupons(JsonObject user) {
        JsonObject book = data.getAsJsonObject("coupon_book");
        long points = user.has("ie") ? Long.parseLong(str(user.getAsJsonObject("ie"), "points")) : 0;
        JsonArray available = new JsonArray();
        for (JsonElement e : book.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (c.remove("points_required").getAsLong() > points || activeCoupon(user, c.get("id")) != null) continue;
            c.addProperty("activation_date_limit", LocalDate.now().plusDays(c.remove("activation_days").getAsLong()).toString());
            c.addProperty("redeem_date_limit", LocalDate.now().plusDays(c.remove("redeem_days").getAsLong()).toString());
            c.addProperty("status", "available");
            c.addProperty("status_text", "Disponible");
            c.addProperty("status_color", "#2E7D32");
            available.add(c);
        }
        JsonArray active = new JsonArray();   // the account's activated coupons (id and code in the data), with their codes
        for (JsonElement e : book.getAsJsonArray("coupons")) {
            JsonObject a = activeCoupon(user, e.getAsJsonObject().get("id")), c = e.getAsJsonObject().deepCopy();
            if (a == null) continue;
            c.remove("points_required");
            c.remove("activation_days");
            c.addProperty("activation_date_limit", LocalDate.now().toString());
            c.addProperty("redeem_date_limit", LocalDate.now().plusDays(c.remove("redeem_days").getAsLong()).toString());
            c.addProperty("status", "active");
            c.addProperty("status_text", "Activo");
            c.addProperty("status_color", "#1565C0");
            c.addProperty("code", str(a, "code"));
            active.add(c);
        }
        return obj("available_coupons", available, "active_coupons", active,
                "categories", book.getAsJsonArray("categories").deepCopy(), "blocks", book.getAsJsonArray("blocks").deepCopy(), "promos", new JsonArray());
    }

    /** The account's activated coupon with this id (its id and code), or null; an activated coupon is no longer available. */
    private static JsonObject activeCoupon(JsonObject user, JsonElement id) {
        if (user.has("active_coupons"))
            for (JsonElement a : user.getAsJsonArray("active_coupons"))
                if (a.getAsJsonObject().get("id").equals(id)) return a.getAsJsonObject();
        return null;
    }

    /** The "file" part of a multipart body, Base64-encoded (null when there is none). */
    private static String filePart(byte[] raw, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String latin = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : latin.split(Pattern.quote(boundary))) {
            int start = part.indexOf("\r\n\r\n");
            if (start < 0 || !part.substring(0, start).contains("name=\"file\"")) continue;
            String content = part.substring(start + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            return java.util.Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return null;
    }

    /** The uploaded image becomes the account's avatar, served under media/avatars/. */
    private JsonObject avatar(JsonObject user, JsonObject body) {
        String file = str(body, "file");
        if (file == null) throw new ApiError(422, "file-required", "Falta la imagen");
        String path = "media/avatars/" + str(user, "id") + "-" + (++counter) + ".jpg";
        uploads.put(path, java.util.Base64.getDecoder().decode(file));
        user.addProperty("avatar", mediaUrl(path));
        user.addProperty("avatar_medium", mediaUrl(path));
        return publicUser(user);
    }

    /** A loyalty card's number checked for linking to the account: the card's barcode and holder's birth date are asked for next. */
    private JsonObject validateCard(JsonObject user, JsonObject body) {
        JsonObject card = freeCard(user, "iecode", str(body, "iecode"));
        if (card == null) throw new ApiError(404, "ie-not-found", "No existe una tarjeta con ese número");
        return obj("status", "require-barcode", "member_id", str(card, "iecode"));
    }

    /** The card with this barcode is linked when the holder's birth date matches. */
    private JsonObject linkCard(JsonObject user, JsonObject body) {
        JsonObject card = freeCard(user, "barcode", str(body, "barcode"));
        if (card == null || !str(card, "birth_date").equals(str(body, "birth_date")))
            throw new ApiError(422, "ie-data-invalid", "Los datos no coinciden con ninguna tarjeta");
        return obj("send_email_for_nip", true, "ie", ieJson(link(user, card)));
    }

    /** A new NIP (digits) for the loyalty account; once it has one, the current NIP (auth_pin) is asked for. */
    private JsonArray updateNip(JsonObject ie, JsonObject body) {
        String nip = str(body, "newNip"), pin = str(body, "auth_pin");
        if (nip == null || !nip.matches("[0-9]{2,8}")) throw new ApiError(422, "nip-invalid", "El NIP debe tener solo números");
        if (ie.has("nip") && pin == null) throw new ApiError(403, "auth-pin-required", "Escribe tu NIP actual");
        if (ie.has("nip") && !pin.equals(str(ie, "nip"))) throw new ApiError(403, "auth-pin-invalid", "El NIP no es correcto");
        ie.addProperty("nip", nip);
        return ie.getAsJsonArray("points_detail").deepCopy();
    }

    /** The unlinked card whose key matches (null if none); the account may not hold a loyalty account yet. */
    private JsonObject freeCard(JsonObject user, String key, String value) {
        if (user.has("ie")) throw new ApiError(409, "ie-exists", "Ya tienes una cuenta de lealtad");
        for (JsonElement e : data.getAsJsonArray("loyalty_cards")) {
            JsonObject card = e.getAsJsonObject();
            if (value == null || !value.trim().equals(str(card, key))) continue;
            if (card.has("linked_to")) throw new ApiError(409, "ie-linked", "La tarjeta ya está vinculada a otra cuenta");
            return card;
        }
        return null;
    }

    private JsonObject link(JsonObject user, JsonObject card) {
        card.addProperty("linked_to", str(user, "id"));
        JsonObject ie = obj("iecode", str(card, "iecode"), "name", str(card, "name"), "points", str(card, "points"),
                "passes", str(card, "passes"), "messages", new JsonArray(), "points_detail", pointsDetail(card));
        user.add("ie", ie);
        return ie;
    }

    /** A card's points entries as the data's members carry them: its points, and its passes where it has any. */
    private static JsonArray pointsDetail(JsonObject card) {
        JsonArray detail = new JsonArray(), points = new JsonArray();
        points.add("1 punto vale $1");
        detail.add(obj("id", "ie", "type", "points", "value", 1.0, "multiplier", 1.0, "available", Long.parseLong(str(card, "points")),
                "tickets_limit", 4, "messages", points, "is_coupon_selected", true, "priority", 2));
        long passes = Long.parseLong(str(card, "passes"));
        if (passes > 0) detail.add(passesEntry(passes));
        return detail;
    }

    /** The member's points entry of that id, null where it has none. */
    private static JsonObject pointsEntry(JsonObject ie, String id) {
        JsonObject entry = null;
        for (JsonElement d : ie.getAsJsonArray("points_detail"))
            if (str(d.getAsJsonObject(), "id").equals(id)) entry = d.getAsJsonObject();
        return entry;
    }

    /**
     * What an order pays with a points entry ("ie" points or "passes") comes off the member: off that entry's
     * "available", which the card and the next suggestion read, and off the account's "points" or "passes", which
     * the profile (and, for points, the coupon book) reads.
     */
    private static void spend(JsonObject ie, String id, long spent) {
        JsonObject entry = pointsEntry(ie, id);
        entry.addProperty("available", entry.get("available").getAsLong() - spent);
        String key = "ie".equals(id) ? "points" : "passes";
        ie.addProperty(key, String.valueOf(Long.parseLong(str(ie, key)) - spent));
    }

    /** A "passes" points entry holding {@code available} passes, as the data's members carry it. */
    private static JsonObject passesEntry(long available) {
        JsonArray passes = new JsonArray();
        passes.add("Pases corporativos");
        return obj("id", "passes", "type", "passes", "value", 0.0, "multiplier", 1.0, "available", available,
                "tickets_limit", 2, "messages", passes, "is_coupon_selected", true, "priority", 1);
    }

    /** A password reset for a known account: counted on the account, as the mail it would send. */
    private JsonObject recoverPass(JsonObject body) {
        String email = str(body, "email");
        JsonObject user = email == null ? null : userByEmail(email);
        if (user == null) throw new ApiError(404, "email-not-found", "No hay una cuenta con ese correo");
        user.addProperty("password_resets", user.has("password_resets") ? user.get("password_resets").getAsInt() + 1 : 1);
        return obj("email", str(user, "email"));
    }

    /** The account and its sessions are removed. */
    private JsonObject deleteAccount(JsonObject user) {
        data.getAsJsonArray("users").remove(user);
        tokens.values().removeIf(u -> u == user);
        return new JsonObject();
    }

    /** The data's past_orders: a session's tickets, the session moved days_ago days back (its datetime, timestamp and date), recorded as buy/complete records an order. */
    private void seedOrders() {
        for (JsonElement e : data.getAsJsonArray("past_orders")) {
            JsonObject p = e.getAsJsonObject();
            Show s = requireShow(str(p, "session"));
            ZonedDateTime at = s.at.minusDays(p.get("days_ago").getAsLong());
            int qty = p.getAsJsonArray("seats").size();
            JsonObject t = ticketJson(s, ticketType(str(p, "ticket")), 0);
            t.addProperty("qty", qty);
            long tickets = Math.round(t.get("price").getAsDouble() * qty), fees = Math.round(t.get("fee").getAsDouble() * qty);
            double rate = data.get("tax_rate").getAsDouble();
            JsonObject payment = obj("details", obj("tickets", tickets, "candybar", 0, "fees", obj("booking", fees, "tickets", 0),
                    "taxes", obj("tickets", Math.round(tickets * rate), "booking", Math.round(fees * rate), "candybar", 0,
                            "total", Math.round((tickets + fees) * rate))), "methods", obj("cash", tickets + fees));
            String id = String.valueOf(++counter);
            JsonObject session = sessionJson(s, false);
            session.addProperty("datetime", at.format(DATETIME));
            session.addProperty("timestamp", at.format(DATETIME));
            session.addProperty("date", at.toEpochSecond());
            JsonArray ticketList = new JsonArray();
            ticketList.add(t);
            JsonObject r = obj("id", id, "confirmation_code", Long.toString(Long.parseLong(id) * 7919L, 36).toUpperCase(),
                    "purchase_date", at.minusDays(1).toEpochSecond(), "total", tickets + fees, "payment", payment,
                    "location_id", str(s.cinema, "id"), "cinema", cinemaJson(s.cinema), "email", str(p, "email"),
                    "tickets", ticketList, "seats", p.get("seats").deepCopy(), "movie", orderMovie(s), "session", session,
                    "datetime", at.format(DATETIME), "auditorium_number", str(s.src, "auditorium"), "auditorium_name", str(s.auditorium, "name"));
            Order o = new Order();
            o.owner = userByEmail(str(p, "email"));
            o.reservation = r;
            o.at = at;
            orders.add(o);
        }
    }

    /** Codes "sent" by SMS (phone changes, by user id) and by e-mail (sign-up checks, by e-mail), as a test reads them. */
    private final Map<String, String[]> phoneCodes = new HashMap<>();
    private final Map<String, String> emailCodes = new HashMap<>();

    /** The code last "sent" by SMS to the account with this e-mail for its new phone, or null. */
    public synchronized String phoneCode(String email) {
        JsonObject user = userByEmail(email);
        String[] sent = user == null ? null : phoneCodes.get(str(user, "id"));
        return sent == null ? null : sent[1];
    }

    /** The code last "sent" to this e-mail address by the sign-up's e-mail check, or null. */
    public synchronized String emailCode(String email) {
        return emailCodes.get(email.trim().toLowerCase(Locale.ROOT));
    }

    /** The loyalty level that the account with this e-mail holds now (a paid migration changes it), as a test reads it. */
    public synchronized String loyaltyLevel(String email) {
        return str(userByEmail(email).getAsJsonObject("ie"), "level");
    }

    private String newCode() {
        return String.format(Locale.US, "%06d", (++counter * 7919) % 1000000);
    }

    /** A new 10-digit phone: a code is sent to it first (auth-pin-required); with that code the phone is the account's, verified. */
    private JsonObject changePhone(JsonObject user, JsonObject body) {
        String phone = str(body, "phone"), pin = str(body, "auth_pin");
        if (phone == null || !phone.matches("[0-9]{10}")) throw new ApiError(422, "phone-invalid", "El teléfono debe tener 10 dígitos");
        String[] sent = phoneCodes.get(str(user, "id"));
        if (pin == null || sent == null || !sent[0].equals(phone)) {
            phoneCodes.put(str(user, "id"), new String[]{phone, newCode()});
            throw new ApiError(403, "auth-pin-required", "Te enviamos un código por SMS al " + phone, obj("terms_link", mediaUrl("media/terminos.html")));
        }
        if (!sent[1].equals(pin.trim())) throw new ApiError(403, "auth-pin-invalid", "El código no es correcto");
        phoneCodes.remove(str(user, "id"));
        user.addProperty("mobile_number", phone);
        user.addProperty("phone_verified", true);
        return obj("message", "Tu teléfono " + phone + " quedó verificado");
    }

    /** The loyalty card is taken off the account; the card may be linked again. */
    private JsonObject unlinkCard(JsonObject user) {
        JsonObject ie = requireIe(user);
        for (JsonElement e : data.getAsJsonArray("loyalty_cards"))
            if (str(ie, "iecode").equals(str(e.getAsJsonObject(), "iecode"))) e.getAsJsonObject().remove("linked_to");
        user.remove("ie");
        return obj("send_email_for_nip", false);
    }

    /** The loyalty options a sign-up at a cinema may choose (the register form's benefits). */
    private JsonObject registerOptions(JsonObject cinema) {
        JsonArray options = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("loyalty_sign_up_options")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("terms_url", mediaUrl(str(o, "terms_url")));
            options.add(o);
        }
        return obj("options", options, "payment_gateway", "stripe", "cinema_id", cinema.get("id"));
    }

    /** The renewal or migration options (type) of the member's program, the current one marked, with the member's data. */
    private JsonObject procedureOptions(String type, JsonObject ie, JsonObject user) {
        JsonArray options = new JsonArray();
        for (JsonElement e : data.getAsJsonObject("loyalty_procedure_options").getAsJsonArray(type)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("terms_url", mediaUrl(str(o, "terms_url")));
            o.addProperty("is_current", str(o, "id").equals(str(ie, "level")));
            options.add(o);
        }
        if (options.size() == 0) throw new ApiError(404, type + "-unavailable", "No hay opciones para tu membresía");
        return obj("link_completed", true, "payment_gateway", "stripe", "options", options,
                "user_info", obj("first_name", str(user, "first_name"), "f_last_name", str(user, "last_name"),
                        "m_last_name", str(user, "mothers_last_name"), "phone", str(user, "mobile_number"),
                        "birth_date", str(user, "birth_date"), "gender", str(user, "gender"), "cinema_id", user.get("cinema_id")));
    }

    /** The members' packages on sale at a cinema: the ones whose cinemas list it, or that list none. */
    private JsonArray packages(JsonObject cinema, JsonObject user) {
        requireIe(user);
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("loyalty_packages")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            JsonArray in = p.has("cinemas") ? p.remove("cinemas").getAsJsonArray() : null;
            if (in != null && !in.contains(cinema.get("id"))) continue;
            p.addProperty("image", mediaUrl(str(p, "image")));
            p.addProperty("termsUrl", mediaUrl(str(p, "termsUrl")));
            out.add(p);
        }
        return out;
    }

    /** Packages bought at their price, within their quantity; the passes join the member's account once paid. */
    private JsonObject packagesIntent(JsonObject body, JsonObject ie, JsonObject user) {
        JsonArray items = body.has("items") ? body.getAsJsonArray("items") : new JsonArray();
        if (items.size() == 0) throw new ApiError(422, "option-required", "Elige un paquete");
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject(), pack = null;
            for (JsonElement pe : data.getAsJsonArray("loyalty_packages"))
                if (str(pe.getAsJsonObject(), "id").equals(str(item, "id"))) pack = pe.getAsJsonObject();
            if (pack == null) throw new ApiError(404, "package-not-found", "No existe el paquete " + str(item, "id"));
            int qty = item.has("quantity") ? item.get("quantity").getAsInt() : 0;
            if (qty < 1 || qty > pack.get("availableQuantity").getAsInt())
                throw new ApiError(422, "quantity-invalid", "Elige entre 1 y " + pack.get("availableQuantity").getAsInt() + " de " + str(pack, "name"));
            if (!item.has("price") || item.get("price").getAsLong() != pack.get("price").getAsLong())
                throw new ApiError(422, "price-invalid", "El precio no es el de " + str(pack, "name"));
        }
        PaymentIntent p = newIntent(body, user, false);
        p.packages = true;
        return obj("client_secret", p.secret, "transaction_id", p.id, "action", "payment");
    }

    /**
     * A paid packages order: each package's passes, times its quantity, join the member's passes, and so its
     * "passes" points entry (the one the card reads), made where the member had none.
     */
    private void addPackages(PaymentIntent p) {
        JsonObject ie = p.user.getAsJsonObject("ie");
        long passes = Long.parseLong(str(ie, "passes"));
        for (JsonElement e : p.body.getAsJsonArray("items"))
            for (JsonElement pe : data.getAsJsonArray("loyalty_packages"))
                if (str(pe.getAsJsonObject(), "id").equals(str(e.getAsJsonObject(), "id")))
                    passes += pe.getAsJsonObject().get("passes").getAsLong() * e.getAsJsonObject().get("quantity").getAsLong();
        ie.addProperty("passes", String.valueOf(passes));
        JsonObject entry = pointsEntry(ie, "passes");
        if (entry == null) ie.getAsJsonArray("points_detail").add(entry = passesEntry(0));
        entry.addProperty("available", passes);
    }

    /**
     * The card's barcode as a plain SVG drawn from its number: a quiet zone, then per digit a bar
     * (1 to 3 units wide by its value) and a gap (the same, by the next digit).
     */
    private static String barcodeSvg(String number, String color) {
        StringBuilder bars = new StringBuilder();
        int x = 10;
        for (int i = 0; i < number.length(); i++) {
            int d = Character.digit(number.charAt(i), 10), next = Character.digit(number.charAt((i + 1) % number.length()), 10);
            int w = 1 + Math.max(d, 0) % 3;
            bars.append(String.format(Locale.US, "<rect x=\"%d\" y=\"0\" width=\"%d\" height=\"40\"/>", x, w));
            x += w + 1 + Math.max(next, 0) % 3;
        }
        return String.format(Locale.US, "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 %d 40\"><g fill=\"%s\">%s</g></svg>",
                x + 10, color, bars);
    }

    private JsonObject userByEmail(String email) {
        for (JsonElement e : data.getAsJsonArray("users"))
            if (str(e.getAsJsonObject(), "email").equalsIgnoreCase(email.trim())) return e.getAsJsonObject();
        return null;
    }

    /**
     * The user as the app reads it: its loyalty card number at the top (iecode), and without a
     * loyalty account the sign-up among its loyalty actions (ie-actions).
     */
    private static JsonObject publicUser(JsonObject user) {
        JsonObject u = user.deepCopy();
        u.remove("password");
        u.remove("purchase_auth_pin");
        if (u.has("ie")) u.getAsJsonObject("ie").remove("nip");
        if (user.has("ie")) {
            u.addProperty("iecode", str(user.getAsJsonObject("ie"), "iecode"));
            JsonArray actions = new JsonArray();   // a member may renew and migrate
            actions.add(obj("action", "renewal", "url", "", "title", "Renueva tu membresía", "label", "Renovar"));
            actions.add(obj("action", "migration", "url", "", "title", "Cambia de membresía", "label", "Cambiar"));
            u.add("ie-actions", actions);
        } else {
            JsonArray actions = new JsonArray();
            actions.add(obj("action", "sign-up", "url", "", "title", "Únete al programa de lealtad", "label", "Inscribirme"));
            u.add("ie-actions", actions);
        }
        return u;
    }

    private JsonObject settings() {
        JsonObject settings = data.getAsJsonObject("settings").deepCopy();
        JsonObject images = settings.getAsJsonObject("wallet").getAsJsonObject("gift_card_images");
        for (String key : images.keySet()) images.addProperty(key, mediaUrl(str(images, key)));
        for (Map.Entry<String, JsonElement> t : settings.getAsJsonObject("seat_types").entrySet())
            t.getValue().getAsJsonObject().addProperty("image", mediaUrl(str(t.getValue().getAsJsonObject(), "image")));
        return settings;
    }

    // ---------------------------------------------------------------- news and promos

    /** Articles dated days_ago before today, newest first. */
    private JsonArray articles() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("date", LocalDate.now().minusDays(a.remove("days_ago").getAsLong()).toString());
            list.add(a);
        }
        list.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** Wide promos list the (numeric) ids of the cinemas in their areas; featured ones go by position. */
    private JsonObject promos() {
        JsonObject src = data.getAsJsonObject("promos");
        JsonArray wide = new JsonArray();
        for (JsonElement e : src.getAsJsonArray("wide_promos")) {
            JsonObject w = e.getAsJsonObject().deepCopy();
            JsonArray ids = new JsonArray();
            for (JsonElement area : w.remove("areas").getAsJsonArray())
                for (JsonObject c : cinemas.values())
                    if (area.getAsString().equals(str(c, "area"))) ids.add(Integer.parseInt(str(c, "id")));
            w.add("cinemas", ids);
            wide.add(w);
        }
        List<JsonObject> featured = new ArrayList<>();
        for (JsonElement e : src.getAsJsonArray("promos_featured")) featured.add(e.getAsJsonObject().deepCopy());
        featured.sort((a, b) -> Integer.compare(a.get("position").getAsInt(), b.get("position").getAsInt()));
        JsonArray featuredOut = new JsonArray();
        featured.forEach(featuredOut::add);
        return obj("promos", src.getAsJsonArray("promos").deepCopy(), "wide_promos", wide, "promos_featured", featuredOut);
    }

    // ---------------------------------------------------------------- lookups

    private static JsonObject requireUser(JsonObject user) {
        if (user == null) throw new ApiError(401, "unauthorized", "Inicia sesión");
        return user;
    }

    private static JsonObject requireIe(JsonObject user) {
        JsonObject ie = requireUser(user).getAsJsonObject("ie");
        if (ie == null) throw new ApiError(404, "ie-not-found", "No tienes una cuenta de lealtad");
        return ie;
    }

    /**
     * The loyalty options a user without a loyalty account may sign up for at a cinema, with the
     * user's data to fill the form in.
     */
    private JsonObject loyaltySignUpOptions(JsonObject cinema, JsonObject user) {
        if (user.has("ie")) throw new ApiError(409, "ie-exists", "Ya tienes una cuenta de lealtad");
        JsonArray options = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("loyalty_sign_up_options")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("terms_url", mediaUrl(str(o, "terms_url")));
            o.addProperty("is_current", false);
            options.add(o);
        }
        return obj("link_completed", false, "payment_gateway", "stripe", "options", options,
                "user_info", obj("first_name", str(user, "first_name"), "f_last_name", str(user, "last_name"),
                        "m_last_name", str(user, "mothers_last_name"), "phone", str(user, "mobile_number"),
                        "birth_date", str(user, "birth_date"), "gender", str(user, "gender"),
                        "cinema_id", cinema.get("id")));
    }

    private JsonObject requireCinema(String id) {
        JsonObject c = id == null ? null : cinemas.get(id);
        if (c == null) throw new ApiError(404, "cinema-not-found", "No existe el cine " + id);
        return c;
    }

    private Show requireShow(String id) {
        Show s = id == null ? null : shows.get(id);
        if (s == null) throw new ApiError(404, "session-not-found", "No existe la función " + id);
        return s;
    }

    private Tx requireTx(String id) {
        Tx tx = id == null ? null : transactions.get(id);
        if (tx == null) throw new ApiError(404, "transaction-not-found", "La transacción " + id + " ya no existe");
        return tx;
    }

    /** The ticket type of an id: a type's own, or a coupon's row of that type. */
    private JsonObject ticketType(String id) {
        for (JsonElement t : data.getAsJsonArray("tickets"))
            if (str(t.getAsJsonObject(), "id").equals(id)) return t.getAsJsonObject();
        JsonObject coupon = couponOfTicket(id);
        if (coupon != null) return ticketType(id.substring(str(coupon, "code").length() + 1));
        throw new ApiError(422, "ticket-unknown", "No existe el boleto " + id);
    }

    /** A coupon's ticket row has an id of its own, apart from the regular ticket of its type: the code, then the type. */
    private static String couponTicketId(JsonObject coupon, String type) {
        return str(coupon, "code") + "-" + type;
    }

    /** The coupon whose row the ticket id is, or null for a regular ticket. */
    private JsonObject couponOfTicket(String id) {
        for (JsonElement c : data.getAsJsonArray("coupons"))
            for (JsonElement type : c.getAsJsonObject().getAsJsonArray("tickets"))
                if (couponTicketId(c.getAsJsonObject(), type.getAsString()).equals(id)) return c.getAsJsonObject();
        return null;
    }

    private JsonObject requireCoupon(String code) {
        for (JsonElement c : data.getAsJsonArray("coupons"))
            if (code != null && str(c.getAsJsonObject(), "code").equalsIgnoreCase(code.trim())) return c.getAsJsonObject();
        throw new ApiError(404, "coupon-invalid", "El cupón no es válido");
    }

    /** Adds the candy bar item to the user's favourites, or takes it out; answers the favourites' ids. */
    private JsonArray candyFavorite(JsonObject user, JsonObject item, boolean add) {
        if (!user.has("candybar_favorites")) user.add("candybar_favorites", new JsonArray());
        JsonArray favorites = user.getAsJsonArray("candybar_favorites");
        favorites.remove(item.get("id"));
        if (add) favorites.add(item.get("id"));
        return favorites.deepCopy();
    }

    private JsonObject candyItem(String id) {
        for (JsonElement cat : data.getAsJsonObject("candybar").getAsJsonArray("categories"))
            for (JsonElement i : cat.getAsJsonObject().getAsJsonArray("items"))
                if (str(i.getAsJsonObject(), "id").equals(id)) return i.getAsJsonObject();
        throw new ApiError(422, "item-unknown", "No existe el producto " + id);
    }

    private static JsonObject candyOption(JsonObject item, String configId, String optionId) {
        for (JsonElement c : item.getAsJsonArray("configs"))
            if (str(c.getAsJsonObject(), "id").equals(configId))
                for (JsonElement o : c.getAsJsonObject().getAsJsonArray("options"))
                    if (str(o.getAsJsonObject(), "id").equals(optionId)) return o.getAsJsonObject();
        throw new ApiError(422, "option-unknown", "No existe la opción " + optionId + " de " + str(item, "name"));
    }

    // ---------------------------------------------------------------- JSON helpers

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Builds an object from key, value pairs; null values are left out. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) continue;
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }
}
