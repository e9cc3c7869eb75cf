package unnamed;

/**
 * The controller a report continuation is created for; nothing is called on it here.
 */
public interface ReportController {
}
