/*
 * Names the two output formats, each carrying its type text.
 */
package util.report;

public enum ReportType {
	PDF("PDF"),
	XLSX("XLSX");
	
	private final String type;
	
	private ReportType(String type) {
		this.type = type;
	}
	
	public String getType() {
		return type;
	}
}
