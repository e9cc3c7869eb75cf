/*
 * Part of the server stand-in: stock and packs, 12 the operator's SMCs and STBs, 13 base packs for a
 * new connection, 14 its price, 16 the activation, 15 the packs a customer can take, 17 buying them.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;

final class StockSteps {

    static void register(ServerStandIn server) {
        server.steps.put(12, StockSteps::stock);
        server.steps.put(13, StockSteps::basePacks);
        server.steps.put(14, StockSteps::price);
        server.steps.put(15, StockSteps::packList);
        server.steps.put(16, StockSteps::activate);
        server.steps.put(17, StockSteps::purchase);
    }

    /** The plan with this id; every pack a customer holds is one. */
    static JSONObject plan(ServerStandIn server, String planId) throws Exception {
        return ServerStandIn.find(server.data.getJSONArray("plans"), "plan_id", planId);
    }

    /** A base pack's price for its months. */
    static double total(JSONObject plan) throws Exception {
        return Double.parseDouble(plan.getString("price")) * Integer.parseInt(plan.optString("months", "1"));
    }

    /** The operator's stock item with this text: an SMC, or (smc false) an STB; or null. */
    static JSONObject item(ServerStandIn server, JSONObject op, String text, boolean smc) throws Exception {
        for (JSONObject item : ServerStandIn.each(server.data.getJSONArray("stock"))) {
            if (item.getString("cc").equals(op.getString("cc")) && item.getString("Text").equals(text)
                    && item.getString("Type").equals("SMC") == smc) {
                return item;
            }
        }
        return null;
    }

    /** Native getSmcStb: CC, log id. */
    static JSONObject stock(ServerStandIn server, String[] p) throws Exception {
        JSONObject op = server.operator(null, p[0], p[1]);
        if (op == null) {
            return ServerStandIn.refuse(CustomerSteps.INVALID);
        }
        JSONArray items = new JSONArray();
        for (JSONObject item : ServerStandIn.each(server.data.getJSONArray("stock"))) {
            if (item.getString("cc").equals(p[0])) {
                items.put(new JSONObject().put("Text", item.getString("Text")).put("Value", item.getInt("Value"))
                        .put("Type", item.getString("Type")));
            }
        }
        return ServerStandIn.success(items);
    }

    /** Native getPack: operator id, log id. */
    static JSONObject basePacks(ServerStandIn server, String[] p) throws Exception {
        if (server.operator(p[0], null, p[1]) == null) {
            return ServerStandIn.refuse(CustomerSteps.INVALID);
        }
        JSONArray packs = new JSONArray();
        for (JSONObject plan : ServerStandIn.each(server.data.getJSONArray("plans"))) {
            if (plan.getString("type").equals("1")) {
                packs.put(new JSONObject().put("FLD_PACK_ID", plan.getString("pack_id")).put("FLD_PLAN_ID", plan.getString("plan_id"))
                        .put("FLD_SUB_PLAN_ID", plan.getString("months")).put("FLD_TOTAL_AMOUNT", ServerStandIn.money(total(plan)))
                        .put("FLD_PLAN_NAME", plan.getString("name")).put("FLD_PRICE_ID", plan.getString("price_id")));
            }
        }
        return ServerStandIn.success(packs);
    }

    /** Native getPrice: [0] SMC, [7] pack id, [9] log id (the rest echo the pack). */
    static JSONObject price(ServerStandIn server, String[] p) throws Exception {
        JSONObject op = server.operator(null, null, p[9]);
        if (op == null) {
            return ServerStandIn.refuse(CustomerSteps.INVALID);
        }
        JSONObject plan = ServerStandIn.find(server.data.getJSONArray("plans"), "pack_id", p[7]);
        if (item(server, op, p[0], true) == null) {
            return ServerStandIn.refuse("SMC not in stock");
        } else if (plan == null) {
            return ServerStandIn.refuse("Pack not found");
        }
        return ServerStandIn.answer("token", ServerStandIn.money(total(plan)));
    }

    /**
     * Native newActivation: mobile, staff (log id), SMC, STB, pack id, previous OS, title, first name,
     * last name, email, city, state, flat no, flat name, street, landmark, PIN code, contact person,
     * residence type, KYC type, KYC details, operator id. The wallet pays the pack.
     */
    static JSONObject activate(ServerStandIn server, String[] p) throws Exception {
        JSONObject op = server.operator(p[21], null, p[1]);
        if (op == null) {
            return ServerStandIn.refuse(CustomerSteps.INVALID);
        }
        JSONObject smc = item(server, op, p[2], true), stb = item(server, op, p[3], false);
        JSONObject plan = ServerStandIn.find(server.data.getJSONArray("plans"), "pack_id", p[4]);
        double balance = Double.parseDouble(op.getString("balance"));
        if (smc == null || stb == null) {
            return ServerStandIn.refuse("SMC / STB not in stock");
        } else if (plan == null) {
            return ServerStandIn.refuse("Pack not found");
        } else if (!p[0].matches("\\d{10}")) {
            return ServerStandIn.refuse("Invalid mobile number");
        } else if (balance < total(plan)) {
            return ServerStandIn.refuse("Insufficient balance");
        }
        StringBuilder address = new StringBuilder();
        for (int i = 12; i <= 15; i++) {
            if (!p[i].equals("-1")) {
                address.append(address.length() == 0 ? "" : ", ").append(p[i]);
            }
        }
        JSONArray customers = server.data.getJSONArray("customers");
        String id = ServerStandIn.nextId(customers, "id");
        customers.put(new JSONObject().put("id", id).put("operator", op.getString("id"))
                .put("name", p[7] + (p[8].equals("-1") ? "" : " " + p[8])).put("mobile", p[0])
                .put("smc", p[2]).put("stb", p[3]).put("yellow", "").put("address", address.append(" - ").append(p[16]))
                .put("city", p[10]).put("act_date", LocalDate.now().toString()).put("status", "active")
                .put("autopay_day", "-1").put("autodc_day", "-1").put("remarks", "")
                .put("packs", new JSONArray().put(new JSONObject().put("plan_id", plan.getString("plan_id")).put("hidden", "0")))
                .put("invoices", new JSONArray()));
        JSONArray stock = server.data.getJSONArray("stock");
        for (int i = stock.length() - 1; i >= 0; i--) {
            if (stock.get(i) == smc || stock.get(i) == stb) {
                stock.remove(i);
            }
        }
        op.put("balance", ServerStandIn.money(balance - total(plan)));
        return ServerStandIn.answer("token", "Customer " + id + " activated on SMC " + p[2]);
    }

    /** Parts: 1, 11, 22, 4 SMC, 9 "1" base packs (but the current one) or "2" add-ons not yet held. */
    static JSONObject packList(ServerStandIn server, String[] p) throws Exception {
        JSONObject op = server.operator(p[0], p[10], p[21]);
        if (op == null) {
            return ServerStandIn.refuse(CustomerSteps.INVALID);
        }
        JSONObject c = CustomerSteps.find(server, op, "smc", p[3]);
        if (c == null) {
            return ServerStandIn.refuse("Customer not found");
        }
        JSONArray packs = new JSONArray();
        for (JSONObject plan : ServerStandIn.each(server.data.getJSONArray("plans"))) {
            if (plan.getString("type").equals(p[8]) && ServerStandIn.find(c.getJSONArray("packs"), "plan_id", plan.getString("plan_id")) == null) {
                packs.put(new JSONObject().put("FLD_PLAN_ID", plan.getString("plan_id")).put("FLD_PLAN_NAME", plan.getString("name"))
                        .put("FLD_PLAN_TYPE", plan.getString("type")).put("FLD_PLAN_TYPE_NAME", plan.getString("type_name"))
                        .put("FLD_PRICE", plan.getString("price")).put("FLD_CHANNEL_COUNT", String.valueOf(plan.getJSONArray("channels").length()))
                        .put("FLD_SERVICE", plan.getString("service")).put("FLD_GENRE", plan.getString("genre"))
                        .put("FLD_BROADCASTER", plan.getString("broadcaster")).put("FLD_GROUP", plan.getString("group"))
                        .put("FLD_CHANNELS", String.join(",", ServerStandIn.strings(plan.getJSONArray("channels")))));
            }
        }
        return ServerStandIn.success(new JSONArray().put(new JSONObject().put("Addons", packs)));
    }

    /**
     * Native purchasePack: operator id, CC, plan ids "A$B", pack type, CUST_SMCID, log id, customer id.
     * A base pack replaces the customer's; add-ons are added. The wallet pays them.
     */
    static JSONObject purchase(ServerStandIn server, String[] p) throws Exception {
        JSONObject op = server.operator(p[0], p[1], p[5]);
        if (op == null) {
            return ServerStandIn.refuse(CustomerSteps.INVALID);
        }
        JSONObject c = CustomerSteps.find(server, op, "id", p[6].equals("-1") ? p[4] : p[6]);
        if (c == null) {
            return ServerStandIn.refuse("Customer not found");
        }
        JSONArray held = c.getJSONArray("packs");
        double cost = 0;
        int bases = 0;
        for (String id : p[2].split("\\$")) {
            JSONObject plan = plan(server, id);
            if (plan == null || plan.getString("type").equals("3")) {
                return ServerStandIn.refuse("Pack not found");
            } else if (ServerStandIn.find(held, "plan_id", id) != null) {
                return ServerStandIn.refuse(plan.getString("name") + " is already active");
            }
            bases += plan.getString("type").equals("1") ? 1 : 0;
            cost += Double.parseDouble(plan.getString("price"));
        }
        double balance = Double.parseDouble(op.getString("balance"));
        if (bases > 1) {
            return ServerStandIn.refuse("Choose one base pack");
        } else if (balance < cost) {
            return ServerStandIn.refuse("Insufficient balance");
        }
        for (String id : p[2].split("\\$")) {
            if (plan(server, id).getString("type").equals("1")) {
                for (int i = held.length() - 1; i >= 0; i--) {
                    if (plan(server, held.getJSONObject(i).getString("plan_id")).getString("type").equals("1")) {
                        held.remove(i);
                    }
                }
            }
            held.put(new JSONObject().put("plan_id", id).put("hidden", "0"));
        }
        op.put("balance", ServerStandIn.money(balance - cost));
        return ServerStandIn.answer("Status", "Packs activated successfully for Rs " + ServerStandIn.money(cost));
    }
}
