package ar.com.cylaren.creditos.manager;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.sf.jasperreports.engine.*;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

/** Fills the reports of src/main/resources/reportes, compiled once, and gives them as PDF. */
public final class Reportes {

	private static final Map<String, JasperReport> COMPILADOS = new ConcurrentHashMap<String, JasperReport>();

	public static byte[] pdf(String nombre, Map<String, Object> parametros, Collection<?> filas) {
		try {
			JasperReport reporte = COMPILADOS.get(nombre);
			if (reporte == null) {
				reporte = JasperCompileManager.compileReport(Reportes.class.getResourceAsStream("/reportes/" + nombre + ".jrxml"));
				COMPILADOS.put(nombre, reporte);
			}
			return JasperExportManager.exportReportToPdf(JasperFillManager.fillReport(reporte, parametros,
					filas == null ? new JREmptyDataSource() : new JRBeanCollectionDataSource(filas)));
		} catch (JRException e) {
			throw new IllegalStateException("No se pudo generar el reporte " + nombre, e);
		}
	}
}
