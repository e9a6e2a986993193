/*
 * Builds PDF reports with JasperReports. The .jrxml template is read from the classpath under
 * /reportes and compiled on first use. The compiled report is kept in a static map keyed by name,
 * then filled with the given parameters and rows.
 */
package ar.com.cylaren.creditos.manager;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.sf.jasperreports.engine.*;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

/** Compiles (once each) and fills a report of src/main/resources/reportes and gives it as PDF. */
public final class Reportes {

	/**
	 * The map is shared across threads. Two first calls for the same name can both compile the
	 * template, and the later put replaces the earlier one.
	 */
	private static final Map<String, JasperReport> compilados = new ConcurrentHashMap<String, JasperReport>();

	public static byte[] pdf(String nombre, Map<String, Object> parametros, Collection<?> filas) {
		try {
			JasperReport reporte = compilados.get(nombre);
			if (reporte == null)
				compilados.put(nombre, reporte = JasperCompileManager.compileReport(Reportes.class.getResourceAsStream("/reportes/" + nombre + ".jrxml")));
			// Null filas fills the report from a JREmptyDataSource, and otherwise each element of
			// the collection is a bean row.
			return JasperExportManager.exportReportToPdf(JasperFillManager.fillReport(reporte, parametros,
					filas == null ? new JREmptyDataSource() : new JRBeanCollectionDataSource(filas)));
		} catch (JRException e) {
			// Wraps the JRException in an unchecked exception that carries the report name.
			throw new IllegalStateException("No se pudo generar el reporte " + nombre, e);
		}
	}
}
