package unnamed;

/**
 * The pipeline argument is accepted but not kept; only the session is used.
 */
public class ActionHandler implements Pipeline.Handler2 {
    public final Session session;

    public ActionHandler(Pipeline pipeline, Session session) {
        this.session = session;
    }

    @Override
    public void handle(ActionContext ctx) throws Exception {
        // Runs the action with the session token captured at handling time.
        ActionUtils.execute(ctx, session.token, null, null);
    }
}
