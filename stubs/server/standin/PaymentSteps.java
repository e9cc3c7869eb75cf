/*
 * Part of the server stand-in: the operator's UPI wallet top-up through the bank, 29 check the
 * payer's VPA, 30 send a collect request, 31 its status, 32 the operator's own UPI QR code. The
 * bank's answer to a collect comes from a test (ServerStandIn.approveCollect / declineCollect).
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

final class PaymentSteps {

    static void register(ServerStandIn server) {
        server.steps.put(29, PaymentSteps::validate);
        server.steps.put(30, PaymentSteps::collect);
        server.steps.put(31, PaymentSteps::status);
        server.steps.put(32, PaymentSteps::qrCode);
    }

    /** A bank step's failure: data.HDFCUPI_VPA_VALIDATE[0].Status. */
    static JSONObject bankRefuse(String status) throws Exception {
        return new JSONObject().put("Response", "Failure").put("data", new JSONObject()
                .put("HDFCUPI_VPA_VALIDATE", new JSONArray().put(new JSONObject().put("Status", status))));
    }

    /** A bank step's success: data.{key}[0] = row. */
    static JSONObject bankAnswer(String key, JSONObject row) throws Exception {
        return ServerStandIn.success(new JSONObject().put(key, new JSONArray().put(row)));
    }

    /** Parts: 1, 22, 2 mobile, 11 the payer's VPA, 21 "MOBHDFCUPI", 12 device. STATUS "0": the bank knows it. */
    static JSONObject validate(ServerStandIn server, String[] p) throws Exception {
        JSONObject op = server.operator(p[0], null, p[21]);
        if (op == null || !op.getString("mobile").equals(p[1])) {
            return ServerStandIn.refuse(CustomerSteps.INVALID);
        } else if (!p[20].equals("MOBHDFCUPI")) {
            return bankRefuse("Unknown payment channel");
        }
        boolean known = ServerStandIn.strings(server.data.getJSONArray("upi_vpas")).contains(p[10]);
        return bankAnswer("HDFCUPI_VPA_VALIDATE", new JSONObject().put("STATUS", known ? "0" : "1")
                .put("FLD_R_ID", op.getString("id")).put("UPI_ADDRESS", p[10])
                .put("RESULT_DESC", known ? "VPA verified" : "Invalid VPA " + p[10]));
    }

    /** Parts: 1, 22, 2 mobile, 11 VPA, 18 "MOBHDFCUPI", 6 amount (10 to 99998): a pending collect. */
    static JSONObject collect(ServerStandIn server, String[] p) throws Exception {
        JSONObject op = server.operator(p[0], null, p[21]);
        if (op == null || !op.getString("mobile").equals(p[1])) {
            return bankRefuse(CustomerSteps.INVALID);
        } else if (!ServerStandIn.strings(server.data.getJSONArray("upi_vpas")).contains(p[10])) {
            return bankRefuse("Invalid VPA");
        } else if (!p[5].matches("\\d{2,5}") || Integer.parseInt(p[5]) < 10 || Integer.parseInt(p[5]) > 99998) {
            return bankRefuse("Invalid amount");
        }
        JSONArray collects = server.data.getJSONArray("upi_payments");
        String invoice = "UPI" + (100001 + collects.length());
        collects.put(new JSONObject().put("invoice", invoice).put("operator", op.getString("id")).put("vpa", p[10])
                .put("amount", ServerStandIn.money(Integer.parseInt(p[5]))).put("state", "4"));
        return bankAnswer("HDFCUPI_PAYMENT_TRANSACTION_CREATION", new JSONObject().put("STATUS", "0")
                .put("FLD_R_ID", op.getString("id")).put("INVOICE_ID", invoice)
                .put("RESULT_DESC", "Collect request sent to " + p[10]));
    }

    /**
     * Parts: 1, 22, 18 "MOBHDFCUPI", 14 invoice id. FLD_PAYMENT_DETAILS is "state|amount|VPA", state
     * "0" paid, "4" pending, "1" declined.
     */
    static JSONObject status(ServerStandIn server, String[] p) throws Exception {
        JSONObject op = server.operator(p[0], null, p[21]);
        if (op == null) {
            return bankRefuse(CustomerSteps.INVALID);
        }
        JSONObject c = ServerStandIn.find(server.data.getJSONArray("upi_payments"), "invoice", p[13]);
        if (c == null || !c.getString("operator").equals(op.getString("id"))) {
            return bankRefuse("Invoice not found");
        }
        String state = c.getString("state");
        return bankAnswer("RESELLER_PAYMENT_STATUS", new JSONObject().put("STATUS", "0").put("FLD_PAYMENT_ID", p[13])
                .put("RESULT_DESC", state.equals("0") ? "Paid" : state.equals("4") ? "Awaiting payer" : "Declined")
                .put("FLD_PAYMENT_DETAILS", state + "|" + c.getString("amount") + "|" + c.getString("vpa")));
    }

    /** Parts: 1, 2 mobile, 11, 12 the operator's UPI id, 22: the link the QR code carries. */
    static JSONObject qrCode(ServerStandIn server, String[] p) throws Exception {
        JSONObject op = server.operator(p[0], p[10], p[21]);
        if (op == null) {
            return ServerStandIn.refuse(CustomerSteps.INVALID);
        } else if (op.getString("upi").equals("NA") || !op.getString("upi").equals(p[11])) {
            return ServerStandIn.refuse("No UPI ID is linked to your account");
        }
        return ServerStandIn.answer("Text", "upi://pay?pa=" + op.getString("upi") + "&pn=" + op.getString("company"));
    }

    /** The bank's answer to a pending collect; an approved one tops up the operator's wallet. */
    static void settle(ServerStandIn server, String invoice, boolean approved) throws Exception {
        JSONObject c = ServerStandIn.find(server.data.getJSONArray("upi_payments"), "invoice", invoice);
        if (c == null || !c.getString("state").equals("4")) {
            throw new IllegalStateException("No pending collect " + invoice);
        }
        c.put("state", approved ? "0" : "1");
        if (approved) {
            JSONObject op = ServerStandIn.find(server.data.getJSONArray("operators"), "id", c.getString("operator"));
            op.put("balance", ServerStandIn.money(Double.parseDouble(op.getString("balance")) + Double.parseDouble(c.getString("amount"))));
        }
    }
}
