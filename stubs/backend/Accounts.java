// Stand-in for the server's customer accounts (part of the app's server, see Backend.java): the
// registration, activation, sign-in, token, profile, email, password and account endpoints, with
// the bodies that the SDK's account requests send (com.ralnotra.androidsdk.account.network).
// Customers and sessions live in memory; the codes it issues (activation, password reset) are
// printed, as a mail would carry them, and readable by tests through code(email).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class Accounts {

    // The error codes, as the app's code reads them: 41310/41311 (AccountHelper.isAccountExistingOrInactive:
    // already registered / not activated), 31640 (no account for this email), 41453 (code not valid),
    // 41469 (code expired), 41447 (account deleted); 41403 (wrong password) and 41401 (no or stale
    // token) have no branch of their own and show their message.
    static final int EXISTS = 41310, INACTIVE = 41311, UNKNOWN = 31640, BAD_CODE = 41453, CODE_EXPIRED = 41469,
            DELETED = 41447, BAD_PASSWORD = 41403, NO_TOKEN = 41401;
    static final int TOKEN_SECONDS = 3600, CODE_SECONDS = 900;

    static final class Customer {
        final String id = UUID.randomUUID().toString();
        String email, password, code;
        long codeIssued;
        boolean active;
        JsonObject profile = new JsonObject();
    }

    static final class Session {
        final Customer customer;
        final String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        final long expires = System.currentTimeMillis() + TOKEN_SECONDS * 1000L;

        Session(Customer customer) {
            this.customer = customer;
        }
    }

    private final boolean verify;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Customer> byEmail = new ConcurrentHashMap<>();
    private final Map<String, Session> byAccess = new ConcurrentHashMap<>(), byRefresh = new ConcurrentHashMap<>();
    private final Set<String> deleted = ConcurrentHashMap.newKeySet();

    Accounts(boolean verify) {
        this.verify = verify;
    }

    void register(Map<String, Backend.Handler> h) {
        h.put("registration", this::registration);
        h.put("emailIdentity", c -> {
            find(email(c.body));
            return null;
        });
        h.put("verification", c -> {
            Customer cu = checkCode(email(c.body), str(c.body, "activationCode"));
            cu.active = true;
            return null;
        });
        h.put("activateandsignin", c -> {
            JsonObject cr = c.body.getAsJsonObject("credentials");
            // The mailed link carries the code only (the app's magic link sends no email): the
            // code names its customer.
            String link = str(cr, "activationLink"), email = email(c.body);
            Customer cu = checkCode(email != null ? email : emailOfCode(link), link);
            cu.active = true;
            return tokens(new Session(cu));
        });
        h.put("resendVerification", c -> {
            issueCode(find(email(c.body)), "activation");
            return null;
        });
        h.put("resendActivateAndSignIn", h.get("resendVerification"));
        h.put("login", c -> {
            Customer cu = find(email(c.body));
            if (!cu.password.equals(str(c.body.getAsJsonObject("credentials"), "password"))) {
                throw new Backend.Fail(401, BAD_PASSWORD, "The email or password is not correct.");
            }
            if (!cu.active) {
                throw new Backend.Fail(403, INACTIVE, "The account is not activated yet.");
            }
            return tokens(new Session(cu));
        });
        h.put("accessToken", c -> {
            Session old = byRefresh.remove(String.valueOf(str(c.body, "refreshToken")));
            if (old == null || !byEmail.containsValue(old.customer)) {
                throw new Backend.Fail(401, NO_TOKEN, "The refresh token is not valid.");
            }
            byAccess.remove(old.access);
            return tokens(new Session(old.customer));
        });
        h.put("logout", c -> {
            Session s = session(c);
            byAccess.remove(s.access);
            byRefresh.remove(s.refresh);
            return null;
        });
        h.put("viewProfile", c -> Map.of("customerInformation", profile(customer(c))));
        h.put("updateProfile", c -> {
            Customer cu = customer(c);
            JsonObject info = c.body.getAsJsonObject("customerInformation");
            if (info != null) {
                for (Map.Entry<String, JsonElement> e : info.entrySet()) {
                    cu.profile.add(e.getKey(), e.getValue());
                }
                dateOptIns(cu.profile.get("subscriptions"));
            }
            return null;
        });
        h.put("changeEmail", c -> {
            Customer cu = customer(c);
            String email = norm(str(c.body, "emailAddress"));
            if (email == null) {
                throw new Backend.Fail(400, 40000, "No email address given.");
            }
            if (byEmail.containsKey(email)) {
                throw new Backend.Fail(409, EXISTS, "This email is already registered.");
            }
            byEmail.remove(cu.email);
            cu.email = email;
            byEmail.put(email, cu);
            return null;
        });
        h.put("changePassword", c -> {
            Session s = session(c);
            JsonObject info = c.body.getAsJsonObject("customerInformation");
            if (!s.customer.password.equals(str(info, "oldPassword"))) {
                throw new Backend.Fail(400, BAD_PASSWORD, "The current password is not correct.");
            }
            s.customer.password = str(info, "newPassword");
            byAccess.remove(s.access);
            byRefresh.remove(s.refresh);
            return tokens(new Session(s.customer));
        });
        h.put("initiatePasswordReset", c -> {
            issueCode(find(email(c.body)), "password reset");
            return null;
        });
        h.put("resetPassword", c -> {
            Customer cu = checkCode(email(c.body), str(c.body, "verificationCode"));
            String password = str(c.body, "password");
            if (password == null && c.body.has("credentials")) {
                password = str(c.body.getAsJsonObject("credentials"), "password");
            }
            if (password == null || password.isEmpty()) {
                throw new Backend.Fail(400, 40000, "No new password given.");
            }
            cu.password = password;
            cu.active = true;
            byAccess.values().removeIf(s -> s.customer == cu);
            byRefresh.values().removeIf(s -> s.customer == cu);
            return null;
        });
        h.put("deleteAccount", c -> {
            Customer cu = customer(c);
            byEmail.remove(cu.email);
            deleted.add(cu.email);
            byAccess.values().removeIf(s -> s.customer == cu);
            byRefresh.values().removeIf(s -> s.customer == cu);
            return null;
        });
        h.put("locationEvent", c -> {
            find(email(c.body)).profile.add("lastLocationEvent", c.body);
            return null;
        });
    }

    private Object registration(Backend.Call c) {
        String email = norm(str(c.body, "email"));
        String password = str(c.body, "password");
        if (email == null || !email.contains("@") || password == null || password.isEmpty()) {
            throw new Backend.Fail(400, 40000, "An email and a password are needed.");
        }
        if (byEmail.containsKey(email)) {
            throw new Backend.Fail(409, EXISTS, "This email is already registered.");
        }
        Customer cu = new Customer();
        cu.email = email;
        cu.password = password;
        JsonObject base = new JsonObject();
        base.addProperty("firstName", str(c.body, "firstName"));
        base.addProperty("lastName", str(c.body, "lastName"));
        cu.profile.add("base", base);
        for (String key : new String[]{"subscriptions", "preferences"}) {
            if (c.body.has(key)) {
                cu.profile.add(key, c.body.get(key));
            }
        }
        dateOptIns(cu.profile.get("subscriptions"));
        if (c.body.has("device")) {
            cu.profile.add("devices", Backend.GSON.toJsonTree(new Object[]{c.body.get("device")}));
        }
        deleted.remove(email);
        byEmail.put(email, cu);
        cu.active = !verify;
        if (verify) {
            issueCode(cu, "activation");
        }
        // The SDK reads the registration's answer as a session (RegistrationRequest's TokenInfo) and
        // the app then loads the profile; a later sign-in waits for the activation.
        return tokens(new Session(cu));
    }

    /** A subscription opted in ("Y") without its date is dated today (MM/dd/yyyy), as the server records when a customer joined. */
    private static void dateOptIns(JsonElement subscriptions) {
        if (subscriptions == null || !subscriptions.isJsonArray()) {
            return;
        }
        String today = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date());
        for (JsonElement e : subscriptions.getAsJsonArray()) {
            JsonObject sub = e.getAsJsonObject();
            if ("Y".equals(str(sub, "optInStatus")) && str(sub, "optInDate") == null) {
                sub.addProperty("optInDate", today);
            }
        }
    }

    /** The profile with the customer's current email (the stored one is the truth). */
    private JsonObject profile(Customer cu) {
        JsonObject p = cu.profile.deepCopy();
        p.add("email", Backend.GSON.toJsonTree(new Object[]{Map.of("emailAddress", cu.email)}));
        p.addProperty("hashedDcsId", cu.id);
        return p;
    }

    private Map<String, Object> tokens(Session s) {
        byAccess.put(s.access, s);
        byRefresh.put(s.refresh, s);
        return Map.of("accessToken", s.access, "refreshToken", s.refresh, "expires", TOKEN_SECONDS);
    }

    /** The session of the call's access token: refused when missing, unknown, ended or expired. */
    Session session(Backend.Call c) {
        Session s = c.token == null ? null : byAccess.get(c.token);
        if (s == null || s.expires < System.currentTimeMillis()) {
            throw new Backend.Fail(401, NO_TOKEN, c.token == null ? "Sign-in is needed." : "The access token is not valid.");
        }
        if (!byEmail.containsValue(s.customer)) {
            throw new Backend.Fail(401, DELETED, "This account has been deleted.");
        }
        return s;
    }

    Customer customer(Backend.Call c) {
        return session(c).customer;
    }

    /** The signed-in customer's id, or null for a guest (no token sent). */
    String customerId(Backend.Call c) {
        return c.token == null ? null : customer(c).id;
    }

    private Customer find(String email) {
        Customer cu = email == null ? null : byEmail.get(email);
        if (cu == null) {
            if (email != null && deleted.contains(email)) {
                throw new Backend.Fail(404, DELETED, "This account has been deleted.");
            }
            throw new Backend.Fail(404, UNKNOWN, "No account was found for this email.");
        }
        return cu;
    }

    private void issueCode(Customer cu, String what) {
        cu.code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        cu.codeIssued = System.currentTimeMillis();
        System.out.println("backend: " + what + " code for " + cu.email + ": " + cu.code);
    }

    private Customer checkCode(String email, String code) {
        Customer cu = find(email);
        if (cu.code == null || !cu.code.equals(code)) {
            throw new Backend.Fail(400, BAD_CODE, "The verification code is not valid.");
        }
        if (cu.codeIssued + CODE_SECONDS * 1000L < System.currentTimeMillis()) {
            throw new Backend.Fail(400, CODE_EXPIRED, "The verification code has expired.");
        }
        cu.code = null;
        return cu;
    }

    /** The email of the customer whose last issued code this is; no such code is not valid. */
    private String emailOfCode(String code) {
        for (Customer cu : byEmail.values()) {
            if (cu.code != null && cu.code.equals(code)) {
                return cu.email;
            }
        }
        throw new Backend.Fail(400, BAD_CODE, "The verification code is not valid.");
    }

    /** The last code issued to the email (activation or password reset), as its mail would carry it. */
    /** The id of the customer of this email. */
    String idOf(String email) {
        return find(norm(email)).id;
    }

    JsonObject lastLocationEvent(String email) {
        return find(norm(email)).profile.getAsJsonObject("lastLocationEvent");
    }

    String code(String email) {
        Customer cu = byEmail.get(norm(email));
        return cu == null ? null : cu.code;
    }

    /** The email that a body names, wherever the SDK's request puts it. */
    private static String email(JsonObject body) {
        for (String key : new String[]{"email", "loginUsername", "customerIdentifier", "emailAddress"}) {
            if (str(body, key) != null) {
                return norm(str(body, key));
            }
        }
        return body.has("credentials") && body.get("credentials").isJsonObject() ? email(body.getAsJsonObject("credentials")) : null;
    }

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    private static String norm(String email) {
        return email == null ? null : email.trim().toLowerCase(Locale.ROOT);
    }
}
