// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The account endpoints (the app's UserService): sign-up with an emailed code, email and social
 * sign-in, forgotten password mail, passwords, profile, logo setting, Google tags.
 */
public final class AccountEndpoints {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    private final Store store;

    public AccountEndpoints(Store store) {
        this.store = store;
    }

    public void register(Router r) {
        r.post("usr/register/code/", this::sendEmailVerifyCode);
        r.post("usr/register/", this::registerAccount);
        r.post("usr/login/", this::login);
        r.post("usr/oauth/signin/", this::socialSignIn);
        r.post("usr/pwd/forget/", this::sendResetMail);
        r.get("usr/{uid}/info/get/", this::getUserInfo);
        r.get("usr/{uid}/info/refresh/", this::refreshToken);
        r.post("usr/{uid}/pwd/change/", this::changePassword);
        r.post("usr/{uid}/pwd/set/", this::setPwd);
        r.post("usr/{uid}/cancel/", this::cancelAccount);
        r.post("usr/{uid}/profile/update/", this::updateProfile);
        r.post("usr/{uid}/logo/update/", this::hideOrShowLogo);
        r.get("usr/{uid}/ga/get/", this::getGoogleTags);
        r.post("usr/{uid}/ga/edit/", this::editGoogleTags);
    }

    private Reply sendEmailVerifyCode(Call c) {
        String email = email(c);
        String code = store.newCode(email);
        store.send(new Mail(email, "Your verification code",
                "Your verification code is " + code + ". It is valid for "
                        + Store.CODE_VALIDITY_MINUTES + " minutes.", code));
        return Reply.ok(null);
    }

    private Reply registerAccount(Call c) {
        String email = email(c);
        String password = c.required("password");
        synchronized (store) {
            int check = store.checkCode(email, c.param("code"));
            if (check == Codes.WRONG_CODE) {
                throw new ApiError(Codes.WRONG_CODE, "Incorrect verification code");
            }
            if (check == Codes.CODE_EXPIRED) {
                throw new ApiError(Codes.CODE_EXPIRED, "Verification code expired");
            }
            Account existing = store.account(email);
            if (existing != null) {
                if (Account.EMAIL.equals(existing.method)) {
                    throw new ApiError(Codes.EMAIL_REGISTERED, "This email is already registered. Please log in.");
                }
                throw otherSignIn(existing);
            }
            store.consumeCode(email);
            Account a = store.createAccount(email, password, Account.EMAIL);
            return Reply.ok(info(a, a.token));
        }
    }

    private Reply login(Call c) {
        String email = c.param("email");
        String password = c.param("password");
        if (isBlank(email) || isBlank(password)) {
            throw new ApiError(Codes.BAD_REQUEST, "Please enter your email and password");
        }
        synchronized (store) {
            Account a = store.account(email.trim());
            if (a == null) {
                throw new ApiError(Codes.WRONG_LOGIN, "Incorrect email or password");
            }
            if (a.credential == null) {
                // A Google or Facebook account that never set a password.
                throw otherSignIn(a);
            }
            if (!a.credential.equals(password)) {
                throw new ApiError(Codes.WRONG_LOGIN, "Incorrect email or password");
            }
            return Reply.ok(info(a, store.issueToken(a)));
        }
    }

    /** googleSignIn ("gl") and fbLogin ("fb"). */
    private Reply socialSignIn(Call c) {
        String provider = c.required("provider");
        String method;
        String name;
        if ("gl".equals(provider)) {
            method = Account.GOOGLE;
            name = "Google";
        } else if ("fb".equals(provider)) {
            method = Account.FACEBOOK;
            name = "Facebook";
        } else {
            throw new ApiError(Codes.BAD_REQUEST, "Unsupported sign-in provider");
        }
        synchronized (store) {
            String email = store.socialEmail(c.param("token"));
            if (email == null) {
                throw new ApiError(Codes.BAD_SOCIAL_TOKEN, name + " sign-in failed: the token is not valid");
            }
            Account a = store.account(email);
            if (a == null) {
                a = store.createAccount(email, null, method);
                return Reply.ok(info(a, a.token));
            }
            if (!a.method.equals(method)) {
                throw otherSignIn(a);
            }
            return Reply.ok(info(a, store.issueToken(a)));
        }
    }

    private Reply sendResetMail(Call c) {
        String email = email(c);
        synchronized (store) {
            Account a = store.account(email);
            if (a == null) {
                throw new ApiError(Codes.UNKNOWN_EMAIL, "No account is registered with this email");
            }
            String code = store.newId(8);
            store.send(new Mail(a.email, "Reset your password",
                    "To reset your password, open the link below:\n/reset-password?email=" + a.email
                            + "&code=" + code, code));
            return Reply.ok(null);
        }
    }

    private Reply getUserInfo(Call c) {
        synchronized (store) {
            Account a = c.user();
            return Reply.ok(AccountInfoJson.of(a, c.token(), store.tokenExpiry(c.token()), store.now()));
        }
    }

