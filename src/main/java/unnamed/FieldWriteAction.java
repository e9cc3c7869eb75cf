package unnamed;

public class FieldWriteAction implements Pipeline.Handler2 {
    public final Pipeline owner;
    public final String oltPort;
    public final String oldub_sub;
    public final String oldslot;
    public final String oldOnuSerial;
    public final int oglob;


    /**
     * The parameter names differ from the field names. Values are stored in parameter order, so
     * the order of the arguments is what counts.
     */
    public FieldWriteAction(Pipeline creator, String oltPort, String olinterface, String olslot, String oglat, int oglon) {
        this.owner = creator;
        this.oltPort = oltPort;
        this.oldub_sub = olinterface;
        this.oldslot = olslot;
        this.oldOnuSerial = oglat;
        this.oglob = oglon;
    }

    @Override
    public void handle(ActionContext context) throws Exception {
        // owner.state is read when the action executes, not when it is built.
        ActionUtils.apply(context, oltPort, oldub_sub, oldslot, oldOnuSerial, oglob, this.owner.state);
    }
}
