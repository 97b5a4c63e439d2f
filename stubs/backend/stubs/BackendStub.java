/*
 * A stand-in for the seller backend, for tests and local runs; it is not the real backend.
 *
 * It serves the contract the app's RetrofitApi expects: POST <base>/api/<name> with a JSON body of
 * strings (update-store-image is multipart), answered with {"success", "message", "data"}. All state
 * lives in memory, seeded at start from seed.json beside this file; every answer is computed from
 * that state and the request. Images (operator logos, ads, the default store photo) are generated
 * at start as one-colour PNGs; the update package and the tickets are generated on request.
 *
 * Run (from the checkout's root, Java 17):
 *       java -cp ~/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar \
 *            stubs/backend/stubs/BackendStub.java [port] [latest-version]
 *       (or env STUB_PORT, STUB_APP_VERSION, STUB_SEED; defaults 8000, "1.3", stubs/backend/seed.json)
 * Tests: BackendStub server = BackendStub.start(0); ... server.baseUrl() ... server.stop();
 *
 * Written in Java 8 syntax so it also compiles inside the app's test build.
 */
package stubs;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.*;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Handles each exchange under the instance lock. Paths under /api/ go to api(), which applies the
 * 401 switch, serves download-apk by GET, and otherwise checks the name, POST and bearer token
 * before calling the endpoint registered in the constructor; other paths are GETs from the files
 * map or generated tickets. Live and replayed sales both reach book, which appends a Transaction
 * and, on success, calls move to change a wallet's amount and log a Movement; ids come from list
 * sizes. reset rereads the seed, regenerates images and replays its history in time order. listen
 * must run before port or baseUrl.
 */
public final class BackendStub {

    public static final String DEFAULT_SEED = "stubs/backend/seed.json";
    public static final String DEFAULT_VERSION = "1.3";

