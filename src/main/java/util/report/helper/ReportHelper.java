/*
 * Holds the inputs for one report run: template file name, bean collection, parameter map and a
 * report name. ReportUtil reads these and fills in an empty collection or map when one is null.
 * The concrete subclass decides the output format.
 */
package util.report.helper;

import java.util.Collection;
import java.util.Map;

public abstract class ReportHelper {
	/**
	 * File name under the /jasperReports/ classpath folder.
	 */
	private String jasperFile;
	private String reportName;
	private Collection<?> sourceCollection;
	private Map<String, Object> parameters;
	
	public ReportHelper() {}
	
	/**
	 * Stores the given references as they are and leaves reportName null.
	 */
	public ReportHelper(String jasperFile, Collection<?> sourceCollection, Map<String, Object> parameters) {
		this.jasperFile = jasperFile;
		this.sourceCollection = sourceCollection;
		this.parameters = parameters;
	}
	
	public String getJasperFile() {
		return jasperFile;
	}
	
	public void setJasperFile(String jasperFile) {
		this.jasperFile = jasperFile;
	}
	
	public Collection<?> getSourceCollection() {
		return sourceCollection;
	}
	
	public void setSourceCollection(Collection<?> sourceCollection) {
		this.sourceCollection = sourceCollection;
	}
	
	public Map<String, Object> getParameters() {
		return parameters;
	}
	
	public void setParameters(Map<String, Object> parameters) {
		this.parameters = parameters;
	}
	
	public String getReportName() {
		return reportName;
	}
	
	public void setReportName(String reportName) {
		this.reportName = reportName;
	}
}
