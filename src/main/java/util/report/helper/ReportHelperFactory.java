/*
 * Creates ReportHelper instances by reflection, either from a ReportType or from a class object.
 * Both routes need a public no-argument constructor and wrap any failure in ReportException.
 */
package util.report.helper;

import util.report.ReportException;
import util.report.ReportType;

public class ReportHelperFactory {

	private ReportHelperFactory() {}
	
	public static ReportHelper createReportHelper(ReportType reportType) throws ReportException {
		ReportHelper reportHelper = null;
		try{
			// A type of "XLSX" gives "util.report.helper.XLSXReportHelper", so a type's text must
			// match a helper class name prefix in this package.
			String className = new StringBuilder("util.report.helper.").append(reportType.getType())
					.append("ReportHelper").toString();
			reportHelper = (ReportHelper)Class.forName(className).newInstance();
		}catch(Exception ex) {
			throw new ReportException(ex);
		}
		return reportHelper;
	}
	
	public static ReportHelper createReportHelper(Class reportHelperClass) throws ReportException {
		ReportHelper reportHelper = null;
		try{
			// A class that is not a ReportHelper fails the cast and is wrapped like any other
			// error.
			reportHelper = (ReportHelper)reportHelperClass.newInstance();
		}catch(Exception ex) {
			throw new ReportException(ex);
		}
		return reportHelper;
	}
}
