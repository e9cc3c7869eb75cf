package unnamed;

public class ReportEventHandler implements EventHandler
{
    public final CrashlyticsReportSender crashlyticsHandler;
    public final CrashlyticsLogSender otherHandler;
    
    public ReportEventHandler(final CrashlyticsReportSender crashlyticsHandler, final CrashlyticsLogSender otherHandler) {
        this.crashlyticsHandler = crashlyticsHandler;
        this.otherHandler = otherHandler;
    }
    
    @Override
    public boolean handleEvent(final KeyValueMetadata userAction, final boolean b) {
        // Dispatches by the position of the report type in its enum.
        switch (userAction.metadata.getType().ordinal()) {
            // Ordinal 0 goes to the report sender. Reordering the enum changes this routing.
            case 0: {
                this.crashlyticsHandler.send(userAction, b);
                return true;
            }
            // Ordinal 1 goes to the log sender.
            case 1: {
                this.otherHandler.send(userAction, b);
                return true;
            }
            default: {
                // Any other type is left unhandled, and false tells the caller so.
                return false;
            }
        }
    }
}
