/*
 * Part of the server stand-in: the operator's own steps, 1 registration OTP, 2 login,
 * 3 first PIN with the operator's details, 4 new PIN or fingerprint value.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.UUID;

final class OperatorSteps {

    static void register(ServerStandIn server) {
        server.steps.put(1, OperatorSteps::otp);
        server.steps.put(2, OperatorSteps::login);
        server.steps.put(3, OperatorSteps::setPin);
        server.steps.put(4, OperatorSteps::setPin);
    }

    /** The operator with this mobile number, or null. */
    static JSONObject byMobile(ServerStandIn server, String mobile) throws Exception {
        JSONArray ops = server.data.getJSONArray("operators");
        for (int i = 0; i < ops.length(); i++) {
            if (ops.getJSONObject(i).getString("mobile").equals(mobile)) {
                return ops.getJSONObject(i);
            }
        }
        return null;
    }

    /** Parts: 2 mobile, 9 type (0 register, 1 forgot), 10 the OTP the app sends by SMS. */
    static JSONObject otp(ServerStandIn server, String[] p) throws Exception {
        JSONObject op = byMobile(server, p[1]);
        if (op == null) {
            return ServerStandIn.refuse("Mobile number not registered");
        }
        op.put("otp", p[9]);
        return ServerStandIn.success(new JSONObject().put("fld_r_id", op.getString("id"))
                .put("fld_mobile_no", op.getString("mobile")).put("fld_cc_code", op.getString("cc"))
                .put("fld_city", op.getString("city")).put("fld_company", op.getString("company"))
                .put("fld_firstname", op.getString("first_name")).put("fld_lastname", op.getString("last_name")));
    }

    /** Parts: 2 mobile, 3 PIN or 19 fingerprint value, 18 push token. */
    static JSONObject login(ServerStandIn server, String[] p) throws Exception {
        JSONObject op = byMobile(server, p[1]);
        if (op == null) {
            return ServerStandIn.refuse("Mobile number not registered");
        }
        boolean pinOk = !p[2].equals("-1") && p[2].equals(op.getString("pin"));
        boolean fingerOk = !p[18].equals("-1") && fingerprint(p[18]).equals(op.getString("biometric"));
        if (!pinOk && !fingerOk) {
            return ServerStandIn.refuse(p[2].equals("-1") ? "Fingerprint not registered" : "Invalid PIN");
        }
        op.put("push_token", p[17]);
        op.put("log_id", UUID.randomUUID().toString().substring(0, 8));
        return ServerStandIn.success(new JSONArray().put(new JSONObject().put("Balance", op.getString("balance"))
                .put("RbuzzId", op.getString("id")).put("City", op.getString("city"))
                .put("LogIdV2", op.getString("log_id")).put("User", op.getString("email"))
                .put("UpiId", op.getString("upi"))));
    }

    /**
     * The app keeps the registered value (step 4, part 19) encrypted once more, under the second
     * ten characters of the shared key text, and URL-encoded when the settings screen stored it.
     */
    static String fingerprint(String stored) {
        try {
            String value = stored.contains("%") ? java.net.URLDecoder.decode(stored, "utf-8") : stored;
            return ServerStandIn.decrypt(value, ServerStandIn.gettext().substring(10, 20));
        } catch (Exception e) {
            return "";
        }
    }

    /** Parts: 1 operator id, 2 mobile, 16 PIN or 19 fingerprint value (step 3 adds the details). */
    static JSONObject setPin(ServerStandIn server, String[] p) throws Exception {
        JSONObject op = byMobile(server, p[1]);
        if (op == null || !op.getString("id").equals(p[0])) {
            return ServerStandIn.refuse("Operator not found");
        }
        if (!p[15].equals("-1")) {
            op.put("pin", p[15]);
        }
        if (!p[18].equals("-1")) {
            op.put("biometric", p[18]);
        }
        return ServerStandIn.success(new JSONArray().put(new JSONObject().put("Status", "Updated successfully")));
    }
}