    private static final int PAGE_SIZE = 10;
    private static final int RECHARGE = 0, PACKET = 1, INVOICE = 2, INSURANCE = 3;
    private static final String[] TYPE_NAMES = {"Recarga", "Paquete", "Factura", "Seguro"};
    private static final int SUCCESS = 0, ERROR = 2, REVERSED = 3;
    private static final String PRINCIPAL = "0", COMMISSIONS = "1", CREDIT = "2";
    // Wallet movement types and processes, as WalletsAdapter labels them.
    private static final int MOVE_BALANCE = 0, MOVE_COMMISSION = 5, MOVE_TRANSFER = -2,
            MOVE_REVERSE = -1, MOVE_COMMISSION_REVERSE = -3;
    private static final int ADD = 0, REMOVE = 1, DISCOUNT = 3, PAY = 4;
    private static final BigDecimal HUNDRED = new BigDecimal("100");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/uuuu")
            .withResolverStyle(ResolverStyle.STRICT);
    private static final Pattern PHONE = Pattern.compile("\\d{10}");
    private static final Pattern WHATSAPP = Pattern.compile("\\+?\\d{10,15}");
    // Endpoints that need no session: login, and the updater, which can be reached from the login
    // answer itself (its App-Version header), before any token exists.
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("login", "get-app-updates"));

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Gson seedGson = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Path seedPath;
    private final String initialVersion;
    private volatile String latestVersion;
    private volatile boolean forceUnauthorized;
    private boolean logRequests;
    private HttpServer server;

    // State, rebuilt from the seed by reset().
    private Seed seed;
    private final Set<String> tokens = new HashSet<>();
    private final List<Transaction> transactions = new ArrayList<>();
    private final List<Movement> movements = new ArrayList<>();
    private final List<BalanceRequest> balanceRequests = new ArrayList<>();
    private final List<WhatsappMessage> whatsappLog = new ArrayList<>();
    private final Map<String, Reply> files = new HashMap<>();
    private String smsCode;
    private boolean smsCodeValidated;
    private int uploads;

    public BackendStub(String seedPath, String latestVersion) {
        this.seedPath = Paths.get(seedPath);
        this.initialVersion = latestVersion;
        registerEndpoints();
        reset();
    }

    // ---------------------------------------------------------------- public API (tests, main)

    /** Starts on the given port (0 picks a free one) with the default seed file. */
    public static BackendStub start(int port) {
        return start(port, DEFAULT_SEED);
    }

    public static BackendStub start(int port, String seedPath) {
        BackendStub stub = new BackendStub(seedPath, envOr("STUB_APP_VERSION", DEFAULT_VERSION));
        stub.listen(port);
        return stub;
    }

    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : envOr("STUB_PORT", "8000"));
        String version = args.length > 1 ? args[1] : envOr("STUB_APP_VERSION", DEFAULT_VERSION);
        BackendStub stub = new BackendStub(envOr("STUB_SEED", DEFAULT_SEED), version);
        stub.logRequests = true;
        stub.listen(port);
        System.out.println("Backend stand-in listening on " + stub.baseUrl() + " (API " + stub.baseUrl()
                + "api/, latest version " + version + "); seller " + stub.seed.seller.mobilePhone
                + " / " + stub.seed.seller.password);
    }

    public void listen(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot listen on port " + port, e);
        }
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/"; the app's Retrofit base URL is baseUrl() + "api/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public String latestVersion() {
        return latestVersion;
    }

    /** The version every answer's App-Version header reports (except the updater's own calls). */
    public void setLatestVersion(String version) {
        latestVersion = version;
    }

    public boolean isForceUnauthorized() {
        return forceUnauthorized;
    }

    /** While true, every /api call answers HTTP 401. */
    public void setForceUnauthorized(boolean force) {
        forceUnauthorized = force;
    }

    /** The last password-change code "sent by SMS", or null. */
    public synchronized String lastSmsCode() {
        return smsCode;
    }

    /** Receipts "sent" by send-whatsapp-message, oldest first. */
    public synchronized List<WhatsappMessage> whatsappLog() {
        return new ArrayList<>(whatsappLog);
    }

    /** A valid session token, as if the seller had logged in. */
    public synchronized String issueToken() {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        return token;
    }

    public synchronized String sellerPhone() {
        return seed.seller.mobilePhone;
    }

    public synchronized String sellerPassword() {
        return seed.seller.password;
    }

    /** Back to the seed: state, tokens, logs, uploads, latest version and the 401 switch. */
    public synchronized void reset() {
        try {
            seed = seedGson.fromJson(new String(Files.readAllBytes(seedPath), StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read seed " + seedPath.toAbsolutePath(), e);
        }
        latestVersion = initialVersion;
        forceUnauthorized = false;
        tokens.clear();
        transactions.clear();
        movements.clear();
        balanceRequests.clear();
        whatsappLog.clear();
        files.clear();
        smsCode = null;
        smsCodeValidated = false;
        uploads = 0;
        for (BillAccount account : seed.billAccounts) {
            if (account.dueInDays != null) account.dateExpiration = LocalDate.now().plusDays(account.dueInDays).toString();
        }
        files.put("storage/" + seed.store.image, file200("image/png", solidPng(256, 256, seed.store.color)));
        for (Operator op : seed.operators) files.put("storage/" + op.logo, file200("image/png", solidPng(96, 96, op.color)));
        for (Ad ad : seed.ads) files.put(ad.path, file200("image/png", solidPng(640, 320, ad.color)));
        replayHistory();
    }

    public static final class WhatsappMessage {
        public final String phoneNumber, transactionId, text, date;

        WhatsappMessage(String phoneNumber, String transactionId, String text, String date) {
            this.phoneNumber = phoneNumber;
            this.transactionId = transactionId;
            this.text = text;
            this.date = date;
        }

        @Override
        public String toString() {
            return date + " to " + phoneNumber + ": " + text;
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void registerEndpoints() {
        endpoints.put("login", this::login);
        endpoints.put("logout", this::logout);
        endpoints.put("get-profile", r -> ok("Perfil", profile()));
        endpoints.put("edit-profile", this::editProfile);
        endpoints.put("send-change-password-code", this::sendChangePasswordCode);
        endpoints.put("validate-change-password-code", this::validateChangePasswordCode);
        endpoints.put("change-password", this::changePassword);
        endpoints.put("get-store", r -> ok("Tienda", storeData()));
        endpoints.put("edit-store", this::editStore);
        endpoints.put("update-store-image", this::updateStoreImage);
        endpoints.put("general-user-permissions", r -> ok("Permisos", permissions()));
        endpoints.put("operators-by-type", this::operatorsByType);
        endpoints.put("operations-data", r -> ok("Operaciones", obj("rechargeMethods", methods(RECHARGE),
                "packetMethods", methods(PACKET), "invoiceMethods", methods(INVOICE), "insuranceMethods", methods(INSURANCE))));
        endpoints.put("get-wallets", r -> ok("Billeteras", walletsData()));
        endpoints.put("select-wallet", this::selectWallet);
        endpoints.put("transfer-wallet-funds", this::transferWalletFunds);
        endpoints.put("get-wallet-movements", this::walletMovements);
        endpoints.put("last-movements", this::lastMovements);
        endpoints.put("send-recharge", this::sendRecharge);
        endpoints.put("fetch-packets", this::fetchPackets);
        endpoints.put("send-packet", this::sendPacket);
        endpoints.put("fetch-invoices", this::fetchInvoices);
        endpoints.put("send-invoice", this::sendInvoice);
        endpoints.put("fetch-insurances", this::fetchInsurances);
        endpoints.put("send-insurance", this::sendInsurance);
        endpoints.put("get-report-data", this::reportData);
        endpoints.put("get-transaction-details", this::transactionDetails);
        endpoints.put("reverse-transaction", this::reverseTransaction);
        endpoints.put("send-whatsapp-message", this::sendWhatsappMessage);
        endpoints.put("get-commission-rules", this::commissionRules);
        endpoints.put("get-balance-requests", this::balanceRequests);
        endpoints.put("request-balance", this::requestBalance);
        endpoints.put("get-balance-request-detail", this::balanceRequestDetail);
        endpoints.put("credit-history", this::creditHistory);
        endpoints.put("get-app-updates", this::appUpdates);
        endpoints.put("get-ads", r -> ok("Anuncios", adPaths()));
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Reply reply;
        try {
            synchronized (this) {
                reply = path.startsWith("/api/") ? api(ex, path.substring(5)) : file(ex, path.substring(1));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = json(500, fail("Error interno: " + e), true);
        }
        if (reply.versioned) ex.getResponseHeaders().set("App-Version", latestVersion);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
        if (logRequests) System.out.println(ex.getRequestMethod() + " " + path + " -> " + reply.status);
    }

    private Reply api(HttpExchange ex, String name) throws IOException {
        boolean versioned = !name.equals("get-app-updates") && !name.equals("download-apk");
        if (forceUnauthorized) return json(401, fail("No autenticado"), versioned);
        if (name.equals("download-apk")) return downloadApk(ex);
        Endpoint endpoint = endpoints.get(name);
        if (endpoint == null) return json(404, fail("Ruta desconocida: " + name), versioned);
        if (!ex.getRequestMethod().equals("POST")) return json(405, fail("Use POST"), versioned);
        String token = bearer(ex);
        if (!PUBLIC.contains(name) && (token == null || !tokens.contains(token))) {
            return json(401, fail("No autenticado"), versioned);
        }
        Request request;
        try {
            request = new Request(ex, token);
        } catch (RuntimeException e) {
            return json(400, fail("Solicitud invalida: " + e.getMessage()), versioned);
        }
        return json(200, endpoint.call(request), versioned);
    }

    private Reply file(HttpExchange ex, String path) {
        if (!ex.getRequestMethod().equals("GET")) return text(405, "Use GET");
        Reply file = files.get(path);
        if (file != null) return file;
        if (path.startsWith("tickets/") && path.endsWith(".html")) {
            String xid = path.substring(8, path.length() - 5);
            Transaction t = find(transactions, candidate -> candidate.xid.equals(xid));
            if (t != null) return new Reply(200, "text/html; charset=utf-8", ticketHtml(t).getBytes(StandardCharsets.UTF_8), true);
        }
        return text(404, "No encontrado: /" + path);
    }

    private Reply downloadApk(HttpExchange ex) {
        if (!ex.getRequestMethod().equals("GET")) return json(405, fail("Use GET"), false);
        String id = query(ex, "id");
        if (!seed.appUpdate.id.equals(id)) return json(404, fail("Actualizacion no encontrada"), false);
        return new Reply(200, "application/vnd.android.package-archive", updatePackage(), false);
    }

    private Reply json(int status, Json envelope, boolean versioned) {
        return new Reply(status, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8), versioned);
    }

    private static Reply file200(String contentType, byte[] bytes) {
        return new Reply(200, contentType, bytes, true);
    }

    private static Reply text(int status, String body) {
        return new Reply(status, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8), true);
    }

    private static String bearer(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) return null;
        return header.substring(7).trim();
    }

    private static String query(HttpExchange ex, String key) {
        String query = ex.getRequestURI().getRawQuery();
        if (query == null) return null;
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].equals(key)) return kv.length > 1 ? urlDecode(kv[1]) : "";
        }
        return null;
    }

    private static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- session and profile

    private Json login(Request r) {
        String phone = digits(r.str("mobile_phone"));
        String password = r.str("password");
        if (phone.isEmpty() || password.isEmpty()) return fail("Ingrese su telefono y su contrasena");
        Seller s = seed.seller;
        if (!phone.equals(s.mobilePhone) || !password.equals(s.password)) return fail("Telefono o contrasena incorrectos");
        return ok("Bienvenido, " + s.firstName, obj("user_id", s.userId, "mobile_phone", s.mobilePhone,
                "first_name", s.firstName, "last_name", s.lastName, "token", issueToken(),
                "storeName", seed.store.name, "store_image", seed.store.image));
    }

    private Json logout(Request r) {
        tokens.remove(r.token);
        return ok("Sesion cerrada", null);
    }

    private Json profile() {
        Seller s = seed.seller;
        return obj("user_id", s.userId, "first_name", s.firstName, "last_name", s.lastName,
                "mobile_phone", s.mobilePhone, "email", s.email, "id_card", s.idCard);
    }

    private Json editProfile(Request r) {
        String first = r.str("first_name"), last = r.str("last_name"), email = r.str("email");
        if (first.isEmpty() || last.isEmpty()) return fail("El nombre y el apellido son obligatorios");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("Correo electronico invalido");
        Seller s = seed.seller;
        s.firstName = first;
        s.lastName = last;
        s.email = email;
        s.idCard = r.str("id_card");
        return ok("Perfil actualizado con exito", profile());
    }

    private Json sendChangePasswordCode(Request r) {
        smsCode = String.format("%06d", random.nextInt(1000000));
        smsCodeValidated = false;
        String phone = seed.seller.mobilePhone;
        System.out.println("[SMS to " + phone + "] Su codigo para cambiar la contrasena es " + smsCode);
        return ok("Enviamos un codigo por SMS al telefono terminado en " + phone.substring(phone.length() - 4), null);
    }

    private Json validateChangePasswordCode(Request r) {
        if (smsCode == null) return fail("Solicite un codigo primero");
        if (!smsCode.equals(r.str("code"))) return fail("Codigo invalido");
        smsCodeValidated = true;
        return ok("Codigo valido", null);
    }

    private Json changePassword(Request r) {
        if (!smsCodeValidated) return fail("Valide el codigo enviado por SMS antes de cambiar la contrasena");
        String password = r.str("password");
        if (password.length() < 8) return fail("La contrasena debe ser de al menos 8 caracteres");
        seed.seller.password = password;
        smsCode = null;
        smsCodeValidated = false;
        return ok("Contrasena actualizada con exito", null);
    }

    private Json permissions() {
        Seller s = seed.seller;
        return obj("id", s.userId, "recharge_active", s.rechargeActive, "packet_active", s.packetActive,
                "invoice_active", s.invoiceActive, "insurance_active", s.insuranceActive);
    }

    // ---------------------------------------------------------------- store

    private Json storeData() {
        Store s = seed.store;
        return obj("name", s.name, "address", s.address, "latitude", s.latitude, "longitude", s.longitude,
                "reference", s.reference, "zone", s.zone, "storeImage", s.image);
    }

    private Json editStore(Request r) {
        String name = r.str("name"), latitude = r.str("latitude"), longitude = r.str("longitude");
        if (name.isEmpty()) return fail("El nombre de la tienda es obligatorio");
        if (!inRange(latitude, 90) || !inRange(longitude, 180)) return fail("Coordenadas invalidas");
        Store s = seed.store;
        s.name = name;
        s.address = r.str("address");
        s.reference = r.str("reference");
        s.latitude = latitude;
        s.longitude = longitude;
        return ok("Datos de la tienda actualizados", storeData());
    }

    private static boolean inRange(String coordinate, double limit) {
        if (coordinate.isEmpty()) return true;
        try {
            return Math.abs(Double.parseDouble(coordinate)) <= limit;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private Json updateStoreImage(Request r) {
        Part image = r.parts.get("image");
        if (image == null || image.bytes.length == 0) return fail("Adjunte la imagen en la parte \"image\"");
        String ext = imageExtension(image);
        String path = "stores/store-" + (++uploads) + "." + ext;
        files.put("storage/" + path, file200(ext.equals("png") ? "image/png" : "image/jpeg", image.bytes));
        seed.store.image = path;
        return ok("Imagen actualizada con exito", path);
    }

    private static String imageExtension(Part part) {
        byte[] b = part.bytes;
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "png";
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "jpg";
        String name = part.filename == null ? "" : part.filename.toLowerCase(Locale.ROOT);
        return name.endsWith(".png") ? "png" : "jpg";
    }

    // ---------------------------------------------------------------- operators and wallets

    private Json operatorsByType(Request r) {
        int type = intOr(r.str("typeOperation"), -1);
        if (type < RECHARGE || type > INSURANCE) return fail("Tipo de operacion invalido");
        return ok("Operadores", methods(type));
    }

    private List<Object> methods(int type) {
        List<Object> list = new ArrayList<>();
        for (Operator op : seed.operators) {
            if (op.types.contains(type)) list.add(obj("id", op.id, "name", op.name, "logo", op.logo));
        }
        return list;
    }

    private Json walletsData() {
        List<Object> list = new ArrayList<>();
        for (Wallet w : seed.wallets) {
            list.add(obj("id", w.id, "amount", money(w.amount), "is_primary", w.isPrimary,
                    "debt", w.isPrimary.equals(CREDIT) ? money(w.debt) : null));
        }
        return obj("wallets", list, "walletSelected", seed.walletSelected);
    }

    private Json selectWallet(Request r) {
        Wallet w = walletById(r.str("id"));
        if (w == null) return fail("Billetera no encontrada");
        if (w.isPrimary.equals(COMMISSIONS)) return fail("La billetera de comisiones no se puede usar para vender");
        // walletSelected is "0" for the principal wallet and "1" for the credit one (WalletsFragment).
        seed.walletSelected = w.isPrimary.equals(PRINCIPAL) ? "0" : "1";
        return ok("Billetera " + walletName(w) + " seleccionada", seed.walletSelected);
    }

    private Json transferWalletFunds(Request r) {
        Wallet commissions = wallet(COMMISSIONS);
        BigDecimal amount = commissions.amount;
        if (amount.signum() <= 0) return fail("No hay comisiones para transferir");
        transfer(now());
        return ok("Se transfirieron $ " + money(amount) + " a la billetera Principal", money(amount));
    }

    private void transfer(LocalDateTime when) {
        Wallet commissions = wallet(COMMISSIONS);
        BigDecimal amount = commissions.amount;
        String ref = "TRF-" + (movements.size() + 1);
        move(commissions, amount.negate(), MOVE_TRANSFER, REMOVE, ref, "Transferencia a billetera Principal", when);
        move(wallet(PRINCIPAL), amount, MOVE_TRANSFER, ADD, ref, "Transferencia desde billetera Comisiones", when);
    }

    private Json walletMovements(Request r) {
        final Wallet w = walletById(r.str("id"));
        if (w == null) return fail("Billetera no encontrada");
        return ok("Movimientos", page(movementsOf(w), r, m -> obj("id", m.id, "transaction_id", m.reference,
                "amount", money(m.amount), "date", DATE_TIME.format(m.date), "type", m.type,
                "actual_amount", money(m.balanceAfter), "process", m.process, "reason", m.reason)));
    }

    private Json creditHistory(Request r) {
        Wallet credit = wallet(CREDIT);
        Json page = page(movementsOf(credit), r, m -> obj("xid", m.reference,
                "date", DATE_TIME.format(m.date), "amount", money(m.amount), "proccess", m.process,
                "actual_amount", money(m.balanceAfter)));
        page.put("current_debt", money(credit.debt));
        return ok("Historial de credito", page);
    }

    private List<Movement> movementsOf(Wallet w) {
        List<Movement> list = new ArrayList<>();
        for (Movement m : movements) if (m.wallet == w) list.add(m);
        list.sort(Comparator.comparing((Movement m) -> m.date).thenComparing(m -> m.id).reversed());
        return list;
    }

    private Json lastMovements(Request r) {
        List<Object> list = new ArrayList<>();
        for (Transaction t : newestFirst(transactions)) {
            if (list.size() == PAGE_SIZE) break;
            list.add(obj("id", String.valueOf(t.id), "xid", t.xid, "phone_number", t.number, "amount", money(t.amount),
                    "operator", t.operator.name, "status", t.status, "type", t.opType + 1));
        }
        return ok("Ultimos movimientos", list);
    }

    // ---------------------------------------------------------------- sales

    private Json sendRecharge(Request r) {
        Operator op = operator(r.str("methodSelectedId"), RECHARGE);
        if (op == null) return fail("Seleccione una compania valida");
        String number = digits(r.str("phoneNumber"));
        if (!PHONE.matcher(number).matches()) return fail("Ingrese un numero de telefono de 10 digitos");
        BigDecimal amount = amount(r.str("amount"));
        if (amount == null) return fail("Ingrese un monto valido");
        return sell(RECHARGE, op, number, amount, new ArrayList<String[]>(), null,
                "Recarga de $ " + money(amount) + " a " + number + " realizada con exito");
    }

    private Json fetchPackets(Request r) {
        Operator op = operator(r.str("methodSelectedId"), PACKET);
        if (op == null) return fail("Seleccione una compania valida");
        if (!PHONE.matcher(digits(r.str("number"))).matches()) return fail("Ingrese un numero de telefono de 10 digitos");
        List<Object> list = new ArrayList<>();
        for (Packet p : seed.packets) {
            if (p.operator == op.id) list.add(obj("id", p.id, "nombre", p.name, "precio", p.price));
        }
        if (list.isEmpty()) return fail(op.name + " no tiene paquetes disponibles");
        return ok("Paquetes disponibles", list);
    }

    private Json sendPacket(Request r) {
        Operator op = operator(r.str("methodSelectedId"), PACKET);
        if (op == null) return fail("Seleccione una compania valida");
        String number = digits(r.str("number"));
        if (!PHONE.matcher(number).matches()) return fail("Ingrese un numero de telefono de 10 digitos");
        Packet packet = packet(op, intOr(r.str("packetSelectedId"), -1));
        if (packet == null) return fail("Paquete no disponible para " + op.name);
        BigDecimal price = BigDecimal.valueOf(packet.price).setScale(2, RoundingMode.HALF_UP);
        BigDecimal sent = amount(r.str("amount"));
        if (sent != null && sent.compareTo(price) != 0) return fail("El monto no coincide con el precio del paquete ($ " + money(price) + ")");
        List<String[]> details = new ArrayList<>();
        details.add(new String[]{"Paquete", packet.name});
        return sell(PACKET, op, number, price, details, null, "Paquete " + packet.name + " enviado a " + number);
    }

    private Json fetchInvoices(Request r) {
        Operator op = operator(r.str("methodSelectedId"), INVOICE);
        if (op == null) return fail("Seleccione una compania valida");
        String number = r.str("number");
        BillAccount account = billAccount(op, number);
        if (account == null) return fail("No se encontro el contrato " + number + " en " + op.name);
        if (account.total.signum() <= 0) return fail("El contrato " + number + " no tiene facturas pendientes");
        List<Object> list = new ArrayList<>();
        list.add(invoiceData(account));
        return ok("Facturas pendientes", list);
    }

    private Json invoiceData(BillAccount a) {
        BigDecimal minTotal = a.amountMin.signum() > 0 ? a.amountMin.add(a.minServiceCharge) : BigDecimal.ZERO;
        return obj("total", money(a.total), "name", a.name, "address", a.address,
                "number_invoices", String.valueOf(a.numberInvoices), "amount_min", money(a.amountMin),
                "amount_recconection", money(a.amountReconnection), "service_charge", money(a.serviceCharge),
                "min_service_charge", money(a.minServiceCharge), "new_min_total", money(minTotal),
                "new_total", money(a.total.add(a.serviceCharge)), "svar", a.svar, "mandatory", a.mandatory,
                "subsidy", a.subsidy, "debt_type", a.debtType, "date_expiration", a.dateExpiration);
    }

    private Json sendInvoice(Request r) {
        Operator op = operator(r.str("methodSelectedId"), INVOICE);
        if (op == null) return fail("Seleccione una compania valida");
        String number = r.str("number");
        final BillAccount account = billAccount(op, number);
        if (account == null) return fail("No se encontro el contrato " + number + " en " + op.name);
        if (account.total.signum() <= 0) return fail("El contrato " + number + " no tiene facturas pendientes");
        final BigDecimal amount = amount(r.str("amount"));
        // The app sends either the total or the minimum; the service charge of that option is added.
        final boolean payAll;
        BigDecimal charge;
        if (amount != null && amount.compareTo(account.total) == 0) {
            payAll = true;
            charge = account.serviceCharge;
        } else if (amount != null && account.amountMin.signum() > 0 && amount.compareTo(account.amountMin) == 0) {
            payAll = false;
            charge = account.minServiceCharge;
        } else {
            return fail("El monto debe ser el total ($ " + money(account.total) + ")"
                    + (account.amountMin.signum() > 0 ? " o el minimo ($ " + money(account.amountMin) + ")" : ""));
        }
        List<String[]> details = new ArrayList<>();
        details.add(new String[]{"Cliente", account.name});
        details.add(new String[]{"Monto factura", money(amount)});
        details.add(new String[]{"Cargo por servicio", money(charge)});
        return sell(INVOICE, op, number, amount.add(charge), details, t -> {
            t.account = account;
            t.accountBefore = seedGson.fromJson(seedGson.toJson(account), BillAccount.class);
            t.invoicePaid = amount;
            account.total = payAll ? BigDecimal.ZERO : account.total.subtract(amount);
            account.amountMin = BigDecimal.ZERO;
            if (payAll) {
                account.amountReconnection = BigDecimal.ZERO;
                account.numberInvoices = 0;
            }
        }, "Pago de factura de " + account.name + " realizado con exito");
    }

    private Json fetchInsurances(Request r) {
        Operator op = operator(r.str("methodSelectedId"), INSURANCE);
        if (op == null) return fail("Seleccione una aseguradora valida");
        List<Object> list = new ArrayList<>();
        for (InsurancePlan p : seed.insurancePlans) {
            if (p.operator == op.id) list.add(obj("id", p.id, "tipo_veh", p.vehicleType, "vigencia", p.validity,
                    "precio", money(p.price), "descrip", p.description));
        }
        if (list.isEmpty()) return fail(op.name + " no tiene seguros disponibles");
        return ok("Seguros disponibles", list);
    }

    private Json sendInsurance(Request r) {
        Operator op = operator(r.str("methodSelectedId"), INSURANCE);
        if (op == null) return fail("Seleccione una aseguradora valida");
        String plate = r.str("number").toUpperCase(Locale.ROOT);
        String document = r.str("document"), chassis = r.str("chasis").toUpperCase(Locale.ROOT);
        if (plate.isEmpty() || document.isEmpty() || chassis.isEmpty()) return fail("Ingrese la placa, el documento y el chasis");
        InsurancePlan plan = find(seed.insurancePlans, p -> p.operator == op.id && p.description.equals(r.str("description"))
                && p.validity.equals(r.str("vigency")) && p.vehicleType.equals(r.str("vehicleType")));
        if (plan == null) return fail("Plan de seguro no disponible en " + op.name);
        BigDecimal sent = amount(r.str("amount"));
        if (sent == null || sent.compareTo(plan.price) != 0) return fail("El monto no coincide con el precio del plan ($ " + money(plan.price) + ")");
        return sell(INSURANCE, op, plate, plan.price, insuranceDetails(plan, document, chassis), null,
                "Seguro " + plan.description + " emitido para la placa " + plate);
    }

    private static List<String[]> insuranceDetails(InsurancePlan plan, String document, String chassis) {
        List<String[]> details = new ArrayList<>();
        details.add(new String[]{"Plan", plan.description});
        details.add(new String[]{"Vehiculo", plan.vehicleType});
        details.add(new String[]{"Vigencia", plan.validity});
        if (document != null) details.add(new String[]{"Documento", document});
        if (chassis != null) details.add(new String[]{"Chasis", chassis});
        return details;
    }

    /**
     * Checks permission and funds of the selected wallet, then books the sale. A number ending in
     * "0000" is refused by the operator: the attempt is recorded with status error and nothing is
     * charged.
     */
    private Json sell(int opType, Operator op, String number, BigDecimal amount, List<String[]> details,
                        Consumer<Transaction> onBooked, String message) {
        if (permission(opType) != 1) return fail("No tiene permiso para vender " + TYPE_NAMES[opType].toLowerCase(Locale.ROOT) + "s");
        Wallet w = selectedWallet();
        if (w.amount.compareTo(amount) < 0) {
            return fail("Fondos insuficientes en la billetera " + walletName(w) + " (disponible $ " + money(w.amount) + ")");
        }
        if (number.endsWith("0000")) {
            book(opType, op, number, amount, details, w, ERROR, now());
            return fail(op.name + " rechazo la transaccion para " + number + ". Intente de nuevo.");
        }
        Transaction t = book(opType, op, number, amount, details, w, SUCCESS, now());
        if (onBooked != null) onBooked.accept(t);
        return ok(message + ". Referencia " + t.xid, obj("id", String.valueOf(t.id), "xid", t.xid, "ticket", ticketPath(t)));
    }

    private Transaction book(int opType, Operator op, String number, BigDecimal amount, List<String[]> details,
                             Wallet w, int status, LocalDateTime when) {
        Transaction t = new Transaction();
        t.id = transactions.size() + 1;
        t.xid = "TX" + (70000 + t.id);
        t.opType = opType;
        t.operator = op;
        t.number = number;
        t.amount = amount.setScale(2, RoundingMode.HALF_UP);
        t.details = details;
        t.wallet = w;
        t.status = status;
        t.date = when;
        t.commission = status == SUCCESS ? commission(opType, op, t.amount) : BigDecimal.ZERO;
        transactions.add(t);
        if (status == SUCCESS) {
            move(w, t.amount.negate(), opType + 1, DISCOUNT, t.xid, TYPE_NAMES[opType] + " " + op.name + " " + number, when);
            if (t.commission.signum() > 0) {
                move(wallet(COMMISSIONS), t.commission, MOVE_COMMISSION, ADD, t.xid, "Comision " + TYPE_NAMES[opType] + " " + op.name, when);
            }
        }
        return t;
    }

    private BigDecimal commission(int opType, Operator op, BigDecimal amount) {
        for (CommissionRule rule : seed.commissionRules) {
            if (rule.operationType == opType && rule.operator == op.id) {
                // Rule type "0" is a fixed amount, any other a percentage (CommissionRuleAdapter).
                return rule.type.equals("0") ? rule.value.setScale(2, RoundingMode.HALF_UP)
                        : amount.multiply(rule.value).divide(HUNDRED, 2, RoundingMode.HALF_UP);
            }
        }
        return BigDecimal.ZERO.setScale(2);
    }

    private Json reverseTransaction(Request r) {
        Transaction t = transactionById(r.str("id"));
        if (t == null) return fail("Transaccion no encontrada");
        if (t.status == REVERSED) return fail("La transaccion " + t.xid + " ya fue reversada");
        if (t.status != SUCCESS) return fail("Solo se pueden reversar ventas exitosas");
        reverse(t, now());
        return ok("Transaccion " + t.xid + " reversada con exito", null);
    }

    /** Refunds the sale to its wallet and takes its commission back (what the wallet still holds). */
    private void reverse(Transaction t, LocalDateTime when) {
        t.status = REVERSED;
        t.reversedAt = when;
        Wallet commissions = wallet(COMMISSIONS);
        BigDecimal fromCommissions = t.commission.min(commissions.amount.max(BigDecimal.ZERO));
        BigDecimal refund = t.amount.subtract(t.commission.subtract(fromCommissions));
        if (fromCommissions.signum() > 0) {
            move(commissions, fromCommissions.negate(), MOVE_COMMISSION_REVERSE, REMOVE, t.xid, "Reverso de comision", when);
        }
        move(t.wallet, refund, MOVE_REVERSE, ADD, t.xid, "Reverso " + TYPE_NAMES[t.opType] + " " + t.operator.name + " " + t.number, when);
        if (t.account != null) {  // the paid part of the invoice is owed again
            BillAccount account = t.account, before = t.accountBefore;
            account.total = account.total.add(t.invoicePaid);
            account.amountMin = account.amountMin.max(before.amountMin).min(account.total);
            account.amountReconnection = account.amountReconnection.max(before.amountReconnection);
            account.numberInvoices = Math.max(account.numberInvoices, before.numberInvoices);
        }
    }

    // ---------------------------------------------------------------- reports and receipts

    private Json reportData(Request r) {
        LocalDate from = day(r.str("from_date")), to = day(r.str("to_date"));
        if (from == null || to == null) return fail("Fechas invalidas, use dd/MM/yyyy");
        if (from.isAfter(to)) return fail("La fecha inicial no puede ser posterior a la final");
        int type = intOr(r.str("type"), -1);
        if (type < 1 || type > 5) return fail("Tipo de reporte invalido");
        List<Transaction> matching = new ArrayList<>();
        int sold = 0, reversed = 0, errors = 0;
        BigDecimal total = BigDecimal.ZERO, commission = BigDecimal.ZERO;
        for (Transaction t : newestFirst(transactions)) {
            LocalDate d = t.date.toLocalDate();
            if (d.isBefore(from) || d.isAfter(to) || (type != 5 && t.opType != type - 1)) continue;
            matching.add(t);
            if (t.status == SUCCESS) {
                sold++;
                total = total.add(t.amount);
                commission = commission.add(t.commission);
            } else if (t.status == REVERSED) {
                reversed++;
            } else {
                errors++;
            }
        }
        Json page = page(matching, r, t -> obj("id", t.id, "xid", t.xid, "phone_number", t.number,
                "type", t.opType + 1, "amount", money(t.amount), "date", DATE_TIME.format(t.date),
                "operator", t.operator.name, "status", t.status, "commission", money(t.commission)));
        page.put("totals_solds", String.valueOf(sold));
        page.put("total_reverse", String.valueOf(reversed));
        page.put("total_error", String.valueOf(errors));
        page.put("total_amount", money(total));
        page.put("total_commission", money(commission));
        return ok("Reporte", page);
    }

    private Json transactionDetails(Request r) {
        Transaction t = transactionById(r.str("id"));
        if (t == null) return fail("Transaccion no encontrada");
        List<Object> rows = new ArrayList<>();
        for (String[] row : detailRows(t)) rows.add(obj("key", row[0], "value", row[1]));
        return ok("Detalle", obj("canReverse", t.status == SUCCESS, "ticket", ticketPath(t), "data", rows));
    }

    private List<String[]> detailRows(Transaction t) {
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"Referencia", t.xid});
        rows.add(new String[]{"Tipo", TYPE_NAMES[t.opType]});
        rows.add(new String[]{"Compania", t.operator.name});
        rows.add(new String[]{t.opType == INVOICE ? "Contrato" : t.opType == INSURANCE ? "Placa" : "Numero", t.number});
        rows.addAll(t.details);
        rows.add(new String[]{"Monto", "$ " + money(t.amount)});
        rows.add(new String[]{"Comision", "$ " + money(t.commission)});
        rows.add(new String[]{"Billetera", walletName(t.wallet)});
        rows.add(new String[]{"Fecha", DATE_TIME.format(t.date)});
        if (t.reversedAt != null) rows.add(new String[]{"Fecha de reverso", DATE_TIME.format(t.reversedAt)});
        rows.add(new String[]{"Estado", t.status == SUCCESS ? "Exitoso" : t.status == REVERSED ? "Reversado" : "Error"});
        return rows;
    }

    private static String ticketPath(Transaction t) {
        return "tickets/" + t.xid + ".html";
    }

    private String ticketHtml(Transaction t) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>Ticket " + t.xid + "</title>"
                + "<style>body{font-family:monospace;max-width:340px;margin:16px auto}td{padding:2px 6px}"
                + "td:first-child{color:#555}</style></head><body>");
        html.append("<h3>").append(escape(seed.store.name)).append("</h3><p>").append(escape(seed.store.address)).append("</p><table>");
        for (String[] row : detailRows(t)) {
            html.append("<tr><td>").append(escape(row[0])).append("</td><td>").append(escape(row[1])).append("</td></tr>");
        }
        return html.append("</table><p>Gracias por su compra</p></body></html>").toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private Json sendWhatsappMessage(Request r) {
        Transaction t = transactionById(r.str("id"));
        if (t == null) return fail("Transaccion no encontrada");
        String number = r.str("phone_number").replaceAll("[\\s()-]", "");
        if (!WHATSAPP.matcher(number).matches()) return fail("Ingrese un numero de WhatsApp valido");
        StringBuilder text = new StringBuilder("Comprobante " + seed.store.name);
        for (String[] row : detailRows(t)) text.append('\n').append(row[0]).append(": ").append(row[1]);
        WhatsappMessage message = new WhatsappMessage(number, String.valueOf(t.id), text.toString(), DATE_TIME.format(now()));
        whatsappLog.add(message);
        System.out.println("[WhatsApp to " + number + "] " + text.toString().replace("\n", " | "));
        return ok("Comprobante enviado por WhatsApp al " + number, null);
    }

    private Json commissionRules(Request r) {
        int type = intOr(r.str("type"), -1);
        if (type < RECHARGE || type > INSURANCE) return fail("Tipo de servicio invalido");
        List<Object> list = new ArrayList<>();
        for (CommissionRule rule : seed.commissionRules) {
            Operator op = find(seed.operators, candidate -> candidate.id == rule.operator);
            if (rule.operationType == type && op != null) {
                list.add(obj("id", rule.id, "type", rule.type, "value", money(rule.value), "operator", op.name, "logo", op.logo));
            }
        }
        return ok("Comisiones", list);
    }

    // ---------------------------------------------------------------- balance requests, updates, ads

    private Json balanceRequests(Request r) {
        List<BalanceRequest> list = new ArrayList<>(balanceRequests);
        list.sort(Comparator.comparing((BalanceRequest b) -> b.date).thenComparing(b -> b.id).reversed());
        Json page = page(list, r, b -> obj("id", String.valueOf(b.id), "date", DATE_TIME.format(b.date),
                "reference", b.reference, "amount", money(b.amount), "status", b.status));
        page.put("bank_data", seed.banks);
        page.put("payment_methods", seed.paymentMethods);
        return ok("Solicitudes de balance", page);
    }

    private Json requestBalance(Request r) {
        BigDecimal amount = amount(r.str("amount"));
        if (amount == null) return fail("Ingrese un monto valido");
        Named method = named(seed.paymentMethods, r.str("payment_method"));
        if (method == null) return fail("Seleccione un metodo de pago valido");
        Named bank = named(seed.banks, r.str("bank"));
        if (method.id.equals("3") && bank == null) return fail("Seleccione un banco");
        BalanceRequest b = addBalanceRequest(null, amount, method.id, method.id.equals("3") ? bank.id : "", r.str("comment"), 0, now());
        return ok("Solicitud de balance enviada. Referencia " + b.reference, b.reference);
    }

    private BalanceRequest addBalanceRequest(String reference, BigDecimal amount, String method, String bank,
                                             String comment, int status, LocalDateTime when) {
        BalanceRequest b = new BalanceRequest();
        b.id = balanceRequests.size() + 1;
        b.reference = reference != null ? reference : "SB-" + (1000 + b.id);
        b.amount = amount;
        b.paymentMethod = method;
        b.bank = bank == null ? "" : bank;
        b.comment = comment == null ? "" : comment;
        b.status = status;
        b.date = when;
        balanceRequests.add(b);
        if (status == 1) move(wallet(PRINCIPAL), amount, MOVE_BALANCE, ADD, b.reference, "Solicitud de balance aprobada", when);
        return b;
    }

    private Json balanceRequestDetail(Request r) {
        BalanceRequest b = find(balanceRequests, candidate -> String.valueOf(candidate.id).equals(r.str("id")));
        if (b == null) return fail("Solicitud no encontrada");
        List<Object> rows = new ArrayList<>();
        rows.add(obj("key", "Referencia", "value", b.reference));
        rows.add(obj("key", "Fecha", "value", DATE_TIME.format(b.date)));
        rows.add(obj("key", "Monto", "value", money(b.amount)));
        rows.add(obj("key", "Metodo de pago", "value", named(seed.paymentMethods, b.paymentMethod).name));
        Named bank = named(seed.banks, b.bank);
        if (bank != null) rows.add(obj("key", "Banco", "value", bank.name));
        if (!b.comment.isEmpty()) rows.add(obj("key", "Comentario", "value", b.comment));
        rows.add(obj("key", "Estado", "value", String.valueOf(b.status)));
        return ok("Detalle de solicitud", rows);
    }

    private Json appUpdates(Request r) {
        // Constants.APP_TYPE: "0" is this seller app.
        if (!r.str("type").equals("0")) return fail("No hay actualizaciones para este tipo de aplicacion");
        AppUpdate u = seed.appUpdate;
        return ok("Actualizacion disponible", obj("id", u.id, "version", latestVersion,
                "url", "http://" + r.host + "/api/download-apk?id=" + u.id, "notes", u.notes, "date", u.date,
                "size", String.format(Locale.US, "%.2f", u.sizeKb / 1024.0)));
    }

    /** Placeholder bytes standing in for the update package of the latest version. */
    private byte[] updatePackage() {
        byte[] bytes = new byte[seed.appUpdate.sizeKb * 1024];
        byte[] line = ("placeholder update package, version " + latestVersion + "\n").getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < bytes.length; i++) bytes[i] = line[i % line.length];
        return bytes;
    }

    private List<String> adPaths() {
        List<String> paths = new ArrayList<>();
        for (Ad ad : seed.ads) paths.add(ad.path);
        return paths;
    }

    // ---------------------------------------------------------------- seed history

    /** Books the seed's history in time order, so balances and movements follow from it. */
    private void replayHistory() {
        List<Event> events = new ArrayList<>(seed.history);
        LocalDateTime now = now();
        for (Event e : events) {
            e.at = e.minutesAgo != null ? now.minusMinutes(e.minutesAgo)
                    : LocalDate.now().minusDays(e.daysAgo).atTime(LocalTime.parse(e.time));
        }
        events.sort(Comparator.comparing(e -> e.at));
        for (Event e : events) {
            if (e.kind.equals("request")) {
                addBalanceRequest(e.reference, e.amount, e.paymentMethod, e.bank, e.comment, e.status, e.at);
            } else if (e.kind.equals("credit")) {
                wallet(CREDIT).debt = wallet(CREDIT).debt.add(e.amount);
                move(wallet(CREDIT), e.amount, MOVE_BALANCE, ADD, "CR-" + (movements.size() + 1), "Credito otorgado", e.at);
            } else if (e.kind.equals("payment")) {
                wallet(CREDIT).debt = wallet(CREDIT).debt.subtract(e.amount);
                // A payment lowers the debt only; the movement shows the amount paid.
                move(wallet(CREDIT), BigDecimal.ZERO, MOVE_BALANCE, PAY, "PG-" + (movements.size() + 1), "Pago de credito", e.at).amount = e.amount;
            } else if (e.kind.equals("transfer")) {
                transfer(e.at);
            } else if (e.kind.equals("sale")) {
                replaySale(e);
            } else {
                throw new IllegalStateException("Unknown seed event kind: " + e.kind);
            }
        }
    }

    private void replaySale(Event e) {
        Operator op = find(seed.operators, candidate -> candidate.id == e.operator);
        List<String[]> details = new ArrayList<>();
        BigDecimal amount = e.amount;
        if (e.packet != null) {
            Packet p = packet(op, e.packet);
            details.add(new String[]{"Paquete", p.name});
            amount = BigDecimal.valueOf(p.price);
        } else if (e.plan != null) {
            InsurancePlan plan = find(seed.insurancePlans, candidate -> candidate.id.equals(e.plan));
            details.addAll(insuranceDetails(plan, null, null));
            amount = plan.price;
        }
        Wallet w = wallet(CREDIT.equals(e.wallet) ? CREDIT : PRINCIPAL);
        int status = e.status == null ? SUCCESS : e.status;
        if (status != ERROR && w.amount.compareTo(amount) < 0) throw new IllegalStateException("Seed sale exceeds funds: " + e.number);
        Transaction t = book(e.type, op, e.number, amount, details, w, status == ERROR ? ERROR : SUCCESS, e.at);
        if (status == REVERSED) reverse(t, e.at.plusMinutes(10));
    }

    // ---------------------------------------------------------------- lookups and helpers

    private Movement move(Wallet w, BigDecimal signedAmount, int type, int process, String reference, String reason, LocalDateTime when) {
        w.amount = w.amount.add(signedAmount);
        Movement m = new Movement();
        m.id = movements.size() + 1;
        m.wallet = w;
        m.amount = signedAmount.abs();
        m.balanceAfter = w.amount;
        m.type = type;
        m.process = process;
        m.reference = reference;
        m.reason = reason;
        m.date = when;
        movements.add(m);
        return m;
    }

    private Wallet wallet(String kind) {
        for (Wallet w : seed.wallets) if (w.isPrimary.equals(kind)) return w;
        throw new IllegalStateException("Seed has no wallet of kind " + kind);
    }

    private Wallet walletById(String id) {
        return find(seed.wallets, w -> String.valueOf(w.id).equals(id));
    }

    private Wallet selectedWallet() {
        return wallet(seed.walletSelected.equals("1") ? CREDIT : PRINCIPAL);
    }

    private static String walletName(Wallet w) {
        return w.isPrimary.equals(PRINCIPAL) ? "Principal" : w.isPrimary.equals(COMMISSIONS) ? "Comisiones" : "Credito";
    }

    private int permission(int opType) {
        Seller s = seed.seller;
        return opType == RECHARGE ? s.rechargeActive : opType == PACKET ? s.packetActive
                : opType == INVOICE ? s.invoiceActive : s.insuranceActive;
    }

    /** The operator with that id, if it offers the operation type. */
    private Operator operator(String id, int opType) {
        return find(seed.operators, op -> String.valueOf(op.id).equals(id) && op.types.contains(opType));
    }

    private Packet packet(Operator op, int id) {
        return find(seed.packets, p -> p.id == id && p.operator == op.id);
    }

    private BillAccount billAccount(Operator op, String number) {
        return find(seed.billAccounts, a -> a.operator == op.id && a.number.equals(number));
    }

    private static Named named(List<Named> list, String id) {
        return find(list, n -> n.id.equals(id));
    }

    private Transaction transactionById(String id) {
        return find(transactions, t -> String.valueOf(t.id).equals(id));
    }

    /** The first item that passes the test, or null. */
    private static <T> T find(List<T> items, Predicate<T> test) {
        for (T item : items) if (test.test(item)) return item;
        return null;
    }

    private static List<Transaction> newestFirst(List<Transaction> list) {
        List<Transaction> sorted = new ArrayList<>(list);
        sorted.sort(Comparator.comparing((Transaction t) -> t.date).thenComparing(t -> t.id).reversed());
        return sorted;
    }

    /** One page of items (PAGE_SIZE each) with current_page and last_page as strings. */
    private static <T> Json page(List<T> items, Request r, Function<T, Object> toJson) {
        int page = Math.max(1, intOr(r.str("page"), 1));
        int last = Math.max(1, (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.size(), page * PAGE_SIZE); i++) data.add(toJson.apply(items.get(i)));
        return obj("current_page", String.valueOf(page), "last_page", String.valueOf(last), "data", data);
    }

    private static LocalDateTime now() {
        return LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
    }

    private static LocalDate day(String s) {
        try {
            return LocalDate.parse(s, DAY);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** A positive amount with at most two decimals, or null. */
    private static BigDecimal amount(String s) {
        try {
            BigDecimal value = new BigDecimal(s.replace(",", ""));
            return value.signum() > 0 && value.stripTrailingZeros().scale() <= 2 ? value.setScale(2, RoundingMode.HALF_UP) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int intOr(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String digits(String s) {
        return s.replaceAll("[\\s()+-]", "");
    }

    private static String envOr(String name, String fallback) {
        String value = System.getenv(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    private static Json obj(Object... keysAndValues) {
        Json json = new Json();
        for (int i = 0; i < keysAndValues.length; i += 2) json.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return json;
    }

    /** The envelope of every API answer. */
    private static Json ok(String message, Object data) {
        return obj("success", true, "message", message, "data", data);
    }

    private static Json fail(String message) {
        return obj("success", false, "message", message, "data", null);
    }

    /** A one-colour PNG (colour "#RRGGBB"), written by hand so no desktop imaging is needed. */
    static byte[] solidPng(int width, int height, String colour) {
        int rgb = Integer.parseInt(colour.substring(1), 16);
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(pixels)) {
                byte[] row = new byte[1 + width * 3];  // filter byte 0, then RGB triples
                for (int x = 0; x < width; x++) {
                    row[1 + x * 3] = (byte) (rgb >> 16);
                    row[2 + x * 3] = (byte) (rgb >> 8);
                    row[3 + x * 3] = (byte) rgb;
                }
                for (int y = 0; y < height; y++) deflate.write(row);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 2, 0, 0, 0});  // 8-bit truecolour, no interlace
            pngChunk(out, "IHDR", header.toByteArray());
            pngChunk(out, "IDAT", pixels.toByteArray());
            pngChunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void pngChunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    // ---------------------------------------------------------------- request parsing

    private interface Endpoint {
        Json call(Request request);
    }

    /** A JSON body of strings, or the parts of a multipart body; plus the caller's token and host. */
    private static final class Request {
        final Map<String, String> fields = new HashMap<>();
        final Map<String, Part> parts = new HashMap<>();
        final String token, host;

        Request(HttpExchange ex, String token) throws IOException {
            this.token = token;
            String host = ex.getRequestHeaders().getFirst("Host");
            this.host = host != null ? host : "127.0.0.1";
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
                if (!m.find()) throw new IllegalArgumentException("multipart sin boundary");
                for (Part part : multipart(body, m.group(1))) {
                    parts.put(part.name, part);
                    if (part.filename == null) fields.put(part.name, new String(part.bytes, StandardCharsets.UTF_8));
                }
            } else if (body.length > 0) {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (!json.isJsonObject()) throw new IllegalArgumentException("se esperaba un objeto JSON");
                for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                    if (e.getValue().isJsonPrimitive()) fields.put(e.getKey(), e.getValue().getAsString());
                }
            }
        }

        /** The field, trimmed; "" when absent. */
        String str(String key) {
            String value = fields.get(key);
            return value == null ? "" : value.trim();
        }
    }

    private static final class Part {
        String name, filename;
        byte[] bytes;
    }

    private static List<Part> multipart(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blankLine = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;  // past the delimiter's CRLF (or "--")
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) break;
            int headersEnd = indexOf(body, blankLine, headersStart);
            if (headersEnd >= 0 && headersEnd < next) {
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                Part part = new Part();
                Matcher name = Pattern.compile("(?i)content-disposition:.*?\\bname=\"([^\"]*)\"").matcher(headers);
                Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
                part.name = name.find() ? name.group(1) : "";
                part.filename = file.find() ? file.group(1) : null;
                part.bytes = Arrays.copyOfRange(body, headersEnd + 4, next - 2);  // drop the CRLF before the delimiter
                parts.add(part);
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] haystack, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (haystack[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- state types

    /** A JSON object under construction, keys in insertion order. */
    private static final class Json extends LinkedHashMap<String, Object> {
        private static final long serialVersionUID = 1L;
    }

    private static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final boolean versioned;

        Reply(int status, String contentType, byte[] body, boolean versioned) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
            this.versioned = versioned;
        }
    }

    /** seed.json, read with snake_case keys. */
    private static final class Seed {
        Seller seller;
        Store store;
        List<Wallet> wallets;
        String walletSelected;
        List<Operator> operators;
        List<Packet> packets;
        List<InsurancePlan> insurancePlans;
        List<BillAccount> billAccounts;
        List<CommissionRule> commissionRules;
        List<Named> banks, paymentMethods;
        AppUpdate appUpdate;
        List<Ad> ads;
        List<Event> history;
    }

    private static final class Seller {
        String userId, mobilePhone, password, firstName, lastName, email, idCard;
        int rechargeActive, packetActive, invoiceActive, insuranceActive;
    }

    private static final class Store {
        String name, address, latitude, longitude, reference, zone, image, color;
    }

    /** isPrimary: "0" principal, "1" commissions, "2" credit (which also carries a debt). */
    private static final class Wallet {
        long id;
        String isPrimary;
        BigDecimal amount, debt = BigDecimal.ZERO;
    }

    private static final class Operator {
        long id;
        String name, logo, color;
        List<Integer> types;
    }

    private static final class Packet {
        int id;
        long operator;
        String name;
        double price;
    }

    private static final class InsurancePlan {
        String id, vehicleType, validity, description;
        long operator;
        BigDecimal price;
    }

    private static final class BillAccount {
        long operator;
        String number, name, address, svar, debtType, dateExpiration;
        int numberInvoices;
        BigDecimal total, amountMin, amountReconnection, serviceCharge, minServiceCharge;
        Boolean mandatory, subsidy;
        Integer dueInDays;
    }

    /** type "0" is a fixed amount, otherwise value is a percentage. */
    private static final class CommissionRule {
        String id, type;
        int operationType;
        long operator;
        BigDecimal value;
    }

    private static final class Named {
        String id, name;
    }

    private static final class AppUpdate {
        String id, notes, date;
        int sizeKb;
    }

    private static final class Ad {
        String path, color;
    }

    /** A past happening of seed.json: kind request, credit, payment, transfer or sale. */
    private static final class Event {
        String kind, time, number, wallet, plan, reference, paymentMethod, bank, comment;
        Integer daysAgo, minutesAgo, packet, status;
        int type, operator;
        BigDecimal amount;
        transient LocalDateTime at;
    }

    private static final class Transaction {
        int id, opType, status;
        String xid, number;
        Operator operator;
        BigDecimal amount, commission, invoicePaid;
        List<String[]> details;
        Wallet wallet;
        LocalDateTime date, reversedAt;
        BillAccount account, accountBefore;
    }

    private static final class Movement {
        int id, type, process;
        Wallet wallet;
        BigDecimal amount, balanceAfter;
        String reference, reason;
        LocalDateTime date;
    }

    private static final class BalanceRequest {
        int id, status;
        String reference, paymentMethod, bank, comment;
        BigDecimal amount;
        LocalDateTime date;
    }
}
