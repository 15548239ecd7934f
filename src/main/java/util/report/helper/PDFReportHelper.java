/*
 * Adds nothing to ReportHelper; its type alone makes SenderFactory pick PDFSender.
 */
package util.report.helper;

public class PDFReportHelper extends ReportHelper {

}
