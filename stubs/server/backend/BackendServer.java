// Stand-in for the app's backend, which can't be had here: a small HTTP server on the JDK's
// com.sun.net.httpserver that keeps users, wallets, daily tasks, redeem requests and support messages in
// memory and answers the app's form posts in plain text. The path of each URL in strings.xml names its handler.
//
// Start it with: java stubs/server/backend/BackendServer.java [port]   (8765 by default, the port strings.xml names)
// Settings: -Dbackend.paytm=block and -Dbackend.upi=block close those payout options (open by default);
// -Dbackend.fail=<request>[,<request>...] makes those requests fail with a server error (500).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {

    static final long REFERRAL_BONUS = 10;
    static final String NOT_SIGNED_IN = "Invalid Username or Password";

    static class User {
        String name, pass, mobile, deviceId, upline;
        long balance, income, redeemed, referralIncome;
        char[] tasks = "00000000000000000000".toCharArray();
        String tasksResetOn = "";
    }

    final Map<String, User> users = new HashMap<>();
    final List<String[]> redeemRequests = new ArrayList<>();
    final List<String[]> messages = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port);
        System.out.println("Backend stand-in listening on 127.0.0.1:" + port);
    }

    public static HttpServer start(int port) throws IOException {
        BackendServer backend = new BackendServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", backend::handle);
        server.start();
        return server;
    }

    void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String request = exchange.getRequestURI().getPath().substring(1);
        if (Arrays.asList(System.getProperty("backend.fail", "").split(",")).contains(request)) {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
            return;
        }
        // no executor is set, so requests are answered one at a time on the server's own thread
        byte[] reply = answer(request, form).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    String answer(String path, Map<String, String> f) {
        if (path.startsWith("task/")) {
            User user = signedIn(f, "name___", "pass___");
            if (user == null) {
                return NOT_SIGNED_IN;
            }
            int task = Integer.parseInt(path.substring(5));
            user.tasks[task - 1] = '1';
            return "Task " + task + " Completed";
        }
        switch (path) {
            case "register_link":
                return register(f.get("name_"), f.get("pass_"), f.get("mobile_"), f.get("uplinerefercode"), f.get("deviceid"));
            case "login_link":
                return signedIn(f, "name__", "pass__") == null ? NOT_SIGNED_IN : "Login Successful";
            case "add_wallet_link": {
                User user = signedIn(f, "namee__", "passs__");
                if (user == null) {
                    return NOT_SIGNED_IN;
                }
                long points = Long.parseLong(f.get("pointss"));
                user.balance += points;
                user.income += points;
                return "Wallet Updated";
            }
            case "display_current_balance_link": {
                User user = signedIn(f, "name___", "pass___");
                return user == null ? NOT_SIGNED_IN : String.valueOf(user.balance);
            }
            case "display_income_link": {
                User user = signedIn(f, "na_me___", "pa_ss___");
                return user == null ? NOT_SIGNED_IN : String.valueOf(user.income);
            }
            case "display_withdraw_bal_link": {
                User user = signedIn(f, "na__me___", "pa__ss___");
                return user == null ? NOT_SIGNED_IN : String.valueOf(user.redeemed);
            }
            case "redeem_link":
                return redeem(signedIn(f, "name", "pass"), f.get("amount"), f.get("mobilenumber"), f.get("walletopt"));
            case "display_paytm_link":
                return System.getProperty("backend.paytm", "unblock");
            case "display_upi_link":
                return System.getProperty("backend.upi", "unblock");
            case "referral_income_display_link": {
                User user = signedIn(f, "na_m_e___", "pa_s_s___");
                return user == null ? NOT_SIGNED_IN : String.valueOf(user.referralIncome);
            }
            case "total_referrals_display_link": {
                User user = signedIn(f, "name____", "pass____");
                if (user == null) {
                    return NOT_SIGNED_IN;
                }
                long referrals = users.values().stream().filter(u -> user.name.equals(u.upline)).count();
                return String.valueOf(referrals);
            }
            case "contact_us_link":
                messages.add(new String[]{f.get("email_mob"), f.get("content"), f.get("d_ate"), f.get("nme")});
                return "Thank You, We Will Contact You Soon";
            case "display_or_disable_tasks_link": {
                User user = signedIn(f, "namee", "passs");
                return user == null ? NOT_SIGNED_IN : new String(user.tasks);
            }
            case "display_date":
                return LocalDate.now().toString();
            case "fetch_date_from_saved_task": {
                User user = signedIn(f, "name___", "pass___");
                return user == null ? NOT_SIGNED_IN : user.tasksResetOn;
            }
            case "update_all_task_zero": {
                User user = signedIn(f, "ussrr", "paass");
                if (user == null) {
                    return NOT_SIGNED_IN;
                }
                Arrays.fill(user.tasks, '0');
                user.tasksResetOn = LocalDate.now().toString();
                return "Tasks Updated";
            }
            default:
                return "Unknown Request";
        }
    }

    User signedIn(Map<String, String> f, String nameField, String passField) {
        User user = users.get(f.get(nameField));
        return user != null && user.pass.equals(f.get(passField)) ? user : null;
    }

    String register(String name, String pass, String mobile, String referCode, String deviceId) {
        if (users.containsKey(name)) {
            return "Username Already Taken";
        }
        // a user's refer code is their username
        User upline = referCode == null ? null : users.get(referCode);
        User user = new User();
        user.name = name;
        user.pass = pass;
        user.mobile = mobile;
        user.deviceId = deviceId;
        users.put(name, user);
        if (upline == null) {
            return "Registration Successful";
        }
        user.upline = upline.name;
        upline.referralIncome += REFERRAL_BONUS;
        upline.balance += REFERRAL_BONUS;
        return "Registration Successful and Refercode Applied Successfully";
    }

    String redeem(User user, String amount, String mobileNumber, String walletOption) {
        if (user == null) {
            return NOT_SIGNED_IN;
        }
        long value;
        try {
            value = Long.parseLong(amount);
        } catch (NumberFormatException e) {
            return "Enter A Valid Amount";
        }
        if (value <= 0) {
            return "Enter A Valid Amount";
        }
        if (value > user.balance) {
            return "Insufficient Balance";
        }
        user.balance -= value;
        user.redeemed += value;
        redeemRequests.add(new String[]{user.name, String.valueOf(value), mobileNumber, walletOption});
        return "Redeem Request Sent Successfully";
    }
}
