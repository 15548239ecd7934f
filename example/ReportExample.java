/*
 * Compiles the Products design, turns each "name=price" command-line argument into a Product bean,
 * then produces one report per ReportType from the same beans and "title" parameter. Each type
 * gets its own helper from ReportHelperFactory, and ReportUtil returns the exported bytes. A
 * Sender built from that helper supplies the output file name, content type and headers, and the
 * bytes are written under target/, which must already exist.
 */
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperCompileManager;

import util.report.ReportType;
import util.report.ReportUtil;
import util.report.helper.ReportHelper;
import util.report.helper.ReportHelperFactory;
import util.report.sender.Sender;
import util.report.sender.SenderFactory;

public class ReportExample {
	/**
	 * Bean the report fills from, read through getName and getPrice.
	 */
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

	public static void main(String[] args) throws Exception {
		JasperCompileManager.compileReportToFile("example/jasperReports/Products.jrxml");

		List<Product> products = new ArrayList<Product>();
		for (String row : args) {
			// The limit of 2 keeps everything after the first '=' as the price text, so "Pen=1.5"
			// gives name Pen and price 1.5. An argument with no '=' yields a single element, and
			// reading index 1 then throws.
			String[] nameAndPrice = row.split("=", 2);
			products.add(new Product(nameAndPrice[0], Double.valueOf(nameAndPrice[1])));
		}

		// The same map and product list are handed to every helper in the loop below.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("title", "Products");

		for (ReportType type : ReportType.values()) {
			ReportHelper helper = ReportHelperFactory.createReportHelper(type);
			helper.setJasperFile("Products.jasper");
			helper.setSourceCollection(products);
			helper.setParameters(parameters);
			byte[] report = new ReportUtil().getReport(helper);

			Sender sender = SenderFactory.createSender(helper);
			// The sender derives the file name from the jasper name; the PDF sender, for example,
			// turns "x.jasper" into "x.pdf".
			String path = "target/" + sender.convertName(helper.getJasperFile());
			FileOutputStream out = new FileOutputStream(path);
			out.write(report);
			out.close();
			System.out.println(path + " " + sender.getContentType() + " " + report.length + " bytes " + sender.getHeaders());
		}
	}
}
