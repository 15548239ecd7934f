/*
 * Compiles the Products design once, then fills it with two Product beans and a "Stock" title
 * through ReportUtil. The tests check the filled page texts, the PDF and XLSX bytes, and the PDF
 * sender's content type and naming. They also check the ReportException raised for a missing
 * jasper file and for the base helper and sender classes.
 */
package util.report;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperPrint;

import org.junit.BeforeClass;
import org.junit.Test;

import util.report.helper.PDFReportHelper;
import util.report.helper.ReportHelper;
import util.report.helper.ReportHelperFactory;
import util.report.helper.XLSXReportHelper;
import util.report.sender.Sender;
import util.report.sender.SenderFactory;

public class ReportUtilTest {
	public static class Product {
		private final String name;
		private final Double price;

		public Product(String name, Double price) {
			this.name = name;
			this.price = price;
		}

		public String getName() {
			return name;
		}

		public Double getPrice() {
			return price;
		}
	}

	/**
	 * Runs once before all tests and compiles the classpath design into a .jasper file that the
	 * tests name as "Products.jasper". Going through File means the resource must sit on the file
	 * system, not inside a jar.
	 */
	@BeforeClass
	public static void compileReport() throws Exception {
		File design = new File(ReportUtilTest.class.getResource("/jasperReports/Products.jrxml").toURI());
		JasperCompileManager.compileReportToFile(design.getPath());
	}

	/**
	 * Generic so callers keep the concrete helper type, for example XLSXReportHelper, whose
	 * setDetectCellType is used later.
	 */
	private static <T extends ReportHelper> T products(T helper) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("title", "Stock");
		helper.setJasperFile("Products.jasper");
		helper.setSourceCollection(Arrays.asList(new Product("Pen", 1.5), new Product("Book", 12.0)));
		helper.setParameters(parameters);
		return helper;
	}

	/**
	 * Returns the whole text of the first zip entry with the given name. The "\A" delimiter makes
	 * next() read the remaining entry content as one token. A missing entry fails the test with an
	 * AssertionError.
	 */
	private static String entry(byte[] zip, String name) throws IOException {
		ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip));
		for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry())
			if (e.getName().equals(name))
				return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		throw new AssertionError("no " + name);
	}

	/**
	 * The cast assumes every element on page one is text. The expected order is the title, then
	 * each bean's name and price in list order.
	 */
	@Test
	public void fillsBeansAndParameterIntoPage() throws Exception {
		JasperPrint print = new ReportUtil().getJasperPrint(products(new PDFReportHelper()));
		List<String> texts = new ArrayList<String>();
		for (JRPrintElement element : print.getPages().get(0).getElements())
			texts.add(((JRPrintText) element).getFullText());
		assertEquals(Arrays.asList("Stock", "Pen", "1.5", "Book", "12.0"), texts);
	}

	@Test
	public void exportsPdfWithItsSender() throws Exception {
		ReportHelper helper = products(ReportHelperFactory.createReportHelper(ReportType.PDF));
		byte[] report = new ReportUtil().getReport(helper);
		assertEquals("%PDF", new String(report, 0, 4, "US-ASCII"));
		Sender sender = SenderFactory.createSender(helper);
		assertEquals("application/pdf", sender.getContentType());
		assertEquals("x.pdf", sender.convertName("x.jasper"));
	}

	/**
	 * The same helper is reused, so the second export sees the changed flag. With detection on,
	 * 1.5 is a numeric cell (t="n") and only "Book" goes to shared strings. With detection off,
	 * 1.5 is stored as a shared string and no numeric cell appears.
	 */
	@Test
	public void exportsXlsxWithOrWithoutCellTypes() throws Exception {
		XLSXReportHelper helper = products(new XLSXReportHelper());
		byte[] report = new ReportUtil().getReport(helper);
		assertTrue(entry(report, "xl/sharedStrings.xml").contains(">Book<"));
		assertTrue(entry(report, "xl/worksheets/sheet1.xml").contains("t=\"n\"><v>1.5</v>"));

		helper.setDetectCellType(false);
		report = new ReportUtil().getReport(helper);
		assertTrue(entry(report, "xl/sharedStrings.xml").contains(">1.5<"));
		assertFalse(entry(report, "xl/worksheets/sheet1.xml").contains("t=\"n\""));
	}

	/**
	 * No jasper file is set. The ReportException wraps a cause whose message is the
	 * "report_jasper_file_null" key.
	 */
	@Test
	public void missingJasperFileIsReported() {
		ReportException ex = assertThrows(ReportException.class, () -> new ReportUtil().getJasperPrint(new PDFReportHelper()));
		assertEquals("report_jasper_file_null", ex.getCause().getMessage());
	}

	/**
	 * Both factories report a failure to instantiate the given class as a ReportException.
	 */
	@Test
	public void classesThatCannotBeMadeAreReported() {
		assertThrows(ReportException.class, () -> ReportHelperFactory.createReportHelper(ReportHelper.class));
		assertThrows(ReportException.class, () -> SenderFactory.createSender(Sender.class));
	}
}
