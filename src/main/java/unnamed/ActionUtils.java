package unnamed;

/**
 * Puts the values of an action step into the action's context, by name.
 */
public final class ActionUtils {

    /**
     * The session token and the credentials to run with (null: those of the session).
     */
    public static void execute(ActionContext context, String token, String user, String password) {
        context.values.put("token", token);
        context.values.put("user", user);
        context.values.put("password", password);
    }

    /**
     * The port, interface, slot and ONU serial of a line, its index and the pipeline's state.
     */
    public static void apply(ActionContext context, String port, String iface, String slot, String serial, int index, Object state) {
        context.values.put("port", port);
        context.values.put("interface", iface);
        context.values.put("slot", slot);
        context.values.put("serial", serial);
        context.values.put("index", index);
        context.values.put("state", state);
    }

    /**
     * The project path and task name of a file task, and whether it logs verbosely.
     */
    public static void apply(ActionContext context, String path, String name, boolean verbose) {
        context.values.put("path", path);
        context.values.put("name", name);
        context.values.put("verbose", verbose);
    }
}
