/*
 * Part of the server stand-in: the steps on one customer, 6 pay the due, 7 search, 8 refresh the
 * box, 20 remove an add-on, 21 auto-disconnect/auto-pay day, yellow code or remark, 34 suspend,
 * disconnect or unsuspend.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

final class CustomerSteps {

    static final String INVALID = "Invalid Token";

    static void register(ServerStandIn server) {
        server.steps.put(6, CustomerSteps::pay);
        server.steps.put(7, CustomerSteps::search);
        server.steps.put(8, CustomerSteps::refresh);
        server.steps.put(20, CustomerSteps::removeAddon);
        server.steps.put(21, CustomerSteps::setDetail);
        server.steps.put(34, CustomerSteps::changeState);
    }

    /** The operator's customer whose field has this value, or null. */
    static JSONObject find(ServerStandIn server, JSONObject op, String field, String value) throws Exception {
        for (JSONObject c : ServerStandIn.each(server.data.getJSONArray("customers"))) {
            if (c.getString("operator").equals(op.getString("id")) && c.getString(field).equals(value)) {
                return c;
            }
        }
        return null;
    }

    /** The sum of the customer's open invoices. */
    static double due(JSONObject c) throws Exception {
        double due = 0;
        for (JSONObject invoice : ServerStandIn.each(c.getJSONArray("invoices"))) {
            if (invoice.getString("status").equals("open")) {
                due += Double.parseDouble(invoice.getString("amount"));
            }
        }
        return due;
    }

    /** The customer as the detail screens read it (CustomerData[i]). */
    static JSONObject details(ServerStandIn server, JSONObject c) throws Exception {
        JSONObject op = ServerStandIn.find(server.data.getJSONArray("operators"), "id", c.getString("operator"));
        JSONArray packs = new JSONArray();
        for (JSONObject pack : ServerStandIn.each(c.getJSONArray("packs"))) {
            JSONObject plan = StockSteps.plan(server, pack.getString("plan_id"));
            packs.put(new JSONObject().put("FLD_PLAN_TYPE", plan.getString("type")).put("FLD_PLAN_NAME", plan.getString("name"))
                    .put("FLD_PRICE_ID", plan.getString("price_id")).put("FLD_PLAN_ID", plan.getString("plan_id"))
                    .put("FLD_PLAN_TOTAL", plan.getString("price"))
                    .put("FLD_GRP_DATA", URLEncoder.encode(plan.getString("plan_id"), "UTF-8"))
                    .put("FLD_HIDDEN_STATUS", pack.getString("hidden")));
        }
        String status = c.getString("status");
        return new JSONObject().put("FLD_ID", c.getString("id")).put("FLD_CSMC_ID", c.getString("id"))
                .put("FLD_CUST_NAME", c.getString("name")).put("FLD_MOBILE", c.getString("mobile"))
                .put("FLD_SMC", c.getString("smc")).put("FLD_STB", c.getString("stb"))
                .put("FLD_YELLOW", c.getString("yellow")).put("FLD_YELLOW_CARD_INFO", c.getString("yellow"))
                .put("FLD_FULL_ADDRESS", c.getString("address") + ", " + c.getString("city"))
                .put("FLD_CITY", c.getString("city")).put("FLD_DUE_AMOUNT", ServerStandIn.money(due(c)))
                .put("FLD_ACT_DATE", c.getString("act_date")).put("FLD_REMARKS", c.getString("remarks"))
                .put("FLD_AUTOPAY_DATE", c.getString("autopay_day")).put("FLD_DISCONN_DATE", c.getString("autodc_day"))
                .put("FLD_CUST_STATUS", status.equals("active") ? "0" : "1")
                .put("FLD_SUSPEND_FLAG", status.equals("suspended") ? "yes" : "no")
                .put("FLD_PRORATED_PRICE", status.equals("churn") ? "yes" : "no")
                .put("FLD_OPERATOR_INFO", new JSONArray().put(new JSONObject().put("FLD_CC_CODE", op.getString("cc"))
                        .put("FLD_NAME", op.getString("first_name") + " " + op.getString("last_name"))
                        .put("FLD_COMPANY_NAME", op.getString("company")).put("FLD_ID", op.getString("id"))
                        .put("FLD_MOBILE", op.getString("mobile"))))
                .put("tblsummary", packs);
    }

    /**
     * Parts: 1, 11, 22, 9 type: 1/2 SMC or STB in 4, 3 mobile in 5 (answers CustomerData[]), 4 yellow
     * card in 14 (answers ROOT.CUSTOMER_DETAILS_ROOT.SPP_GET_CUST_DETAILS, an object for one match).
     */
    static JSONObject search(ServerStandIn server, String[] p) throws Exception {
        JSONObject op = server.operator(p[0], p[10], p[21]);
        if (op == null) {
            return ServerStandIn.refuse(INVALID);
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject c : ServerStandIn.each(server.data.getJSONArray("customers"))) {
            boolean hit = p[8].equals("3") ? c.getString("mobile").equals(p[4])
                    : p[8].equals("4") ? c.getString("yellow").equalsIgnoreCase(p[13])
                    : c.getString("smc").equals(p[3]) || c.getString("stb").equalsIgnoreCase(p[3]);
            if (hit && c.getString("operator").equals(op.getString("id"))) {
                found.add(c);
            }
        }
        if (p[8].equals("4")) {
            JSONObject root = new JSONObject().put("STATUS", found.isEmpty() ? "1" : "0");
            if (found.isEmpty()) {
                return ServerStandIn.success(new JSONObject().put("ROOT", root.put("MESSAGE", "No customer has this yellow card")));
            }
            JSONArray rows = new JSONArray();
            for (JSONObject c : found) {
                rows.put(new JSONObject().put("FLD_APPLICANT_NAME", c.getString("name")).put("FLD_YELLOW", c.getString("yellow"))
                        .put("FLD_SMC", c.getString("smc")).put("FLD_ADD", c.getString("address"))
                        .put("FLD_INS_CITY", c.getString("city")).put("FLD_STB", c.getString("stb")));
            }
            return ServerStandIn.success(new JSONObject().put("ROOT", root.put("CUSTOMER_DETAILS_ROOT",
                    new JSONObject().put("SPP_GET_CUST_DETAILS", rows.length() == 1 ? rows.get(0) : rows))));
        }
        if (found.isEmpty()) {
            // Not found is told in Text, without a Status.
            return new JSONObject().put("Response", "Failure")
                    .put("data", new JSONArray().put(new JSONObject().put("Text", "No customer found")));
        }
        JSONArray rows = new JSONArray();
        for (JSONObject c : found) {
            rows.put(details(server, c));
        }
        return ServerStandIn.success(new JSONArray().put(new JSONObject().put("CustomerData", rows)));
    }

    /** Parts: 1, 11, 22, 4 SMC, 17 customer id, 6 amount (the whole due); the wallet pays it. */
    static JSONObject pay(ServerStandIn server, String[] p) throws Exception {
        JSONObject op = server.operator(p[0], p[10], p[21]);
        if (op == null) {
            return ServerStandIn.refuse(INVALID);
        }
        JSONObject c = find(server, op, "smc", p[3]);
        if (c == null || !c.getString("id").equals(p[16])) {
            return ServerStandIn.refuse("Customer not found");
        }
        double due = due(c), amount, balance = Double.parseDouble(op.getString("balance"));
        try {
            amount = Double.parseDouble(p[5]);
        } catch (NumberFormatException e) {
            return ServerStandIn.refuse("Invalid amount");
        }
        if (due <= 0) {
            return ServerStandIn.refuse("No dues for this customer");
        } else if (Math.abs(amount - due) > 0.005) {
            return ServerStandIn.refuse("Amount does not match the due of Rs " + ServerStandIn.money(due));
        } else if (balance < amount) {
            return ServerStandIn.refuse("Insufficient balance");
        }
        for (JSONObject invoice : ServerStandIn.each(c.getJSONArray("invoices"))) {
            invoice.put("status", "paid");
        }
        op.put("balance", ServerStandIn.money(balance - amount));
        if (c.getString("status").equals("churn")) {
            // A churned customer who pays up is reconnected.
            c.put("status", "active");
        }
        return ServerStandIn.success(new JSONObject().put("ROOT", new JSONObject()
                .put("MESSAGE", "Payment of Rs " + ServerStandIn.money(amount) + " received successfully")
                .put("FLD_OPERATOR_BAL", op.getString("balance"))));
    }

    /** Native refresh: operator id, SMC, CC, "Normal" or "Hard Refresh", log id. */
    static JSONObject refresh(ServerStandIn server, String[] p) throws Exception {
        JSONObject op = server.operator(p[0], p[2], p[4]);
        if (op == null) {
            return ServerStandIn.refuse(INVALID);
        }
        JSONObject c = find(server, op, "smc", p[1]);
        if (c == null) {
            return ServerStandIn.refuse("Customer not found");
        } else if (!c.getString("status").equals("active")) {
            return ServerStandIn.refuse("Customer is not active");
        } else if (!p[3].equals("Normal") && !p[3].equals("Hard Refresh")) {
            return ServerStandIn.refuse("Unknown refresh type");
        }
        c.put("refreshes", c.optInt("refreshes") + 1);
        return ServerStandIn.answer("token", p[3] + " refresh #" + c.getInt("refreshes") + " sent to SMC " + p[1]);
    }

    /** Parts: 1, 11, 22, 4 SMC, 12 the add-on's plan id, 13 "packCancel", 17 customer id. */
    static JSONObject removeAddon(ServerStandIn server, String[] p) throws Exception {
        JSONObject op = server.operator(p[0], p[10], p[21]);
        if (op == null) {
            return ServerStandIn.refuse(INVALID);
        }
        JSONObject c = find(server, op, "id", p[16]);
        if (!p[12].equals("packCancel")) {
            return ServerStandIn.refuse("Unknown request");
        } else if (c == null || !c.getString("smc").equals(p[3])) {
            return ServerStandIn.refuse("Customer not found");
        }
        JSONArray packs = c.getJSONArray("packs");
        for (int i = 0; i < packs.length(); i++) {
            JSONObject plan = StockSteps.plan(server, packs.getJSONObject(i).getString("plan_id"));
            if (plan.getString("plan_id").equals(p[11])) {
                if (!plan.getString("type").equals("2")) {
                    return ServerStandIn.refuse("Only add-on packs can be removed");
                }
                packs.remove(i);
                return ServerStandIn.answer("Text", plan.getString("name") + " removed successfully");
            }
        }
        return ServerStandIn.refuse("Pack not found");
    }

    /** Parts: 1, 11, 22, 4 SMC, 9 what (1 auto-disconnect day, 4 auto-pay day, 2 yellow code, 3 remark), 12 value. */
    static JSONObject setDetail(ServerStandIn server, String[] p) throws Exception {
        JSONObject op = server.operator(p[0], p[10], p[21]);
        if (op == null) {
            return ServerStandIn.refuse(INVALID);
        }
        JSONObject c = find(server, op, "smc", p[3]);
        if (c == null) {
            return ServerStandIn.refuse("Customer not found");
        }
        String v = p[11];
        String[] field = {null, "autodc_day", "yellow", "remarks", "autopay_day"}, label = {null,
                "Auto disconnect day", "Yellow code", "Remark", "Auto pay day"};
        int what = "1234".indexOf(p[8]) + 1;
        if (what == 0 || p[8].length() != 1) {
            return ServerStandIn.refuse("Unknown request");
        } else if ((what == 1 && !isDay(v, 5, 12)) || (what == 4 && !isDay(v, 1, 10))) {
            return ServerStandIn.refuse("Invalid day");
        } else if ((what == 2 || what == 3) && v.trim().isEmpty()) {
            return ServerStandIn.refuse(label[what] + " is empty");
        }
        c.put(field[what], v);
        return ServerStandIn.answer("Text", label[what] + (v.equals("-1") ? " cleared" : " updated successfully"));
    }

    /** "-1" (none) or a day of the month from low to high. */
    static boolean isDay(String v, int low, int high) throws Exception {
        try {
            int day = Integer.parseInt(v);
            return v.equals("-1") || (day >= low && day <= high);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Parts: 1, 22, 4 SMC, 9 action: 10 suspend, 20 disconnect, 30 unsuspend. */
    static JSONObject changeState(ServerStandIn server, String[] p) throws Exception {
        JSONObject op = server.operator(p[0], null, p[21]);
        if (op == null) {
            return ServerStandIn.refuse(INVALID);
        }
        JSONObject c = find(server, op, "smc", p[3]);
        if (c == null) {
            return ServerStandIn.refuse("Customer not found");
        }
        String status = c.getString("status");
        switch (p[8]) {
            case "10":
                if (!status.equals("active")) {
                    return ServerStandIn.refuse("Customer is not active");
                }
                c.put("status", "suspended");
                return ServerStandIn.answer("token", "SMC " + p[3] + " suspended");
            case "20":
                if (status.equals("churn")) {
                    return ServerStandIn.refuse("Customer is already disconnected");
                }
                c.put("status", "churn");
                return ServerStandIn.answer("token", "SMC " + p[3] + " disconnected");
            case "30":
                if (!status.equals("suspended")) {
                    return ServerStandIn.refuse("Customer is not suspended");
                }
                c.put("status", "active");
                return ServerStandIn.answer("token", "SMC " + p[3] + " unsuspended");
            default:
                return ServerStandIn.refuse("Unknown request");
        }
    }
}
