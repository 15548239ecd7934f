/*
 * Turns a ReportHelper into finished report bytes. getJasperPrint loads a compiled template from
 * the classpath and fills it with the helper's beans and parameters. getReport then asks
 * SenderFactory for a Sender matching the helper's type, takes its preconfigured exporter and
 * writes the filled print into memory. Every failure on the way reaches the caller as a
 * ReportException.
 */
package util.report;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporter;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

import util.report.helper.ReportHelper;
import util.report.sender.Sender;
import util.report.sender.SenderFactory;

public class ReportUtil {
	/**
	 * Leading slash makes the lookup absolute from the classpath root, not relative to this
	 * package.
	 */
	private static final String REPORT_PATH = "/jasperReports/";
	
	public JasperPrint getJasperPrint(ReportHelper helper) throws ReportException {
		JasperPrint jasperPrint = null;
		
		// The message is a key string wrapped in a plain Exception, so it shows up as the cause.
		if(helper.getJasperFile() == null)
			throw new ReportException(new Exception("report_jasper_file_null"));
		
		// Null collection and parameters are replaced on the helper itself, so the caller sees the
		// empty defaults afterwards.
		if(helper.getSourceCollection() == null)
			helper.setSourceCollection(new ArrayList<Object>());
		if(helper.getParameters() == null)
			helper.setParameters(new HashMap<String, Object>());
		
		try {
			// For example "sales.jasper" resolves to "/jasperReports/sales.jasper".
			String jasperPath = REPORT_PATH + helper.getJasperFile();
			JasperReport jr = (JasperReport)JRLoader.loadObject(getClass().getResourceAsStream(jasperPath));
			// Each bean in the collection becomes one row, with report fields read from its
			// properties.
			JRDataSource src = new JRBeanCollectionDataSource(helper.getSourceCollection());
			
			jasperPrint = JasperFillManager.fillReport(jr, helper.getParameters(), src);
		} catch (JRException ex) {
			throw new ReportException(ex);
		}
		
		return jasperPrint;
	}
	
	public byte [] getReport(ReportHelper reportHelper) throws ReportException {
		JasperPrint jp = this.getJasperPrint(reportHelper);
		byte [] report = null;
		
		try{
			// A helper that is neither PDF nor XLSX gets a null sender, so the next call fails and
			// is wrapped below.
			Sender sender = SenderFactory.createSender(reportHelper);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			JRExporter exporter = sender.getConfiguredExporter(reportHelper);
			
			// The exporter is given both the print and an in-memory target before exporting, so
			// the whole report ends up in baos.
			exporter.setParameter(JRExporterParameter.JASPER_PRINT, jp);
			exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, baos);
			exporter.exportReport();
			
			report = baos.toByteArray();
		}catch(Exception ex) {
			throw new ReportException(ex);
		}
		
		return report;
	}
}
