/*
 * Describes one output format: its exporter, HTTP headers, content type, extension and file
 * naming.
 */
package util.report.sender;

import java.util.Map;

import net.sf.jasperreports.engine.JRExporter;

import util.report.helper.ReportHelper;

public interface Sender {
	/**
	 * Returns an exporter without print or output stream; ReportUtil sets both.
	 */
	public JRExporter getConfiguredExporter(ReportHelper helper);
	public Map<String, String> getHeaders();
	public String getContentType();
	public String convertName(String name);
	public String getExtension();
}