    private Reply refreshToken(Call c) {
        synchronized (store) {
            Account a = c.user();
            return Reply.ok(info(a, store.issueToken(a)));
        }
    }

    private Reply changePassword(Call c) {
        synchronized (store) {
            Account a = c.user();
            String current = c.param("password");
            String next = c.param("new_password");
            String confirm = c.param("confirm_password");
            if (isBlank(current) || isBlank(next) || isBlank(confirm)) {
                throw new ApiError(Codes.BAD_REQUEST, "Please fill in all password fields");
            }
            if (a.credential == null) {
                throw new ApiError(Codes.NO_PASSWORD, "No password is set for this account");
            }
            if (!a.credential.equals(current)) {
                throw new ApiError(Codes.WRONG_PASSWORD, "The current password is incorrect");
            }
            if (!next.equals(confirm)) {
                throw new ApiError(Codes.PASSWORDS_DIFFER, "The new passwords do not match");
            }
            a.credential = next;
            // Every session ends; the app signs in again with the new password.
            store.revokeTokens(a);
            return Reply.ok(null);
        }
    }

    private Reply setPwd(Call c) {
        synchronized (store) {
            Account a = c.user();
            String password = c.param("password");
            String confirm = c.param("confirm_password");
            if (isBlank(password) || isBlank(confirm)) {
                throw new ApiError(Codes.BAD_REQUEST, "Please enter the password twice");
            }
            if (a.credential != null) {
                throw new ApiError(Codes.PASSWORD_ALREADY_SET, "A password is already set. Please use Change password.");
            }
            if (!password.equals(confirm)) {
                throw new ApiError(Codes.PASSWORDS_DIFFER, "The passwords do not match");
            }
            a.credential = password;
            return Reply.ok(null);
        }
    }

    private Reply cancelAccount(Call c) {
        synchronized (store) {
            Account a = c.user();
            store.deleteAccount(a);
            return Reply.ok(null);
        }
    }

    private Reply updateProfile(Call c) {
        synchronized (store) {
            Account a = c.user();
            String username = c.param("username");
            String avatar = c.param("avatar");
            if (username != null && username.trim().isEmpty()) {
                throw new ApiError(Codes.BAD_REQUEST, "Please enter a username");
            }
            if (username != null) {
                a.username = username.trim();
            }
            if (avatar != null) {
                a.avatar = avatar;
            }
            return Reply.ok(null);
        }
    }

    private Reply hideOrShowLogo(Call c) {
        synchronized (store) {
            Account a = c.user();
            int state = c.requiredInt("state");
            if (state != 1 && state != 2) {
                throw new ApiError(Codes.BAD_REQUEST, "Invalid parameter: state");
            }
            if (!a.isPro()) {
                throw new ApiError(Codes.PRO_REQUIRED, "Hiding the logo is a Pro feature. Please upgrade.");
            }
            a.logoshow = state;
            return Reply.ok(null);
        }
    }

    private Reply getGoogleTags(Call c) {
        synchronized (store) {
            Account a = c.user();
            return Reply.ok(store.googleTags(a.uid));
        }
    }

    /**
     * Kept as sent: a JSON object of lists (the shape getGoogleTags answers); a bare list is kept
     * under "tags".
     */
    private Reply editGoogleTags(Call c) {
        synchronized (store) {
            Account a = c.user();
            JsonElement body = c.json();
            JsonObject tags;
            if (body.isJsonArray()) {
                tags = new JsonObject();
                tags.add("tags", body);
            } else if (body.isJsonObject()) {
                tags = body.getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : tags.entrySet()) {
                    if (!e.getValue().isJsonArray()) {
                        throw new ApiError(Codes.BAD_REQUEST, "Invalid tag data: " + e.getKey() + " is not a list");
                    }
                }
            } else {
                throw new ApiError(Codes.BAD_REQUEST, "Invalid tag data");
            }
            store.setGoogleTags(a.uid, tags);
            return Reply.ok(null);
        }
    }

    // ---- helpers --------------------------------------------------------------------------------

    private String email(Call c) {
        String email = c.param("email");
        if (isBlank(email) || !EMAIL.matcher(email.trim()).matches()) {
            throw new ApiError(Codes.BAD_REQUEST, "Invalid email address");
        }
        return email.trim();
    }

    /** 234: the email belongs to an account of another sign-in method; data.type says which. */
    private static ApiError otherSignIn(Account a) {
        String msg;
        switch (a.type()) {
            case 2:
                msg = "This email is linked to a Google login. Please log in with Google.";
                break;
            case 3:
                msg = "This email is linked to a Facebook login. Please log in with Facebook.";
                break;
            default:
                msg = "This email is registered with a password. Please log in with your email and password.";
                break;
        }
        return new ApiError(Codes.OTHER_SIGN_IN, msg, Collections.singletonMap("type", a.type()));
    }

    private AccountInfoJson info(Account a, String token) {
        return AccountInfoJson.of(a, token, store.tokenExpiry(token), store.now());
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
