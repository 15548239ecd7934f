/*
 * Helper for spreadsheet output, carrying two switches that XLSXSender copies into the exporter's
 * parameters.
 */
package util.report.helper;

public class XLSXReportHelper extends ReportHelper {
	private boolean isWhitePageBackground;
	private boolean isDetectCellType;
	
	/**
	 * Cell type detection starts on, while the white background starts off by the boolean default.
	 */
	public XLSXReportHelper() {
		this.isDetectCellType = true;
	}
	
	public boolean isWhitePageBackground() {
		return this.isWhitePageBackground;
	}
	
	public void setWhitePageBackground(boolean isWhitePageBackground) {
		this.isWhitePageBackground = isWhitePageBackground;
	}
	
	public boolean isDetectCellType() {
		return this.isDetectCellType;
	}
	
	public void setDetectCellType(boolean isDetectCellType) {
		this.isDetectCellType = isDetectCellType;
	}
}
