/*
 * Supplies PDF output settings: a plain PDF exporter, the PDF content type, no extra headers, and
 * a name converted to the .pdf extension.
 */
package util.report.sender;

import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRExporter;
import net.sf.jasperreports.engine.export.JRPdfExporter;

import util.report.helper.ReportHelper;

public class PDFSender implements Sender {

	public Map<String, String> getHeaders() {
		return new HashMap<String, String>();
	}

	public String getContentType() {
		return "application/pdf";
	}

	/**
	 * The helper is ignored, so no exporter parameters are set here.
	 */
	public JRExporter getConfiguredExporter(ReportHelper helper) {
		return new JRPdfExporter();
	}

	public String convertName(String name) {
		String pdfName = null;
		
		// "invoice.jasper" becomes "invoice.pdf"; every occurrence of ".jasper" is replaced, and
		// null stays null.
		if(name != null) 
			pdfName = name.replace(".jasper", getExtension());
		
		return pdfName;
	}

	public String getExtension() {
		return ".pdf";
	}

}
