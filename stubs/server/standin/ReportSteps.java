/*
 * Part of the server stand-in: quick pay and its reports, 9 the operator's open bills, 33 paying
 * picked bills as one bulk offline job, 10 the jobs created in a date range, 11 one job's lines.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

final class ReportSteps {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH);
    static final DateTimeFormatter STORED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final java.util.List<String> LINE_STATES = java.util.Arrays.asList("SUCCESS", "FAILED", "INVALID", "PENDING");

    static void register(ServerStandIn server) {
        server.steps.put(9, ReportSteps::openBills);
        server.steps.put(33, ReportSteps::bulkPay);
        server.steps.put(10, ReportSteps::jobs);
        server.steps.put(11, ReportSteps::jobLines);
    }

    /** Parts: 1, 11, 22. One row per open invoice of the operator's customers. */
    static JSONObject openBills(ServerStandIn server, String[] p) throws Exception {
        JSONObject op = server.operator(p[0], p[10], p[21]);
        if (op == null) {
            return ServerStandIn.refuse(CustomerSteps.INVALID);
        }
        JSONArray rows = new JSONArray();
        for (JSONObject c : ServerStandIn.each(server.data.getJSONArray("customers"))) {
            if (!c.getString("operator").equals(op.getString("id"))) {
                continue;
            }
            String base = "";
            double mrp = 0;
            for (JSONObject pack : ServerStandIn.each(c.getJSONArray("packs"))) {
                JSONObject plan = StockSteps.plan(server, pack.getString("plan_id"));
                mrp += Double.parseDouble(plan.getString("price"));
                base = plan.getString("type").equals("1") ? plan.getString("name") : base;
            }
            for (JSONObject invoice : ServerStandIn.each(c.getJSONArray("invoices"))) {
                if (invoice.getString("status").equals("open")) {
                    rows.put(new JSONObject().put("FLD_CUST_NAME", c.getString("name")).put("FLD_SMC", c.getString("smc"))
                            .put("FLD_DUE_AMOUNT", invoice.getString("amount")).put("FLD_INVOICE_ID", invoice.getString("id"))
                            .put("FLD_ID", c.getString("id")).put("FLD_MOBILE", c.getString("mobile")).put("FLD_PLAN_NAME", base)
                            .put("FLD_CUST_STATUS", c.getString("status").equals("active") ? "0" : "1")
                            .put("FLD_FULL_ADDRESS", c.getString("address") + ", " + c.getString("city"))
                            .put("FLD_MRP", ServerStandIn.money(mrp)).put("FLD_YELLOW", c.getString("yellow"))
                            .put("FLD_REMARKS", c.getString("remarks")));
                }
            }
        }
        return ServerStandIn.success(new JSONArray().put(new JSONObject().put("CustomerData", rows)));
    }

    /**
     * Parts: 1, 11, 22, 6 total, 10 invoice ids "A,B", 12 date (dd-MMM-yyyy), 13 time (hh:mm a),
     * 20 "bulkofflinepay". Each bill is paid from the wallet; the job records each line's result.
     */
    static JSONObject bulkPay(ServerStandIn server, String[] p) throws Exception {
        JSONObject op = server.operator(p[0], p[10], p[21]);
        if (op == null) {
            return ServerStandIn.refuse(CustomerSteps.INVALID);
        } else if (!p[19].equals("bulkofflinepay")) {
            return ServerStandIn.refuse("Unknown request");
        }
        double total = Double.parseDouble(p[5].replace(',', '.')), paid = 0;
        if (Double.parseDouble(op.getString("balance")) < total) {
            return ServerStandIn.refuse("Insufficient balance");
        }
        LocalDateTime scheduled;
        try {
            scheduled = LocalDateTime.parse(p[11] + " " + p[12].toUpperCase(Locale.ENGLISH),
                    DateTimeFormatter.ofPattern("dd-MMM-yyyy hh:mm a", Locale.ENGLISH));
        } catch (Exception e) {
            scheduled = LocalDateTime.now();
        }
        JSONArray lines = new JSONArray();
        for (String id : p[9].split(",")) {
            JSONObject c = null, invoice = null;
            for (JSONObject each : ServerStandIn.each(server.data.getJSONArray("customers"))) {
                JSONObject inv = ServerStandIn.find(each.getJSONArray("invoices"), "id", id);
                if (inv != null && each.getString("operator").equals(op.getString("id"))) {
                    c = each;
                    invoice = inv;
                }
            }
            JSONObject line = new JSONObject().put("smc", c == null ? "-" : c.getString("smc"))
                    .put("amount", invoice == null ? "0.00" : invoice.getString("amount"));
            double amount = invoice == null ? 0 : Double.parseDouble(invoice.getString("amount"));
            double balance = Double.parseDouble(op.getString("balance"));
            if (invoice == null) {
                line.put("status", "INVALID").put("desc", "Unknown invoice " + id);
            } else if (!invoice.getString("status").equals("open")) {
                line.put("status", "FAILED").put("desc", "Invoice " + id + " already paid");
            } else if (balance < amount) {
                line.put("status", "FAILED").put("desc", "Insufficient balance");
            } else {
                invoice.put("status", "paid");
                op.put("balance", ServerStandIn.money(balance - amount));
                paid += amount;
                line.put("status", "SUCCESS").put("desc", "Invoice " + id + " paid");
            }
            lines.put(line);
        }
        JSONArray jobs = server.data.getJSONArray("jobs");
        String jobId = ServerStandIn.nextId(jobs, "id");
        jobs.put(new JSONObject().put("id", jobId).put("operator", op.getString("id")).put("status", "Completed")
                .put("created", LocalDateTime.now().format(STORED)).put("scheduled", scheduled.format(STORED))
                .put("amount", ServerStandIn.money(paid)).put("lines", lines));
        return ServerStandIn.answer("Text", "Job #" + jobId + ": Rs " + ServerStandIn.money(paid) + " paid offline");
    }

    /** A stored time as the job list reads it: "/Date(epoch ms)/". */
    static String epoch(String stored) throws Exception {
        return "/Date(" + LocalDateTime.parse(stored, STORED).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() + ")/";
    }

    /**
     * The 22 parts (1, 11, 22, 12 start, 13 end) or native jobByDate (operator id, job id, CC,
     * start, end, log id), told apart by their count. Dates are dd-MMM-yyyy, both days included.
     */
    static JSONObject jobs(ServerStandIn server, String[] p) throws Exception {
        boolean nat = p.length == 6;
        JSONObject op = nat ? server.operator(p[0], p[2], p[5]) : server.operator(p[0], p[10], p[21]);
        if (op == null) {
            return ServerStandIn.refuse(CustomerSteps.INVALID);
        }
        LocalDate start, end;
        try {
            start = LocalDate.parse(nat ? p[3] : p[11], DAY);
            end = LocalDate.parse(nat ? p[4] : p[12], DAY);
        } catch (Exception e) {
            return ServerStandIn.refuse("Invalid date");
        }
        JSONArray rows = new JSONArray();
        for (JSONObject job : ServerStandIn.each(server.data.getJSONArray("jobs"))) {
            LocalDate day = LocalDateTime.parse(job.getString("created"), STORED).toLocalDate();
            if (!job.getString("operator").equals(op.getString("id")) || day.isBefore(start) || day.isAfter(end)
                    || (nat && !p[1].equals("-1") && !p[1].equals(job.getString("id")))) {
                continue;
            }
            int[] count = new int[4];
            for (JSONObject line : ServerStandIn.each(job.getJSONArray("lines"))) {
                count[LINE_STATES.indexOf(line.getString("status"))]++;
            }
            rows.put(new JSONObject().put("FLD_ID", job.getString("id")).put("FLD_STATUS", job.getString("status"))
                    .put("FLD_DATE", epoch(job.getString("created"))).put("FLD_SCHEDULED_TO", epoch(job.getString("scheduled")))
                    .put("FLD_DEVICE_COUNT", String.valueOf(job.getJSONArray("lines").length()))
                    .put("FLD_SUCCESS_COUNT", String.valueOf(count[0])).put("FLD_FAIL_COUNT", String.valueOf(count[1]))
                    .put("FLD_INVALID_COUNT", String.valueOf(count[2])).put("FLD_PENDING_COUNT", String.valueOf(count[3]))
                    .put("FLD_AMOUNT", job.getString("amount")));
        }
        return ServerStandIn.success(new JSONArray().put(new JSONObject().put("OfflinePayData", rows)));
    }

    /** Parts: 1, 11, 22, 10 job id. */
    static JSONObject jobLines(ServerStandIn server, String[] p) throws Exception {
        JSONObject op = server.operator(p[0], p[10], p[21]);
        if (op == null) {
            return ServerStandIn.refuse(CustomerSteps.INVALID);
        }
        JSONObject job = ServerStandIn.find(server.data.getJSONArray("jobs"), "id", p[9]);
        if (job == null || !job.getString("operator").equals(op.getString("id"))) {
            return ServerStandIn.refuse("Job not found");
        }
        JSONArray rows = new JSONArray();
        for (JSONObject line : ServerStandIn.each(job.getJSONArray("lines"))) {
            rows.put(new JSONObject().put("FLD_STATUS", line.getString("status")).put("FLD_SMC", line.getString("smc"))
                    .put("FLD_DESC", line.getString("desc")).put("FLD_AMOUNT", line.getString("amount")));
        }
        return ServerStandIn.success(new JSONArray().put(new JSONObject().put("OfflinePayData", rows)));
    }
}
