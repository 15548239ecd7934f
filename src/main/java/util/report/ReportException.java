/*
 * Checked exception that wraps any failure in building a report, either around a cause or with a
 * message.
 */
package util.report;

public class ReportException extends Exception {
	private static final long serialVersionUID = 2767331613453829112L;

	public ReportException(Exception ex) {
		super(ex);
	}
	
	public ReportException(String msg) {
		super(msg);
	}
}
