/*
 * Picks a Sender either from the helper's runtime type or by instantiating a given class
 * reflectively.
 */
package util.report.sender;

import util.report.ReportException;
import util.report.helper.PDFReportHelper;
import util.report.helper.ReportHelper;
import util.report.helper.XLSXReportHelper;

public class SenderFactory {
	private SenderFactory() {}
	
	public static Sender createSender(ReportHelper reportHelper) {
		Sender sender = null;
		
		// Checks use instanceof, so a helper subclass gets its parent's sender, and any other
		// helper yields null.
		if(reportHelper instanceof PDFReportHelper) 
			sender = new PDFSender();
		else if (reportHelper instanceof XLSXReportHelper)
			sender = new XLSXSender();
		
		return sender;
	}
	
	public static Sender createSender(Class senderClass) throws ReportException {
		Sender sender = null;
		
		try {
			// Needs a public no-argument constructor; a failure or a class that is not a Sender is
			// wrapped.
			sender = (Sender)senderClass.newInstance();
		}catch(Exception ex) {
			throw new ReportException(ex);
		}
		
		return sender;
	}
}
