/*
 * Supplies XLSX output: an OOXML spreadsheet exporter set from the helper's switches, the
 * spreadsheet content type, cache-related HTTP headers, and names converted to .xlsx. The headers
 * come back in a new map on each call, so callers may change it.
 */
package util.report.sender;

import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRExporter;
import net.sf.jasperreports.engine.export.JRXlsExporterParameter;
import net.sf.jasperreports.engine.export.ooxml.JRXlsxExporter;

import util.report.helper.ReportHelper;
import util.report.helper.XLSXReportHelper;

public class XLSXSender implements Sender {

	public Map<String, String> getHeaders() {
		Map<String, String> headers = new HashMap<String, String>();
		
		headers.put("Expires", "0");
		headers.put("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
		headers.put("Pragma", "public");
		
		return headers;
	}

	public String getContentType() {
		return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
	}

	public JRExporter getConfiguredExporter(ReportHelper helper) {
		JRXlsxExporter exporter = new JRXlsxExporter();
		
		// Any other helper type leaves the exporter on the library's defaults.
		if(helper instanceof XLSXReportHelper) {
			XLSXReportHelper xlsxHelper = (XLSXReportHelper)helper;
			// The boolean values are autoboxed to Boolean for setParameter.
			exporter.setParameter(JRXlsExporterParameter.IS_WHITE_PAGE_BACKGROUND, xlsxHelper.isWhitePageBackground());
			exporter.setParameter(JRXlsExporterParameter.IS_DETECT_CELL_TYPE, xlsxHelper.isDetectCellType());
		}
		
		return exporter;
	}

	public String convertName(String name) {
		String xlsxName = null;
		
		// "sales.jasper" becomes "sales.xlsx"; null input returns null.
		if(name != null)
			xlsxName = name.replace(".jasper", getExtension());
		
		return xlsxName;
	}

	public String getExtension() {
		return ".xlsx";
	}

}
